/*
 * Shows the images chosen for a shipment in a RecyclerView, using the same row layout as the
 * preview list, and lets the user remove one by tapping its name. Each bind loads the URL with
 * Glide, sets the name, and hides the article container for type 2 images. It also attaches a
 * RemoveImageClickListener that reads items and listener back from this adapter. The listener
 * passed in must be a StopUnLoadingActivity, since the remove handler casts it. The same
 * Filterable scheme as the preview adapter swaps filteredItems, which sets the row count.
 */
package app.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.network.response.ShipmentDetailResponse;
import app.util.AppUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import com.teldelio.apmlvendor.sathi.R;

import java.util.ArrayList;
import java.util.List;

public class ImageSelectAdapter extends RecyclerView.Adapter<ImageSelectAdapter.ImageSelectViewHolder> implements Filterable {

    public Context context;
    public List<ShipmentDetailResponse.ImageInfo> items;
    public List<ShipmentDetailResponse.ImageInfo> filteredItems;
    public ImageSelectListener listener;

    public ImageSelectAdapter(Context context, List<ShipmentDetailResponse.ImageInfo> items, ImageSelectListener listener) {
        this.context = context;
        this.items = items;
        Log.e("i m heree", AppUtils.startBuilder("i m heree").append(items.size()).toString());
        filteredItems = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ImageSelectViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.cst_unloading_listview, parent, false);
        return new ImageSelectViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageSelectViewHolder holder, int position) {
        // The placeholder stays until the URL loads; fitCenter scales the image to fit the view.
        Glide.with(context)
                .load(items.get(position).getUrl())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.uplod_image)
                        .fitCenter())
                .into(holder.image);
        holder.label.setText(items.get(position).getImageName());

        Log.e("url ", "Url  : " + items.get(position).getUrl());

        Log.e("getType ", "getType  : " + items.get(position).getType());
        // Type 2 hides the container and other types show it, the reverse of ImagePreviewAdapter.
        // A null type leaves visibility untouched, so a recycled row keeps what its last bind set.
        if(items.get(position).getType()!=null) {
            if (items.get(position).getType() == 2) {
                holder.container.setVisibility(View.GONE);
            } else {
                holder.container.setVisibility(View.VISIBLE);
            }
        }

        // The listener keeps this bind's position, so a change to items without a rebind would
        // point it at another image.
        holder.label.setOnClickListener(new RemoveImageClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return filteredItems.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                // An empty constraint puts the full items list back as filteredItems.
                if (constraint.toString().isEmpty()) {
                    filteredItems = items;
                } else {
                    ArrayList<ShipmentDetailResponse.ImageInfo> filteredList = new ArrayList<>();

                    for (ShipmentDetailResponse.ImageInfo info : items) {
                    }

                    filteredItems = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredItems;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                // The cast needs items to be an ArrayList when the empty constraint returned items
                // itself.
                filteredItems = (ArrayList<ShipmentDetailResponse.ImageInfo>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    public class ImageSelectViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView label;
        public LinearLayout container;

        public ImageSelectViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.img_article_pic);
            label = itemView.findViewById(R.id.txt_image_type);
            container = itemView.findViewById(R.id.lnt_image_article);
        }
    }

    public interface ImageSelectListener {
    }
}
