/*
 * Tests the running-leads screen: the default load of the last seven days, a custom range whose
 * dates are sent as "dd MMMM yyyy", the Today filter, a pull-down reload, a range the server
 * refuses, the per-row buttons that move a lead to its next task, and an issue slip PDF that is
 * saved and then handed to a viewer. The tests read the screen's noDataLayout, refreshLayout and
 * pdfFileName fields directly, and they change the server's leads_running table to shape what is
 * listed.
 */
package com.teldelio.apmlvendor.sathi.Activity.NewLeads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.JsonObject;

import com.teldelio.apmlvendor.sathi.Activity.SnapActivity.StartpackingActivity;
import com.teldelio.apmlvendor.sathi.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;

public class RunningLeadsTest extends LeadsTestBase {

    private Runningleads open(int[] from, int[] to) {
        Runningleads running = Robolectric.buildActivity(Runningleads.class).setup().get();
        // Waits for the default load to finish before applying the range. Otherwise a later row
        // count could come from the first request instead of the range.
        waitFor(() -> running.noDataLayout.getVisibility() == View.VISIBLE); // no seed lead of the last 7 days
        applyRange(running, from, to);
        return running;
    }

    private static void click(Runningleads running, String docket, int button) {
        // The docket's row must be on screen, or row() returns null and this call throws.
        row(running, R.id.txt_cfr_id, docket).findViewById(button).performClick();
    }

    private static void waitForButton(Runningleads running, String docket, int button, String text) {
        // The button's label changes only after the server answers, so it is polled.
        waitFor(() -> text.equals(text(row(running, R.id.txt_cfr_id, docket), button)));
    }

    @Test
    public void listsTheLeadsOfTheRangeThenNoneForToday() {
        // Months count from 0, so this is 1–5 March 2024, sent as "01 March 2024" and "05 March
        // 2024".
        Runningleads running = open(new int[] {2024, 2, 1}, new int[] {2024, 2, 5});
        waitFor(() -> list(running).getChildCount() == 4);
        assertTrue(server.log.stream().anyMatch(l -> l.contains("\"FromDate\":\"01 March 2024\",\"ToDate\":\"05 March 2024\"")));
        assertEquals(View.GONE, running.noDataLayout.getVisibility());
        shadowOf(running).clickMenuItem(R.id.menu_filter_today);
        // The seed has no lead for today, so Today empties the list and shows the no-data layout
        // again.
        waitFor(() -> list(running).getChildCount() == 0 && running.noDataLayout.getVisibility() == View.VISIBLE);
    }

