/*
 * Lists the bill entries for one GC number. The GC number comes from the tempGc_ preference
 * written by DeliveryList.openDemurageBilling. Each onResume posts it to
 * getDeliveryDutySlipDetails and hands the reply to DemurageBillingListCallback with this
 * activity.
 */
package com.teldelio.apmlvendor.sathi.Activity.FODActivity;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.DemurageBillAdapter;
import app.api.VoucherAppApi;
import app.fod.listeners.DemurageBillingListCallback;
import app.network.response.ShipmentDetailResponse;
import app.search.AppUtils;
import app.ui.TransitionActivity;

import com.teldelio.apmlvendor.sathi.R;

import dmax.dialog.SpotsDialog;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import java.util.List;

import org.json.JSONObject;

public class DemurageBillingListActivity extends TransitionActivity implements DemurageBillAdapter.DemurageBillListener {

    public AlertDialog progressDialog;
    public RecyclerView billingRecyclerView;
    public DemurageBillAdapter billingAdapter;
    public List<ShipmentDetailResponse.BillEntry> billingList;
    public Context context;
    public String gcNo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.demmrage_billing_list);
        context = this;

        progressDialog = new SpotsDialog(this, null, R.style.SpotsDialogDefault, true, null, null);
        billingRecyclerView = findViewById(R.id.recycler_billing);


        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // No opener puts a "gc_no" extra; onResume sets this field from the "tempGc_" preference.
            gcNo = extras.getString("gc_no");
        }

    }


    @Override
    public void onResume() {
        super.onResume();

            // Reread on every resume, so the request always uses the latest saved GC number; if
            // the key was never written, an empty string is sent.
            gcNo=  AppUtils.getPrefs().getString("tempGc_", "");

            JSONObject params = new JSONObject();
            try {

                params.put("GCNo", gcNo);

            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.e("Params ", "Values  : " + params.toString());
            progressDialog.show();
            RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), params.toString());

            VoucherAppApi.getApi().getDeliveryDutySlipDetails(body).enqueue(new DemurageBillingListCallback(DemurageBillingListActivity.this));


    }
}
