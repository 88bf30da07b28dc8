/*
 * Click handler that adds a blank market crew entry to StartUnLoading and has the activity rebuild
 * that list so the new entry appears.
 */
package app.fod.listeners;

import android.view.View;

import app.model.KeyValue;

import com.teldelio.apmlvendor.sathi.Activity.FODActivity.StartUnLoading;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public class AddCrewRowClickListener implements View.OnClickListener {
    public final StartUnLoading activity;
    @Override
    public void onClick(View v) {
        if (activity.marketCrewEntries != null && activity.marketCrewEntries.size() > 0) {
            activity.marketCrewEntries.add(activity.marketCrewEntries.size(), new KeyValue("",""));
        } else{
            activity. marketCrewEntries.add(new KeyValue("",""));
        }
        // The rebuild comes after the add, so the list view picks up the new empty row.
        activity.setupMarketCrewList();
    }
}
