/*
 * Click listener that holds an EnquiryDialog and passes 1 to selectMovementType on every click,
 * whichever view was clicked.
 */
package app.dialog;

import android.view.View;

/**
 * Attached to the first select icon. Picks option 1, stored as 1.
 */
public class HouseholdIconListener implements View.OnClickListener {

	public final EnquiryDialog dialog;

	public HouseholdIconListener(EnquiryDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.selectMovementType(1);
	}
}
