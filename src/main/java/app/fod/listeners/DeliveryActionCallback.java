/*
 * Handles the server reply to a delivery action started from DeliveryList. The progress dialog is
 * closed on both reply and failure, and an empty body shows a toast with the HTTP code. When
 * success is "1", the screen's connection check and load run again, so the list is fetched anew.
 */
package app.fod.listeners;

import android.util.Log;
import android.widget.Toast;

import com.teldelio.apmlvendor.sathi.Activity.FODActivity.DeliveryList;

import app.network.response.StatusListResponse;

public class DeliveryActionCallback implements retrofit2.Callback<StatusListResponse> {

    public final DeliveryList deliveryList;
    public DeliveryActionCallback(DeliveryList aDeliveryList) {
        deliveryList=aDeliveryList;
    }
    @Override
    public void onResponse(retrofit2.Call<StatusListResponse> call, retrofit2.Response<StatusListResponse> response) {

        deliveryList.progressDialog.dismiss();
        Log.e("my Response  : ", "alex  :  " + new com.google.gson.Gson().toJson(response.body()));
        if (response.body() == null) {
            Toast.makeText(deliveryList.getApplicationContext(), "Server error " + response.code(), Toast.LENGTH_SHORT).show();
            return;
        }
        Log.e("GBO Activity List", "Message : " + response.body().getMessage());
        // Any success value other than "1" (compared ignoring case) ends the call with nothing
        // shown to the user.
        if (response.body().getSuccess().equalsIgnoreCase("1")) {

            deliveryList.checkConnectionAndLoad();

        }
    }

    @Override
    public void onFailure(retrofit2.Call<StatusListResponse> call, Throwable e) {

        Log.e("my Response  : ",e.toString());
        deliveryList.progressDialog.dismiss();

    }
}
