/*
 * Turns the shipment-detail reply into an ImagePreviewAdapter on StopUnPackingActivity's image
 * RecyclerView. Unlike the unloading callback, the image list goes straight to the adapter and is
 * not stored in an activity field.
 */
package app.fod.listeners;

import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.teldelio.apmlvendor.sathi.Activity.FODActivity.StopUnPackingActivity;

import app.adapter.ImagePreviewAdapter;
import app.network.response.ShipmentDetailResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the images already uploaded for the GC on the stop-unpacking screen.
 */
public class StopUnPackingImagesCallback implements Callback<ShipmentDetailResponse> {

    public final StopUnPackingActivity activity;

    public StopUnPackingImagesCallback(StopUnPackingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ShipmentDetailResponse> call, Response<ShipmentDetailResponse> response) {
        if (response.body().getSuccess().equalsIgnoreCase("1")) {
            activity.itemAdapter = new ImagePreviewAdapter(activity, response.body().getDetails().getImages());
            // A LinearLayoutManager built from only a context lays the images out vertically, and
            // a new one replaces the old on every successful reply.
            activity.imageRecycler.setLayoutManager(new LinearLayoutManager(activity));
            activity.imageRecycler.setAdapter(activity.itemAdapter);
        }
    }

    @Override
    public void onFailure(Call<ShipmentDetailResponse> call, Throwable t) {
        // Failures are logged only, and no dialog is dismissed here.
        Log.e("my Response  : ", t.toString());
    }
}
