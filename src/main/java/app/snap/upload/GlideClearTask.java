/*
 * Wraps Glide's disk-cache wipe for the unpacking activity in a Runnable so it can be run on a
 * background thread.
 */
package app.snap.upload;

import com.teldelio.apmlvendor.sathi.Activity.SnapActivity.ACT_UnPacking;
import com.bumptech.glide.Glide;

public class GlideClearTask implements Runnable {
    public final ACT_UnPacking activity;

    public GlideClearTask(ACT_UnPacking activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Glide rejects clearDiskCache when it is called on the main thread.
        Glide.get(activity).clearDiskCache();
    }
}
