/*
 * Click handler that logs a fixed debug message and then calls the completed-leads screen's
 * onBackPressed, so the clicked view behaves like the system back button.
 */
package app.leads.callback;

import android.util.Log;
import android.view.View;

import com.teldelio.apmlvendor.sathi.Activity.NewLeads.CompletedLeads;

public class CompletedLeadsBackListener implements View.OnClickListener {
    public final CompletedLeads leads;

    public CompletedLeadsBackListener(CompletedLeads leads) {
        this.leads = leads;
    }

    @Override
    public void onClick(View view) {
        Log.e("i m heree", "io m heree in navigation ");
        leads.onBackPressed();
    }
}
