package app.fod.listeners;

import android.util.Log;

import app.network.response.StatusListResponse;
import common.CommonHelper;

import com.teldelio.apmlvendor.sathi.Activity.FODActivity.DeliveryList;

/**
 * Reply to a status update for one delivery row. The row index is fixed when the callback is
 * created.
 */
public class DeliveryStatusCallback implements client.ApiCallback<StatusListResponse> {
    public final DeliveryList deliveryList;
    public final int position;

    public DeliveryStatusCallback(DeliveryList deliveryList, int i) {
        this.deliveryList = deliveryList;
        this.position = i;
    }

    @Override
    public void onResponse(client.ApiCall<StatusListResponse> apiCall, client.ApiResponse<StatusListResponse> apiResponse) {
        StringBuilder dialog = CommonHelper.dismissDialog(deliveryList.progressDialog, "alex  :  ");
        Log.e("GBO Activity List", CommonHelper.logResponse(apiResponse, dialog, "my Response  : ", "Message : ")
                .append(apiResponse.body.getMessage()).toString());
        // Only a success value of "1", case ignored, flags the row as updated and redraws the
        // list.
        if (apiResponse.body.getSuccess().equalsIgnoreCase("1")) {
            deliveryList.deliveryList.get(position).setStatusUpdated(Boolean.TRUE);
            deliveryList.deliveryAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailure(client.ApiCall<StatusListResponse> apiCall, Throwable t) {
        Log.e("my Response  : ", t.toString());
        // onResponse is not reached on failure, so the progress dialog is closed here.
        deliveryList.progressDialog.dismiss();
    }
}
