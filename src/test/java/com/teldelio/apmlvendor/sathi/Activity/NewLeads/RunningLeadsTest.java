package com.teldelio.apmlvendor.sathi.Activity.NewLeads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.teldelio.apmlvendor.sathi.Activity.SnapActivity.StartpackingActivity;
import com.teldelio.apmlvendor.sathi.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

public class RunningLeadsTest extends LeadsTestBase {

    private Runningleads open(int[] from, int[] to) {
        Runningleads running = Robolectric.buildActivity(Runningleads.class).setup().get();
        waitFor(() -> running.noDataLayout.getVisibility() == View.VISIBLE); // no seed lead of the last 7 days
        applyRange(running, from, to);
        return running;
    }

    private static void click(Runningleads running, String docket, int button) {
        row(running, R.id.txt_cfr_id, docket).findViewById(button).performClick();
    }

    private static void waitForButton(Runningleads running, String docket, int button, String text) {
        waitFor(() -> text.equals(text(row(running, R.id.txt_cfr_id, docket), button)));
    }

    @Test
    public void listsTheLeadsOfTheRangeThenNoneForToday() {
        Runningleads running = open(new int[] {2024, 2, 1}, new int[] {2024, 2, 5});
        waitFor(() -> list(running).getChildCount() == 4);
        assertTrue(server.log.stream().anyMatch(l -> l.contains("\"FromDate\":\"01 March 2024\",\"ToDate\":\"05 March 2024\"")));
        assertEquals(View.GONE, running.noDataLayout.getVisibility());
        shadowOf(running).clickMenuItem(R.id.menu_filter_today);
        waitFor(() -> list(running).getChildCount() == 0 && running.noDataLayout.getVisibility() == View.VISIBLE);
    }

    @Test
    public void aRefusedRangeClearsTheListWithTheServersMessage() {
        Runningleads running = open(new int[] {2024, 2, 1}, new int[] {2024, 2, 5});
        waitFor(() -> list(running).getChildCount() == 4);
        applyRange(running, new int[] {2024, 2, 5}, new int[] {2024, 2, 1});
        waitFor(() -> list(running).getChildCount() == 0);
        assertEquals("FromDate is after ToDate", ShadowToast.getTextOfLatestToast());
        assertTrue(dialogShows("FromDate is after ToDate"));
    }

    @Test
    public void eachStartActionMovesItsRowOn() {
        Runningleads running = open(new int[] {2024, 1, 1}, new int[] {2024, 2, 5});
        waitFor(() -> list(running).getChildCount() == 5);
        click(running, "DK601", R.id.btn_packing);
        waitForButton(running, "DK601", R.id.btn_packing, "During Packing");
        click(running, "DK602", R.id.btn_loading);
        waitForButton(running, "DK602", R.id.btn_loading, "During Loading");
        click(running, "DK604", R.id.btn_unloading);
        waitForButton(running, "DK604", R.id.btn_unloading, "Stop unLoading");
        click(running, "DK605", R.id.btn_unpacking);
        waitForButton(running, "DK605", R.id.btn_unpacking, "Stop UnPacking");
        click(running, "DK603", R.id.btn_freight);
        waitForButton(running, "DK603", R.id.btn_unloading, "Start UnLoading");
        assertEquals("Stop Packing", server.row("leads_running", "SupervisorID", "601").get("CurrentTask").getAsString());

        // during packing, the button opens the packing photos at their first stage
        click(running, "DK601", R.id.btn_packing);
        Intent intent = started(running);
        assertEquals(StartpackingActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("601", intent.getStringExtra("supervisorId"));
        assertFalse(intent.getBooleanExtra("packing_status", true));
    }

    @Test
    public void issueSlipPdfIsSavedAndOpened() throws Exception {
        Runningleads running = open(new int[] {2024, 2, 5}, new int[] {2024, 2, 5});
        waitFor(() -> row(running, R.id.txt_cfr_id, "DK601") != null);
        assertEquals(View.VISIBLE, row(running, R.id.txt_cfr_id, "DK601").findViewById(R.id.lnt_view_issue_slip).getVisibility());
        click(running, "DK601", R.id.btn_issuSlip);
        waitFor(() -> !running.pdfFileName.isEmpty());
        File pdf = new File(running.getExternalFilesDir(null), running.pdfFileName);
        assertTrue(new String(Files.readAllBytes(pdf.toPath()), "ISO-8859-1").startsWith("%PDF"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent view = started(running).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
    }
}
