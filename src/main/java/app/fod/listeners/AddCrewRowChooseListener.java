/*
 * Click handler that adds a blank market crew row to ChooseLabourActivity and has the activity
 * rebuild that list.
 */
package app.fod.listeners;

import android.view.View;

import app.model.KeyValue;

import com.teldelio.apmlvendor.sathi.Activity.FODActivity.ChooseLabourActivity;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public class AddCrewRowChooseListener implements View.OnClickListener {
    public final ChooseLabourActivity activity;

    @Override
    public void onClick(View v) {
        if (activity.marketCrew != null && activity.marketCrew.size() > 0) {
            // Adding at index size() is the same as appending, so the new row comes last.
            activity.marketCrew.add(activity.marketCrew.size(), new KeyValue("", ""));
        } else {
            activity.marketCrew.add(new KeyValue("", ""));
        }
        activity.setupMarketCrewList();
    }
}
