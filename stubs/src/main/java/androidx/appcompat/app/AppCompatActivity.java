// Stand-in for AndroidX AppCompat's AppCompatActivity (AAR only): a platform Activity whose support
// action bar is the platform action bar, set from the app's Toolbar.
package androidx.appcompat.app;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;

/**
 * A plain platform Activity; the library's extends FragmentActivity.
 */
public class AppCompatActivity extends Activity {

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }
}
