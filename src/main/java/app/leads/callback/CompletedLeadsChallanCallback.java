/*
 * Does the same work as CompletedLeadsArticleCallback for CompletedLeads, except that
 * openPdfViewer receives 3 instead of 1 as its last argument. The progress dialog is released
 * inside the log expression, and the GC code stored at construction goes to the viewer with the
 * returned string.
 */
package app.leads.callback;

import android.util.Log;
import android.widget.Toast;

import app.network.response.SimpleResponse;
import app.util.AppUtils;

import com.teldelio.apmlvendor.sathi.Activity.NewLeads.CompletedLeads;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Opens the PDF viewer for this GC code using the string returned in the reply.
 */
public class CompletedLeadsChallanCallback implements Callback<SimpleResponse> {

    public final CompletedLeads activity;
    public final String gcCode;

    public CompletedLeadsChallanCallback(CompletedLeads activity, String gcCode) {
        this.activity = activity;
        this.gcCode = gcCode;
    }

    @Override
    public void onResponse(Call<SimpleResponse> call, Response<SimpleResponse> response) {
        // The dialog goes to AppUtils.dismissDialog inside this expression. The builder it returns
        // goes to logAndStartBuilder with the reply and two labels, and the message is appended to
        // what that returns.
        Log.e("GBO Activity List",
                AppUtils.logAndStartBuilder(response, AppUtils.dismissDialog(activity.progressDialog, "prince  :  "),
                                "my Response  : ", "Message : ")
                        .append(response.body().getMessage())
                        .toString());
        // Success "1" with a non-empty response opens the viewer with 3 as the last argument. An
        // empty response shows "Gc Not found", and other success values only log.
        if (response.body().getSuccess().equalsIgnoreCase("1")) {
            // Only a zero-length string counts as missing. Example: a response of a single space
            // is treated as found and opened.
            if (!response.body().getResponse().equalsIgnoreCase("")) {
                // 3 is the only difference from the article callback, and it is passed to
                // CompletedLeads.openPdfViewer unchanged.
                CompletedLeads.openPdfViewer(activity, gcCode, response.body().getResponse(), 3);
            } else
                Toast.makeText(activity.getApplicationContext(), "Gc Not found", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * With a Throwable it only logs and dismisses the dialog.
     */
    @Override
    public void onFailure(Call<SimpleResponse> call, Throwable t) {
        Log.e("my Response  : ", t.toString());
        activity.progressDialog.dismiss();
    }
}
