package app.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.teldelio.apmlvendor.sathi.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

public class CongratulationDialogTest extends AppTestBase {

    @Test
    public void showsTheLayoutAndStartsTheConfetti() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CongratulationDialog dialog = new CongratulationDialog(activity);
        dialog.show();
        assertTrue(dialog.isShowing());
        assertFalse(dialog.konfettiView.getActiveSystems().isEmpty());
    }
}
