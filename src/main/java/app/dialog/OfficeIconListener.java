/*
 * Click listener that holds an EnquiryDialog and passes 2 to selectMovementType on every click,
 * whichever view was clicked.
 */
package app.dialog;

import android.view.View;

/**
 * Attached to the second select icon. Picks option 2, stored as 2.
 */
public class OfficeIconListener implements View.OnClickListener {

	public final EnquiryDialog dialog;

	public OfficeIconListener(EnquiryDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.selectMovementType(2);
	}
}
