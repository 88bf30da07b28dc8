/*
 * Acts on a tap on a delivery row only while dropping has started but not stopped. It then passes
 * the row position, the item's GC number and false to the host DeliveryList's handleDropOrUnpack.
 */
package app.adapter;

import android.view.View;

import app.search.AppUtils;

import com.teldelio.apmlvendor.sathi.Activity.FODActivity.DeliveryList;

public class DeliveryClickListener implements View.OnClickListener {
    public final DeliveryTaskAdapter adapter;
    public final int position;

    public DeliveryClickListener(DeliveryTaskAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // orEmpty maps null to "", so a null time counts as unset. For example, a start of "10:05"
        // with a null stop proceeds, while any non-empty stop time blocks the call.
        if (AppUtils.orEmpty(adapter.items.get(position).getDroppingStopTime()).equalsIgnoreCase("") && !AppUtils.orEmpty(adapter.items.get(position).getDroppingStartTime()).equalsIgnoreCase("")) {
            String saathiStatus = adapter.items.get(position).getgCNo();
            ((DeliveryList) adapter.issueSlipListener).handleDropOrUnpack(position, saathiStatus, false);
        }
    }
}
