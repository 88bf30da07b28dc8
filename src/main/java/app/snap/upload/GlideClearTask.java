package app.snap.upload;

import com.teldelio.apmlvendor.sathi.Activity.SnapActivity.ACT_UnPacking;

/**
 * Wraps one call made with the activity as a Runnable.
 */
public class GlideClearTask implements Runnable {
    public final ACT_UnPacking activity;

    public GlideClearTask(ACT_UnPacking activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        b.b.a.b_2.c(activity).b();
    }
}
