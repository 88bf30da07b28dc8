/*
 * Click listener that ignores the adapter it receives and does nothing when tapped.
 */
package app.adapter;

import android.view.View;

public class EmptyClickListener implements View.OnClickListener {

    public EmptyClickListener(DeliveryTaskAdapter adapter) {
    }

    @Override
    public void onClick(View v) {

    }
}
