package app.ui.materialreceive;

import android.util.Log;
import android.view.View;

import com.teldelio.apmlvendor.sathi.Activity.MaterialRecieve.IssuSlipListing;

/**
 * Navigation click for the issue slip listing, handled the same as the system back button.
 */
public class ListingBackClickListener implements View.OnClickListener {

    public final IssuSlipListing listing;
    /**
     * Initializes the listener with the associated listing.
     *
     * @param listing The associated listing.
     */
    public ListingBackClickListener(IssuSlipListing listing) {
        this.listing = listing;
    }

    @Override
    public void onClick(View v) {
        Log.e("i m heree", "io m heree in navigation ");
        // Delegates to onBackPressed so the listing's own back handling applies here too.
        listing.onBackPressed();
    }
}
