package app.adapter;

import android.util.Log;
import android.view.View;

import app.activity.delivery.DocumentCallback;
import app.api.DocumentApiClient;
import app.search.AppUtils;

import com.teldelio.apmlvendor.sathi.Activity.FODActivity.DeliveryList;

import org.json.JSONObject;

import g.MediaType;
import g.RequestBody;

/**
 * Fetches the IssueSlip document for the task's voucher number.
 */
public class IssueSlipClickListener2 implements View.OnClickListener {
    public final DeliveryTaskAdapter adapter;
    public final int position;

    public IssueSlipClickListener2(DeliveryTaskAdapter adapter, int i) {
        this.adapter = adapter;
        this.position = i;
    }

    public void onClick(View view) {
        // The adapter's reached listener must be a DeliveryList, or the cast throws
        // ClassCastException.
        DeliveryTaskAdapter.ReachedCallback listener = this.adapter.reachedListener;
        String voucherNo = AppUtils.orEmpty(this.adapter.tasks.get(this.position).getVoucherNo());
        DeliveryList list = (DeliveryList) listener;
        JSONObject object = new JSONObject();
        try {
            object.put("DocumentType", "IssueSlip");
            object.put("DocumentNo", voucherNo);
            Log.e("Params ", "Values  : " + object.toString());
            list.progressDialog.show();
            RequestBody body = RequestBody.create(MediaType.b("application/x-www-form-urlencoded; charset=utf-8"), object.toString());
            // The same voucher number and document type go to DocumentCallback, so the response
            // handler knows which slip it got.
            DocumentApiClient.getService().getDocument(body).t(new DocumentCallback(list, voucherNo, "IssueSlip"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
