/*
 * Retrofit callback for an update reply on the DeliveryList screen; Lombok's
 * RequiredArgsConstructor generates the constructor that takes the final deliveryList. onResponse
 * closes the progress dialog while logging, then shows either the server message or a fixed text.
 * onFailure only closes the dialog.
 */
package app.fod.listeners;

import android.util.Log;
import android.widget.Toast;

import app.network.response.StatusListResponse;
import app.util.AppUtils;

import com.teldelio.apmlvendor.sathi.Activity.FODActivity.DeliveryList;

import lombok.RequiredArgsConstructor;

/**
 * Reply to a delivery list update. Success redraws the list and shows the server message.
 */
@RequiredArgsConstructor
public class DeliveryStartDroppingCallback implements retrofit2.Callback<StatusListResponse> {
    /**
     * Set by the generated constructor, and supplies the dialog, the adapter and the context.
     */
    public final DeliveryList deliveryList;

    @Override
    public void onResponse(retrofit2.Call<StatusListResponse> apiCall, retrofit2.Response<StatusListResponse> apiResponse) {
        // Dismissed before anything else, so both the success and the non-success path leave the
        // dialog closed.
        StringBuilder dialog = AppUtils.dismissDialog(deliveryList.progressDialog, "alex  :  ");
        Log.e("GBO Activity List", AppUtils.logAndStartBuilder(apiResponse, dialog, "my Response  : ", "Message : ")
                .append(apiResponse.body().getMessage()).toString());
        if (apiResponse.body().getSuccess().equalsIgnoreCase("1")) {
            // Only redraws the list. No row data is changed here.
            deliveryList.deliveryAdapter.notifyDataSetChanged();
            // The application context is used for the toast, not the activity itself.
            Toast.makeText(deliveryList.getApplicationContext(), apiResponse.body().getMessage(), Toast.LENGTH_SHORT).show();
        } else {
            // On any result other than "1" a fixed text is shown instead of the server message.
            Toast.makeText(deliveryList.getApplicationContext(), "Contact Administrartor", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(retrofit2.Call<StatusListResponse> apiCall, Throwable t) {
        Log.e("my Response  : ", t.toString());
        // onResponse is not reached on failure, so the progress dialog is closed here.
        deliveryList.progressDialog.dismiss();
    }
}
