/*
 * Focus listener for one row's reusable quantity field. IssuedStockReceiveAdapter.onBindViewHolder
 * attaches it with that row's holder and position, and when focus leaves it hands the row to
 * updateRowValues.
 */
package app.adapter;

import android.view.View;

import app.search.AppUtils;

public class ReusableQtyFocusListener implements View.OnFocusChangeListener {

    /**
     * Supplies the context for the alert and is the adapter passed to updateRowValues.
     */
    public final IssuedStockReceiveAdapter adapter;
    public final IssuedStockReceiveAdapter.ReceiveViewHolder holder;
    public final int position;

    public ReusableQtyFocusListener(IssuedStockReceiveAdapter adapter, IssuedStockReceiveAdapter.ReceiveViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Checks only when focus leaves. An empty reusable quantity triggers an alert and resets
        // both reusable and fresh to 0. The row is then recomputed in either case.
        if (!hasFocus) {
            if (app.util.AppUtils.isTextEqual(holder.reusableQtyField, "")) {
                AppUtils.showSimpleAlert(adapter.context, "Alert", "Must be Numeric Value");
                // Both setText calls fire the watchers bound to these fields before the row is
                // copied to the activity.
                holder.reusableQtyField.setText("0");
                holder.freshQtyField.setText("0");
            }
            IssuedStockReceiveAdapter.updateRowValues(adapter, position, holder);
        }
    }

}
