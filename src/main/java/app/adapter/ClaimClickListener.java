/*
 * Opens the claim screen for a delivery row when its claim button is clicked. The screen is
 * started only when the row has no claim yet, its claim number compares equal to an empty string
 * after orEmpty, and its current task is "Task Completed". In any other case the click does
 * nothing.
 */
package app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.search.AppUtils;

import com.teldelio.apmlvendor.sathi.Activity.FODActivity.ClaimGenrationActivity;
import com.teldelio.apmlvendor.sathi.Activity.FODActivity.DeliveryList;

public class ClaimClickListener  implements View.OnClickListener {

    public ClaimClickListener(DeliveryTaskAdapter weakRef, int position) {
        this.owner=weakRef;
        this.position=position;
    }

    public final DeliveryTaskAdapter owner;
    /**
     * The position is fixed when the listener is built, and the item is read again from
     * owner.items on each click, so the checks see the row's latest field values.
     */
    public final int position;

    @Override
    public void onClick(View v) {
        if( owner.items.get(position).getIsClaimGenerated()==false &&
                AppUtils.orEmpty(owner.items.get(position).getClaimNo()).equalsIgnoreCase("") &&
                AppUtils.orEmpty(owner.items.get(position).getCurrentTask()).equalsIgnoreCase("Task Completed")){
                    // The value sent as "gc_no" is the row's GC number.
                    String gcNo = owner.items.get(position).getgCNo();
                    // owner.claimListener must be a DeliveryList activity. It serves both as the
                    // Intent's context and as the activity that launches ClaimGenrationActivity.
                    Activity host = (DeliveryList) owner.claimListener;
                    Intent intent = new Intent(host, ClaimGenrationActivity.class);
                    intent.putExtra("gc_no", gcNo);
                    host.startActivity(intent);

            }
        }

}
