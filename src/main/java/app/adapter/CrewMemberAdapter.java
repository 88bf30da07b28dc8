/*
 * Shows a list of crew members, where each row has a spinner over every available crew option and
 * a remove icon. Binding a row builds a spinner adapter over spinnerOptions and preselects the
 * option whose key matches the row's key. It then attaches a CrewSpinnerListener, which writes the
 * chosen option back into items, and a RemoveMemberListener, which deletes the row. The items and
 * visibleItems fields refer to the same list, so changes made through items change the row count.
 */
package app.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import app.model.LabeledValue;
import app.model.TaggedKeyValue;
import app.util.AppUtils;

import com.teldelio.apmlvendor.sathi.R;

import java.util.ArrayList;

public class CrewMemberAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<TaggedKeyValue> items;
    public ArrayList<LabeledValue> spinnerOptions;
    public ImageTypeAdapter spinnerAdapter;
    /**
     * The constructor sets this to the same list object as items, not to a copy. Removals done
     * through items are therefore reflected in getItemCount.
     */
    public ArrayList<TaggedKeyValue> visibleItems;

    public CrewMemberAdapter(Context context,
                             ArrayList<TaggedKeyValue> crewMembers,
                             ArrayList<LabeledValue> allCrewMembers) {
        this.context = context;
        this.items = crewMembers;
        Log.e("i m heree", AppUtils.startBuilder("i m heree").append(crewMembers.size()).toString());
        this.visibleItems = crewMembers;
        this.spinnerOptions = allCrewMembers;

    }

    @Override
    public int getItemCount() {
        return visibleItems.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.cst_own_crew, parent, false);
        CrewViewHolder crewViewHolder = new CrewViewHolder(view);
        return crewViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CrewViewHolder crewViewHolder = (CrewViewHolder) holder;

        // A new ImageTypeAdapter is built on every bind. This field holds only the one built for
        // the most recently bound row.
        spinnerAdapter = new ImageTypeAdapter(context, R.layout.spinner_item_small, R.id.spinTitle, spinnerOptions);
        crewViewHolder.spinner.setAdapter(spinnerAdapter);

        String value = items.get(position).key;
        ArrayList<LabeledValue> options = spinnerOptions;
        // The index stays -1 when the key is null or empty, or when no option key matches it
        // ignoring case; the spinner then keeps its default selection. For example, the key "c7"
        // matching an option keyed "C7" at index 2 gives setSelection(2).
        int index = -1;
        Log.e("value to search ", "value to search : " + value);
        if (value != null && !value.equalsIgnoreCase("")) {
            for (int i = 0; i < options.size(); i++) {
                Log.e("value to search ", AppUtils.startBuilder("Searched T : ").append(options.get(i).key).toString());

                if (options.get(i).key.equalsIgnoreCase(value)) {
                    index = i;
                    Log.e("value to search ", AppUtils.startBuilder("Searched T : ").append(options.get(i).key).toString());

                    // The search stops at the first match, so if option keys repeat, the earliest
                    // one wins.
                    break;
                }
            }
        }
        if (index != -1)
            crewViewHolder.spinner.setSelection(index);


        // Both listeners capture the position passed to this bind. They index items with it when
        // they fire.
        crewViewHolder.spinner.setOnItemSelectedListener(new CrewSpinnerListener(this,position ));
        crewViewHolder.removeButton.setOnClickListener(new RemoveMemberListener(this,position));

    }

    /**
     * Holds the spinner and the remove icon found in the cst_own_crew row layout.
     */
    public class CrewViewHolder extends RecyclerView.ViewHolder {
        public Spinner spinner;
        public ImageView removeButton;

        public CrewViewHolder(View itemView) {
            super(itemView);
            spinner = itemView.findViewById(R.id.spinner_own_member);
            removeButton = itemView.findViewById(R.id.img_remove);
        }
    }
}
