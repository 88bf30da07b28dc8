/*
 * Click handler that turns StartUnLoading's market and own crew entries into two JSON arrays and
 * adds them, with the user id, GCNo and last known coordinates, to a base object. It then shows
 * loadingDialog and posts the object through startUnLoading, leaving the reply to
 * StartUnLoadingSubmitCallback. The loop bounds come from the activity's lists but rows are read
 * from the adapters' items, so their sizes must match.
 */
package app.fod.listeners;

import android.util.Log;
import android.view.View;

import app.api.VoucherAppApi;
import app.search.AppUtils;

import com.teldelio.apmlvendor.sathi.Activity.FODActivity.StartUnLoading;

import lombok.RequiredArgsConstructor;

import org.json.JSONArray;
import org.json.JSONObject;

@RequiredArgsConstructor
public class SubmitStartUnLoadingClickListener implements View.OnClickListener {
    public final StartUnLoading activity;
    @Override
    public void onClick(View v) {
        JSONArray items = new JSONArray();
        JSONArray crewArray = new JSONArray();

        // Each market entry becomes an object with CrewName from the key and CrewMobileNo from the
        // value. An entry whose put throws is printed and skipped, and the remaining entries are
        // still sent.
        for (int i = 0; i < activity.marketCrewEntries.size(); i++) {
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

        // Own crew values come from lookupCrewCategory and lookupCrewCount, given the entry's key;
        // the entry's value is only logged.
        for (int i = 0; i < activity.ownCrewEntries.size(); i++) {
            Log.e("name  : ", "Crew Own member ID  : " + activity.ownCrewAdapter.items.get(i).key);
            Log.e("name  : ", "Crew Own member name  : " + activity.ownCrewAdapter.items.get(i).value);
            try {
                JSONObject obj = new JSONObject();
                obj.put("CrewName", StartUnLoading.lookupCrewCategory(activity, activity.ownCrewAdapter.items.get(i).key));
                obj.put("CrewMobileNo", StartUnLoading.lookupCrewCount(activity, activity.ownCrewAdapter.items.get(i).key));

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
            activity.loadingDialog.show();
            // The JSON text is sent as the whole body under a form-urlencoded UTF-8 label.
            okhttp3.RequestBody body = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), postObject.toString());
            VoucherAppApi.getApi().startUnLoading(body).enqueue(new StartUnLoadingSubmitCallback(activity));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
