/*
 * Handles the image-list reply for StopUnLoadingActivity by writing into that activity's public
 * fields and attaching the result to its RecyclerView. No dialog is touched here.
 */
package app.fod.listeners;

import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.teldelio.apmlvendor.sathi.Activity.FODActivity.StopUnLoadingActivity;

import app.adapter.ImageSelectAdapter;
import app.network.response.ShipmentDetailResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the images already uploaded for the GC on the stop-unloading screen; tapping a name offers
 * to remove that image.
 */
public class StopUnLoadingImagesCallback implements Callback<ShipmentDetailResponse> {

    public final StopUnLoadingActivity activity;

    public StopUnLoadingImagesCallback(StopUnLoadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ShipmentDetailResponse> call, Response<ShipmentDetailResponse> response) {
        if (response.body().getSuccess().equalsIgnoreCase("1")) {
            // The list is kept on the activity as well as handed to the adapter. The adapter also
            // receives the activity twice, as context and as its third argument.
            activity.imageList = response.body().getDetails().getImages();
            activity.itemAdapter = new ImageSelectAdapter(activity, activity.imageList, activity);
            activity.imageRecycler.setLayoutManager(new LinearLayoutManager(activity.context));
            activity.imageRecycler.setAdapter(activity.itemAdapter);
        }
    }

    @Override
    public void onFailure(Call<ShipmentDetailResponse> call, Throwable t) {
        // A failed call is logged, and the screen keeps whatever list it already showed.
        Log.e("my Response  : ", t.toString());
    }
}
