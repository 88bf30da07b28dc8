package app.snap.upload;

import android.util.Log;

import app.network.response.StatusListResponse;
import app.helper.util.AppUtils;

import com.teldelio.apmlvendor.sathi.Activity.SnapActivity.ACT_LoadingComplition;

/**
 * Handles the loading save result. b receives the response and a receives the failure.
 */
public class LoadingSaveCallback implements i.d_2<StatusListResponse> {
    public final ACT_LoadingComplition activity;

    public LoadingSaveCallback(ACT_LoadingComplition activity) {
        this.activity = activity;
    }

    @Override
    public void b(i.b_2<StatusListResponse> call, i.n<StatusListResponse> response) {
        StringBuilder builder = new StringBuilder("Robin  :  ");
        b.a.a.a.a_2.i(new b.e.b.e_2(), response.b, builder, "my Response  : ");
        try {
            // The dialog is dismissed first, so it closes even when reading the body throws.
            activity.loadingDialog.dismiss();
            if (response.b.getSuccess().equalsIgnoreCase("1")) {
                // Only the first status is read. The activity finishes only when it is "true";
                // otherwise it stays open with no message. An empty list throws and is only
                // printed.
                StatusListResponse.StatusItem stuts = response.b.getStatuses().get(0);
                if (stuts.getStatus().equalsIgnoreCase("true")) {
                    AppUtils.showToast(activity.context, response.b.getStatuses().get(0).getMessage());
                    activity.finish();
                }
            } else {
                AppUtils.showToast(activity.context, response.b.getMessage());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void a(i.b_2<StatusListResponse> responseCall, Throwable t) {
        Log.e("my Response  : ", t.toString());
        activity.loadingDialog.dismiss();
    }
}
