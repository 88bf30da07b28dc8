/*
 * Runnable whose only work is ServiceLauncher.with(activity).start() for the stop-unloading
 * activity, so the launch can run as a task.
 */
package app.fod.listeners;

import app.util.ServiceLauncher;

import com.teldelio.apmlvendor.sathi.Activity.FODActivity.StopUnLoadingActivity;

public class StopUnLoadingRunnable implements Runnable {
    public final StopUnLoadingActivity activity;

    public StopUnLoadingRunnable(StopUnLoadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ServiceLauncher.with(activity).start();
    }
}
