/*
 * Robolectric tests of the GPS check behind the delivery list's Start Drop button: each test sets
 * the shadow location providers, taps the button on the car GC row, waits for the StartDropping
 * request in the test server's log and inspects the Lat and Long it carried. With GPS off, the
 * test also follows the alert to the location settings screen.
 */
package app.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;

import com.teldelio.apmlvendor.sathi.Activity.FODActivity.DeliveryList;
import com.teldelio.apmlvendor.sathi.AppTestBase;
import com.teldelio.apmlvendor.sathi.R;

import app.search.AppUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;

/** The GPS check saves the phone's location, and a screen's request sends it as Lat/Long. */
public class LocationServiceTest extends AppTestBase {

    private ShadowLocationManager locations;

    @Before
    public void phone() {
        // Sets the vendor id through AppUtils before each screen starts.
        AppUtils.setUserId("V101");
        // Location permissions are granted on the shadow application so the providers can be read.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        locations = shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE));
        // The network provider stays off in every test, so the GPS provider's state alone decides
        // each case.
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
    }

    /** Taps "Start Drop" on the delivery schedule's car GC (GC1007), which checks the GPS first. */
    private static DeliveryList startDrop() {
        DeliveryList list = Robolectric.buildActivity(DeliveryList.class).setup().get();
        // Waits until the list has bound 13 rows, so the row at index 6 exists before the tap.
        waitFor(() -> list.deliveryRecyclerView.getChildCount() == 13);
        list.deliveryRecyclerView.getChildAt(6).findViewById(R.id.btn_start_drop).performClick();
        waitFor(() -> server.log.stream().anyMatch(l -> l.startsWith("StartDropping")));
        return list;
    }

    private static String startDropRequest() {
        // Takes the first logged StartDropping line; get() throws if none was logged, which
        // startDrop has already waited for.
        return server.log.stream().filter(l -> l.startsWith("StartDropping")).findFirst().get();
    }

    @Test
    public void startDropSendsThePhonesLocationFix() {
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(18.52);
        fix.setLongitude(73.85);
        locations.simulateLocation(fix);
        startDrop();
        // The coordinates are sent as JSON strings, so 18.52 appears quoted.
        assertTrue(startDropRequest().contains("\"Lat\":\"18.52\",\"Long\":\"73.85\""));
        // the check reads the fix once and asks for no more updates
        assertTrue(locations.getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void withoutProvidersTheUserIsSentToTheLocationSettings() {
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        DeliveryList list = startDrop();
        // With no provider the values are sent as the text null, not as JSON null.
        assertTrue(startDropRequest().contains("\"Lat\":\"null\",\"Long\":\"null\""));
        AlertDialog gps = null;
        // Picks the shown AlertDialog titled GPS is not Enabled!; if several match, the last one
        // wins.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && "GPS is not Enabled!".equals(String.valueOf(shadowOf((AlertDialog) dialog).getTitle()))) {
                gps = (AlertDialog) dialog;
            }
        }
        gps.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles the main looper so work posted by the click runs before the started activity is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(list).getNextStartedActivity().getAction());
    }
}
