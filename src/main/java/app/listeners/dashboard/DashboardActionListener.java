/*
 * Click handler that passes its dashboard to ActivityDashBoard.checkConnectionAndStart; it holds
 * no other state, so every view using it triggers the same call.
 */
package app.listeners.dashboard;

import android.view.View;

import com.teldelio.apmlvendor.sathi.Activity.DashBoard.ActivityDashBoard;

public class DashboardActionListener implements View.OnClickListener {

    public final ActivityDashBoard dashboard;

    public DashboardActionListener(ActivityDashBoard dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public void onClick(View view) {
        ActivityDashBoard.checkConnectionAndStart(dashboard);
    }
}
