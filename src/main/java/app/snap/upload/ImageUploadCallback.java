package app.snap.upload;

import android.util.Log;
import android.widget.ImageView;

import app.network.response.ImageResponse;
import app.helper.util.AppUtils;

import com.teldelio.apmlvendor.sathi.Activity.SnapActivity.ACT_LoadingComplition;
import com.teldelio.apmlvendor.sathi.R;

/**
 * Handles an image upload result. imageView receives the returned image, and imageType decides
 * whether it counts as the loading image.
 */
public class ImageUploadCallback implements i.d_2<ImageResponse> {
    public final ACT_LoadingComplition activity;
    public final ImageView imageView;
    public final String imageType;

    public ImageUploadCallback(ACT_LoadingComplition activity, ImageView imageView, String imageType) {
        this.activity = activity;
        this.imageView = imageView;
        this.imageType = imageType;
    }

    @Override
    public void b(i.b_2<ImageResponse> call, i.n<ImageResponse> response) {
        StringBuilder builder = new StringBuilder("Robin  :  ");
        b.a.a.a.a_2.i(new b.e.b.e_2(), response.b, builder, "my Response  : ");
        try {
            // The dialog is dismissed before the body is read, so it closes even if reading
            // throws.
            activity.loadingDialog.dismiss();
            if (response.b.getSuccess().equalsIgnoreCase("1")) {
                ImageResponse.ImageStatus stuts = response.b.getResponse().get(0);
                // Only the first entry of getResponse() is read. A false status changes nothing
                // and shows no message.
                if (stuts.getStatus()) {
                    AppUtils.showToast(activity.context, response.b.getResponse().get(0).getMessage());
                    Log.e("Image url ", response.b.getResponse().get(0).getImageUrl());
                    b.b.a.b_2.f(activity).m(response.b.getResponse().get(0).getImageUrl()).a(new b.b.a.r.f_2().k(R.drawable.uplod_image).f()).C(imageView);

                    // A successful "Loading" upload (case-insensitive) sets isFreightEnabled,
                    // which LoadingSubmitListener requires before submitting.
                    if (imageType.equalsIgnoreCase("Loading")) {
                        activity.isFreightEnabled = true;
                    }
                }

            } else {
                AppUtils.showToast(activity.context, response.b.getMessage());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void a(i.b_2<ImageResponse> responseCall, Throwable t) {
        Log.e("my Response  : ", t.toString());
        activity.loadingDialog.dismiss();
    }

}
