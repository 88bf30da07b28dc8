package app.adapter;

import android.view.View;

import app.search.AppUtils;

import com.teldelio.apmlvendor.sathi.Activity.FODActivity.DeliveryList;

/**
 * Opens demurrage billing for a delivery row, passing the position and the getIsStartPacking
 * value.
 */
public class DeliveryActionListener  implements View.OnClickListener {

    public DeliveryActionListener(DeliveryTaskAdapter weakRef, int position) {
        this.owner=weakRef;
        this.position=position;


    }

    public final DeliveryTaskAdapter owner;
    public final int position;

    @Override
    public void onClick(View v) {
        // First path: BrCd reads "Task Completed" and both THC number and date are present. A
        // delayed row also needs both delay reason and remark, or the tap does nothing.
        if(AppUtils.orEmpty(owner.tasks.get(position).getBrCd()).equalsIgnoreCase("Task Completed") && !AppUtils.orEmpty(owner.tasks.get(position).getThcNo()).equalsIgnoreCase("") && !AppUtils.orEmpty(owner.tasks.get(position).getThcDate()).equalsIgnoreCase("")   ){
            if( owner.tasks.get(position).getIsDelayed()){
                if(!AppUtils.orEmpty(owner.tasks.get(position).getDelayReason()).equalsIgnoreCase("") && !AppUtils.orEmpty(owner.tasks.get(position).getDelayRemark()).equalsIgnoreCase(""))
                    ((DeliveryList) owner.demurrageListener).openDemurageBilling(position, owner.tasks.get(position).getIsStartPacking());

            }
            else  ((DeliveryList) owner.demurrageListener).openDemurageBilling(position, owner.tasks.get(position).getIsStartPacking());



        }
        else{
            // Otherwise, status code 28 follows the same delay rule, 29 opens billing with no
            // delay check, and any other code ignores the tap.
            if( owner.toStatusCode(owner.tasks.get(position).getServiceCode())==28) {
                if(owner.tasks.get(position).getIsDelayed()){
                    if(!AppUtils.orEmpty(owner.tasks.get(position).getDelayReason()).equalsIgnoreCase("") && !AppUtils.orEmpty(owner.tasks.get(position).getDelayRemark()).equalsIgnoreCase(""))
                        ((DeliveryList) owner.demurrageListener).openDemurageBilling(position, owner.tasks.get(position).getIsStartPacking());
                }
                else ((DeliveryList) owner.demurrageListener).openDemurageBilling(position, owner.tasks.get(position).getIsStartPacking());

            }

            else if (  owner.toStatusCode(owner.tasks.get(position).getServiceCode())==29)  ((DeliveryList) owner.demurrageListener).openDemurageBilling( position,owner.tasks.get(position).getIsStartPacking());
        }



    }
}
