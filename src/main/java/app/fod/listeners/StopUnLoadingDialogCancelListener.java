/*
 * Dialog button handler that only cancels the dialog; it ignores the activity passed to its
 * constructor.
 */
package app.fod.listeners;

import android.content.DialogInterface;

import com.teldelio.apmlvendor.sathi.Activity.FODActivity.StopUnLoadingActivity;

public class StopUnLoadingDialogCancelListener implements DialogInterface.OnClickListener {

    public StopUnLoadingDialogCancelListener(StopUnLoadingActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }
}
