/*
 * Retrofit callback for marking one DeliveryList row. On a success reply "1" it sets that row's
 * reached-location flag to TRUE and redraws the list through deliveryAdapter. A reply with no body
 * shows a toast with the HTTP status instead, and a network failure only logs and closes the
 * progress dialog.
 */
package app.fod.listeners;

import android.util.Log;
import android.widget.Toast;

import app.network.response.DemurrageResponse;
import app.network.response.StatusListResponse;
import app.util.AppUtils;

import com.teldelio.apmlvendor.sathi.Activity.FODActivity.DeliveryList;

/**
 * Reply to marking one delivery row. The row itself is taken when the callback is created, so a
 * list reloaded meanwhile cannot put another record at its index.
 */
public class DeliveryMarkCallback implements retrofit2.Callback<StatusListResponse> {
    public final DeliveryList deliveryList;
    public final int position;
    public final DemurrageResponse.DemurrageRecord row;

    public DeliveryMarkCallback(DeliveryList deliveryList, int i) {
        this.deliveryList = deliveryList;
        this.position = i;
        // List.get runs in the constructor, so an index outside deliveryList throws here rather
        // than in onResponse.
        this.row = deliveryList.deliveryList.get(i);
    }

    @Override
    public void onResponse(retrofit2.Call<StatusListResponse> apiCall, retrofit2.Response<StatusListResponse> apiResponse) {
        StringBuilder dialog = AppUtils.dismissDialog(deliveryList.progressDialog, "alex  :  ");
        // This check comes before the log line, which reads body().getMessage().
        if (apiResponse.body() == null) {
            // For example, a reply with status 500 and no body shows "Server error 500".
            Toast.makeText(deliveryList.getApplicationContext(), "Server error " + apiResponse.code(), Toast.LENGTH_SHORT).show();
            return;
        }
        Log.e("GBO Activity List", AppUtils.logAndStartBuilder(apiResponse, dialog, "my Response  : ", "Message : ")
                .append(apiResponse.body().getMessage()).toString());
        if (apiResponse.body().getSuccess().equalsIgnoreCase("1")) {
            row.setReachedLocation(Boolean.TRUE);
            deliveryList.deliveryAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailure(retrofit2.Call<StatusListResponse> apiCall, Throwable t) {
        Log.e("my Response  : ", t.toString());
        deliveryList.progressDialog.dismiss();
    }
}
