/*
 * Drives the vendor dashboard under Robolectric against the test server from AppTestBase, with a
 * user id, a display name and a session date stored in prefs before each test. The dashboard()
 * helper builds the screen and waits until the welcome header and the city list have loaded, so
 * any test that uses it starts after the startup requests have answered. Tests then click tiles,
 * drawer items and dialog buttons, and check the screen started next, the last dialog, toasts, and
 * the rows or request-log lines the server kept. Tests that make a startup request fail, or that
 * change server data first, build the activity themselves, because dashboard() waits for data
 * those requests supply.
 */
package com.teldelio.apmlvendor.sathi.Activity.DashBoard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import com.google.gson.JsonObject;
import com.teldelio.apmlvendor.sathi.Activity.ActivityLogin;
import com.teldelio.apmlvendor.sathi.Activity.FODActivity.DeliveryList;
import com.teldelio.apmlvendor.sathi.Activity.FODActivity.DeliveryStatus;
import com.teldelio.apmlvendor.sathi.Activity.NewLeads.CompletedLeads;
import com.teldelio.apmlvendor.sathi.Activity.NewLeads.NewLeadsActivity;
import com.teldelio.apmlvendor.sathi.Activity.NewLeads.Runningleads;
import com.teldelio.apmlvendor.sathi.Activity.NewLeads.WorksheetActivity;
import com.teldelio.apmlvendor.sathi.Activity.RewardMaster.RewardListing;
import com.teldelio.apmlvendor.sathi.AppTestBase;
import com.teldelio.apmlvendor.sathi.PDFViwer.PdfViwer;
import com.teldelio.apmlvendor.sathi.R;

import app.dialog.CongratulationDialog;
import app.dialog.EnquiryDialog;
import app.dialog.QrCodeDialog;
import app.dialog.UpdateDialog;
import app.search.AppUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The dashboard as VerifyOTP leaves it for vendor V101. */
public class ActivityDashBoardTest extends AppTestBase {

    /**
     * Runs before every test. The sessionDate stored here comes from
     * AppUtils.getPastOrTodayDate(false); anotherDaysSessionGoesBackToLogin overwrites it with an
     * old fixed date and sees the dashboard finish, so this value is what keeps the other tests on
     * the dashboard.
     */
    @Before
    public void loggedIn() {
        AppUtils.setUserId("V101");
        AppUtils.getPrefs().edit().putString("USER_NAME", "Ravi Kumar")
                .putString("sessionDate", AppUtils.getPastOrTodayDate(false)).apply();
    }

    /**
     * setup() takes the activity through create, start and resume. The wait covers both the header
     * text and a non-empty AppUtils city list, so later clicks never race the loads that fill
     * them.
     */
    private static ActivityDashBoard dashboard() {
        ActivityDashBoard dashboard = Robolectric.buildActivity(ActivityDashBoard.class).setup().get();
        waitFor(() -> dashboard.userNameText.getText().toString().equals("Welcome Ravi Kumar")
                && !AppUtils.getCityData().isEmpty());
        return dashboard;
    }

    /**
     * Holds the server's monitor while it scans the request log. Any line starting with the prefix
     * counts, so a request name alone, or a file name followed by a space, is enough to match.
     */
    private static boolean logged(String prefix) {
        synchronized (server) {
            return server.log.stream().anyMatch(line -> line.startsWith(prefix));
        }
    }

    /**
     * Ids found under navigationView are drawer items, so the drawer is opened first as a user
     * would; tiles are clicked directly. Either way the click must leave the drawer closed, and
     * next() is handed the screen that should open.
     */
    private static <T extends Activity> void opens(ActivityDashBoard dashboard, int id, Class<T> screen) {
        if (dashboard.navigationView.findViewById(id) != null) {
            dashboard.drawerLayout.openDrawer(Gravity.START);
        }
        dashboard.findViewById(id).performClick();
        assertFalse(dashboard.drawerLayout.isDrawerOpen(Gravity.START));
        next(dashboard, screen);
    }

