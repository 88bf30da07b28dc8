package app.fod.listeners;

import android.util.Log;

import app.common.CommonHelpers;
import app.network.response.DocumentResponse;

import com.teldelio.apmlvendor.sathi.Activity.FODActivity.DeliveryList;

import i.b_2;
import i.d_2;
import i.n;

/**
 * Receives an instruction slip document and hands its document view to savePdfAndOpen.
 */
public class InstructionSlipCallback implements d_2<DocumentResponse> {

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
    public void b(b_2<DocumentResponse> call, n<DocumentResponse> response) {
        // The dialog closes before the document is saved and opened, so it is not left up during
        // that work.
        deliveryList.progressDialog.dismiss();
        deliveryList.savePdfAndOpen(response.b.getDocumentView());
        // The log builder starts fresh here because the dialog was already dismissed above.
        Log.e("GBO Activity List Instruction Slip",
                CommonHelpers.logResponse(response, new StringBuilder().append("alex  :  "), "my Response  : ", "Message : ")
                        .append(response.b.getDocumentView()).toString());
    }

    /**
     * With a Throwable, only the dialog is dismissed and nothing is opened.
     */
    @Override
    public void a(b_2<DocumentResponse> call, Throwable t) {
        Log.e("my Response  : ", t.toString());
        deliveryList.progressDialog.dismiss();
    }
}
