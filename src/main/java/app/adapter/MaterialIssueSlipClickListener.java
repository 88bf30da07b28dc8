/*
 * Opens the material receive screen for one issue slip unless that slip is already closed. At
 * click time it reads the slip number from the adapter's items and casts the adapter's listener to
 * IssueSlipListForMaterial. A closed slip gets only an alert. Otherwise MaterialReciveactivity
 * starts with the slip number and the activity's gcNo as extras.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import app.search.AppUtils;

import com.teldelio.apmlvendor.sathi.Activity.FODActivity.IssueSlipListForMaterial;
import com.teldelio.apmlvendor.sathi.Activity.FODActivity.MaterialReciveactivity;

public class MaterialIssueSlipClickListener implements View.OnClickListener {
    private final IssueSlipMaterialAdapter adapter;
    private final int position;

    public MaterialIssueSlipClickListener(final IssueSlipMaterialAdapter adapter,
                                          final int position) {
        this.adapter = adapter;
        this.position = position;


    }

    @Override
    public void onClick(View view) {
        final IssueSlipMaterialAdapter.MaterialListener listener = adapter.listener;
        final int position = this.position;
        final String issueSlipNo = AppUtils.orEmpty(adapter.items.get(position).getIssueSlipNo());
        final IssueSlipListForMaterial activity = (IssueSlipListForMaterial) listener;
        // Reads the closer flag from the activity's issueSlipList, not from adapter.items, so both
        // lists must hold the same slip at this index.
        if (activity.issueSlipList.get(position).getCloser()) {
            AppUtils.showSimpleAlert(activity.context, "Message", "Issue Slip Material is already recvied");
        } else {
            Intent intent = new Intent(activity, MaterialReciveactivity.class);
            intent.putExtra("issue_slip_no", issueSlipNo);
            intent.putExtra("gc_no", activity.gcNo);
            activity.startActivity(intent);
        }
    }
}
