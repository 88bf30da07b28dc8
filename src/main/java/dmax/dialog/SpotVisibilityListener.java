/*
 * Listener attached to each spot's animator, toggling only that spot's visibility.
 */
package dmax.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Makes a spot visible when its animation starts and hides it again when the animation ends. The
 * dialog argument is not kept.
 */
public class SpotVisibilityListener extends AnimatorListenerAdapter {
  public final AnimatedView spot;

  public SpotVisibilityListener(SpotsDialog dialog, AnimatedView spot) {
    this.spot = spot;
  }

  @Override
  public void onAnimationStart(Animator animation) {
    spot.setVisibility(View.VISIBLE);
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    // A spot stays hidden from the end of its own run until the set replays it.
    spot.setVisibility(View.INVISIBLE);
  }
}
