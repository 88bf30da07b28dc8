/*
 * Handles the reply to saving the loading details. It always dismisses the activity's loading
 * dialog first. When success is "1" and the first status reads "true", both compared ignoring
 * case, it shows that status's message and finishes the activity; any other success value shows
 * the body's own message.
 */
package app.snap.upload;

import android.util.Log;

import app.network.response.StatusListResponse;
import app.search.AppUtils;

import com.teldelio.apmlvendor.sathi.Activity.SnapActivity.ACT_LoadingComplition;
import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;
import com.google.gson.Gson;

/**
 * Handles the loading save result. onResponse receives the response and onFailure the failure.
 */
public class LoadingSaveCallback implements Callback<StatusListResponse> {
    public final ACT_LoadingComplition activity;

    public LoadingSaveCallback(ACT_LoadingComplition activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<StatusListResponse> call, Response<StatusListResponse> response) {
        StringBuilder builder = new StringBuilder("Robin  :  ");
        app.util.AppUtils.appendAndLog(new Gson(), response.body(), builder, "my Response  : ");
        try {
            // A null body or an empty status list throws at this point or below, and the exception
            // is only printed. The user then sees no message and the screen stays open.
            activity.loadingDialog.dismiss();
            if (response.body().getSuccess().equalsIgnoreCase("1")) {
                StatusListResponse.StatusItem stuts = response.body().getStatuses().get(0);
                // Any status other than "true" keeps the screen open and shows nothing.
                if (stuts.getStatus().equalsIgnoreCase("true")) {
                    AppUtils.showToast(activity.context, response.body().getStatuses().get(0).getMessage());
                    activity.finish();
                }
            } else {
                AppUtils.showToast(activity.context, response.body().getMessage());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<StatusListResponse> responseCall, Throwable t) {
        Log.e("my Response  : ", t.toString());
        activity.loadingDialog.dismiss();
    }
}
