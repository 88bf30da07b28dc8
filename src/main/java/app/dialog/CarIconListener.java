/*
 * Click listener that holds an EnquiryDialog and passes 3 to selectMovementType on every click,
 * whichever view was clicked.
 */
package app.dialog;

import android.view.View;

/**
 * Attached to the third select icon. Picks option 3, stored as 7.
 */
public class CarIconListener implements View.OnClickListener {

	public final EnquiryDialog dialog;

	public CarIconListener(EnquiryDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.selectMovementType(3);
	}
}
