package app.leads.callback;

import android.util.Log;
import android.widget.Toast;

import com.teldelio.apmlvendor.sathi.Activity.NewLeads.CompletedLeads;

import app.log.LogHelper;
import app.network.response.SimpleResponse;
import i.b_2;
import i.d_2;
import i.n;

/**
 * Handles the GC lookup from CompletedLeads and opens the result in the PDF viewer, passing 1 as
 * the last argument.
 */
public class CompletedLeadsGcCallback implements d_2<SimpleResponse> {
    public final CompletedLeads leads;
    public final String gcId;


    @Override
    public void b(b_2<SimpleResponse> call, n<SimpleResponse> response) {
        // The progress dialog is handed to LogHelper.dismissDialog inside this log call, so
        // removing the log line also drops that call.
        Log.e("GBO Activity List", LogHelper.appendResponse(response,LogHelper.dismissDialog(leads.progressDialog,"prince  :  "),"my Response  : ","Message : ")
                .append(response.b.getMessage())
                .toString());
        if (response.b.getSuccess().equalsIgnoreCase("1")) {
            // An empty response shows "Gc Not found". A success value other than "1" shows
            // nothing.
            if (!response.b.getResponse().equalsIgnoreCase("")) {
                CompletedLeads.openPdfViewer(leads, gcId, response.b.getResponse(), 1);
            } else {
                Toast.makeText(leads.getApplicationContext(), "Gc Not found", Toast.LENGTH_SHORT).show();
            }
        }

    }

    @Override
    public void a(b_2<SimpleResponse> call, Throwable t) {
        Log.e("my Response  : ", t.toString());
        leads.progressDialog.dismiss();

    }

    public CompletedLeadsGcCallback(CompletedLeads leads, String gcId) {
        this.leads = leads;
        this.gcId = gcId;
    }
}
