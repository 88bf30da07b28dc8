/*
 * Enables a receive row's arrival-reason spinner only while the missing quantity parses to more
 * than zero. Empty text counts as zero through orZero.
 */
package app.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import app.search.AppUtils;

public class QtyEnabledWatcher implements TextWatcher {
    public final IssuedStockReceiveAdapter.ReceiveViewHolder holder;

    public void afterTextChanged(Editable editable) {
    }

    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public QtyEnabledWatcher(IssuedStockReceiveAdapter adapter, IssuedStockReceiveAdapter.ReceiveViewHolder receiveViewHolder) {
        this.holder = receiveViewHolder;
    }

    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // The missing field is read directly rather than the changed text, so the spinner follows
        // the missing quantity whichever field this watcher is attached to.
        boolean z = Double.parseDouble(AppUtils.orZero(this.holder.missingQtyField.getText().toString())) > 0.0;
        this.holder.arrivalSpinner.setEnabled(z);
    }
}
