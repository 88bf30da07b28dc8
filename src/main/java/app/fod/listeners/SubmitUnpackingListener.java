/*
 * Dialog button handler that runs the GPS check on StopUnPackingActivity first. It then posts a
 * stopUnPackingTask request for the activity's gcNumber with the user id, branch code and last
 * known coordinates, and shows the progress dialog while StopUnPackingFinishCallback handles the
 * reply.
 */
package app.fod.listeners;

import android.content.DialogInterface;

import app.api.VoucherAppApi;
import app.search.AppUtils;

import com.teldelio.apmlvendor.sathi.Activity.FODActivity.StopUnPackingActivity;

import lombok.RequiredArgsConstructor;

import org.json.JSONObject;

@RequiredArgsConstructor
public class SubmitUnpackingListener implements DialogInterface.OnClickListener {
    public final StopUnPackingActivity activity;
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // This runs before getLastLat and getLastLong are read below, so a location it saves can
        // be included in the request.
        AppUtils.checkGpsAndSaveLocation(activity);
        JSONObject postObject = new JSONObject();
        try {
            postObject.put("LoginUser", AppUtils.getUserId());
            postObject.put("LoginBranch", AppUtils.getBranchCode());
            postObject.put("GCNo", activity.gcNumber);
            postObject.put("Lat", AppUtils.getLastLat());
            postObject.put("Long", AppUtils.getLastLong());
        } catch (Exception e) {
            // If a put throws, the exception is printed and the request is still sent with the
            // fields set so far.
            e.printStackTrace();
        }
        app.util.AppUtils.appendJsonAndLog(postObject, app.util.AppUtils.startBuilder("Values  : "), "Params ");
        activity.progressDialog.show();

        okhttp3.RequestBody body = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), postObject.toString());
        VoucherAppApi.getApi().stopUnPackingTask(body).enqueue(new StopUnPackingFinishCallback(activity));
    }
}
