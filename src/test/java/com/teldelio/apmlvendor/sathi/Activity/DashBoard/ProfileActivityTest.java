/*
 * Checks that the profile screen first shows the name stored in AppUtils and a VCode built from
 * the user id, and that its server request then replaces these with the fetched profile. When
 * getprofile fails, a toast appears and the stored name stays. One more test only builds the
 * static demo dashboard and checks the colour of its first packing-schedule entry.
 */
package com.teldelio.apmlvendor.sathi.Activity.DashBoard;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.teldelio.apmlvendor.sathi.AppTestBase;
import com.teldelio.apmlvendor.sathi.R;

import app.search.AppUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The profile from stored data, refreshed from the server; the static dashboard. */
public class ProfileActivityTest extends AppTestBase {

    @Before
    public void loggedIn() {
        AppUtils.setUserId("V102");
        AppUtils.setSupervisorName("Stored Name");
    }

    @Test
    public void showsStoredDataThenTheServersProfile() {
        // Only create() runs here, so the two asserts below see what onCreate filled in from
        // stored data, before the later lifecycle steps and the server reply.
        ActivityController<ProfileActivity> screen = Robolectric.buildActivity(ProfileActivity.class).create();
        ProfileActivity profile = screen.get();
        assertEquals("Stored Name", profile.nameText.getText().toString());
        assertEquals("VCode : V102", profile.apmCodeText.getText().toString());
        // The remaining lifecycle steps run now; the test then waits for the fetched name to
        // replace the stored one.
        screen.start().resume().visible();
        waitFor(() -> profile.nameText.getText().toString().equals("Sunita Rao"));
        assertEquals("4 Park Street, Kolkata", profile.addressText.getText().toString());
        assertEquals("PQRSX6789K", profile.designationText.getText().toString());
        assertEquals("9123456780", profile.contactText.getText().toString());
        assertEquals("sunita@example.com", profile.emailText.getText().toString());
    }

    @Test
    public void aServerErrorKeepsTheStoredProfile() {
        // A failing getprofile must still show the stored name once its error toast appears.
        server.failing.add("getprofile");
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        waitFor(() -> "Server error 500".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Stored Name", profile.nameText.getText().toString());
    }

    @Test
    public void demoDashboardShowsItsStaticScreen() {
        DemoDashboard demo = Robolectric.buildActivity(DemoDashboard.class).setup().get();
        // The first child of packingScheduleLayout must be a TextView coloured with colorAccent.
        TextView first = (TextView) demo.packingScheduleLayout.getChildAt(0);
        assertEquals(demo.getColor(R.color.colorAccent), first.getCurrentTextColor());
    }
}
