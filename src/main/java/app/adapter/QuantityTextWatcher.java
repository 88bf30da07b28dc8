/*
 * Copies what the user types into a packing material counter back onto the item at the row's
 * position, and flags that item as noAdded.
 */
package app.adapter;

import android.text.Editable;
import android.text.TextWatcher;

public class QuantityTextWatcher implements TextWatcher {
    public final PackingMaterialAdapter adapter;
    public final PackingMaterialAdapter.PackingMaterialViewHolder holder;
    public final int position;

    public QuantityTextWatcher(PackingMaterialAdapter adapter, PackingMaterialAdapter.PackingMaterialViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Acting only while the box has focus skips the text applyCount sets during binding. Empty
        // text is ignored, so clearing the box keeps the last quantity, and non-digit text makes
        // parseInt throw.
        if (holder.counterEdit.hasFocus() && !s.toString().equalsIgnoreCase("")) {
            adapter.items.get(position).setNoAdded(true);
            adapter.items.get(position).setRemainingQty(Integer.parseInt(s.toString()));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {}
}
