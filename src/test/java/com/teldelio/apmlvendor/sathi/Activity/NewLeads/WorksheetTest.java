/*
 * Tests the worksheet screen: it lists all five running leads, and each of DK601's three print
 * buttons starts PdfViwer with the URL of its own PDF under the server's /PDFs/ path.
 */
package com.teldelio.apmlvendor.sathi.Activity.NewLeads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.teldelio.apmlvendor.sathi.PDFViwer.PdfViwer;
import com.teldelio.apmlvendor.sathi.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class WorksheetTest extends LeadsTestBase {

    @Test
    public void listsEveryRunningLeadAndItsPrintsOpenTheirPdf() {
        WorksheetActivity worksheet = Robolectric.buildActivity(WorksheetActivity.class).setup().get();
        waitFor(() -> list(worksheet).getChildCount() == 5);
        int[] buttons = {R.id.btn_agendaprint, R.id.btn_instruction_slip_print, R.id.btn_chalan_print};
        // Paired with the buttons by index. For example, the agenda button must give baseUrl +
        // "/PDFs/Agenda_AG601.pdf".
        String[] files = {"Agenda_AG601", "InstructionSlip_AG601", "Challan_TH601"};
        for (int i = 0; i < buttons.length; i++) {
            row(worksheet, R.id.txt_cfr_id, "DK601").findViewById(buttons[i]).performClick();
            Intent intent = started(worksheet);
            assertEquals(PdfViwer.class.getName(), intent.getComponent().getClassName());
            assertEquals(server.baseUrl() + "/PDFs/" + files[i] + ".pdf", intent.getStringExtra("GcURL"));
            // Removes this intent from the queue, so the next started() waits for the next
            // button's activity and does not return this one again.
            shadowOf(worksheet).getNextStartedActivity();
        }
    }
}
