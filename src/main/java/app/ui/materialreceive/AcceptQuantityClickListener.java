/*
 * Checks the quantity typed for the selected material row against that row's dispatched quantity.
 * An exact match marks the row as received with that quantity and not as a difference, hides the
 * difference panel and buttons, and advances with moveToNext. Any other value shows the difference
 * panel with the confirm button, the short or excess amount, and an alert asking the user to
 * confirm, and it leaves the row unmarked. The soft keyboard is hidden in both cases.
 */
package app.ui.materialreceive;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.util.AppUtils;

import com.teldelio.apmlvendor.sathi.Activity.MaterialRecieve.MaterialRecivingActivity_full;

public class AcceptQuantityClickListener implements View.OnClickListener {

    public final MaterialRecivingActivity_full activity;

    public AcceptQuantityClickListener(MaterialRecivingActivity_full activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Empty input or a lone "." stops here with an error, so the parse below never sees them.
        if (AppUtils.isTextEqual(activity.qtyInput, "") || AppUtils.isTextEqual(activity.qtyInput, ".")) {
            activity.qtyInput.setError("Requried");
            activity.qtyInput.requestFocus();
        } else {
            double qty = Double.parseDouble(activity.qtyInput.getText().toString());
            boolean isAccess = false;
            // selectedPosition must be a valid index into items; the same row supplies the
            // dispatched quantity and receives the updates below.
            double qtyFromList = activity.items.get(activity.adapter.selectedPosition).getDispatchedQty();
            int pos = activity.adapter.selectedPosition;
            if (((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).isActive())
                ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0);
            // Exact double equality: typing 10 against a dispatched 10.0 matches, but 10.01 goes
            // to the difference branch.
            if (qty == qtyFromList) {
                isAccess = true;
                activity.items.get(pos).setMarked(true);
                activity.items.get(pos).setRecQty("" + qty);
                // False records that the received quantity equals the dispatched one; the confirm
                // path in ReceiveClickListener sets it true.
                activity.items.get(pos).setAccessed(false);
                activity.accessLayout.setVisibility(View.GONE);
                activity.confirmButton.setVisibility(View.GONE);
                activity.clearButton.setVisibility(View.GONE);
                activity.moveToNext(activity.adapter.selectedPosition);
            } else {
                // Dispatched minus received. Dispatched 10 and received 12 gives -2, shown as 2;
                // received 7 gives 3.
                double diffrenceQty = qtyFromList - qty;
                activity.accessLayout.setVisibility(View.VISIBLE);
                activity.confirmButton.setVisibility(View.VISIBLE);
                if (qty > qtyFromList) {
                    activity.qtyErrorText.setText("Recieve Material is Access by ");
                } else if (qty < qtyFromList) {
                    activity.qtyErrorText.setText("Recieve Material is Short by ");
                }
                activity.qtyErrorInput.setText("" + Math.abs(diffrenceQty));
            }
            // isAccess becomes true only in the exact-match branch, so this alert appears whenever
            // the two quantities differ.
            if (!isAccess)
                app.search.AppUtils.showSimpleAlert(activity.context, "Alert",
                        "Please confirm your accept Qty as its not match with delivery \n" +
                                "आपने  जो material  Receive किया है उसकी संख्या दिए गए material  से अलग है। ");
        }
    }
}
