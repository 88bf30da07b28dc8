package app.dialog;

import android.view.View;

/**
 * Attached to the fourth service layout. Picks option 4, hiding the destination.
 */
public class ServiceLayoutListener8 implements View.OnClickListener {

	public final EnquiryDialog dialog;

	public ServiceLayoutListener8(EnquiryDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.selectMovementType(4);
	}
}
