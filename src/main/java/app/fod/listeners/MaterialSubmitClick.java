/*
 * Builds and sends the receiving request for material issued on slips. Each received entry is
 * paired with the issued material of the same SKU, and the issued data (name, rate, inventory
 * type, slip, company) is merged with the quantities the user entered. The batch is posted as JSON
 * and MaterialSubmitCallback handles the reply. An empty received list shows an alert, and a null
 * one is only logged.
 */
package app.fod.listeners;

import android.util.Log;
import android.view.View;

import com.teldelio.apmlvendor.sathi.Activity.FODActivity.MaterialReciveactivity;

import org.json.JSONArray;
import org.json.JSONObject;

import app.api.VoucherAppApi;
import app.search.AppUtils;

public class MaterialSubmitClick implements View.OnClickListener {

    public final MaterialReciveactivity activity;
    public MaterialSubmitClick(MaterialReciveactivity aActivity) {
        activity=aActivity;
    }

    @Override
    public void onClick(View view) {

        Log.e(" i am here "," i am here ===> 1");

        if (activity.receivedItems != null ) {
            if (activity.receivedItems.size() > 0) {

                try {
                    JSONArray details = new JSONArray();
                    // One detail object is built per received entry, in receivedItems order, so
                    // the request carries exactly as many details as there are received entries.
                    for (int i = 0; i < activity.receivedItems.size(); i++) {
                        String skuId = activity.receivedItems.get(i).skuId;
                        // Issued material with the same SKU, the first one if none matches
                        int index = 0;
                        // Example: with issued SKUs A, B, C and a received SKU "c", the
                        // case-ignoring match stops at index 2; a received SKU X that is not in
                        // the list keeps index 0 and takes A's issued data.
                        for (int j = 0; j < activity.materialList.size(); j++) {
                            if (activity.materialList.get(j).getSkuId().equalsIgnoreCase(skuId)) {
                                index = j;
                                break;
                            }
                        }
                        JSONObject item = new JSONObject();
                        item.put("SKUID", activity.materialList.get(index).getSkuId());
                        item.put("SKUName", activity.materialList.get(index).getSkuName());
                        item.put("IssuedQTY", activity.materialList.get(index).getIssuedQty());
                        // Quantities and the partial-receiving reason come from the user's entry,
                        // while the issue-side fields come from the matched issued material.
                        item.put("ReceivedQTY", activity.receivedItems.get(i).receivedQty);
                        item.put("FreshQTY", activity.receivedItems.get(i).freshQty);
                        item.put("ReusableQty", activity.receivedItems.get(i).reusableQty);
                        item.put("ScrapQty", activity.receivedItems.get(i).scrapQty);
                        item.put("MissingQTY", activity.receivedItems.get(i).missingQty);
                        item.put("PartialReceivingReason", activity.receivedItems.get(i).partialReceivingReason);
                        item.put("Rate", activity.materialList.get(index).getRate());
                        item.put("InventoryType", activity.materialList.get(index).getInventoryType());
                        item.put("InventoryTypeCode", activity.materialList.get(index).getInventoryTypeCode());
                        item.put("IssueSlipNo", activity.materialList.get(index).getIssueSlipNo());
                        item.put("IssueSlipBranch", activity.materialList.get(index).getIssueBrcd());
                        // The GC number and receiving branch are the same for every detail, and
                        // the received comment is always sent empty.
                        item.put("GCNo", activity.gcNo);
                        item.put("ReceivingBranch", AppUtils.getBranchCode());
                        item.put("Company", activity.materialList.get(index).getCompanyCode());
                        item.put("OldSKUID", activity.materialList.get(index).getOldSkuCode());
                        item.put("ReceivedComment", "");
                        details.put(item);
                    }
                    JSONObject params = new JSONObject();
                    params.put("UserID", AppUtils.getUserId());
                    params.put("BranchCode", AppUtils.getBranchCode());
                    // The financial year is read from the first issued material, so materialList
                    // has to hold at least one entry here.
                    params.put("FinancialYear", activity.materialList.get(0).getFinancialYear());
                    params.put("Details", details);
                    Log.e("Params ", "Values  : ======> " + params.toString());
                    // The loading dialog is shown just before the call is queued, and
                    // MaterialSubmitCallback dismisses it on both reply and failure.
                    activity.loadingDialog.show();
                    // The body is the JSON text itself, sent under a form-urlencoded media type.
                    okhttp3.RequestBody requestBody = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), params.toString());
                    VoucherAppApi.getApi().receivingIssueSlipAtDestination(requestBody).enqueue(new MaterialSubmitCallback(activity));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            else{
                AppUtils.showSimpleAlert(activity.context,"Alert","Please select some material to submit");
            }
        }
        else{
            Log.e("error","List is null");
        }
    }

}
