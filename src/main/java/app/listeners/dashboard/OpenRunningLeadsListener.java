/*
 * Click handler that opens the Runningleads screen from the dashboard with a plain explicit
 * Intent. The Intent carries no extras or flags, so the screen is pushed on top of the dashboard.
 */
package app.listeners.dashboard;

import android.content.Intent;
import android.view.View;

import com.teldelio.apmlvendor.sathi.Activity.DashBoard.ActivityDashBoard;
import com.teldelio.apmlvendor.sathi.Activity.NewLeads.Runningleads;

public class OpenRunningLeadsListener implements View.OnClickListener {

    public final ActivityDashBoard dashboard;

    public OpenRunningLeadsListener(ActivityDashBoard dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(dashboard, Runningleads.class);
        dashboard.startActivity(i);
    }
}
