/*
 * Validates both date fields of the BRStatus screen, then stores the dates on the screen, hides
 * the filter panel and reloads the leads for that range.
 */
package app.fod.listeners;

import android.view.View;

import com.teldelio.apmlvendor.sathi.Activity.FODActivity.BRStatus;

public class BRStatusSearchClick implements View.OnClickListener {

    public final BRStatus status;
    public BRStatusSearchClick(BRStatus aStatus) {
        status=aStatus;
    }

    @Override
    public void onClick(View view) {
        String startDate = status.fromDateText.getText().toString().trim();
        String endDate = status.toDateText.getText().toString().trim();
        // Only the first empty field gets an error mark, from-date before to-date; text is trimmed
        // first, so a field of spaces counts as empty.
        if (startDate.equalsIgnoreCase("")) {
            status.fromDateText.setError("Requried");
        } else if (endDate.equalsIgnoreCase("")) {
            status.toDateText.setError("Requried");
        } else {
            status.toDate = endDate;
            status.fromDate = startDate;
            status.filterLayout.setVisibility(View.GONE);
            status.loadLeads(true);
        }
    }

}
