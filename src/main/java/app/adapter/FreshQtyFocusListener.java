/*
 * Focus listener for one row's fresh quantity field. onBindViewHolder attaches it with that row's
 * holder and position. When focus leaves, it guards against an empty field and then passes the row
 * to the adapter's static updateRowValues, which copies every field into the activity's matching
 * item.
 */
package app.adapter;

import android.view.View;

import app.search.AppUtils;

/**
 * When a quantity field in a IssuedStockReceiveAdapter row loses focus, it recomputes that row.
 */
public class FreshQtyFocusListener implements View.OnFocusChangeListener {
    public final int position;
    public final IssuedStockReceiveAdapter.ReceiveViewHolder holder;
    public final IssuedStockReceiveAdapter owner;
    public FreshQtyFocusListener(IssuedStockReceiveAdapter owner, IssuedStockReceiveAdapter.ReceiveViewHolder h, int position) {
        this.owner = owner;
        this.holder = h;
        this.position = position;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // An empty fresh quantity triggers an alert. Both quantity fields then reset to "0" before
        // updateRowValues runs.
        if (!hasFocus) {
            if (app.util.AppUtils.isTextEqual(holder.freshQtyField, "")) {
                AppUtils.showSimpleAlert(owner.context, "Alert", "Must be Numeric Value");
                // These setText calls fire the text watchers that the bind attached to both
                // fields, and they run before updateRowValues reads the values.
                holder.freshQtyField.setText("0");
                holder.reusableQtyField.setText("0");
            }
            IssuedStockReceiveAdapter.updateRowValues(owner, position, holder);
        }
    }
}
