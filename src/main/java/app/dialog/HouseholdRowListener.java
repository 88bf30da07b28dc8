/*
 * Click listener that holds an EnquiryDialog and passes 1 to selectMovementType, so the row and
 * its icon lead to the same choice.
 */
package app.dialog;

import android.view.View;

/**
 * Attached to the first service layout. Does the same as the first icon.
 */
public class HouseholdRowListener implements View.OnClickListener {

	public final EnquiryDialog dialog;

	public HouseholdRowListener(EnquiryDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.selectMovementType(1);
	}
}
