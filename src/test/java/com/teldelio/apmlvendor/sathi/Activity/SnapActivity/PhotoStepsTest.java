/*
 * Tests the photo steps of a job: both packing stages, loading completion, unloading, unpacking
 * and stop loading. Each test adds a running job to the server's leads_running table, opens the
 * step's screen with the extras its opener passes, taps photo tiles, answers the camera with a
 * picture, and waits until the server has logged the upload and the tile shows the image. The
 * tests check the alerts for missing photos, the job's CurrentTask after a submission, server
 * errors shown as toasts, saved photos shown on reopening, and uploads that survive a recreated
 * screen. The Geocoder and Canvas shadows let one test see where the address is stamped on a
 * photo.
 */
package com.teldelio.apmlvendor.sathi.Activity.SnapActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.teldelio.apmlvendor.sathi.AppTestBase;
import com.teldelio.apmlvendor.sathi.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLegacyCanvas;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** The photo steps, each from the screen its opener starts, against the stand-in. */
public class PhotoStepsTest extends AppTestBase {

    @Before
    public void camera() {
        // Runs before every test, so each tile tap finds a camera app and storage permission
        // already granted.
        installCamera();
    }

    /** A running job at the given task, as the running list holds it. */
    private static JsonObject job(int supervisorId, String task) {
        JsonObject row = new JsonObject();
        // A number, e.g. 11, which gives ServiceCode "SC11" and AgendaNo "AG11".
        row.addProperty("SupervisorID", supervisorId);
        row.addProperty("ServiceCode", "SC" + supervisorId);
        row.addProperty("AgendaNo", "AG" + supervisorId);
        row.addProperty("BrCD", "BR1");
        row.addProperty("CurrentTask", task);
        // After a submission the tests read CurrentTask from the returned object to see which task
        // the server moved the job to.
        server.table("leads_running").add(row);
        return row;
    }

    /** The extras every opener of these screens passes: the job's service code and supervisor id. */
    private static Intent intent(Class<? extends Activity> cls, JsonObject job) {
        // getAsString turns the numeric SupervisorID 11 into "11".
        return new Intent(RuntimeEnvironment.getApplication(), cls)
                .putExtra("service_code", job.get("ServiceCode").getAsString())
                .putExtra("supervisorId", job.get("SupervisorID").getAsString());
    }

    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Taps the tile; the camera answers with a picture. */
    private static void snap(Activity activity, int tileId) throws Exception {
        activity.findViewById(tileId).performClick();
        // Fails unless the tap left a capture request pending.
        answerCamera(activity);
    }

