/*
 * Retrofit callback for a status request from the packing screen. On success with a first status
 * of "true", it toasts that status's message and calls updatePackingState(true) rather than
 * closing the activity. It handles the response the same way as StartPackingFinishCallback: the
 * dialog is dismissed first, the server message is shown when success is not "1", and exceptions
 * are printed.
 */
package app.snap.upload;

import android.util.Log;

import com.teldelio.apmlvendor.sathi.Activity.SnapActivity.StartpackingActivity;

import app.network.response.StatusListResponse;
import app.search.AppUtils;
import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;
import com.google.gson.Gson;

public class StartPackingRefreshCallback implements Callback<StatusListResponse> {
    public final StartpackingActivity activity;

    public StartPackingRefreshCallback(StartpackingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<StatusListResponse> call, Response<StatusListResponse> response) {
        // Log the response body as JSON
        StringBuilder builder = app.util.AppUtils.startBuilder("Robin  :  ");
        app.util.AppUtils.appendAndLog(new Gson(), response.body(), builder, "my Response  : ");
        try {
            activity.progressDialog.dismiss();
            // Success is compared as a case-insensitive string, and only "1" counts.
            if (response.body().getSuccess().equalsIgnoreCase("1")) {
                if (response.body().getStatuses().get(0).getStatus().equalsIgnoreCase("true")) {
                    AppUtils.showToast(activity.context,
                            response.body().getStatuses().get(0).getMessage());
                    // This is the only state change made here. A first status other than "true"
                    // leaves the packing state untouched.
                    activity.updatePackingState(true);
                }
            } else {
                AppUtils.showToast(activity.context,
                        response.body().getMessage());
            }
        } catch (Exception w) {
            w.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<StatusListResponse> call, Throwable throwable) {
        Log.e("my Response  : ", throwable.toString());
        // Retrofit calls exactly one of onResponse or onFailure, so the dialog must also be closed
        // here.
        activity.progressDialog.dismiss();
    }
}
