/*
 * Shows a read-only list of TaskInfo records in RecyclerView rows inflated from
 * cst_br_status_view. onCreateViewHolder builds a BrStatusViewHolder that looks up each TextView
 * once. onBindViewHolder then fills those views from the TaskInfo at the bound position, passing
 * every value through AppUtils.orEmpty. The row count and the bound data both come from the items
 * list given to the constructor, so that list must not change without the adapter being notified.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teldelio.apmlvendor.sathi.R;

import java.util.List;

import app.network.response.TaskListResponse.TaskInfo;
import app.search.AppUtils;

public class BrStatusAdapter extends RecyclerView.Adapter {

    Context context;
    /**
     * Held by reference, not copied; getItemCount and onBindViewHolder both index into it.
     */
    List<TaskInfo> items;

    public BrStatusAdapter(Context context, List<TaskInfo> items) {
        this.context = context;
        this.items = items;

    }

    /**
     * Caches the row's views so binding does not repeat findViewById for every row shown.
     */
    public class BrStatusViewHolder extends RecyclerView.ViewHolder {


        private TextView cfrIdText;
        private TextView assignDateText;
        private TextView movementTypeText;
        private TextView locationFromText;
        private TextView locationToText;
        private TextView statusText;

        private TextView addressText;
        private TextView movementDateText;
        private TextView servicesText;
        private TextView voucherDateText;
        private TextView voucherNoText;


        public BrStatusViewHolder(View itemView) {
            super(itemView);

            Button Accept = itemView.findViewById(R.id.btn_Accept);
            cfrIdText = itemView.findViewById(R.id.txt_cfr_id);
            assignDateText = itemView.findViewById(R.id.txt_assign_date);
            movementTypeText = itemView.findViewById(R.id.txt_movement_type);
            locationFromText = itemView.findViewById(R.id.txt_location_from);
            locationFromText = itemView.findViewById(R.id.txt_location_from);
            locationToText = itemView.findViewById(R.id.txt_location_to);
            movementDateText = itemView.findViewById(R.id.txt_movement_date);
            addressText = itemView.findViewById(R.id.txt_address);
            statusText = itemView.findViewById(R.id.txt_status);
            servicesText = itemView.findViewById(R.id.txt_services);
            voucherNoText = itemView.findViewById(R.id.txt_voucher_no);
            voucherDateText = itemView.findViewById(R.id.txt_voucher_date);



        }


    }


    @Override
    public BrStatusAdapter.BrStatusViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself; the
        // parent is still passed so the layout params are resolved against it.
        return new BrStatusAdapter.BrStatusViewHolder(LayoutInflater.from(context).inflate(R.layout.cst_br_status_view, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns BrStatusViewHolder.
        BrStatusAdapter.BrStatusViewHolder myViewHolder = (BrStatusAdapter.BrStatusViewHolder) holder;

        // The CFR id field shows the docket number, and the assign date field below shows the
        // packing date.
        myViewHolder.cfrIdText.setText(AppUtils.orEmpty(items.get(position).getDocketNo()));
        myViewHolder.assignDateText.setText(AppUtils.orEmpty(items.get(position).getPackingDate()));
        myViewHolder.movementTypeText.setText(AppUtils.orEmpty(items.get(position).getMovementType()));
        myViewHolder.locationFromText.setText(AppUtils.orEmpty(items.get(position).getLocationFrom()));
        myViewHolder.locationToText.setText(AppUtils.orEmpty(items.get(position).getLocationTo()));
        myViewHolder.movementDateText.setText(AppUtils.orEmpty(items.get(position).getMovingDate()));
        myViewHolder.addressText.setText(AppUtils.orEmpty(items.get(position).getAddress()));

        myViewHolder.servicesText.setText(AppUtils.orEmpty(items.get(position).getServicesList()));
        myViewHolder.statusText.setText(AppUtils.orEmpty(items.get(position).getSaathiStatus()));
        // String concatenation turns the voucher number into text first, so orEmpty always
        // receives a non-null String; if the getter returns a null object, the row shows the text
        // null.
        myViewHolder.voucherNoText.setText(AppUtils.orEmpty("" + items.get(position).getVoucherNo()));

        myViewHolder.voucherDateText.setText(AppUtils.orEmpty(items.get(position).getVoucherDate()));

    }

    @Override
    public int getItemCount() {
        return items.size();
    }


}
