package app.leads.callback;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import com.teldelio.apmlvendor.sathi.Activity.NewLeads.Runningleads;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Writes the picked date into the from field when selectedFilter is 1, or the to field when it is
 * 2. Other values ignore the pick.
 */
public class RunningLeadsDateListener implements DatePickerDialog.OnDateSetListener {
    public final Runningleads runningLeads;
    public final SimpleDateFormat format;

    public RunningLeadsDateListener(Runningleads runningLeads, SimpleDateFormat format) {
        this.runningLeads = runningLeads;
        this.format = format;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int i, int i2, int i3) {
        Calendar instance = Calendar.getInstance();
        // The month is zero-based on both sides, so March arrives as i2 = 2. The time of day stays
        // at the current time.
        instance.set(i, i2, i3);
        int i4 = runningLeads.selectedFilter;
        if (i4 == 1) {
            runningLeads.fromDateText.setText(format.format(instance.getTime()));
        } else if (i4 == 2) {
            runningLeads.toDateText.setText(format.format(instance.getTime()));
        }
    }
}
