/*
 * Clears Glide's disk cache for the loading-completion screen, wrapped as a Runnable because Glide
 * only allows clearDiskCache off the main thread.
 */
package app.snap.upload;

import com.teldelio.apmlvendor.sathi.Activity.SnapActivity.ACT_LoadingComplition;
import com.bumptech.glide.Glide;

public class LoadingCompletionRunnable implements Runnable {

    public final ACT_LoadingComplition activity;

    public LoadingCompletionRunnable(ACT_LoadingComplition activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Glide.get(activity).clearDiskCache();
    }
}
