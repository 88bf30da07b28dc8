/*
 * Receives the image list for the unloading-completion screen. When success is "1", compared
 * ignoring case, it passes the list to the activity's populateImages; otherwise it toasts the
 * body's message. No dialog is touched here, and a failure is only logged.
 */
package app.snap.upload;

import android.util.Log;

import app.network.response.ImageListResponse;
import app.search.AppUtils;

import com.teldelio.apmlvendor.sathi.Activity.SnapActivity.ACT_UnLoadingComplition;
import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;
import com.google.gson.Gson;

public class UnLoadingCallback implements Callback<ImageListResponse> {
    public final ACT_UnLoadingComplition activity;

    public UnLoadingCallback(ACT_UnLoadingComplition activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ImageListResponse> call, Response<ImageListResponse> response) {
        StringBuilder builder = new StringBuilder("Robin  :  ");
        app.util.AppUtils.appendAndLog(new Gson(), response.body(), builder, "my Response  : ");
        try {
            // A null body throws at this point and is only printed, so the screen gets neither
            // images nor a message.
            if (response.body().getSuccess().equalsIgnoreCase("1")) {
                ACT_UnLoadingComplition.populateImages(activity, response.body().getResponse());
            } else {
                AppUtils.showToast(activity.context, response.body().getMessage());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<ImageListResponse> responseCall, Throwable t) {
        Log.e("my Response  : ", t.toString());
    }
}
