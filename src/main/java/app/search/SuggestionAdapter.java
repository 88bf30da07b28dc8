/*
 * Backs a dropdown of search suggestions. The full array from the constructor is kept, and the
 * Filter from getFilter copies the entries that start with the typed text, ignoring case, into
 * items. items then drives the count, the items and the rows. items starts empty, so nothing shows
 * until a filter has run on non-empty input. Each row is inflated once and reuses a view holder
 * kept in its tag, and the holder also sets the optional icon.
 */
package app.search;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldelio.apmlvendor.sathi.R;

import java.util.ArrayList;

public class SuggestionAdapter extends BaseAdapter implements Filterable {

    /**
     * Source for filtering; nothing in this adapter modifies it.
     */
    public String[] allSuggestions;

    /**
     * Currently shown matches. Each publish replaces the whole list rather than editing it.
     */
    public ArrayList<String> items;
    public LayoutInflater inflater;
    public Drawable icon;
    public boolean singleLine;

    public SuggestionAdapter(Context ctx, String[] suggestions, Drawable icon, boolean singleLine) {
        inflater = LayoutInflater.from(ctx);
        this.items = new ArrayList<String>();
        this.allSuggestions = suggestions;
        this.icon = icon;
        this.singleLine = singleLine;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position doubles as the id, so ids refer to different strings after each filter run.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        SuggestionViewHolder vh = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.suggest_item, parent, false);

            vh = new SuggestionViewHolder(convertView);

            convertView.setTag(vh);
        } else {
            vh = (SuggestionViewHolder) convertView.getTag();
        }

        String s = items.get(position);
        vh.text.setText(s);

        // singleLine is fixed for the adapter, so every row, recycled or new, gets the same
        // setting.
        if (singleLine) {
            vh.text.setSingleLine();
            vh.text.setEllipsize(TextUtils.TruncateAt.END);
        }

        return convertView;
    }

    @Override
    public Filter getFilter() {
        Filter filter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                // Null or empty input leaves values null, which publishResults treats as no
                // change, so the previous matches stay visible.
                if (!TextUtils.isEmpty(constraint)) {
                    ArrayList<String> FilteredArrayNames = new ArrayList<String>();

                    for (String s : allSuggestions) {
                        // Example: typing "ba" keeps "Bank" and "bazaar" but not "Alba".
                        // Lowercasing uses the default locale.
                        if (s.toLowerCase().startsWith(constraint.toString().toLowerCase())) {
                            FilteredArrayNames.add(s);
                        }
                    }

                    filterResults.count = FilteredArrayNames.size();
                    filterResults.values = FilteredArrayNames;

                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                ArrayList<String> filtered = (ArrayList<String>) results.values;
                if (results.values != null) {
                    items = filtered;
                    notifyDataSetChanged();
                }
            }
        };

        return filter;

    }

    public class SuggestionViewHolder {
        public TextView text;
        public ImageView icon;

        public SuggestionViewHolder(View convertView) {
            text = convertView.findViewById(R.id.suggestion_text);

            // The icon view is looked up and filled only when an icon was given; otherwise the
            // icon field stays null and the layout's own icon view is left as inflated.
            if (SuggestionAdapter.this.icon != null) {
                icon = convertView.findViewById(R.id.suggestion_icon);
                icon.setImageDrawable(SuggestionAdapter.this.icon);
            }
        }
    }
}
