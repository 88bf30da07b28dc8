/*
 * Recomputes a row's split as the received quantity is typed. An amount equal to the issued one
 * fills fresh or reusable and zeroes missing and scrap. A smaller amount puts the shortfall into
 * missing, and a larger one is reset to the issued quantity with an alert. The row is pushed
 * through adapter.updateRowValues after every change, including the empty and error cases.
 */
package app.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

import app.search.AppUtils;

public class ReceiveQtyTextWatcher implements TextWatcher {

    public final IssuedStockReceiveAdapter adapter;
    public final IssuedStockReceiveAdapter.ReceiveViewHolder holder;
    public final int position;
    /**
     * With 1 the received amount is written into fresh and reusable is set to "0.0"; with 2 it is
     * written into reusable and fresh is left as it is.
     */
    public final int column;

    public ReceiveQtyTextWatcher(IssuedStockReceiveAdapter adapter, IssuedStockReceiveAdapter.ReceiveViewHolder holder, int position, int column) {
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

        if (adapter.getNumberText(holder.receiveQtyField).equalsIgnoreCase("")) {
            // An empty field, or one that holds no number yet such as ".", only sets an error,
            // but the row is still pushed below.
            holder.receiveQtyField.setError("Required");
        } else if (adapter.getTrimmedText(holder.receiveQtyField).equalsIgnoreCase("0")) {
            // A literal "0" copies the item's issued quantity into missing without parsing.
            // "0.0" takes the numeric path.
            holder.missingQtyField.setText(app.util.AppUtils.startBuilder("")
                    .append(adapter.materials.get(position).getIssuedQty())
                    .toString());
        } else {
            Double enterQty = Double.parseDouble(s.toString().trim());
            Double recevicedQty = adapter.materials.get(position).getIssuedQty();
            Log.e("Enter Qty :", "Enter Qty " + enterQty);
            Log.e("Enter Qty :", "Recvied Qty " + recevicedQty);

            // Both sides are Double objects, so equals compares values rather than references;
            // "10" and "10.0" both parse to 10.0 and match an issued 10.
            if (enterQty.equals(recevicedQty)) {
                Log.e(" i am heree", " i am here 1");
                if (column == 1) {
                    holder.freshQtyField.setText(s.toString().trim());
                    holder.reusableQtyField.setText("0.0");
                } else if (column == 2) {
                    holder.reusableQtyField.setText(s.toString().trim());
                }
                holder.missingQtyField.setText("0.0");
                holder.scrapQtyField.setText("0.0");
            } else if (enterQty < recevicedQty) {
                Log.e(" i am heree", " i am here 2");
                // Issued 10 with 4 entered gives missing "6.0", and with column 1 fresh becomes
                // "4".
                Double diff = Double.valueOf(recevicedQty - enterQty);
                holder.missingQtyField.setText(diff + "");
                if (column == 1) {
                    holder.freshQtyField.setText(s.toString().trim());
                    holder.reusableQtyField.setText("0.0");
                } else if (column == 2) {
                    holder.reusableQtyField.setText(s.toString().trim());
                }
            } else if (enterQty > recevicedQty) {
                // If this watcher sits on the receive field, replacing the text fires it again,
                // and with the issued amount now in place that pass takes the equal branch.
                holder.receiveQtyField.setText(app.util.AppUtils.startBuilder("")
                        .append(adapter.materials.get(position).getIssuedQty())
                        .toString());
                holder.receiveQtyField.requestFocus();
                AppUtils.showSimpleAlert(adapter.context, "Alert", "Value more than Issue Qty is not allow");
            } else {
                Log.e(" i am heree", " i am here 3");
            }
        }

        adapter.updateRowValues(adapter, position, holder);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
