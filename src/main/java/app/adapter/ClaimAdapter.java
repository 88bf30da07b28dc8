/*
 * Shows claim article rows, each with a name, a remark and a picture decoded from the Base64 text
 * in a QuadValue's fourth field. onCreateViewHolder inflates a row and ArticleHolder keeps its
 * views, and onBindViewHolder fills them from items by position. onBindViewHolder also hands the
 * image area's click to ClaimRemoveClickListener with that position. The row count comes from
 * filteredItems, which starts as the same list as items and is replaced by the Filter's
 * publishResults.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.QuadValue;

import com.teldelio.apmlvendor.sathi.R;

import java.util.ArrayList;
import java.util.List;

public class ClaimAdapter extends RecyclerView.Adapter implements Filterable
{
    Context context;
    List<QuadValue> items;           //Data source of the list adapter

    /**
     * getItemCount reads this list, while binding reads items by position. Both refer to the same
     * list until publishResults assigns a new one.
     */
    List<QuadValue> filteredItems;

    ClaimItemListener listener;

    public ClaimAdapter(Context context, List<QuadValue> items, ClaimItemListener listener) {
        this.context = context;
        this.items = items;
        // items must be non-null here, since size() is called on it before any field is used.
        Log.e("i m heree", "i m heree" + items.size());
        this.filteredItems = items;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View v = LayoutInflater.from(context).inflate(R.layout.cst_claim_article_listview,parent,false);
            ArticleHolder articleHolder = new ArticleHolder(v);
            return articleHolder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position)
    {
            final ArticleHolder articleHolder = (ArticleHolder) holder;
            articleHolder.name.setText(items.get(position).second);
            articleHolder.remark.setText(items.get(position).third);
            // Decodes with Base64.DEFAULT; text that is not valid Base64 makes decode throw
            // IllegalArgumentException.
            byte[] decodedString = Base64.decode(items.get(position).fourth, Base64.DEFAULT);
            // decodeByteArray returns null when the bytes are not an image format Android can
            // read.
            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);

            // load the decoded bitmap into the picture with a placeholder image
            com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(context);
            // Disk caching is turned off because the source is an in-memory bitmap. The
            // placeholder shows until the load finishes, and fitCenter scales the image to fit
            // inside the view.
            requestManager.load(decodedByte).apply(com.bumptech.glide.request.RequestOptions.diskCacheStrategyOf(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE))
                    .apply(new com.bumptech.glide.request.RequestOptions().placeholder(R.drawable.uplod_image).fitCenter())
                    .into(articleHolder.picture);

            // The position is fixed at bind time, and rebinding a recycled row sets a new
            // listener, so a click refers to the row's latest bind.
            articleHolder.imageLayout.setOnClickListener(new ClaimRemoveClickListener(ClaimAdapter.this, position));

    }


    @Override
    public int getItemCount() {
        return filteredItems.size();
    }



    @Override
    public Filter getFilter() {
        return new Filter() {
            // performFiltering runs on a worker thread, so its result stays local until
            // publishResults. An empty constraint gives back the full items list.
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // The constraint must be non-null, since toString is called on it directly.
                String charString = constraint.toString();
                List<QuadValue> found;
                if (charString.isEmpty()) {
                    found = items;
                } else {

                    ArrayList<QuadValue> filteredList = new ArrayList<>();

                    found = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = found;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // For an empty constraint this holds items itself, so the cast needs items to be
                // an ArrayList.
                filteredItems = (ArrayList<QuadValue>) results.values;
                notifyDataSetChanged();
            }
        };

    }

    class ArticleHolder extends RecyclerView.ViewHolder{

        ImageView picture;
        TextView name, remark;
        LinearLayout imageLayout;

        public ArticleHolder(View itemView) {
            super(itemView);
            picture = itemView.findViewById(R.id.img_article_pic);
            name = itemView.findViewById(R.id.txt_article_name);
            remark = itemView.findViewById(R.id.txt_reamrk);
            imageLayout = itemView.findViewById(R.id.lnt_image_article);
        }
    }


    /**
     * Declares no methods; the adapter only stores the instance it is given.
     */
    public interface ClaimItemListener {

    }


}
