package app.fod.listeners;

import android.util.Log;

import app.network.response.StatusListResponse;
import app.util.AppUtils;

import com.teldelio.apmlvendor.sathi.Activity.FODActivity.DeliveryList;

/**
 * Reply to marking one delivery row. The row index is fixed when the callback is created and is
 * read again only when the reply arrives.
 */
public class DeliveryMarkCallback implements retrofit2.Callback<StatusListResponse> {
    public final DeliveryList deliveryList;
    public final int position;

    public DeliveryMarkCallback(DeliveryList deliveryList, int i) {
        this.deliveryList = deliveryList;
        this.position = i;
    }

    @Override
    public void onResponse(retrofit2.Call<StatusListResponse> apiCall, retrofit2.Response<StatusListResponse> apiResponse) {
        StringBuilder dialog = AppUtils.dismissDialog(deliveryList.progressDialog, "alex  :  ");
        Log.e("GBO Activity List", AppUtils.logAndStartBuilder(apiResponse, dialog, "my Response  : ", "Message : ")
                .append(apiResponse.body().getMessage()).toString());
        // Only a success value of "1", case ignored, flags the row. Any other value leaves the
        // list as it was.
        if (apiResponse.body().getSuccess().equalsIgnoreCase("1")) {
            deliveryList.deliveryList.get(position).setReachedLocation(Boolean.TRUE);
            deliveryList.deliveryAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailure(retrofit2.Call<StatusListResponse> apiCall, Throwable t) {
        Log.e("my Response  : ", t.toString());
        // onResponse is not reached on failure, so the progress dialog is closed here.
        deliveryList.progressDialog.dismiss();
    }
}
