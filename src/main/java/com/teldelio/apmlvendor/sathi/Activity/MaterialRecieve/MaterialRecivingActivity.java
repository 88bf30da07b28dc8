/*
 * Lets the user record received quantities for the materials of one issue slip, one item at a
 * time. onCreate reads the slip number from the intent, requests its dispatch material details and
 * wires Add, Confirm and the submit text to listener classes. items, dispatchHeader and adapter
 * are not assigned in this class, and moveToNext and showItem need items and adapter set before
 * they run. showItem fills the quantity fields for one item from its marked and accessed flags,
 * and the menu action swaps to MaterialRecivingActivity_full for the same slip.
 */
package com.teldelio.apmlvendor.sathi.Activity.MaterialRecieve;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MaterialReceiveAdapter;
import app.api.VoucherApi;
import app.network.response.DispatchResponse;
import app.search.AppUtils;
import app.ui.TransitionActivity;
import app.ui.materialreceive.ReceiveBackClickListener;
import app.ui.materialreceive.ReceiveDetailsCallback;
import app.ui.materialreceive.ReceiveItemAcceptListener;
import app.ui.materialreceive.ReceiveQtyConfirmListener;
import app.ui.materialreceive.ReceiveSubmitClickListener;

import com.teldelio.apmlvendor.sathi.R;

import dmax.dialog.SpotsDialog;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

public class MaterialRecivingActivity extends TransitionActivity implements MaterialReceiveAdapter.MaterialReceiveListener {
    /**
     * Stays empty when the activity starts without extras; the view switch passes this value on.
     */
    public String issueSlipNo = "";

    public Context context;
    public AlertDialog progressDialog;
    public EditText qtyInput;
    public EditText qtyErrorInput;
    public LinearLayout accessLayout;

    public Button addButton;
    public Button confirmButton;
    public Button clearButton;

    public RecyclerView itemsView;
    public TextView qtyErrorText;
    public TextView noDataText;

    public List<DispatchResponse.DispatchMaterial> items;
    public DispatchResponse.DispatchHeader dispatchHeader;
    public MaterialReceiveAdapter adapter;

