/*
 * Validates the demurage payment form and, when it passes, posts the bill as JSON to
 * VoucherAppApi.submitBill, with DemurageSubmitCallback handling the reply. A received amount is
 * needed in every mode. Cash needs nothing more. Cheque also needs an uploaded cheque image, a
 * number in transactionNoField and a cheque date. Online needs only the transaction number. A
 * failed check marks the field or shows an alert and sends nothing. The progress dialog is shown
 * just before the request goes out.
 */
package app.fod.listeners;

import android.view.View;

import app.api.VoucherAppApi;
import app.util.AppUtils;

import com.teldelio.apmlvendor.sathi.Activity.FODActivity.DemurageActivity;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

public class DemurageSubmitListener implements View.OnClickListener {
    public final DemurageActivity activity;

    public DemurageSubmitListener(DemurageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // toSubmit alone decides whether a request is sent. validate starts as whether the
        // received amount field matches the empty string.
        boolean toSubmit = false;
        boolean validate =  AppUtils.isTextEqual(activity.receivedAmountField,"");
        if (!validate) {
            toSubmit = true;
        } else {
            activity.receivedAmountField.setError("Requried");
            activity.receivedAmountField.requestFocus();
        }

        // Only non-cash modes need further checks. With cash, toSubmit stays true from the amount
        // check. Example: an amount of 500 with cheque chosen but no image shows the alert and
        // sends nothing.
        if (!validate && !activity.cashRadio.isChecked()) {
            validate = false;
            if (activity.chequeRadio.isChecked()) {
                // An empty chequeImageBase64 counts as no cheque photo having been uploaded.
                if (activity.chequeImageBase64.equalsIgnoreCase("")) {
                    toSubmit = false;
                    app.search.AppUtils.showSimpleAlert(activity.context, "Alert", "Please Upload Check photo");
                } else {
                    // For cheques, transactionNoField holds the cheque number, which is later sent
                    // as ChequeNo.
                    if (!AppUtils.isTextEqual(activity.transactionNoField,"")) {

                        if (AppUtils.isTextEqual(activity.chequeDateField,"")) {
                            toSubmit = false;
                            activity.chequeDateField.setError("Requried");
                            activity.chequeDateField.requestFocus();
                        } else {
                            toSubmit = true;
                            validate = true;
                        }
                    } else {
                        toSubmit = false;
                        activity.transactionNoField.setError("Requried");
                        activity.transactionNoField.requestFocus();
                    }
                }
            } else if (activity.onlineRadio.isChecked()) {
                if (!AppUtils.isTextEqual(activity.transactionNoField,"")) {
                    toSubmit = true;
                    validate = true;
                } else {
                    toSubmit = false;
                    activity.transactionNoField.setError("Requried");
                    activity.transactionNoField.requestFocus();
                }
            } else {
                // This branch means neither cheque nor online is checked, so no payment mode has
                // been chosen.
                toSubmit = false;
                app.search.AppUtils.showSimpleAlert(activity.context, "Alert", "Please select Payment Mode");
            }
        }
        if (toSubmit) {
            JSONObject jsonObject = new JSONObject();
            try {
                JSONArray billArray = new JSONArray();
                JSONObject billObject = new JSONObject();
                billObject.put("BillNo", activity.billNo);
                billObject.put("DOCKNO", activity.gcNo);
                billObject.put("BillStatus", activity.billStatus);
                // 1 = cash, 2 = cheque, 3 = online
                int payMode = 1;
                // The mode is read again from the radios. Any state that is neither cash nor
                // cheque maps to 3, and validation has already required online to be checked in
                // that case.
                if (!activity.cashRadio.isChecked()) {
                    if (activity.chequeRadio.isChecked()) {
                        payMode = 2;
                    } else {
                        payMode = 3;
                    }
                }
                billObject.put("PayMode", "" + payMode);
                billObject.put("BillAmount", activity.billAmount);
                billObject.put("ReceiveAmount", activity.receivedAmountField.getText().toString().trim());
                // TransactionNo is filled only for online payments. For cheques, the same field's
                // text goes to ChequeNo instead.
                if (payMode == 3) {
                    billObject.put("TransactionNo", activity.transactionNoField.getText().toString().trim());
                } else {
                    billObject.put("TransactionNo", "");
                }
                // ChequeDate is put only for cheques. In other modes the key is left out rather
                // than sent empty.
                if (payMode == 2) {
                    billObject.put("ChequeNo", activity.transactionNoField.getText().toString());
                    billObject.put("ChequeImage64", activity.chequeImageBase64);
                    billObject.put("ChequeDate", activity.chequeDateField.getText().toString());
                } else {
                    billObject.put("ChequeNo", "");
                    billObject.put("ChequeImage64", "");
                }
                billObject.put("Remarks", activity.otherDetailField.getText().toString().trim());
                billArray.put(billObject);
                // User id and branch code come from app-wide helpers. DOCKNO is sent both at the
                // top level and inside the bill object.
                jsonObject.put("LoginUser", app.search.AppUtils.getUserId());
                jsonObject.put("LoginBranch", app.search.AppUtils.getBranchCode());
                jsonObject.put("DOCKNO", activity.gcNo);
                jsonObject.put("BillData", billArray);
            } catch (Exception e) {
                // A JSON error is only printed, and the request still goes out with whatever keys
                // were added before the error.
                e.printStackTrace();
            }
            AppUtils.appendJsonAndLog(jsonObject, AppUtils.startBuilder("Values  : "), "Params ");
            activity.progressDialog.show();
            // The JSON text becomes the raw body under a form-urlencoded media type.
            RequestBody body = RequestBody.create(
                    MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                    jsonObject.toString());
            VoucherAppApi.getApi().submitBill(body)
                    .enqueue(new DemurageSubmitCallback(activity));
        }
    }
}
