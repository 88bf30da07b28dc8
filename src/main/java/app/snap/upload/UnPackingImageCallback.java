package app.snap.upload;

import android.util.Log;
import android.widget.ImageView;

import com.teldelio.apmlvendor.sathi.Activity.SnapActivity.ACT_UnPacking;
import com.teldelio.apmlvendor.sathi.R;

import app.network.response.ImageResponse;
import app.search.AppUtils;

/**
 * Handles the reply to an unpacking image upload and sets the matching flag that
 * UnPackingValidateClick checks before submitting.
 */
public class UnPackingImageCallback implements i.d_2<ImageResponse> {
    public final ACT_UnPacking activity;
    public final ImageView imageView;
    public final String imageType;

    public UnPackingImageCallback(ACT_UnPacking activity, ImageView imageView, String imageType) {
        this.activity = activity;
        this.imageView = imageView;
        this.imageType = imageType;
    }

    @Override
    public void b(i.b_2<ImageResponse> call, i.n<ImageResponse> response) {
        // Log the response body as JSON
        StringBuilder builder = b.a.a.a.a_2.c("Robin  :  ");
        b.a.a.a.a_2.i(new b.e.b.e_2(), response.b, builder, "my Response  : ");
        try {
            // Dismissed before parsing so the dialog closes even if a later line throws.
            activity.progressDialog.dismiss();
            String data = response.b.getSuccess();
            if (data.equalsIgnoreCase("1")) {
                // Only the first entry is read; a false status sets no flag, so validation keeps
                // blocking.
                if (response.b.getResponse().get(0).getStatus()) {
                    AppUtils.showToast(activity.context,
                            response.b.getResponse().get(0).getMessage());
                    Log.e("Image url ", response.b.getResponse().get(0).getImageUrl());
                    // Show the uploaded image with a placeholder
                    b.b.a.b_2.f(activity)
                            .m(response.b.getResponse().get(0).getImageUrl())
                            .a(b.b.a.r.f_2.w(true))
                            .a(b.b.a.r.f_2.v(b.b.a.n.u.k.a))
                            .a(((b.b.a.r.f_2) new b.b.a.r.f_2().k(R.drawable.uplod_image)).f())
                            .C(imageView);

                    // Matching on imageType ignores case; an unknown type displays the image but
                    // sets no flag.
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
                        response.b.getMessage());
            }
        } catch (Exception w) {
            // Null fields or an empty list end up here and are only printed.
            w.printStackTrace();
        }
    }

    @Override
    public void a(i.b_2<ImageResponse> call, Throwable throwable) {
        Log.e("my Response  : ", throwable.toString());
        activity.progressDialog.dismiss();
    }
}