    @Test
    public void headerComesFromTheServerAndEveryTileAndDrawerItemOpensItsScreen() {
        // One dashboard instance serves all twelve clicks: six tiles followed by six drawer items,
        // two of which open the same screens as tiles.
        ActivityDashBoard dashboard = dashboard();
        assertEquals("VCode : V101", dashboard.vsCodeText.getText().toString());
        // loggedIn never sets MOBILE1, so this value shows that the profile reply was written to
        // prefs.
        assertEquals("9876543210", AppUtils.getPrefs().getString("MOBILE1", ""));
        // With the seeded core_release row unchanged, no UpdateDialog appears;
        // anotherServerVersionAsksForTheUpdate edits that row to get one.
        assertFalse(ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        opens(dashboard, R.id.lnt_new_leads, NewLeadsActivity.class);
        opens(dashboard, R.id.lnt_running_leads, Runningleads.class);
        opens(dashboard, R.id.lnt_complet_leads, CompletedLeads.class);
        opens(dashboard, R.id.lnt_worksheet, WorksheetActivity.class);
        opens(dashboard, R.id.lnt_Delivery, DeliveryList.class);
        opens(dashboard, R.id.lnt_Delivery_status, DeliveryStatus.class);
        opens(dashboard, R.id.nav_new_leads, NewLeadsActivity.class);
        opens(dashboard, R.id.nav_running, Runningleads.class);
        opens(dashboard, R.id.nav_complete, CompletedLeads.class);
        opens(dashboard, R.id.nav_profile, ProfileActivity.class);
        opens(dashboard, R.id.nav_print, WorksheetActivity.class);
        opens(dashboard, R.id.nav_rewards, RewardListing.class);
    }

    @Test
    public void drawerPrintsOpenTheViewerOnTheFixedPdf() {
        ActivityDashBoard dashboard = dashboard();
        // items and files are parallel arrays: index i pairs a drawer item with the PDF it must
        // open under server.baseUrl() + "/PDFs/".
        int[] items = {R.id.nav_print_Chalan, R.id.nav_print_declration, R.id.nav_print_toWhom};
        String[] files = {"Challan.pdf", "Declaration.pdf", "Declaration_Certificate.pdf"};
        for (int i = 0; i < items.length; i++) {
            dashboard.findViewById(items[i]).performClick();
            // peek, not get, so the intent stays queued for next() to check.
            Intent intent = shadowOf(dashboard).peekNextStartedActivity();
            assertEquals(server.baseUrl() + "/PDFs/" + files[i], intent.getStringExtra("GcURL"));
            next(dashboard, PdfViwer.class);
            // The loop variable is copied into a final local so the lambda can use it; the
            // trailing space keeps one file name from matching a longer one that starts the same
            // way.
            String file = files[i];
            waitFor(() -> logged(file + " "));
        }
    }

    @Test
    public void anotherDaysSessionGoesBackToLogin() {
        // The session check runs during setup, so isFinishing is already true without any waitFor.
        AppUtils.getPrefs().edit().putString("sessionDate", "01 Jan 2000").apply();
        ActivityDashBoard dashboard = Robolectric.buildActivity(ActivityDashBoard.class).setup().get();
        assertTrue(dashboard.isFinishing());
        next(dashboard, ActivityLogin.class);
    }

    @Test
    public void anotherServerVersionAsksForTheUpdate() {
        // Changing the Version of the first core_release row makes the server's version differ
        // from the app's, which is what brings up the dialog.
        server.table("core_release").get(0).getAsJsonObject().addProperty("Version", "2");
        ActivityDashBoard dashboard = Robolectric.buildActivity(ActivityDashBoard.class).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        UpdateDialog update = (UpdateDialog) ShadowDialog.getLatestDialog();
        assertEquals("Update required", update.titleView.getText().toString());
        assertEquals("A newer version of the app is available. Please install it to continue.", update.detailText.getText().toString());
        // An invisible cancel button leaves the user no way to dismiss the update prompt.
        assertEquals(View.INVISIBLE, update.cancelButton.getVisibility());
        update.applyButton.performClick();
        // The apply button opens the store page for this package through a market URI.
        assertEquals("market://details?id=com.teldelio.apmlvendor.sathi",
                shadowOf(dashboard).getNextStartedActivity().getDataString());
    }

    @Test
    public void logoutClearsTheUserAndReturnsToLogin() {
        ActivityDashBoard dashboard = dashboard();
        dashboard.drawerLayout.openDrawer(Gravity.START);
        dashboard.findViewById(R.id.nav_logout).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        ((androidx.appcompat.app.AlertDialog) confirm).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Logout runs asynchronously, so the test waits for the login intent before reading the
        // user id.
        waitFor(() -> shadowOf(dashboard).peekNextStartedActivity() != null);
        // After logout getUserId returns the string "null", not a Java null.
        assertEquals("null", AppUtils.getUserId());
        Intent intent = shadowOf(dashboard).peekNextStartedActivity();
        // The flags must equal exactly NEW_TASK | CLEAR_TASK, so the login screen replaces the
        // whole task and back cannot return to the dashboard.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, intent.getFlags());
        next(dashboard, ActivityLogin.class);
    }

    @Test
    public void qrCodeTileShowsTheDialog() {
        ActivityDashBoard dashboard = dashboard();
        // The QR tile shows a QrCodeDialog that its apply button dismisses.
        dashboard.qrCodeLayout.performClick();
        QrCodeDialog dialog = (QrCodeDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.applyButton.performClick();
        assertFalse(dialog.isShowing());
    }

    /**
     * Fills every enquiry field except the name: the first movement type, a mobile number, the
     * first source entry and the second destination entry, so each test decides on the name
     * itself.
     */
    private static EnquiryDialog openEnquiry(ActivityDashBoard dashboard) {
        dashboard.addEnquiryCard.performClick();
        EnquiryDialog dialog = (EnquiryDialog) ShadowDialog.getLatestDialog();
        dialog.selectIcon1.performClick();
        dialog.mobileField.setText("9000011111");
        dialog.fromLocation.setText(dialog.fromItems.get(0));
        dialog.toLocation.setText(dialog.toItems.get(1));
        return dialog;
    }

    @Test
    public void enquiryIsSentEncryptedAndConfirmedWithItsNumber() {
        ActivityDashBoard dashboard = dashboard();
        EnquiryDialog dialog = openEnquiry(dashboard);
        // Source entries read "area | city | country"; the saved row below holds only the city
        // part of the picked entry.
        assertEquals("Kothrud | Pune | India", dialog.fromItems.get(0));
        dialog.nameField.setText("Asha");
        dialog.submit_bt.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof CongratulationDialog);
        assertEquals("Your enquiry no. is : ENQ1001",
                ((CongratulationDialog) ShadowDialog.getLatestDialog()).line2Text.getText().toString());
        JsonObject saved = server.table("core_enquiries").get(0).getAsJsonObject();
        // The six stored fields are joined so that one assert checks them all: the name typed, the
        // two picked cities, the destination area, call type 1 from selectIcon1, and Entry_by from
        // the user id.
        assertEquals("Asha Pune Mumbai Andheri 1 V101", String.join(" ", saved.get("Name").getAsString(),
                saved.get("FromCity").getAsString(), saved.get("ToCity").getAsString(),
                saved.get("ToArea").getAsString(), saved.get("WebsiteCallType").getAsString(),
                saved.get("Entry_by").getAsString()));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void enquiryWithoutNameIsNotSentOrIsRefused() {
        ActivityDashBoard dashboard = dashboard();
        EnquiryDialog dialog = openEnquiry(dashboard);
        dialog.submit_bt.performClick();
        // With the first movement type the name is checked in the dialog: an error is set, the
        // dialog stays open, and no EnquiryEntry request reaches the server log.
        assertEquals("Requried", dialog.nameField.getError().toString());
        assertTrue(dialog.isShowing());
        assertFalse(logged("EnquiryEntry"));
        // the third movement type checks nothing here: the server refuses, and its message shows
        dialog.selectIcon3.performClick();
        dialog.submit_bt.performClick();
        waitFor(() -> "Name, contact number and city are required".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aVendorDetailsServerErrorIsShown() {
        // getprofile is made to fail before the activity exists; dashboard() would wait for a name
        // that never loads, so the screen is built directly.
        server.failing.add("getprofile");
        ActivityDashBoard dashboard = Robolectric.buildActivity(ActivityDashBoard.class).setup().get();
        waitFor(() -> "Server error 500".equals(ShadowToast.getTextOfLatestToast()));
        // A failed profile load shows a toast but leaves the dashboard open.
        assertFalse(dashboard.isFinishing());
    }

    /**
     * Reads a private field by reflection. getDeclaredField searches only the runtime class
     * itself, not its superclasses.
     */
    private static Object field(Object owner, String name) throws Exception {
        java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    @Test
    public void unknownDestinationKeepsTheSourceAndConfettiSpansTheDialog() throws Exception {
        ActivityDashBoard dashboard = dashboard();
        EnquiryDialog dialog = openEnquiry(dashboard);
        dialog.toLocation.setText("Nowhere");
        // The focus listener runs by hand, as if the user left the field. A destination that is
        // not in the list is cleared, and the source is left as it was.
        dialog.toLocation.getOnFocusChangeListener().onFocusChange(dialog.toLocation, false);
        assertEquals("", dialog.toLocation.getText().toString());
        assertEquals("Kothrud | Pune | India", dialog.fromLocation.getText().toString());
        dialog.toLocation.setText(dialog.toItems.get(1));
        dialog.nameField.setText("Asha");
        dialog.submit_bt.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof CongratulationDialog);
        // the confetti line runs along the whole top edge of the full-width dialog
        Object confetti = ((java.util.List<?>) field(((CongratulationDialog) ShadowDialog.getLatestDialog()).konfettiView, "systems")).get(0);
        // maxX must equal the display width plus 50, so the emitter line reaches past the right
        // edge of the full-width dialog.
        assertEquals(dashboard.getResources().getDisplayMetrics().widthPixels + 50f, (Float) field(confetti, "maxX"), 0f);
    }

    @Test
    public void cityListServerErrorIsShown() {
        // With getcitylist failing, AppUtils keeps an empty city list and the dashboard stays open
        // after the error toast.
        server.failing.add("getcitylist");
        ActivityDashBoard dashboard = Robolectric.buildActivity(ActivityDashBoard.class).setup().get();
        waitFor(() -> "Server error 500".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(AppUtils.getCityData().isEmpty());
        assertFalse(dashboard.isFinishing());
    }
}
