/*
 * Apply handler for the running-leads date filter: it checks that both dates are filled, stores
 * them on the screen, hides the filter panel and reloads with loadLeads(true).
 */
package app.leads.callback;

import android.view.View;
import android.widget.TextView;

import com.teldelio.apmlvendor.sathi.Activity.NewLeads.Runningleads;

public class RunningLeadsSubmitListener implements View.OnClickListener {
    public final Runningleads runningLeads;

    public RunningLeadsSubmitListener(Runningleads runningLeads) {
        this.runningLeads = runningLeads;
    }

    @Override
    public void onClick(View view) {
        String trim = runningLeads.fromDateText.getText().toString().trim();
        String trim2 = runningLeads.toDateText.getText().toString().trim();
        // Only the first empty field gets an error, checked from before to; with both blank, the
        // to field is flagged on a later tap.
        TextView textView = null;
        if (trim.equalsIgnoreCase("")) {
            textView = runningLeads.fromDateText;
        } else if (trim2.equalsIgnoreCase("")) {
            textView = runningLeads.toDateText;
        }
        if (textView != null) {
            textView.setError("Requried");
            return;
        }
        // The dates are copied only after both checks pass, so a rejected submit keeps the
        // previous fromDate and toDate.
        runningLeads.toDate = trim2;
        runningLeads.fromDate = trim;
        runningLeads.filterLayout.setVisibility(View.GONE);
        runningLeads.loadLeads(true);
    }
}
