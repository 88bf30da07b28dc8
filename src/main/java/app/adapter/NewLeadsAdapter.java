/*
 * RecyclerView adapter for movement leads. Each row inflates cst_newleads and fills eight text
 * views from the Movement at its position, with null values shown as empty text. The row's accept
 * button is wired to a SupervisorClickListener built from this adapter and the position. The
 * context, list and callback are public fields so that listeners can reach them through the
 * adapter. NewLeadsCallback declares no methods and only types the host.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.network.response.MovementResponse;
import app.search.AppUtils;

import com.teldelio.apmlvendor.sathi.R;

import java.util.List;

/**
 * The adapter uses the raw base type, so binding must cast the holder. The cast holds because
 * onCreateViewHolder only ever returns NewLeadsViewHolder.
 */
public class NewLeadsAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<MovementResponse.Movement> items;
    /**
     * This class never calls the callback itself; it only stores it for code that holds the
     * adapter.
     */
    public NewLeadsCallback listener;

    public NewLeadsAdapter(Context context, List<MovementResponse.Movement> data, NewLeadsCallback callback) {
        this.context = context;
        // The caller's list is kept by reference, so later changes to it are seen by getItemCount
        // and binding.
        this.items = data;
        this.listener = callback;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with false applies the parent's layout params without attaching the
        // view, since RecyclerView attaches rows itself.
        View view = LayoutInflater.from(context).inflate(R.layout.cst_newleads, parent, false);
        return new NewLeadsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        NewLeadsViewHolder viewHolder = (NewLeadsViewHolder) holder;

        // The dock number is shown in the view held as agendaIdView.
        viewHolder.agendaIdView.setText(AppUtils.orEmpty(items.get(position).getDockNo()));
        viewHolder.movementTypeView.setText(AppUtils.orEmpty(items.get(position).getMovementType()));
        viewHolder.locationFromView.setText(AppUtils.orEmpty(items.get(position).getLocationFrom()));
        viewHolder.locationToView.setText(AppUtils.orEmpty(items.get(position).getLocationTo()));
        viewHolder.movementDateView.setText(AppUtils.orEmpty(items.get(position).getMovingDate()));
        viewHolder.addressView.setText(AppUtils.orEmpty(items.get(position).getAddress()));
        viewHolder.personNameView.setText(AppUtils.orEmpty(items.get(position).getPersonName()));
        viewHolder.serviceListView.setText(AppUtils.orEmpty(items.get(position).getServicesList()));

        // A new listener is made on each bind and captures the position at that moment. If items
        // are inserted or removed without a rebind, the index can point at a different item.
        viewHolder.acceptButton.setOnClickListener(new SupervisorClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        // The list must not be null; the row count is simply its size.
        return items.size();
    }

    public interface NewLeadsCallback {
    }

    /**
     * As an inner class, each holder keeps a reference to the enclosing adapter. Its views are
     * looked up once here and reused on every bind.
     */
    public class NewLeadsViewHolder extends RecyclerView.ViewHolder {
        public TextView agendaIdView, movementTypeView, locationFromView, locationToView, movementDateView, addressView, personNameView, serviceListView;
        public Button acceptButton;

        public NewLeadsViewHolder(@NonNull View view) {
            super(view);
            acceptButton = view.findViewById(R.id.btn_Accept);

            agendaIdView = view.findViewById(R.id.txt_agenda_id);
            movementTypeView = view.findViewById(R.id.txt_movement_type);
            locationFromView = view.findViewById(R.id.txt_location_from);
            locationToView = view.findViewById(R.id.txt_location_to);
            movementDateView = view.findViewById(R.id.txt_movement_date);
            addressView = view.findViewById(R.id.txt_address);
            personNameView = view.findViewById(R.id.txt_prsn_name);
            serviceListView = view.findViewById(R.id.txt_service_list);
        }
    }

}
