/*
 * Click handler that appends an empty own crew row in ChooseLabourActivity and redraws it;
 * ownCrewAdapter is set by ChooseLabourCallback, which must have run first.
 */
package app.fod.listeners;

import android.view.View;

import app.model.TaggedKeyValue;

import com.teldelio.apmlvendor.sathi.Activity.FODActivity.ChooseLabourActivity;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public class AddRowChooseLabourClickListener implements View.OnClickListener {
    public final ChooseLabourActivity activity;

    @Override
    public void onClick(View v) {
        activity.ownCrew.add(new TaggedKeyValue("", "", ""));
        activity.ownCrewAdapter.notifyDataSetChanged();
    }
}
