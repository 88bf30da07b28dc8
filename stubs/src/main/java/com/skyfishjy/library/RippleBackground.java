// Stand-in for the RippleBackground library (not served as a jar): a RelativeLayout that, once
// started, grows and fades a circle behind its children, over and over.
package com.skyfishjy.library;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class RippleBackground extends RelativeLayout {

    private ObjectAnimator animator;

    public RippleBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startRippleAnimation() {
        if (isRippleAnimationRunning()) return;
        View ripple = new View(getContext());
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        // The colour, the 3000 ms duration and the single ripple are fixed, and the library's
        // rb_color, rb_duration and rb_rippleAmount attributes are not read.
        circle.setColor(0x400099CC);
        ripple.setBackground(circle);
        addView(ripple, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        animator = ObjectAnimator.ofPropertyValuesHolder(ripple,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 0f, 1f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 0f, 1f),
                PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 0f));
        animator.setDuration(3000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();
    }

    public boolean isRippleAnimationRunning() {
        return animator != null && animator.isRunning();
    }
}
