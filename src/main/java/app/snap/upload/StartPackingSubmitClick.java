/*
 * Click handler that stores capture type 8 on the packing activity, then opens the camera through
 * StartpackingActivity.openCamera.
 */
package app.snap.upload;

import android.view.View;

import com.teldelio.apmlvendor.sathi.Activity.SnapActivity.StartpackingActivity;

public class StartPackingSubmitClick implements View.OnClickListener {
    public final StartpackingActivity activity;

    public StartPackingSubmitClick(StartpackingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Written before openCamera, so the field already holds 8 when the camera flow starts.
        activity.captureType = 8;
        StartpackingActivity.openCamera(activity);
    }
}
