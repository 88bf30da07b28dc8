/*
 * Click handler that turns ChooseLabourActivity's market and own crew rows into two JSON arrays
 * and adds them, with the user id, GCNo and last known coordinates, to a base object. It then
 * shows the progress dialog and posts the object through startUnPacking, leaving the reply to
 * LabourChooseCallback. The loops count rows from the activity's lists but read them from the
 * adapters' items, so both must hold the same number of rows.
 */
package app.fod.listeners;

import android.util.Log;
import android.view.View;

import app.api.VoucherAppApi;
import app.search.AppUtils;

import com.teldelio.apmlvendor.sathi.Activity.FODActivity.ChooseLabourActivity;

import lombok.RequiredArgsConstructor;

import org.json.JSONArray;
import org.json.JSONObject;

@RequiredArgsConstructor
public class SubmitChooseLabourClickListener implements View.OnClickListener {
    public final ChooseLabourActivity activity;
    @Override
    public void onClick(View v) {
        JSONArray items = new JSONArray();
        JSONArray crewArray = new JSONArray();

        // Each market row becomes an object with CrewName from the key and CrewMobileNo from the
        // value. A row whose put throws is printed and left out, and the other rows are still
        // sent.
        for (int i = 0; i < activity.marketCrew.size(); i++) {
            Log.e("name  : ", "Crew Market member name  : " +
                    activity.marketCrewAdapter.items.get(i).key + " : " + activity.marketCrewAdapter.items.get(i).value);
            try {
                JSONObject obj = new JSONObject();
                obj.put("CrewName", activity.marketCrewAdapter.items.get(i).key);
                obj.put("CrewMobileNo", activity.marketCrewAdapter.items.get(i).value);

                items.put(obj);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Own crew values come from findLabourName and findLabourId, given the row's key; the
        // row's value is only logged.
        for (int i = 0; i < activity.ownCrew.size(); i++) {
            Log.e("name  : ", "Crew Own member ID  : " + activity.ownCrewAdapter.items.get(i).key);
            Log.e("name  : ", "Crew Own member name  : " + activity.ownCrewAdapter.items.get(i).value);
            try {
                JSONObject obj = new JSONObject();
                obj.put("CrewName", ChooseLabourActivity.findLabourName(activity, activity.ownCrewAdapter.items.get(i).key));
                obj.put("CrewMobileNo", ChooseLabourActivity.findLabourId(activity, activity.ownCrewAdapter.items.get(i).key));

                crewArray.put(obj);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The base object comes from app.util.AppUtils, while the user id and coordinates below
        // come from the imported app.search.AppUtils.
        JSONObject postObject = app.util.AppUtils.createJsonObject(activity.context);
        try {
            postObject.put("LoginUser", AppUtils.getUserId());
            postObject.put("GCNo", activity.gcNo);
            postObject.put("Lat", AppUtils.getLastLat());
            postObject.put("Long", AppUtils.getLastLong());
            postObject.put("OwnCrew", crewArray);
            postObject.put("MarketCrew", items);
            Log.e("Params ", "Values  : " + postObject.toString());
            activity.progressDialog.show();
            // The JSON text is the whole body, labelled as form-urlencoded UTF-8.
            okhttp3.RequestBody body = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), postObject.toString());
            VoucherAppApi.getApi().startUnPacking(body).enqueue(new LabourChooseCallback(activity));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
