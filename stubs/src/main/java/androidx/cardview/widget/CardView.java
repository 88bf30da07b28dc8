// Stand-in for AndroidX CardView (AAR only): a FrameLayout, as the card is one.
package androidx.cardview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CardView extends FrameLayout {

    /**
     * Card attributes like cardCornerRadius go unread; the library's draws a rounded, raised
     * background from them.
     */
    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
