/*
 * Applies the reward date filter. Both trimmed date texts must be non-empty, and the from-date is
 * checked first, so only one error shows at a time. When both are present, it stores them on the
 * listing, hides the filter panel and calls loadRewards(true).
 */
package reward.listing.listeners;

import android.view.View;
import android.widget.TextView;

import com.teldelio.apmlvendor.sathi.Activity.RewardMaster.RewardListing;

public class RewardSubmitListener implements View.OnClickListener{
    public final RewardListing listing;
    @Override
    public void onClick(View v) {
        String sDate;
        String eDate;
         sDate = listing.fromDateText.getText().toString().trim();
         eDate = listing.toDateText.getText().toString().trim();
        // The texts are trimmed first, so input made only of spaces also counts as empty here.
        if(sDate.equalsIgnoreCase("")){
            listing.fromDateText.setError("Requried");
        }
        else if (eDate.equalsIgnoreCase("")) {
            listing.toDateText.setError("Requried");
        }
        else{
            listing.toDate = eDate;
            listing.fromDate = sDate;
            listing.filterLayout.setVisibility(View.GONE);
            listing.loadRewards(true);
        }

    }

    public  RewardSubmitListener(RewardListing listing) {
        this.listing = listing;
    }
}
