package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;
import android.widget.TextView;

import com.teldelio.apmlvendor.sathi.R;

/**
 * Title-less update dialog. Only Cancel is wired here, so the caller must give the apply button
 * its own listener.
 */
public class UpdateDialog extends Dialog {

	public TextView titleView, applyButton, cancelButton;
	// the second line under the title
	public TextView detailText;

	// Class constructor
	public UpdateDialog(Activity context) {
		super(context);

		// Line below is used to hide the default title area at the top. Has to
		// be called before setContentView().
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// Bind current context View
		setContentView(R.layout.dialog_update);

		// Bind all views that are used while working with buttons
		applyButton = findViewById(R.id.btn_Apply);
		cancelButton = findViewById(R.id.btn_cancel);
		titleView = findViewById(R.id.popup_txt_title);
		detailText = findViewById(R.id.popup_txt_title1);

		// Set onclick Listener for Cancel Button i.e. btn_cancel to dismiss the dialog
		cancelButton.setOnClickListener(new UpdateDismissListener(this));

	}
}
