// Stand-in for AndroidX AppCompat's Toolbar (AAR only): the platform Toolbar under AppCompat's name.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A platform Toolbar subclass; the library's extends ViewGroup directly.
 */
public class Toolbar extends android.widget.Toolbar {

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
