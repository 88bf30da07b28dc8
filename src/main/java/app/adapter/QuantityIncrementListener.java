package app.adapter;

import android.view.View;

public class QuantityIncrementListener  implements View.OnClickListener {

    public QuantityIncrementListener(PackingMaterialAdapter weakRef, PackingMaterialAdapter.PackingMaterialViewHolder holder, int position) {
        this.owner=weakRef;
        this.holder=holder;
        this.position=position;
    }

    public final PackingMaterialAdapter owner;
    public final PackingMaterialAdapter.PackingMaterialViewHolder holder;
    public final int position;


    @Override
    public void onClick(View v) {
        holder.counterEdit.clearFocus();
        // The row is marked edited before any limit check, so a tap at the limit still flags it.
        owner.items.get(position).setNoAdded(true);
        // The limit is the fresh quantity when positive, else the reusable one when positive. With neither
        // positive, or the count already equal to the limit, the count is left alone.
        if(owner.items.get(position).getIssuedFreshQTY()>0){
       if (owner.items.get(position).getRemainingQty() != owner.items.get(position).getIssuedFreshQTY() ) {
           PackingMaterialAdapter.increaseCount(owner, holder,  owner.items.get(position).getRemainingQty(), position);
        }
    }
        else  if(owner.items.get(position).getIssuedReusableQTY()>0) {
            if (owner.items.get(position).getRemainingQty() != owner.items.get(position).getIssuedReusableQTY() ) {
                PackingMaterialAdapter.increaseCount(owner, holder,  owner.items.get(position).getRemainingQty(), position);
            }
        }

    }


}
