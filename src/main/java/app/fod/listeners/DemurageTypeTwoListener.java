/*
 * Checked-change listener that calls DemurageActivity.updatePaymentModeVisibility with option 2
 * when its button becomes checked. Unchecking does nothing, so only a selection triggers the
 * update.
 */
package app.fod.listeners;

import android.widget.CompoundButton;

import com.teldelio.apmlvendor.sathi.Activity.FODActivity.DemurageActivity;

public class DemurageTypeTwoListener implements CompoundButton.OnCheckedChangeListener {

    public final DemurageActivity activity;

    public DemurageTypeTwoListener(DemurageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked)
            activity.updatePaymentModeVisibility(2);
    }
}
