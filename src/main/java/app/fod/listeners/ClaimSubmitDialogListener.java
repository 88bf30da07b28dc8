/*
 * Sends the claim when the user confirms the dialog. It closes the dialog first. If articles were
 * added, it builds a JSON body with the login user, branch, activity.gcNo and one object per
 * itemList entry, shows the progress dialog and posts the request. ClaimSubmitCallback handles the
 * reply. An empty list shows an alert instead and sends nothing.
 */
package app.fod.listeners;

import android.content.DialogInterface;
import android.util.Log;

import com.teldelio.apmlvendor.sathi.Activity.FODActivity.ClaimGenrationActivity;

import org.json.JSONArray;
import org.json.JSONObject;

import app.api.VoucherAppApi;
import app.network.response.StatusListResponse;
import app.search.AppUtils;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;

public class ClaimSubmitDialogListener implements DialogInterface.OnClickListener {

    public final ClaimGenrationActivity activity;

    public ClaimSubmitDialogListener(ClaimGenrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();

        //submit now
        if(activity.itemList.size()>0) {


            try {
                JSONArray array=new JSONArray();
                // Srno is the zero-based index as a string, so three items give "0", "1", "2".
                for(int i=0;i<activity.itemList.size();i++) {
                    JSONObject obj=new JSONObject();
                    obj.put("Srno", ""+i);
                    // first is the article code as built by ClaimAddArticleListener and is sent
                    // under ArticleName; third is the remark and fourth the base64 image.
                    obj.put("ArticleName", activity.itemList.get(i).first);
                    obj.put("Remarks", activity.itemList.get(i).third);
                    obj.put("ImageBase64", activity.itemList.get(i).fourth);
                    array.put(obj);
                }

                JSONObject obj=new JSONObject();
                obj.put("LoginUser", AppUtils.getUserId());
                obj.put("LoginBranch", AppUtils.getBranchCode());
                obj.put("GCNo", activity.gcNo);
                obj.put("ClaimArticleDetail",array);

                Log.e("Params ","Values  : ======> "+ obj.toString());

                // Shown just before the asynchronous call, so it covers the wait for the reply.
                activity.progressDialog.show();

                // The JSON text is sent under a form-urlencoded media type, as in the other
                // requests here.
                RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), obj.toString());

                Call<StatusListResponse> call = VoucherAppApi.getApi().addClaim(body);
                call.enqueue(new ClaimSubmitCallback(activity));
            }catch (Exception e){
                // If building the JSON fails, the request is skipped and only the stack trace is
                // printed.
                e.printStackTrace();
            }
        }
        else {
            AppUtils.showSimpleAlert(activity.context,"Alert","There is no data to claim");
        }

    }

}
