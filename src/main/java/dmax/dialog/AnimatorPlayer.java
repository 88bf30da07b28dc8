/*
 * Listener attached to the spot AnimatorSet; it also carries the animators that set plays.
 */
package dmax.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Plays the spot animators again each time the set ends, until interrupted is set (the dialog stopped).
 */
public class AnimatorPlayer extends AnimatorListenerAdapter {
  public boolean interrupted = false;
  public Animator[] animators;

  public AnimatorPlayer(Animator[] animators) {
    this.animators = animators;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    if (!interrupted) {
      // animation is the set, so start() replays every spot; setting interrupted lets the running
      // round finish, then stops.
      animation.start();
    }
  }
}
