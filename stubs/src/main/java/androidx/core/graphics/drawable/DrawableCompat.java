// Stand-in for AndroidX Core's DrawableCompat (AAR only): on current platforms a drawable is its own
// wrapper.
package androidx.core.graphics.drawable;

import android.graphics.drawable.Drawable;

public class DrawableCompat {

    public static Drawable wrap(Drawable drawable) {
        return drawable;
    }
}
