/*
 * Exercises the delivery screens that start and stop unloading and unpacking of a GC, record
 * crews, upload photos by type, and receive packing material from issue slips and third-party
 * dispatches. Each test opens a screen through Robolectric, drives its views directly, then checks
 * alerts, toasts, whether the activity finishes, and the rows the test server keeps in tables such
 * as delivery_gcs, material_crews, material_images, material_fabric_sheets and
 * material_dispatches. The static helpers open screens with string extras, wait for RecyclerView
 * rows, type into row fields, fire spinner selections, and read or answer the last shown dialog.
 * Failure tests add request names to server.failing before the call they want refused, and clear
 * or remove them to let later calls through.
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.teldelio.apmlvendor.sathi.Activity.MaterialRecieve.IssuSlipListing;
import com.teldelio.apmlvendor.sathi.Activity.MaterialRecieve.MaterialRecivingActivity;
import com.teldelio.apmlvendor.sathi.Activity.MaterialRecieve.MaterialRecivingActivity_full;
import com.teldelio.apmlvendor.sathi.AppTestBase;
import com.teldelio.apmlvendor.sathi.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Crews, stop unloading / unpacking, issue-slip and third-party material receiving. */
public class CrewAndMaterialTest extends AppTestBase {

    /**
     * Runs before every test. commit() writes the user id and last location at once, before any
     * activity reads them. Removing MaterialReciveView makes each test start from the default
     * receiving view; fullViewReceivesAllRowsAndSwitchesBack sets it to 2 itself. installCamera()
     * lets later photo taps be answered with answerCamera().
     */
    @Before
    public void signedInWithCamera() {
        app.search.AppUtils.getPrefs().edit().putString("USER_ID", "V101")
                .putString("last_lat", "12.97").putString("last_long", "77.59").remove("MaterialReciveView").commit();
        installCamera();
    }

