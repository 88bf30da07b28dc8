/*
 * Decides, from a delivery row's task state, whether a click opens demurrage billing through
 * owner.demurrageListener, which must be a DeliveryList. With the task "Task Completed" and both
 * unloading times non-empty, billing opens unless unpacking is required and either unpacking time
 * is empty. In every other case, the service code from owner.toStatusCode decides. Code 28 applies
 * the same unpacking check, code 29 opens billing with no further check, and any other code does
 * nothing.
 */
package app.adapter;

import android.view.View;

import app.search.AppUtils;

import com.teldelio.apmlvendor.sathi.Activity.FODActivity.DeliveryList;

/**
 * Opens demurrage billing for a delivery row, passing the position and the GC number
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
        if(AppUtils.orEmpty(owner.items.get(position).getCurrentTask()).equalsIgnoreCase("Task Completed") && !AppUtils.orEmpty(owner.items.get(position).getUnloadingStartTime()).equalsIgnoreCase("") && !AppUtils.orEmpty(owner.items.get(position).getUnloadingStopTime()).equalsIgnoreCase("")   ){
            if( owner.items.get(position).getIsUnPackingRequired()){
                if(!AppUtils.orEmpty(owner.items.get(position).getUnPackingStartTime()).equalsIgnoreCase("") && !AppUtils.orEmpty(owner.items.get(position).getUnPackingStopTime()).equalsIgnoreCase(""))
                    ((DeliveryList) owner.demurrageListener).openDemurageBilling(position, owner.items.get(position).getgCNo());

            }
            else  ((DeliveryList) owner.demurrageListener).openDemurageBilling(position, owner.items.get(position).getgCNo());



        }
        else{
            // This branch is also reached when the task is completed but an unloading time is
            // empty. For example, a row with code 29 and no unloading stop time still opens
            // billing here.
            if( owner.toStatusCode(owner.items.get(position).getServiceType())==28) {
                if(owner.items.get(position).getIsUnPackingRequired()){
                    if(!AppUtils.orEmpty(owner.items.get(position).getUnPackingStartTime()).equalsIgnoreCase("") && !AppUtils.orEmpty(owner.items.get(position).getUnPackingStopTime()).equalsIgnoreCase(""))
                        ((DeliveryList) owner.demurrageListener).openDemurageBilling(position, owner.items.get(position).getgCNo());
                }
                else ((DeliveryList) owner.demurrageListener).openDemurageBilling(position, owner.items.get(position).getgCNo());

            }

            else if (  owner.toStatusCode(owner.items.get(position).getServiceType())==29)  ((DeliveryList) owner.demurrageListener).openDemurageBilling( position,owner.items.get(position).getgCNo());
        }



    }
}
