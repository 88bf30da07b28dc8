/*
 * Click handler that allows unpacking completion only once the material, POD-front and POD-back
 * flags, which UnPackingImageCallback sets, are all true. Otherwise it alerts about the first
 * missing photo, checked in that order.
 */
package app.snap.upload;

import android.view.View;

import com.teldelio.apmlvendor.sathi.Activity.SnapActivity.ACT_UnPacking;

import app.search.AppUtils;

public class UnPackingValidateClick implements View.OnClickListener {
    public final ACT_UnPacking activity;

    public UnPackingValidateClick(ACT_UnPacking activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (!activity.materialSet) {
            AppUtils.showSimpleAlert(activity.context, "Error", "Please upload unpacking photo");
        } else if (!activity.podFrontSet) {
            AppUtils.showSimpleAlert(activity.context, "Error", "Please upload POD front photo");
        } else if (!activity.podBackSet) {
            AppUtils.showSimpleAlert(activity.context, "Error", "Please upload POD back photo");
        } else {
            String serviceCode = activity.serviceCode;
            // Reached only when all three flags are true; the completion request is then left to
            // the activity.
            activity.submitUnpackingComplete();
        }
    }
}