    /**
     * extras are name/value pairs at even/odd indexes, so the array must hold an even number of
     * strings; every value is put as a String extra.
     */
    private static <T extends Activity> T open(Class<T> cls, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * Looks up the delivery_gcs row with this GCNo, whose CurrentTask and DroppingCompleted the
     * tests check after a screen closes.
     */
    private static JsonObject gc(String gcNo) {
        return server.row("delivery_gcs", "GCNo", gcNo);
    }

    /**
     * Rows come from an asynchronous load, so the wait lasts until the recycler has more than
     * index children. The index is a child view position, so it counts only rows already laid out.
     */
    private static View row(Activity activity, int recyclerId, int index) {
        waitFor(() -> ((ViewGroup) activity.findViewById(recyclerId)).getChildCount() > index);
        return ((ViewGroup) activity.findViewById(recyclerId)).getChildAt(index);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    private static void type(View view, int id, String text) {
        ((EditText) view.findViewById(id)).setText(text);
    }

    /**
     * Besides setSelection, the listener is called by hand with the position also passed as the
     * row id, so the screen reacts to the pick at once.
     */
    private static void pick(Spinner spinner, int position) {
        spinner.setSelection(position);
        spinner.getOnItemSelectedListener().onItemSelected(spinner, null, position, position);
    }

    /** The dialog shown last. */
    private static Dialog dialog() {
        // Takes the newest entry of Robolectric's shown-dialog list; it throws if no dialog has
        // been shown yet.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        return shown.get(shown.size() - 1);
    }

    private static String alert() {
        // Casts to android.app.AlertDialog, so it works only when the last dialog is one of those;
        // a custom dialog such as UpdateDialog would throw here.
        return shadowOf((AlertDialog) dialog()).getMessage().toString();
    }

    private static void answer(int button) {
        ((AlertDialog) dialog()).getButton(button).performClick();
        // After the click the main looper is idled, so work the button posts has run before the
        // test continues.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Taps the photo, answers the capture with a picture, picks the image type and uploads it. */
    private static void upload(Activity activity, Spinner types, String type) throws Exception {
        click(activity, R.id.img_upload_pic);
        answerCamera(activity);
        // Selects the last entry whose text equals type; with no match the spinner keeps its
        // current selection.
        for (int i = 0; i < types.getCount(); i++) {
            if (types.getItemAtPosition(i).toString().equals(type)) types.setSelection(i);
        }
        // The image count is read first so that the wait below can tell this upload apart from
        // earlier ones.
        int before = server.table("material_images").size();
        click(activity, R.id.btn_upload);
        // Done when exactly one more material_images row exists and the type spinner is back at
        // position 0; each later upload relies on that reset.
        waitFor(() -> server.table("material_images").size() == before + 1 && types.getSelectedItemPosition() == 0);
    }

    @Test
    public void startUnloadingSubmitsOwnAndMarketCrew() {
        // opened from GC5001's row of the delivery schedule, which moves on afterwards
        ActivityController<DeliveryList> schedule = Robolectric.buildActivity(DeliveryList.class).setup();
        ViewGroup rows = schedule.get().deliveryRecyclerView;
        // The schedule shows 13 rows; the row at index 8 is GC5001's.
        waitFor(() -> rows.getChildCount() == 13);
        rows.getChildAt(8).findViewById(R.id.btn_unloading).performClick();
        StartUnLoading unloading = next(schedule.get(), StartUnLoading.class);
        Activity screen = unloading;
        // ownCrewAdapter stays null until the crew list has loaded, so the own-crew row is added
        // only after that.
        waitFor(() -> unloading.ownCrewAdapter != null);
        click(screen, R.id.btn_Add_market);
        View market = row(screen, R.id.rec_market_crew, 0);
        type(market, R.id.edt_name, "Raju");
        type(market, R.id.edt_mobile, "9900000001");
        click(screen, R.id.btn_Add_ownCrew);
        Spinner own = row(screen, R.id.rec_own_crew, 0).findViewById(R.id.spinner_own_member);
        // Own-crew entries read "name~id". The stored Own crew row below carries only the name
        // part, along with a mobile number matched to the picked member.
        assertEquals("Suresh Babu~102", own.getItemAtPosition(2).toString());
        pick(own, 2);
        click(screen, R.id.btn_stop_loading);
        waitFor(screen::isFinishing);
        // After the stop button the GC's CurrentTask on the server is "Stop UnLoading", and one
        // crew row is stored for the own member and one for the market member.
        assertEquals("Stop UnLoading", gc("GC5001").get("CurrentTask").getAsString());
        JsonObject ownCrew = server.row("material_crews", "CrewType", "Own");
        assertEquals("Suresh Babu", ownCrew.get("CrewName").getAsString());
        assertEquals("9845000102", ownCrew.get("CrewMobileNo").getAsString());
        assertEquals("Raju", server.row("material_crews", "CrewMobileNo", "9900000001").get("CrewName").getAsString());
        // Pause and resume make the schedule reload, and row 8's button then offers the next step;
        // the label's casing differs from the stored CurrentTask.
        schedule.pause().resume();
        waitFor(() -> "Stop Unloading".equals(((TextView) rows.getChildAt(8).findViewById(R.id.btn_unloading)).getText().toString()));
    }

    @Test
    public void startUnpackingWithLabourKeepsSavedCrewAndStaysOnRefusal() {
        // isOwnAllow false hides the own-labour box, which leaves only the market crew list.
        ChooseLabourActivity screen = Robolectric.buildActivity(ChooseLabourActivity.class, new Intent(RuntimeEnvironment.getApplication(), ChooseLabourActivity.class)
                .putExtra("gcno", "GC5005").putExtra("isOwnAllow", false)).setup().get();
        // the crew already saved for the GC comes back as a market row
        View saved = row(screen, R.id.rec_market_crew, 0);
        assertEquals("Mohan", ((EditText) saved.findViewById(R.id.edt_name)).getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.lnt_Own_labour_box).getVisibility());
        click(screen, R.id.btn_Add_market);
        View added = row(screen, R.id.rec_market_crew, 1);
        type(added, R.id.edt_name, "Kiran");
        // A five-digit mobile is sent: the StartUnPacking request appears in the log, the progress
        // dialog closes, and the screen stays open for a correction.
        type(added, R.id.edt_mobile, "99001");
        click(screen, R.id.btn_stop_loading);
        waitFor(() -> server.log.stream().anyMatch(l -> l.startsWith("StartUnPacking")));
        waitFor(() -> !screen.progressDialog.isShowing());
        assertFalse(screen.isFinishing());
        // Typing a full number into the same row and pressing the button again succeeds and
        // finishes the screen.
        type(added, R.id.edt_mobile, "9900100200");
        click(screen, R.id.btn_stop_loading);
        waitFor(screen::isFinishing);
        assertEquals("Stop Unpacking", gc("GC5005").get("CurrentTask").getAsString());
        // Two crew rows for GC5005: the one already saved and the one added here.
        assertEquals(2, server.rows("material_crews", "GCNo", "GC5005").size());
    }

    @Test
    public void stopUnloadingUploadsPhotosByTypeRemovesOneAndCloses() throws Exception {
        // IsUnPackingRequired is passed as FALSE for this GC.
        StopUnLoadingActivity screen = Robolectric.buildActivity(StopUnLoadingActivity.class, new Intent(RuntimeEnvironment.getApplication(), StopUnLoadingActivity.class)
                .putExtra("gcno", "GC5002").putExtra("IsUnPackingRequired", Boolean.FALSE)).setup().get();
        // Both the image-type list and the image adapter load asynchronously; uploading needs
        // both.
        waitFor(() -> screen.spinnerItems != null && screen.itemAdapter != null);
        // A type is chosen but no photo has been taken, which gives the first alert.
        screen.typeSpinner.setSelection(1);
        click(screen, R.id.btn_upload);
        assertEquals("Please Add image", alert());
        click(screen, R.id.btn_close);
        // Closing with no image at all is refused with a bilingual message.
        assertEquals("Please Upload At Least One Image \n कृपया एक फोटो अवश्य डालें। ", alert());
        upload(screen, screen.typeSpinner, "PODFront");
        upload(screen, screen.typeSpinner, "TruckImage");
        waitFor(() -> screen.itemAdapter.items.size() == 2);
        click(screen, R.id.btn_close);
        // With PODFront and TruckImage uploaded, closing is still refused because PODBack is
        // missing.
        assertTrue(alert().startsWith("Must Uploaded image of POD Front and Back"));
        // tapping an image's name offers to remove it
        ((TextView) row(screen, R.id.rec_images, 1).findViewById(R.id.txt_image_type)).performClick();
        assertEquals("Are you sure you want to remove TruckImage ?", alert());
        // Confirming the removal drops TruckImage and leaves one image.
        answer(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> screen.itemAdapter.items.size() == 1);
        upload(screen, screen.typeSpinner, "PODBack");
        waitFor(() -> screen.itemAdapter.items.size() == 2);
        // PODFront and PODBack are now both present, so closing asks for confirmation; the
        // positive answer finishes the screen.
        click(screen, R.id.btn_close);
        answer(DialogInterface.BUTTON_POSITIVE);
        waitFor(screen::isFinishing);
        // The GC's CurrentTask becomes "Task Completed", with two images stored: PODFront and
        // PODBack.
        assertEquals("Task Completed", gc("GC5002").get("CurrentTask").getAsString());
        assertEquals(2, server.rows("material_images", "GCNo", "GC5002").size());
    }

    /**
     * isCarGc picks which close path the GC takes; the helper waits for both asynchronous loads
     * before returning.
     */
    private static StopUnPackingActivity stopUnPacking(String gcNo, boolean carGc) {
        StopUnPackingActivity screen = Robolectric.buildActivity(StopUnPackingActivity.class, new Intent(RuntimeEnvironment.getApplication(), StopUnPackingActivity.class)
                .putExtra("gcno", gcNo).putExtra("isCarGc", carGc)).setup().get();
        waitFor(() -> screen.spinnerItems != null && screen.itemAdapter != null);
        return screen;
    }

    /**
     * Uploads both POD sides, closes, confirms, and waits for the screen to finish; every step
     * must succeed.
     */
    private static void uploadPodsAndClose(StopUnPackingActivity screen) throws Exception {
        upload(screen, screen.typeSpinner, "PODFront");
        upload(screen, screen.typeSpinner, "PODBack");
        waitFor(() -> screen.itemAdapter.items.size() == 2);
        click(screen, R.id.btn_close);
        answer(DialogInterface.BUTTON_POSITIVE);
        waitFor(screen::isFinishing);
    }

    @Test
    public void stopUnpackingClosesUnpackingAndACarGcItsDrop() throws Exception {
        StopUnPackingActivity screen = stopUnPacking("GC5003", false);
        // The type spinner still sits at position 0, so the upload is refused before any photo
        // check.
        click(screen, R.id.btn_upload);
        assertEquals("Please Select issue in Image type", alert());
        click(screen, R.id.btn_close);
        assertEquals("Please Upload At Least One Image \n कृपया एक फोटो अवश्य डालें। ", alert());
        uploadPodsAndClose(screen);
        assertTrue(server.log.stream().anyMatch(l -> l.startsWith("StopUnPacking")));
        // one issue slip of the GC is still open
        assertEquals("Material Receiving Pending", gc("GC5003").get("CurrentTask").getAsString());

        // For a car GC the same steps also mark dropping as completed.
        uploadPodsAndClose(stopUnPacking("GC5004", true));
        assertTrue(gc("GC5004").get("DroppingCompleted").getAsBoolean());
    }

    @Test
    public void issueSlipMaterialIsReceivedWithItsFabricSheet() {
        // Row 0 of GC5003's slip list is still open and row 1 has already been received.
        IssueSlipListForMaterial slips = open(IssueSlipListForMaterial.class, "gc_no", "GC5003");
        row(slips, R.id.recycler_all, 1).findViewById(R.id.lnt_head).performClick();
        assertEquals("Issue Slip Material is already recvied", alert());
        row(slips, R.id.recycler_all, 0).findViewById(R.id.lnt_head).performClick();
        MaterialReciveactivity screen = next(slips, MaterialReciveactivity.class);
        click(screen, R.id.btn_submit_material);
        assertEquals("Please select some material to submit", alert());
        View carton = row(screen, R.id.recycler_all, 0);
        ((CheckBox) carton.findViewById(R.id.chk_material_sku)).setChecked(true);
        EditText received = carton.findViewById(R.id.edt_recieve_qty);
        // 12 is more than the 10 issued, so an alert appears and the field is reset to 10.0.
        received.setText("12");
        assertEquals("Value more than Issue Qty is not allow", alert());
        assertEquals("10.0", received.getText().toString());
        // With 8 received, the missing field shows 2.0, i.e. 10 issued minus 8.
        received.setText("8");
        assertEquals("2.0", ((EditText) carton.findViewById(R.id.edt_missing_qty)).getText().toString());
        click(screen, R.id.btn_submit_material);
        // Success is shown in an app.dialog.UpdateDialog, not an AlertDialog, so alert() cannot
        // read it.
        waitFor(() -> dialog() instanceof app.dialog.UpdateDialog);
        app.dialog.UpdateDialog done = (app.dialog.UpdateDialog) dialog();
        assertEquals("Congrats Submit succesfully !!! FabricSheetNo =  FS1001", done.titleView.getText().toString());
        done.applyButton.performClick();
        assertTrue(screen.isFinishing());
        // The fabric-sheet line stores the received quantity as typed ("8") and the missing one as
        // the computed "2.0", and slip IS7001 is marked closed.
        JsonObject line = server.row("material_fabric_sheets", "SKUID", "SKU11");
        assertEquals("8", line.get("ReceivedQTY").getAsString());
        assertEquals("2.0", line.get("MissingQTY").getAsString());
        assertTrue(server.row("material_issue_slips", "IssueSlipNo", "IS7001").get("IsCloser").getAsBoolean());
    }

    @Test
    public void thirdPartyMaterialIsReceivedStepByStep() {
        IssuSlipListing listing = open(IssuSlipListing.class);
        // the slip dispatched 45 days ago is outside the 30-day window
        waitFor(() -> listing.items != null);
        assertEquals(2, listing.items.size());
        // Row 1's dispatch is already accepted and row 0's is still pending.
        row(listing, R.id.recycler_all, 1).findViewById(R.id.crd_gc).performClick();
        assertEquals("Packing material already accepted", alert());
        row(listing, R.id.recycler_all, 0).findViewById(R.id.crd_gc).performClick();
        MaterialRecivingActivity screen = next(listing, MaterialRecivingActivity.class);
        waitFor(() -> screen.items != null);
        click(screen, R.id.txt_close_voucher);
        // Closing the voucher before every item is entered is refused.
        assertEquals("Please ensure all item has been receive.", alert());
        // Adding 20 for the first item moves the selection to the second item.
        screen.qtyInput.setText("20");
        click(screen, R.id.btn_Add);
        assertEquals(1, screen.adapter.selectedPosition);
        screen.qtyInput.setText("5");
        click(screen, R.id.btn_Add);
        // The 1.0 shown is the shortfall of the 5 entered; Confirm accepts it, and 5.0 is saved as
        // the second item's accepted quantity.
        assertEquals("1.0", screen.qtyErrorInput.getText().toString());
        click(screen, R.id.btn_Confirm);
        click(screen, R.id.txt_close_voucher);
        waitFor(screen::isFinishing);
        JsonObject dispatch = server.row("material_dispatches", "IssueSlipNo", "TP9001");
        assertEquals("Packing material accepted", dispatch.get("Status").getAsString());
        assertEquals(5.0, dispatch.getAsJsonArray("MaterialDetails").get(1).getAsJsonObject().get("SupervisorAcceptedQty").getAsDouble(), 0);
    }

    @Test
    public void fullViewReceivesAllRowsAndSwitchesBack() {
        // View setting 2 makes the listing open the full receiving view.
        app.search.AppUtils.getPrefs().edit().putInt("MaterialReciveView", 2).commit();
        IssuSlipListing listing = open(IssuSlipListing.class);
        row(listing, R.id.recycler_all, 0).findViewById(R.id.crd_gc).performClick();
        MaterialRecivingActivity_full screen = next(listing, MaterialRecivingActivity_full.class);
        waitFor(() -> screen.items != null);
        screen.qtyInput.setText("20");
        click(screen, R.id.btn_Add);
        // Here the second item takes 6, and the voucher closes with no Confirm step.
        screen.qtyInput.setText("6");
        click(screen, R.id.btn_Add);
        click(screen, R.id.txt_close_voucher);
        waitFor(screen::isFinishing);
        assertEquals("Packing material accepted", server.row("material_dispatches", "IssueSlipNo", "TP9001").get("Status").getAsString());

        MaterialRecivingActivity_full again = open(MaterialRecivingActivity_full.class, "issue_slip_no", "TP9003");
        // The menu action stores view 1 and starts the step-by-step screen for the same kind of
        // slip.
        shadowOf(again).clickMenuItem(R.id.action_change_view);
        assertEquals(1, app.search.AppUtils.getMaterialReceiveView());
        assertEquals(MaterialRecivingActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void serverErrorsAreShownAndKeepTheStopAndCrewScreens() throws Exception {
        // First failure: the image-type dropdown; serverError() checks how the screen reports it.
        server.failing.add("getdeliveryappimagesdropdown");
        Robolectric.buildActivity(StopUnLoadingActivity.class, new Intent(RuntimeEnvironment.getApplication(), StopUnLoadingActivity.class)
                .putExtra("gcno", "GC5002")).setup();
        serverError();
        server.failing.clear();
        // Second failure: the image upload, with a photo taken and a type chosen.
        server.failing.add("deliveryimageupload");
        StopUnLoadingActivity unloading = Robolectric.buildActivity(StopUnLoadingActivity.class, new Intent(RuntimeEnvironment.getApplication(), StopUnLoadingActivity.class)
                .putExtra("gcno", "GC5002")).setup().get();
        waitFor(() -> unloading.spinnerItems != null && unloading.itemAdapter != null);
        click(unloading, R.id.img_upload_pic);
        answerCamera(unloading);
        unloading.typeSpinner.setSelection(1);
        click(unloading, R.id.btn_upload);
        serverError();

        // All three stop and start calls are refused; removing deliveryimageupload inside the loop
        // lets the uploads succeed so that only the close step fails.
        server.failing.addAll(List.of("stopunpacking", "stopdropping", "startunpacking"));
        for (String[] gc : new String[][] {{"GC5003", "false"}, {"GC5004", "true"}}) {
            StopUnPackingActivity screen = stopUnPacking(gc[0], Boolean.parseBoolean(gc[1]));
            server.failing.remove("deliveryimageupload");
            upload(screen, screen.typeSpinner, "PODFront");
            upload(screen, screen.typeSpinner, "PODBack");
            waitFor(() -> screen.itemAdapter.items.size() == 2);
            click(screen, R.id.btn_close);
            answer(DialogInterface.BUTTON_POSITIVE);
            serverError();
            // A refused stop keeps the screen open for another try.
            assertFalse(screen.isFinishing());
        }

        ChooseLabourActivity labour = Robolectric.buildActivity(ChooseLabourActivity.class, new Intent(RuntimeEnvironment.getApplication(), ChooseLabourActivity.class)
                .putExtra("gcno", "GC5005").putExtra("isOwnAllow", false)).setup().get();
        row(labour, R.id.rec_market_crew, 0);
        click(labour, R.id.btn_stop_loading);
        serverError();
        assertFalse(labour.isFinishing());
        // The refused StartUnPacking leaves only the crew row saved earlier for GC5005.
        assertEquals(1, server.rows("material_crews", "GCNo", "GC5005").size());
    }

    @Test
    public void listingAndReceivingLoadsAnsweredWithAServerErrorSayIt() {
        server.failing.add("getissueslipdetailbyfilters");
        IssuSlipListing listing = open(IssuSlipListing.class);
        waitFor(() -> org.robolectric.shadows.ShadowToast.showedToast("Server error 500"));
        // The listing's progress dialog closes on error and items stays null.
        assertFalse(listing.progressDialog.isShowing());
        assertEquals(null, listing.items);

        server.failing.add("getthirdpartydispatchmaterialdetailsbyissueslipno");
        MaterialRecivingActivity step = open(MaterialRecivingActivity.class, "issue_slip_no", "TP9001");
        MaterialRecivingActivity_full full = open(MaterialRecivingActivity_full.class, "issue_slip_no", "TP9001");
        // Three toasts in all: one from the listing and one from each receiving screen.
        waitFor(() -> org.robolectric.shadows.ShadowToast.shownToastCount() == 3);
        assertTrue(org.robolectric.shadows.ShadowToast.showedToast("Server error 500"));
        assertFalse(step.progressDialog.isShowing());
        assertFalse(full.progressDialog.isShowing());
        assertEquals(null, step.items);
        assertEquals(null, full.items);
    }

    @Test
    public void receivingSubmitAnsweredWithAServerErrorSaysItAndCanBeSentAgain() {
        MaterialRecivingActivity screen = open(MaterialRecivingActivity.class, "issue_slip_no", "TP9001");
        waitFor(() -> screen.items != null);
        screen.qtyInput.setText("20");
        click(screen, R.id.btn_Add);
        screen.qtyInput.setText("6");
        click(screen, R.id.btn_Add);
        // The failure is added only after both quantities are in, so only the submit is refused.
        server.failing.add("thirdpartypackingmaterialreceivedbysupervisor");
        click(screen, R.id.txt_close_voucher);
        waitFor(() -> org.robolectric.shadows.ShadowToast.showedToast("Server error 500"));
        assertFalse(screen.progressDialog.isShowing());
        assertFalse(screen.isFinishing());
        // Once the failure is cleared, the same screen submits again without re-entering anything.
        server.failing.clear();
        click(screen, R.id.txt_close_voucher);
        waitFor(screen::isFinishing);
        assertEquals("Packing material accepted", server.row("material_dispatches", "IssueSlipNo", "TP9001").get("Status").getAsString());
    }

    @Test
    public void aLoneDecimalPointAsReceivedQuantityIsAskedForAgain() {
        MaterialRecivingActivity step = open(MaterialRecivingActivity.class, "issue_slip_no", "TP9001");
        waitFor(() -> step.items != null);
        // A lone "." is refused with an error, the first item stays unmarked, and the selection
        // stays on row 0; the full view behaves the same.
        step.qtyInput.setText(".");
        click(step, R.id.btn_Add);
        assertEquals("Requried", step.qtyInput.getError().toString());
        assertFalse(step.items.get(0).isMarked());
        assertEquals(0, step.adapter.selectedPosition);

        MaterialRecivingActivity_full full = open(MaterialRecivingActivity_full.class, "issue_slip_no", "TP9001");
        waitFor(() -> full.items != null);
        full.qtyInput.setText(".");
        click(full, R.id.btn_Add);
        assertEquals("Requried", full.qtyInput.getError().toString());
        assertFalse(full.items.get(0).isMarked());
    }

    private static MaterialReciveactivity materialReceive() {
        IssueSlipListForMaterial slips = open(IssueSlipListForMaterial.class, "gc_no", "GC5003");
        row(slips, R.id.recycler_all, 0).findViewById(R.id.lnt_head).performClick();
        return next(slips, MaterialReciveactivity.class);
    }

    @Test
    public void materialReceiveTakesPartialNumbersAndClampsFreshOnce() {
        // The carton row has 10 issued, which the missing quantity checks below rely on.
        View carton = row(materialReceive(), R.id.recycler_all, 0);
        ((CheckBox) carton.findViewById(R.id.chk_material_sku)).setChecked(true);
        EditText received = carton.findViewById(R.id.edt_recieve_qty);
        EditText fresh = carton.findViewById(R.id.edt_fresh_qty);
        EditText reusable = carton.findViewById(R.id.edt_reusable_qty);
        // a lone "." or "-" holds no number yet and is taken as an empty field
        for (String partial : new String[] {".", "-"}) {
            received.setText(partial);
            fresh.setText(partial);
            reusable.setText(partial);
        }
        received.setText("6");
        fresh.setText("3");
        reusable.setText("1");
        // fresh 7 and reusable 1 exceed the 6 received: fresh takes all 6 and reusable 0
        fresh.setText("7");
        assertEquals("Fresh Qty + Reusable Qty Must be smaller then Received QTY..!", alert());
        assertEquals("6 0", fresh.getText() + " " + reusable.getText());
        // nothing received: all 10 issued are missing
        received.setText("0");
        // Received 0 makes all 10 issued count as missing.
        assertEquals("10.0", ((EditText) carton.findViewById(R.id.edt_missing_qty)).getText().toString());
    }

    @Test
    public void materialRowsKeepTheirValuesOnRebindAndReusableFocusLoss() {
        MaterialReciveactivity screen = materialReceive();
        View carton = row(screen, R.id.recycler_all, 0);
        ((CheckBox) carton.findViewById(R.id.chk_material_sku)).setChecked(true);
        ((EditText) carton.findViewById(R.id.edt_recieve_qty)).setText("8");
        // a row view that scrolled out is bound to another item, as the list recycles it
        RecyclerView.ViewHolder recycled = screen.adapter.onCreateViewHolder(screen.recyclerView, 0);
        screen.adapter.onBindViewHolder(recycled, 0);
        screen.adapter.onBindViewHolder(recycled, 1);
        assertEquals("8", screen.receivedItems.get(0).receivedQty);
        // 3 of the 4 reusable rolls arrive; the reason picked counts once the reusable field is left
        View roll = row(screen, R.id.recycler_all, 1);
        ((CheckBox) roll.findViewById(R.id.chk_material_sku)).setChecked(true);
        ((EditText) roll.findViewById(R.id.edt_recieve_qty)).setText("3");
        ((Spinner) roll.findViewById(R.id.spinner_arrival_condition)).setSelection(1);
        EditText reusable = roll.findViewById(R.id.edt_reusable_qty);
        // The focus listener runs by hand to act as leaving the reusable field, which is when the
        // picked reason, position 1, is stored as "1".
        reusable.getOnFocusChangeListener().onFocusChange(reusable, false);
        assertEquals("1", screen.receivedItems.get(1).partialReceivingReason);
    }

    @Test
    public void recycledCrewRowWritesOnlyItsOwnEntry() {
        ChooseLabourActivity screen = Robolectric.buildActivity(ChooseLabourActivity.class, new Intent(RuntimeEnvironment.getApplication(), ChooseLabourActivity.class)
                .putExtra("gcno", "GC5005").putExtra("isOwnAllow", false)).setup().get();
        row(screen, R.id.rec_market_crew, 0);
        click(screen, R.id.btn_Add_market);
        row(screen, R.id.rec_market_crew, 1);
        // A second holder is bound to entry 0 and then entry 1; typing in it must change only
        // entry 1, and entry 0 keeps the saved name.
        RecyclerView.ViewHolder recycled = screen.marketCrewAdapter.onCreateViewHolder(screen.marketCrewList, 0);
        screen.marketCrewAdapter.onBindViewHolder(recycled, 0);
        screen.marketCrewAdapter.onBindViewHolder(recycled, 1);
        type(recycled.itemView, R.id.edt_name, "Kiran");
        assertEquals("Mohan Kiran", screen.marketCrew.get(0).key + " " + screen.marketCrew.get(1).key);
    }

    @Test
    public void packingMaterialRowsKeepHeadersAndCountsWhenBoundAgain() {
        // A bare Activity hosts the adapter, so no screen logic runs around it.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Items 0 and 1 share slip IS7001; item 2 repeats item 0's SKU under slip IS7002.
        List<app.network.response.IssueSlipResponse.IssueSlipItem> items = List.of(
                new app.network.response.IssueSlipResponse.IssueSlipItem(1, "SKU11", "Carton Box Large", 1, "Fresh", 10, 0, 10, 0, "IS7001", false),
                new app.network.response.IssueSlipResponse.IssueSlipItem(2, "SKU12", "Bubble Wrap Roll", 2, "Reusable", 0, 4, 4, 0, "IS7001", false),
                new app.network.response.IssueSlipResponse.IssueSlipItem(3, "SKU11", "Carton Box Large", 1, "Fresh", 5, 0, 5, 0, "IS7002", false));
        app.adapter.PackingMaterialAdapter adapter = new app.adapter.PackingMaterialAdapter(activity, items);
        android.widget.LinearLayout list = new android.widget.LinearLayout(activity);
        activity.setContentView(list);
        // Each holder is created, attached to the layout and bound in order, as a first scroll
        // would do.
        app.adapter.PackingMaterialAdapter.PackingMaterialViewHolder[] rows = new app.adapter.PackingMaterialAdapter.PackingMaterialViewHolder[3];
        for (int i = 0; i < 3; i++) {
            rows[i] = adapter.onCreateViewHolder(list, 0);
            list.addView(rows[i].itemView);
            adapter.onBindViewHolder(rows[i], i);
        }
        // scrolling back up binds the second row again: its slip is the first row's, so no header
        adapter.onBindViewHolder(rows[1], 1);
        // Rebinding item 1 must hide its header box, because the slip is the same as item 0's.
        assertEquals(View.GONE, rows[1].box.getVisibility());
        // the first row's view is recycled for the third item, and the user types its count
        adapter.onBindViewHolder(rows[0], 2);
        rows[0].counterEdit.requestFocus();
        // Focus is requested before typing. Item 0 reads 0 and item 2 reads 3, so the count lands
        // only on the item the view is now bound to.
        rows[0].counterEdit.setText("3");
        assertEquals("0 3", items.get(0).getRemainingQty() + " " + items.get(2).getRemainingQty());
    }

    @Test
    public void stopUnloadingHidesTheGcsUnpackingImages() throws Exception {
        StopUnPackingActivity unpacking = stopUnPacking("GC5002", false);
        // A GroupPhoto is uploaded for GC5002 from the unpacking screen first.
        upload(unpacking, unpacking.typeSpinner, "GroupPhoto");
        StopUnLoadingActivity screen = Robolectric.buildActivity(StopUnLoadingActivity.class, new Intent(RuntimeEnvironment.getApplication(), StopUnLoadingActivity.class)
                .putExtra("gcno", "GC5002").putExtra("IsUnPackingRequired", Boolean.FALSE)).setup().get();
        // In the unloading list that unpacking image's article box is hidden.
        assertEquals(View.GONE, row(screen, R.id.rec_images, 0).findViewById(R.id.lnt_image_article).getVisibility());
    }

    @Test
    public void crewListServerErrorIsShownOnBothCrewScreens() {
        // getcrewdropdown serves both crew screens; each must show the error and close its own
        // loading dialog.
        server.failing.add("getcrewdropdown");
        StartUnLoading unloading = open(StartUnLoading.class, "gcno", "GC5001");
        waitFor(() -> "Server error 500".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(unloading.loadingDialog.isShowing());
        // The toast record is reset so that the second wait sees a new toast, not the first
        // screen's.
        ShadowToast.reset();
        ChooseLabourActivity labour = open(ChooseLabourActivity.class, "gcno", "GC5005");
        waitFor(() -> "Server error 500".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(labour.progressDialog.isShowing());
    }

    @Test
    public void issueSlipListServerErrorIsShown() {
        // A failing slip list shows the error toast and closes the loading dialog.
        server.failing.add("getissueslipsbygcno");
        IssueSlipListForMaterial slips = open(IssueSlipListForMaterial.class, "gc_no", "GC5003");
        waitFor(() -> "Server error 500".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(slips.loadingDialog.isShowing());
    }
}
