/*
 * Shows delivery task records as RecyclerView rows and filters them by a search text. The full
 * list stays in items, and filteredItems holds the rows on screen. At first both point to the same
 * list, and the filter later replaces filteredItems. onBindViewHolder turns each row position into
 * the record's index in items. It then picks one of three zones from the acceptance and arrival
 * flags. In the work zone it resets every action button to Pending and works out its text and
 * color again from the service type, timestamps, flags and current-task labels. Each bind attaches
 * new click listeners that hold this adapter and that items index.
 */
package app.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.network.response.DemurrageResponse.DemurrageRecord;
import app.search.AppUtils;

import com.teldelio.apmlvendor.sathi.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Row adapter that also supplies a Filter over the same records. All state is kept in public
 * fields, which the click listeners can read through the adapter reference they receive.
 */
public class DeliveryTaskAdapter extends RecyclerView.Adapter implements Filterable {
    public Context context;
    /**
     * items is the source list and is never changed here. filteredItems decides how many rows
     * there are and their order, and each of its records is looked up again in items by indexOf.
     */
    public List<DemurrageRecord> items, filteredItems;
    /**
     * Each callback is stored exactly as passed to the constructor. Nothing in this adapter calls
     * them directly. The listener objects get the adapter itself, not the callbacks.
     */
    public DropActionCallback dropListener;
    public UnpackActionCallback unpackListener;
    public ClaimActionCallback claimListener;
    public DemurrageActionCallback demurrageListener;
    public FodActionCallback fodListener;
    public PackingActionCallback packingListener;
    public BillActionCallback billListener;
    public IssueSlipActionCallback issueSlipListener;
    public StatusActionCallback statusListener;
    public ReachedActionCallback reachedListener;


