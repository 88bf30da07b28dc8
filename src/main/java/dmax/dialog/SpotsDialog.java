package dmax.dialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.teldelio.apmlvendor.sathi.R;

/**
 * Progress dialog that animates a row of spots across ProgressLayout, with e as the optional title
 * text.
 */
public class SpotsDialog extends android.app.AlertDialog {
  public int b;
  public AnimatedView[] c;
  public AnimatorPlayer d;
  public CharSequence e = null;

  /**
   * Only themeResId and cancelable are applied. The other arguments are not read here.
   */
  public SpotsDialog(Context context, String theme, int themeResId, boolean cancelable, OnCancelListener cancelListener,
                     SpotVisibilityListener visibilityListener) {
    super(context, themeResId);
    setCancelable(cancelable);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dmax_spots_dialog);
    setCanceledOnTouchOutside(false);

    // Applies a message stored by setMessage before the dialog was shown.
    a();

    ProgressLayout progress = (ProgressLayout) findViewById(R.id.dmax_spots_progress);
    b = progress.getSpotsCount();
    // Builds one spot per count from ProgressLayout, so b equals c.length, which onStart relies
    // on.
    c = new AnimatedView[b];

    int size = getContext().getResources().getDimensionPixelSize(R.dimen.spot_size);
    int progressWidth = getContext().getResources().getDimensionPixelSize(R.dimen.progress_width);
    for (int i = 0; i < c.length; i++) {
      AnimatedView spot = new AnimatedView(getContext());
      spot.setBackgroundResource(R.drawable.dmax_spots_spot);
      spot.b = progressWidth;
      // Each spot starts one progress width to the left and stays hidden until onStart.
      spot.setX(-1 * progressWidth);
      spot.setVisibility(View.INVISIBLE);
      progress.addView(spot, size, size);

      c[i] = spot;
    }
  }

  @Override
  public void onStart() {
    super.onStart();

    for (AnimatedView spot : c) {
      spot.setVisibility(View.VISIBLE);
    }

    Animator[] animators = new Animator[b];
    for (int i = 0; i < c.length; i++) {
      AnimatedView spot = c[i];
      // ObjectAnimator finds "xFactor" by name, so the spot class must keep a setXFactor(float)
      // setter.
      ObjectAnimator animator = ObjectAnimator.ofFloat(spot, "xFactor", 0f, 1f);
      animator.setDuration(1500);
      animator.setInterpolator(new HesitateInterpolator());
      // Staggers the spots by 150 ms each, so spot 3 starts after 450 ms.
      animator.setStartDelay(i * 150);
      animator.addListener(new SpotVisibilityListener(SpotsDialog.this, spot));
      animators[i] = animator;
    }

    d = new AnimatorPlayer(animators);
    // play all spot animators together; d listens to the set
    AnimatorSet animatorSet = new AnimatorSet();
    animatorSet.playTogether(d.b);
    animatorSet.addListener(d);
    animatorSet.start();
  }

  @Override
  public void onStop() {
    super.onStop();
    d.a = true;
  }

  /**
   * Writes e to the title view only when it is non-empty. Null or empty text leaves the title as
   * it is.
   */
  public final void a() {
    if (e != null && e.length() > 0) {
      TextView txtView = (TextView) findViewById(R.id.dmax_spots_title);
      txtView.setText(e);
    }
  }

  @Override
  public void setMessage(CharSequence message) {
    this.e = message;
    // Before the dialog is shown, the message is only stored and then applied in onCreate.
    if (isShowing()) {
      a();
    }
  }

  /**
   * Builds the dialog with the theme set here, or SpotsDialogDefault when none is set.
   */
  public static class Builder {
    private Context context;
    private int themeId;

    public Builder setContext(Context context) {
      this.context = context;
      return this;
    }

    public Builder setTheme(int themeId) {
      this.themeId = themeId;
      return this;
    }

    public AlertDialog build() {
      return new SpotsDialog(context, null, themeId != 0 ? themeId : R.style.SpotsDialogDefault, true, null, null);
    }
  }
}
