/*
 * Lists demurrage entries from DemurrageListResponse.DemurrageInfo as rows that only display data.
 * onBindViewHolder fills the text views from each entry through AppUtils.orEmpty and hides the
 * service-list and event views. The accept button gets a NoOpClickListener, so tapping it has no
 * effect. The DeliveryListener passed to the constructor is not kept.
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

import app.network.response.DemurrageListResponse;
import app.search.AppUtils;

import com.teldelio.apmlvendor.sathi.R;

import java.util.List;

public class DeliveryStatusAdapter extends RecyclerView.Adapter {
    Context context;
    /**
     * Both binding and getItemCount read this list, which is the caller's list.
     */
    List<DemurrageListResponse.DemurrageInfo> items;           //Data source of the list adapter

    public DeliveryStatusAdapter(Context context, List<DemurrageListResponse.DemurrageInfo> items, DeliveryListener listener) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent but without attaching, so the row takes its layout params from
        // the RecyclerView and the adapter hands it back unattached.
        View view = LayoutInflater.from(context).inflate(R.layout.cst_delivery_status, parent, false);
        DeliveryHolder deliveryHolder = new DeliveryHolder(view);
        return deliveryHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder creates only DeliveryHolder instances, so this cast holds.
        final DeliveryHolder deliveryHolder = (DeliveryHolder) holder;// holding the reference of the object of custom item class and assigning it to the holder object
        deliveryHolder.agendaId.setText(AppUtils.orEmpty(items.get(position).getGcNo()));
        deliveryHolder.movementType.setText(AppUtils.orEmpty(items.get(position).getModeOfGc()));
        deliveryHolder.locationFrom.setText(AppUtils.orEmpty(items.get(position).getFromCity()));
        deliveryHolder.locationTo.setText(AppUtils.orEmpty(items.get(position).getToCity()));
        deliveryHolder.movementDate.setText(AppUtils.orEmpty(items.get(position).getScheduleDate()));
        deliveryHolder.address.setText(AppUtils.orEmpty(items.get(position).getPartyAddress()));
        deliveryHolder.personName.setText(AppUtils.orEmpty(items.get(position).getPartyName()));
        // These two views are hidden on every bind, so no row ever shows them.
        deliveryHolder.serviceList.setVisibility(View.GONE);
        deliveryHolder.eventLayout.setVisibility(View.GONE);

        deliveryHolder.status.setText(AppUtils.orEmpty(items.get(position).getStatus()));
        // Concatenating with "" turns the service amount into text of whatever type the getter
        // returns before orEmpty sees it.
        deliveryHolder.serviceAmount.setText(AppUtils.orEmpty("" + items.get(position).getServiceAmount()));
        deliveryHolder.serviceListLabel.setText(AppUtils.orEmpty(items.get(position).getVoucherDate()));
        deliveryHolder.voucherNo.setText(AppUtils.orEmpty(items.get(position).getVehicleNo()));

        // A new no-op listener is set on each bind, so a recycled row's button keeps no earlier
        // handler.
        deliveryHolder.acceptButton.setOnClickListener(new NoOpClickListener(this));

    }


    @Override
    public int getItemCount() {
        // One row per entry in the list passed to the constructor.
        return items.size();
    }

    /**
     * Finds the row's views once when it is inflated, so binding only sets values.
     */
    class DeliveryHolder extends RecyclerView.ViewHolder {
        Button acceptButton;
        TextView agendaId, movementType, locationFrom, locationTo, movementDate, address, personName, serviceList, status, serviceAmount, serviceListLabel, voucherNo;
        LinearLayout eventLayout;


        public DeliveryHolder(View itemView) {
            super(itemView);
            acceptButton = itemView.findViewById(R.id.btn_Accept);
            agendaId = itemView.findViewById(R.id.txt_agenda_id);
            movementType = itemView.findViewById(R.id.txt_movement_type);
            locationFrom = itemView.findViewById(R.id.txt_location_from);
            locationTo = itemView.findViewById(R.id.txt_location_to);
            movementDate = itemView.findViewById(R.id.txt_movement_date);
            address = itemView.findViewById(R.id.txt_address);
            personName = itemView.findViewById(R.id.txt_prsn_name);
            serviceList = itemView.findViewById(R.id.txt_service_list);
            status = itemView.findViewById(R.id.txt_status);
            serviceAmount = itemView.findViewById(R.id.txt_service_Amount);
            serviceListLabel = itemView.findViewById(R.id.txt_service_list);
            voucherNo = itemView.findViewById(R.id.txt_voucher_no);
            eventLayout = itemView.findViewById(R.id.lnt_event_box);


        }
    }

    /**
     * Declares no methods, and the constructor does not store the instance it receives.
     */
    public interface DeliveryListener {

    }


}
