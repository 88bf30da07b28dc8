/*
 * Keeps a receive row's quantities balanced as the reusable field changes. Fresh plus reusable is
 * compared with the received quantity, and scrap is set to whatever remains. If the sum exceeds
 * the received amount, mode 1 zeroes reusable and puts the received amount into fresh, while mode
 * 2 does the reverse. In that case an alert is shown and scrap is set to zero. Both branches
 * finish by calling updateRowValues for the row.
 */
package app.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import app.search.AppUtils;

public class QtyBalanceWatcher implements TextWatcher {
    public final IssuedStockReceiveAdapter adapter;
    public final IssuedStockReceiveAdapter.ReceiveViewHolder holder;
    public final int position;
    public final int mode;

    /**
     * The third argument is the index into the adapter's materials. The fourth selects the
     * overflow handling; any mode other than 1 or 2 only alerts and zeroes scrap.
     */
    public QtyBalanceWatcher(IssuedStockReceiveAdapter adapter2, IssuedStockReceiveAdapter.ReceiveViewHolder receiveViewHolder, int i, int i2) {
        this.adapter = adapter2;
        this.holder = receiveViewHolder;
        this.position = i;
        this.mode = i2;
    }

    public void afterTextChanged(Editable editable) {
    }

    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Does nothing while the trimmed reusable field is empty or holds no number yet, such as
        // "." alone.
        if (!this.adapter.getNumberText(this.holder.reusableQtyField).equalsIgnoreCase("")) {
            double parseDouble = Double.parseDouble(AppUtils.orZero(this.adapter.getNumberText(this.holder.freshQtyField)));
            // The changed text is parsed directly rather than through orZero; the check above
            // makes it a number.
            double parseDouble2 = Double.parseDouble(charSequence.toString());
            double parseDouble3 = Double.parseDouble(AppUtils.orZero(this.holder.scrapQtyField.getText().toString()));
            double parseDouble4 = Double.parseDouble(AppUtils.orZero(this.holder.missingQtyField.getText().toString()));
            double parseDouble5 = Double.parseDouble(AppUtils.orZero(this.adapter.getNumberText(this.holder.receiveQtyField)));
            double doubleValue = this.adapter.materials.get(this.position).getIssuedQty().doubleValue();
            // Example: fresh 4, reusable 3 and received 10 give a sum of 7 and set scrap to "3.0".
            // With reusable 8 the sum is 12, which exceeds 10, so mode 1 sets reusable to "0" and
            // fresh to "10".
            double d = parseDouble + parseDouble2;
            if (d > parseDouble5) {
                int i4 = this.mode;
                if (i4 == 1) {
                    this.holder.reusableQtyField.setText("0");
                    // The received text is copied through orZero only, not getNumberText, so an
                    // empty field becomes "0".
                    this.holder.freshQtyField.setText(AppUtils.orZero(this.holder.receiveQtyField.getText().toString()));
                } else if (i4 == 2) {
                    this.holder.reusableQtyField.setText(AppUtils.orZero(this.holder.receiveQtyField.getText().toString()));
                    this.holder.freshQtyField.setText("0");
                }
                AppUtils.showSimpleAlert(this.adapter.context, "Alert", "Fresh Qty + Reusable Qty Must be smaller then Received QTY..!");
                this.holder.scrapQtyField.setText("0");
            } else {
                Double valueOf = Double.valueOf(parseDouble5 - d);
                // Concatenating a Double uses its toString form, so whole numbers show a decimal,
                // such as "3.0" rather than "3".
                this.holder.scrapQtyField.setText("" + valueOf);
            }
            // This runs in both branches, so the adapter is updated with the values as they stand
            // after any reset or scrap update.
            IssuedStockReceiveAdapter.updateRowValues(this.adapter, this.position, this.holder);
        }
    }
}
