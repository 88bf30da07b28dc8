/*
 * Swipe-to-refresh handler that reloads the completed-leads list with loadLeads(false); what the
 * false flag switches is decided inside loadLeads.
 */
package app.leads.callback;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.teldelio.apmlvendor.sathi.Activity.NewLeads.CompletedLeads;

public class CompletedLeadsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final CompletedLeads leads;

    public CompletedLeadsRefreshListener(CompletedLeads leads) {
        this.leads = leads;
    }

    @Override
    public void onRefresh() {
        leads.loadLeads(false);
    }
}
