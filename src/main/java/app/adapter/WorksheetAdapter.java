/*
 * Lists CfrTask records as worksheet rows, each with a set of print buttons. onBindViewHolder
 * fills the text fields and shows or hides each print section depending on whether the document
 * number it needs is present. It also gives each button a new click listener holding this adapter
 * and the row position. Those listener classes read items and listener directly from this adapter
 * and call openDocument on the listener cast to WorksheetActivity, which is why both fields are
 * package-visible.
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

import com.teldelio.apmlvendor.sathi.R;

import java.util.List;

import app.network.response.RunningCfrResponse.CfrTask;
import app.search.AppUtils;

public class WorksheetAdapter extends RecyclerView.Adapter {

    Context context;
    /**
     * Held by reference; click listeners index into it when tapped, so the list must still hold
     * the bound index when a button is pressed.
     */
    List<CfrTask> items;
    WorksheetListener listener;

    public WorksheetAdapter(Context context, List<CfrTask> items, WorksheetListener listener) {
        this.context = context;
        this.items = items;
        this.listener=listener;
    }

    /**
     * Looks every view up once when the row is created, so binding only sets values.
     */
    public class WorksheetViewHolder extends RecyclerView.ViewHolder {


        private TextView cfrIdText;
        private TextView assignDateText;
        private TextView movementTypeText;
        private TextView locationFromText;
        private TextView locationToText;
        private TextView movementDateText;
        private TextView addressText;
        private TextView pincodeText;
        private Button articlePrintButton;
        private Button gcPrintButton;
        private Button chalanPrintButton;
        private Button gfnPrintButton;
        private Button agendaPrintButton;
        /**
         * Unlike the other print sections, the instruction slip layout found below is never shown
         * or hidden in onBindViewHolder.
         */
        private Button instructionSlipPrintButton;




        private LinearLayout gfnPrintLayout;
        private LinearLayout chalanPrintLayout;
        private LinearLayout gcPrintLayout;
        private LinearLayout articleLayout;
        private LinearLayout agendaPrintLayout;
        private LinearLayout instructionPrintLayout;



        public WorksheetViewHolder(View itemView) {
            super(itemView);

            cfrIdText = itemView.findViewById(R.id.txt_cfr_id);
            assignDateText = itemView.findViewById(R.id.txt_assign_date);
            movementTypeText = itemView.findViewById(R.id.txt_movement_type);
            locationFromText = itemView.findViewById(R.id.txt_location_from);
            locationFromText = itemView.findViewById(R.id.txt_location_from);
            locationToText = itemView.findViewById(R.id.txt_location_to);
            movementDateText = itemView.findViewById(R.id.txt_movement_date);
            addressText = itemView.findViewById(R.id.txt_address);
            pincodeText = itemView.findViewById(R.id.txt_pincode);


            articlePrintButton = itemView.findViewById(R.id.btn_article_print);
            gcPrintButton = itemView.findViewById(R.id.btn_Gc_print);
            chalanPrintButton = itemView.findViewById(R.id.btn_chalan_print);
            gfnPrintButton = itemView.findViewById(R.id.btn_gfn_print);
            agendaPrintButton = itemView.findViewById(R.id.btn_agendaprint);
            instructionSlipPrintButton = itemView.findViewById(R.id.btn_instruction_slip_print);



            gfnPrintLayout = itemView.findViewById(R.id.lnt_gfn_print);
            chalanPrintLayout = itemView.findViewById(R.id.lnt_chalan_print);
            gcPrintLayout = itemView.findViewById(R.id.lnt_gc_print);
            articleLayout = itemView.findViewById(R.id.lnt_article);
            agendaPrintLayout = itemView.findViewById(R.id.lnt_agenda_print);
            instructionPrintLayout = itemView.findViewById(R.id.lnt_instruction_print);


        }
    }


    @Override
    public WorksheetViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WorksheetAdapter.WorksheetViewHolder(LayoutInflater.from(context).inflate(R.layout.cst_worksheetlist, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates WorksheetViewHolder.
        WorksheetViewHolder myViewHolder = (WorksheetViewHolder) holder;

        // The CFR id field shows the docket number, and the assign date field shows the packing
        // date.
        myViewHolder.cfrIdText.setText(AppUtils.orEmpty(items.get(position).getDocketNo()));
        myViewHolder.assignDateText.setText(AppUtils.orEmpty(items.get(position).getPackingDate()));
        myViewHolder.movementTypeText.setText(AppUtils.orEmpty(items.get(position).getMovementType()));
        myViewHolder.locationFromText.setText(AppUtils.orEmpty(items.get(position).getLocationFrom()));
        myViewHolder.locationToText.setText(AppUtils.orEmpty(items.get(position).getLocationTo()));
        myViewHolder.movementDateText.setText(AppUtils.orEmpty(items.get(position).getMovingDate()));
        myViewHolder.addressText.setText(AppUtils.orEmpty(items.get(position).getAddress()));

        // Every section is made visible first because holders are recycled. A row with an empty
        // THC number hides the chalan section, and when that holder is later bound to a row whose
        // THC number is set, this reset is what brings the section back.
        myViewHolder.gcPrintLayout.setVisibility(View.VISIBLE);
        myViewHolder.gfnPrintLayout.setVisibility(View.VISIBLE);
        myViewHolder.chalanPrintLayout.setVisibility(View.VISIBLE);
        myViewHolder.articleLayout.setVisibility(View.VISIBLE);
        myViewHolder.agendaPrintLayout.setVisibility(View.VISIBLE);

        // An empty docket number hides both the GC and the GFN sections.
        if(AppUtils.orEmpty(items.get(position).getDocketNo()).equalsIgnoreCase("")){
            myViewHolder.gcPrintLayout.setVisibility(View.GONE);
            myViewHolder.gfnPrintLayout.setVisibility(View.GONE);


        }
        if(AppUtils.orEmpty(items.get(position).getThcNo()).equalsIgnoreCase("")){
            myViewHolder.chalanPrintLayout.setVisibility(View.GONE);
        }
        // The article section depends on the enquiry number.
        if(AppUtils.orEmpty(items.get(position).getEnquiryNo()).equalsIgnoreCase("")){
            myViewHolder.articleLayout.setVisibility(View.GONE);
        }
        // Only the agenda section is tied to the agenda number here, even though
        // InstructionSlipPrintListener sends that number too.
        if(AppUtils.orEmpty(items.get(position).getAgendaNo()).equalsIgnoreCase("")){
            myViewHolder.agendaPrintLayout.setVisibility(View.GONE);
        }

        // Listeners are rebuilt on every bind so each captures the position the holder shows now;
        // they are set even on buttons in hidden sections.
        myViewHolder.articlePrintButton.setOnClickListener(new WorksheetFirstClickListener(this,position));
        myViewHolder.gcPrintButton.setOnClickListener(new WorksheetSecondClickListener(this,position));
        myViewHolder.chalanPrintButton.setOnClickListener(new ChalanPrintListener(this,position));
        myViewHolder.gfnPrintButton.setOnClickListener(new GfnPrintListener(this,position));
        myViewHolder.agendaPrintButton.setOnClickListener(new AgendaPrintListener(this,position));
        myViewHolder.instructionSlipPrintButton.setOnClickListener(new InstructionSlipPrintListener(this,position));

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The print listeners cast it to WorksheetActivity to reach openDocument.
     */
    public interface WorksheetListener {
        /**
         * tag receives the row position, imgId the document code (3 chalan, 4 GFN, 5 agenda, 6
         * instruction slip among the listeners here) and docNo the number read from the row.
         */
        void openDocument(int tag, int imgId, String docNo);

    }
}
