/*
 * Maps animation time to progress; traced, t=0.25 gives x=-0.5, a cube of -0.125 and a result of
 * 0.4375.
 */
package dmax.dialog;

import android.animation.TimeInterpolator;

/**
 * Fast at both ends and hesitating in the middle: 0.5 * (1 + (2t - 1)^3).
 */
public class HesitateInterpolator implements TimeInterpolator {

  @Override
  public float getInterpolation(float input) {
    double x = 2.0 * input - 1.0;
    return (float) (0.5 * (1.0 + x * x * x));
  }
}
