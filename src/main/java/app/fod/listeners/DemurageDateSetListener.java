/*
 * Writes the date chosen in a DatePickerDialog into the given EditText, formatted with the
 * SimpleDateFormat supplied by the caller.
 */
package app.fod.listeners;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.EditText;

import com.teldelio.apmlvendor.sathi.Activity.FODActivity.DemurageActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DemurageDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final EditText dateField;
    public final SimpleDateFormat dateFormat;

    public DemurageDateSetListener(DemurageActivity activity, EditText text, SimpleDateFormat sdf) {
        dateField = text;
        dateFormat = sdf;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        Calendar dateValue = Calendar.getInstance();
        // The picker's month is zero-based like Calendar's, so it passes straight through. The
        // time of day left over from getInstance does not appear in a date-only pattern.
        dateValue.set(year, month, day);
        dateField.setText(dateFormat.format(dateValue.getTime()));
    }
}
