/*
 * Opens the issue slip list for material receipt when a delivery task row is tapped while its
 * current task is Material Receiving Pending, passing the row's GC number as the gc_no extra.
 */
package app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.search.AppUtils;

import com.teldelio.apmlvendor.sathi.Activity.FODActivity.DeliveryList;
import com.teldelio.apmlvendor.sathi.Activity.FODActivity.IssueSlipListForMaterial;

public class IssueSlipOpenListener implements View.OnClickListener {
    public final DeliveryTaskAdapter adapter;
    public final int position;

    public IssueSlipOpenListener(DeliveryTaskAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        String status = AppUtils.orEmpty(adapter.items.get(position).getCurrentTask());
        // The compare ignores case; any other task makes the tap do nothing.
        if (status.equalsIgnoreCase("Material Receiving Pending")) {
            String gcNo = adapter.items.get(position).getgCNo();
            // The adapter's packingListener must be a DeliveryList, which launches the new screen.
            Activity activity = (DeliveryList) adapter.packingListener;
            Intent intent = new Intent(activity, IssueSlipListForMaterial.class);
            intent.putExtra("gc_no", gcNo);
            activity.startActivity(intent);
        }
    }
}
