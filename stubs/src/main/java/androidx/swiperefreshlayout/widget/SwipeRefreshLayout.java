// Stand-in for AndroidX SwipeRefreshLayout (AAR only): a FrameLayout around the list; a downward
// drag that starts at the top calls the refresh listener and shows the refreshing state.
package androidx.swiperefreshlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class SwipeRefreshLayout extends FrameLayout {

    public interface OnRefreshListener {
        void onRefresh();
    }

    private OnRefreshListener listener;
    private boolean refreshing;
    private float downY = -1;

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        // This only stores the flag, and no spinner is drawn, unlike the library; false lets the
        // next drag refresh again.
        this.refreshing = refreshing;
    }

    /**
     * Colours are ignored.
     */
    public void setColorSchemeResources(int... colorResIds) {
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) downY = ev.getY();
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && downY >= 0 && ev.getY() - downY > dragDistance();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (downY >= 0 && ev.getY() - downY > dragDistance() && !refreshing) {
                    refreshing = true;
                    if (listener != null) listener.onRefresh();
                }
                downY = -1;
                return true;
            default:
                return true;
        }
    }

    private float dragDistance() {
        return 64 * getResources().getDisplayMetrics().density;
    }
}
