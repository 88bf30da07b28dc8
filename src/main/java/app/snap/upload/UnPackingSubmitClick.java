/*
 * Click handler that records pending image type 10 on the unpacking activity, then calls
 * ACT_UnPacking.dispatchTakePicture.
 */
package app.snap.upload;

import android.view.View;

import com.teldelio.apmlvendor.sathi.Activity.SnapActivity.ACT_UnPacking;

public class UnPackingSubmitClick implements View.OnClickListener {
    public final ACT_UnPacking activity;

    public UnPackingSubmitClick(ACT_UnPacking activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Assigned before dispatching, so the capture starts with 10 already stored.
        activity.pendingImageType = 10;
        ACT_UnPacking.dispatchTakePicture(activity);
    }
}
