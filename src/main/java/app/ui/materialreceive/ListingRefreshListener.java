/*
 * Swipe-to-refresh handler for the IssuSlipListing screen. It checks the connectivity service from
 * the screen's context for a connected network, then either calls fetchSlips(true) or, when
 * offline, shows the screen's no-internet dialog.
 */
package app.ui.materialreceive;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.teldelio.apmlvendor.sathi.Activity.MaterialRecieve.IssuSlipListing;

public class ListingRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final IssuSlipListing listing;
    /**
     * Initializes the listener with the associated listing.
     *
     * @param listing The associated listing.
     */
    public ListingRefreshListener(IssuSlipListing listing) {
        this.listing = listing;
    }


    @Override
    public void onRefresh() {
        boolean isOnline = false;
        ConnectivityManager cm = (ConnectivityManager) listing.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnected()) {
            isOnline = true;
        } else {
            Log.e("Connectivity", "Please check your internet Connection");
            isOnline = false;
        }
        if (isOnline) {
            listing.fetchSlips(true);
        } else {
            // On the offline path nothing here stops the swipe indicator; the dialog is the only
            // response.
            listing.showNoInternetDialog();
        }
    }
}
