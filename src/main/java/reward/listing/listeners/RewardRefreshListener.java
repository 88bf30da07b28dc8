/*
 * Reloads the rewards when the user swipes to refresh, calling the listing's loadRewards with
 * false, whereas the filter submit passes true.
 */
package reward.listing.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.teldelio.apmlvendor.sathi.Activity.RewardMaster.RewardListing;

public class RewardRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final RewardListing listing;

    public RewardRefreshListener(RewardListing listing) {
        this.listing = listing;
    }

    @Override
    public void onRefresh() {
        listing.loadRewards(false);
    }
}