    /**
     * Keeps the context for inflating rows and loading resources, along with the record list and
     * ten callbacks. The argument order must match the field each callback goes into.
     */
    public DeliveryTaskAdapter(Context context, List<DemurrageRecord> items, DropActionCallback dropListener, UnpackActionCallback unpackListener, ClaimActionCallback claimListener,
                               DemurrageActionCallback demurrageListener, FodActionCallback fodListener, PackingActionCallback packingListener,
                               BillActionCallback billListener, IssueSlipActionCallback issueSlipListener, StatusActionCallback statusListener, ReachedActionCallback reachedListener) {
        this.context = context;
        this.items = items;
        this.dropListener = dropListener;
        this.unpackListener = unpackListener;
        this.claimListener = claimListener;
        this.demurrageListener = demurrageListener;
        this.fodListener = fodListener;
        this.packingListener = packingListener;
        this.billListener = billListener;
        this.issueSlipListener = issueSlipListener;
        this.statusListener = statusListener;
        this.reachedListener = reachedListener;
        // items.size() is read at once, so passing a null list throws here, before any row is
        // bound.
        Log.e("i m heree", app.util.AppUtils.startBuilder("i m heree").append(items.size()).toString());
        // This is the same list object, not a copy. Until a filter runs, row positions equal items
        // indices, so row 3 binds items.get(3).
        filteredItems = items;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passes false for attachToRoot because RecyclerView attaches the row itself. The parent
        // is still used to resolve the layout parameters.
        View v = LayoutInflater.from(context).inflate(R.layout.cst_delivery_listview, parent, false);
        return new TaskViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns TaskViewHolder.
        TaskViewHolder h = (TaskViewHolder) holder;
        // Rows follow filteredItems; position becomes that record's index in items, which the
        // row and its listeners read, as does the activity's list.
        position = items.indexOf(filteredItems.get(position));
        // Plain text fields are set before any zone logic, so they update in every zone.
        h.txtGcNo.setText(items.get(position).getgCNo());
        h.txtGcDate.setText(items.get(position).getgCDate());
        h.txtPartyName.setText(items.get(position).getPartyName());
        h.txtDeliveryAddress.setText(items.get(position).getToAddress());
        h.txtStatus.setText(items.get(position).getgCStatus());
        h.txtBookingType.setText(items.get(position).getModeOfGC());
        // Zone choice, for example: not accepted shows the accept button. Accepted but not yet
        // reached shows the reached-location area and hides the button. Accepted and reached opens
        // the work zone.
        if (!items.get(position).getUnPackingAccepted()) {
            h.lntAcceptZone.setVisibility(View.VISIBLE);
            h.lntWorkZone.setVisibility(View.GONE);
            h.lntReachedLocation.setVisibility(View.GONE);
            h.btnAcceptDelivery.setVisibility(View.VISIBLE);

        } else if (!items.get(position).getReachedLocation()) {
            h.lntAcceptZone.setVisibility(View.VISIBLE);
            h.lntWorkZone.setVisibility(View.GONE);
            h.lntReachedLocation.setVisibility(View.VISIBLE);
            h.btnAcceptDelivery.setVisibility(View.GONE);
        } else if (items.get(position).getReachedLocation() && items.get(position).getUnPackingAccepted()) {
            h.lntAcceptZone.setVisibility(View.GONE);
            h.lntWorkZone.setVisibility(View.VISIBLE);

            // reset every action button before applying the current state
            h.btnUnloading.setText("Pending");
            h.btnUnpacking.setText("Pending");
            h.btnPackingMaterialReceive.setText("Pending");
            h.btnClaimGeneration.setText("Pending");
            h.btnDemurrage.setText("Pending");
            h.btnFodClaim.setText("Pending");
            h.btnStartDrop.setText("Pending");
            h.btnStopDrop.setText("Pending");
            app.util.AppUtils.setButtonBackground(context, R.drawable.button_rounded, h.btnUnloading);
            app.util.AppUtils.setButtonBackground(context, R.drawable.button_rounded, h.btnUnpacking);
            app.util.AppUtils.setButtonBackground(context, R.drawable.button_rounded, h.btnPackingMaterialReceive);
            app.util.AppUtils.setButtonBackground(context, R.drawable.button_rounded, h.btnClaimGeneration);
            app.util.AppUtils.setButtonBackground(context, R.drawable.button_rounded, h.btnDemurrage);
            app.util.AppUtils.setButtonBackground(context, R.drawable.button_rounded, h.btnFodClaim);
            app.util.AppUtils.setButtonBackground(context, R.drawable.button_rounded, h.btnStopDrop);
            app.util.AppUtils.setButtonBackground(context, R.drawable.button_rounded, h.btnStartDrop);
            h.lntViewIssueSlip.setVisibility(View.GONE);
            app.util.AppUtils.setButtonTextColor(context, R.color.white, h.btnUnloading);
            app.util.AppUtils.setButtonTextColor(context, R.color.white, h.btnUnpacking);
            app.util.AppUtils.setButtonTextColor(context, R.color.white, h.btnPackingMaterialReceive);
            app.util.AppUtils.setButtonTextColor(context, R.color.white, h.btnClaimGeneration);
            app.util.AppUtils.setButtonTextColor(context, R.color.white, h.btnDemurrage);
            app.util.AppUtils.setButtonTextColor(context, R.color.white, h.btnFodClaim);
            app.util.AppUtils.setButtonTextColor(context, R.color.white, h.btnStartDrop);
            h.btnStopDrop.setTextColor(context.getResources().getColor(R.color.white));

            // toStatusCode turns the service type into 26, 27, 28 or 29, or 0 for anything else.
            // This code picks which sections show and which buttons advance.
            int status = toStatusCode(items.get(position).getServiceType());
            // 26 shows both the unpacking and unloading heads, 27 shows unloading only and 28
            // shows unpacking only. 29 swaps the household section for the car section. 0 leaves
            // the section visibility as it was.
            if (status == 26) {
                h.lntUnpackingHead.setVisibility(View.VISIBLE);
                h.lntUnloadingHead.setVisibility(View.VISIBLE);
                h.lntHhg.setVisibility(View.VISIBLE);
                h.lntCar.setVisibility(View.GONE);

            } else if (status == 29) {
                h.lntCar.setVisibility(View.VISIBLE);
                h.lntHhg.setVisibility(View.GONE);
            } else if (status == 27) {
                h.lntUnpackingHead.setVisibility(View.GONE);
                h.lntUnloadingHead.setVisibility(View.VISIBLE);
                h.lntHhg.setVisibility(View.VISIBLE);
                h.lntCar.setVisibility(View.GONE);

            } else if (status == 28) {
                h.lntUnpackingHead.setVisibility(View.VISIBLE);
                h.lntUnloadingHead.setVisibility(View.GONE);
                h.lntHhg.setVisibility(View.VISIBLE);
                h.lntCar.setVisibility(View.GONE);

            }
            // The FOD claim section shows only when the assignee equals the fixed string, ignoring
            // case. A null assignee would throw here.
            if (items.get(position).getAssignedTo().equalsIgnoreCase("APML")) {
                h.lntFodClaim.setVisibility(View.VISIBLE);
            } else {
                h.lntFodClaim.setVisibility(View.GONE);
            }
            // The bill button starts hidden on each bind. The FOD branches below may show it again
            // for assignees other than the fixed string.
            h.btnRaiseBill.setVisibility(View.GONE);

            // A drop start time counts as unset when orEmpty gives an empty string. Unset gives a
            // blue Start Drop, and set gives a green Completed.
            if (AppUtils.orEmpty(items.get(position).getDroppingStartTime()).equalsIgnoreCase("")) {
                h.btnStartDrop.setText("Start Drop");
                h.btnStartDrop.setBackground(context.getResources().getDrawable(R.drawable.button_rounded_blue));
            } else {
                h.btnStartDrop.setText("Completed");
                h.btnStartDrop.setBackground(context.getResources().getDrawable(R.drawable.button_rounded_green));

            }

            // Stop Drop is offered only after a start time exists and while the stop time is
            // empty. Both set means Completed. With no start time the button keeps its Pending
            // reset.
            if (AppUtils.orEmpty(items.get(position).getDroppingStopTime()).equalsIgnoreCase("") && !AppUtils.orEmpty(items.get(position).getDroppingStartTime()).equalsIgnoreCase("")) {
                h.btnStopDrop.setText("Stop Drop");
                h.btnStopDrop.setBackground(context.getResources().getDrawable(R.drawable.button_rounded_blue));
            } else if (!AppUtils.orEmpty(items.get(position).getDroppingStopTime()).equalsIgnoreCase("") && !AppUtils.orEmpty(items.get(position).getDroppingStartTime()).equalsIgnoreCase("")) {
                h.btnStopDrop.setText("Completed");
                h.btnStopDrop.setBackground(context.getResources().getDrawable(R.drawable.button_rounded_green));

            }


            String messageForDelivered = items.get(position).getAssignedTo();
            // The material-receive section hides only when the assignee matches one of the last
            // two names, ignoring case. The first two tests never decide the result. Any other
            // assignee shows it.
            if(!messageForDelivered.equalsIgnoreCase("APML")&&!messageForDelivered.equalsIgnoreCase("Toli")&&(messageForDelivered.equalsIgnoreCase("Saathi")||messageForDelivered.equalsIgnoreCase("Associate"))){
                h.lntUnpackingMaterialReceive.setVisibility(View.GONE);
            }else {
                h.lntUnpackingMaterialReceive.setVisibility(View.VISIBLE);
            }

            // Unloading advances only for service types 26 and 27. For 28, 29 or 0 the button
            // stays Pending.
            if (status == 26 || status == 27) {
                if (AppUtils.orEmpty(items.get(position).getUnloadingStartTime()).equalsIgnoreCase("")) {
                    h.btnUnloading.setText("Start Unloading");
                    h.btnUnloading.setBackground(context.getResources().getDrawable(R.drawable.button_rounded_blue));

                } else {
                    if (AppUtils.orEmpty(items.get(position).getUnloadingStopTime()).equalsIgnoreCase("")) {
                        h.btnUnloading.setText("Stop Unloading");
                        h.btnUnloading.setBackground(context.getResources().getDrawable(R.drawable.button_rounded_yellow));

                    } else {
                        // Even with both unloading times set, Completed needs the completed flag.
                        // Without it the button stays Pending.
                        if (items.get(position).getUnloadingCompleted()) {
                        h.btnUnloading.setText("Completed");
                        h.btnUnloading.setBackground(context.getResources().getDrawable(R.drawable.button_rounded_green));

                        }
                    }
                }
            }

            // Each unpacking step needs an empty timestamp and a matching current-task label. If
            // no branch matches, the button stays Pending.
            if (AppUtils.orEmpty(items.get(position).getUnPackingStartTime()).equalsIgnoreCase("") &&app.util.AppUtils.matchesValue(items.get(position), "Start UnPacking")) {
                h.btnUnpacking.setText("Start Unpacking");
                h.btnUnpacking.setBackground(context.getResources().getDrawable(R.drawable.button_rounded_blue));

            }
            else if (AppUtils.orEmpty(items.get(position).getUnPackingStopTime()).equalsIgnoreCase("") && app.util.AppUtils.matchesValue(items.get(position), "Stop Unpacking")) {
                h.btnUnpacking.setText("Stop Unpacking");
                h.btnUnpacking.setBackground(context.getResources().getDrawable(R.drawable.button_rounded_yellow));

            } else if (!AppUtils.orEmpty(items.get(position).getUnPackingStartTime()).equalsIgnoreCase("") && !AppUtils.orEmpty(items.get(position).getUnPackingStopTime()).equalsIgnoreCase("")) {
                    h.btnUnpacking.setText("Completed");
                h.btnUnpacking.setBackground(context.getResources().getDrawable(R.drawable.button_rounded_green));
            }

            // The label test is checked before the issue-slip flag, so a record that matches it
            // shows Start even if the slip was received.
            if (app.util.AppUtils.matchesValue(items.get(position), "Material Receiving Pending")) {
                h.btnPackingMaterialReceive.setText("Start");
                h.btnPackingMaterialReceive.setBackground(context.getResources().getDrawable(R.drawable.button_rounded_blue));

            } else if (items.get(position).getIssueslipReceived()) {
                h.btnPackingMaterialReceive.setText("Completed");
                h.btnPackingMaterialReceive.setBackground(context.getResources().getDrawable(R.drawable.button_rounded_green));


            }
            Log.e("Current Task", AppUtils.orEmpty(items.get(position).getCurrentTask()));
            // Claim Start needs the flag false, no claim number and the completed-task label. A
            // generated claim shows Completed whatever else holds.
            if (!items.get(position).getIsClaimGenerated() && AppUtils.orEmpty(items.get(position).getClaimNo()).equalsIgnoreCase("") && app.util.AppUtils.matchesValue(items.get(position), "Task Completed")) {
                h.btnClaimGeneration.setText("Start");
                h.btnClaimGeneration.setBackground(context.getResources().getDrawable(R.drawable.button_rounded_blue));

            } else if (items.get(position).getIsClaimGenerated()) {
                h.btnClaimGeneration.setText("Completed");
                h.btnClaimGeneration.setBackground(context.getResources().getDrawable(R.drawable.button_rounded_green));
            }
            // The docket generation type picks the FOD rule: type 1 uses the task, unloading and
            // unpacking state, type 2 only the dropping flag. Any other value leaves FOD as
            // Pending.
            if(items.get(position).getDktGenerationType()==1){

                    // Type 1 route one: the task is completed, no delivery slip exists yet and
                    // both unloading times are set.
                    if (app.util.AppUtils.matchesValue(items.get(position), "Task Completed")&& !items.get(position).getIsDeliverySlipGenerated() && !AppUtils.orEmpty(items.get(position).getUnloadingStartTime()).equalsIgnoreCase("") && !AppUtils.orEmpty(items.get(position).getUnloadingStopTime()).equalsIgnoreCase("")) {
                        Log.e("i amhere", " in condtion 1");

                        // If unpacking is required, FOD starts only once both unpacking times are
                        // set. If not, it starts at once.
                        if(items.get(position).getIsUnPackingRequired()){
                            if (!AppUtils.orEmpty(items.get(position).getUnPackingStartTime()).equalsIgnoreCase("") && !AppUtils.orEmpty(items.get(position).getUnPackingStopTime()).equalsIgnoreCase("")) {
                                h.btnFodClaim.setText("Start");
                                h.btnFodClaim.setBackground(context.getResources().getDrawable(R.drawable.button_rounded_blue));
                                if(items.get(position).getAssignedTo().equalsIgnoreCase("APML")){
                                    h.btnRaiseBill.setVisibility(View.GONE);
                                }else {
                                    Log.e("i am heree"," i am heree  1");
                                    h.btnRaiseBill.setVisibility(View.VISIBLE);
                                }
                            }
                        }else {
                            Log.e("i amhere", " in condtion 2");
                            h.btnFodClaim.setText("Start");
                            h.btnFodClaim.setBackground(context.getResources().getDrawable(R.drawable.button_rounded_blue));
                            if(items.get(position).getAssignedTo().equalsIgnoreCase("APML")){
                                h.btnRaiseBill.setVisibility(View.GONE);
                            }else {
                                Log.e("i am heree"," i am heree  2");
                                h.btnRaiseBill.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                else if (status == 28 && app.util.AppUtils.matchesValue(items.get(position), "Task Completed")&& !items.get(position).getIsDeliverySlipGenerated()){
                    Log.e("i amhere", " in condtion 3");
                        if (!AppUtils.orEmpty(items.get(position).getUnPackingStartTime()).equalsIgnoreCase("") && !AppUtils.orEmpty(items.get(position).getUnPackingStopTime()).equalsIgnoreCase("")) {
                            h.btnFodClaim.setText("Start");
                            h.btnFodClaim.setBackground(context.getResources().getDrawable(R.drawable.button_rounded_blue));
                            Log.e("i amhere", " in condtion 4");
                            if(items.get(position).getAssignedTo().equalsIgnoreCase("APML")){
                                h.btnRaiseBill.setVisibility(View.GONE);
                            }else {
                                Log.e("i am heree"," i am heree  3");
                                h.btnRaiseBill.setVisibility(View.VISIBLE);
                            }
                        }
                }}
            else if(items.get(position).getDktGenerationType()==2){
                // A type 2 record needs only the dropping-completed flag to start FOD and possibly
                // show the bill button.
                if(items.get(position).getDroppingCompleted()){
                    h.btnFodClaim.setText("Start");
                    h.btnFodClaim.setBackground(context.getResources().getDrawable(R.drawable.button_rounded_blue));
                    if(items.get(position).getAssignedTo().equalsIgnoreCase("APML")){
                        h.btnRaiseBill.setVisibility(View.GONE);
                    }else {
                        Log.e("i am heree"," i am heree  4");
                        h.btnRaiseBill.setVisibility(View.VISIBLE);
                    }

                }
            }

            // In Java && binds tighter than ||, so the inner test reads as: unpacking not
            // required, or both unpacking times set. For example, required with only a start time
            // fails, and the button stays Pending.
            if (app.util.AppUtils.matchesValue(items.get(position), "Task Completed")&& !AppUtils.orEmpty(items.get(position).getUnloadingStartTime()).equalsIgnoreCase("") && !AppUtils.orEmpty(items.get(position).getUnloadingStopTime()).equalsIgnoreCase("")){
                if (!items.get(position).getIsUnPackingRequired() || !AppUtils.orEmpty(items.get(position).getUnPackingStartTime()).equalsIgnoreCase("") && !AppUtils.orEmpty(items.get(position).getUnPackingStopTime()).equalsIgnoreCase("")) {
                    h.btnDemurrage.setText("Status");
                    app.util.AppUtils.setButtonBackground(context,R.drawable.button_rounded_blue,h.btnDemurrage);

                }
            }
            else if(status==28){
                if (!items.get(position).getIsUnPackingRequired() || !AppUtils.orEmpty(items.get(position).getUnPackingStartTime()).equalsIgnoreCase("") && !AppUtils.orEmpty(items.get(position).getUnPackingStopTime()).equalsIgnoreCase("")) {
                    h.btnDemurrage.setText("Status");
                    app.util.AppUtils.setButtonBackground(context,R.drawable.button_rounded_blue,h.btnDemurrage);

                }

            }
            else if(status==29){
                h.btnDemurrage.setText("Status");
                app.util.AppUtils.setButtonBackground(context,R.drawable.button_rounded_blue,h.btnDemurrage);
            }

            // The view-issue-slip area shows only for a non-null, non-empty slip number. The early
            // reset already hid it.
            if(items.get(position).getIssueSlipNo()!=null && !items.get(position).getIssueSlipNo().equalsIgnoreCase("")){
                h.lntViewIssueSlip.setVisibility(View.VISIBLE);
            }else {
                h.lntViewIssueSlip.setVisibility(View.GONE);
            }

        }
        // Listeners are replaced on every bind and capture the record's index in items. They are
        // attached in all three zones. Each gets this adapter to reach its callback fields.
        h.btnAcceptDelivery.setOnClickListener(new FodDispatchClickListener(this, position));


        h.lntReachedLocation.setOnClickListener(new FodReceiveClickListener(this, position));


        h.btnUnloading.setOnClickListener(new FodUnloadClickListener(this, position));

        h.btnUnpacking.setOnClickListener(new FodUnpackClickListener(this, position));

        h.btnClaimGeneration.setOnClickListener(new ClaimClickListener(this, position));

        h.btnDemurrage.setOnClickListener(new DeliveryActionListener(this, position));

        h.btnFodClaim.setOnClickListener(new StatusClickListener(this, position));

        h.btnPackingMaterialReceive.setOnClickListener(new IssueSlipOpenListener(this, position));

        h.btnStartDrop.setOnClickListener(new DeliveryItemClickListener(this, position));

        h.btnStopDrop.setOnClickListener(new DeliveryClickListener(this, position));

        h.btnRaiseBill.setOnClickListener(new BillingClickListener(this, position));

        // This listener gets only the adapter, not a position.
        h.txtGcNo.setOnClickListener(new EmptyClickListener(this));

        h.btnIssueSlip.setOnClickListener(new DeliveryIssueSlipClickListener(this, position));

    }

    @Override
    public int getItemCount() {
        // Counts filteredItems, so a search shrinks the list while the indices stored in listeners
        // still point into items.
        return filteredItems.size();
    }

    // maps the service type code to its number, 0 when unknown
    public final int toStatusCode(String s) {
        // The match ignores case but needs the exact digits, so "27" gives 27 while " 27" or "027"
        // gives 0. A null service type throws NullPointerException.
        if (s.equalsIgnoreCase("26")) return 26;
        if (s.equalsIgnoreCase("27")) return 27;
        if (s.equalsIgnoreCase("28")) return 28;
        if (s.equalsIgnoreCase("29")) return 29;
        return 0;
    }

    /**
     * Holds the row's views, looked up by id once when the row is inflated. Binding a recycled row
     * then reuses them without searching again.
     */
    public class TaskViewHolder extends RecyclerView.ViewHolder {
        public Button btnUnloading, btnUnpacking, btnClaimGeneration, btnDemurrage, btnFodClaim, btnIssueSlip, btnPackingMaterialReceive;
        public TextView txtGcNo, txtGcDate, txtPartyName, txtDeliveryAddress, txtStatus;
        public LinearLayout lntWorkZone, lntAcceptZone, lntViewIssueSlip, lntUnpackingMaterialReceive;
        public Button btnAcceptDelivery;
        public LinearLayout lntReachedLocation;
        public TextView txtBookingType;
        public Button btnStopDrop, btnStartDrop;
        public LinearLayout lntCar, lntHhg, lntUnpackingHead, lntUnloadingHead;
        public LinearLayout lntFodClaim;
        public Button btnRaiseBill;


        public TaskViewHolder(View v) {
            super(v);
            btnUnloading = v.findViewById(R.id.btn_unloading);
            btnUnpacking = v.findViewById(R.id.btn_unpacking);
            btnClaimGeneration = v.findViewById(R.id.btn_claim_genration);
            btnDemurrage = v.findViewById(R.id.btn_demurrage);
            btnFodClaim = v.findViewById(R.id.btn_fod_claim);
            btnIssueSlip = v.findViewById(R.id.btn_issuSlip);
            btnPackingMaterialReceive = v.findViewById(R.id.btn_packing_material_recieve);
            txtGcNo = v.findViewById(R.id.txt_gc_no);
            txtGcDate = v.findViewById(R.id.txt_gc_date);
            txtPartyName = v.findViewById(R.id.txt_party_name);
            txtDeliveryAddress = v.findViewById(R.id.txt_del_address);
            txtStatus = v.findViewById(R.id.txt_status);
            lntWorkZone = v.findViewById(R.id.lnt_work_zone);
            lntAcceptZone = v.findViewById(R.id.lnt_accept_zone);
            btnAcceptDelivery = v.findViewById(R.id.btn_Accept_delivery);
            lntReachedLocation = v.findViewById(R.id.lnt_reached_location);
            lntUnpackingMaterialReceive = v.findViewById(R.id.lnt_unPacking_material_recive);
            // looked up but not kept
            LinearLayout demurrageLayout = v.findViewById(R.id.lnt_demmrage);
            lntViewIssueSlip = v.findViewById(R.id.lnt_view_issue_slip);
            txtBookingType = v.findViewById(R.id.txt_Booking_type);
            btnStopDrop = v.findViewById(R.id.btn_stop_drop);
            btnStartDrop = v.findViewById(R.id.btn_start_drop);
            lntCar = v.findViewById(R.id.lnt_Car);
            lntHhg = v.findViewById(R.id.lnt_hhg);
            lntUnpackingHead = v.findViewById(R.id.lnt_unpacking_head);
            lntUnloadingHead = v.findViewById(R.id.lnt_unloading_head);
            lntFodClaim = v.findViewById(R.id.lnt_fod_claim);
            btnRaiseBill  = v.findViewById(R.id.btn_raise_bill);

        }
    }

    /**
     * These callback interfaces declare no methods. The adapter only stores an instance of each.
     */
    public interface DropActionCallback {

    }

    public interface UnpackActionCallback {

    }

    public interface ClaimActionCallback {

    }

    public interface DemurrageActionCallback {

    }

    public interface FodActionCallback {

    }

    public interface PackingActionCallback {

    }

    public interface BillActionCallback {

    }

    public interface ReachedActionCallback {

    }

    public interface IssueSlipActionCallback {

    }

    public interface StatusActionCallback {

    }

    @Override
    public Filter getFilter() {
        // A new Filter is created on each call. performFiltering reads items, and publishResults
        // writes filteredItems.
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence query) {
                String queryString = query.toString();
                // Runs on a worker thread, so the result stays local; publishResults stores it.
                List<DemurrageRecord> found;
                // An empty query returns the items list itself, so every record shows again in its
                // first order.
                if (queryString.isEmpty()) {
                    found = items;
                } else {
                    List<DemurrageRecord> filteredList = new ArrayList<>();
                    for (DemurrageRecord task : items) {
                        // Matches a case-insensitive substring of either the GC number or the
                        // party name. For example, query "ab" matches GC number "XAB12". A null GC
                        // number or party name would throw.
                        if (task.getgCNo().toLowerCase().contains(queryString.toLowerCase()) ||
                                task.getPartyName().toLowerCase().contains(queryString.toLowerCase())) {
                            filteredList.add(task);
                        }
                    }
                    found = filteredList;
                }

                FilterResults results = new FilterResults();
                results.values = found;
                return results;
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                // Swaps in the result list as the visible rows. Each row then looks its record up
                // in items again on the next bind.
                filteredItems = (ArrayList<DemurrageRecord>) results.values;
                // Rebinds every row, because the filter result gives no per-item change
                // information.
                notifyDataSetChanged();
            }
        };
    }
}
