/*
 * Click handler that sends the packing-completion request only when both the group-image flag and
 * the packaging-material flag on the activity are true. Otherwise it shows an alert for the first
 * missing image.
 */
package app.snap.upload;

import android.view.View;

import com.teldelio.apmlvendor.sathi.Activity.SnapActivity.StartpackingActivity;

import app.search.AppUtils;

public class StartPackingGroupValidateClick implements View.OnClickListener {
    public final StartpackingActivity activity;

    public StartPackingGroupValidateClick(StartpackingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The checks run in a fixed order, so with both flags false only the group-image alert
        // appears.
        if (!activity.groupUploaded) {
            AppUtils.showSimpleAlert(activity.context, "Error", "Please upload Group Image");
        } else if (!activity.packingUploaded) {
            AppUtils.showSimpleAlert(activity.context, "Error", "Please upload Packaging Material");
        } else {
            activity.requestCompletePacking();
        }
    }
}
