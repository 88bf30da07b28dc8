/*
 * Click handler that closes the UpdateDialog it holds, set on that dialog's cancel button.
 */
package app.dialog;

import android.view.View;

public class UpdateDismissListener implements View.OnClickListener {

	public final UpdateDialog dialog;

	public UpdateDismissListener(UpdateDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {

		// Hide the dialog
		dialog.dismiss();
	}
}
