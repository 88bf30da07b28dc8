/*
 * Swipe-to-refresh handler for DeliveryStatus that checks the active network before refreshing.
 * When connected it calls fetchPaymentStatus(true); otherwise it logs a message and shows the
 * no-internet dialog.
 */
package app.fod.listeners;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.teldelio.apmlvendor.sathi.Activity.FODActivity.DeliveryStatus;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public class RefreshConnectivityListener implements SwipeRefreshLayout.OnRefreshListener {
    public final DeliveryStatus status;
    @Override
    public void onRefresh() {
        ConnectivityManager cm = (ConnectivityManager) status.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, and that case is treated
        // the same as a network that is not connected.
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        boolean isConnected = false;
        if (netInfo != null && netInfo.isConnected()) {
            isConnected = true;
        } else {
            Log.e("Connectivity", "Please check your internet Connection");
        }
        if (isConnected) {
            status.fetchPaymentStatus(true);
        } else {
            status.showNoInternetDialog();
        }
    }
}
