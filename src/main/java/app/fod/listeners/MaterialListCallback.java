/*
 * Receives the list of issued stock for the material receive screen. Each reply and each failure
 * closes the loading dialog. A success of "1" swaps the activity's material list for the returned
 * one and has the activity fill its view from that list.
 */
package app.fod.listeners;

import android.util.Log;

import com.teldelio.apmlvendor.sathi.Activity.FODActivity.MaterialReciveactivity;

import app.network.response.IssuedStockResponse;

public class MaterialListCallback implements retrofit2.Callback<IssuedStockResponse> {

    public final MaterialReciveactivity activity;
    public final boolean refresh;
    public MaterialListCallback(MaterialReciveactivity aActivity, boolean aRefresh) {
        activity=aActivity;
        refresh=aRefresh;
    }
    @Override
    public void onResponse(retrofit2.Call<IssuedStockResponse> call, retrofit2.Response<IssuedStockResponse> response) {

        activity.loadingDialog.dismiss();
        Log.e("my Response  : ", "alex  :  " + new com.google.gson.Gson().toJson(response.body()));
        Log.e("GBO Activity List", "Message : " + response.body().getMessage());

        if (response.body().getSuccess().equalsIgnoreCase("1")) {
            // The old list is emptied before the field is repointed, so any other holder of the
            // previous list object sees it empty.
            activity.materialList.clear();
            activity.materialList = response.body().getResponse();

            MaterialReciveactivity.populateList(activity,activity.materialList);
        }

    }

    @Override
    public void onFailure(retrofit2.Call<IssuedStockResponse> call, Throwable e) {

        Log.e("my Response  : ",e.toString());
        activity.loadingDialog.dismiss();

    }
}
