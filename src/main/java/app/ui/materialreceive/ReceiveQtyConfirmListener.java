/*
 * Checks the quantity typed for the selected material row against that row's dispatched quantity.
 * An exact match marks the row received, hides the difference area and buttons, and moves to the
 * next row. Any other value shows the difference area with a short or excess label and the
 * absolute difference, keeps the confirm button visible, and raises an alert asking the user to
 * confirm. The soft keyboard is toggled whenever the input method manager reports itself active.
 */
package app.ui.materialreceive;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.teldelio.apmlvendor.sathi.Activity.MaterialRecieve.MaterialRecivingActivity;

import app.search.AppUtils;

public class ReceiveQtyConfirmListener implements View.OnClickListener  {

    public final MaterialRecivingActivity activity;
    /**
     * Initializes the listener with the associated activity.
     *
     * @param activity The associated activity.
     */
    public ReceiveQtyConfirmListener(MaterialRecivingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Empty input or a lone "." stops here with an error on the field, and nothing is parsed.
        if (app.util.AppUtils.isTextEqual(activity.qtyInput, "") || app.util.AppUtils.isTextEqual(activity.qtyInput, ".")) {
            activity.qtyInput.setError("Requried");
            activity.qtyInput.requestFocus();
        } else {
            double accessBy = 0;
            // The values are compared with exact double equality; "10" typed against 10 dispatched
            // matches because parseDouble gives 10.0.
            double accept_qty = Double.parseDouble(activity.qtyInput.getText().toString());
            double deliveryQty = activity.items.get(activity.adapter.selectedPosition).getDispatchedQty();
            boolean isAccepted = true;
            int position = activity.adapter.selectedPosition;

            if (((InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE)).isActive())
                ((InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
            if (accept_qty == deliveryQty) {
                activity.items.get(position).setMarked(true);
                // The quantity is saved in its double text form, so typing 10 stores "10.0".
                activity.items.get(position).setRecQty("" + accept_qty);
                // Here the accessed flag is set to false, whereas ReceiveItemAcceptListener sets
                // it to true.
                activity.items.get(position).setAccessed(false);
                activity.accessLayout.setVisibility(View.GONE);
                activity.confirmButton.setVisibility(View.GONE);
                activity.clearButton.setVisibility(View.GONE);
                activity.moveToNext(activity.adapter.selectedPosition);
            } else {
                isAccepted = false;
                // The difference is dispatched minus received. With 10 dispatched, 12 received
                // gives -2.0, shown as 2.0, and 8 received gives 2.0.
                accessBy = deliveryQty - accept_qty;
                activity.accessLayout.setVisibility(View.VISIBLE);
                activity.confirmButton.setVisibility(View.VISIBLE);
                // Equal values were handled above, so exactly one of these two labels is set here.
                if (accept_qty > deliveryQty) {
                    activity.qtyErrorText.setText("Recieve Material is Access by ");
                } else if (accept_qty < deliveryQty) {
                    activity.qtyErrorText.setText("Recieve Material is Short by ");
                }
                activity.qtyErrorInput.setText("" + Math.abs(accessBy));
            }
            // isAccepted becomes false only on the mismatch branch, so the alert, with an English
            // line and a Hindi line, appears only there.
            if (!isAccepted) {
                AppUtils.showSimpleAlert(activity.context, "Alert", "Please confirm your accept Qty as its not match with delivery \n" +
                        "आपने  जो material  Receive किया है उसकी संख्या दिए गए material  से अलग है। ");
            }
        }

    }
}
