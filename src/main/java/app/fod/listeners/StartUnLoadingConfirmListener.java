/*
 * Click handler for a ConnectionDialog button. It dismisses the dialog and then has the
 * StartUnLoading activity fetch its crew data, so the fetch starts with the dialog closed.
 */
package app.fod.listeners;

import android.view.View;

import app.dialog.ConnectionDialog;

import com.teldelio.apmlvendor.sathi.Activity.FODActivity.StartUnLoading;

public class StartUnLoadingConfirmListener implements View.OnClickListener {
    public final StartUnLoading activity;
    public final ConnectionDialog dialog;

    public StartUnLoadingConfirmListener(StartUnLoading activity, ConnectionDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        activity.fetchCrewData();
    }
}
