package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;
import android.widget.TextView;

import com.teldelio.apmlvendor.sathi.R;

/**
 * Title-less dialog with two buttons and three title lines. It sets no click listeners, so the
 * caller must wire both buttons.
 */
public class ConnectionDialog extends Dialog {

	public TextView titleView, applyButton, cancelButton,titleView1,titleView2;

	// Class constructor
	public ConnectionDialog(Activity context) {
		super(context);

		// Line below is used to hide the default title area at the top. Has to
		// be called before setContentView().
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// Bind current context View
		setContentView(R.layout.dialog_connection);

		// Bind all views that are used while working with buttons
		applyButton = findViewById(R.id.btn_Apply);
		cancelButton = findViewById(R.id.btn_cancel);

		titleView = findViewById(R.id.popup_txt_title);
		titleView1 = findViewById(R.id.popup_txt_title1);
		titleView2 = findViewById(R.id.popup_txt_title2);

	}

}
