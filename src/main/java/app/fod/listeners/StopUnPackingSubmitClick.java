/*
 * Uploads one image for the stop-unpacking screen once StopUnPackingActivity.validateInput passes.
 * It refreshes the saved GPS location and packs into JSON the GC number, the selected image type,
 * the last latitude and longitude, the trimmed remark, a fixed type of "2" and the Base64 image.
 * It then shows the progress dialog and posts the request, with StopUnPackingSubmitCallback
 * handling the reply.
 */
package app.fod.listeners;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.teldelio.apmlvendor.sathi.Activity.FODActivity.StopUnPackingActivity;

import org.json.JSONObject;

import app.api.VoucherAppApi;
import app.search.AppUtils;

public class StopUnPackingSubmitClick implements View.OnClickListener {

    public final StopUnPackingActivity activity;

    public StopUnPackingSubmitClick(StopUnPackingActivity aActivity) {

        activity=aActivity;
    }
    @Override
    public void onClick(View v) {



        if (StopUnPackingActivity.validateInput(activity) && StopUnPackingActivity.validateInput(activity)) {
            Toast.makeText(activity.getApplicationContext(), "Al set to upload now ", Toast.LENGTH_SHORT).show();


            AppUtils.checkGpsAndSaveLocation(activity.getApplicationContext());

            JSONObject params = new JSONObject();

            // A failure while filling params is printed, and the request is still sent with
            // whatever fields were put before it.
            try {
                params.put("GCNo", activity.gcNumber);
                params.put("ImageType", activity.typeSpinner.getSelectedItem().toString());
                params.put("Lat", AppUtils.getLastLat());
                params.put("Long", AppUtils.getLastLong());
                params.put("Remark", activity.remarkEdit.getText().toString().trim());
                params.put("Type", "2");
                // imageBase64 is sent as it stands on the activity; this listener does no image
                // encoding itself.
                params.put("Image", activity.imageBase64);

            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.e("Params ", "Values  : " + params.toString());

            activity.progressDialog.show();
            // Creating request body from the params
            okhttp3.RequestBody requestBody = okhttp3.RequestBody.create(
                    okhttp3.MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                    params.toString());

            VoucherAppApi.getApi().deliveryImageUpload(requestBody).enqueue(new StopUnPackingSubmitCallback(activity));



        }



    }


}
