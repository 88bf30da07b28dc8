/*
 * Marks the to-date field as the target (selectedIndex 2) before showing the shared date dialog,
 * so the set listener writes the picked date there.
 */
package app.fod.listeners;

import android.view.View;

import com.teldelio.apmlvendor.sathi.Activity.FODActivity.BRStatus;

public class BRStatusToDateClick implements View.OnClickListener {

    public final BRStatus status;

    public BRStatusToDateClick(BRStatus aStatus) {
        status=aStatus;
    }
    @Override
    public void onClick(View view) {
        status.selectedIndex = 2;
        status.datePickerDialog.show();
    }
}
