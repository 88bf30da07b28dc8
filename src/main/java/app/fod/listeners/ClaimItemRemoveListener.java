/*
 * Dialog button handler that removes one claim item, at the index fixed when the listener was
 * built. It then refreshes the list adapter and the empty-state text before closing the dialog.
 */
package app.fod.listeners;

import android.content.DialogInterface;
import android.view.View;

import com.teldelio.apmlvendor.sathi.Activity.FODActivity.ClaimGenrationActivity;

public class ClaimItemRemoveListener implements DialogInterface.OnClickListener {
    public final ClaimGenrationActivity activity;
    public final int index;

    public ClaimItemRemoveListener(ClaimGenrationActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The item is removed before notifyDataSetChanged so that the adapter redraws from the
        // shortened list.
        activity.itemList.remove(index);
        activity.unloadingAdapter.notifyDataSetChanged();
        // Example: removing the only item leaves a size of 0, so noDataText becomes visible.
        if (activity.itemList.size() > 0) {
            activity.noDataText.setVisibility(View.GONE);
        } else {
            activity.noDataText.setVisibility(View.VISIBLE);
        }

        dialogInterface.cancel();
    }
}
