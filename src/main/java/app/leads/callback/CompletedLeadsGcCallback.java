/*
 * Retrofit callback for a request that fetches a document by gcCode. On a reply it dismisses the
 * screen's progress dialog and logs the body as JSON. When success is "1" and the response text is
 * non-empty, it opens the PDF viewer; when the text is empty, it shows a "Gc Not found" toast.
 */
package app.leads.callback;

import android.util.Log;
import android.widget.Toast;

import app.network.response.SimpleResponse;
import app.util.AppUtils;

import com.google.gson.Gson;

import com.teldelio.apmlvendor.sathi.Activity.NewLeads.CompletedLeads;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CompletedLeadsGcCallback implements Callback<SimpleResponse> {

    public final CompletedLeads activity;
    /**
     * Passed along to openPdfViewer, together with the returned response text, when the lookup
     * succeeds.
     */
    public final String gcCode;

    public CompletedLeadsGcCallback(CompletedLeads activity, String gcCode) {
        this.activity = activity;
        this.gcCode = gcCode;
    }

    @Override
    public void onResponse(Call<SimpleResponse> call, Response<SimpleResponse> response) {
        // Logs through Gson rather than logAndStartBuilder, unlike the stage one and three callbacks.
        Log.e("my Response  : ",
                AppUtils.dismissDialog(activity.progressDialog, "prince  :  ")
                        .append(new Gson().toJson(response.body()))
                        .toString());
        // Any success value other than "1" ends here quietly, with neither the viewer nor a toast.
        if (response.body().getSuccess().equalsIgnoreCase("1")) {
            if (!response.body().getResponse().equalsIgnoreCase("")) {
                CompletedLeads.openPdfViewer(activity, gcCode, response.body().getResponse(), 2);
            } else
                Toast.makeText(activity.getApplicationContext(), "Gc Not found", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onFailure(Call<SimpleResponse> call, Throwable t) {
        Log.e("my Response  : ", t.toString());
        // A failure only logs and hides the dialog, so the user sees no message.
        activity.progressDialog.dismiss();
    }
}
