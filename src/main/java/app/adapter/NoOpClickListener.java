/*
 * Click listener that ignores its adapter argument and does nothing when clicked.
 */
package app.adapter;

import android.view.View;

class NoOpClickListener implements View.OnClickListener
{

    public NoOpClickListener(DeliveryStatusAdapter deliveryStatusAdapter) {
    }

    @Override
    public void onClick(View v) {
    }
}
