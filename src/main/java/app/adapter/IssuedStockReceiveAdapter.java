/*
 * Binds issued stock items to editable rows and keeps the received-item list in
 * MaterialReciveactivity in step with them. onBindViewHolder fills each row from its item, then
 * attaches a check listener, focus listeners and text watchers built around the row's holder,
 * position and inventory type code. Those listeners call setRowEnabled and the static
 * updateRowValues; updateRowValues reads every quantity field and the reason spinner and writes
 * them into the activity item with the same SKU. The constructor builds the reasons list once, and
 * every row's spinner shares it.
 */
package app.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.model.LabeledValue;
import app.network.response.IssuedStockResponse;
import app.search.AppUtils;
import com.teldelio.apmlvendor.sathi.Activity.FODActivity.MaterialReciveactivity;
import com.teldelio.apmlvendor.sathi.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows for issued stock items. Each row edits the received, fresh, reusable, scrap and missing
 * quantities, and every edit is copied to the activity item with the same SKU.
 */
public class IssuedStockReceiveAdapter extends RecyclerView.Adapter {

    /**
     * Used for inflation, for the spinner adapters and for the alerts that the focus listeners
     * raise.
     */
    public Context context;
    /**
     * Each row's spinner adapter is built from this list, so a spinner position is also an index
     * into it.
     */
    public ArrayList<LabeledValue> reasons = new ArrayList<>();
    /**
     * getItemCount counts this list, while binding and updateRowValues read materials at the same
     * position.
     */
    public List<IssuedStockResponse.IssuedStockItem> filteredItems;
    public List<IssuedStockResponse.IssuedStockItem> materials;
    public SpinnerAdapter spinnerAdapter;
    /**
     * updateRowValues casts this to MaterialReciveactivity to reach its receivedItems.
     */
    public MaterialReceiveCallback receiveCallback;
    public ReasonSelectedListener reasonListener;

    public IssuedStockReceiveAdapter(Context context, List<IssuedStockResponse.IssuedStockItem> materials, MaterialDataCallback dataCallback, ReasonSelectedListener reasonListener, MaterialReceiveCallback receiveCallback) {
        this.context = context;
        this.materials = materials;
        this.reasonListener = reasonListener;
        this.receiveCallback = receiveCallback;
        Log.e("i m heree", app.util.AppUtils.startBuilder("i m heree").append(materials.size()).toString());
        // filteredItems is the same list as materials, so the row count and item positions agree.
        this.filteredItems = materials;

        // Initialize reasons
        app.util.AppUtils.addEntry("0", "Select Reason", reasons);
        // Reasons are added in spinner order, and updateRowValues reads the key at the selected
        // position, so keep this order. Key "0" is the placeholder.
        app.util.AppUtils.addEntry("1", "Party Not giving Back", reasons);
        app.util.AppUtils.addEntry("2", "Material Consumed", reasons);
    }

    /**
     * In column 1 fresh follows enabled, and in column 2 fresh always stays locked. The spinner is
     * enabled only when missing is above zero, and disabling resets it to the placeholder.
     */
    public final void setRowEnabled(boolean enabled, ReceiveViewHolder holder, int column) {
        holder.receiveQtyField.setEnabled(enabled);

        if (column == 1) {
            holder.freshQtyField.setEnabled(enabled);
        } else if (column == 2) {
            holder.freshQtyField.setEnabled(false);
        }

        holder.reusableQtyField.setEnabled(enabled);

        // The missing text is trimmed, passed through orZero and parsed; nothing here catches a
        // NumberFormatException. Example: missing "2" lets the spinner follow enabled, while "0"
        // keeps it disabled.
        if (Double.valueOf(Double.parseDouble(AppUtils.orZero(holder.missingQtyField.getText().toString().trim()))) > 0) {
            holder.arrivalSpinner.setEnabled(enabled);
        } else {
            holder.arrivalSpinner.setEnabled(false);
        }

        if (!enabled) {
            // Selecting position 0 picks the placeholder, so a later updateRowValues stores an
            // empty reason.
            holder.arrivalSpinner.setSelection(0);
        }
    }

    @Override
    public int getItemCount() {
        return filteredItems.size();
    }

