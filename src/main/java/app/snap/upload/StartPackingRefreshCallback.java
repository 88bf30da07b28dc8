package app.snap.upload;

import android.util.Log;

import com.teldelio.apmlvendor.sathi.Activity.SnapActivity.StartpackingActivity;

import app.network.response.StatusListResponse;
import app.search.AppUtils;

/**
 * Handles a status reply that, on full success, switches the packing state on instead of closing
 * the screen.
 */
public class StartPackingRefreshCallback implements i.d_2<StatusListResponse> {
    public final StartpackingActivity activity;

    public StartPackingRefreshCallback(StartpackingActivity activity) {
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
                // Status is a string compared to "true" ignoring case; any other value leaves the
                // packing state unchanged and shows no toast.
                if (response.b.getStatuses().get(0).getStatus().equalsIgnoreCase("true")) {
                    AppUtils.showToast(activity.context,
                            response.b.getStatuses().get(0).getMessage());
                    activity.updatePackingState(true);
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
