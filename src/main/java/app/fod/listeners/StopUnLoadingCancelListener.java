/*
 * Dialog button handler that only cancels its dialog and leaves the unloading screen unchanged.
 */
package app.fod.listeners;

import android.content.DialogInterface;

import com.teldelio.apmlvendor.sathi.Activity.FODActivity.StopUnLoadingActivity;

public class StopUnLoadingCancelListener implements DialogInterface.OnClickListener {
    public StopUnLoadingCancelListener(StopUnLoadingActivity activity) {

    }
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();   
    }
}
