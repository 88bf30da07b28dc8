/*
 * Checked-change listener that calls DemurageActivity.updatePaymentModeVisibility with option 1
 * when its button becomes checked. Unchecking does nothing, so only a selection triggers the
 * update.
 */
package app.fod.listeners;

import android.widget.CompoundButton;

import com.teldelio.apmlvendor.sathi.Activity.FODActivity.DemurageActivity;

public class DemurageTypeOneListener implements CompoundButton.OnCheckedChangeListener {

    public final DemurageActivity activity;

    public DemurageTypeOneListener(DemurageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked)
            activity.updatePaymentModeVisibility(1);
    }
}
