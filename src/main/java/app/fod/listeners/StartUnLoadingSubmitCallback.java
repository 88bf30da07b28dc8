/*
 * Retrofit callback for the start-unloading submit on StartUnLoading. onResponse closes the
 * loading dialog while logging; on success it toasts the server message and finishes the activity.
 * onFailure only closes the dialog and leaves the screen open.
 */
package app.fod.listeners;

import android.util.Log;
import android.widget.Toast;

import app.util.AppUtils;

import app.network.response.StatusListResponse;

import com.teldelio.apmlvendor.sathi.Activity.FODActivity.StartUnLoading;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Result of the start-unloading request: on success it shows the server message and closes
 * StartUnLoading.
 */
public class StartUnLoadingSubmitCallback implements Callback<StatusListResponse> {
    /**
     * The screen whose loading dialog is closed and which finishes on success.
     */
    public final StartUnLoading activity;

    public StartUnLoadingSubmitCallback(StartUnLoading activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<StatusListResponse> call, Response<StatusListResponse> response) {
        // The dismissDialog call nested in this log expression is the only loading dialog handling
        // before the success check.
        Log.e("GBO Activity List", AppUtils.logAndStartBuilder(response,
                AppUtils.dismissDialog(activity.loadingDialog, "arjun  :  "),
                "my Response  : ", "Message : ").append(response.body().getMessage()).toString());

        // Only a success value of "1", in any case, closes the screen; any other value leaves it
        // open silently.
        if (response.body().getSuccess().equalsIgnoreCase("1")) {
            // The toast uses the application context, so it is still shown after finish closes the
            // activity.
            Toast.makeText(activity.getApplicationContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
            activity.finish();
        }
    }

    @Override
    public void onFailure(Call<StatusListResponse> call, Throwable t) {
        Log.e("my Response  : ", t.toString());
        // Only the dialog is closed; no message tells the user that the request failed.
        activity.loadingDialog.dismiss();
    }
}
