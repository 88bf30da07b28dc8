/*
 * Handles a tap on an issue slip row. A slip whose status is already 'Packing material accepted'
 * gets an alert; any other opens a material receiving screen for its slip number.
 * AppUtils.getMaterialReceiveView picks the screen: 1 opens MaterialRecivingActivity, 2 opens
 * MaterialRecivingActivity_full, and any other value does nothing.
 */
package app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.search.AppUtils;

import com.teldelio.apmlvendor.sathi.Activity.MaterialRecieve.IssuSlipListing;
import com.teldelio.apmlvendor.sathi.Activity.MaterialRecieve.MaterialRecivingActivity;
import com.teldelio.apmlvendor.sathi.Activity.MaterialRecieve.MaterialRecivingActivity_full;

public class IssueSlipMaterialClickListener implements View.OnClickListener {
    public final IssueSlipAdapter adapter;
    public final int position;

    public IssueSlipMaterialClickListener(IssueSlipAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        String issueSlipNo = adapter.items.get(position).getIssueSlipNo();
        // The status must be non-null, since equalsIgnoreCase is called on it; the match ignores
        // case.
        String status = adapter.items.get(position).getStatus();
        // The adapter's listener must be an IssuSlipListing, which also serves as the launching
        // context.
        Activity activity = (IssuSlipListing) adapter.listener;
        if (status.equalsIgnoreCase("Packing material accepted")) {
            AppUtils.showSimpleAlert(activity, "Alert", "Packing material already accepted");
        } else {
            Intent intent;
            if (AppUtils.getMaterialReceiveView() == 1) {
                intent = new Intent(activity, MaterialRecivingActivity.class);
            } else {
                if (AppUtils.getMaterialReceiveView() != 2) {
                    return;
                }
                intent = new Intent(activity, MaterialRecivingActivity_full.class);
            }
            intent.putExtra("issue_slip_no", issueSlipNo);
            activity.startActivity(intent);
        }
    }
}
