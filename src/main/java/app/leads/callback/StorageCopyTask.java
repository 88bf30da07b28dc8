/*
 * Runnable that logs a storage path and then opens the file at that path through
 * FileStorageHelper.openFile, with the running-leads screen as context. Any exception is caught
 * and logged at debug level, so a failed open shows the user no error.
 */
package app.leads.callback;

import android.util.Log;

import com.teldelio.apmlvendor.sathi.Activity.NewLeads.Runningleads;

import java.io.File;

import app.util.AppUtils;
import app.storage.FileStorageHelper;

public class StorageCopyTask implements Runnable {
    public final Runningleads runningLeads;
    public final String path;

    public StorageCopyTask(Runningleads runningLeads, String path) {
        this.runningLeads = runningLeads;
        this.path = path;
    }

    @Override
    public void run() {
        Log.e("dest", AppUtils.startBuilder("Path of Storage : ").append(path).toString());
        try {
            FileStorageHelper.openFile(runningLeads, new File(path));
        } catch (Exception e) {
            Log.d("TAG", "run: ERror==> " + e);
        }
    }
}
