/*
 * Dialog button handler used with StopUnPackingActivity that only cancels the dialog, whichever
 * button was pressed, and sends no request.
 */
package app.fod.listeners;

import android.content.DialogInterface;

import com.teldelio.apmlvendor.sathi.Activity.FODActivity.StopUnPackingActivity;

public class CancelDialogListener implements DialogInterface.OnClickListener {

    public CancelDialogListener(StopUnPackingActivity stopUnPackingActivity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
