/*
 * Sets selectedFilter to 2 to mark the to-date as the target, then shows the listing's shared date
 * picker, so RewardDateSetListener writes the chosen date there.
 */
package reward.listing.listeners;

import android.view.View;

import com.teldelio.apmlvendor.sathi.Activity.RewardMaster.RewardListing;

public class RewardEndDateListener implements View.OnClickListener {
    public final RewardListing listing;

    public RewardEndDateListener(RewardListing listing) {
        this.listing = listing;
    }

    @Override
    public void onClick(View v) {
        listing.selectedFilter = 2;
        listing.datePickerDialog.show();
    }
}
