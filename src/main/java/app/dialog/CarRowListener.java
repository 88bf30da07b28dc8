/*
 * Row listener that passes 3 to selectMovementType, so a row click and an icon click give the same
 * choice.
 */
package app.dialog;

import android.view.View;

/**
 * Attached to the third service layout. Picks option 3, stored as 7.
 */
public class CarRowListener implements View.OnClickListener {

	public final EnquiryDialog dialog;

	public CarRowListener(EnquiryDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.selectMovementType(3);
	}
}
