/*
 * Handles the GFN lookup reply for CompletedLeads. Its steps match CompletedLeadsArticleCallback,
 * including the 1, so both make the same viewer call for the same GC and reply string. The
 * constructor sits after the methods and stores the activity and GC id in final fields.
 */
package app.leads.callback;

import android.util.Log;
import android.widget.Toast;

import com.teldelio.apmlvendor.sathi.Activity.NewLeads.CompletedLeads;

import app.util.AppUtils;
import app.network.response.SimpleResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the GFN lookup from CompletedLeads and opens the result in the PDF viewer, passing 1 as
 * the last argument.
 */
public class CompletedLeadsGfnCallback implements Callback<SimpleResponse> {
    public final CompletedLeads leads;
    /**
     * The GC id captured when the request was made. openPdfViewer gets it together with the
     * returned string.
     */
    public final String gcId;


    @Override
    public void onResponse(Call<SimpleResponse> call, Response<SimpleResponse> response) {
        // The progress dialog is handed to AppUtils.dismissDialog inside this log call, so
        // removing the log line also drops that call.
        Log.e("GBO Activity List", AppUtils.logAndStartBuilder(response,AppUtils.dismissDialog(leads.progressDialog,"prince  :  "),"my Response  : ","Message : ")
                .append(response.body().getMessage())
                .toString());
        // The flag is compared as text ignoring case, so "1" is the only value that can open the
        // viewer.
        if (response.body().getSuccess().equalsIgnoreCase("1")) {
            // An empty response shows "Gc Not found". A success value other than "1" shows
            // nothing.
            if (!response.body().getResponse().equalsIgnoreCase("")) {
                CompletedLeads.openPdfViewer(leads, gcId, response.body().getResponse(), 1);
            } else {
                Toast.makeText(leads.getApplicationContext(), "Gc Not found", Toast.LENGTH_SHORT).show();
            }
        }

    }

    @Override
    public void onFailure(Call<SimpleResponse> call, Throwable t) {
        Log.e("my Response  : ", t.toString());
        // A network failure skips the log builder and dismisses the dialog directly.
        leads.progressDialog.dismiss();

    }

    public CompletedLeadsGfnCallback(CompletedLeads leads, String gcId) {
        this.leads = leads;
        this.gcId = gcId;
    }
}
