/*
 * Retry handler for the connection dialog on the issue slip screen. It closes the dialog, checks
 * for a connected network, and then either reloads the slips for the screen's gcNo or shows the
 * no-internet dialog again, so a user who is still offline can keep retrying.
 */
package app.fod.listeners;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.View;

import app.dialog.ConnectionDialog;

import com.teldelio.apmlvendor.sathi.Activity.FODActivity.IssueSlipListForMaterial;

public class IssueSlipRetryClickListener implements View.OnClickListener {
    public final IssueSlipListForMaterial activity;
    /** Dialog instance associated with the click event. */
    public final ConnectionDialog dialog;

    /**
     * Constructor to initialize the listener.
     *
     * @param activity The activity handling issue slip for material.
     * @param dialog   The connection dialog.
     */
    public IssueSlipRetryClickListener(IssueSlipListForMaterial activity, ConnectionDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The old dialog is dismissed before the check, so when the device is still offline it is
        // already gone before showNoInternetDialog shows another one.
        dialog.dismiss();
        boolean isOnline = false;
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnected()) {
            isOnline = true;
        } else {
            Log.e("Connectivity", "Please check your internet Connection");
            isOnline = false;
        }
        if (isOnline) {
            activity.fetchIssueSlips(true, activity.gcNo);
        } else {
            IssueSlipListForMaterial.showNoInternetDialog(activity);
        }
    }
}
