/*
 * Dialog button handler that only cancels the dialog; it does not keep the claim activity passed
 * to its constructor.
 */
package app.fod.listeners;

import android.content.DialogInterface;

import com.teldelio.apmlvendor.sathi.Activity.FODActivity.ClaimGenrationActivity;

public class ClaimDialogCancelListener implements DialogInterface.OnClickListener {


    public ClaimDialogCancelListener(ClaimGenrationActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }
}
