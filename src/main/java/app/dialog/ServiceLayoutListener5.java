package app.dialog;

import android.view.View;

/**
 * Attached to the first service layout. Does the same as the first icon.
 */
public class ServiceLayoutListener5 implements View.OnClickListener {

	public final EnquiryDialog dialog;

	public ServiceLayoutListener5(EnquiryDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.selectMovementType(1);
	}
}
