// Stand-in for AndroidX Core's DrawableCompat (AAR only): on current platforms a drawable is its own
// wrapper and tints itself.
package androidx.core.graphics.drawable;

import android.graphics.drawable.Drawable;

public class DrawableCompat {

    public static Drawable wrap(Drawable drawable) {
        return drawable;
    }

    public static void setTint(Drawable drawable, int tint) {
        drawable.setTint(tint);
    }
}
