package d.a;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Plays the spot animators again each time the set ends, until a is set (the dialog stopped).
 */
public class b_2 extends AnimatorListenerAdapter {
  public boolean a = false;
  public Animator[] b;

  public b_2(Animator[] animators) {
    b = animators;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    if (!a) {
      animation.start();
    }
  }
}
