/*
 * Done-button handler for the claim success dialog: it dismisses the dialog and then finishes the
 * claim screen.
 */
package app.fod.listeners;

import android.view.View;

import com.teldelio.apmlvendor.sathi.Activity.FODActivity.ClaimGenrationActivity;

import app.dialog.UpdateDialog;

public class ClaimSuccessDialogListener implements View.OnClickListener {

    public final ClaimGenrationActivity activity;
    public final UpdateDialog dialog;

    public ClaimSuccessDialogListener(ClaimGenrationActivity activity, UpdateDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed before finish so it does not stay attached to an activity that
        // is closing.
        dialog.dismiss();
        activity.finish();
    }
}
