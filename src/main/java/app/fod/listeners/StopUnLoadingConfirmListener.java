/*
 * Sends the stop-unloading request when the confirm button is pressed. It builds a JSON body from
 * the login user, branch, last saved coordinates, activity.gcNumber and the isUnPackingRequired
 * flag, then logs it. It shows the progress dialog and enqueues the call, and
 * StopUnLoadingFinishCallback handles the reply.
 */
package app.fod.listeners;

import android.content.DialogInterface;

import com.teldelio.apmlvendor.sathi.Activity.FODActivity.StopUnLoadingActivity;

import org.json.JSONObject;

import app.api.VoucherAppApi;
import app.network.response.StatusListResponse;
import app.search.AppUtils;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;

public class StopUnLoadingConfirmListener implements DialogInterface.OnClickListener {

    public final StopUnLoadingActivity activity;

    public StopUnLoadingConfirmListener(StopUnLoadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        StopUnLoadingActivity activity = this.activity;
        JSONObject obj = new JSONObject();
        // A JSON error is only printed; the request still goes out with whatever fields were
        // already set.
        try {
            obj.put("LoginUser", AppUtils.getUserId());
            obj.put("GCNo", activity.gcNumber);
            obj.put("LoginBranch", AppUtils.getBranchCode());
            obj.put("Lat", AppUtils.getLastLat());
            obj.put("Long", AppUtils.getLastLong());
            obj.put("IsUnPackingRequired", activity.isUnPackingRequired);

        } catch (Exception e) {
            e.printStackTrace();
        }
        app.util.AppUtils.appendJsonAndLog(obj, app.util.AppUtils.startBuilder("Values  : "), "Params ");


        // Shown before the asynchronous call, so it covers the wait for the reply.
        activity.progressDialog.show();
        // The JSON text is sent under a form-urlencoded media type.
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), obj.toString());
        Call<StatusListResponse> call = VoucherAppApi.getApi().stopUnLoading(body);
        call.enqueue(new StopUnLoadingFinishCallback(activity));
        // Cancelled after enqueueing; StopUnLoadingFinishCallback handles the asynchronous
        // result.
        dialog.cancel();
    }
}
