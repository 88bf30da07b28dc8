// Stand-in for the SpotsDialog library's ProgressLayout (AAR only): the frame the spots run in; its
// spot count comes from the layout attribute dmax:DialogSpotCount (5 when absent).
package dmax.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ProgressLayout extends FrameLayout {

    private final int spotsCount;

    public ProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        int count = attrs == null ? 0 : attrs.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "DialogSpotCount", 0);
        spotsCount = count > 0 ? count : 5;
    }

    public int getSpotsCount() {
        return spotsCount;
    }
}
