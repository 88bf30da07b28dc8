/*
 * Fetches a running lead's issue slip document when its button is clicked. It builds a JSON body
 * with DocumentType "IssueSlip" and the row's issue slip number, shows the host activity's
 * progress dialog, and enqueues getDocumentViewByDocumentNo. The response goes to a
 * RunningLeadsInstructionSlipCallback, which receives the activity, the slip number and the
 * document type.
 */
package app.adapter;

import android.util.Log;
import android.view.View;

import app.api.SaathiClient;
import app.leads.callback.RunningLeadsInstructionSlipCallback;
import app.search.AppUtils;

import com.teldelio.apmlvendor.sathi.Activity.NewLeads.Runningleads;

import org.json.JSONObject;

public  class  IssueSlipClickListener implements View.OnClickListener {

    public IssueSlipClickListener(RunningLeadsAdapter onwer, int position) { this.owner=onwer; this.position=position;}

    public final RunningLeadsAdapter owner;
    public final int position;

    @Override
    public void onClick(View v) {
        String issueSlipNo = AppUtils.orEmpty(owner.items.get(position).getIssueSlipNo());

        // The adapter's activityHost must be a Runningleads activity, or this cast throws
        // ClassCastException.
        Runningleads runningleads = (Runningleads) owner.activityHost;
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("DocumentType", "IssueSlip");
                    jsonObject.put("DocumentNo", issueSlipNo);
                    Log.e("Params ", "Values  : " + jsonObject.toString());
                    runningleads.progressDialog.show();

                    // The JSON text is sent as the request body under a form-urlencoded media
                    // type.
                    okhttp3.RequestBody requestBody = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), jsonObject.toString());
                    SaathiClient.getApi().getDocumentViewByDocumentNo(requestBody).enqueue(new RunningLeadsInstructionSlipCallback( runningleads,  issueSlipNo, "IssueSlip"));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

    }

}
