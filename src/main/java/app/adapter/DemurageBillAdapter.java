/*
 * Lists demurrage bills in a RecyclerView, one row per bill, showing its number, bill amount,
 * pending amount and status. Each bind colours the row header and attaches a
 * DemurageBillClickListener holding this adapter and the row position. That listener reads items,
 * context and listener back through these public fields. A bill counts as payable when its pending
 * amount is above zero and it was not collected from the app. The same test drives both the colour
 * here and the click action.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.network.response.ShipmentDetailResponse;
import app.search.AppUtils;

import com.teldelio.apmlvendor.sathi.R;

import java.util.List;

public class DemurageBillAdapter extends RecyclerView.Adapter<DemurageBillAdapter.DemurageBillViewHolder> {

    public Context context;
    public List<ShipmentDetailResponse.BillEntry> items;
    public DemurageBillListener listener;

    public DemurageBillAdapter(Context context, List<ShipmentDetailResponse.BillEntry> items, DemurageBillListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public DemurageBillViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.cst_demmrage_billing, parent, false);
        return new DemurageBillViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull DemurageBillViewHolder holder, int position) {

        holder.billNo.setText(AppUtils.orEmpty(items.get(position).getBillNo()));
        // Appending each amount to an empty builder gives its text form for the TextView.
        holder.amount.setText(app.util.AppUtils.startBuilder("").append(items.get(position).getBillAmount()).toString());
        holder.pending.setText(app.util.AppUtils.startBuilder("").append(items.get(position).getPendingAmount()).toString());
        holder.status.setText(items.get(position).getBillStatus());

        // Payable bills get a white header and all others light gray, matching the test
        // DemurageBillClickListener uses to choose between opening DemurageActivity and showing an
        // alert.
        if (items.get(position).getPendingAmount() > 0.0 && !items.get(position).getCollectedFromApp()) {
            holder.header.setBackgroundColor(context.getResources().getColor(R.color.white));
        } else {
            holder.header.setBackgroundColor(context.getResources().getColor(R.color.lightgray));
        }

        // The click listener keeps this bind's position, so it always acts on the row as it was
        // last bound.
        holder.header.setOnClickListener(new DemurageBillClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class DemurageBillViewHolder extends RecyclerView.ViewHolder {

        public TextView billNo, amount, pending, status;
        public LinearLayout header;

        public DemurageBillViewHolder(View itemView) {
            super(itemView);

            billNo = itemView.findViewById(R.id.txt_bill_no);
            amount = itemView.findViewById(R.id.txt_bill_amount);
            pending = itemView.findViewById(R.id.txt_bill_pending);
            status = itemView.findViewById(R.id.txt_status);
            header = itemView.findViewById(R.id.lnt_head);

        }
    }

    /**
     * Declares no methods; DemurageBillClickListener casts the listener to
     * DemurageBillingListActivity, so that activity must be what is passed in.
     */
    public interface DemurageBillListener {
    }
}
