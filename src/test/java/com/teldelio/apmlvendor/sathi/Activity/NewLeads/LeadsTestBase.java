/*
 * Helpers shared by the leads-screen tests. Each test runs logged in as vendor V101. The helpers
 * find list rows by the text of one of their views, drive the custom date-range filter through its
 * two date pickers, and wait for a started activity or a dialog text. Row lookups scan only the
 * views currently attached to the list with id rcv_expensive.
 */
package com.teldelio.apmlvendor.sathi.Activity.NewLeads;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.search.AppUtils;

import com.teldelio.apmlvendor.sathi.AppTestBase;
import com.teldelio.apmlvendor.sathi.R;

import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

/** The leads screens' tests: logged in as the seed's vendor V101; finds rows, picks date ranges. */
public abstract class LeadsTestBase extends AppTestBase {

    @Before
    public void logIn() {
        // JUnit runs the superclass's @Before first, so this id is set after AppTestBase has
        // dropped the previous test's preferences.
        AppUtils.setUserId("V101");
    }

    protected static ViewGroup list(Activity activity) {
        return activity.findViewById(R.id.rcv_expensive);
    }

    /** The list row whose text view `id` shows `text`, or null. */
    protected static View row(Activity activity, int id, String text) {
        // Scans the children in order and returns the first match. Every child must contain view
        // `id`, or getText is called on null.
        ViewGroup list = list(activity);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView view = list.getChildAt(i).findViewById(id);
            // contentEquals compares the CharSequence as shown, without building a String first.
            if (text.contentEquals(view.getText())) return list.getChildAt(i);
        }
        return null;
    }

    protected static String text(View row, int id) {
        // The row must hold a TextView with this id, or the call or the cast fails.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Picks from and to (year, month 0-11, day each) in the custom filter's pickers and applies it. */
    protected static void applyRange(Activity activity, int[] from, int[] to) {
        // The custom filter's layout must be opened from the options menu before its date fields
        // can be clicked.
        shadowOf(activity).clickMenuItem(R.id.menu_filter_custom);
        // The from date is set before the to date. Apply is clicked only after both pickers have
        // closed.
        pick(activity, R.id.linearfrom_date, from);
        pick(activity, R.id.linearto_date, to);
        activity.findViewById(R.id.buttonApply_filter).performClick();
    }

    private static void pick(Activity activity, int layout, int[] date) {
        activity.findViewById(layout).performClick();
        // The latest dialog is the picker the click just opened. The cast fails if some other
        // dialog came last.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months count from 0, so {2024, 2, 1} is 1 March 2024, which the server log shows as "01
        // March 2024".
        picker.updateDate(date[0], date[1], date[2]);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the date-set callback run, so the picked date is in place before the next picker
        // opens or Apply is pressed.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The intent of the activity started next, once it has been started. */
    protected static Intent started(Activity activity) {
        // Only peeks, so the intent stays queued for next(). The wait covers starts that follow a
        // network answer.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).peekNextStartedActivity();
    }

    /** True when the latest dialog is showing a text view with this text. */
    protected static boolean dialogShows(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Searches the whole view tree of the dialog's window, so the text can sit in any nested
        // TextView.
        return dialog != null && dialog.isShowing() && holds(dialog.getWindow().getDecorView(), text);
    }

    private static boolean holds(View view, String text) {
        // Depth-first: a view matches itself first, then each child in order, and the search stops
        // at the first hit.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (holds(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
