/*
 * Retrofit callback that fills StartUnLoading from a shipment-detail reply. On success it builds
 * spinner options from crewDetails, appends the server's own crew to ownCrewEntries and binds a
 * new CrewMemberAdapter to ownCrewRecycler. It then appends the market crew to marketCrewEntries
 * and has the activity redraw that list. These results live in the activity's public fields, which
 * AddRowClickListener, AddCrewRowClickListener and SubmitStartUnLoadingClickListener read
 * afterwards.
 */
package app.fod.listeners;

import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CrewMemberAdapter;
import app.model.KeyValue;
import app.model.LabeledValue;
import app.model.TaggedKeyValue;
import app.network.response.ShipmentDetailResponse;
import app.util.AppUtils;

import com.teldelio.apmlvendor.sathi.Activity.FODActivity.StartUnLoading;

import java.util.ArrayList;
import java.util.List;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public class StartUnLoadingCallback implements retrofit2.Callback<ShipmentDetailResponse> {
    public final StartUnLoading activity;
    
    @Override
    public void onResponse(retrofit2.Call<ShipmentDetailResponse> apiCall, retrofit2.Response<ShipmentDetailResponse> apiResponse) {
        // AppUtils.dismissDialog receives loadingDialog and returns the StringBuilder that the
        // following log line is built on.
        StringBuilder dialog = AppUtils.dismissDialog(activity.loadingDialog, "alex  :  ");
        Log.e("GBO Activity List", AppUtils.logAndStartBuilder(apiResponse, dialog, "my Response  : ", "Message : ")
                .append(apiResponse.body().getMessage()).toString());
        // Only a success value of "1", in any letter case, fills the lists; otherwise the screen
        // keeps what it had.
        if (apiResponse.body().getSuccess().equalsIgnoreCase("1")) {
            List<ShipmentDetailResponse.OwnCrewMember> ownCrewList = apiResponse.body().getDetails().getOwnCrew();
            // Spinner options: a placeholder entry followed by "name~id" values of the known crew members
            ArrayList options = new ArrayList<>();
            AppUtils.addEntry("", "Select Crew member", options);
            for (int i = 0; i < activity.crewDetails.size(); i++) {
                // Key is the id and label is "name~id". For example, name "N" and id "7" give
                // the label "N~7".
                options.add(new LabeledValue(activity.crewDetails.get(i).getValue(),
                        activity.crewDetails.get(i).getText() + "~" + activity.crewDetails.get(i).getValue()));
            }
            for (int i = 0; i < ownCrewList.size(); i++) {
                // Entries are appended after any already present. Each one holds the crew id as
                // text, then the raw id, then the crew name.
                activity.ownCrewEntries.add(new TaggedKeyValue(
                        AppUtils.startBuilder("").append(ownCrewList.get(i).getCrewId()).toString(),
                        ownCrewList.get(i).getCrewId(), ownCrewList.get(i).getCrewName()));
            }
            // Any previous adapter is replaced; the new one gets ownCrewEntries and the spinner
            // options.
            activity.ownCrewAdapter = new CrewMemberAdapter(activity, activity.ownCrewEntries, options);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(activity.context);
            // Auto-measure lets the RecyclerView size itself from its rows.
            layoutManager.setAutoMeasureEnabled(true);
            activity.ownCrewRecycler.setLayoutManager(layoutManager);
            AppUtils.setDefaultItemAnimator(activity.ownCrewRecycler);
            activity.ownCrewRecycler.setAdapter(activity.ownCrewAdapter);
            activity.ownCrewAdapter.notifyDataSetChanged();

            List<ShipmentDetailResponse.MarketCrewMember> marketCrewList = apiResponse.body().getDetails().getMarketCrew();
            for (int i = 0; i < marketCrewList.size(); i++) {
                // The name goes first and the mobile number second. This matches how
                // SubmitStartUnLoadingClickListener maps key and value to CrewName and
                // CrewMobileNo.
                activity.marketCrewEntries.add(new KeyValue(marketCrewList.get(i).getCrewName(),
                        marketCrewList.get(i).getCrewMobileNo()));
            }
            activity.setupMarketCrewList();
        }
    }

    @Override
    public void onFailure(retrofit2.Call<ShipmentDetailResponse> apiCall, Throwable t) {
        Log.e("my Response  : ", t.toString());
        // On failure only loadingDialog is closed; no lists or adapter are prepared.
        activity.loadingDialog.dismiss();
    }
}
