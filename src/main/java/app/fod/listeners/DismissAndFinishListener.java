/*
 * Click handler that dismisses the given ConnectionDialog and then finishes
 * MaterialReciveactivity, closing that screen.
 */
package app.fod.listeners;

import android.view.View;

import app.dialog.ConnectionDialog;

import com.teldelio.apmlvendor.sathi.Activity.FODActivity.MaterialReciveactivity;

public class DismissAndFinishListener implements View.OnClickListener {
    public final MaterialReciveactivity activity;
    public final ConnectionDialog dialog;

    public DismissAndFinishListener(MaterialReciveactivity context, ConnectionDialog dlg) {
        activity = context;
        dialog = dlg;
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed first so it is not left showing on a finishing activity.
        dialog.dismiss();
        activity.finish();
    }
}
