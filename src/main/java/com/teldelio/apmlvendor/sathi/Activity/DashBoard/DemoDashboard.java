/*
 * Shows the dashboard_update layout with a scrolling tagline, and paints the text children of the
 * packing-schedule block in the accent colour.
 */
package com.teldelio.apmlvendor.sathi.Activity.DashBoard;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.TransitionActivity;

import com.teldelio.apmlvendor.sathi.R;

public class DemoDashboard extends TransitionActivity {

    public LinearLayout packingScheduleLayout;
    public TextView taglineText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dashboard_update);
        taglineText = findViewById(R.id.txt_tag_line);
        packingScheduleLayout = findViewById(R.id.lnt_packing_schdule);
        taglineText.setSelected(true);
        // Only direct TextView children are recoloured; text inside nested child layouts keeps its
        // own colour.
        for (int i = 0; i < packingScheduleLayout.getChildCount(); i++) {
            View v = packingScheduleLayout.getChildAt(i);
            if (v instanceof TextView) {
                ((TextView) v).setTextColor(getResources().getColor(R.color.colorAccent));
            }
        }
    }

}
