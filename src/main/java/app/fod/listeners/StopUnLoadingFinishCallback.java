/*
 * Retrofit callback for the stop-unloading request of StopUnLoadingActivity. onResponse closes the
 * progress dialog, logs the body as JSON through appendAndLog and toasts the server message on
 * every reply, finishing the activity only on success. onFailure does nothing else.
 */
package app.fod.listeners;

import android.util.Log;
import android.widget.Toast;

import app.util.AppUtils;
import app.network.response.StatusListResponse;

import com.teldelio.apmlvendor.sathi.Activity.FODActivity.StopUnLoadingActivity;

import com.google.gson.Gson;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the reply to a stop-unloading request. The activity closes only when the server reports
 * success.
 */
public class StopUnLoadingFinishCallback implements Callback<StatusListResponse> {

    /**
     * The screen whose dialog is dismissed and which finishes on success.
     */
    public final StopUnLoadingActivity activity;
    /**
     * Constructor to initialize the callback.
     *
     * @param activity The activity to finish on success.
     */
    public StopUnLoadingFinishCallback(StopUnLoadingActivity activity) {
        this.activity = activity;
    }



    @Override
    public void onResponse(Call<StatusListResponse> call,  Response<StatusListResponse> response) {
        // The dialog is dismissed before the body is examined, so every reply path leaves it
        // closed.
        StringBuilder builder = AppUtils.dismissDialog(activity.progressDialog, "Alex  :  ");
        // A new Gson is built for each reply and serves only this log.
        AppUtils.appendAndLog(new Gson(), response.body(), builder, "my Response  : ");

        // Success is the string "1", compared ignoring case. Any other value keeps the activity
        // open and only shows the server message.
        if (response.body().getSuccess().equalsIgnoreCase("1")) {
            // The toast comes before finish and uses the application context, so it stays visible
            // once the activity closes.
            Toast.makeText(activity.getApplicationContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
            activity.finish();
        } else {
            Toast.makeText(activity.getApplicationContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * With a Throwable, only the progress dialog is dismissed. No message is shown and the
     * activity stays open.
     */
    @Override
    public void onFailure(Call<StatusListResponse> call,  Throwable t) {
        Log.e("my Response  : ", t.toString());
        activity.progressDialog.dismiss();
    }
}
