/*
 * Swipe-to-refresh handler that reloads the running-leads list by calling loadLeads(false); the
 * meaning of the false flag is decided inside loadLeads.
 */
package app.leads.callback;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.teldelio.apmlvendor.sathi.Activity.NewLeads.Runningleads;

public class RunningLeadsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final Runningleads runningLeads;

    public RunningLeadsRefreshListener(Runningleads runningLeads) {
        this.runningLeads = runningLeads;
    }

    @Override
    public void onRefresh() {
        runningLeads.loadLeads(false);
    }
}
