/*
 * Opens the demurrage screen for a tapped bill row when the bill still has a pending amount above
 * zero and was not collected from the app; otherwise it shows an alert with the MR_NotGenrated
 * string. The bill details go to DemurageActivity as string extras, together with the GC number
 * held by the list activity.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import app.search.AppUtils;

import com.teldelio.apmlvendor.sathi.Activity.FODActivity.DemurageActivity;
import com.teldelio.apmlvendor.sathi.Activity.FODActivity.DemurageBillingListActivity;
import com.teldelio.apmlvendor.sathi.R;

public class DemurageBillClickListener implements View.OnClickListener {
    public final DemurageBillAdapter adapter;
    public final int position;

    public DemurageBillClickListener(DemurageBillAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The payable test reads adapter.items, but the extras are read from the activity's
        // billingList at the same position, so both lists must keep the same order.
        if (adapter.items.get(position).getPendingAmount() > 0.0 && !adapter.items.get(position).getCollectedFromApp()) {
            adapter.items.get(position).getBillNo();
            DemurageBillingListActivity activity = (DemurageBillingListActivity) adapter.listener;
            Intent intent = new Intent(activity, DemurageActivity.class);
            intent.putExtra("BILLNO", AppUtils.orEmpty(activity.billingList.get(position).getBillNo()));
            intent.putExtra("BGNDT", AppUtils.orEmpty(activity.billingList.get(position).getBillGeneratedDate()));
            intent.putExtra("BSBDT", AppUtils.orEmpty(activity.billingList.get(position).getBillStartDate()));
            intent.putExtra("BCLDT", AppUtils.orEmpty(activity.billingList.get(position).getBillClosedDate()));
            // Prefixing with an empty string turns the numeric amounts into text before orEmpty.
            intent.putExtra("BILLAMT", AppUtils.orEmpty("" + activity.billingList.get(position).getBillAmount()));
            intent.putExtra("PENDAMT", AppUtils.orEmpty("" + activity.billingList.get(position).getPendingAmount()));
            intent.putExtra("BILLSTATUS", AppUtils.orEmpty(activity.billingList.get(position).getBillStatus()));
            intent.putExtra("PAYBAS", AppUtils.orEmpty(activity.billingList.get(position).getPaybasis()));
            intent.putExtra("PAYBASNAME", AppUtils.orEmpty(activity.billingList.get(position).getPaybasis()));
            intent.putExtra("GC_No", activity.gcNo);
            activity.startActivity(intent);
        } else {
            AppUtils.showSimpleAlert(adapter.context, "Alert", adapter.context.getResources().getString(R.string.MR_NotGenrated));
        }
    }
}
