/*
 * Marks the from-date field as the target (selectedIndex 1) and opens the shared date dialog,
 * whose set listener reads that index to place the date.
 */
package app.fod.listeners;

import android.view.View;

import com.teldelio.apmlvendor.sathi.Activity.FODActivity.BRStatus;

public class BRStatusFromDateClick implements View.OnClickListener {

    public final BRStatus status;

    public BRStatusFromDateClick(BRStatus aStatus) {
        status=aStatus;
    }
    @Override
    public void onClick(View view) {
        status.selectedIndex = 1;
        status.datePickerDialog.show();
    }
}
