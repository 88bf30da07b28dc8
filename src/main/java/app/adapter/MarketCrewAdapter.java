package app.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.KeyValue;
import app.search.AppUtils;

import com.teldelio.apmlvendor.sathi.R;

import java.util.ArrayList;

/**
 * Adapter for editable crew rows. Each KeyValue's key is shown as the name and its value as the
 * mobile number.
 */
public class MarketCrewAdapter extends RecyclerView.Adapter
{
    Context context;
    public ArrayList<KeyValue> items;           //Data source of the list adapter

    CrewChangeListener listener;

    public MarketCrewAdapter(Context context, ArrayList<KeyValue> items, CrewChangeListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.cst_market_crew,parent,false);
        CrewHolder crewHolder = new CrewHolder(view);
        return crewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final CrewHolder crewHolder = (CrewHolder)holder;// holding the reference of the object of custom item class and assigning it to the holder object
        // A recycled row drops the watchers of its earlier bind, which would write into that entry.
        crewHolder.name.removeTextChangedListener(crewHolder.nameWatcher);
        crewHolder.mobile.removeTextChangedListener(crewHolder.mobileWatcher);
        crewHolder.name.setText(AppUtils.orEmpty(items.get(position).key));
        crewHolder.mobile.setText(AppUtils.orEmpty(items.get(position).value));
        Log.e("in adapter ", "in adapter " + items.get(position).key);

        // Text is set before the watchers are added, so this bind's setText does not reach the
        // watchers added here. addTextChangedListener adds to any watchers already on a recycled
        // EditText, so the holder keeps this bind's pair to remove them at the next bind.
        crewHolder.name.addTextChangedListener(crewHolder.nameWatcher = new PrimaryFieldWatcher(this, position));
        crewHolder.mobile.addTextChangedListener(crewHolder.mobileWatcher = new SecondaryFieldWatcher(this, position));
        // The remove button gets the position as it was at bind time.
        crewHolder.removeButton.setOnClickListener(new ResetClickListener(this, position));

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class CrewHolder extends RecyclerView.ViewHolder
    {
        EditText mobile, name;
        ImageView removeButton;
        PrimaryFieldWatcher nameWatcher;
        SecondaryFieldWatcher mobileWatcher;

        public CrewHolder(View itemView) {
            super(itemView);

            mobile = itemView.findViewById(R.id.edt_mobile);
            name = itemView.findViewById(R.id.edt_name);
            removeButton = itemView.findViewById(R.id.img_remove);

        }
    }

    public interface CrewChangeListener {
        void onCrewItemChanged(int position, String value, boolean temperature, boolean locationByScan);
    }

}
