/*
 * Confirm-button handler that asks the server to delete one delivery image. It closes the dialog,
 * builds a request from AppUtils.createJsonObject plus the ImageId, shows the progress dialog and
 * sends the request to deliveryImageDelete. StopUnLoadingCallback handles the reply and, on
 * success, reloads the items for the activity's gcNumber.
 */
package app.fod.listeners;

import android.content.DialogInterface;
import android.util.Log;

import app.api.VoucherAppApi;
import app.util.AppUtils;

import com.teldelio.apmlvendor.sathi.Activity.FODActivity.StopUnLoadingActivity;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class ImageDeleteListener implements DialogInterface.OnClickListener {
    public final StopUnLoadingActivity activity;
    public final String imageId;

    public ImageDeleteListener(StopUnLoadingActivity activity, String imageId) {
        this.activity = activity;
        this.imageId = imageId;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The confirmation dialog is cancelled first, so it is already gone when the progress
        // dialog appears.
        dialogInterface.cancel();
        JSONObject jsonObject  = AppUtils.createJsonObject(activity.context);
        try {
            jsonObject.put("ImageId" , imageId);
            Log.e("Params ", "Values  : " + jsonObject.toString());
            activity.progressDialog.show();
            RequestBody body = RequestBody.create(
                    MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                    jsonObject.toString());
            VoucherAppApi.getApi().deliveryImageDelete(body)
                    .enqueue(new StopUnLoadingCallback(activity));

        } catch (Exception e) {
            // If adding ImageId throws, the progress dialog is never shown and no request is sent;
            // the error is only printed.
            e.printStackTrace();
        }
    }
}
