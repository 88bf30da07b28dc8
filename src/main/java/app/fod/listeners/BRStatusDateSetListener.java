/*
 * Receives the date picked in the BRStatus date dialog and writes it, formatted with the given
 * pattern, into the from-date or the to-date field, depending on which field opened the dialog.
 */
package app.fod.listeners;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.teldelio.apmlvendor.sathi.Activity.FODActivity.BRStatus;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class BRStatusDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final SimpleDateFormat format;
    public final BRStatus status;

    public BRStatusDateSetListener(BRStatus aStatus, SimpleDateFormat aFormat) {
        status=aStatus;
        format=aFormat;
    }
    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, monthOfYear);
        cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        // selectedIndex is 1 after a from-date click and 2 after a to-date click; any other value
        // leaves both fields unchanged.
        if (status.selectedIndex == 1) {
            status.fromDateText.setText(format.format(cal.getTime()));
        } else if (status.selectedIndex == 2) {
            status.toDateText.setText(format.format(cal.getTime()));
        }

    }
}
