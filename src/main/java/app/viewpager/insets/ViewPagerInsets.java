package app.viewpager.insets;

import a.h.j.j;
import a.h.j.l;
import a.h.j.u;

import android.graphics.Rect;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ViewPagerInsets implements j {
    public final ViewPager pager;

    /**
     * Reused on every call so no Rect is allocated per dispatch; it only holds the result of the
     * latest call.
     */
    public final Rect insets;

    public ViewPagerInsets(ViewPager pager) {
        this.pager = pager;
        insets = new Rect();
    }

    @Override
    public u a(View view, u windowInsets) {
        final u dispatchedInsets = l.j(view, windowInsets);

        if (dispatchedInsets.h()){
            // If we're consuming everything, we won't have anything left over to
            // dispatch...
            return dispatchedInsets;
        }

        // Every child is handed the same insets, so no child consumes them from
        // another. We gather up the smallest left/top/right/bottom insets the
        // children leave and pass these over to u.i() to build the return value.

        final Rect insets = this.insets;
        // Seeded from dispatchedInsets so the minimums below can only shrink. With no children
        // these values are returned unchanged.
        insets.left = dispatchedInsets.c();
        insets.top = dispatchedInsets.e();
        insets.right = dispatchedInsets.d();
        insets.bottom = dispatchedInsets.b();

        for (int i = 0, count = pager.getChildCount(); i < count; i++) {
            final View child = pager.getChildAt(i);
            final u childInsets =
                    l.d(child, dispatchedInsets);
            // For example, a seed of 24 with children leaving 24 and 0 yields 0.
            insets.left = Math.min(childInsets.c(), insets.left);
            insets.top = Math.min(childInsets.e(), insets.top);
            insets.right = Math.min(childInsets.d(), insets.right);
            insets.bottom = Math.min(childInsets.b(), insets.bottom);
        }
        return dispatchedInsets.i(
                insets.left, insets.top, insets.right, insets.bottom);
    }
}
