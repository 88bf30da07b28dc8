package app.fod.listeners;

import android.view.View;

import app.dialog.ConnectionDialog;

import com.teldelio.apmlvendor.sathi.Activity.FODActivity.IssueSlipListForMaterial;

/**
 * Cancel button of the connection dialog. It closes the dialog, then finishes the issue slip
 * activity.
 */
public class CloseDialogAndFinishListener implements View.OnClickListener {
    public final IssueSlipListForMaterial activity;
    /** Dialog instance associated with the click event. */
    public final ConnectionDialog dialog;

    /**
     * Constructor to initialize the listener.
     *
     * @param activity The activity handling issue slip for material.
     * @param dialog   The connection dialog.
     */
    public CloseDialogAndFinishListener(IssueSlipListForMaterial activity, ConnectionDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Dismissing before finish keeps the dialog from outliving its activity's window.
        dialog.dismiss();
        activity.finish();
    }
}
