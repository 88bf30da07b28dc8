/*
 * Retrofit callback for an image upload on the unloading-completion screen. It works like
 * StopLoadingImageCallback, but records which image arrived instead of revealing a button. On
 * success with a true first status, it toasts the message and shows the returned URL in the given
 * ImageView via Glide. It then sets groupPicSet or truckPicSet on the activity according to
 * imageType. Apart from the progress dialog, those two flags are the only activity state this
 * callback changes.
 */
package app.snap.upload;

import android.util.Log;
import android.widget.ImageView;

import com.teldelio.apmlvendor.sathi.Activity.SnapActivity.ACT_UnLoadingComplition;
import com.teldelio.apmlvendor.sathi.R;

import app.network.response.ImageResponse;
import app.search.AppUtils;
import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;
import com.google.gson.Gson;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class UnLoadingImageCallback implements Callback<ImageResponse> {
    public final ACT_UnLoadingComplition activity;
    public final ImageView imageView;
    /**
     * Tag supplied by the caller. Only "GroupPicUnLoading" and "TruckImage" set a flag; any other
     * value still displays the image but marks nothing.
     */
    public final String imageType;

    public UnLoadingImageCallback(ACT_UnLoadingComplition activity, ImageView imageView, String imageType) {
        this.activity = activity;
        this.imageView = imageView;
        this.imageType = imageType;
    }

    @Override
    public void onResponse(Call<ImageResponse> call, Response<ImageResponse> response) {
        // Log the response body as JSON
        StringBuilder builder = app.util.AppUtils.startBuilder("Robin  :  ");
        app.util.AppUtils.appendAndLog(new Gson(), response.body(), builder, "my Response  : ");
        try {
            activity.progressDialog.dismiss();
            // A non-2xx reply arrives with a null body and is reported with its HTTP code, for
            // example "Server error 404".
            if (response.body() == null) {
                AppUtils.showToast(activity.context, "Server error " + response.code());
                return;
            }
            String data = response.body().getSuccess();
            if (data.equalsIgnoreCase("1")) {
                if (response.body().getResponse().get(0).getStatus()) {
                    AppUtils.showToast(activity.context,
                            response.body().getResponse().get(0).getMessage());
                    Log.e("Image url ", response.body().getResponse().get(0).getImageURL());
                    // Show the uploaded image with a placeholder
                    Glide.with(activity)
                            .load(response.body().getResponse().get(0).getImageURL())
                            .apply(new RequestOptions().placeholder(R.drawable.uplod_image).fitCenter())
                            .into(imageView);

                    // The comparison ignores case, so "truckimage" also sets truckPicSet.
                    if (imageType.equalsIgnoreCase("GroupPicUnLoading")) {
                        activity.groupPicSet = true;
                    } else if (imageType.equalsIgnoreCase("TruckImage")) {
                        activity.truckPicSet = true;
                    }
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
        // A failed call leaves both flags as they were.
        activity.progressDialog.dismiss();
    }
}
