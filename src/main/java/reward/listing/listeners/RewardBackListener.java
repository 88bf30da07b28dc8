/*
 * Logs the tap, then calls the listing's onBackPressed, so the navigation button goes through the
 * activity's own back handling.
 */
package reward.listing.listeners;

import android.util.Log;
import android.view.View;

import com.teldelio.apmlvendor.sathi.Activity.RewardMaster.RewardListing;

public class RewardBackListener implements View.OnClickListener {
    public final RewardListing listing;

    public RewardBackListener(RewardListing listing) {
        this.listing = listing;
    }

    @Override
    public void onClick(View view) {
        Log.e("i m heree", "io m heree in navigation ");
        listing.onBackPressed();
    }
}
