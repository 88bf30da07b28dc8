/*
 * Click listener for the DeliveryList back control: it writes a log line and then forwards the tap
 * to the activity's own back-press handling.
 */
package app.fod.listeners;

import android.util.Log;
import android.view.View;

import com.teldelio.apmlvendor.sathi.Activity.FODActivity.DeliveryList;

public class DeliveryBackClick implements View.OnClickListener {

    public final DeliveryList deliveryList;


    public DeliveryBackClick(DeliveryList aDeliveryList) {
        deliveryList=aDeliveryList;
    }
    @Override
    public void onClick(View view) {
        Log.e("i m heree","io m heree in navigation " );
        deliveryList.onBackPressed();
    }
}
