/*
 * Swipe-to-refresh handler for BRStatus that reloads the leads by calling loadLeads(false) each
 * time the user pulls to refresh.
 */
package app.fod.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.teldelio.apmlvendor.sathi.Activity.FODActivity.BRStatus;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public class BrStatusRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final BRStatus activity;

    @Override
    public void onRefresh() {
        activity.loadLeads(false);
    }
}
