/*
 * Retrofit callback for the request that completes unpacking. It dismisses the progress dialog.
 * When success is "1" and the first status is "true", it toasts that status's message and finishes
 * ACT_UnPacking. Other success values show the server's message, and exceptions from missing
 * fields or an empty status list are only printed.
 */
package app.snap.upload;

import android.util.Log;

import com.teldelio.apmlvendor.sathi.Activity.SnapActivity.ACT_UnPacking;

import app.network.response.StatusListResponse;
import app.search.AppUtils;
import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;
import com.google.gson.Gson;

public class UnPackingFinishCallback implements Callback<StatusListResponse> {
    public final ACT_UnPacking activity;

    public UnPackingFinishCallback(ACT_UnPacking activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<StatusListResponse> call, Response<StatusListResponse> response) {
        // Log the response body as JSON
        StringBuilder builder = app.util.AppUtils.startBuilder("Robin  :  ");
        app.util.AppUtils.appendAndLog(new Gson(), response.body(), builder, "my Response  : ");
        try {
            activity.progressDialog.dismiss();
            String data = response.body().getSuccess();
            if (data.equalsIgnoreCase("1")) {
                // A "1" reply whose first status is anything but "true" leaves the activity open
                // and shows no message.
                if (response.body().getStatuses().get(0).getStatus().equalsIgnoreCase("true")) {
                    AppUtils.showToast(activity.context,
                            response.body().getStatuses().get(0).getMessage());
                    activity.finish();
                }
            } else {
                AppUtils.showToast(activity.context, response.body().getMessage());
            }
        } catch (Exception w) {
            w.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<StatusListResponse> call, Throwable throwable) {
        Log.e("my Response  : ", throwable.toString());
        // Only the dialog is closed; the activity stays open after a transport failure.
        activity.progressDialog.dismiss();
    }
}
