/*
 * Tags the capture as step 3 by setting the activity's captureType before calling openCamera, so
 * the value is already in place when the camera flow starts.
 */
package app.snap.upload;

import android.view.View;

import com.teldelio.apmlvendor.sathi.Activity.SnapActivity.StartpackingActivity;

public class StartpackingStep3Listener implements View.OnClickListener {

    public final StartpackingActivity activity;

    public StartpackingStep3Listener(StartpackingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.captureType = 3;
        StartpackingActivity.openCamera(activity);
    }
}
