package d.a;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Makes a spot visible when its animation starts and hides it again when the animation ends. The
 * dialog argument is not kept.
 */
public class e_2 extends AnimatorListenerAdapter {
  public final a_2 a;

  public e_2(f_2 dialog, a_2 spot) {
    a = spot;
  }

  @Override
  public void onAnimationStart(Animator animation) {
    a.setVisibility(View.VISIBLE);
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    a.setVisibility(View.INVISIBLE);
  }
}
