/*
 * Click listener that holds an EnquiryDialog and passes 2 to selectMovementType, so the row and
 * its icon lead to the same choice.
 */
package app.dialog;

import android.view.View;

/**
 * Attached to the second service layout. Does the same as the second icon.
 */
public class OfficeRowListener implements View.OnClickListener {

	public final EnquiryDialog dialog;

	public OfficeRowListener(EnquiryDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.selectMovementType(2);
	}
}
