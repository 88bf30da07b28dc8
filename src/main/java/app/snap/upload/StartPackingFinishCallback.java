package app.snap.upload;

import android.util.Log;

import com.teldelio.apmlvendor.sathi.Activity.SnapActivity.StartpackingActivity;

import app.network.response.StatusListResponse;
import app.search.AppUtils;

/**
 * Handles the reply to completing packing; the activity closes only on full success.
 */
public class StartPackingFinishCallback implements i.d_2<StatusListResponse> {
    public final StartpackingActivity activity;

    public StartPackingFinishCallback(StartpackingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(i.b_2<StatusListResponse> call, i.n<StatusListResponse> response) {
        // Log the response body as JSON
        StringBuilder builder = b.a.a.a.a_2.c("Robin  :  ");
        b.a.a.a.a_2.i(new b.e.b.e_2(), response.b, builder, "my Response  : ");
        try {
            // Dismissed first so it closes even if a later line throws.
            activity.progressDialog.dismiss();
            if (response.b.getSuccess().equalsIgnoreCase("1")) {
                // Status here is a string compared to "true" ignoring case; with success "1" but
                // any other status, nothing happens and the screen stays open.
                if (response.b.getStatuses().get(0).getStatus().equalsIgnoreCase("true")) {
                    AppUtils.showToast(activity.context,
                            response.b.getStatuses().get(0).getMessage());
                    activity.finish();
                }
            } else {
                AppUtils.showToast(activity.context,
                        response.b.getMessage());
            }
        } catch (Exception w) {
            w.printStackTrace();
        }
    }

    @Override
    public void a(i.b_2<StatusListResponse> call, Throwable throwable) {
        Log.e("my Response  : ", throwable.toString());
        activity.progressDialog.dismiss();
    }
}
