/*
 * Small wrapper: with() binds an activity, and start() clears Glide's disk cache for that context;
 * it keeps no other state and can be started repeatedly.
 */
package app.util;

import android.app.Activity;

import com.bumptech.glide.Glide;

/**
 * Clears Glide's disk cache for an activity, as the other photo screens' runnables do. start() does
 * disk work, so it runs on the caller's worker thread.
 */
public class ServiceLauncher {
    private final Activity activity;

    private ServiceLauncher(Activity activity) {
        this.activity = activity;
    }

    public static ServiceLauncher with(Activity activity) {
        return new ServiceLauncher(activity);
    }

    public void start() {
        Glide.get(activity).clearDiskCache();
    }
}
