/*
 * Shows the serial-number layout only while the selected volume entry's key is "3", compared
 * ignoring case. Any other choice hides the layout and empties the serial text, so no hidden value
 * is left behind.
 */
package app.snap.upload;

import android.view.View;
import android.widget.AdapterView;

import com.teldelio.apmlvendor.sathi.Activity.SnapActivity.ACT_LoadingComplition;

public class SpinnerItemSelectedListener implements AdapterView.OnItemSelectedListener {
    public final ACT_LoadingComplition activity;

    public SpinnerItemSelectedListener(ACT_LoadingComplition activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
        if (activity.volumeList.get(pos).key.equalsIgnoreCase("3")) {

            activity.serialLayout.setVisibility(View.VISIBLE);

        } else {

          activity.serialLayout.setVisibility(View.GONE);
            activity.serialText.setText("");
        }
    }

    /**
     * Losing the selection leaves the layout and text as they were.
     */
    @Override
    public void onNothingSelected(AdapterView<?> arg0) {

    }

}
