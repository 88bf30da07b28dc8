/*
 * A click listener that does nothing, and its constructor ignores the activity it receives.
 */
package app.snap.upload;

import android.view.View;

import com.teldelio.apmlvendor.sathi.Activity.SnapActivity.StopLoadingActivity;

public class StopLoadingNoOpListener implements View.OnClickListener {
    public StopLoadingNoOpListener(StopLoadingActivity activity) {

    }

    @Override
    public void onClick(View v) {

    }
}
