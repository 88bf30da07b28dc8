/*
 * Handles a tap on a delivery row. If the item at the stored position has no pending bill, it
 * builds a JSON payload from the host DeliveryList, adds the login user and the item's GC number,
 * and shows the host's progress dialog. It then enqueues a raise-payment request, and the callback
 * is given the same host. If a bill is pending, it shows an alert instead. The position is fixed
 * at construction and is read from the adapter's list only when the tap happens.
 */
package app.adapter;

import android.util.Log;
import android.view.View;

import app.fod.listeners.DeliveryRaisePaymentCallback;
import app.api.VoucherAppApi;
import app.search.AppUtils;

import com.teldelio.apmlvendor.sathi.Activity.FODActivity.DeliveryList;

import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class BillingClickListener implements View.OnClickListener {
    public final DeliveryTaskAdapter adapter;
    public final int position;

    public BillingClickListener(DeliveryTaskAdapter adapter, int i) {
        this.adapter = adapter;
        this.position = i;
    }

    public void onClick(View view) {
        if (!this.adapter.items.get(this.position).getIsBillPending()) {
            String saathiStatus = this.adapter.items.get(this.position).getgCNo();
            // The adapter's statusListener must be a DeliveryList; the cast throws
            // ClassCastException for any other type.
            DeliveryList list = (DeliveryList) this.adapter.statusListener;
            JSONObject object = app.util.AppUtils.createJsonObject(list);
            try {
                object.put("LoginUser", AppUtils.getUserId());
                // The task's GC number is sent under the GCNo key.
                object.put("GCNo", saathiStatus);
                Log.e("Params ", "Values  : " + object.toString());
                // The dialog is shown before the asynchronous enqueue, so it is visible while the
                // request is in flight.
                list.progressDialog.show();
                // The JSON text itself becomes the body under a form-urlencoded media type; it is
                // not converted to key=value pairs.
                RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), object.toString());
                VoucherAppApi.getApi().raisePayment(body).enqueue(new DeliveryRaisePaymentCallback(list));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            app.search.AppUtils.showSimpleAlert(this.adapter.context, "Alert", "Billing is pending please clear the bill amount first.");
        }
    }
}
