/*
 * Tags the capture as step 4 by setting the activity's captureType before calling openCamera, so
 * the value is already in place when the camera flow starts.
 */
package app.snap.upload;

import android.view.View;

import com.teldelio.apmlvendor.sathi.Activity.SnapActivity.StartpackingActivity;

public class StartpackingStep4Listener implements View.OnClickListener {

    public final StartpackingActivity activity;

    public StartpackingStep4Listener(StartpackingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.captureType = 4;
        StartpackingActivity.openCamera(activity);
    }
}
