/*
 * Dialog button handler that only cancels the dialog it is attached to and has no other effect on
 * the claim screen.
 */
package app.fod.listeners;

import android.content.DialogInterface;

import com.teldelio.apmlvendor.sathi.Activity.FODActivity.ClaimGenrationActivity;

public class ClaimCancelListener implements DialogInterface.OnClickListener {
    public ClaimCancelListener(ClaimGenrationActivity activity) {

    }
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();    }
}
