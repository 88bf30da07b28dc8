/*
 * Click handler that logs the tap and passes it to MaterialRecivingActivity_full's onBackPressed,
 * so tapping the view acts as the back key on that full receiving screen.
 */
package app.ui.materialreceive;

import android.util.Log;
import android.view.View;

import com.teldelio.apmlvendor.sathi.Activity.MaterialRecieve.MaterialRecivingActivity_full;

public class ReceiveFullBackClickListener implements View.OnClickListener {

    public final MaterialRecivingActivity_full activity;
    /**
     * Initializes the listener with the associated activity.
     *
     * @param activity The associated activity.
     */
    public ReceiveFullBackClickListener (MaterialRecivingActivity_full activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        Log.e("i m heree", "io m heree in navigation ");

        activity.onBackPressed();
    }
}
