/*
 * Receives the slip list for the IssuSlipListing screen. Each outcome first dismisses the progress
 * dialog and, when the call came from a swipe refresh, stops the refresh indicator. On a success
 * flag of "1" it replaces the screen's items, shows or hides the no-data text, and hands the slips
 * to showSlips. Any other flag changes nothing on screen beyond the log line.
 */
package app.ui.materialreceive;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.util.AppUtils;
import app.network.response.DocumentStatusResponse;

import com.teldelio.apmlvendor.sathi.Activity.MaterialRecieve.IssuSlipListing;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ListingLoadCallback implements Callback<DocumentStatusResponse> {

    public final IssuSlipListing listing;
    /**
     * True when the load was started by a swipe refresh; only then is swipeRefresh told to stop,
     * in both onResponse and onFailure.
     */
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
    public void onResponse(Call<DocumentStatusResponse> call, Response<DocumentStatusResponse> response) {
        listing.progressDialog.dismiss();
        if (refreshing) listing.swipeRefresh.setRefreshing(false);
        if (response.body() == null) {
            Toast.makeText(listing, "Server error " + response.code(), Toast.LENGTH_SHORT).show();
            return;
        }
        Log.e("GBO Activity List",
                AppUtils.logAndStartBuilder(response, AppUtils.startBuilder("alex  :  "), "my Response  : ", "Message : ")
                        .append(response.body().getMessage()).toString());
        if (response.body().getSuccess().equalsIgnoreCase("1")) {
            // The old list is cleared before the field is pointed at the response list, so any
            // other holder of the old list sees it empty.
            if (listing.items != null) listing.items.clear();
            listing.items = response.body().getResponse();
            // An empty response list shows noDataText, and showSlips still runs with that empty
            // list.
            if (listing.items.size() <= 0) listing.noDataText.setVisibility(View.VISIBLE);
            else listing.noDataText.setVisibility(View.GONE);
            IssuSlipListing.showSlips(listing, listing.items);
        }
    }

    @Override
    public void onFailure(Call<DocumentStatusResponse> call,  Throwable t) {
        Log.e("my Response  : ", t.toString());
        listing.progressDialog.dismiss();
        if (refreshing) listing.swipeRefresh.setRefreshing(false);
    }
}
