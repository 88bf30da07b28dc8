/*
 * Dialog button handler that only cancels its dialog and does nothing else to the unpacking
 * screen.
 */
package app.fod.listeners;

import android.content.DialogInterface;

import com.teldelio.apmlvendor.sathi.Activity.FODActivity.StopUnPackingActivity;

public class StopUnPackingCancelListener implements DialogInterface.OnClickListener {
    public StopUnPackingCancelListener(StopUnPackingActivity activity) {
    }
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
