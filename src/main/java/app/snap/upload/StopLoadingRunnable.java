/*
 * Clears Glide's disk cache for the stop-loading screen as a Runnable, since Glide only allows
 * clearDiskCache off the main thread.
 */
package app.snap.upload;

import com.teldelio.apmlvendor.sathi.Activity.SnapActivity.StopLoadingActivity;
import com.bumptech.glide.Glide;

public class StopLoadingRunnable implements Runnable {
    public final StopLoadingActivity activity;

    public StopLoadingRunnable(StopLoadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Glide.get(activity).clearDiskCache();
    }
}
