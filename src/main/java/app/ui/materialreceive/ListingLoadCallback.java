package app.ui.materialreceive;

import android.util.Log;
import android.view.View;

import app.common.CommonHelpers;
import app.network.response.DocumentStatusResponse;

import com.teldelio.apmlvendor.sathi.Activity.MaterialRecieve.IssuSlipListing;

import i.b_2;
import i.d_2;
import i.n;

/**
 * Handles the listing load reply. The refreshing flag says whether the swipe spinner must be
 * stopped.
 */
public class ListingLoadCallback implements d_2<DocumentStatusResponse> {

    public final IssuSlipListing listing;
    public final boolean refreshing;
    /**
     * Initializes the callback with the associated listing and refreshing status.
     *
     * @param listing      The associated listing.
     * @param refreshing   The refreshing status.
     */
    public ListingLoadCallback(IssuSlipListing listing, boolean refreshing) {
        this.listing = listing;
        this.refreshing = refreshing;
    }



    @Override
    public void b( b_2<DocumentStatusResponse> call, n<DocumentStatusResponse> response) {
        listing.progressDialog.dismiss();
        // Only a swipe-triggered load turns the spinner off. Both methods do this, so it stops
        // whichever one is called.
        if (refreshing) listing.swipeRefresh.setRefreshing(false);
        Log.e("GBO Activity List",
                CommonHelpers.logResponse(response, CommonHelpers.newBuilder("alex  :  "), "my Response  : ", "Message : ")
                        .append(response.b.getMessage()).toString());
        // Replies other than "1" leave the current list and the no-data text unchanged.
        if (response.b.getSuccess().equalsIgnoreCase("1")) {
            // Anything else still holding the previous list sees it emptied before the new one
            // replaces it.
            if (listing.items != null) listing.items.clear();
            listing.items = response.b.getResponse();
            // An empty list shows the no-data text, but the list is still bound.
            if (listing.items.size() <= 0) listing.noDataText.setVisibility(View.VISIBLE);
            else listing.noDataText.setVisibility(View.GONE);
            IssuSlipListing.bindList(listing, listing.items);
        }
    }

    @Override
    public void a( b_2<DocumentStatusResponse> call,  Throwable t) {
        Log.e("my Response  : ", t.toString());
        listing.progressDialog.dismiss();
        if (refreshing) listing.swipeRefresh.setRefreshing(false);
    }
}
