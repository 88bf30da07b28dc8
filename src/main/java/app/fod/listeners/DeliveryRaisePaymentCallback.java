/*
 * Retrofit callback for a status reply on the DeliveryList screen. onResponse closes the screen's
 * progress dialog while building its log line, then asks the screen to reload when the reply
 * reports success. onFailure only closes the dialog.
 */
package app.fod.listeners;

import android.util.Log;

import app.util.AppUtils;
import app.network.response.StatusListResponse;

import com.teldelio.apmlvendor.sathi.Activity.FODActivity.DeliveryList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles a status reply for the delivery list and reloads the list on success.
 */
public class DeliveryRaisePaymentCallback implements Callback<StatusListResponse> {

    /**
     * The screen whose dialog is closed and whose reload is triggered.
     */
    public final DeliveryList deliveryList;
    /**
     * Constructor to initialize the callback.
     *
     * @param deliveryList The DeliveryList activity.
     */
    public DeliveryRaisePaymentCallback(DeliveryList deliveryList) {
        this.deliveryList = deliveryList;
    }

    @Override
    public void onResponse(Call<StatusListResponse> call, Response<StatusListResponse> response) {
        // dismissDialog is evaluated as an argument, so the dialog is closed before the body's
        // message is read.
        Log.e("GBO Activity List",
                AppUtils.logAndStartBuilder(response, AppUtils.dismissDialog(deliveryList.progressDialog, "alex  :  "), "my Response  : ", "Message : ")
                        .append(response.body().getMessage()).toString());
        // Only "1" triggers checkConnectionAndLoad. Other values are logged but no message is
        // shown.
        if (response.body().getSuccess().equalsIgnoreCase("1")) {
            deliveryList.checkConnectionAndLoad();
        }
    }

    /**
     * With a Throwable, the progress dialog is dismissed and the list is left as it was.
     */
    @Override
    public void onFailure(Call<StatusListResponse> call, Throwable t) {
        Log.e("my Response  : ", t.toString());
        deliveryList.progressDialog.dismiss();
    }
}
