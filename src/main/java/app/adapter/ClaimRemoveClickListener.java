/*
 * Asks the user to confirm before one claim article is removed. On click it casts the
 * ClaimAdapter's listener to ClaimGenrationActivity and builds a non-cancelable AlertDialog on the
 * activity's context. The Yes button gets a ClaimItemRemoveListener holding the row position, and
 * the No button gets a ClaimCancelListener. The removal itself happens only in those listeners.
 */
package app.adapter;

import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.fod.listeners.ClaimCancelListener;
import app.fod.listeners.ClaimItemRemoveListener;

import com.teldelio.apmlvendor.sathi.Activity.FODActivity.ClaimGenrationActivity;

public class ClaimRemoveClickListener implements View.OnClickListener {
    private final ClaimAdapter adapter;
    /**
     * Row index bound at creation and passed on unchanged to the remove listener.
     */
    private final int position;

    public ClaimRemoveClickListener(final ClaimAdapter adapter,
                                    final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        final ClaimAdapter.ClaimItemListener listener = adapter.listener;
        final int position = this.position;
        final ClaimGenrationActivity activity = (ClaimGenrationActivity) listener;
        Log.e("clicked", "its Clicked Succesfully " + position);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity.context);
        builder.setTitle("Message");
        builder.setMessage("Do you want to remove claim article ? \n \u0915\u094d\u092f\u093e \u0906\u092a \u0915\u094d\u0932\u0947\u092e \u0915\u093f\u092f\u0947 \u0917\u090f \u0906\u0930\u094d\u091f\u093f\u0915\u0932 \u0915\u094b \u0939\u091f\u093e\u0928\u093e \u091a\u093e\u0939\u0924\u0947 \u0939\u0948\u0964\u0964");
        // Back presses and outside taps cannot dismiss the dialog, so it closes only through one
        // of its two buttons.
        builder.setCancelable(false);
        // "No" sits on the positive button, "Yes" (remove) on the negative one
        builder.setPositiveButton("No", new ClaimCancelListener(activity));
        builder.setNegativeButton("Yes", new ClaimItemRemoveListener(activity, position));
        builder.show();
    }
}
