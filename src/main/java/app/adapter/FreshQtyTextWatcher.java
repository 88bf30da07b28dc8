/*
 * Keeps a row's fresh and reusable quantities within the received quantity as the user types, and
 * derives scrap as the remainder. Each edit reads the fresh, reusable and received fields of the
 * shared view holder, then either clamps or fills in scrap. It then pushes the row back through
 * adapter.updateRowValues. The clamping flag keeps the watcher's own write from being handled as a
 * new edit.
 */
package app.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import app.search.AppUtils;

public class FreshQtyTextWatcher implements TextWatcher {

    public final IssuedStockReceiveAdapter adapter;
    public final IssuedStockReceiveAdapter.ReceiveViewHolder holder;
    public final int position;
    /**
     * With 1 the edited value is fresh, so an overflow clamps fresh to received and zeroes
     * reusable; with 2 only reusable is clamped to received.
     */
    public final int column;
    // true while this watcher itself writes the clamped fresh value
    public boolean clamping;

    public FreshQtyTextWatcher(IssuedStockReceiveAdapter adapter, IssuedStockReceiveAdapter.ReceiveViewHolder holder, int position, int column) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
        this.column = column;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // Text that holds no number yet, such as "." alone, is left alone like an empty field.
        if (!clamping && !adapter.getNumberText(holder.freshQtyField).equalsIgnoreCase("")) {

            // s is the new fresh text, and the guard above has already ruled out an empty field;
            // reusable, scrap, missing and received fall back through orZero.
            double price = Double.parseDouble(s.toString());
            double reuseQty = Double.parseDouble(AppUtils.orZero(adapter.getNumberText(holder.reusableQtyField)));
            double scrapQty = Double.parseDouble(AppUtils.orZero(holder.scrapQtyField.getText().toString()));
            double missingQty = Double.parseDouble(AppUtils.orZero(holder.missingQtyField.getText().toString()));
            double receivedQty = Double.parseDouble(AppUtils.orZero(adapter.getNumberText(holder.receiveQtyField)));
            double issuedQty = adapter.materials.get(position).getIssuedQty();
            double sum = price + reuseQty;

            // Example: fresh 6, reusable 3 and received 8 give a sum of 9, so column 1 sets fresh
            // to 8 and reusable to 0, and scrap is set to 0.
            if (sum > receivedQty) {

                if (column == 1) {
                    // Setting text here fires this watcher again; that call is skipped, since
                    // reusable is not yet 0 and it would clamp again without end.
                    clamping = true;
                    holder.freshQtyField.setText(AppUtils.orZero(holder.receiveQtyField.getText().toString()));
                    clamping = false;
                    holder.reusableQtyField.setText("0");
                } else if (column == 2) {
                    holder.reusableQtyField.setText(AppUtils.orZero(holder.receiveQtyField.getText().toString()));
                }

                AppUtils.showSimpleAlert(adapter.context, "Alert", "Fresh Qty + Reusable Qty Must be smaller then Received QTY..!");
                holder.scrapQtyField.setText("0");
            } else {
                Double diff = Double.valueOf(sum);
                diff = Double.valueOf(receivedQty - diff);
                // Fresh 5, reusable 2 and received 8 write scrap as "1.0", because a Double prints
                // with a decimal part.
                holder.scrapQtyField.setText(diff + "");
            }

            adapter.updateRowValues(adapter, position, holder);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {}
}
