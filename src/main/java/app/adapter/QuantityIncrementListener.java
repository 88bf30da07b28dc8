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
        owner.items.get(position).setEdited(true);
        // The limit is getMaxQuantity when positive, else getIsArrived when positive. With neither
        // positive, or the count already equal to the limit, the count is left alone.
        if(owner.items.get(position).getMaxQuantity()>0){
       if (owner.items.get(position).getIsCompletePacking() != owner.items.get(position).getMaxQuantity() ) {
           PackingMaterialAdapter.setCountText(owner, holder,  owner.items.get(position).getIsCompletePacking(), position);
        }
    }
        else  if(owner.items.get(position).getIsArrived()>0) {
            if (owner.items.get(position).getIsCompletePacking() != owner.items.get(position).getIsArrived() ) {
                PackingMaterialAdapter.setCountText(owner, holder,  owner.items.get(position).getIsCompletePacking(), position);
            }
        }

    }


}
