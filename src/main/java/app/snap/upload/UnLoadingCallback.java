package app.snap.upload;

import android.util.Log;

import app.network.response.ImageListResponse;
import app.helper.util.AppUtils;

import com.teldelio.apmlvendor.sathi.Activity.SnapActivity.ACT_UnLoadingComplition;

/**
 * Fills the unloading screen with the returned images. Unlike the other callbacks, it dismisses no
 * dialog.
 */
public class UnLoadingCallback implements i.d_2<ImageListResponse> {
    public final ACT_UnLoadingComplition activity;

    public UnLoadingCallback(ACT_UnLoadingComplition activity) {
        this.activity = activity;
    }

    @Override
    public void b(i.b_2<ImageListResponse> call, i.n<ImageListResponse> response) {
        StringBuilder builder = new StringBuilder("Robin  :  ");
        b.a.a.a.a_2.i(new b.e.b.e_2(), response.b, builder, "my Response  : ");
        try {
            // Only success "1" populates the images; any other value shows the server message.
            // Exceptions from the body are caught and printed.
            if (response.b.getSuccess().equalsIgnoreCase("1")) {
                ACT_UnLoadingComplition.populateImages(activity, response.b.getResponse());
            } else {
                AppUtils.showToast(activity.context, response.b.getMessage());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void a(i.b_2<ImageListResponse> responseCall, Throwable t) {
        // Failures are only logged and nothing is shown to the user.
        Log.e("my Response  : ", t.toString());
    }
}
