/*
 * Drives the delivery screens under Robolectric. Each test opens an activity, waits for its list
 * to fill from the server, and taps row buttons or form fields. It then checks both the screen
 * (rows, toasts, alerts, started intents) and the rows or log the server recorded. Shared helpers
 * open activities through their lifecycle, reach schedule rows by position, and answer the camera
 * and dialog buttons. Because the schedule's row order is fixed, each test knows which GC sits at
 * which index. Every test runs as vendor V101 with a camera installed before it starts.
 */
package com.teldelio.apmlvendor.sathi.Activity.FODActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.teldelio.apmlvendor.sathi.AppTestBase;
import com.teldelio.apmlvendor.sathi.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.Supplier;

import app.dialog.UpdateDialog;
import app.search.AppUtils;

/** Deliveries, from the screens the dashboard's delivery tiles open, against the stand-in. */
public class DeliveryTest extends AppTestBase {

    /**
     * Runs before every test, so each one starts as vendor V101 with a camera available for the
     * photo helper snap.
     */
    @Before
    public void supervisor() {
        AppUtils.setUserId("V101");
        installCamera();
    }

    /**
     * Builds the activity from an explicit intent and runs it through setup (create, start,
     * resume, visible), so its views exist when the test gets it.
     */
    private static <T extends Activity> T open(Class<T> cls) {
        return Robolectric.buildActivity(cls, new Intent(RuntimeEnvironment.getApplication(), cls)).setup().get();
    }

    /**
     * Reads the current delivery_gcs row with the given GCNo. Tests use it to check flags the app
     * changed on the server, not only on screen.
     */
    private static JsonObject gc(String gcNo) {
        return server.row("delivery_gcs", "GCNo", gcNo);
    }

    /** The delivery schedule once loaded; its rows are GC1001..GC1008, then GC5001..GC5005. */
    private static DeliveryList schedule() {
        DeliveryList list = open(DeliveryList.class);
        // Waits until all 13 rows are laid out. Indexes 0..7 are GC1001..GC1008, so index 3 is
        // GC1004 and index 4 is GC1005.
        waitFor(() -> list.deliveryRecyclerView.getChildCount() == 13);
        return list;
    }

    private static View row(DeliveryList list, int index) {
        // Returns the laid-out child at that position, or null when fewer rows are shown.
        return list.deliveryRecyclerView.getChildAt(index);
    }

