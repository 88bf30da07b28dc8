/*
 * Click handler that closes its QrCodeDialog on any click of the view it is set on.
 */
package app.dialog;

import android.view.View;

public class CancelDismissListener implements View.OnClickListener {

	public final QrCodeDialog dialog;

	public CancelDismissListener(QrCodeDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {

		// Hide the dialog
		dialog.dismiss();
	}
}
