package app.adapter;

import android.util.Log;
import android.view.View;

import app.search.AppUtils;

import com.teldelio.apmlvendor.sathi.Activity.FODActivity.DeliveryList;

/**
 * Logs a status marker through fodListener, which must be a DeliveryList activity or the cast
 * throws.
 */
public class StatusClickListener  implements View.OnClickListener {
    public StatusClickListener(DeliveryTaskAdapter weakRef, int position) {
        this.owner=weakRef;
        this.position=position;


    }

    public final DeliveryTaskAdapter owner;
    public final int position;

    @Override
    public void onClick(View v) {
        // Delivery type 1 with THC details needs BrCd "Task Completed", the row not yet marked,
        // and THC number and date present. A delayed row also needs both delay reason and remark.
        if( owner.tasks.get(position).getDeliveryType()==1) {
            if (AppUtils.orEmpty(owner.tasks.get(position).getBrCd()).equalsIgnoreCase("Task Completed")  && !owner.tasks.get(position).getIsMarked() && !AppUtils.orEmpty(owner.tasks.get(position).getThcNo()).equalsIgnoreCase("") && !AppUtils.orEmpty(owner.tasks.get(position).getThcDate()).equalsIgnoreCase("")   ){
                if( owner.tasks.get(position).getIsDelayed()){
                    if(!AppUtils.orEmpty(owner.tasks.get(position).getDelayReason()).equalsIgnoreCase("") && !AppUtils.orEmpty(owner.tasks.get(position).getDelayRemark()).equalsIgnoreCase(""))
                    {
                        Log.e("its clicked", " its clicked");
                        ((DeliveryList) owner.fodListener).logMarker("", owner.tasks.get(position).getIsStartPacking());

                    }

                }
                else  ((DeliveryList) owner.fodListener).logMarker("", owner.tasks.get(position).getIsStartPacking());



                }
            else    {
                // Without those THC details, status code 28 with "Task Completed" and an unmarked
                // row follows the same delay rule. Other codes do nothing.
                if( owner.toStatusCode(owner.tasks.get(position).getServiceCode())==28&&
                        AppUtils.orEmpty(owner.tasks.get(position).getBrCd()).equalsIgnoreCase("Task Completed")&& !owner.tasks.get(position).getIsMarked()) {
                    if( owner.tasks.get(position).getIsDelayed()){
                        if(!AppUtils.orEmpty(owner.tasks.get(position).getDelayReason()).equalsIgnoreCase("") && !AppUtils.orEmpty(owner.tasks.get(position).getDelayRemark()).equalsIgnoreCase(""))
                            ((DeliveryList) owner.fodListener).logMarker( "", owner.tasks.get(position).getIsStartPacking());
                    }
                    else  ((DeliveryList) owner.fodListener).logMarker( "", owner.tasks.get(position).getIsStartPacking());

                }

            }
        }
        else if( owner.tasks.get(position).getDeliveryType()==2) {
            // Delivery type 2 logs only once delivered, with no THC or delay checks. Any other
            // delivery type ignores the tap.
            if( owner.tasks.get(position).getIsDelivered())   ((DeliveryList) owner.fodListener).logMarker("", owner.tasks.get(position).getIsStartPacking());

        }

    }
}