    private static void tap(DeliveryList list, int index, int id) {
        row(list, index).findViewById(id).performClick();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static Dialog lastDialog() {
        return ShadowDialog.getLatestDialog();
    }

    private static String alert() {
        // Casts the newest dialog to AlertDialog, so this fails with ClassCastException when the
        // latest dialog is of another kind.
        return shadowOf((AlertDialog) lastDialog()).getMessage().toString();
    }

    /** Presses a dialog button; the dialog hands the click on through the main looper. */
    private static void press(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        // The click only posts the listener call. Idling the main looper runs it before the caller
        // checks the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the photo and answers the camera with a picture written to the file of its output Uri. */
    private static void snap(Activity activity, int id, Supplier<Uri> file) throws Exception {
        activity.findViewById(id).performClick();
        // Takes the output Uri from the camera intent the activity started, without consuming it.
        // It checks that this names the same file the activity keeps, so the answered picture is
        // the one the activity reads.
        Uri output = shadowOf(activity).peekNextStartedActivityForResult().intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertTrue(output.getLastPathSegment().equals(file.get().getLastPathSegment()));
        answerCamera(activity);
    }

    @Test
    public void scheduleRowCallsMoveTheRowOn() {
        DeliveryList list = schedule();
        assertEquals("GC1001", text(row(list, 0), R.id.txt_gc_no));
        // Accepting GC1001 (index 0) sets UnpackingAccepted on the server and makes its row's
        // reached-location control visible.
        tap(list, 0, R.id.btn_Accept_delivery);
        waitFor(() -> row(list, 0).findViewById(R.id.lnt_reached_location).getVisibility() == View.VISIBLE);
        assertTrue(gc("GC1001").get("UnpackingAccepted").getAsBoolean());

        // Index 1 is GC1002. Marking it reached sets ReachedLocation and shows its work-zone
        // controls.
        tap(list, 1, R.id.lnt_reached_location);
        waitFor(() -> row(list, 1).findViewById(R.id.lnt_work_zone).getVisibility() == View.VISIBLE);
        assertTrue(gc("GC1002").get("ReachedLocation").getAsBoolean());

        // Index 6 is GC1007. Starting the drop posts a toast and sets CurrentTask to Stop
        // Dropping.
        tap(list, 6, R.id.btn_start_drop);
        waitFor(() -> "Dropping started for GC1007".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Stop Dropping", gc("GC1007").get("CurrentTask").getAsString());

        // start unpacking without the labour screen: the list reloads at its next step
        tap(list, 3, R.id.btn_unpacking);
        waitFor(() -> "Stop Unpacking".equals(text(row(list, 3), R.id.btn_unpacking)));
        // No crew was picked, so the start request carries an empty OwnCrew array.
        assertTrue(server.log.stream().anyMatch(l -> l.startsWith("StartUnPacking") && l.contains("\"OwnCrew\":[]")));
        // The second tap on the same button opens StopUnPackingActivity for GC1004. The default
        // true passed to getBooleanExtra makes a missing isCarGc extra fail the check.
        tap(list, 3, R.id.btn_unpacking);
        Intent stop = shadowOf(list).getNextStartedActivity();
        assertEquals(StopUnPackingActivity.class.getName(), stop.getComponent().getClassName());
        assertEquals("GC1004", stop.getStringExtra("gcno"));
        assertFalse(stop.getBooleanExtra("isCarGc", true));
    }

    @Test
    public void scheduleRowActionsOpenTheirScreens() {
        DeliveryList list = schedule();
        // Each entry holds row index, button id, expected activity, extra key and expected value.
        // A null key means only the target activity is checked.
        Object[][] actions = {
            {2, R.id.btn_unloading, StartUnLoading.class, "gcno", "GC1003"},
            {4, R.id.btn_claim_genration, ClaimGenrationActivity.class, "gc_no", "GC1005"},
            {7, R.id.btn_packing_material_recieve, IssueSlipListForMaterial.class, "gc_no", "GC1008"},
            {4, R.id.btn_demurrage, DemurageBillingListActivity.class, null, null},
        };
        for (Object[] a : actions) {
            tap(list, (Integer) a[0], (Integer) a[1]);
            // getNextStartedActivity consumes the intent, so each pass sees only the activity
            // started by its own tap.
            Intent started = shadowOf(list).getNextStartedActivity();
            assertEquals(((Class<?>) a[2]).getName(), started.getComponent().getClassName());
            if (a[3] != null) assertEquals(a[4], started.getStringExtra((String) a[3]));
        }
        // Tapping GC1005's row (index 4) leaves its number in preferences under tempGc_.
        assertEquals("GC1005", AppUtils.getPrefs().getString("tempGc_", ""));

        // the issue slip PDF is fetched, saved and opened a second later
        tap(list, 4, R.id.btn_issuSlip);
        // pdfFileName is filled once the PDF is saved. The chooser starts only after a one-second
        // delay, so the main looper is advanced by that much first.
        waitFor(() -> !list.pdfFileName.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent chooser = shadowOf(list).getNextStartedActivity();
        // The chooser wraps the VIEW intent in EXTRA_INTENT. That intent's Uri must end in the
        // saved file name.
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(list.pdfFileName, view.getData().getLastPathSegment());
    }

    @Test
    public void raiseBillWaitsForPendingBillsThenMovesTheGcToPaymentStatus() {
        DeliveryList list = schedule();
        // GC1005 still has a pending bill, so raising its bill only alerts.
        tap(list, 4, R.id.btn_raise_bill);
        assertEquals("Billing is pending please clear the bill amount first.", alert());
        // GC1006 has none, so its bill is raised and it leaves the schedule, dropping the count
        // from 13 to 12.
        tap(list, 5, R.id.btn_raise_bill);
        waitFor(() -> list.deliveryRecyclerView.getChildCount() == 12);
        assertTrue(gc("GC1006").get("IsPaymentRaised").getAsBoolean());
    }

    @Test
    public void paymentStatusListsFinishedGcs() {
        DeliveryStatus status = open(DeliveryStatus.class);
        // Three finished GCs are listed: index 2 is GC1009 with its raise date, and index 0 is
        // still pending.
        waitFor(() -> status.statusRecyclerView.getChildCount() == 3);
        View raised = status.statusRecyclerView.getChildAt(2);
        assertEquals("GC1009", text(raised, R.id.txt_agenda_id));
        assertEquals("Payment Raised 02 Mar 2024", text(raised, R.id.txt_status));
        assertEquals("Payment Pending", text(status.statusRecyclerView.getChildAt(0), R.id.txt_status));
    }

    /** The demurrage form of GC1005's pending bill, opened from the schedule's Status button. */
    private static DemurageActivity demurrageForm() {
        DeliveryList list = schedule();
        tap(list, 4, R.id.btn_demurrage);
        DemurageBillingListActivity bills = next(list, DemurageBillingListActivity.class);
        // The bill list holds two bills. Tapping the second only shows the MR_NotGenrated message,
        // while the first opens the form.
        waitFor(() -> bills.billingRecyclerView.getChildCount() == 2);
        bills.billingRecyclerView.getChildAt(1).findViewById(R.id.lnt_head).performClick();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.MR_NotGenrated), alert());
        bills.billingRecyclerView.getChildAt(0).findViewById(R.id.lnt_head).performClick();
        return next(bills, DemurageActivity.class);
    }

    @Test
    public void demurrageChequePaymentIsSubmittedAndRecorded() throws Exception {
        DemurageActivity form = demurrageForm();
        assertEquals("DB5001", form.billNoField.getText().toString());
        form.receivedAmountField.setText("500");
        form.chequeRadio.setChecked(true);
        // In cheque mode each submit stops at the first missing input: photo, then cheque number,
        // then cheque date.
        form.submitButton.performClick();
        assertEquals("Please Upload Check photo", alert());
        snap(form, R.id.img_cheque_pic, () -> form.imageUri);
        form.transactionNoField.setText("CHQ77");
        form.submitButton.performClick();
        assertEquals("Requried", form.chequeDateField.getError().toString());
        // Tapping the date field opens a date picker. Confirming its default date fills the field.
        form.chequeDateField.performClick();
        press((AlertDialog) lastDialog(), DialogInterface.BUTTON_POSITIVE);
        form.submitButton.performClick();
        waitFor(() -> lastDialog() instanceof UpdateDialog);
        // A successful submit shows an UpdateDialog titled with the new receipt number MR1.
        assertEquals("Congrats Submit succesfully !!! =  MR1", ((UpdateDialog) lastDialog()).titleView.getText().toString());
        JsonObject paid = server.table("delivery_payments").get(0).getAsJsonObject();
        assertEquals("GC1005", paid.get("DOCKNO").getAsString());
        assertEquals("CHQ77", paid.get("ChequeNo").getAsString());
        // One stored image and a non-empty ChequeDate show that the photo and the picked date
        // reached the server.
        assertTrue(server.images.size() == 1 && !paid.get("ChequeDate").getAsString().isEmpty());
        // Paying 500 leaves 1000 pending on DB5001, so the bill started at 1500. This matches the
        // 1500.0 limit in the refused case.
        assertEquals(1000.0, server.row("delivery_bills", "BILLNO", "DB5001").get("PENDAMT").getAsDouble(), 0);
        ((UpdateDialog) lastDialog()).applyButton.performClick();
        assertTrue(form.isFinishing());
    }

    @Test
    public void demurrageRefusedByTheServerKeepsTheForm() {
        DemurageActivity form = demurrageForm();
        // 2000 is above the 1500 pending, so the server refuses it with a toast. The form stays
        // open and no payment row is stored.
        form.receivedAmountField.setText("2000");
        form.cashRadio.setChecked(true);
        form.submitButton.performClick();
        waitFor(() -> "ReceiveAmount must be between 0 and 1500.0".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());
        assertTrue(server.table("delivery_payments").size() == 0);
    }

    @Test
    public void claimArticlesAreAddedRemovedAndSubmitted() throws Exception {
        DeliveryList list = schedule();
        tap(list, 4, R.id.btn_claim_genration);
        ClaimGenrationActivity claim = next(list, ClaimGenrationActivity.class);
        Spinner articles = claim.imageTypeSpinner;
        // Article types load from the server. The test waits until the spinner's adapter holds its
        // four entries.
        waitFor(() -> articles.getAdapter() != null && articles.getAdapter().getCount() == 4);
        articles.setSelection(1);
        // Adding before any photo is taken only alerts.
        claim.addButton.performClick();
        assertEquals("Please Add image", alert());
        // Adds articles 1 and 2, each with its own photo and remark.
        for (int article = 1; article <= 2; article++) {
            articles.setSelection(article);
            snap(claim, R.id.img_article_pic, () -> claim.imageUri);
            claim.remarkField.setText("broken " + article);
            claim.addButton.performClick();
        }
        assertEquals(2, claim.itemRecyclerView.getChildCount());
        // Tapping the first item asks for confirmation, and the negative button removes it,
        // leaving one item.
        claim.itemRecyclerView.getChildAt(0).findViewById(R.id.lnt_image_article).performClick();
        press((AlertDialog) lastDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertEquals(1, claim.itemRecyclerView.getChildCount());
        // Closing the voucher asks for confirmation, then submits the remaining item.
        claim.closeVoucherText.performClick();
        press((AlertDialog) lastDialog(), DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> lastDialog() instanceof UpdateDialog);
        assertEquals("Congrats Submit succesfully !!! FabricSheetNo =  CL1", ((UpdateDialog) lastDialog()).titleView.getText().toString());
        JsonObject claimed = server.table("delivery_claims").get(0).getAsJsonObject();
        // Only article 2 is left, so the stored claim carries its code 05A2 and the remark "broken
        // 2".
        assertEquals("05A2", claimed.get("ArticleCode").getAsString());
        assertEquals("broken 2", claimed.get("Remarks").getAsString());
        assertTrue(gc("GC1005").get("IsClaimGenerated").getAsBoolean());
    }

    @Test
    public void brStatusListsCompletedLeadsOfPickedDates() {
        BRStatus status = open(BRStatus.class);
        // The first load has happened once the server has logged a CompletedCFRList request.
        waitFor(() -> server.log.stream().anyMatch(l -> l.startsWith("CompletedCFRList")));
        status.onOptionsItemSelected(new RoboMenuItem(R.id.menu_filter_custom));
        assertEquals(View.VISIBLE, status.filterLayout.getVisibility());
        // DatePicker months are zero-based, so month 1 with days 1 and 29 picks 1 and 29 February
        // 2024.
        int[][] picks = {{R.id.linearfrom_date, 1}, {R.id.linearto_date, 29}};
        for (int[] pick : picks) {
            status.findViewById(pick[0]).performClick();
            status.datePickerDialog.updateDate(2024, 1, pick[1]);
            press(status.datePickerDialog, DialogInterface.BUTTON_POSITIVE);
        }
        assertEquals("01 February 2024", status.fromDateText.getText().toString());
        // Applying the range reloads the list with the two leads inside it and hides the filter
        // panel.
        status.applyFilterButton.performClick();
        waitFor(() -> status.recyclerView.getChildCount() == 2);
        assertEquals("DK701", text(status.recyclerView.getChildAt(0), R.id.txt_cfr_id));
        assertEquals(View.GONE, status.filterLayout.getVisibility());
    }

    @Test
    public void serverErrorsAreShownAndChangeNothing() throws Exception {
        // These four names go into server.failing. The status list load, reached location, bill
        // submit and claim add then each get an error, and the test checks that nothing is stored.
        server.failing.addAll(java.util.List.of("getdeliverydutyslipcompletedlist", "reachedlocation", "billsubmit", "addclaim"));
        open(DeliveryStatus.class);
        serverError();
        DeliveryList list = schedule();
        tap(list, 1, R.id.lnt_reached_location);
        serverError();
        assertFalse(gc("GC1002").get("ReachedLocation").getAsBoolean());

        // demurrageForm opens its own schedule. list still refers to the earlier one, which is
        // reused below for the claim.
        DemurageActivity form = demurrageForm();
        form.receivedAmountField.setText("500");
        form.cashRadio.setChecked(true);
        form.submitButton.performClick();
        serverError();
        assertFalse(form.isFinishing());

        tap(list, 4, R.id.btn_claim_genration);
        ClaimGenrationActivity claim = next(list, ClaimGenrationActivity.class);
        waitFor(() -> claim.imageTypeSpinner.getAdapter() != null && claim.imageTypeSpinner.getAdapter().getCount() == 4);
        claim.imageTypeSpinner.setSelection(1);
        snap(claim, R.id.img_article_pic, () -> claim.imageUri);
        // Adds one article with a photo and no remark, then confirms the submit that fails.
        claim.addButton.performClick();
        claim.closeVoucherText.performClick();
        press((AlertDialog) lastDialog(), DialogInterface.BUTTON_POSITIVE);
        serverError();
        assertFalse(claim.isFinishing());
        assertTrue(server.table("delivery_claims").size() == 0);
    }

    @Test
    public void searchedScheduleShowsAndActsOnTheFoundGc() {
        DeliveryList list = schedule();
        // The lower-case query still finds GC5003, and the single filtered row becomes index 0.
        list.deliveryAdapter.getFilter().filter("gc5003");
        waitFor(() -> list.deliveryRecyclerView.getChildCount() == 1);
        assertEquals("GC5003", text(row(list, 0), R.id.txt_gc_no));
        // Row actions follow the filtered data, so unpacking opens with GC5003 rather than GC1001.
        tap(list, 0, R.id.btn_unpacking);
        assertEquals("GC5003", shadowOf(list).getNextStartedActivity().getStringExtra("gcno"));
    }
}
