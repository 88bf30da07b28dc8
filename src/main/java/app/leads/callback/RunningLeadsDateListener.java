/*
 * Date-set handler for the shared date picker on the running-leads screen. It formats the chosen
 * date with the injected SimpleDateFormat and writes it into the from or to text field, chosen by
 * selectedFilter. The from-date and to-date click listeners set that filter to 1 or 2 before they
 * show the picker.
 */
package app.leads.callback;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import com.teldelio.apmlvendor.sathi.Activity.NewLeads.Runningleads;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class RunningLeadsDateListener implements DatePickerDialog.OnDateSetListener {
    public final Runningleads runningLeads;
    public final SimpleDateFormat format;

    public RunningLeadsDateListener(Runningleads runningLeads, SimpleDateFormat format) {
        this.runningLeads = runningLeads;
        this.format = format;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        Calendar instance = Calendar.getInstance();
        // The month is zero-based on both sides, so March arrives as month 2. The time of day stays
        // at the current time.
        instance.set(year, month, dayOfMonth);
        // With any value other than 1 or 2, the picked date is dropped and both fields stay as
        // they were.
        int filter = runningLeads.selectedFilter;
        if (filter == 1) {
            runningLeads.fromDateText.setText(format.format(instance.getTime()));
        } else if (filter == 2) {
            runningLeads.toDateText.setText(format.format(instance.getTime()));
        }
    }
}
