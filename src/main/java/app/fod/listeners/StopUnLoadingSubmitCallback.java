/*
 * Handles the reply to one image upload on the stop unloading screen. It first passes the progress
 * dialog to dismissDialog and logs the body with Gson. A missing body shows the HTTP code. On
 * success it toasts the message, reloads the items for activity.gcNumber, and resets the remark,
 * type spinner and image preview for the next upload. Any other result only toasts the message.
 */
package app.fod.listeners;

import android.util.Log;
import android.widget.Toast;

import com.teldelio.apmlvendor.sathi.Activity.FODActivity.StopUnLoadingActivity;
import com.teldelio.apmlvendor.sathi.R;

import app.network.response.StatusListResponse;
import app.util.AppUtils;
import com.google.gson.Gson;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StopUnLoadingSubmitCallback implements Callback<StatusListResponse> {

    public final StopUnLoadingActivity activity;

    public StopUnLoadingSubmitCallback(StopUnLoadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<StatusListResponse> call, Response<StatusListResponse> response) {
        StringBuilder str = AppUtils.dismissDialog(activity.progressDialog, "Robin  :  ");
        // Logging runs before the null check, so it receives a null body when the server sends
        // none.
        AppUtils.appendAndLog(new Gson(), response.body(), str, "my Response  : ");
        if (response.body() == null) {
            Toast.makeText(activity.getApplicationContext(), "Server error " + response.code(), Toast.LENGTH_SHORT).show();
            return;
        }
        if (response.body().getSuccess().equalsIgnoreCase("1")) {


            Toast.makeText(activity.getApplicationContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();

            activity.loadGcItems(activity.gcNumber);
            activity.remarkEdit.setText("");
            // Position 0 is the placeholder that StopUnLoadingUploadListener rejects, so another
            // type must be picked before the next upload.
            activity.typeSpinner.setSelection(0);
            activity.articleImageView.setImageDrawable(null);
            activity.articleImageView.setBackgroundResource(R.drawable.uplod_image);

        } else {
            Toast.makeText(activity.getApplicationContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<StatusListResponse> call, Throwable t) {
        // On failure the dialog is closed and the entered data is kept, so the user can retry.
        Log.e("my Response  : ", t.toString());
        activity.progressDialog.dismiss();
    }
}
