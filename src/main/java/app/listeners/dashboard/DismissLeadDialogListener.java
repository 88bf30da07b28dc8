/*
 * Click handler that closes the EnquiryDialog it was built with, whatever view is clicked, and
 * does nothing else.
 */
package app.listeners.dashboard;

import android.view.View;

import com.teldelio.apmlvendor.sathi.Activity.DashBoard.ActivityDashBoard;

import app.dialog.EnquiryDialog;

public class DismissLeadDialogListener implements View.OnClickListener {

    public final EnquiryDialog leadDialog;

    public DismissLeadDialogListener(ActivityDashBoard dashboard, EnquiryDialog leadDialog) {
        this.leadDialog = leadDialog;
    }

    @Override
    public void onClick(View v) {
        leadDialog.dismiss();
    }
}
