package dmax.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Plays the spot animators again each time the set ends, until a is set (the dialog stopped).
 */
public class AnimatorPlayer extends AnimatorListenerAdapter {
  public boolean a = false;
  public Animator[] b;

  public AnimatorPlayer(Animator[] animators) {
    b = animators;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    if (!a) {
      animation.start();
    }
  }
}
