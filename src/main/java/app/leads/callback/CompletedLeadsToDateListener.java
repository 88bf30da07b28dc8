/*
 * Click listener for the to-date on CompletedLeads: it sets which date is being picked and opens
 * the shared picker.
 */
package app.leads.callback;

import android.view.View;

import com.teldelio.apmlvendor.sathi.Activity.NewLeads.CompletedLeads;

/**
 * Sets selectedFilter to 2 before the shared date picker opens. The from-date listener uses the
 * same picker with 1.
 */
public class CompletedLeadsToDateListener implements View.OnClickListener {

    public final CompletedLeads activity;

    public CompletedLeadsToDateListener(CompletedLeads activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Written before show(), so the last tapped field decides the flag's value when the picker
        // opens.
        activity.selectedFilter = 2;
        activity.datePickerDialog.show();
    }
}
