/*
 * Click handler that closes the CongratulationDialog it was built with, whatever view is clicked,
 * and does nothing else on click.
 */
package app.listeners.dashboard;

import android.view.View;

import com.teldelio.apmlvendor.sathi.Activity.DashBoard.ActivityDashBoard;

import app.dialog.CongratulationDialog;

public class DismissMessageListener implements View.OnClickListener {

    public final CongratulationDialog messageDialog;

    public DismissMessageListener(ActivityDashBoard dashboard, CongratulationDialog messageDialog) {
        this.messageDialog = messageDialog;
    }

    @Override
    public void onClick(View v) {
        messageDialog.dismiss();
    }
}
