/*
 * Loading dialog built from a layout whose ProgressLayout says how many spots to make: onCreate
 * creates and positions the spots, onStart animates them together with staggered delays and
 * replays the set until onStop, and setMessage writes the title now or defers it to onCreate.
 * Builder creates instances with a default theme.
 */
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
 * Progress dialog that animates a row of spots across ProgressLayout, with message as the optional
 * title text.
 */
public class SpotsDialog extends android.app.AlertDialog {
  public int spotsCount;
  public AnimatedView[] spots;
  public AnimatorPlayer player;
  /**
   * Null until setMessage is called; the constructor's message argument is not stored.
   */
  public CharSequence message = null;

  /**
   * Only themeResId and cancelable are applied. The other arguments are not read here.
   */
  public SpotsDialog(Context context, String message, int themeResId, boolean cancelable, OnCancelListener cancelListener,
                     SpotVisibilityListener visibilityListener) {
    super(context, themeResId);
    setCancelable(cancelable);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dmax_spots_dialog);
    // Outside taps never cancel, even when the constructor made the dialog cancelable; the back
    // button then still cancels.
    setCanceledOnTouchOutside(false);

    // Applies a message stored by setMessage before the dialog was shown.
    initMessage();

    ProgressLayout progress = findViewById(R.id.dmax_spots_progress);
    spotsCount = progress.getSpotsCount();
    // Builds one spot per count from ProgressLayout, so spotsCount equals spots.length, which
    // onStart relies on.
    spots = new AnimatedView[spotsCount];

    // Both sizes come as pixels from dimension resources; progressWidth is also each spot's travel
    // distance.
    int size = getContext().getResources().getDimensionPixelSize(R.dimen.spot_size);
    int progressWidth = getContext().getResources().getDimensionPixelSize(R.dimen.progress_width);
    for (int i = 0; i < spots.length; i++) {
      AnimatedView spot = new AnimatedView(getContext());
      spot.setBackgroundResource(R.drawable.dmax_spots_spot);
      spot.target = progressWidth;
      // Each spot starts one progress width to the left and stays hidden until onStart.
      spot.setX(-1 * progressWidth);
      spot.setVisibility(View.INVISIBLE);
      progress.addView(spot, size, size);

      spots[i] = spot;
    }
  }

  @Override
  public void onStart() {
    super.onStart();

    // All spots are shown up front; each spot's listener then hides it when its own run ends.
    for (AnimatedView spot : spots) {
      spot.setVisibility(View.VISIBLE);
    }

    Animator[] animators = new Animator[spotsCount];
    for (int i = 0; i < spots.length; i++) {
      AnimatedView spot = spots[i];
      // ObjectAnimator finds "xFactor" by name, so the spot class must keep a setXFactor(float)
      // setter.
      ObjectAnimator animator = ObjectAnimator.ofFloat(spot, "xFactor", 0f, 1f);
      // With the 150 ms stagger below, one round lasts (count-1)*150 + 1500 ms, so 5 spots take
      // 2100 ms before the set replays.
      animator.setDuration(1500);
      animator.setInterpolator(new HesitateInterpolator());
      // Staggers the spots by 150 ms each, so spot 3 starts after 450 ms.
      animator.setStartDelay(i * 150);
      animator.addListener(new SpotVisibilityListener(SpotsDialog.this, spot));
      animators[i] = animator;
    }

    // Each onStart builds a new player and set; onStop marks only the latest player, which lets
    // its running round finish.
    player = new AnimatorPlayer(animators);
    // play all spot animators together; player listens to the set
    AnimatorSet animatorSet = new AnimatorSet();
    animatorSet.playTogether(player.animators);
    animatorSet.addListener(player);
    animatorSet.start();
  }

  @Override
  public void onStop() {
    super.onStop();
    // player is created in onStart, so this assumes onStart ran first.
    player.interrupted = true;
  }

  /**
   * Writes message to the title view only when it is non-empty. Null or empty text leaves the title
   * as it is.
   */
  public final void initMessage() {
    if (message != null && message.length() > 0) {
      ((TextView) findViewById(R.id.dmax_spots_title)).setText(message);
    }
  }

  @Override
  public void setMessage(CharSequence message) {
    this.message = message;
    // Before the dialog is shown, the message is only stored and then applied in onCreate.
    if (isShowing()) {
      initMessage();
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
      // Cancelable is always true here, and an unset theme of 0 falls back to SpotsDialogDefault;
      // the context must be set before build.
      return new SpotsDialog(context, null, themeId != 0 ? themeId : R.style.SpotsDialogDefault, true, null, null);
    }
  }
}
