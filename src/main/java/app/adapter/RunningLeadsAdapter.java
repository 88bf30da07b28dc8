/*
 * Shows running leads (CfrTask items) as cards with docket number, dates, locations, address and
 * one status button per service. The item's comma-separated services list decides which service
 * sections are visible. The current task and the item's completion flags then set each button's
 * label and colors. Every bind first resets the buttons to white-on-rounded "Pending" and hides
 * the optional sections, so a recycled view keeps nothing from the item it showed before. Each
 * button gets a listener object holding this adapter and the bound position, and those listeners
 * read the adapter's public fields when clicked.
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

import app.network.response.RunningCfrResponse.CfrTask;
import app.search.AppUtils;

import com.teldelio.apmlvendor.sathi.R;

import java.util.Arrays;
import java.util.List;

public class RunningLeadsAdapter extends RecyclerView.Adapter {

     public Context context;
     public List<CfrTask> items;
     public LeadSource listener;

     public LeadListener host;
     public ItemLister helper;
     public TextFormatter handler;
     public ViewCallback  callback;
     public ClickCallback  actions;
     public LeadActions activity;
     /**
      * The interface-typed fields are only stored by this class. Listener classes in this package
      * read them; for example, IssueSlipClickListener reads activityHost.
      */
     public ActivityHost  activityHost;

    /**
     * IssueSlipClickListener casts activityHost to Runningleads, so whatever is passed as
     * activityHost must be one.
     */
    public interface ActivityHost{}
    /**
     * These interfaces declare no methods, so any object implementing them can be passed in. A
     * listener must cast the field to a concrete type to use it, as IssueSlipClickListener does.
     */
    public interface LeadSource { }
    public interface LeadListener { }
    public interface ItemLister { }
    public interface TextFormatter { }
    public interface ViewCallback { }
    public interface ClickCallback { }
    public interface LeadActions { }

    public RunningLeadsAdapter(Context context, List<CfrTask> cfrTaskList, LeadSource listener,
                               LeadListener host, ItemLister helper,
                               TextFormatter handler, ViewCallback callback,
                               ClickCallback actions, LeadActions activity,ActivityHost activityHost) {
        this.context = context;
        // The caller's list is held by reference, not copied. Changes the caller makes to it
        // appear on the next bind or count query.
        this.items = cfrTaskList;
        this.listener = listener;
        this.host = host;
        this.helper = helper;
        this.handler = handler;
        this.callback = callback;
        this.actions = actions;
        this.activity = activity;
        this.activityHost=activityHost;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates cst_runing_leads with attachToRoot false, leaving the RecyclerView to attach
        // the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.cst_runing_leads, parent, false);
        RunningLeadViewHolder viewHolder=new RunningLeadViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RunningLeadViewHolder viewHolder=(RunningLeadViewHolder) holder;

        // Each text value passes through orEmpty before being shown in its TextView.
        viewHolder.cfrId.setText(AppUtils.orEmpty(items.get(position).getDocketNo()));
        viewHolder.assignDate.setText(AppUtils.orEmpty(items.get(position).getPackingDate()));
        viewHolder.movementType.setText(AppUtils.orEmpty(items.get(position).getMovementType()));
        viewHolder.locationFrom.setText(AppUtils.orEmpty(items.get(position).getLocationFrom()));
        viewHolder.locationTo.setText(AppUtils.orEmpty(items.get(position).getLocationTo()));
        viewHolder.movementDate.setText(AppUtils.orEmpty(items.get(position).getMovingDate()));
        viewHolder.address.setText(AppUtils.orEmpty(items.get(position).getAddress()));
        // Splits on commas with any surrounding whitespace. For example, "Packing Charges ,
        // Freight" gives ["Packing Charges", "Freight"], which shows the packing and freight
        // sections.
        List<String> servicesTypes= Arrays.asList(items.get(position).getServicesList().split("\\s*,\\s*"));
        // All five service sections are hidden first, so only services named by this item end up
        // visible.
        viewHolder.packingLayout.setVisibility(View.GONE);
        viewHolder.loadingLayout.setVisibility(View.GONE);
        viewHolder.freightLayout.setVisibility(View.GONE);
        viewHolder.unloadingLayout.setVisibility(View.GONE);
        viewHolder.unpackingLayout.setVisibility(View.GONE);
        // Names are matched ignoring case. Unknown entries are skipped, and a repeated name just
        // sets the same section visible again.
        for(int i=0;i<servicesTypes.size();i++){
            if(servicesTypes.get(i).toString().equalsIgnoreCase("Packing Charges"))
                viewHolder.packingLayout.setVisibility(View.VISIBLE);
            else if(servicesTypes.get(i).toString().equalsIgnoreCase("UnPacking Charges"))
                viewHolder.unpackingLayout.setVisibility(View.VISIBLE);

            else if(servicesTypes.get(i).toString().equalsIgnoreCase("Loading In Charges"))
                viewHolder.loadingLayout.setVisibility(View.VISIBLE);
            else if(servicesTypes.get(i).toString().equalsIgnoreCase("UnLoading From Charges"))
                viewHolder.unloadingLayout.setVisibility(View.VISIBLE);
            else if(servicesTypes.get(i).toString().equalsIgnoreCase("Freight"))
                viewHolder.freightLayout.setVisibility(View.VISIBLE);
        }

        // The raw current task string drives the event box, the dispatch note and all five button
        // states below. It is compared ignoring case, without orEmpty.
        String currentTask=items.get(position).getCurrentTask();
        // Every button starts as "Pending" on the rounded background. Only the branches below that
        // match change it.
        viewHolder.packingButton.setText("Pending");
        app.util.AppUtils.setButtonBackground(context, R.drawable.button_rounded, viewHolder.packingButton);

        viewHolder.loadingButton.setText("Pending");
        app.util.AppUtils.setButtonBackground(context, R.drawable.button_rounded, viewHolder.loadingButton);

        viewHolder.unpackingButton.setText("Pending");
        app.util.AppUtils.setButtonBackground(context, R.drawable.button_rounded, viewHolder.unpackingButton);

        viewHolder.unloadingButton.setText("Pending");
        app.util.AppUtils.setButtonBackground(context, R.drawable.button_rounded, viewHolder.unloadingButton);

        viewHolder.freightButton.setText("Pending");
        app.util.AppUtils.setButtonBackground(context, R.drawable.button_rounded, viewHolder.freightButton);

        // White text is the default. Each branch that switches a button to a yellow background
        // also switches its text to black.
        app.util.AppUtils.setButtonTextColor(context, R.color.white, viewHolder.packingButton);
        app.util.AppUtils.setButtonTextColor(context, R.color.white, viewHolder.loadingButton);
        app.util.AppUtils.setButtonTextColor(context, R.color.white, viewHolder.freightButton);
        app.util.AppUtils.setButtonTextColor(context, R.color.white, viewHolder.unpackingButton);
        app.util.AppUtils.setButtonTextColor(context, R.color.white, viewHolder.unloadingButton);

        viewHolder.issueSlipLayout.setVisibility(View.GONE);
        // "Packing Material Receive" replaces the task-button row with the event box and the
        // receive-material button. Any other task shows the task buttons and hides both.
        if(currentTask.equalsIgnoreCase("Packing Material Receive")){
            viewHolder.allTaskLayout.setVisibility(View.GONE);
            viewHolder.eventBox.setVisibility(View.VISIBLE);
            viewHolder.receiveMaterialButton.setVisibility(View.VISIBLE);
        }
        else{
            viewHolder.allTaskLayout.setVisibility(View.VISIBLE);
            viewHolder.eventBox.setVisibility(View.GONE);
            viewHolder.receiveMaterialButton.setVisibility(View.GONE);


        }
        // The material-dispatch note appears only for the task "Material Not Dispatched".
        if(currentTask.equalsIgnoreCase("Material Not Dispatched")){
            viewHolder.materialDispatchText.setVisibility(View.VISIBLE);
        }

        else{
            viewHolder.materialDispatchText.setVisibility(View.GONE);

        }
        // Packing state follows these branches in order: "Start Packing" gives a blue "Start
        // Packing", "Stop Packing" gives a yellow "During Packing", and "Complete Packing" gives a
        // yellow "Complete". Otherwise getIsCompletePacking gives a green "Completed", and if that
        // is false the button stays "Pending". For example, the task "Start Loading" with packing
        // complete shows green "Completed" for packing and blue "Start Loading" for loading.
        if(currentTask.equalsIgnoreCase("Start Packing")){
            viewHolder.packingButton.setText("Start Packing");
            viewHolder.packingButton.setBackground(context.getResources().getDrawable(R.drawable.button_rounded_blue));
        }
        else if(currentTask.equalsIgnoreCase("Stop Packing")){
            viewHolder.packingButton.setText("During Packing");
            app.util.AppUtils.setButtonTextColor(context, R.color.black, viewHolder.packingButton);
            viewHolder.packingButton.setBackground(context.getResources().getDrawable(R.drawable.button_rounded_yellow));

        }
        else if(currentTask.equalsIgnoreCase("Complete Packing")){
            viewHolder.packingButton.setText("Complete");
            app.util.AppUtils.setButtonTextColor(context, R.color.black, viewHolder.packingButton);
            viewHolder.packingButton.setBackground(context.getResources().getDrawable(R.drawable.button_rounded_yellow));

        }
        else if (items.get(position).getIsCompletePacking()){
            viewHolder.packingButton.setText("Completed");
            viewHolder.packingButton.setBackground(context.getResources().getDrawable(R.drawable.button_rounded_green));
        }


        // Loading has no "Complete" step. "Start Loading" gives blue, "Stop Loading" gives a
        // yellow "During Loading", and otherwise getIsStopLoading gives a green "Completed".
        if(currentTask.equalsIgnoreCase("Start Loading")){
            viewHolder.loadingButton.setText("Start Loading");
            viewHolder.loadingButton.setBackground(context.getResources().getDrawable(R.drawable.button_rounded_blue));
        }

        else if(currentTask.equalsIgnoreCase("Stop Loading")){
            viewHolder.loadingButton.setText("During Loading");
            app.util.AppUtils.setButtonTextColor(context, R.color.black, viewHolder.loadingButton);
            viewHolder.loadingButton.setBackground(context.getResources().getDrawable(R.drawable.button_rounded_yellow));

        }
        else if (items.get(position).getIsStopLoading()){
            viewHolder.loadingButton.setText("Completed");
            viewHolder.loadingButton.setBackground(context.getResources().getDrawable(R.drawable.button_rounded_green));
        }


        // "Stop UnLoading" keeps the action name as its label, on yellow with black text.
        // Completion is read from getIsStopUnLoading.
        if(currentTask.equalsIgnoreCase("Start UnLoading")){
            viewHolder.unloadingButton.setText("Start UnLoading");
            viewHolder.unloadingButton.setBackground(context.getResources().getDrawable(R.drawable.button_rounded_blue));
        }
        else if(currentTask.equalsIgnoreCase("Stop UnLoading")){
            viewHolder.unloadingButton.setText("Stop unLoading");
            app.util.AppUtils.setButtonBackground(context, R.drawable.button_rounded_yellow, viewHolder.unloadingButton);
            app.util.AppUtils.setButtonTextColor(context, R.color.black, viewHolder.unloadingButton);

        }
        else if (items.get(position).getIsStopUnLoading()){
            viewHolder.unloadingButton.setText("Completed");

            viewHolder.unloadingButton.setBackground(context.getResources().getDrawable(R.drawable.button_rounded_green));
        }


        // Unpacking has only two task-driven states and no completion-flag branch. Any other task
        // leaves it "Pending".
        if(currentTask.equalsIgnoreCase("Start UnPacking")){
            viewHolder.unpackingButton.setText("Start UnPacking");
            viewHolder.unpackingButton.setBackground(context.getResources().getDrawable(R.drawable.button_rounded_blue));
        }
        else if(currentTask.equalsIgnoreCase("Stop UnPacking")){
            viewHolder.unpackingButton.setText("Stop UnPacking");
            app.util.AppUtils.setButtonTextColor(context, R.color.black, viewHolder.unpackingButton);
            viewHolder.unpackingButton.setBackground(context.getResources().getDrawable(R.drawable.button_rounded_yellow));

        }

        // Freight shows "Completed" in two ways: in yellow with black text when the task is "Task
        // Completed", or in green when moving has started and getIsArrived equals "1" ignoring
        // case.
        if(currentTask.equalsIgnoreCase("Start Moving")){
            viewHolder.freightButton.setText("Start Moving");
            viewHolder.freightButton.setBackground(context.getResources().getDrawable(R.drawable.button_rounded_blue));
        }
        else if(currentTask.equalsIgnoreCase("Task Completed")){
            viewHolder.freightButton.setText("Completed");
            app.util.AppUtils.setButtonTextColor(context, R.color.black, viewHolder.freightButton);
            viewHolder.freightButton.setBackground(context.getResources().getDrawable(R.drawable.button_rounded_yellow));

        }
        else  if (items.get(position).getIsStartMoving()&& items.get(position).getIsArrived().equalsIgnoreCase("1")){
            viewHolder.freightButton.setText("Completed");
            viewHolder.freightButton.setBackground(context.getResources().getDrawable(R.drawable.button_rounded_green));
        }
        // The issue slip section, which holds the button wired to IssueSlipClickListener, is shown
        // only when the slip number is non-null and non-empty.
        if(items.get(position).getIssueSlipNo()!=null&&!items.get(position).getIssueSlipNo().equalsIgnoreCase("")){
            viewHolder.issueSlipLayout.setVisibility(View.VISIBLE);

        }
        else
            viewHolder.issueSlipLayout.setVisibility(View.GONE);


        // New listeners are created on every bind with the current position. They read
        // items.get(position) when clicked, so they act on the item's latest fields.
        viewHolder.packingButton.setOnClickListener(new PackingClickListener(this,position));
        viewHolder.loadingButton.setOnClickListener(new LoadingClickListener(this,position));


        items.get(position).getIsArrived();
        viewHolder.unloadingButton.setOnClickListener(new UnloadClickListener(this,position));

        viewHolder.unpackingButton.setOnClickListener(new UnPackClickListener(this,position));

        viewHolder.freightButton.setOnClickListener(new MovingClickListener( this,position));
        viewHolder.receiveMaterialButton.setOnClickListener(new MaterialReceiveClickListener(this,position));
        viewHolder.issueSlipButton.setOnClickListener(new IssueSlipClickListener(this,position));
    }

    @Override
    public int getItemCount() {
        // The count is taken from the list held at construction.
        return items.size();
    }

    /**
     * Caches the views of one lead card, looked up once by id when the row is created.
     */
    public class RunningLeadViewHolder extends RecyclerView.ViewHolder{

        public TextView cfrId;
        public TextView assignDate;
        public TextView movementType;
        public TextView locationFrom;
        public TextView locationTo;
        public TextView movementDate;
        public TextView address;
        public Button loadingButton;
        public Button packingButton;
        public Button issueSlipButton;
        public LinearLayout packingLayout;
        public LinearLayout loadingLayout;
        public LinearLayout freightLayout;
        public LinearLayout unloadingLayout;
        public LinearLayout unpackingLayout;
        public LinearLayout issueSlipLayout;
        public Button unpackingButton;
        public Button freightButton;

        public Button unloadingButton;
        public LinearLayout eventBox;
        public LinearLayout allTaskLayout;
        public Button receiveMaterialButton;
        public TextView materialDispatchText;

        public RunningLeadViewHolder(View itemView) {
            super(itemView);
            Button acceptButton=itemView.findViewById(R.id.btn_Accept);

            cfrId=itemView.findViewById(R.id.txt_cfr_id);
            assignDate=itemView.findViewById(R.id.txt_assign_date);
            movementType=itemView.findViewById(R.id.txt_movement_type);
            locationFrom=itemView.findViewById(R.id.txt_location_from);
            locationTo=itemView.findViewById(R.id.txt_location_to);
            movementDate=itemView.findViewById(R.id.txt_movement_date);
            address=itemView.findViewById(R.id.txt_address);

            TextView pincode=itemView.findViewById(R.id.txt_pincode);

            loadingButton=itemView.findViewById((R.id.btn_loading));
            packingButton=itemView.findViewById(R.id.btn_packing);

            issueSlipButton=itemView.findViewById(R.id.btn_issuSlip);
            packingLayout=itemView.findViewById(R.id.lnt_packing);
            loadingLayout=itemView.findViewById(R.id.lnt_loading);
            freightLayout=itemView.findViewById(R.id.lnt_freight);
            unloadingLayout=itemView.findViewById(R.id.lnt_unloading);
            unpackingLayout=itemView.findViewById(R.id.lnt_unpacking);
            issueSlipLayout=itemView.findViewById(R.id.lnt_view_issue_slip);

            unpackingButton=itemView.findViewById(R.id.btn_unpacking);
            freightButton=itemView.findViewById((R.id.btn_freight));

            unloadingButton=itemView.findViewById(R.id.btn_unloading);
            eventBox=itemView.findViewById(R.id.lnt_event_box);
            allTaskLayout=itemView.findViewById(R.id.lnt_alltask);
            receiveMaterialButton=itemView.findViewById(R.id.btn_recieve_material);
            materialDispatchText=itemView.findViewById(R.id.txt_material_dispatch);

        }


    }



}
