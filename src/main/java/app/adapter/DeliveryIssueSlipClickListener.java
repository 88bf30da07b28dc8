/*
 * Click handler for one row of DeliveryTaskAdapter. It reads the issue slip number of the item at
 * the captured position, builds a JSON object naming the IssueSlip document type, shows the
 * DeliveryList progress dialog and enqueues a document-view request whose reply goes to
 * InstructionSlipCallback. The adapter and position are fixed at construction, so a click reads
 * whatever item sits at that position when it fires.
 */
package app.adapter;

import android.util.Log;
import android.view.View;

import app.fod.listeners.InstructionSlipCallback;
import app.api.VoucherAppApi;
import app.search.AppUtils;

import com.teldelio.apmlvendor.sathi.Activity.FODActivity.DeliveryList;

import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Fetches the IssueSlip document for the task's issue slip number.
 */
public class DeliveryIssueSlipClickListener implements View.OnClickListener {
    /**
     * Supplies both the row items and the reached listener used as the screen.
     */
    public final DeliveryTaskAdapter adapter;
    public final int position;

    public DeliveryIssueSlipClickListener(DeliveryTaskAdapter adapter, int i) {
        this.adapter = adapter;
        this.position = i;
    }

    public void onClick(View view) {
        // The adapter's reached listener must be a DeliveryList, or the cast throws
        // ClassCastException.
        String voucherNo = AppUtils.orEmpty(this.adapter.items.get(this.position).getIssueSlipNo());
        DeliveryList list = (DeliveryList) this.adapter.reachedListener;
        JSONObject object = new JSONObject();
        try {
            object.put("DocumentType", "IssueSlip");
            object.put("DocumentNo", voucherNo);
            Log.e("Params ", "Values  : " + object.toString());
            // The dialog is shown before the request is enqueued, and nothing in this method
            // dismisses it, not even the catch path.
            list.progressDialog.show();
            // The body carries the JSON text unchanged, labelled with the form-encoded media type.
            RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), object.toString());
            // The same slip number and document type go to InstructionSlipCallback, so the response
            // handler knows which slip it got.
            VoucherAppApi.getApi().getDocumentViewByDocumentNo(body).enqueue(new InstructionSlipCallback(list, voucherNo, "IssueSlip"));
        } catch (Exception e) {
            // A failure while building the JSON or enqueueing is only printed; no message reaches
            // the user.
            e.printStackTrace();
        }
    }
}
