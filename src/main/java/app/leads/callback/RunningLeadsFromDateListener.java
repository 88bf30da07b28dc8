/*
 * Click handler for the from-date field: it sets selectedFilter to 1 before showing the shared
 * date picker, so RunningLeadsDateListener writes the picked date into fromDateText.
 */
package app.leads.callback;

import android.view.View;

import com.teldelio.apmlvendor.sathi.Activity.NewLeads.Runningleads;

public class RunningLeadsFromDateListener implements View.OnClickListener {
    public final Runningleads runningLeads;

    public RunningLeadsFromDateListener(Runningleads runningLeads) {
        this.runningLeads = runningLeads;
    }

    @Override
    public void onClick(View view) {
        runningLeads.selectedFilter = 1;
        runningLeads.datePickerDialog.show();
    }

}
