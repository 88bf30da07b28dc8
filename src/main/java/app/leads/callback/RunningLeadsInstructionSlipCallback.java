package app.leads.callback;

import android.util.Log;

import com.teldelio.apmlvendor.sathi.Activity.NewLeads.Runningleads;

import app.log.LogHelper;
import app.network.response.DocumentResponse;
import i.b_2;
import i.d_2;
import i.n;

/**
 * Saves and opens the instruction slip document returned for a Runningleads request.
 */
public class RunningLeadsInstructionSlipCallback implements d_2<DocumentResponse> {
    public final Runningleads runningLeads;
    public final String slipId;
    public final String slipType;


    @Override
    public void b(b_2<DocumentResponse> call, n<DocumentResponse> response) {
        // The dialog is dismissed before savePdfAndOpen, so it closes even if saving or opening
        // throws.
        runningLeads.progressDialog.dismiss();
        runningLeads.savePdfAndOpen(response.b.getDocumentView());
        Log.e("GBO Activity List Instruction Slip", LogHelper.appendResponse(response, new StringBuilder().append("prince  :  "), "my Response  : ", "Message : ").append(response.b.getDocumentView())
                .toString());

    }

    @Override
    public void a(b_2<DocumentResponse> call, Throwable t) {
        Log.e("my Response  : ", t.toString());
        runningLeads.progressDialog.dismiss();

    }

    public RunningLeadsInstructionSlipCallback(Runningleads runningLeads, String slipId, String slipType) {
        this.runningLeads = runningLeads;
        this.slipId = slipId;
        this.slipType = slipType;
    }
}
