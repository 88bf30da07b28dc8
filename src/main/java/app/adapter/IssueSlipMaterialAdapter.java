/*
 * Shows IssueSlipCloser records for a single GC number as rows inflated from
 * cst_issue_slip_list_material. Each row repeats the gcNo given to the constructor beside the
 * slip's own number, source, destination and date. A click on the row's head layout goes to a
 * MaterialIssueSlipClickListener built for that position, which reads items and listener back from
 * this adapter.
 */
package app.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teldelio.apmlvendor.sathi.R;

import java.util.List;

import app.network.response.IssueSlipCloserResponse.IssueSlipCloser;
import app.search.AppUtils;

public class IssueSlipMaterialAdapter extends RecyclerView.Adapter {
    Context context;
    List<IssueSlipCloser> items;
    /**
     * MaterialListener declares no methods; MaterialIssueSlipClickListener casts this object to
     * IssueSlipListForMaterial to reach that activity's data.
     */
    IssueSlipMaterialAdapter.MaterialListener listener;
    /**
     * The same value for every row; it is not part of the IssueSlipCloser records.
     */
    private String gcNo;

    public IssueSlipMaterialAdapter(Context context, List<IssueSlipCloser> items, IssueSlipMaterialAdapter.MaterialListener listener, String gcNo) {
        this.context = context;
        this.listener=listener;

        // Reads the size from the parameter, so a null list throws NullPointerException here,
        // before items is assigned.
        Log.e("i m heree", "i m heree" + items.size());
        this.items = items;
        this.gcNo = gcNo;
    }


    @Override
    public IssueSlipMaterialAdapter.MaterialIssueSlipViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new IssueSlipMaterialAdapter.MaterialIssueSlipViewHolder(LayoutInflater.from(context).inflate(R.layout.cst_issue_slip_list_material, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final IssueSlipMaterialAdapter.MaterialIssueSlipViewHolder myViewHolder = (MaterialIssueSlipViewHolder) holder;
        // Concatenation turns a null gcNo into the text null rather than an empty field.
        myViewHolder.gcNoText.setText("" + gcNo);
        myViewHolder.issueSlipNoText.setText(AppUtils.orEmpty(items.get(position).getIssueSlipNo()));
        myViewHolder.sourceText.setText(AppUtils.orEmpty(items.get(position).getFromLocation()));
        myViewHolder.destinationText.setText(AppUtils.orEmpty(items.get(position).getToLocation()));
        myViewHolder.issueSlipDateText.setText(AppUtils.orEmpty(items.get(position).getIssueSlipDate()));
        // The listener captures this bind's position and looks the row up again at click time.
        myViewHolder.headLayout.setOnClickListener(new MaterialIssueSlipClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class MaterialIssueSlipViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout headLayout;
        private TextView gcNoText;
        private TextView issueSlipNoText;
        private TextView sourceText;
        private TextView destinationText;
        private TextView issueSlipDateText;


        public MaterialIssueSlipViewHolder(View itemView) {
            super(itemView);
            headLayout = itemView.findViewById(R.id.lnt_head);
            gcNoText = itemView.findViewById(R.id.txt_gc_no);
            issueSlipNoText = itemView.findViewById(R.id.txt_issueSlip_no);
            sourceText = itemView.findViewById(R.id.txt_source);
            destinationText = itemView.findViewById(R.id.txt_destination);
            issueSlipDateText = itemView.findViewById(R.id.txt_issue_slip_date);



        }
    }

    public interface MaterialListener {

    }

}
