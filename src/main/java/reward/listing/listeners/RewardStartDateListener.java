/*
 * Sets selectedFilter to 1 to mark the from-date as the target, then shows the listing's shared
 * date picker, so RewardDateSetListener writes the chosen date there.
 */
package reward.listing.listeners;

import android.view.View;

import com.teldelio.apmlvendor.sathi.Activity.RewardMaster.RewardListing;

public class RewardStartDateListener implements View.OnClickListener {
    public final RewardListing listing;

    public RewardStartDateListener(RewardListing listing) {
        this.listing = listing;
    }

    @Override
    public void onClick(View v) {
        listing.selectedFilter = 1;
        listing.datePickerDialog.show();
    }
}
