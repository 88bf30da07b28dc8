package app.leads.callback;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import com.teldelio.apmlvendor.sathi.Activity.NewLeads.CompletedLeads;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Writes the date picked in the dialog into the field that selectedFilter names: 1 for the from
 * field, 2 for the to field. Any other value ignores the pick.
 */
public class CompletedLeadsDateListener implements DatePickerDialog.OnDateSetListener {
    public final CompletedLeads leads;
    public final SimpleDateFormat format;

    public CompletedLeadsDateListener(CompletedLeads leads, SimpleDateFormat format) {
        this.leads = leads;
        this.format = format;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        Calendar instance = Calendar.getInstance();
        // The month is zero-based on both sides, so March arrives as month = 2 and passes straight
        // through. The time of day stays at the current time.
        instance.set(year, month, dayOfMonth);
        int filter = leads.selectedFilter;
        if (filter == 1) {
            leads.fromDateView.setText(format.format(instance.getTime()));
        } else if (filter == 2) {
            leads.toDateView.setText(format.format(instance.getTime()));
        }
    }
}
