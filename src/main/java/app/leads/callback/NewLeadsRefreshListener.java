/*
 * Swipe-to-refresh handler that reloads the new-leads list with loadLeads(false); what the false
 * flag changes is decided inside loadLeads.
 */
package app.leads.callback;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.teldelio.apmlvendor.sathi.Activity.NewLeads.NewLeadsActivity;

public class NewLeadsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final NewLeadsActivity activity;

    public NewLeadsRefreshListener(NewLeadsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.loadLeads(false);
    }
}
