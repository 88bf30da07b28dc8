/*
 * Checks the received quantity when its field loses focus and compares it with the item's issued
 * quantity. It then fills in the missing quantity or flags the field. Every focus loss ends by
 * pushing the row through adapter.updateRowValues, whatever the outcome.
 */
package app.adapter;

import android.util.Log;
import android.view.View;

import app.search.AppUtils;

public class ReceiveQtyFocusListener implements View.OnFocusChangeListener {

    public final IssuedStockReceiveAdapter adapter;
    public final IssuedStockReceiveAdapter.ReceiveViewHolder holder;
    public final int position;

    public ReceiveQtyFocusListener(IssuedStockReceiveAdapter adapter, IssuedStockReceiveAdapter.ReceiveViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            // The arrival spinner is locked on every focus loss and unlocked again only when less
            // than the issued amount arrived.
            holder.arrivalSpinner.setEnabled(false);

            if (!adapter.getNumberText(holder.receiveQtyField).equalsIgnoreCase("")) {
                Double enterQty = Double.parseDouble(holder.receiveQtyField.getText().toString().trim());
                Double recevicedQty = adapter.materials.get(position).getIssuedQty();
                Log.e("Enter Qty :", "Enetr Qty " + enterQty);
                Log.e("Enter Qty :", "Recvied Qty " + recevicedQty);

                // Example with 10 issued: entering 12 raises an alert and puts the issued amount
                // on the field as its error. Entering 7 sets missing to "3.0" and enables the
                // spinner. Entering exactly 10 changes nothing else.
                if (enterQty > recevicedQty) {
                    Log.e(" i am heree", "i am here 1");
                    AppUtils.showSimpleAlert(adapter.context, "Alert", "Value more than Issue Qty is not allow");
                    holder.receiveQtyField.setError(app.util.AppUtils.startBuilder("")
                            .append(adapter.materials.get(position).getIssuedQty())
                            .toString());
                } else if (enterQty < recevicedQty) {
                    Log.e(" i am heree", "i am here 2");
                    Double diff = Double.valueOf(recevicedQty - enterQty);
                    holder.missingQtyField.setText(diff + "");
                    holder.arrivalSpinner.setEnabled(true);
                }
            } else {
                AppUtils.showSimpleAlert(adapter.context, "alert", "Must enter some amount");
                // An empty field, or one with no number such as ".", pulls focus back and shows
                // an error.
                holder.receiveQtyField.requestFocus();
                holder.receiveQtyField.setError("cant be null");
            }

            adapter.updateRowValues(adapter, position, holder);
        }
    }
}
