/*
 * Retrofit callback for an image upload on the unpacking screen. On success with a true first
 * status, it toasts the message and shows the returned image in the given view with Glide's memory
 * and disk caches both skipped. It then sets materialSet, podFrontSet or podBackSet on the
 * activity according to imageType. UnPackingValidateClick reads exactly these three flags before
 * it allows completion.
 */
package app.snap.upload;

import android.util.Log;
import android.widget.ImageView;

import com.teldelio.apmlvendor.sathi.Activity.SnapActivity.ACT_UnPacking;
import com.teldelio.apmlvendor.sathi.R;

import app.network.response.ImageResponse;
import app.search.AppUtils;
import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;
import com.google.gson.Gson;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class UnPackingImageCallback implements Callback<ImageResponse> {
    public final ACT_UnPacking activity;
    public final ImageView imageView;
    /**
     * Only "UnPackingMaterial", "PODFront" and "PODBack", in any case, set a flag; other values
     * just display the image.
     */
    public final String imageType;

    public UnPackingImageCallback(ACT_UnPacking activity, ImageView imageView, String imageType) {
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
            // A null body from a non-2xx reply throws at this call and is only printed, with no
            // toast.
            String data = response.body().getSuccess();
            if (data.equalsIgnoreCase("1")) {
                if (response.body().getResponse().get(0).getStatus()) {
                    AppUtils.showToast(activity.context,
                            response.body().getResponse().get(0).getMessage());
                    // The load below skips both Glide caches, so Glide fetches the URL again
                    // instead of reusing a copy stored for the same address.
                    Log.e("Image url ", response.body().getResponse().get(0).getImageURL());
                    // Show the uploaded image with a placeholder
                    Glide.with(activity)
                            .load(response.body().getResponse().get(0).getImageURL())
                            .apply(RequestOptions.skipMemoryCacheOf(true))
                            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                            .apply(new RequestOptions().placeholder(R.drawable.uplod_image).fitCenter())
                            .into(imageView);

                    // Flags are set only on the status-true path, after the image load is queued,
                    // so an upload the server did not accept never marks its slot.
                    if (imageType.equalsIgnoreCase("UnPackingMaterial")) {
                        activity.materialSet = true;
                    } else if (imageType.equalsIgnoreCase("PODFront")) {
                        activity.podFrontSet = true;
                    } else if (imageType.equalsIgnoreCase("PODBack")) {
                        activity.podBackSet = true;
                    }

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
    public void onFailure(Call<ImageResponse> call, Throwable throwable) {
        Log.e("my Response  : ", throwable.toString());
        // All three flags stay unchanged on failure.
        activity.progressDialog.dismiss();
    }
}
