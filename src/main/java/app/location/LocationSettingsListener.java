/*
 * Dialog button handler that opens the system location-source settings screen, starting it through
 * the context held by the given LocationService.
 */
package app.location;

import android.content.DialogInterface;
import android.content.Intent;

public class LocationSettingsListener implements DialogInterface.OnClickListener {
    public final LocationService service;

    public LocationSettingsListener(LocationService service) {
        this.service = service;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
        service.context.startActivity(intent);
    }
}
