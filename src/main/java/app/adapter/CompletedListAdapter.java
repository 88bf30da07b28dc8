/*
 * Lists completed tasks from TaskListResponse.TaskInfo, one CompletedHolder per row.
 * onBindViewHolder copies each task's fields into text views through AppUtils.orEmpty. It shows
 * either the voucher block or the accept button, depending on getPaymentRaised. It shows each of
 * four print sections only when the identifier that section depends on is not empty. Every button
 * gets a listener built from this adapter and the row position, so clicks refer back to this
 * adapter's items list.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.network.response.TaskListResponse;
import app.search.AppUtils;

import com.teldelio.apmlvendor.sathi.R;

import java.util.List;

public class CompletedListAdapter extends RecyclerView.Adapter
{
    Context context;
    /**
     * Both binding and getItemCount read this list, which is the one passed to the constructor.
     */
    List<TaskListResponse.TaskInfo> items;           //Data source of the list adapter

    CompletedItemListener itemListener;
    CompletedAcceptListener acceptListener;

    public CompletedListAdapter(Context context, List<TaskListResponse.TaskInfo> items, CompletedAcceptListener acceptListener, CompletedItemListener itemListener) {
        this.context = context;
        this.items = items;
        this.acceptListener = acceptListener;
        this.itemListener = itemListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.cst_completedlist,parent,false);
        CompletedHolder completedHolder = new CompletedHolder(view);
        return completedHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder creates only CompletedHolder instances, so this cast holds for every
        // row.
        final CompletedHolder completedHolder = (CompletedHolder)holder;// holding the reference of the object of custom item class and assigning it to the holder object
        completedHolder.cfrId.setText(AppUtils.orEmpty(items.get(position).getDocketNo()));
        completedHolder.assignDate.setText(AppUtils.orEmpty(items.get(position).getPackingDate()));
        completedHolder.movementType.setText(AppUtils.orEmpty(items.get(position).getMovementType()));
        completedHolder.locationFrom.setText(AppUtils.orEmpty(items.get(position).getLocationFrom()));
        completedHolder.locationTo.setText(AppUtils.orEmpty(items.get(position).getLocationTo()));
        completedHolder.movementDate.setText(AppUtils.orEmpty(items.get(position).getMovingDate()));
        completedHolder.address.setText(AppUtils.orEmpty(items.get(position).getAddress()));
        completedHolder.services.setText(AppUtils.orEmpty(items.get(position).getServicesList()));
        completedHolder.status.setText(AppUtils.orEmpty(items.get(position).getSaathiStatus()));
        // Concatenating with "" turns whatever getVoucherNo returns into a String before orEmpty
        // sees it; a null value becomes the text null.
        completedHolder.voucherNo.setText(AppUtils.orEmpty("" + items.get(position).getVoucherNo()));
        completedHolder.voucherDate.setText(AppUtils.orEmpty(items.get(position).getVoucherDate()));

        // Both branches set both views, because a recycled row still carries the visibility from
        // its earlier bind. For example, a raised payment shows the voucher number and date and
        // hides the accept button.
        if (items.get(position).getPaymentRaised())
        {
            completedHolder.voucherLayout.setVisibility(View.VISIBLE);
            completedHolder.acceptButton.setVisibility(View.GONE);
        }
        else
            {
            completedHolder.voucherLayout.setVisibility(View.GONE);
            completedHolder.acceptButton.setVisibility(View.VISIBLE);
        }

        // The accept listener gets the bind-time position and is replaced on every bind, so a
        // recycled row never keeps an older position.
        completedHolder.acceptButton.setOnClickListener(new CompletedLeadLogListener(this, position));

        // All four print sections are reset to visible first, so a row that hid them for an
        // earlier item shows them again. The checks below then hide each section whose identifier
        // is empty.
        completedHolder.gcPrintLayout.setVisibility(View.VISIBLE);
        completedHolder.gfnPrintLayout.setVisibility(View.VISIBLE);
        completedHolder.chalanPrintLayout.setVisibility(View.VISIBLE);
        completedHolder.articleLayout.setVisibility(View.VISIBLE);



        // An empty docket number hides two sections, GC and GFN, because both print from the
        // docket.
        if (AppUtils.orEmpty(items.get(position).getDocketNo()).equalsIgnoreCase(""))
        {
            completedHolder.gcPrintLayout.setVisibility(View.GONE);
            completedHolder.gfnPrintLayout.setVisibility(View.GONE);
        }

        // The chalan section depends on the THC number alone.
        if (AppUtils.orEmpty(items.get(position).getThcNo()).equalsIgnoreCase(""))
        {
            completedHolder.chalanPrintLayout.setVisibility(View.GONE);

        }
        // The article section depends on the enquiry number alone.
        if (AppUtils.orEmpty(items.get(position).getEnquiryNo()).equalsIgnoreCase(""))
        {
            completedHolder.articleLayout.setVisibility(View.GONE);

        }


        // Each print button has its own listener class, all built with this adapter and the row
        // position: article uses TypeOne, GC TypeTwo, chalan TypeThree and GFN TypeFour. They are
        // set even when their section is hidden.
        completedHolder.articlePrintButton.setOnClickListener(new CompletedLeadsTypeOneListener(this, position));
        completedHolder.gcPrintButton.setOnClickListener(new CompletedLeadsTypeTwoListener(this, position));
        completedHolder.chalanPrintButton.setOnClickListener(new CompletedLeadsTypeThreeListener(this, position));
        completedHolder.gfnPrintButton.setOnClickListener(new CompletedLeadsTypeFourListener(this, position));

    }



    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Finds every text view, button and layout once per inflated row, so binding only sets values.
     */
    class CompletedHolder extends RecyclerView.ViewHolder
    {
        Button acceptButton;
        TextView cfrId,assignDate,movementType,locationFrom,locationTo,movementDate,address,services,status, voucherNo, voucherDate;

        LinearLayout voucherLayout;

        Button articlePrintButton, gcPrintButton, chalanPrintButton, gfnPrintButton;

        /**
         * The four print sections that onBindViewHolder toggles on each bind.
         */
        LinearLayout gfnPrintLayout, chalanPrintLayout, gcPrintLayout, articleLayout;


        public CompletedHolder(View itemView) {
            super(itemView);
            acceptButton = itemView.findViewById(R.id.btn_Accept);
            cfrId = itemView.findViewById(R.id.txt_cfr_id);
            assignDate = itemView.findViewById(R.id.txt_assign_date);
            movementType = itemView.findViewById(R.id.txt_movement_type);
            locationFrom = itemView.findViewById(R.id.txt_location_from);
            locationFrom = itemView.findViewById(R.id.txt_location_from);
            locationTo = itemView.findViewById(R.id.txt_location_to);
            movementDate = itemView.findViewById(R.id.txt_movement_date);
            address = itemView.findViewById(R.id.txt_address);
            status = itemView.findViewById(R.id.txt_status);
            services = itemView.findViewById(R.id.txt_services);
            voucherNo = itemView.findViewById(R.id.txt_voucher_no);
            voucherDate = itemView.findViewById(R.id.txt_voucher_date);
            voucherLayout = itemView.findViewById(R.id.lnt_voucher);

            articlePrintButton = itemView.findViewById(R.id.btn_article_print);
            gcPrintButton = itemView.findViewById(R.id.btn_Gc_print);
            chalanPrintButton = itemView.findViewById(R.id.btn_chalan_print);
            gfnPrintButton = itemView.findViewById(R.id.btn_gfn_print);

            gfnPrintLayout = itemView.findViewById(R.id.lnt_gfn_print);
            chalanPrintLayout = itemView.findViewById(R.id.lnt_chalan_print);
            gcPrintLayout = itemView.findViewById(R.id.lnt_gc_print);
            articleLayout = itemView.findViewById(R.id.lnt_article);


        }
    }

    /**
     * Declares no methods; the adapter only stores the instance passed in.
     */
    public interface CompletedItemListener{

    }

    /**
     * Declares no methods; like the item listener, it is only stored.
     */
    public interface CompletedAcceptListener{

    }


}
