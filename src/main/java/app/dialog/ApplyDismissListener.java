/*
 * Click handler that closes the QrCodeDialog it was given, on any click of its view.
 */
package app.dialog;

import android.view.View;

public class ApplyDismissListener implements View.OnClickListener {

	public final QrCodeDialog dialog;

	public ApplyDismissListener(QrCodeDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {

		// Hide the dialog
		dialog.dismiss();
	}
}
