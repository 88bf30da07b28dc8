/*
 * Click handler for a ConnectionDialog button. It dismisses the dialog and then finishes the
 * StartUnLoading activity, so no crew data is fetched.
 */
package app.fod.listeners;

import android.view.View;

import app.dialog.ConnectionDialog;

import com.teldelio.apmlvendor.sathi.Activity.FODActivity.StartUnLoading;

public class StartUnLoadingCancelListener implements View.OnClickListener {
    public final StartUnLoading activity;
    public final ConnectionDialog dialog;

    public StartUnLoadingCancelListener(StartUnLoading activity, ConnectionDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        activity.finish();
    }
}
