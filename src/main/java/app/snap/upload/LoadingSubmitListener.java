/*
 * Validates the loading-completion form on submit and calls the activity's submitLoading only when
 * every check passes; otherwise it shows one "Some Fields are missiing" alert. No check stops
 * early, so every invalid field gets marked in a single tap.
 */
package app.snap.upload;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import app.search.AppUtils;

import com.teldelio.apmlvendor.sathi.Activity.SnapActivity.ACT_LoadingComplition;

public class LoadingSubmitListener implements View.OnClickListener {
    public final ACT_LoadingComplition activity;

    public LoadingSubmitListener(ACT_LoadingComplition activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        boolean errFree = true;
        // A true result from validateRequired means the field failed, which clears errFree.
        if (activity.validateRequired(activity.nameText)) {
            errFree = false;
        }
        if (activity.validateRequired(activity.addressText)) {
            errFree = false;
        }
        if (activity.validateRequired(activity.cityText)) {
            errFree = false;
        }
        if (activity.validateRequired(activity.mobileText)) {
            errFree = false;
        }
        if (activity.validateRequired(activity.packagesText)) {
            errFree = false;
        }
        Log.e("selected Position", "selected Position :  " + activity.ftlSpinner.getSelectedItemPosition());
        // A position of 0 or below counts as no choice, and the selected view is then turned red
        // with "Requried" text to mark it.
        if (activity.ftlSpinner.getSelectedItemPosition() <= 0) {
            TextView ftlSpinnertv = (TextView) activity.ftlSpinner.getSelectedView();
            ftlSpinnertv.setError("");
            ftlSpinnertv.setTextColor(Color.RED);
            ftlSpinnertv.setText("Requried");
            activity.ftlSpinner.requestFocus();
            activity.ftlSpinner.requestFocus();
            errFree = false;
        }
        // The vehicle and driver fields are required only while the activity's freight flag is
        // set.
        if (activity.freight) {
            if (activity.validateRequired(activity.vehicleNoText)) {
                errFree = false;
            }
            if (activity.validateRequired(activity.driverNameText)) {
                errFree = false;
            }
            if (activity.validateRequired(activity.driverMobileText)) {
                errFree = false;
            }
        }
        // ImageUploadCallback sets isFreightEnabled after a successful "Loading" image upload, so
        // submitting also depends on that image.
        if (!activity.isFreightEnabled) {
            AppUtils.showSimpleAlert(activity.context, "Alert", "Upload Loading Image");
            errFree = false;
        }
        if (errFree) {
            String cusName = activity.serviceCode;
            activity.submitLoading();
        } else {
            AppUtils.showSimpleAlert(activity.context, "Acme Alert", "Some Fields are missiing");
        }
    }
}
