/*
 * Retrofit callback that receives the images already stored for the unpacking screen. It passes
 * the list to ACT_UnPacking.populateImages, or toasts the server's message when success is not
 * "1".
 */
package app.snap.upload;

import android.util.Log;

import com.teldelio.apmlvendor.sathi.Activity.SnapActivity.ACT_UnPacking;

import app.network.response.ImageListResponse;
import app.search.AppUtils;
import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;
import com.google.gson.Gson;

public class UnPackingCallback implements Callback<ImageListResponse> {
    public final ACT_UnPacking activity;

    public UnPackingCallback(ACT_UnPacking activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ImageListResponse> call, Response<ImageListResponse> response) {
        // Log the response body as JSON
        StringBuilder builder = app.util.AppUtils.startBuilder("Robin  :  ");
        app.util.AppUtils.appendAndLog(new Gson(), response.body(), builder, "my Response  : ");
        try {
            // A null body throws here, and the catch below only prints it, so the screen stays as
            // it was.
            String data = response.body().getSuccess();
            if (data.equalsIgnoreCase("1")) {
                ACT_UnPacking.populateImages(activity, response.body().getResponse());
            } else {
                AppUtils.showToast(activity.context,
                        response.body().getMessage());
            }
        } catch (Exception w) {
            w.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<ImageListResponse> call, Throwable throwable) {
        // This callback touches no progress dialog, on success or on failure.
        Log.e("my Response  : ", throwable.toString());
    }
}
