/*
 * Reacts when a material row's checkbox toggles. It enables or disables that row's inputs through
 * the adapter, then reports to the host MaterialReciveactivity. The report carries the checked
 * state, the item's SKU ID, the five trimmed quantity texts and the selected arrival reason key.
 */
package app.adapter;

import android.widget.CompoundButton;

import com.teldelio.apmlvendor.sathi.Activity.FODActivity.MaterialReciveactivity;

public class MaterialCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final IssuedStockReceiveAdapter adapter;
    public final IssuedStockReceiveAdapter.ReceiveViewHolder holder;
    public final int itemPosition;
    public final int rowPosition;

    /**
     * The third argument becomes rowPosition, which is used for setRowEnabled. The fourth becomes
     * itemPosition, which selects the material and is passed to the host.
     */
    public MaterialCheckListener(IssuedStockReceiveAdapter adapter2, IssuedStockReceiveAdapter.ReceiveViewHolder receiveViewHolder, int i, int i2) {
        this.adapter = adapter2;
        this.holder = receiveViewHolder;
        this.rowPosition = i;
        this.itemPosition = i2;
    }

    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // The reason is looked up by the spinner's selected index, so the adapter's reasons list
        // must line up entry for entry with the spinner's items.
        this.adapter.setRowEnabled(z, this.holder, this.rowPosition);
        // The placeholder reason "0" is stored as no reason, as updateRowValues does.
        String reason = this.adapter.reasons.get(this.holder.arrivalSpinner.getSelectedItemPosition()).key;
        ((MaterialReciveactivity) this.adapter.reasonListener).addOrRemoveItem(this.itemPosition, z, this.adapter.materials.get(this.itemPosition).getSkuId(), this.adapter.getTrimmedText(this.holder.receiveQtyField), this.adapter.getTrimmedText(this.holder.freshQtyField), this.adapter.getTrimmedText(this.holder.reusableQtyField), this.adapter.getTrimmedText(this.holder.scrapQtyField), this.adapter.getTrimmedText(this.holder.missingQtyField), reason.equalsIgnoreCase("0") ? "" : reason);
    }
}
