/*
 * Confirms a quantity that differs from dispatch for the selected row. It marks the row, stores
 * the typed text as the received quantity, flags the row as a difference with setAccessed(true),
 * and advances with moveToNext.
 */
package app.ui.materialreceive;

import android.view.View;

import app.util.AppUtils;

import com.teldelio.apmlvendor.sathi.Activity.MaterialRecieve.MaterialRecivingActivity_full;

public class ReceiveClickListener implements View.OnClickListener {

    public final MaterialRecivingActivity_full activity;

    public ReceiveClickListener(MaterialRecivingActivity_full activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.items.get(activity.adapter.selectedPosition).setMarked(true);
        // The text is stored as typed, with no parsing, and SubmitReceiveClickListener later sends
        // it as SupervisorAcceptedQty.
        activity.items.get(activity.adapter.selectedPosition).setRecQty(AppUtils.startBuilder("")
                .append(activity.qtyInput.getText().toString()).toString());
        activity.items.get(activity.adapter.selectedPosition).setAccessed(true);
        activity.moveToNext(activity.adapter.selectedPosition);
    }
}
