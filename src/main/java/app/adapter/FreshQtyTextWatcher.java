package app.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import app.search.AppUtils;

/**
 * Keeps fresh plus reusable within the received quantity and derives scrap as the remainder.
 */
public class FreshQtyTextWatcher implements TextWatcher {

    public final MaterialReceiveAdapter2 adapter;
    public final MaterialReceiveAdapter2.ReceiveViewHolder holder;
    public final int position;
    public final int column;

    public FreshQtyTextWatcher(MaterialReceiveAdapter2 adapter, MaterialReceiveAdapter2.ReceiveViewHolder holder, int position, int column) {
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

        if (!adapter.getTrimmedText(holder.freshQtyField).equalsIgnoreCase("")) {

            // Text that is not a number, such as "." alone, makes parseDouble throw
            // NumberFormatException.
            double price = Double.parseDouble(s.toString());
            double reuseQty = Double.parseDouble(AppUtils.orZero(holder.reusableQtyField.getText().toString()));
            double scrapQty = Double.parseDouble(AppUtils.orZero(holder.scrapQtyField.getText().toString()));
            double missingQty = Double.parseDouble(AppUtils.orZero(holder.missingQtyField.getText().toString()));
            double receivedQty = Double.parseDouble(AppUtils.orZero(holder.receiveQtyField.getText().toString()));
            double issuedQty = adapter.materials.get(position).getIssuedQty();
            double sum = price + reuseQty;

            // Example: received 10, fresh 7 and reusable 2 give scrap 1.0. Fresh 9 and reusable 3
            // exceed 10, so the field for this column is reset to 10.
            if (sum > receivedQty) {

                if (column == 1) {
                    // Setting text here fires this watcher again with the clamped value.
                    holder.freshQtyField.setText(AppUtils.orZero(holder.receiveQtyField.getText().toString()));
                    holder.reusableQtyField.setText("0");
                } else if (column == 2) {
                    holder.reusableQtyField.setText(AppUtils.orZero(holder.receiveQtyField.getText().toString()));
                }

                AppUtils.showSimpleAlert(adapter.context, "Alert", "Fresh Qty + Reusable Qty Must be smaller then Received QTY..!");
                holder.scrapQtyField.setText("0");
            } else {
                Double diff = Double.valueOf(sum);
                diff = Double.valueOf(receivedQty - diff);
                holder.scrapQtyField.setText(diff + "");
            }

            // The row is pushed back to the activity after every change, including the clamp.
            adapter.updateRowValues(adapter, position, holder);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {}
}
