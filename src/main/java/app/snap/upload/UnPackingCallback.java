package app.snap.upload;

import android.util.Log;

import com.teldelio.apmlvendor.sathi.Activity.SnapActivity.ACT_UnPacking;

import app.network.response.ImageListResponse;
import app.search.AppUtils;

/**
 * Receives the saved unpacking image list and hands all of it to the activity when success is "1"
 * in any case.
 */
public class UnPackingCallback implements i.d_2<ImageListResponse> {
    public final ACT_UnPacking activity;

    public UnPackingCallback(ACT_UnPacking activity) {
        this.activity = activity;
    }

    @Override
    public void b(i.b_2<ImageListResponse> call, i.n<ImageListResponse> response) {
        // Log the response body as JSON
        StringBuilder builder = b.a.a.a.a_2.c("Robin  :  ");
        b.a.a.a.a_2.i(new b.e.b.e_2(), response.b, builder, "my Response  : ");
        try {
            String data = response.b.getSuccess();
            if (data.equalsIgnoreCase("1")) {
                // The whole list is passed on, whether or not it is empty.
                ACT_UnPacking.populateImages(activity, response.b.getResponse());
            } else {
                AppUtils.showToast(activity.context,
                        response.b.getMessage());
            }
        } catch (Exception w) {
            // A null body field ends up here and is only printed.
            w.printStackTrace();
        }
    }

    @Override
    public void a(i.b_2<ImageListResponse> call, Throwable throwable) {
        Log.e("my Response  : ", throwable.toString());
    }
}
