/*
 * Validates and uploads one image on the stop unloading screen. A type beyond the spinner's
 * placeholder at position 0 must be picked, and activity.imageBase64 must not be empty; only the
 * first failed check shows an alert. When both pass, it refreshes the saved location and builds a
 * JSON body with the GC number, selected type text, coordinates, trimmed remark, Type "1" and the
 * image. It then posts the body, and StopUnLoadingSubmitCallback handles the reply.
 */
package app.fod.listeners;

import android.util.Log;
import android.view.View;
import android.widget.Spinner;
import android.widget.Toast;

import com.teldelio.apmlvendor.sathi.Activity.FODActivity.StopUnLoadingActivity;

import org.json.JSONObject;

import app.api.VoucherAppApi;
import app.network.response.StatusListResponse;
import app.search.AppUtils;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;

public class StopUnLoadingUploadListener implements View.OnClickListener {

    public final StopUnLoadingActivity activity;

    public StopUnLoadingUploadListener(StopUnLoadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {



        boolean validationSutf=true;

        Spinner spinner= activity.typeSpinner;
        Log.e("selected Position","selected Position :  "+spinner.getSelectedItemPosition());

        // This also rejects -1, which getSelectedItemPosition returns when nothing is selected.
        if(spinner.getSelectedItemPosition()<=0)
        {
            validationSutf=false;
            AppUtils.showSimpleAlert(activity.context,"Alert","Please Select issue in Image type");

        }
      else if(activity.imageBase64.equalsIgnoreCase(""))
        {
            validationSutf=false;
            AppUtils.showSimpleAlert(activity.context,"Alert","Please Add image");
        }

        if(validationSutf){

            Toast.makeText(activity.getApplicationContext(),"Al set to upload now ",Toast.LENGTH_SHORT).show();
            // Called before getLastLat and getLastLong are read below, so the saved location can
            // be refreshed first.
            AppUtils.checkGpsAndSaveLocation(activity.getApplicationContext());

            //upload now
            JSONObject obj = new JSONObject();
            try {

                obj.put("GCNo", activity.gcNumber);
                // The type is sent as the selected item's toString text, not as its position.
                obj.put("ImageType", activity.typeSpinner.getSelectedItem().toString());
                obj.put("Lat", AppUtils.getLastLat());
                obj.put("Long", AppUtils.getLastLong());;
                obj.put("Remark", activity.remarkEdit.getText().toString().trim());
                obj.put("Type", "1");
                obj.put("Image", activity.imageBase64);

            } catch (Exception e) {
                // A JSON error is only printed; the upload still goes ahead with the fields set so
                // far.
                e.printStackTrace();
            }

            app.util.AppUtils.appendJsonAndLog(obj, app.util.AppUtils.startBuilder("Values  : "), "Params ");

            activity.progressDialog.show();
            // The JSON text is sent under a form-urlencoded media type.
            RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), obj.toString());
            Call<StatusListResponse> call = VoucherAppApi.getApi().deliveryImageUpload(body);
            call.enqueue(new StopUnLoadingSubmitCallback(activity));

        }

    }
}
