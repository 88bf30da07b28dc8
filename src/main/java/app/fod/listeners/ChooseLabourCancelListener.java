/*
 * Click handler for a ConnectionDialog button. It closes the dialog and then finishes the
 * labour-choosing activity, so the user leaves the screen without any labour list being loaded.
 */
package app.fod.listeners;

import android.view.View;

import app.dialog.ConnectionDialog;

import com.teldelio.apmlvendor.sathi.Activity.FODActivity.ChooseLabourActivity;

public class ChooseLabourCancelListener implements View.OnClickListener {
    public final ChooseLabourActivity activity;
    public final ConnectionDialog dialog;

    public ChooseLabourCancelListener(ChooseLabourActivity activity, ConnectionDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        activity.finish();
    }
}
