/*
 * Records pending image type 6 on the activity before calling dispatchTakePicture, so the type is
 * already set when the capture starts.
 */
package app.snap.upload;

import android.view.View;

import com.teldelio.apmlvendor.sathi.Activity.SnapActivity.ACT_UnLoadingComplition;

public class UnloadingStep6Listener implements View.OnClickListener {
    public final ACT_UnLoadingComplition activity;

    public UnloadingStep6Listener(ACT_UnLoadingComplition activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.pendingImageType = 6;
        ACT_UnLoadingComplition.dispatchTakePicture(activity);
    }
}
