/*
 * Lists dispatched materials with a description, the dispatched quantity and, for marked entries,
 * a received quantity, and highlights the row at selectedPosition. A click on a row's head layout
 * goes through MaterialItemClickListener, which updates selectedPosition, calls
 * MaterialReceiveListener.onProcess and redraws the list. The row count follows filteredItems,
 * which starts as the same list as items and is reassigned by the Filter.
 */
package app.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.network.response.DispatchResponse;

import com.teldelio.apmlvendor.sathi.R;

import java.util.ArrayList;
import java.util.List;

public class MaterialReceiveAdapter extends RecyclerView.Adapter implements Filterable {

    Context context;
    public List<DispatchResponse.DispatchMaterial> items;           //Data source of the list adapter

    List<DispatchResponse.DispatchMaterial> filteredItems;

    /**
     * Starts at 0, so the first row is highlighted before any click; MaterialItemClickListener
     * writes it directly.
     */
    public int selectedPosition = 0;

    MaterialReceiveListener listener;

    /**
     * items must be non-null, since its size is logged before any field is used.
     */
    public MaterialReceiveAdapter(Context context, List<DispatchResponse.DispatchMaterial> items, MaterialReceiveListener listener) {
        this.context = context;
        this.items = items;
        Log.e("i m heree", "i m heree" + items.size());
        this.filteredItems = items;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(context).inflate(R.layout.cst_material_list,parent,false);
        MaterialHolder materialHolder = new MaterialHolder(v);
        return materialHolder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position)
    {
        final MaterialHolder docketHolder = (MaterialHolder) holder;
        docketHolder.productDesc.setText(items.get(position).getSkuDesc());
        // Concatenating with "" passes text, since TextView.setText(int) would read an int as a
        // resource id.
        docketHolder.productQty.setText("" + items.get(position).getDispatchedQty());

        if (items.get(position).isMarked())
        {
            docketHolder.returnQtyLayout.setVisibility(View.VISIBLE);
            docketHolder.productReturnQty.setText(items.get(position).getRecQty());

        }
        else
            {
            docketHolder.returnQtyLayout.setVisibility(View.GONE);
            docketHolder.productReturnQty.setText("0");
        }

        // Runs after the block above and sets visibility again, so an unmarked row ends INVISIBLE
        // and keeps its space instead of collapsing.
        if (items.get(position).isMarked()){
            docketHolder.returnQtyLayout.setVisibility(View.VISIBLE);
            docketHolder.headLayout.setBackground(context.getResources().getDrawable(R.color.filled));
        }
        else
        {
            docketHolder.returnQtyLayout.setVisibility(View.INVISIBLE);
            docketHolder.headLayout.setBackground(context.getResources().getDrawable(R.color.white));
        }


        // Runs last, so its background replaces the one set by the marked check. The selected row
        // gets the view_deatils background with white text, and every other row gets a white
        // background with black text.
        if (position == selectedPosition)
        {
            docketHolder.headLayout.setBackground(context.getResources().getDrawable(R.color.view_deatils));
            docketHolder.returnQtyLabel.setTextColor(context.getResources().getColor(R.color.white));
            docketHolder.qtyLabel.setTextColor(context.getResources().getColor(R.color.white));
            docketHolder.productDesc.setTextColor(context.getResources().getColor(R.color.white));
            docketHolder.productQty.setTextColor(context.getResources().getColor(R.color.white));
            docketHolder.productReturnQty.setTextColor(context.getResources().getColor(R.color.white));
        }
        else{
            docketHolder.headLayout.setBackground(context.getResources().getDrawable(R.color.white));
            docketHolder.returnQtyLabel.setTextColor(context.getResources().getColor(R.color.black));
            docketHolder.qtyLabel.setTextColor(context.getResources().getColor(R.color.black));
            docketHolder.productDesc.setTextColor(context.getResources().getColor(R.color.black));
            docketHolder.productQty.setTextColor(context.getResources().getColor(R.color.black));
            docketHolder.productReturnQty.setTextColor(context.getResources().getColor(R.color.black));
        }



        // The listener keeps the bind-time position, and a recycled row gets a new one on each
        // bind.
        docketHolder.headLayout.setOnClickListener(new MaterialItemClickListener(MaterialReceiveAdapter.this, position));



    }


    @Override
    public int getItemCount() {
        // The row count follows filteredItems, while binding reads items by the same position.
        return filteredItems.size();
    }



    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // The constraint must be non-null, since toString is called on it directly.
                String charString = constraint.toString();
                if (charString.isEmpty()) {
                    filteredItems = items;
                } else {

                    ArrayList<DispatchResponse.DispatchMaterial> filteredList = new ArrayList<>();
                    for (DispatchResponse.DispatchMaterial row : items) {
                    }

                    filteredItems = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredItems;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // For an empty constraint this holds items itself, so the cast needs items to be
                // an ArrayList.
                filteredItems = (ArrayList<DispatchResponse.DispatchMaterial>) results.values;
                notifyDataSetChanged();
            }
        };

    }


    /**
     * Finds the row's layouts and text views once per inflated row.
     */
    class MaterialHolder extends RecyclerView.ViewHolder{

        LinearLayout headLayout,returnQtyLayout;
        TextView productDesc, productQty, productReturnQty, returnQtyLabel, qtyLabel;

        public MaterialHolder(View itemView) {
            super(itemView);
            headLayout = itemView.findViewById(R.id.lnt_head);
            returnQtyLayout = itemView.findViewById(R.id.lnt_r_qty);
            productDesc  = itemView.findViewById(R.id.txt_product_desc);
            productQty = itemView.findViewById(R.id.txt_product_qty);
            productReturnQty = itemView.findViewById(R.id.txt_product_r_qty);
            returnQtyLabel = itemView.findViewById(R.id.text_product_r_qty);
            qtyLabel = itemView.findViewById(R.id.text_product_qty);




        }
    }

    /**
     * Called with the position, the material id as text and the selected position;
     * MaterialItemClickListener passes the same value for both ints.
     */
    public interface MaterialReceiveListener {
        void onProcess(int position, String value,int selectedPosition);
    }


}
