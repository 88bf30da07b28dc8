/*
 * Dialog button handler that posts a stopDropping request for StopUnPackingActivity's gcNumber,
 * with the user id, branch code and last known coordinates. It shows the progress dialog while
 * StopUnPackingCallback handles the reply.
 */
package app.fod.listeners;

import android.content.DialogInterface;

import app.api.VoucherAppApi;
import app.search.AppUtils;

import com.teldelio.apmlvendor.sathi.Activity.FODActivity.StopUnPackingActivity;

import lombok.RequiredArgsConstructor;

import org.json.JSONObject;

@RequiredArgsConstructor
public class SubmitUnpackingDialogListener implements DialogInterface.OnClickListener {
    public final StopUnPackingActivity activity;
    @Override
    public void onClick(DialogInterface dialog, int which) {

        JSONObject postObject = new JSONObject();
        try {
            postObject.put("LoginUser", AppUtils.getUserId());
            postObject.put("LoginBranch", AppUtils.getBranchCode());
            postObject.put("GCNo", activity.gcNumber);
            postObject.put("Lat", AppUtils.getLastLat());
            postObject.put("Long", AppUtils.getLastLong());

        } catch (Exception e) {
            // A failed put is only printed, and the request still goes out with the fields set
            // before it.
            e.printStackTrace();
        }
        app.util.AppUtils.appendJsonAndLog(postObject, app.util.AppUtils.startBuilder("Values  : "), "Params ");
        activity.progressDialog.show();

        // The JSON text is sent as the whole body under a form-urlencoded UTF-8 label.
        okhttp3.RequestBody body = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), postObject.toString());
        VoucherAppApi.getApi().stopDropping(body).enqueue(new StopUnPackingCallback(activity));
    }
}
