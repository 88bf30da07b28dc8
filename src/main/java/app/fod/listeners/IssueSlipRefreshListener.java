/*
 * Reacts to a swipe-to-refresh on the issue slip screen by checking for an active, connected
 * network. If there is one, it reloads the slips for the screen's gcNo with the refresh flag set
 * to true. Otherwise it shows the screen's static no-internet dialog.
 */
package app.fod.listeners;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.teldelio.apmlvendor.sathi.Activity.FODActivity.IssueSlipListForMaterial;

public class IssueSlipRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final IssueSlipListForMaterial activity;
    /**
     * Constructor to initialize the listener.
     *
     * @param activity The activity to handle issue slip refresh.
     */
    public IssueSlipRefreshListener(IssueSlipListForMaterial activity) {
        this.activity = activity;
    }



    @Override
    public void onRefresh() {
        boolean isOnline = false;
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, so the null test must come
        // before isConnected to avoid a NullPointerException.
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnected()) {
            isOnline = true;
        } else {
            Log.e("Connectivity", "Please check your internet Connection");
            isOnline = false;
        }
        if (isOnline) {
            activity.fetchIssueSlips(true, activity.gcNo);
        } else {
            IssueSlipListForMaterial.showNoInternetDialog(activity);
        }
    }
}
