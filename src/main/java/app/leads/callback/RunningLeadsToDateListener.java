/*
 * Click handler for the to-date field: it sets selectedFilter to 2 before showing the shared date
 * picker, so RunningLeadsDateListener writes the picked date into toDateText.
 */
package app.leads.callback;

import android.view.View;

import com.teldelio.apmlvendor.sathi.Activity.NewLeads.Runningleads;

public class RunningLeadsToDateListener implements View.OnClickListener {
    public final Runningleads runningLeads;

    public RunningLeadsToDateListener(Runningleads runningLeads) {
        this.runningLeads = runningLeads;
    }

    @Override
    public void onClick(View view) {
        runningLeads.selectedFilter = 2;
        runningLeads.datePickerDialog.show();
    }
}
