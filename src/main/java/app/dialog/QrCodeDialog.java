package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;
import android.widget.TextView;

import com.teldelio.apmlvendor.sathi.R;

/**
 * Title-less dialog whose OK and Cancel buttons both just close it.
 */
public class QrCodeDialog extends Dialog {

	public TextView applyButton, cancelButton;

	// Class constructor
	public QrCodeDialog(Activity context) {
		super(context);

		// Line below is used to hide the default title area at the top.
		// Has to be called before setContentView().
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// Bind current context View
		setContentView(R.layout.dialog_qr_code);

		// Bind all views that are used while working with buttons
		applyButton = findViewById(R.id.btn_Apply);
		cancelButton = findViewById(R.id.btn_cancel);
		TextView titleView = findViewById(R.id.popup_txt_title);

		// Set onclick Listener for OK Button i.e. btn_apply to dismiss the dialog
		applyButton.setOnClickListener(new ApplyDismissListener(this));

		// Set onclick Listener for Cancel Button i.e. btn_cancel to dismiss the dialog
		cancelButton.setOnClickListener(new CancelDismissListener(this));

	}
}
