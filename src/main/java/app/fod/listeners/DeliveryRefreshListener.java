/*
 * Handles swipe-to-refresh on DeliveryList: it checks for an active, connected network and then
 * reloads the list with the refresh flag set, or else logs and shows the no-internet dialog.
 */
package app.fod.listeners;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.teldelio.apmlvendor.sathi.Activity.FODActivity.DeliveryList;

public class DeliveryRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final DeliveryList deliveryList;
    public DeliveryRefreshListener(DeliveryList aDeliveryList) {
        deliveryList=aDeliveryList;
    }
    @Override
    public void onRefresh() {

        ConnectivityManager cm = (ConnectivityManager) deliveryList.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // A null active network and a network that exists but is not connected both count as
        // offline, so either case goes to the dialog.
        boolean isConnected = activeNetwork != null && activeNetwork.isConnected();

        if (isConnected) {
            deliveryList.fetchDeliveryList(true);
        } else {
            Log.e("Connectivity", "Please check your internet Connection");
            deliveryList.showNoInternetDialog();
        }

    }
}
