// Stand-in for AndroidX RecyclerView's LinearLayoutManager (AAR only): tells the list its orientation.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public static final int VERTICAL = RecyclerView.VERTICAL;

    private int orientation;

    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        // reverseLayout is ignored, so rows always run in adapter order.
        this.orientation = orientation;
    }

    public int getOrientation() {
        return orientation;
    }
}
