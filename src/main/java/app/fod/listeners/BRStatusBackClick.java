/*
 * Click listener for the BRStatus back control: it writes a log line and then hands the tap to the
 * screen's own back-press handling.
 */
package app.fod.listeners;

import android.util.Log;
import android.view.View;

import com.teldelio.apmlvendor.sathi.Activity.FODActivity.BRStatus;

public class BRStatusBackClick implements View.OnClickListener {

    public final BRStatus status;

    public BRStatusBackClick(BRStatus aStatus) {
        status=aStatus;
    }

    @Override
    public void onClick(View view) {
        Log.e("i m heree","io m heree in navigation " );
        status.onBackPressed();
    }
}
