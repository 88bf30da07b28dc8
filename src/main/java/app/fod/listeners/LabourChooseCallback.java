/*
 * Handles the server reply to a labour choice made on ChooseLabourActivity. A missing body
 * dismisses the progress dialog and shows the HTTP code. Otherwise the reply is logged, and a
 * success flag of "1" shows the server message and finishes the activity. Any other flag leaves
 * the activity open without telling the user, and a failure is only logged.
 */
package app.fod.listeners;

import android.util.Log;
import android.widget.Toast;

import app.util.AppUtils;

import com.teldelio.apmlvendor.sathi.Activity.FODActivity.ChooseLabourActivity;

import app.network.response.StatusListResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LabourChooseCallback implements Callback<StatusListResponse> {
    public final ChooseLabourActivity activity;

    public LabourChooseCallback(ChooseLabourActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<StatusListResponse> call, Response<StatusListResponse> response) {
        // This check must come before the log expression below, which calls
        // response.body().getMessage() and would throw on a null body.
        if (response.body() == null) {
            activity.progressDialog.dismiss();
            Toast.makeText(activity.getApplicationContext(), "Server error " + response.code(), Toast.LENGTH_SHORT).show();
            return;
        }
        // With a body, the dismissDialog call nested in this log expression is the only progress
        // dialog handling before the success check.
        Log.e("GBO Activity List", AppUtils.logAndStartBuilder(response,
                AppUtils.dismissDialog(activity.progressDialog, "arjun  :  "),
                "my Response  : ", "Message : ").append(response.body().getMessage()).toString());

        // The flag is compared ignoring case. finish() runs only on this path, so the screen
        // closes only on success.
        if (response.body().getSuccess().equalsIgnoreCase("1")) {
            Toast.makeText(activity.getApplicationContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
            activity.finish();
        }
    }

    @Override
    public void onFailure(Call<StatusListResponse> call, Throwable t) {
        Log.e("my Response  : ", t.toString());
        activity.progressDialog.dismiss();
    }
}
