/*
 * Tracks the device position through the GPS and network location providers. The constructor reads
 * which providers are enabled, registers this object for continuous updates from each enabled one,
 * and fills lastLocation, latitude and longitude from each provider's last known fix.
 * onLocationChanged keeps those fields current until stopUpdates removes the registration.
 * getLatitude and getLongitude refresh the cached numbers from lastLocation before returning them,
 * and getAddresses turns the cached pair into at most one street address.
 */
package app.location;

import android.Manifest;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Built directly from a context and registers itself for updates during construction, until
 * stopUpdates; latitude and longitude stay 0 until a fix is known.
 */
public class LocationService extends Service implements LocationListener {

    /**
     * Used for the system location service and toasts here, and by LocationSettingsListener to
     * start the settings screen.
     */
    public final Context context;

    /**
     * Both flags are read once in the constructor; nothing here updates them when a provider is
     * later switched on or off.
     */
    public boolean gpsEnabled = false;
    public boolean networkEnabled = false;

    /**
     * True only when at least one provider was enabled and the constructor finished without an
     * exception.
     */
    public boolean hasProvider = false;

    /**
     * Most recent fix, or null when no provider has reported one yet.
     */
    public Location lastLocation;
    public double latitude;
    public double longitude;
    public LocationManager locationManager;

    public LocationService(Context context) {
        this.context = context;
        try {
            locationManager = (LocationManager) this.context.
                    getSystemService(Context.LOCATION_SERVICE);

            gpsEnabled = locationManager
                    .isProviderEnabled(LocationManager.GPS_PROVIDER);

            networkEnabled = locationManager
                    .isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            // With neither provider enabled, the user only sees a toast: no updates are requested
            // and hasProvider stays false.
            if (!gpsEnabled && !networkEnabled) {
                Toast.makeText(context, "No Service Provider is available", Toast.LENGTH_SHORT).show();
            } else {
                this.hasProvider = true;
                if (gpsEnabled) {
                    // the permission result is not acted on; updates are requested regardless
                    ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION);
                    // A minimum time of 0 and a minimum distance of 0 ask for every update the
                    // provider produces, each delivered to onLocationChanged; this call needs a
                    // thread with a Looper, otherwise it throws into the catch below.
                    locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
                            0,
                            0, this);

                    if (locationManager != null) {
                        lastLocation = locationManager
                                .getLastKnownLocation(LocationManager.GPS_PROVIDER);
                        lastLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                        if (lastLocation != null) {
                            latitude = lastLocation.getLatitude();
                            longitude = lastLocation.getLongitude();
                        }

                    }
                }

                // The network block runs after the GPS one, so when both providers return a last
                // known fix, the network coordinates are the ones kept.
                if (networkEnabled) {
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION);
                    }
                    locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,
                            0,
                            0, this);

                    if (locationManager != null) {

                        // If the network provider has no last known fix, lastLocation becomes null
                        // even when GPS gave one, while latitude and longitude keep the GPS
                        // values.
                        lastLocation = locationManager
                                .getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                    }


                    if (lastLocation != null) {

                        latitude = lastLocation.getLatitude();
                        longitude = lastLocation.getLongitude();

                    }
                }

            }

        } catch (Exception e) {
            // Any exception, including a SecurityException when updates are requested without
            // permission, is printed and leaves no provider to read from; other fields keep what
            // was set before it.
            e.printStackTrace();
            hasProvider = false;
        }
    }

    /** Removes the updates requested at construction; the last fix stays readable. */
    public void stopUpdates() {
        // Both provider registrations used this same listener, so this single call ends both.
        if (locationManager != null) locationManager.removeUpdates(this);
    }

    /**
     * Refreshes the cached value from lastLocation when there is a fix; with none it returns the
     * stored value, which is 0 if no fix ever arrived.
     */
    public double getLongitude() {
        if (lastLocation != null) {
            longitude = lastLocation.getLongitude();
        }
        // return longitude
        return longitude;
    }

    public double getLatitude() {
        if (lastLocation != null) {
            latitude = lastLocation.getLatitude();
        }
        // return latitude
        return latitude;
    }

    /**
     * A latitude of exactly 0 counts as "no fix", so the result is null; for example, a device on
     * the equator gets null whatever its longitude is. On a Geocoder IOException the error is
     * logged and null is returned, and a successful lookup may still return an empty list.
     */
    public List<Address> getAddresses(Context context) {
        List<Address> addresses = null;
        if (latitude != 0) {
            Geocoder gcd = new Geocoder(context, Locale.ENGLISH);
            try {
                addresses = gcd.getFromLocation(latitude, longitude, 1);
                return addresses;
            } catch (IOException e) {

                Log.e("TAG", "Impossible to connect to Geocoder", e);
            }
        }
        return null;
    }


    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means no client can bind to this service.
        return null;
    }

    @Override
    public void onLocationChanged(Location location) {
        // Each update replaces the cached fix and both coordinates, which the getters and
        // getAddresses read afterwards.
        if (location != null) {
            lastLocation = location;

        }
        longitude = location.getLongitude();
        latitude = location.getLatitude();
    }

    @Override
    public void onProviderDisabled(String provider) {
    }


    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }
}
