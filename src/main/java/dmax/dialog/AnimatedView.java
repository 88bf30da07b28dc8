/*
 * Spot view moved by a single factor, so ObjectAnimator can drive it through setXFactor.
 */
package dmax.dialog;

import android.content.Context;
import android.view.View;

/**
 * One spot of the progress dialog. target is the width it travels; setXFactor(0..1) places it along
 * that way, from just left of the layout to its right edge.
 */
public class AnimatedView extends View {
  public int target;

  public AnimatedView(Context context) {
    super(context);
  }

  public void setXFactor(float xFactor) {
    // Traced with width 20 and target 200: factor 0.5 gives -20 + 220*0.5 = 90.
    setX(-getWidth() + (target + getWidth()) * xFactor);
  }
}
