/*
 * Tests the new-leads list. Accepting lead DK501 posts an AcceptPacking request carrying
 * supervisor 501, vendor V101 and a latitude, then starts the running-leads screen, which lists
 * DK501 with its button reading "Start Packing". Accepting the same lead a second time must show
 * the server's refusal in a dialog.
 */
package com.teldelio.apmlvendor.sathi.Activity.NewLeads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.teldelio.apmlvendor.sathi.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class NewLeadsTest extends LeadsTestBase {

    @Test
    public void acceptedLeadAppearsInRunningLeads() {
        NewLeadsActivity leads = Robolectric.buildActivity(NewLeadsActivity.class).setup().get();
        // The list fills after the server answers, so the two seed rows are polled for rather than
        // read at once.
        waitFor(() -> list(leads).getChildCount() == 2);
        row(leads, R.id.txt_agenda_id, "DK501").findViewById(R.id.btn_Accept).performClick();
        assertEquals(Runningleads.class.getName(), started(leads).getComponent().getClassName());
        assertTrue(server.log.stream().anyMatch(l -> l.startsWith("AcceptPacking") && l.contains("\"SupervisorID\":\"501\"")
                && l.contains("\"VCode\":\"V101\"") && l.contains("\"Lat\"")));

        // Builds the running-leads screen from the intent that started() only peeked at. next()
        // also removes that intent from the queue.
        Runningleads running = next(leads, Runningleads.class);
        waitFor(() -> row(running, R.id.txt_cfr_id, "DK501") != null);
        assertEquals("Start Packing", text(row(running, R.id.txt_cfr_id, "DK501"), R.id.btn_packing));
    }

    @Test
    public void acceptingALeadNoLongerOpenShowsTheServersMessage() {
        NewLeadsActivity leads = Robolectric.buildActivity(NewLeadsActivity.class).setup().get();
        waitFor(() -> list(leads).getChildCount() == 2);
        row(leads, R.id.txt_agenda_id, "DK501").findViewById(R.id.btn_Accept).performClick();
        // Waits until the first acceptance has gone through. The row is still in the list, so it
        // can be tapped again.
        started(leads);
        row(leads, R.id.txt_agenda_id, "DK501").findViewById(R.id.btn_Accept).performClick();
        waitFor(() -> dialogShows("This lead is not open for you"));
    }
}
