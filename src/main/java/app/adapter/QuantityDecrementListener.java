package app.adapter;

import android.view.View;

public class QuantityDecrementListener implements View.OnClickListener {

    public final PackingMaterialAdapter owner;
    public final PackingMaterialAdapter.PackingMaterialViewHolder holder;
    public final int position;

    public QuantityDecrementListener(PackingMaterialAdapter weakref, PackingMaterialAdapter.PackingMaterialViewHolder holder, int position) {
        this.owner=weakref;
        this.holder=holder;
        this.position=position;
    }

    @Override
    public void onClick(View v) {
        holder.counterEdit.clearFocus();
        // getRemainingQty holds the current count here. A count of 1 becomes 0, and 0 stays 0
        // instead of becoming -1.
        int count = owner.items.get(position).getRemainingQty()-1;
        // never go below zero
        owner.applyCount(position,holder,  ""+(count == 0 || count < 0 ? 0 : count));


    }
}
