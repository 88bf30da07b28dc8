/*
 * Click listener holding the dashboard; a tap builds a market: details link from the running app's
 * package name and starts it through the dashboard.
 */
package app.vendor.mobile.core.listeners.dashboard;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.teldelio.apmlvendor.sathi.Activity.DashBoard.ActivityDashBoard;

/**
 * Apply button of the update dialog: opens the app's store page to install the new version.
 */
public class UpdateApplyListener implements View.OnClickListener {

    public final ActivityDashBoard dashboard;

    public UpdateApplyListener(ActivityDashBoard dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public void onClick(View v) {
        // The id always comes from getPackageName, so the link follows whatever package the app is
        // built under.
        dashboard.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + dashboard.getPackageName())));
    }
}