    // Copies the row's current field values into the matching received item of the activity
    public static void updateRowValues(IssuedStockReceiveAdapter adapter, int position, ReceiveViewHolder holder) {

        // A missing value of "", "0" or "0.0" resets the reason to the placeholder. Other zero
        // spellings such as "0.00" do not match.
        if (AppUtils.orEmpty(holder.missingQtyField.getText().toString().trim()).equalsIgnoreCase("") ||
                AppUtils.orEmpty(holder.missingQtyField.getText().toString().trim()).equalsIgnoreCase("0") ||
                AppUtils.orEmpty(holder.missingQtyField.getText().toString().trim()).equalsIgnoreCase("0.0")) {
            holder.arrivalSpinner.setSelection(0);
        }

        MaterialReceiveCallback callback = adapter.receiveCallback;
        // The SKU of the bound item is the only key used to find the activity item.
        String skuNo = adapter.materials.get(position).getSkuId();
        // getTrimmedText keeps any text as it is, so non-numeric text is copied to the activity
        // unchanged.
        String recQty = adapter.getTrimmedText(holder.receiveQtyField);
        String freshQty = adapter.getTrimmedText(holder.freshQtyField);
        String reuseQty = adapter.getTrimmedText(holder.reusableQtyField);
        String scrapQty = adapter.getTrimmedText(holder.scrapQtyField);
        String missingQty = adapter.getTrimmedText(holder.missingQtyField);
        // The spinner position indexes reasons directly.
        String reason = adapter.reasons.get(holder.arrivalSpinner.getSelectedItemPosition()).key;

        // receiveCallback must be a MaterialReciveactivity or this cast throws.
        MaterialReciveactivity activity = (MaterialReciveactivity) callback;

        // Only the first item whose SKU matches, ignoring case, is updated. If nothing matches,
        // the activity is left unchanged.
        for (int idx = 0; idx < activity.receivedItems.size(); idx++) {
            if (activity.receivedItems.get(idx).skuId.equalsIgnoreCase(skuNo)) {
                activity.receivedItems.get(idx).receivedQty = recQty;
                activity.receivedItems.get(idx).freshQty = freshQty;
                activity.receivedItems.get(idx).reusableQty = reuseQty;
                activity.receivedItems.get(idx).scrapQty = scrapQty;
                activity.receivedItems.get(idx).missingQty = missingQty;

                // The placeholder key "0" becomes an empty reason. Example: spinner position 2
                // stores key "2", the "Material Consumed" entry.
                if (reason.equalsIgnoreCase("0")) {
                    activity.receivedItems.get(idx).partialReceivingReason = "";
                } else {
                    activity.receivedItems.get(idx).partialReceivingReason = reason;
                }
                break;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row inflates the same layout, whatever the view type.
        View view = LayoutInflater.from(context).inflate(R.layout.cst_material_recieve, parent, false);
        return new ReceiveViewHolder(view);
    }

    public final String getTrimmedText(EditText editText) {
        // Every value that updateRowValues copies is read through here.
        return AppUtils.orEmpty(editText.getText().toString().trim());
    }

    // The trimmed text while it reads as a number, else "" as for an empty field: a partial
    // entry such as "." or "-" holds no number yet.
    public final String getNumberText(EditText editText) {
        try {
            Double.parseDouble(getTrimmedText(editText));
            return getTrimmedText(editText);
        } catch (NumberFormatException e) {
            return "";
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        // Only ReceiveViewHolder instances are created in onCreateViewHolder, so this cast holds
        // for this adapter's rows.
        ReceiveViewHolder holder = (ReceiveViewHolder) holder1;
        // A recycled row drops the watchers of its earlier bind, which would write into that item.
        holder.receiveQtyField.removeTextChangedListener(holder.receiveWatcher);
        holder.freshQtyField.removeTextChangedListener(holder.freshWatcher);
        holder.reusableQtyField.removeTextChangedListener(holder.reusableWatcher);
        // A new SpinnerAdapter is created on each bind, and the field keeps the last one.
        spinnerAdapter = new SpinnerAdapter(context, R.layout.spinner_item, R.id.spinTitle, reasons);
        holder.arrivalSpinner.setAdapter(spinnerAdapter);
        // The header is disabled on every bind.
        holder.header.setEnabled(false);
        // The check box shows the item's category. Its listener, MaterialCheckListener, gets the
        // column and position so it can toggle this row.
        holder.skuCheckBox.setText(materials.get(position).getMatcat());
        holder.issueQtyView.setText(materials.get(position).getIssuedQty()
                + " (" + materials.get(position).getInventoryType() + ")");
        // Text is set before this bind's listeners are attached, so these writes do not trigger
        // them. Example: issued 5 with type 1 gives receive 5, fresh 5 and all other fields 0.
        holder.receiveQtyField.setText("0");
        holder.freshQtyField.setText("0");
        holder.reusableQtyField.setText("0");
        holder.scrapQtyField.setText("0");
        holder.missingQtyField.setText("0");

        // Type 1 puts the issued quantity in fresh and type 2 puts it in reusable. Any other code
        // leaves both at "0", while receive always gets the issued quantity.
        if (materials.get(position).getInventoryTypeCode().intValue() == 1) {
            holder.freshQtyField.setText("" + materials.get(position).getIssuedQty());
        } else if (materials.get(position).getInventoryTypeCode().intValue() == 2) {
            holder.reusableQtyField.setText("" + materials.get(position).getIssuedQty());
        }

        holder.receiveQtyField.setText(app.util.AppUtils.startBuilder("")
                .append(materials.get(position).getIssuedQty())
                .toString());
        holder.arrivalSpinner.setEnabled(false);

        // The inventory type code is unboxed here, so a null code throws.
        final int column = materials.get(position).getInventoryTypeCode();

        // column is the inventory type code, so the column 1 and 2 branches of setRowEnabled
        // correspond to types 1 and 2.
        holder.skuCheckBox.setOnCheckedChangeListener(new MaterialCheckListener(this, holder, column, position));

        // The row starts disabled, with the spinner at the placeholder.
        setRowEnabled(false, holder, column);

        // Each set call replaces the earlier focus listener. Text watchers stack instead, which is
        // why three of them are removed at the top.
        holder.receiveQtyField.setOnFocusChangeListener(new ReceiveQtyFocusListener(this, holder, position));

        holder.receiveQtyField.addTextChangedListener(holder.receiveWatcher = new ReceiveQtyTextWatcher(this, holder, position, column));

        holder.freshQtyField.setOnFocusChangeListener(new FreshQtyFocusListener(this, holder, position));

        holder.freshQtyField.addTextChangedListener(holder.freshWatcher = new FreshQtyTextWatcher(this, holder, position, column));

        holder.reusableQtyField.setOnFocusChangeListener(new ReusableQtyFocusListener(this, holder, position));

        holder.reusableQtyField.addTextChangedListener(holder.reusableWatcher = new QtyBalanceWatcher(this, holder, position, column));

        holder.missingQtyField.addTextChangedListener(new QtyEnabledWatcher(this, holder));
    }

    public class ReceiveViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout header;
        public CheckBox skuCheckBox;
        public TextView issueQtyView;
        public EditText receiveQtyField;
        public EditText freshQtyField;
        public EditText reusableQtyField;
        public EditText scrapQtyField;
        public EditText missingQtyField;
        public Spinner arrivalSpinner;
        /**
         * Kept so the next bind of this holder can remove the watchers it added.
         */
        public ReceiveQtyTextWatcher receiveWatcher;
        public FreshQtyTextWatcher freshWatcher;
        public QtyBalanceWatcher reusableWatcher;

        public ReceiveViewHolder(View itemView) {
            super(itemView);
            // Looks up each row view once, when the holder is created, so binding does no
            // findViewById work.
            CardView card = itemView.findViewById(R.id.crd_gc);
            header = itemView.findViewById(R.id.lnt_header);
            issueQtyView = itemView.findViewById(R.id.txt_issue_qty);
            receiveQtyField = itemView.findViewById(R.id.edt_recieve_qty);
            freshQtyField = itemView.findViewById(R.id.edt_fresh_qty);
            reusableQtyField = itemView.findViewById(R.id.edt_reusable_qty);
            scrapQtyField = itemView.findViewById(R.id.edt_scrap_qty);
            missingQtyField = itemView.findViewById(R.id.edt_missing_qty);
            arrivalSpinner = itemView.findViewById(R.id.spinner_arrival_condition);
            skuCheckBox = itemView.findViewById(R.id.chk_material_sku);
        }
    }

    /**
     * These interfaces declare no methods and only type the objects passed to the constructor.
     */
    public interface MaterialDataCallback {}
    public interface ReasonSelectedListener {}
    public interface MaterialReceiveCallback {}
}
