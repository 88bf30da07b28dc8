/*
 * Asks the user to confirm before a claim is submitted. A click builds an alert dialog on the
 * activity's context field, which is not the activity itself. The dialog cannot be cancelled, so
 * the user must choose NO, handled by ClaimDialogCancelListener, or yes, handled by
 * ClaimSubmitDialogListener.
 */
package app.fod.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.teldelio.apmlvendor.sathi.Activity.FODActivity.ClaimGenrationActivity;

public class ClaimConfirmClickListener implements View.OnClickListener {
    public final ClaimGenrationActivity activity;

    public ClaimConfirmClickListener(ClaimGenrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity.context);
        builder.setTitle("Confirmation").setCancelable(false)
                .setMessage("Make sure all article in Claim is Added " +
                        "\n \u0915\u094d\u0932\u0947\u092e \u0915\u0947  \u0932\u093f\u090f \u0938\u093e\u0930\u0947 \u0906\u0930\u094d\u091f\u093f\u0915\u0932 add  \u0915\u0930 \u0926\u093f\u090f \u0939\u0948 ?")
                .setNegativeButton("NO", new ClaimDialogCancelListener(activity))
                .setPositiveButton("yes", new ClaimSubmitDialogListener(activity)).show();
    }
}
