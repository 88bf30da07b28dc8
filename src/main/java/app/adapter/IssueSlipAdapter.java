/*
 * Lists DocumentStatus records as cards showing the issue slip number, document number and status,
 * and gives each card an IssueSlipMaterialClickListener for its position. It keeps two list
 * references: items, which binding reads, and filteredItems, which sets the row count and which
 * the Filter from getFilter replaces. Both start as the same list, so until a filter runs the
 * count and the bound data agree.
 */
package app.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.teldelio.apmlvendor.sathi.R;

import java.util.ArrayList;
import java.util.List;

import app.network.response.DocumentStatusResponse.DocumentStatus;

public class IssueSlipAdapter extends RecyclerView.Adapter implements Filterable {
    Context context;
    List<DocumentStatus> items;
  /**
   * Starts as the same reference as items; only the filter reassigns it.
   */
  private List<DocumentStatus> filteredItems;
    /**
     * IssueSlipListener declares no methods, so nothing in this adapter calls through this field.
     */
    IssueSlipAdapter.IssueSlipListener listener;

    public IssueSlipAdapter(Context context, List<DocumentStatus> items, IssueSlipAdapter.IssueSlipListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;

        Log.e("i m heree", "i m heree" + items.size());
        filteredItems =items;
    }


    public class IssueSlipViewHolder extends RecyclerView.ViewHolder {

        private CardView cardView;
        private TextView issueSlipText;
        private TextView documentText;
        private TextView statusText;


        public IssueSlipViewHolder(View itemView) {
            super(itemView);

            cardView = itemView.findViewById(R.id.crd_gc);
            issueSlipText = itemView.findViewById(R.id.txt_issue_slip);
            documentText = itemView.findViewById(R.id.txt_document);
            statusText = itemView.findViewById(R.id.txt_status);
        }
    }


    @Override
    public IssueSlipAdapter.IssueSlipViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new IssueSlipAdapter.IssueSlipViewHolder(LayoutInflater.from(context).inflate(R.layout.cst_issue_slip_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final IssueSlipAdapter.IssueSlipViewHolder myViewHolder = (IssueSlipAdapter.IssueSlipViewHolder) holder;
        myViewHolder.issueSlipText.setText(items.get(position).getIssueSlipNo());
        myViewHolder.documentText.setText(items.get(position).getDocumentNo());
        myViewHolder.statusText.setText(items.get(position).getStatus());

        // A new listener is made on each bind so that it captures the position this holder is
        // showing now.
        myViewHolder.cardView.setOnClickListener(new IssueSlipMaterialClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        // Counts filteredItems while onBindViewHolder reads items by the same position, so after a
        // filter runs the count and the bound rows come from different lists.
        return filteredItems.size();
    }

    public interface IssueSlipListener {

    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                // An empty query restores the full list by reference.
                if (charString.isEmpty()) {
                    filteredItems = items;
                } else {
                    ArrayList<DocumentStatus> filteredList = new ArrayList<>();
                    // no match condition is applied, so a non-empty query yields an empty list
                    for (DocumentStatus docNo : items) {
                    }

                    filteredItems = filteredList;
                }

                // performFiltering runs on a worker thread, and filteredItems is already assigned
                // here, before publishResults assigns it again on the main thread.
                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredItems;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                filteredItems = (ArrayList<DocumentStatus>) filterResults.values;
                // Rebinds every visible row, since no finer change information is kept.
                notifyDataSetChanged();
            }
        };
    }

}
