/*
 * Accepts the currently selected material row on the receiving screen. It marks the row, stores
 * the quantity field's raw text as the received quantity, sets the row's accessed flag, and
 * advances with moveToNext.
 */
package app.ui.materialreceive;

import android.view.View;

import com.teldelio.apmlvendor.sathi.Activity.MaterialRecieve.MaterialRecivingActivity;

import app.util.AppUtils;

public class ReceiveItemAcceptListener implements View.OnClickListener {

    public final MaterialRecivingActivity activity;
    /**
     * Initializes the listener with the associated activity.
     *
     * @param activity The associated activity.
     */
    public ReceiveItemAcceptListener(MaterialRecivingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Each step reads adapter.selectedPosition again, so all four calls target the same row
        // only while nothing changes that field in between; the text is stored unparsed, so an
        // empty field saves "".
        activity.items.get(activity.adapter.selectedPosition).setMarked(true);
        activity.items.get(activity.adapter.selectedPosition).setRecQty(AppUtils.startBuilder("").append(activity.qtyInput.getText().toString()).toString());
        activity.items.get(activity.adapter.selectedPosition).setAccessed(true);
        activity.moveToNext(activity.adapter.selectedPosition);
    }
}
