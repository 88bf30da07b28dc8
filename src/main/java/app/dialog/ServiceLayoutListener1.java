package app.dialog;

import android.view.View;

/**
 * Attached to the first select icon. Picks option 1, stored as 1.
 */
public class ServiceLayoutListener1 implements View.OnClickListener {

	public final EnquiryDialog dialog;

	public ServiceLayoutListener1(EnquiryDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.selectMovementType(1);
	}
}
