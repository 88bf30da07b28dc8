/*
 * Close-button handler for an UpdateDialog on DemurageActivity: it dismisses the dialog and then
 * finishes the activity. The dismiss comes first so the dialog is not left on a closing screen.
 */
package app.fod.listeners;

import android.view.View;

import com.teldelio.apmlvendor.sathi.Activity.FODActivity.DemurageActivity;

import app.dialog.UpdateDialog;

public class DemurageDialogCloseListener implements View.OnClickListener {

    public final DemurageActivity activity;
    public final UpdateDialog dialog;

    public DemurageDialogCloseListener(DemurageActivity activity, UpdateDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        activity.finish();
    }
}
