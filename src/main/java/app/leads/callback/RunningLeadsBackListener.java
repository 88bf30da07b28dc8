/*
 * Click handler that logs a fixed debug message and then calls the running-leads screen's
 * onBackPressed, so the clicked view behaves like the system back button.
 */
package app.leads.callback;

import android.util.Log;
import android.view.View;

import com.teldelio.apmlvendor.sathi.Activity.NewLeads.Runningleads;

public class RunningLeadsBackListener implements View.OnClickListener {
    public final Runningleads runningLeads;

    public RunningLeadsBackListener(Runningleads runningLeads) {
        this.runningLeads = runningLeads;
    }

    @Override
    public void onClick(View view) {
        Log.e("i m heree", "io m heree in navigation ");
        runningLeads.onBackPressed();
    }
}
