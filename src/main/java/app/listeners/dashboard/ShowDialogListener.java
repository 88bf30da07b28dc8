/*
 * Click handler that builds a new QrCodeDialog on every click and shows it at full width.
 */
package app.listeners.dashboard;

import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;

import com.teldelio.apmlvendor.sathi.Activity.DashBoard.ActivityDashBoard;

import app.dialog.QrCodeDialog;

public class ShowDialogListener implements View.OnClickListener {

    public final ActivityDashBoard dashboard;

    public ShowDialogListener(ActivityDashBoard dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public void onClick(View v) {
        Dialog dialog = new QrCodeDialog(dashboard);
        // Width fills the screen and height wraps the content; this is set before show so the
        // first display uses it.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }
}
