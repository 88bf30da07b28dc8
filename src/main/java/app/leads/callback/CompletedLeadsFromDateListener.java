/*
 * Click listener that marks the from-date as the one being picked on CompletedLeads and opens the
 * activity's date picker.
 */
package app.leads.callback;

import android.view.View;

import com.teldelio.apmlvendor.sathi.Activity.NewLeads.CompletedLeads;

/**
 * Sets selectedFilter to 1 before the shared date picker opens. The to-date listener uses the
 * same picker with 2.
 */
public class CompletedLeadsFromDateListener implements View.OnClickListener {

    public final CompletedLeads activity;

    public CompletedLeadsFromDateListener(CompletedLeads activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Set before show(), so the flag is already 1 when the picker opens.
        activity.selectedFilter = 1;
        activity.datePickerDialog.show();
    }
}