    /** A running lead like DK601, assigned the given number of days ago. */
    private static void assignedDaysAgo(int days, String supervisorId) {
        // Copies seed lead DK601 so the seed row itself is left unchanged. The copy gets a new
        // supervisor id and docket, e.g. "611" gives "DK611".
        JsonObject lead = server.row("leads_running", "DOCKNO", "DK601").deepCopy();
        lead.addProperty("SupervisorID", supervisorId);
        lead.addProperty("DOCKNO", "DK" + supervisorId);
        // The date goes in as "dd MMM yyyy" in English under the key AssginedDate, e.g. "05 Mar
        // 2024". days * 86_400_000L is computed in long arithmetic, so large day counts do not
        // overflow.
        lead.addProperty("AssginedDate", new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH)
                .format(new Date(System.currentTimeMillis() - days * 86_400_000L)));
        server.table("leads_running").add(lead);
    }

    @Test
    public void theLastSevenDaysAreListedAndAPullDownReloads() {
        // The lead from 6 days ago falls inside the seven-day window and the one from 9 days ago
        // does not, so only DK611 is listed at first.
        assignedDaysAgo(6, "611");
        assignedDaysAgo(9, "612");
        Runningleads running = Robolectric.buildActivity(Runningleads.class).setup().get();
        waitFor(() -> list(running).getChildCount() == 1);
        assertTrue(row(running, R.id.txt_cfr_id, "DK611") != null);
        // Added after the first load, so it can appear only once the list reloads.
        assignedDaysAgo(0, "613");
        // a finger drags the list down from its top
        float distance = 200 * running.getResources().getDisplayMetrics().density;
        long now = SystemClock.uptimeMillis();
        // All three events share one down time, so they form a single gesture that starts at the
        // very top of the list (y = 1).
        running.refreshLayout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 1, 0));
        running.refreshLayout.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 10, 1 + distance, 0));
        running.refreshLayout.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 10, 1 + distance, 0));
        // Two rows are DK611 and the new DK613. DK612 stays outside the seven days.
        waitFor(() -> list(running).getChildCount() == 2);
        assertTrue(row(running, R.id.txt_cfr_id, "DK613") != null);
    }

    @Test
    public void aRefusedRangeClearsTheListWithTheServersMessage() {
        Runningleads running = open(new int[] {2024, 2, 1}, new int[] {2024, 2, 5});
        waitFor(() -> list(running).getChildCount() == 4);
        // The from date now falls after the to date, and the server refuses the request with a
        // message.
        applyRange(running, new int[] {2024, 2, 5}, new int[] {2024, 2, 1});
        waitFor(() -> list(running).getChildCount() == 0);
        assertEquals("FromDate is after ToDate", ShadowToast.getTextOfLatestToast());
        // The same message appears both as a toast and in a dialog.
        assertTrue(dialogShows("FromDate is after ToDate"));
    }

    @Test
    public void eachStartActionMovesItsRowOn() {
        // 1 February to 5 March 2024 covers five seed leads.
        Runningleads running = open(new int[] {2024, 1, 1}, new int[] {2024, 2, 5});
        waitFor(() -> list(running).getChildCount() == 5);
        // Each tap sends the lead on to its next task. The label is awaited because it updates
        // only after the server answers.
        click(running, "DK601", R.id.btn_packing);
        waitForButton(running, "DK601", R.id.btn_packing, "During Packing");
        click(running, "DK602", R.id.btn_loading);
        waitForButton(running, "DK602", R.id.btn_loading, "During Loading");
        click(running, "DK604", R.id.btn_unloading);
        waitForButton(running, "DK604", R.id.btn_unloading, "Stop unLoading");
        click(running, "DK605", R.id.btn_unpacking);
        waitForButton(running, "DK605", R.id.btn_unpacking, "Stop UnPacking");
        click(running, "DK603", R.id.btn_freight);
        // The freight button on DK603 changes the label of its unloading button, not its own.
        waitForButton(running, "DK603", R.id.btn_unloading, "Start UnLoading");
        // The server now holds "Stop Packing" for supervisor 601 while the button reads "During
        // Packing", so the label and the stored task differ.
        assertEquals("Stop Packing", server.row("leads_running", "SupervisorID", "601").get("CurrentTask").getAsString());

        // during packing, the button opens the packing photos at their first stage
        click(running, "DK601", R.id.btn_packing);
        Intent intent = started(running);
        assertEquals(StartpackingActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("601", intent.getStringExtra("supervisorId"));
        // The default is true, so this check also fails if the extra is missing.
        assertFalse(intent.getBooleanExtra("packing_status", true));
    }

    @Test
    public void issueSlipPdfIsSavedAndOpened() throws Exception {
        // A single day, 5 March 2024, which holds DK601.
        Runningleads running = open(new int[] {2024, 2, 5}, new int[] {2024, 2, 5});
        waitFor(() -> row(running, R.id.txt_cfr_id, "DK601") != null);
        assertEquals(View.VISIBLE, row(running, R.id.txt_cfr_id, "DK601").findViewById(R.id.lnt_view_issue_slip).getVisibility());
        // While an endpoint name is in server.failing, the server answers that request with HTTP
        // 500, as the awaited toast shows.
        server.failing.add("getdocumentviewbydocumentno");
        click(running, "DK601", R.id.btn_issuSlip);
        waitFor(() -> "Server error 500".equals(ShadowToast.getTextOfLatestToast()));
        server.failing.clear();
        click(running, "DK601", R.id.btn_issuSlip);
        // pdfFileName stays empty until the download has been saved.
        waitFor(() -> !running.pdfFileName.isEmpty());
        File pdf = new File(running.getExternalFilesDir(null), running.pdfFileName);
        // ISO-8859-1 maps every byte to one char, so the binary file's header can be compared as
        // text.
        assertTrue(new String(Files.readAllBytes(pdf.toPath()), "ISO-8859-1").startsWith("%PDF"));
        // Moves the main looper's clock on by a second, so tasks posted with a delay of up to a
        // second run before the started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The started intent carries the VIEW intent in EXTRA_INTENT, as a chooser intent does.
        Intent view = started(running).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
    }
}
