package app.fod.listeners;

import android.util.Log;

import com.teldelio.apmlvendor.sathi.Activity.FODActivity.DeliveryList;

import app.network.response.StatusListResponse;

public class DeliveryActionCallback implements i.d_2<StatusListResponse> {

    public final DeliveryList deliveryList;
    public DeliveryActionCallback(DeliveryList aDeliveryList) {
        deliveryList=aDeliveryList;
    }
    @Override
    public void b(i.b_2<StatusListResponse> call, i.n<StatusListResponse> response) {

        deliveryList.progressDialog.dismiss();
        Log.e("my Response  : ", "alex  :  " + new b.e.b.e_2().f(response.b));
        Log.e("GBO Activity List", "Message : " + response.b.getMessage());
        // On "1" the list is reloaded through checkConnectionAndLoad. Any other result does
        // nothing visible beyond the log.
        if (response.b.getSuccess().equalsIgnoreCase("1")) {

            deliveryList.checkConnectionAndLoad();

        }
    }

    @Override
    public void a(i.b_2<StatusListResponse> call, Throwable e) {

        Log.e("my Response  : ",e.toString());
        // Failure only closes the progress dialog, with no message to the user.
        deliveryList.progressDialog.dismiss();

    }
}
