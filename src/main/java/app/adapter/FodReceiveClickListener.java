/*
 * Turns a tap on a delivery row into a receive request: the adapter's billListener, cast to
 * DeliveryList, is asked to send a GC request for that row's GC number with action code 2.
 */
package app.adapter;

import android.view.View;

import com.teldelio.apmlvendor.sathi.Activity.FODActivity.DeliveryList;

public class FodReceiveClickListener implements View.OnClickListener {

    public final DeliveryTaskAdapter adapter;
    public final int position;

    public FodReceiveClickListener(DeliveryTaskAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ((DeliveryList) adapter.billListener).sendGcRequest(position, adapter.items.get(position).getgCNo(), 2);
    }
}
