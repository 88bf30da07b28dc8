/*
 * Runnable that clears Glide's disk cache for the stop-unpacking activity; Glide requires that
 * call off the main thread, so this task has to run on a background thread.
 */
package app.fod.listeners;

import com.teldelio.apmlvendor.sathi.Activity.FODActivity.StopUnPackingActivity;

public class StopUnPackingRefreshTask implements Runnable {
    public final StopUnPackingActivity activity;

    public StopUnPackingRefreshTask(StopUnPackingActivity aActivity) {
        activity=aActivity;
    }

    @Override
    public void run() {
        com.bumptech.glide.Glide.get(activity).clearDiskCache();
    }
}
