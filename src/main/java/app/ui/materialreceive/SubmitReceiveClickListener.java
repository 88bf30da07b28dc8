/*
 * Submits the received quantity of every material row once all rows are marked. It builds a JSON
 * array of per-row IDs and quantities, adds the user, branch and dispatch ID to the object from
 * AppUtils.createJsonObject, and shows the progress dialog. It then posts the JSON text as the
 * request body, and SubmitReceiveCallback handles the reply. A null or empty list, or any unmarked
 * row, shows an alert instead.
 */
package app.ui.materialreceive;

import android.util.Log;
import android.view.View;

import app.api.VoucherApi;
import app.util.AppUtils;

import com.teldelio.apmlvendor.sathi.Activity.MaterialRecieve.MaterialRecivingActivity_full;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import org.json.JSONArray;
import org.json.JSONObject;

public class SubmitReceiveClickListener implements View.OnClickListener {

    public final MaterialRecivingActivity_full activity;

    public SubmitReceiveClickListener(MaterialRecivingActivity_full activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Starting at false makes a null or empty list count as not ready; the first unmarked row
        // resets the flag and stops the scan.
        boolean isMarked = false;
        if (activity.items != null && activity.items.size() > 0) {
            isMarked = true;
            for (int index = 0; index < activity.items.size(); index++) {
                if (!activity.items.get(index).isMarked()) {
                    isMarked = false;
                    break;
                }
            }
        }

        if (isMarked) {
            JSONArray array = new JSONArray();
            for (int i = 0; i < activity.items.size(); i++) {
                // If putting one row's fields fails, the error is printed and that row is left out
                // of the array, while the other rows are still sent.
                try {
                    JSONObject object = new JSONObject();
                    object.put("ID", activity.items.get(i).getMaterialId());
                    object.put("ThirdPartyMaterialDispatchHeaderID", activity.items.get(i).getDispatchHeaderId());
                    object.put("DispatchedQty", activity.items.get(i).getDispatchedQty());
                    object.put("SupervisorAcceptedQty", activity.items.get(i).getRecQty());
                    array.put(object);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            JSONObject param = AppUtils.createJsonObject(activity.context);
            try {
                param.put("UserID", app.search.AppUtils.getUserId());
                param.put("BranchCode", app.search.AppUtils.getBranchCode());
                param.put("ID", activity.dispatchHeader.getDispatchId());
                param.put("Details", array);
                Log.e("Params ", "Values  : " + param.toString());
                // The dialog is shown before the call is queued, and the callback's failure path
                // dismisses it.
                activity.progressDialog.show();
                RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                        param.toString());
                VoucherApi.getApi().thirdPartyPackingMaterialReceivedBySupervisor(body).enqueue(new SubmitReceiveCallback(activity));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else
            app.search.AppUtils.showSimpleAlert(activity.context, "Alert", "Please ensure all item has been receive.");
    }
}
