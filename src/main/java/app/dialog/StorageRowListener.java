/*
 * Click listener that holds an EnquiryDialog and passes 4 to selectMovementType, the same value as
 * the fourth icon.
 */
package app.dialog;

import android.view.View;

/**
 * Attached to the fourth service layout. Picks option 4, hiding the destination.
 */
public class StorageRowListener implements View.OnClickListener {

	public final EnquiryDialog dialog;

	public StorageRowListener(EnquiryDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.selectMovementType(4);
	}
}
