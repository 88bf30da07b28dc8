/*
 * Handles a tap on a delivery task row by asking the hosting DeliveryList screen to start the drop
 * or unpack step for that row's GC number.
 */
package app.adapter;

import android.view.View;

import app.search.AppUtils;

import com.teldelio.apmlvendor.sathi.Activity.FODActivity.DeliveryList;

public class DeliveryItemClickListener implements View.OnClickListener {
    public final DeliveryTaskAdapter adapter;
    public final int position;

    public DeliveryItemClickListener(DeliveryTaskAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Acts only while the dropping start time, after orEmpty, is empty; the adapter's
        // issueSlipListener must be a DeliveryList, or the cast fails.
        if (AppUtils.orEmpty(adapter.items.get(position).getDroppingStartTime()).equalsIgnoreCase("")) {
            ((DeliveryList) adapter.issueSlipListener).handleDropOrUnpack(position, adapter.items.get(position).getgCNo(), true);
        }
    }
}
