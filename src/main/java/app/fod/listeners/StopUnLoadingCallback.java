/*
 * Handles server replies for the unloading screen, including the image deletion sent by
 * ImageDeleteListener. The progress dialog is dismissed inside the log call. A success flag of "1"
 * shows the server message and reloads the items for the activity's gcNumber. Other flags only
 * show the message, and a failure is logged and dismisses the dialog.
 */
package app.fod.listeners;

import android.util.Log;

import app.util.AppUtils;

import app.network.response.GenericListResponse;

import com.teldelio.apmlvendor.sathi.Activity.FODActivity.StopUnLoadingActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StopUnLoadingCallback implements Callback<GenericListResponse> {
    public final StopUnLoadingActivity activity;

    public StopUnLoadingCallback(StopUnLoadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<GenericListResponse> call, Response<GenericListResponse> response) {
        Log.e("GBO Activity List", AppUtils.logAndStartBuilder(response,
                AppUtils.dismissDialog(activity.progressDialog, "arjun  :  "),
                "my Response  : ", "Message : ").append(response.body().getMessage()).toString());

        // Only "1", compared ignoring case, counts as success.
        if (response.body().getSuccess().equalsIgnoreCase("1")) {
            app.search.AppUtils.showToast(activity.getApplicationContext(), response.body().getMessage());
            // The reload refreshes the screen from the server after the change.
            activity.loadGcItems(activity.gcNumber);
        } else {
            app.search.AppUtils.showToast(activity.getApplicationContext(), response.body().getMessage());
        }
    }

    @Override
    public void onFailure(Call<GenericListResponse> call, Throwable t) {
        Log.e("my Response  : ", t.toString());
        activity.progressDialog.dismiss();
    }
}