    /** Waits until the stand-in holds the photo and the tile shows the image it serves back. */
    private static void uploaded(Activity activity, int tileId, String type) {
        ImageView tile = activity.findViewById(tileId);
        // The tile counts as loaded only when it holds a bitmap wider than 48 px and the server
        // log has an ImageUpload request with this ImageType, e.g. "TeamGroup".
        waitFor(() -> tile.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) tile.getDrawable()).getBitmap().getWidth() > 48
                && server.log.stream().anyMatch(l -> l.startsWith("ImageUpload") && l.contains("\"ImageType\":\"" + type + "\"")));
    }

    /** The message of the alert shown last (back = 1: the one before it). */
    private static String alert(int back) {
        java.util.List<android.app.Dialog> shown = ShadowDialog.getShownDialogs();
        // back counts from the end of the shown list: 0 is the last dialog, 1 the one before it.
        // The cast fails if that dialog is not an AlertDialog.
        return shadowOf((AlertDialog) shown.get(shown.size() - 1 - back)).getMessage().toString();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    @Test
    public void packingStageOneUploadsPhotosAndCompletesPacking() throws Exception {
        // packing_status false opens packing at stage one.
        JsonObject job = job(11, "Stop Packing");
        StartpackingActivity screen = open(StartpackingActivity.class, intent(StartpackingActivity.class, job)
                .putExtra("packing_status", false).putExtra("isCompleted", false));
        // Pressed before any photo is taken, so it is refused with the group-image alert.
        click(screen, R.id.btn_stop_packing);
        assertEquals("Please upload Group Image", alert(0));
        snap(screen, R.id.img_group);
        uploaded(screen, R.id.img_group, "TeamGroup");
        snap(screen, R.id.img_packing);
        uploaded(screen, R.id.img_packing, "PackingMaterial");
        click(screen, R.id.btn_stop_packing);
        waitFor(() -> screen.findViewById(R.id.lnt_complete_packing).getVisibility() == View.VISIBLE);
        // Both photos plus the stop step moved the job on to Complete Packing.
        assertEquals("Complete Packing", job.get("CurrentTask").getAsString());
        assertEquals(View.GONE, screen.findViewById(R.id.lnt_start_packing).getVisibility());
    }

    @Test
    public void packingStageTwoStopsPackingThenShowsItReadOnly() throws Exception {
        JsonObject job = job(12, "Complete Packing");
        // packing_status true opens stage two. The intent is kept so the screen can be reopened
        // with it later.
        Intent intent = intent(StartpackingActivity.class, job).putExtra("packing_status", true).putExtra("isCompleted", false);
        StartpackingActivity screen = open(StartpackingActivity.class, intent);
        snap(screen, R.id.img_Talashi);
        uploaded(screen, R.id.img_Talashi, "TalashiAbhyan");
        click(screen, R.id.btn_complete_packing);
        assertEquals("Please upload Customer Id ", alert(0));
        snap(screen, R.id.img_customer_id);
        uploaded(screen, R.id.img_customer_id, "CustomerIDProof");
        snap(screen, R.id.img_inventory);
        uploaded(screen, R.id.img_inventory, "InventorySheet");
        // Submitting is tried only once the screen's own inventoryUploaded flag is set.
        waitFor(() -> screen.inventoryUploaded);
        click(screen, R.id.btn_complete_packing);
        waitFor(screen::isFinishing);
        assertEquals("Start Loading", job.get("CurrentTask").getAsString());

        // putExtra changes the same intent, so the reopen also carries packing_status true, now
        // with isCompleted true.
        StartpackingActivity view = open(StartpackingActivity.class, intent.putExtra("isCompleted", true));
        // The read-only screen sets both flags once it has loaded the saved photos.
        waitFor(() -> view.talashiUploaded && view.inventoryUploaded);
        assertEquals(View.GONE, view.findViewById(R.id.btn_stop_packing).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.btn_complete_packing).getVisibility());
    }

    @Test
    public void loadingCompletionSubmitsTheFormWithFtlAndPhoto() throws Exception {
        JsonObject job = job(13, "Stop Loading");
        ACT_LoadingComplition screen = open(ACT_LoadingComplition.class, intent(ACT_LoadingComplition.class, job)
                .putExtra("brcd", "BR1").putExtra("agenda", "AG13").putExtra("Freight", true));
        Spinner ftl = screen.findViewById(R.id.spinner_ftl);
        // The FTL choices are loaded when the screen opens, so there is more than one item.
        assertTrue(ftl.getCount() > 1);
        int[] fields = {R.id.edt_name, R.id.edt_address, R.id.edt_city, R.id.edt_mobile, R.id.edt_no_of_packges,
                R.id.edt_vehicle_no, R.id.edt_driver_name, R.id.edt_driver_mobile};
        // Every text field gets "7", so only the photo is missing on the first submit.
        for (int id : fields) ((EditText) screen.findViewById(id)).setText("7");
        ftl.setSelection(2);
        ((Spinner) screen.findViewById(R.id.spinner_volume)).setSelection(3);
        // Lets the selection listeners run. The serial field's layout is visible only after that.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.lnt_serial).getVisibility());
        ((EditText) screen.findViewById(R.id.edt_serial)).setText("TC-9");
        click(screen, R.id.btn_stop_loading);
        // The loading-image alert was shown before the missing-fields alert, so it sits one back
        // from the last.
        assertEquals("Upload Loading Image", alert(1));
        assertEquals("Some Fields are missiing", alert(0));
        snap(screen, R.id.img_loading);
        uploaded(screen, R.id.img_loading, "Loading");
        click(screen, R.id.btn_stop_loading);
        waitFor(screen::isFinishing);
        assertEquals("Start Moving", job.get("CurrentTask").getAsString());
        JsonObject form = server.table("snap_loadings").get(0).getAsJsonObject();
        // The form sends the key of the FTL item at index 2, and the volume chosen at index 3
        // arrives as "3".
        assertEquals(screen.ftlList.get(2).key, form.get("FTL").getAsString());
        assertEquals("3", form.get("Volume").getAsString());
        assertEquals("TC-9", form.get("SerialNo").getAsString());
    }

    @Test
    public void unloadingUploadsGroupAndTruckPhotosShowsThemAgainAndSubmits() throws Exception {
        JsonObject job = job(14, "Stop UnLoading");
        ACT_UnLoadingComplition first = open(ACT_UnLoadingComplition.class, intent(ACT_UnLoadingComplition.class, job));
        snap(first, R.id.img_group_pic);
        uploaded(first, R.id.img_group_pic, "GroupPicUnLoading");
        click(first, R.id.btn_stop_unloading);
        assertEquals("Please upload Packaging Material", alert(0));
        snap(first, R.id.img_truck_pic);
        uploaded(first, R.id.img_truck_pic, "TruckImage");
        // the screen opened again shows the saved photos; the server refuses a job at another task
        job.addProperty("CurrentTask", "Start Loading");
        ACT_UnLoadingComplition screen = open(ACT_UnLoadingComplition.class, intent(ACT_UnLoadingComplition.class, job));
        waitFor(() -> screen.groupPicSet && screen.truckPicSet);
        click(screen, R.id.btn_stop_unloading);
        waitFor(() -> "The job is at Start Loading, not Stop UnLoading".equals(ShadowToast.getTextOfLatestToast()));
        // A refused stop leaves the screen open.
        assertFalse(screen.isFinishing());
        job.addProperty("CurrentTask", "Stop UnLoading");
        click(screen, R.id.btn_stop_unloading);
        waitFor(screen::isFinishing);
        // The accepted stop moves the job on to Start UnPacking.
        assertEquals("Start UnPacking", job.get("CurrentTask").getAsString());
    }

    @Test
    public void unpackingUploadsMaterialAndPodPhotosAndSubmits() throws Exception {
        JsonObject job = job(15, "Stop UnPacking");
        ACT_UnPacking screen = open(ACT_UnPacking.class, intent(ACT_UnPacking.class, job));
        click(screen, R.id.btn_stop_unPacking);
        assertEquals("Please upload unpacking photo", alert(0));
        snap(screen, R.id.img_Material_pic);
        uploaded(screen, R.id.img_Material_pic, "UnPackingMaterial");
        snap(screen, R.id.img_Pod_pic);
        uploaded(screen, R.id.img_Pod_pic, "PODFront");
        snap(screen, R.id.img_pod_back);
        uploaded(screen, R.id.img_pod_back, "PODBack");
        click(screen, R.id.btn_stop_unPacking);
        waitFor(screen::isFinishing);
        // The last step leaves the job at "Task Completed".
        assertEquals("Task Completed", job.get("CurrentTask").getAsString());
    }

    @Test
    public void stopLoadingScreenUploadsItsPhoto() throws Exception {
        StopLoadingActivity screen = open(StopLoadingActivity.class, intent(StopLoadingActivity.class, job(16, "Stop Loading")));
        snap(screen, R.id.img_loading_pic);
        uploaded(screen, R.id.img_loading_pic, "Loading");
        waitFor(() -> screen.stopLoadingButton.getVisibility() == View.VISIBLE);
        // Exactly one stored image for SC16 shows that the photo was uploaded once.
        assertEquals(1, server.rows("snap_images", "ServiceCode", "SC16").size());
    }

    @Test
    public void photoUploadsAndUnloadingSubmitAnsweredWithAServerErrorSayIt() throws Exception {
        // Every image upload now gets HTTP 500, so the stop button must stay hidden.
        server.failing.add("imageupload");
        StopLoadingActivity stop = open(StopLoadingActivity.class, intent(StopLoadingActivity.class, job(17, "Stop Loading")));
        snap(stop, R.id.img_loading_pic);
        waitFor(() -> "Server error 500".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, stop.stopLoadingButton.getVisibility());

        JsonObject job = job(18, "Stop UnLoading");
        ACT_UnLoadingComplition screen = open(ACT_UnLoadingComplition.class, intent(ACT_UnLoadingComplition.class, job));
        // Waits for the screen's first GetImageList request, so its answer is handled before the
        // toast count is taken.
        waitFor(() -> server.log.stream().anyMatch(l -> l.startsWith("GetImageList") && l.contains("SC18")));
        // The latest toast already reads "Server error 500" from the first screen, so a new toast
        // is detected by a rising count instead.
        int shown = ShadowToast.shownToastCount();
        snap(screen, R.id.img_group_pic);
        waitFor(() -> ShadowToast.shownToastCount() > shown);
        assertEquals("Server error 500", ShadowToast.getTextOfLatestToast());
        // A failed upload leaves the group photo unset.
        assertFalse(screen.groupPicSet);
        server.failing.clear();
        snap(screen, R.id.img_group_pic);
        uploaded(screen, R.id.img_group_pic, "GroupPicUnLoading");
        snap(screen, R.id.img_truck_pic);
        uploaded(screen, R.id.img_truck_pic, "TruckImage");
        waitFor(() -> screen.groupPicSet && screen.truckPicSet);
        // Now only the stop request fails. The screen stays open and the job keeps its task.
        server.failing.add("stopunloading");
        click(screen, R.id.btn_stop_unloading);
        waitFor(() -> "Server error 500".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        assertEquals("Stop UnLoading", job.get("CurrentTask").getAsString());
    }

    /** The phone's geocoder: it names the address in {@link #line} for every fix. */
    @Implements(Geocoder.class)
    public static class AddressGeocoder {
        /**
         * Set by the test before each snap. Every lookup returns this one line, whatever the
         * coordinates or maxResults.
         */
        static String line;

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.ENGLISH);
            address.setAddressLine(0, line);
            return Collections.singletonList(address);
        }
    }

    /** The canvas, in which each text drawn is kept with its baseline, as "text@y". */
    @Implements(Canvas.class)
    public static class TextCanvas extends ShadowLegacyCanvas {
        /**
         * Static and shared, so the test clears it before each snap.
         */
        static final List<String> texts = new ArrayList<>();

        @Implementation
        @Override
        protected void drawText(String text, float x, float y, Paint paint) {
            // y is cut to an int, e.g. 220.0f becomes "@220".
            texts.add(text + "@" + (int) y);
            super.drawText(text, x, y, paint);
        }
    }

    @Test
    @Config(shadows = {AddressGeocoder.class, TextCanvas.class})
    public void photoIsStampedWithTheAddressLineByLine() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Only GPS is enabled, so the screen's fix comes from the simulated GPS location.
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(18.51);
        fix.setLongitude(73.81);
        // Provides the fix that the screen turns into an address through AddressGeocoder.
        shadowOf(locations).simulateLocation(fix);
        StopLoadingActivity screen = open(StopLoadingActivity.class, intent(StopLoadingActivity.class, job(17, "Stop Loading")));
        // an address of one long word is stamped 20 px above the bottom of the 240 px high photo
        AddressGeocoder.line = "Chhatrapati-Sambhajinagar";
        TextCanvas.texts.clear();
        snap(screen, R.id.img_loading_pic);
        // Counts the images the server received, so the stamp is checked only after the upload.
        waitFor(() -> server.images.size() == 1);
        assertEquals("Chhatrapati-Sambhajinagar@220", TextCanvas.texts.get(0));
        // a long address breaks into two lines drawn one above the other, the date above them
        AddressGeocoder.line = "Plot 7, Paud Road, Kothrud, Pune, Maharashtra 411038, India";
        TextCanvas.texts.clear();
        snap(screen, R.id.img_loading_pic);
        waitFor(() -> server.images.size() == 2);
        // Commas in the address line are drawn as spaces. The break falls before " 411038". Lines
        // are 30 px apart, at 190 and 220, and the date is drawn third, one step higher at 160.
        assertEquals("Plot 7  Paud Road  Kothrud  Pune  Maharashtra@190", TextCanvas.texts.get(0));
        assertEquals(" 411038  India@220", TextCanvas.texts.get(1));
        assertTrue(TextCanvas.texts.get(2).endsWith("@160"));
    }

    @Test
    public void unpackingPhotoIsUploadedWhenTheScreenWasRecreatedWhileTheCameraWasOpen() throws Exception {
        JsonObject job = job(17, "Stop UnPacking");
        ActivityController<ACT_UnPacking> controller =
                Robolectric.buildActivity(ACT_UnPacking.class, intent(ACT_UnPacking.class, job)).setup();
        // The tap leaves a capture request pending, and recreate() then replaces the activity
        // before the camera answers.
        click(controller.get(), R.id.img_Pod_pic);
        ACT_UnPacking screen = controller.recreate().get();
        // The picture is written to the Uri that the first instance requested, and the result goes
        // to the recreated instance.
        answerCamera(screen);
        uploaded(screen, R.id.img_Pod_pic, "PODFront");
    }

    @Test
    public void otherStepsUploadTheirPhotoWhenTheScreenWasRecreatedWhileTheCameraWasOpen() throws Exception {
        Object[][] steps = {
                {StartpackingActivity.class, "Complete Packing", R.id.img_Talashi, "TalashiAbhyan"},
                {ACT_LoadingComplition.class, "Stop Loading", R.id.img_loading, "Loading"},
                {ACT_UnLoadingComplition.class, "Stop UnLoading", R.id.img_truck_pic, "TruckImage"},
                {StopLoadingActivity.class, "Stop Loading", R.id.img_loading_pic, "Loading"}};
        for (int i = 0; i < steps.length; i++) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) steps[i][0];
            // Job ids run 21–24, e.g. step 0 uses ServiceCode "SC21".
            JsonObject job = job(21 + i, (String) steps[i][1]);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent(cls, job)).setup();
            click(controller.get(), (int) steps[i][2]);
            Activity screen = controller.recreate().get();
            answerCamera(screen);
            // Waits for the server to store the image before checking the tile and the log.
            waitFor(() -> server.rows("snap_images", "ServiceCode", job.get("ServiceCode").getAsString()).size() == 1);
            uploaded(screen, (int) steps[i][2], (String) steps[i][3]);
        }
    }
}
