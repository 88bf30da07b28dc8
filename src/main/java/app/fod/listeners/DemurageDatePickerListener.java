/*
 * Opens a date picker for the cheque date on the demurage screen, preset to today's date. The
 * picked date goes to DemurageDateSetListener, which writes it into chequeDateField using the
 * pattern built here.
 */
package app.fod.listeners;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.EditText;

import com.teldelio.apmlvendor.sathi.Activity.FODActivity.DemurageActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DemurageDatePickerListener implements View.OnClickListener {
    public final DemurageActivity activity;

    public DemurageDatePickerListener(DemurageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        EditText dateField = activity.chequeDateField;
        // The pattern uses spaces between its parts. For example, day 5 of the third month becomes
        // "05 03" followed by the four-digit year.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd MM yyyy", Locale.getDefault());
        // Calendar.MONTH is zero-based, the same as DatePickerDialog expects, so it is passed on
        // unchanged.
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(activity,
                new DemurageDateSetListener(activity, dateField, dateFormat),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        // Past dates cannot be picked
        dialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000L);
        dialog.show();
    }
}
