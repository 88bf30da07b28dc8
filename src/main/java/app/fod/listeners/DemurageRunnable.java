/*
 * Runnable whose only work is ServiceLauncher.with(activity).start() for the demurage activity, so
 * that launch can be scheduled as a task.
 */
package app.fod.listeners;

import app.util.ServiceLauncher;

import com.teldelio.apmlvendor.sathi.Activity.FODActivity.DemurageActivity;

public class DemurageRunnable implements Runnable {
    public final DemurageActivity activity;

    public DemurageRunnable(DemurageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ServiceLauncher.with(activity).start();
    }
}
