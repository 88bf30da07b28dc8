/*
 * Click handler that logs the tap and forwards it to the receiving screen's onBackPressed, so the
 * view behaves exactly like the system back key on MaterialRecivingActivity.
 */
package app.ui.materialreceive;

import android.util.Log;
import android.view.View;

import com.teldelio.apmlvendor.sathi.Activity.MaterialRecieve.MaterialRecivingActivity;

public class ReceiveBackClickListener implements View.OnClickListener {

    public final MaterialRecivingActivity activity;
    /**
     * Initializes the listener with the associated activity.
     *
     * @param activity The associated activity.
     */
    public ReceiveBackClickListener(MaterialRecivingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Log.e("i m heree", "io m heree in navigation ");
        activity.onBackPressed();
    }
}
