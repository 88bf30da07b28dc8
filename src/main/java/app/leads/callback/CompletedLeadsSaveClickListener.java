/*
 * Validates the filter's two date fields on a save click; only when both are filled does it copy
 * them into the activity, hide the filter panel and reload the leads, otherwise it flags an empty
 * field with an error.
 */
package app.leads.callback;

import android.view.View;
import android.widget.TextView;

import com.teldelio.apmlvendor.sathi.Activity.NewLeads.CompletedLeads;

public class CompletedLeadsSaveClickListener implements View.OnClickListener {

    public final CompletedLeads activity;

    public CompletedLeadsSaveClickListener(CompletedLeads activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        TextView view;
        String fromDate = activity.fromDateView.getText().toString().trim();
        String toDate = activity.toDateView.getText().toString().trim();
        // The start date is checked first, so when both fields are empty only the start field gets
        // the error.
        if (fromDate.equalsIgnoreCase(""))
            view = activity.fromDateView;
        else if (toDate.equalsIgnoreCase(""))
            view = activity.toDateView;
        else {
            activity.toDate = toDate;
            activity.fromDate = fromDate;
            activity.filterLayout.setVisibility(View.GONE);
            activity.loadLeads(true);
            return;
        }
        view.setError("Requried");
    }
}
