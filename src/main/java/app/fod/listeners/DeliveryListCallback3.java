package app.fod.listeners;

import android.util.Log;

import app.common.CommonHelpers;
import app.network.response.StatusListResponse;

import com.teldelio.apmlvendor.sathi.Activity.FODActivity.DeliveryList;

import i.b_2;
import i.d_2;
import i.n;

/**
 * Handles a status reply for the delivery list and reloads the list on success.
 */
public class DeliveryListCallback3 implements d_2<StatusListResponse> {

    public final DeliveryList deliveryList;
    /**
     * Constructor to initialize the callback.
     *
     * @param deliveryList The DeliveryList activity.
     */
    public DeliveryListCallback3(DeliveryList deliveryList) {
        this.deliveryList = deliveryList;
    }

    @Override
    public void b(b_2<StatusListResponse> call, n<StatusListResponse> response) {
        Log.e("GBO Activity List",
                CommonHelpers.logResponse(response, CommonHelpers.dismissAndStart(deliveryList.progressDialog, "alex  :  "), "my Response  : ", "Message : ")
                        .append(response.b.getMessage()).toString());
        // Only "1" triggers checkConnectionAndLoad. Other values are logged but no message is
        // shown.
        if (response.b.getSuccess().equalsIgnoreCase("1")) {
            deliveryList.checkConnectionAndLoad();
        }
    }

    /**
     * With a Throwable, the progress dialog is dismissed and the list is left as it was.
     */
    @Override
    public void a(b_2<StatusListResponse> call, Throwable t) {
        Log.e("my Response  : ", t.toString());
        deliveryList.progressDialog.dismiss();
    }
}
