// Stand-in for AndroidX Core's ActivityCompat (AAR only): hands on to the platform's permission request.
package androidx.core.app;

import android.app.Activity;

import androidx.core.content.ContextCompat;

public class ActivityCompat extends ContextCompat {

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // Always calls the API 23 platform method; the library's answers older devices itself.
        activity.requestPermissions(permissions, requestCode);
    }
}
