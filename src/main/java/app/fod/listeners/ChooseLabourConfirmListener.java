/*
 * Click handler for a ConnectionDialog button. It closes the dialog first and then asks the
 * labour-choosing activity to load its labour list, so the load runs with the dialog already gone.
 */
package app.fod.listeners;

import android.view.View;

import app.dialog.ConnectionDialog;

import com.teldelio.apmlvendor.sathi.Activity.FODActivity.ChooseLabourActivity;

public class ChooseLabourConfirmListener implements View.OnClickListener {
    public final ChooseLabourActivity activity;
    public final ConnectionDialog dialog;

    public ChooseLabourConfirmListener(ChooseLabourActivity activity, ConnectionDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        activity.loadLabourList();
    }
}
