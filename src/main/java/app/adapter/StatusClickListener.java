/*
 * Decides whether a delivery row click calls logMarker on owner.fodListener, which must be a
 * DeliveryList, with an empty first argument and the row's GC number. For docket generation type
 * 1, the task must be "Task Completed" and no delivery slip may exist yet. With both unloading
 * times present that is enough; otherwise the service code from toStatusCode must be 28. On both
 * paths, when unpacking is required, both unpacking times must also be set. Type 2 calls logMarker
 * whenever dropping is completed, and any other type does nothing.
 */
package app.adapter;

import android.util.Log;
import android.view.View;

import app.search.AppUtils;

import com.teldelio.apmlvendor.sathi.Activity.FODActivity.DeliveryList;

public class StatusClickListener  implements View.OnClickListener {
    public StatusClickListener(DeliveryTaskAdapter weakRef, int position) {
        this.owner=weakRef;
        this.position=position;


    }

    public final DeliveryTaskAdapter owner;
    public final int position;

    @Override
    public void onClick(View v) {
        if( owner.items.get(position).getDktGenerationType()==1) {
            if (AppUtils.orEmpty(owner.items.get(position).getCurrentTask()).equalsIgnoreCase("Task Completed")  && !owner.items.get(position).getIsDeliverySlipGenerated() && !AppUtils.orEmpty(owner.items.get(position).getUnloadingStartTime()).equalsIgnoreCase("") && !AppUtils.orEmpty(owner.items.get(position).getUnloadingStopTime()).equalsIgnoreCase("")   ){
                if( owner.items.get(position).getIsUnPackingRequired()){
                    if(!AppUtils.orEmpty(owner.items.get(position).getUnPackingStartTime()).equalsIgnoreCase("") && !AppUtils.orEmpty(owner.items.get(position).getUnPackingStopTime()).equalsIgnoreCase(""))
                    {
                        Log.e("its clicked", " its clicked");
                        ((DeliveryList) owner.fodListener).logMarker("", owner.items.get(position).getgCNo());

                    }

                }
                else  ((DeliveryList) owner.fodListener).logMarker("", owner.items.get(position).getgCNo());



                }
            else    {
                // For example, a type-1 row with code 28, the task "Task Completed", no delivery
                // slip and an empty unloading stop time reaches this branch. It still calls
                // logMarker if the unpacking check passes.
                if( owner.toStatusCode(owner.items.get(position).getServiceType())==28&&
                        AppUtils.orEmpty(owner.items.get(position).getCurrentTask()).equalsIgnoreCase("Task Completed")&& !owner.items.get(position).getIsDeliverySlipGenerated()) {
                    if( owner.items.get(position).getIsUnPackingRequired()){
                        if(!AppUtils.orEmpty(owner.items.get(position).getUnPackingStartTime()).equalsIgnoreCase("") && !AppUtils.orEmpty(owner.items.get(position).getUnPackingStopTime()).equalsIgnoreCase(""))
                            ((DeliveryList) owner.fodListener).logMarker( "", owner.items.get(position).getgCNo());
                    }
                    else  ((DeliveryList) owner.fodListener).logMarker( "", owner.items.get(position).getgCNo());

                }

            }
        }
        else if( owner.items.get(position).getDktGenerationType()==2) {
            // Type 2 ignores the task, the slip and all timing fields; only getDroppingCompleted
            // is checked.
            if( owner.items.get(position).getDroppingCompleted())   ((DeliveryList) owner.fodListener).logMarker("", owner.items.get(position).getgCNo());

        }

    }
}
