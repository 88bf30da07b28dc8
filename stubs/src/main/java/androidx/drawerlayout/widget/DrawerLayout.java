// Stand-in for AndroidX DrawerLayout (not served as a jar): the first child is the content; a child
// with a horizontal layout_gravity is the drawer, hidden while closed and shown over the content
// while open. Only the members the app calls.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class DrawerLayout extends FrameLayout {

    /**
     * Only two of the library's four callbacks are here: onDrawerSlide and onDrawerStateChanged
     * are absent.
     */
    public interface DrawerListener {
        void onDrawerOpened(View drawerView);

        void onDrawerClosed(View drawerView);
    }

    private final List<DrawerListener> listeners = new ArrayList<>();

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (isDrawer(child)) child.setVisibility(View.GONE);
    }

    private static boolean isDrawer(View child) {
        int gravity = child.getLayoutParams() instanceof LayoutParams ? ((LayoutParams) child.getLayoutParams()).gravity : -1;
        return gravity != -1 && (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) != 0;
    }

    private View findDrawer() {
        for (int i = 0; i < getChildCount(); i++) {
            if (isDrawer(getChildAt(i))) return getChildAt(i);
        }
        return null;
    }

    /** The one drawer answers for any gravity. */
    public boolean isDrawerOpen(int gravity) {
        View drawer = findDrawer();
        return drawer != null && drawer.getVisibility() == View.VISIBLE;
    }

    public void openDrawer(int gravity) {
        View drawer = findDrawer();
        // With no drawer child this returns quietly, while AndroidX throws
        // IllegalArgumentException, and the drawer appears at once without sliding.
        if (drawer == null || isDrawerOpen(gravity)) return;
        drawer.setVisibility(View.VISIBLE);
        drawer.bringToFront();
        for (DrawerListener l : new ArrayList<>(listeners)) {
            l.onDrawerOpened(drawer);
        }
    }

    public void closeDrawer(int gravity) {
        View drawer = findDrawer();
        if (drawer == null || !isDrawerOpen(gravity)) return;
        drawer.setVisibility(View.GONE);
        for (DrawerListener l : new ArrayList<>(listeners)) {
            l.onDrawerClosed(drawer);
        }
    }

    /** Deprecated in the library: replaces every listener by this one. */
    public void setDrawerListener(DrawerListener listener) {
        listeners.clear();
        if (listener != null) listeners.add(listener);
    }
}
