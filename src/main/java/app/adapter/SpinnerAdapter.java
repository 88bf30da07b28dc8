/*
 * Spinner adapter over LabeledValue that shows each item's label in the spinner_item layout, for
 * both the closed spinner and its dropdown. getView and getDropDownView both go through bindView.
 * bindView inflates a row only when no view is offered for reuse, and keeps its title TextView in
 * a tagged SpinnerHolder.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.model.LabeledValue;

import com.teldelio.apmlvendor.sathi.R;

import java.util.List;
import java.util.Objects;

public class SpinnerAdapter extends ArrayAdapter<LabeledValue>
{
    /**
     * Fetched from the context the first time bindView inflates a row.
     */
    private LayoutInflater inflater;

    public SpinnerAdapter(Context context, int layoutID, int menuid, List<LabeledValue> mobileArrayList) {

        // layoutID and menuid go to ArrayAdapter unchanged, but bindView inflates its own layout.
        super(context, layoutID, menuid, mobileArrayList);

    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {

        return bindView(convertView, position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        return bindView(convertView, position);
    }


    private View bindView(View convertView, int position) {
        SpinnerHolder holder;
        View view = convertView;
        LabeledValue item = getItem(position);
        // label must be non-null, since toString is called on it when the title is set.
        String listitem = item.label;

        if (view == null)
        {
            holder = new SpinnerHolder();
            inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = Objects.requireNonNull(inflater).inflate(R.layout.spinner_item, null, false);
            holder.title = view.findViewById(R.id.spinTitle);
            view.setTag(holder);
        }

        else {
            // Reused views carry the holder tag set when they were inflated.
            holder = (SpinnerHolder) view.getTag();

        }

        holder.title.setText(listitem.toString());


        return view;
    }

    private class SpinnerHolder
    {
        TextView title;
    }
}
