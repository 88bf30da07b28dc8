/*
 * Click listener that holds an EnquiryDialog and passes 4 to selectMovementType on every click;
 * the clicked view is not used.
 */
package app.dialog;

import android.view.View;

/**
 * Attached to the fourth select icon. Picks option 4, hiding the destination.
 */
public class StorageIconListener implements View.OnClickListener {

	public final EnquiryDialog dialog;

	public StorageIconListener(EnquiryDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.selectMovementType(4);
	}
}
