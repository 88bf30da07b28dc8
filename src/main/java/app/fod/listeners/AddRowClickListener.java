/*
 * Click handler that appends an empty own crew row in StartUnLoading and redraws it;
 * ownCrewAdapter is set by StartUnLoadingCallback, which must have run first.
 */
package app.fod.listeners;

import android.view.View;

import app.model.TaggedKeyValue;

import com.teldelio.apmlvendor.sathi.Activity.FODActivity.StartUnLoading;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public class AddRowClickListener implements View.OnClickListener {
    public final StartUnLoading activity;
    @Override
    public void onClick(View v) {
        activity.ownCrewEntries.add(new TaggedKeyValue("", "", ""));
        activity.ownCrewAdapter.notifyDataSetChanged();
    }
}
