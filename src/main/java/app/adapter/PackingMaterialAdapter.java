/*
 * Lists packing material items from issue slips, grouped under a slip header. Each row has a
 * counter box, add and subtract buttons, the issued quantity and a derived used quantity. Binding
 * and increaseCount pass counts through applyCount, which stores the remaining quantity on the
 * item and derives the counter text and the used figure. QuantityTextWatcher stores what the user
 * types and marks the item noAdded, so the item list holds the state the rows show.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.network.response.IssueSlipResponse;
import app.util.AppUtils;

import com.teldelio.apmlvendor.sathi.R;

import java.util.List;

public class PackingMaterialAdapter extends RecyclerView.Adapter<PackingMaterialAdapter.PackingMaterialViewHolder> {

    public Context context;
    public List<IssueSlipResponse.IssueSlipItem> items;
    /**
     * Holds the issue slip number of the row bound last, not a date. It follows bind order, not
     * list order, so the header check compares with the row above instead.
     */
    public String lastDate = "";

    public PackingMaterialAdapter(Context context, List<IssueSlipResponse.IssueSlipItem> items) {
        this.context = context;
        this.items = items;
    }

    // Raises the count by one, never below zero, and applies it to the row
    public static void increaseCount(PackingMaterialAdapter adapter, PackingMaterialViewHolder holder, int count, int position) {
        // For count 4 this applies "5"; for count -3 the sum -2 is written as "0".
        int newCount = count + 1;
        adapter.applyCount(position, holder, "" + (newCount == 0 || newCount < 0 ? 0 : newCount));
    }

    @NonNull
    @Override
    public PackingMaterialViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.cst_issue_slip_packing_material_list, parent, false);
        return new PackingMaterialViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull PackingMaterialViewHolder holder, int position) {
        // A recycled row drops the watcher of its earlier bind, which would write into that item.
        holder.counterEdit.removeTextChangedListener(holder.counterWatcher);

        // Shows the slip header only on the first row and where this row's slip number differs
        // from the row above it in the list. Slip numbers must be non-null.
        if (position == 0 || !items.get(position).getIssueSlipNO().equalsIgnoreCase(items.get(position - 1).getIssueSlipNO())) {
            lastDate = items.get(position).getIssueSlipNO();
            holder.box.setVisibility(View.VISIBLE);
            holder.issueSlipNo.setText(items.get(position).getIssueSlipNO());
        } else {
            holder.box.setVisibility(View.GONE);
        }

        holder.itemName.setText(items.get(position).getsKUNAME());
        holder.category.setText(items.get(position).getInventoryTypeName());

        // Fresh items get a green category label and every other inventory type an orange one.
        if (items.get(position).getInventoryTypeName().equalsIgnoreCase("Fresh")) {
            holder.category.setTextColor(context.getResources().getColor(R.color.green_border));
        } else {
            holder.category.setTextColor(context.getResources().getColor(R.color.orange));
        }

        // Received shows the issued fresh quantity when non-zero, else the reusable one, else 0;
        // fresh 0 and reusable 5 gives 5. applyCount reads this text back, so it must be set
        // before that call.
        holder.received.setText(AppUtils.startBuilder("")
                .append(
                        items.get(position).getIssuedFreshQTY() != 0
                                ? items.get(position).getIssuedFreshQTY()
                                : (items.get(position).getIssuedReusableQTY() != 0
                                ? items.get(position).getIssuedReusableQTY()
                                : 0)
                )
                .toString());

        String result = "";

        // A zero remaining quantity becomes an empty string, which applyCount turns back into 0
        // and shows as a blank box unless the user typed a number earlier.
        if (items.get(position).getRemainingQty() != 0) {
            result = AppUtils.joinWithInt("", items.get(position).getRemainingQty());
        } else {
            result = "";
        }

        // Both button listeners are replaced on every bind, so they act on this holder and the
        // current position.
        holder.subtractButton.setOnClickListener(new QuantityDecrementListener(this, holder, position));
        holder.addButton.setOnClickListener(new QuantityIncrementListener(this, holder, position));

        applyCount(position, holder, result);

        // The watcher is attached only after applyCount sets the text, so that setText never
        // reaches it; it is also kept in counterWatcher for removal at the next bind.
        holder.counterEdit.addTextChangedListener(holder.counterWatcher = new QuantityTextWatcher(this, holder, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Stores the result as the item's remaining quantity and shows it, then sets used to received
     * minus the counter value; received 10 and counter 3 give 7. An empty result counts as 0, and
     * a non-numeric result makes parseInt throw.
     */
    public final void applyCount(int position, PackingMaterialViewHolder holder, String result) {
        if (result.equalsIgnoreCase("")) {
            result="0";

        }
        items.get(position).setRemainingQty(Integer.parseInt(result));
        // A zero count stays blank unless the item was typed into, so untouched rows keep an empty
        // box.
        if(items.get(position).getRemainingQty()==0 && !items.get(position).isNoAdded()){
            holder.counterEdit.setText("");
        }else {
            holder.counterEdit.setText(result);
        }

        int balQty = 0;
        if (!holder.received.getText().toString().trim().equalsIgnoreCase("")) {
            balQty = Integer.parseInt(holder.received.getText().toString().trim());
            if (!holder.counterEdit.getText().toString().toString().equalsIgnoreCase("")) {
                balQty = balQty - Integer.parseInt(holder.counterEdit.getText().toString().trim());
                holder.used.setText("" + balQty);
            } else {
                // A blank counter subtracts nothing, so used equals received.
                holder.used.setText("" + balQty);
            }
        } else {
            // Without a received figure no used value can be derived, so it is cleared.
            holder.used.setText("");
        }


    }


    public class PackingMaterialViewHolder extends RecyclerView.ViewHolder {

        public Button subtractButton, addButton;
        public EditText counterEdit;
        public TextView issueSlipNo, itemName, category, received, used;
        public LinearLayout box;
        /**
         * Tracks the watcher attached at the last bind so the next bind can remove it from
         * counterEdit.
         */
        public QuantityTextWatcher counterWatcher;


        public PackingMaterialViewHolder(View itemView) {
            super(itemView);

            subtractButton = itemView.findViewById(R.id.btn_subTract);
            addButton = itemView.findViewById(R.id.btn_add);
            counterEdit = itemView.findViewById(R.id.edt_number_counter);

            itemName = itemView.findViewById(R.id.txt_item_name);
            issueSlipNo = itemView.findViewById(R.id.txt_issue_slip);
            category = itemView.findViewById(R.id.txt_item_catagory);
            received = itemView.findViewById(R.id.txt_item_recieved);
            used = itemView.findViewById(R.id.txt_item_used);
            box = itemView.findViewById(R.id.lnt_issue_slip_box);
        }
    }
}
