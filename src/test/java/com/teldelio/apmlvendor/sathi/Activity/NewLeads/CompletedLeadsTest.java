/*
 * Tests the completed leads screen. It opens empty, and a date range applied through the base
 * class loads two leads, DK701 and DK702. Each row's buttons raise a payment or open print PDFs
 * named after the lead's numbers. Rows are found by their CFR id text, not by position.
 */
package com.teldelio.apmlvendor.sathi.Activity.NewLeads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;

import com.teldelio.apmlvendor.sathi.PDFViwer.PdfViwer;
import com.teldelio.apmlvendor.sathi.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class CompletedLeadsTest extends LeadsTestBase {

    private CompletedLeads open() {
        CompletedLeads completed = Robolectric.buildActivity(CompletedLeads.class).setup().get();
        // The screen shows its empty state before any range is set. Only after applyRange do the
        // two leads appear.
        waitFor(() -> completed.noDataLayout.getVisibility() == View.VISIBLE);
        applyRange(completed, new int[] {2024, 1, 1}, new int[] {2024, 1, 28});
        waitFor(() -> list(completed).getChildCount() == 2);
        return completed;
    }

    @Test
    public void raisingThePaymentShowsItsVoucher() {
        CompletedLeads completed = open();
        assertEquals(View.GONE, row(completed, R.id.txt_cfr_id, "DK701").findViewById(R.id.lnt_voucher).getVisibility());
        // Accepting DK701 gets voucher VR701 from the server and reveals the voucher section that
        // was hidden.
        row(completed, R.id.txt_cfr_id, "DK701").findViewById(R.id.btn_Accept).performClick();
        waitFor(() -> "VR701".equals(text(row(completed, R.id.txt_cfr_id, "DK701"), R.id.txt_voucher_no)));
        assertEquals(View.VISIBLE, row(completed, R.id.txt_cfr_id, "DK701").findViewById(R.id.lnt_voucher).getVisibility());
    }

    @Test
    public void printsOpenThePdfOfTheirNumber() {
        CompletedLeads completed = open();
        // Each pair is a button's id name and the PDF name its URL must end with.
        String[][] prints = {{"btn_article_print", "Article_EQ701"}, {"btn_Gc_print", "GC_DK701"},
            {"btn_chalan_print", "Challan_TH701"}, {"btn_gfn_print", "GFN_DK701"}};
        Intent intent = null;
        for (String[] print : prints) {
            // Ids are looked up by name so that the table can hold plain strings.
            int button = completed.getResources().getIdentifier(print[0], "id", completed.getPackageName());
            row(completed, R.id.txt_cfr_id, "DK701").findViewById(button).performClick();
            intent = started(completed);
            assertEquals(server.baseUrl() + "/PDFs/" + print[1] + ".pdf", intent.getStringExtra("GcURL"));
            // Every print but the last has its intent consumed here, so each pass checks its own.
            // The GFN intent stays for next() to follow.
            if (print != prints[3]) shadowOf(completed).getNextStartedActivity();
        }
        PdfViwer viewer = next(completed, PdfViwer.class);
        assertEquals(server.baseUrl() + "/PDFs/GFN_DK701.pdf", viewer.url);
        File saved = new File(viewer.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "Gcprint.pdf");
        // The viewer saves the URL's content as Gcprint.pdf. The test polls until the file holds
        // the GFN name.
        waitFor(() -> saved.length() > 0 && new String(read(saved), StandardCharsets.ISO_8859_1).contains("GFN_DK701"));
    }

    /**
     * Returns an empty array on a read error, so waitFor keeps polling while the file is missing
     * or still being written.
     */
    private static byte[] read(File file) {
        try {
            return Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            return new byte[0];
        }
    }

    @Test
    public void aPrintWithoutItsNumberAlertsWithoutARequest() {
        CompletedLeads completed = open();
        View row = row(completed, R.id.txt_cfr_id, "DK702");
        // DK702 has no challan number, so its challan section is hidden. Clicking the button
        // anyway only alerts and sends no ChallanPrint request.
        assertEquals(View.GONE, row.findViewById(R.id.lnt_chalan_print).getVisibility());
        row.findViewById(R.id.btn_chalan_print).performClick();
        assertTrue(dialogShows("Chalan No not getnrated yet"));
        assertFalse(server.log.stream().anyMatch(l -> l.startsWith("ChallanPrint")));
    }
}
