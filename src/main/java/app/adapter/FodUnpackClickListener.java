/*
 * Picks the unpacking step for a tapped delivery row and passes it, with the row's GC number, to
 * the adapter's unpackListener cast to DeliveryList.
 */
package app.adapter;

import android.view.View;

import app.search.AppUtils;
import com.teldelio.apmlvendor.sathi.Activity.FODActivity.DeliveryList;

public class FodUnpackClickListener implements View.OnClickListener {

    public final DeliveryTaskAdapter adapter;
    public final int position;

    public FodUnpackClickListener(DeliveryTaskAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Each branch needs both an empty time and a matching task name, compared ignoring case.
        // No start time with "Start UnPacking" gives 5, no stop time with "Stop Unpacking" gives
        // 6, and any other mix is ignored.
        if (AppUtils.orEmpty(adapter.items.get(position).getUnPackingStartTime()).equalsIgnoreCase("") &&
                AppUtils.orEmpty(adapter.items.get(position).getCurrentTask()).equalsIgnoreCase("Start UnPacking")) {
            ((DeliveryList) adapter.unpackListener).openActivityForAction(position, adapter.items.get(position).getgCNo(), 5);
        } else if (AppUtils.orEmpty(adapter.items.get(position).getUnPackingStopTime()).equalsIgnoreCase("") &&
                AppUtils.orEmpty(adapter.items.get(position).getCurrentTask()).equalsIgnoreCase("Stop Unpacking")) {
            ((DeliveryList) adapter.unpackListener).openActivityForAction(position, adapter.items.get(position).getgCNo(), 6);
        }
    }
}
