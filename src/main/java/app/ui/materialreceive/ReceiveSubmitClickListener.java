/*
 * Submits the receipt of every material row once all rows are marked. It builds one JSON object
 * per row and wraps that array, with the user, branch and dispatch id, in the object from
 * createJsonObject. It then sends this through VoucherApi and hands the reply to
 * ReceiveSubmitCallback. If any row is unmarked, or the list is null or empty, it shows an alert
 * instead.
 */
package app.ui.materialreceive;

import android.util.Log;
import android.view.View;

import com.teldelio.apmlvendor.sathi.Activity.MaterialRecieve.MaterialRecivingActivity;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import app.api.VoucherApi;

import org.json.JSONArray;
import org.json.JSONObject;

import app.search.AppUtils;

public class ReceiveSubmitClickListener implements View.OnClickListener {

    public final MaterialRecivingActivity activity;
    /**
     * Initializes the listener with the associated activity.
     *
     * @param activity The associated activity.
     */
    public ReceiveSubmitClickListener(MaterialRecivingActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        // The flag starts false and becomes true only for a non-empty list, so an empty or null
        // list never submits.
        boolean isAllReceived = false;
        if (activity.items != null && activity.items.size() > 0) {
            isAllReceived = true;
            for (int i = 0; i < activity.items.size(); i++) {
                if (!activity.items.get(i).isMarked()) {
                    isAllReceived = false;
                    break;
                }
            }
        }

        if (isAllReceived) {
            JSONObject object;
            JSONArray array = new JSONArray();
            for (int i = 0; i < activity.items.size(); i++) {
                // Each row has its own try, so a row whose put throws is logged and left out while
                // the other rows are still sent.
                try {
                    object = new JSONObject();
                    object.put("ID", activity.items.get(i).getMaterialId());
                    object.put("ThirdPartyMaterialDispatchHeaderID", activity.items.get(i).getDispatchHeaderId());
                    object.put("DispatchedQty", activity.items.get(i).getDispatchedQty());
                    object.put("SupervisorAcceptedQty", activity.items.get(i).getRecQty());
                    array.put(object);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            object = app.util.AppUtils.createJsonObject(activity.context);

            try {
                object.put("UserID", AppUtils.getUserId());
                object.put("BranchCode", AppUtils.getBranchCode());
                // The top-level ID is the dispatch id from dispatchHeader, which
                // ReceiveDetailsCallback sets on a successful load; each row's ID above is its
                // material id instead.
                object.put("ID", activity.dispatchHeader.getDispatchId());
                object.put("Details", array);
                Log.e("Params ", "Values  : " + object.toString());
                // The dialog is shown just before the request is enqueued; ReceiveSubmitCallback's
                // null-body and failure paths dismiss it explicitly.
                activity.progressDialog.show();
                // The whole JSON text becomes the body under a form-urlencoded media type, rather
                // than being split into separate form fields.
                RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), object.toString());
                VoucherApi.getApi()
                        .thirdPartyPackingMaterialReceivedBySupervisor(body)
                        .enqueue(new ReceiveSubmitCallback(activity));

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            AppUtils.showSimpleAlert(activity.context, "Alert", "Please ensure all item has been receive.");
        }
    }
}
