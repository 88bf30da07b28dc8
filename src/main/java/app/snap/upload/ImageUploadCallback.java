/*
 * Handles the server reply to an image upload on the loading-completion screen. It closes the
 * activity's loading dialog and reports the outcome in a toast. When the first status succeeds, it
 * loads the returned URL into the given ImageView with Glide. For the "Loading" type it also sets
 * the activity's isFreightEnabled flag, which LoadingSubmitListener checks before submitting. A
 * network failure only logs and closes the dialog.
 */
package app.snap.upload;

import android.util.Log;
import android.widget.ImageView;

import app.network.response.ImageResponse;
import app.search.AppUtils;

import com.teldelio.apmlvendor.sathi.Activity.SnapActivity.ACT_LoadingComplition;
import com.teldelio.apmlvendor.sathi.R;
import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;
import com.google.gson.Gson;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class ImageUploadCallback implements Callback<ImageResponse> {
    public final ACT_LoadingComplition activity;
    public final ImageView imageView;
    public final String imageType;

    public ImageUploadCallback(ACT_LoadingComplition activity, ImageView imageView, String imageType) {
        this.activity = activity;
        this.imageView = imageView;
        this.imageType = imageType;
    }

    @Override
    public void onResponse(Call<ImageResponse> call, Response<ImageResponse> response) {
        StringBuilder builder = new StringBuilder("Robin  :  ");
        app.util.AppUtils.appendAndLog(new Gson(), response.body(), builder, "my Response  : ");
        try {
            // The dialog is dismissed before any check, so every reply path closes it, including a
            // null body.
            activity.loadingDialog.dismiss();
            if (response.body() == null) {
                AppUtils.showToast(activity.context, "Server error " + response.code());
                return;
            }
            // Success is "1", compared ignoring case. Only the first status is read, and an empty
            // list throws, which the catch turns into a "Server error" toast.
            if (response.body().getSuccess().equalsIgnoreCase("1")) {
                ImageResponse.ImageStatus stuts = response.body().getResponse().get(0);
                // A false status shows nothing and leaves both the image and the flag unchanged.
                if (stuts.getStatus()) {
                    AppUtils.showToast(activity.context, response.body().getResponse().get(0).getMessage());
                    Log.e("Image url ", response.body().getResponse().get(0).getImageURL());
                    // The placeholder shows until the URL loads, and fitCenter scales the image to
                    // fit inside the view.
                    Glide.with(activity).load(response.body().getResponse().get(0).getImageURL()).apply(new RequestOptions().placeholder(R.drawable.uplod_image).fitCenter()).into(imageView);

                    if (imageType.equalsIgnoreCase("Loading")) {
                        activity.isFreightEnabled = true;
                    }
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
    public void onFailure(Call<ImageResponse> responseCall, Throwable t) {
        Log.e("my Response  : ", t.toString());
        activity.loadingDialog.dismiss();
    }

}
