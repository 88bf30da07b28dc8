/*
 * Clears Glide's disk cache for the claim screen's context when run; Glide requires this call off
 * the main thread, so run() belongs on a background thread.
 */
package app.fod.listeners;

import com.teldelio.apmlvendor.sathi.Activity.FODActivity.ClaimGenrationActivity;

public class ClaimActivityTask implements Runnable {

    public final ClaimGenrationActivity activity;

    public ClaimActivityTask(ClaimGenrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        com.bumptech.glide.Glide.get(activity).clearDiskCache();
    }
}
