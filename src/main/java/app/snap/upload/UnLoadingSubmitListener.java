/*
 * On submit, checks the group image first and the packaging-material image second, alerting only
 * about the first one missing. When both flags are set, it calls the activity's
 * submitUnloadingComplete.
 */
package app.snap.upload;

import android.view.View;

import app.search.AppUtils;

import com.teldelio.apmlvendor.sathi.Activity.SnapActivity.ACT_UnLoadingComplition;

public class UnLoadingSubmitListener implements View.OnClickListener {
    public final ACT_UnLoadingComplition activity;

    public UnLoadingSubmitListener(ACT_UnLoadingComplition activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.groupPicSet) {
            AppUtils.showSimpleAlert(activity.context, "Error", "Please upload Group Image");
        } else if (!activity.truckPicSet) {
            AppUtils.showSimpleAlert(activity.context, "Error", "Please upload Packaging Material");
        } else {
            String cusName = activity.serviceCode;
            activity.submitUnloadingComplete();
        }
    }
}