    public TextView closeVoucherText;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.material_reciving_view);
        context=this;

        progressDialog = new SpotsDialog(this, null, R.style.SpotsDialogDefault, true, null, null);

        qtyInput=findViewById(R.id.edt_qty_recive);
        EditText allotMentDisplay = findViewById(R.id.edt_remark);
        accessLayout = findViewById(R.id.lnt_access_display);
        addButton=findViewById(R.id.btn_Add);
        confirmButton=findViewById(R.id.btn_Confirm);
        clearButton=findViewById(R.id.btn_clear);
        itemsView=findViewById(R.id.rec_material_Item);
        qtyErrorInput=findViewById(R.id.edt_qty_error);
        qtyErrorText=findViewById(R.id.txt_qty_error);
        noDataText= findViewById(R.id.txt_no_data_found);
        closeVoucherText=findViewById(R.id.txt_close_voucher);

        closeVoucherText.setText("Confirm Reciving");

        Bundle extras = getIntent().getExtras();

        // Without extras no request is made, yet the buttons and toolbar below are still wired, so
        // items stays unset.
        if (extras != null) {

            // getString yields null if the key is absent; org.json put with a null value leaves
            // the key out of the request.
            issueSlipNo = extras.getString("issue_slip_no");

            JSONObject params = new JSONObject();

            try {

                params.put("IssueSlipNo", issueSlipNo);

                Log.e("Params ","Values  : "+params.toString());

                // Shown only once the JSON was built without error; nothing in this class
                // dismisses it.
                progressDialog.show();

                RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),params.toString());

                VoucherApi.getApi().getThirdPartyDispatchMaterialDetails(body).enqueue(new ReceiveDetailsCallback(MaterialRecivingActivity.this));
            }
            catch (Exception e){
                // Any exception is only printed and no request is queued.
                e.printStackTrace();
            }
        }

        addButton.setOnClickListener(new ReceiveQtyConfirmListener(MaterialRecivingActivity.this));

        confirmButton.setOnClickListener(new ReceiveItemAcceptListener(MaterialRecivingActivity.this));

        closeVoucherText.setOnClickListener(new ReceiveSubmitClickListener(MaterialRecivingActivity.this));

        Toolbar toolbar_main = findViewById(R.id.toolbar_main);

        this.setSupportActionBar(toolbar_main);

        toolbar_main.setNavigationOnClickListener(new ReceiveBackClickListener(this));

        toolbar_main.setTitle("Sarthak Material");


    }
    // Create Options Menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_change_view, menu);

        // The icon is wrapped and tinted white, then set back on the item so the tinted drawable
        // is what shows.
        Drawable iconDrawable = androidx.core.graphics.drawable.DrawableCompat.wrap(menu.findItem(R.id.action_change_view).getIcon());
        iconDrawable.setTint(androidx.core.content.ContextCompat.getColor(this, R.color.white));

        menu.findItem(R.id.action_change_view).setIcon(iconDrawable);

        return true;
    }

    //Item Selected
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case R.id.action_change_view:

                Intent intent = new Intent(getApplicationContext(), MaterialRecivingActivity_full.class);

                // Records 2 under MaterialReciveView; the full screen writes 1 under the same key
                // when switching back.
                SharedPreferences.Editor editor = AppUtils.getPrefs().edit();
                editor.putInt("MaterialReciveView", 2);
                editor.apply();

                // Only the slip number is carried over, so the other screen requests the details
                // again.
                intent.putExtra("issue_slip_no", issueSlipNo);

                startActivity(intent);

                // finish keeps the two views from stacking, so back from the new screen does not
                // return here.
                finish();

                return true;

            default:

                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Wraps to the first item when currentPos is the last index, otherwise advances
     * selectedPosition by one instead of deriving it from currentPos; with three items, currentPos
     * 2 gives 0, while selectedPosition 0 and currentPos 0 give 1.
     */
    public final void moveToNext(int currentPos){

        if((items.size()-1) == currentPos){

            adapter.selectedPosition = 0;
        }
        else {

            adapter.selectedPosition = adapter.selectedPosition +1;
        }

        // Redraws every row for the new selection, then fills the fields for that item.
        adapter.notifyDataSetChanged();

        showItem(adapter.selectedPosition);
    }

    //ShowDifference If Qty Assess or Shortage
    public final void showDifference(Double receivedQty,Double dispatchedQty){
        // Objects.equals compares the boxed values, so equal quantities hide the difference row;
        // past this point both must be non-null, because the arithmetic unboxes them.
        if (Objects.equals(receivedQty, dispatchedQty)){

            accessLayout.setVisibility(View.GONE);
        }

        else {

            accessLayout.setVisibility(View.VISIBLE);

            // Received 12.0 against 10.0 dispatched gives "Access by 2.0"; received 7.0 gives a
            // shortQty of 3.0, shown as "short by 3.0".
            double shortQty=dispatchedQty-receivedQty;

            if (receivedQty>dispatchedQty){

                qtyErrorText.setText("Recieve Material is Access by "+(receivedQty-dispatchedQty));
            }

            else if (receivedQty<dispatchedQty){

                qtyErrorText.setText("Recieve Material is short by "+shortQty);
            }
        }
    }

    @Override
    public void onProcess(int type, String message, int position) {

        // type is ignored; only position decides which item is shown.
        Log.e("on process",""+message);

        showItem(position);
    }


    /**
     * Three cases: an unmarked item clears both quantity fields; a marked, accessed item shows its
     * received quantity and the gap to the dispatched quantity; a marked item that is not accessed
     * shows only its received quantity.
     */
    public final void showItem(int index){

        if (items.get(index).isMarked()){
            Log.e("i am heree"," i am heree is mark "+items.get(index).isMarked());
            if (items.get(index).isAccessed()){
                Log.e("i am heree"," i am heree 2");
                // getRecQty must be numeric text, because it is parsed back from this field below;
                // anything else makes parseDouble throw NumberFormatException.
                qtyInput.setText(items.get(index).getRecQty());
                accessLayout.setVisibility(View.VISIBLE);
                addButton.setVisibility(View.VISIBLE);
                confirmButton.setVisibility(View.GONE);
                double rQty=Double.parseDouble(qtyInput.getText().toString());
                // Uses adapter.selectedPosition rather than index, so the dispatched quantity comes
                // from the adapter's current item.
                double dQty=items.get(adapter.selectedPosition).getDispatchedQty();
                // Dispatched minus received: 10 dispatched and 12 received give -2.0, shown as 2.0
                // under "Access by".
                double assesQty=dQty-rQty;

                // When the two are equal neither text is set, so the label keeps its earlier text
                // while the field shows 0.0.
                if (rQty>dQty){
                    qtyErrorText.setText("Recieve Material is Access by ");
                }

                else if (rQty<dQty){
                    qtyErrorText.setText("Recieve Material is Short by ");
                }

                qtyErrorInput.setText(""+Math.abs(assesQty));

            }
            else {
                // confirmButton keeps whatever visibility it had, whereas the other two branches
                // hide it.
                accessLayout.setVisibility(View.GONE);
                addButton.setVisibility(View.VISIBLE);
                qtyInput.setText(items.get(index).getRecQty());
            }
        }
        else {
            Log.e("i am heree"," i am heree 1");
            // Blank fields for an item with no recorded quantity yet.
            qtyInput.setText("");
            qtyErrorInput.setText("");
            accessLayout.setVisibility(View.GONE);
            addButton.setVisibility(View.VISIBLE);
            confirmButton.setVisibility(View.GONE);
        }
    }
}
