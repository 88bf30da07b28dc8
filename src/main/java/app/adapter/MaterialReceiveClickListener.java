/*
 * Opens the material receiving screen for a tapped running lead whose current task is "Packing
 * Material Receive", passing its issue slip number under "issue_slip_no". Rows with other tasks
 * are ignored.
 */
package app.adapter;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import app.search.AppUtils;
import com.teldelio.apmlvendor.sathi.Activity.MaterialRecieve.MaterialRecivingActivity;
import com.teldelio.apmlvendor.sathi.Activity.MaterialRecieve.MaterialRecivingActivity_full;
import com.teldelio.apmlvendor.sathi.Activity.NewLeads.Runningleads;

public class MaterialReceiveClickListener implements View.OnClickListener {

    public final RunningLeadsAdapter adapter;
    public final int position;

    public MaterialReceiveClickListener(RunningLeadsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.items.get(position).getCurrentTask().equalsIgnoreCase("Packing Material Receive")) {

            String issueSlipNo = AppUtils.orEmpty(adapter.items.get(position).getIssueSlipNo());

            // adapter.actions must be the Runningleads activity, or this cast throws
            // ClassCastException.
            Runningleads activity = (Runningleads) adapter.actions;

            Log.e(" iam heree", " i am here 22");

            Intent i;
            // The view setting picks the screen: 1 opens MaterialRecivingActivity and 2 opens
            // MaterialRecivingActivity_full. Any other value returns before an Intent is built, so
            // nothing opens.
            if (AppUtils.getMaterialReceiveView() == 1) {
                i = new Intent(activity, MaterialRecivingActivity.class);
            } else if (AppUtils.getMaterialReceiveView() == 2) {
                i = new Intent(activity, MaterialRecivingActivity_full.class);
            } else {
                return;
            }

            i.putExtra("issue_slip_no", issueSlipNo);
            activity.startActivity(i);
        }
    }
}
