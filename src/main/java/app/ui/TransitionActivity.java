/*
 * Base activity that picks its slide animations from a small state counter kept across onCreate
 * and onStart.
 */
package app.ui;

import androidx.appcompat.app.AppCompatActivity;

import android.os.Bundle;

import com.teldelio.apmlvendor.sathi.R;

public class TransitionActivity extends AppCompatActivity {

    public int transitionState = 0;

    @Override
    public void onCreate(Bundle saved) {
        super.onCreate(saved);

        transitionState = 1;
        // A null bundle means a fresh start, which plays the left slide and leaves the state at 1;
        // a restored activity jumps to state 2.
        if (saved == null) {
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
        } else {
            transitionState = 2;
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // On a fresh creation the first onStart only raises 1 to 2; every later onStart, and the
        // first one after a restore, plays the right slide.
        if (transitionState > 1) {
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
        } else if (transitionState == 1) {
            transitionState += 1;
        }
    }

}
