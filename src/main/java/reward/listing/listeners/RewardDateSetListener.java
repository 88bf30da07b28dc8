/*
 * Writes a date chosen in the reward listing's shared date picker into the from-date or to-date
 * field, depending on which field opened the picker.
 */
package reward.listing.listeners;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.teldelio.apmlvendor.sathi.Activity.RewardMaster.RewardListing;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class RewardDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final RewardListing listing;
    public final SimpleDateFormat  dateFormat;

    public RewardDateSetListener(RewardListing listing, SimpleDateFormat dateFormat) {
        this.listing = listing;
        this.dateFormat = dateFormat;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        Calendar newDate = Calendar.getInstance();
        // DatePicker months are 0-based like Calendar's, so they pass through unchanged. Only the
        // date changes; the time of day stays at the current time.
        newDate.set(year, month, dayOfMonth);
        // selectedFilter is 1 after RewardStartDateListener and 2 after RewardEndDateListener; any
        // other value discards the chosen date.
        switch (listing.selectedFilter) {
            case 1:
                listing.fromDateText.setText(dateFormat.format(newDate.getTime()));
                return;
            case 2:
                listing.toDateText.setText(dateFormat.format(newDate.getTime()));
                return;
            default:
                return;
        }
    }
}
