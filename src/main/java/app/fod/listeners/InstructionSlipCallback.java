/*
 * Handles the reply to a request for an instruction slip document made from the DeliveryList
 * screen. When there is a body, it passes the document view to the screen's savePdfAndOpen and
 * then logs the document view. A null body or a transport failure only closes the progress dialog,
 * and a null body also shows the HTTP code in a toast.
 */
package app.fod.listeners;

import android.util.Log;
import android.widget.Toast;

import app.util.AppUtils;
import app.network.response.DocumentResponse;

import com.teldelio.apmlvendor.sathi.Activity.FODActivity.DeliveryList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InstructionSlipCallback implements Callback<DocumentResponse> {

    public final DeliveryList deliveryList;
    public final String slipNo;
    public final String slipType;

    /**
     * Constructor to initialize the callback.
     *
     * @param deliveryList The DeliveryList activity.
     * @param slipNo       The slip number.
     * @param slipType     The slip type.
     */
    public InstructionSlipCallback(DeliveryList deliveryList, String slipNo, String slipType) {
        this.deliveryList = deliveryList;
        this.slipNo = slipNo;
        this.slipType = slipType;
    }

    @Override
    public void onResponse(Call<DocumentResponse> call, Response<DocumentResponse> response) {
        // The dialog is dismissed first so that it closes on every response, including the
        // null-body case that returns early.
        deliveryList.progressDialog.dismiss();
        if (response.body() == null) {
            Toast.makeText(deliveryList.getApplicationContext(), "Server error " + response.code(), Toast.LENGTH_SHORT).show();
            return;
        }
        deliveryList.savePdfAndOpen(response.body().getDocumentView());
        Log.e("GBO Activity List Instruction Slip",
                AppUtils.logAndStartBuilder(response, new StringBuilder().append("alex  :  "), "my Response  : ", "Message : ")
                        .append(response.body().getDocumentView()).toString());
    }

    @Override
    public void onFailure(Call<DocumentResponse> call, Throwable t) {
        // A transport failure shows no toast, so the user only sees the progress dialog close.
        Log.e("my Response  : ", t.toString());
        deliveryList.progressDialog.dismiss();
    }
}
