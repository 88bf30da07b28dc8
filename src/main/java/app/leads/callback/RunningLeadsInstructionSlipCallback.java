/*
 * Retrofit callback that receives an instruction slip document for the running-leads screen. It
 * hides the progress dialog first. It toasts the HTTP status code when the body is missing;
 * otherwise it passes getDocumentView() to savePdfAndOpen and then logs it.
 */
package app.leads.callback;

import android.util.Log;
import android.widget.Toast;

import com.teldelio.apmlvendor.sathi.Activity.NewLeads.Runningleads;

import app.util.AppUtils;
import app.network.response.DocumentResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RunningLeadsInstructionSlipCallback implements Callback<DocumentResponse> {
    public final Runningleads runningLeads;
    public final String slipId;
    public final String slipType;


    @Override
    public void onResponse(Call<DocumentResponse> call, Response<DocumentResponse> response) {
        runningLeads.progressDialog.dismiss();
        // Retrofit leaves the body null for non-2xx replies such as a 500. The toast then shows
        // "Server error 500", and the early return keeps the save step from being reached.
        if (response.body() == null) {
            Toast.makeText(runningLeads, "Server error " + response.code(), Toast.LENGTH_SHORT).show();
            return;
        }
        runningLeads.savePdfAndOpen(response.body().getDocumentView());
        Log.e("GBO Activity List Instruction Slip", AppUtils.logAndStartBuilder(response, new StringBuilder().append("prince  :  "), "my Response  : ", "Message : ").append(response.body().getDocumentView())
                .toString());

    }

    @Override
    public void onFailure(Call<DocumentResponse> call, Throwable t) {
        // Network or conversion failures only log and dismiss the dialog, with no toast, unlike
        // the null-body case above.
        Log.e("my Response  : ", t.toString());
        runningLeads.progressDialog.dismiss();

    }

    public RunningLeadsInstructionSlipCallback(Runningleads runningLeads, String slipId, String slipType) {
        this.runningLeads = runningLeads;
        this.slipId = slipId;
        this.slipType = slipType;
    }
}
