/*
 * Chooses which unloading step a tap on a delivery row opens. It decides from the row's unloading
 * times and current task, then hands the step and GC number to the adapter's dropListener, cast to
 * DeliveryList.
 */
package app.adapter;

import android.view.View;

import app.search.AppUtils;
import com.teldelio.apmlvendor.sathi.Activity.FODActivity.DeliveryList;

public class FodUnloadClickListener implements View.OnClickListener {

    public final DeliveryTaskAdapter adapter;
    public final int position;

    public FodUnloadClickListener(DeliveryTaskAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // A row with no start time opens step 3. Once started, step 4 opens only while the task
        // reads "Stop UnLoading", ignoring case, and no stop time is set; otherwise the tap does
        // nothing.
        if (AppUtils.orEmpty(adapter.items.get(position).getUnloadingStartTime()).equalsIgnoreCase("")) {
            ((DeliveryList) adapter.dropListener).openUnloadingActivity(position, adapter.items.get(position).getgCNo(), 3);
        } else if (adapter.items.get(position).getCurrentTask().equalsIgnoreCase("Stop UnLoading")) {
            if (AppUtils.orEmpty(adapter.items.get(position).getUnloadingStopTime()).equalsIgnoreCase("")) {
                ((DeliveryList) adapter.dropListener).openUnloadingActivity(position, adapter.items.get(position).getgCNo(), 4);
            }
        }
    }
}
