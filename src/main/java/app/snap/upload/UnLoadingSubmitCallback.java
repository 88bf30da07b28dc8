package app.snap.upload;

import android.util.Log;

import app.network.response.StatusListResponse;
import app.search.AppUtils;

import com.teldelio.apmlvendor.sathi.Activity.SnapActivity.ACT_UnLoadingComplition;
import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;
import com.google.gson.Gson;

/**
 * Handles the unloading submit result. onResponse receives the response and onFailure the failure.
 */
public class UnLoadingSubmitCallback implements Callback<StatusListResponse> {
    public final ACT_UnLoadingComplition activity;

    public UnLoadingSubmitCallback(ACT_UnLoadingComplition activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<StatusListResponse> call, Response<StatusListResponse> response) {
        StringBuilder builder = new StringBuilder("Robin  :  ");
        app.util.AppUtils.appendAndLog(new Gson(), response.body(), builder, "my Response  : ");
        try {
            // The dialog is dismissed first, so it closes even when reading the body throws.
            activity.progressDialog.dismiss();
            if (response.body() == null) {
                AppUtils.showToast(activity.context, "Server error " + response.code());
                return;
            }
            if (response.body().getSuccess().equalsIgnoreCase("1")) {
                // Only the first status is read. The activity finishes only when it is "true";
                // otherwise it stays open with no message. An empty list throws, is printed and
                // shows "Server error".
                StatusListResponse.StatusItem stuts = response.body().getStatuses().get(0);
                if (stuts.getStatus().equalsIgnoreCase("true")) {
                    AppUtils.showToast(activity.context, response.body().getStatuses().get(0).getMessage());
                    activity.finish();
                }

            } else {
                AppUtils.showToast(activity.context, response.body().getMessage());
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.showToast(activity.context, "Server error");
        }
    }

    @Override
    public void onFailure(Call<StatusListResponse> responseCall, Throwable t) {
        Log.e("my Response  : ", t.toString());
        activity.progressDialog.dismiss();
    }

}
