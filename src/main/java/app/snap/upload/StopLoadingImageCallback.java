/*
 * Retrofit callback for a single image upload on the stop-loading screen. It closes the progress
 * dialog. When success is "1" and the first response entry's status is true, it toasts that
 * entry's message, loads the returned URL into the given ImageView through Glide and makes the
 * stop-loading button visible. A null body, a success value other than "1" and a thrown exception
 * each end in a toast. A first entry whose status is false shows nothing.
 */
package app.snap.upload;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.teldelio.apmlvendor.sathi.Activity.SnapActivity.StopLoadingActivity;
import com.teldelio.apmlvendor.sathi.R;

import app.network.response.ImageResponse;
import app.search.AppUtils;
import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;
import com.google.gson.Gson;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class StopLoadingImageCallback implements Callback<ImageResponse> {
    public final StopLoadingActivity activity;
    /**
     * The view that receives the uploaded image; each callback instance writes only to the view it
     * was built with.
     */
    public final ImageView imageView;

    public StopLoadingImageCallback(StopLoadingActivity activity, ImageView imageView) {
        this.activity = activity;
        this.imageView = imageView;
    }

    @Override
    public void onResponse(Call<ImageResponse> call, Response<ImageResponse> response) {
        // Log the response body as JSON
        StringBuilder builder = app.util.AppUtils.startBuilder("Robin  :  ");
        app.util.AppUtils.appendAndLog(new Gson(), response.body(), builder, "my Response  : ");
        try {
            activity.progressDialog.dismiss();
            // Checked before any field is read. Retrofit gives a null body for a non-2xx reply, so
            // for example a 500 reply toasts "Server error 500".
            if (response.body() == null) {
                AppUtils.showToast(activity.context, "Server error " + response.code());
                return;
            }
            String data = response.body().getSuccess();
            if (data.equalsIgnoreCase("1")) {
                // Here getStatus is used directly as a condition, unlike the string status read by
                // the StatusListResponse callbacks.
                if (response.body().getResponse().get(0).getStatus()) {
                    AppUtils.showToast(activity.context,
                            response.body().getResponse().get(0).getMessage());
                    Log.e("Image url ",response.body().getResponse().get(0).getImageURL());
                    // Show the uploaded image with a placeholder
                    Glide.with(activity)
                            .load(response.body().getResponse().get(0).getImageURL())
                            .apply(new RequestOptions().placeholder(R.drawable.uplod_image).fitCenter())
                            .into(imageView);

                    // The button's visibility is changed only on this success path.
                    activity.stopLoadingButton.setVisibility(View.VISIBLE);
                }
            } else {
                AppUtils.showToast(activity.context,
                        response.body().getMessage());
            }
        } catch (Exception w) {
            // Null fields or an empty list end up here: printed, and the user is told.
            w.printStackTrace();
            AppUtils.showToast(activity.context, "Server error");
        }
    }

    @Override
    public void onFailure(Call<ImageResponse> call, Throwable throwable) {
        Log.e("my Response  : ", throwable.toString());
        activity.progressDialog.dismiss();
    }
}
