/*
 * Copies the spinner's chosen option into the crew entry at a fixed position. The option's key
 * becomes the entry's key and its label becomes the entry's value, with poss used directly as an
 * index into spinnerOptions. When nothing is selected, the entry is left unchanged.
 */
package app.adapter;

import android.view.View;
import android.widget.AdapterView;

public class CrewSpinnerListener implements AdapterView.OnItemSelectedListener {

    public CrewSpinnerListener(CrewMemberAdapter crewMemberAdapter, int position) {
        this.owner=crewMemberAdapter;
        this.position= position;
    }

    public final CrewMemberAdapter owner;
    public final int position;

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int poss, long id) {
        owner.items.get(position).key =owner.spinnerOptions.get(poss).key;
        owner.items.get(position).value =owner.spinnerOptions.get(poss).label;

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
