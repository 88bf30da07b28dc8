package app.location;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;

import com.teldelio.apmlvendor.sathi.AppTestBase;

import app.search.AppUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;

/** Job 9: the GPS check saves the last location that the requests send as Lat/Long. */
public class LocationServiceTest extends AppTestBase {

    private Activity activity;
    private ShadowLocationManager locations;

    @Before
    public void screen() {
        AppUtils.prefs = null;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        locations = shadowOf((LocationManager) activity.getSystemService(Activity.LOCATION_SERVICE));
    }

    @Test
    public void gpsFixIsSavedAsTheLastLocation() {
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(18.52);
        fix.setLongitude(73.85);
        locations.simulateLocation(fix);
        AppUtils.checkGpsAndSaveLocation(activity);
        assertEquals("18.52", AppUtils.getLastLat());
        assertEquals("73.85", AppUtils.getLastLong());
    }

    @Test
    public void withoutProvidersTheUserIsSentToTheLocationSettings() {
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        AppUtils.checkGpsAndSaveLocation(activity);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("null", AppUtils.getLastLat());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }
}
