/*
 * Full-layout screen for recording received quantities against the dispatch materials of one issue
 * slip. onCreate takes the slip number from the intent, queues a details request handled by
 * ReceiveListLoadCallback, and wires Add, Confirm and the submit text to listener classes. items,
 * dispatchHeader and adapter are left for other code to assign, and moveToNext and showItem read
 * items and adapter, so both must be set first. showItem chooses what the quantity fields show
 * from an item's marked and accessed flags, and the menu action switches back to
 * MaterialRecivingActivity for the same slip.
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
import app.ui.materialreceive.AcceptQuantityClickListener;
import app.ui.materialreceive.ReceiveClickListener;
import app.ui.materialreceive.ReceiveFullBackClickListener;
import app.ui.materialreceive.ReceiveListLoadCallback;
import app.ui.materialreceive.SubmitReceiveClickListener;

import com.teldelio.apmlvendor.sathi.R;

import dmax.dialog.SpotsDialog;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

public class MaterialRecivingActivity_full extends TransitionActivity implements MaterialReceiveAdapter.MaterialReceiveListener {
    /**
     * Empty unless the intent carried extras; it is what the view switch hands to the other
     * screen.
     */
    public String issueSlipNo = "";

    public Context context;

    public AlertDialog progressDialog;
    public TextView closeVoucherText;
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

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.material_recive_view_full);


        context=MaterialRecivingActivity_full.this;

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

        // With no extras nothing is requested, but the listeners and toolbar are still wired below
        // and items stays unset.
        if (extras != null) {

            // A missing key gives null here, and putting null into the org.json object drops the
            // key from the request.
            issueSlipNo = extras.getString("issue_slip_no");

            JSONObject params = new JSONObject();

            try {

                params.put("IssueSlipNo", issueSlipNo);

                Log.e("Params ","Values  : "+params.toString());

                // Reached only if the JSON was built without error; this class never dismisses the
                // dialog.
                progressDialog.show();

                RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),params.toString());

                // The callback gets this activity so the reply can fill its public fields.
                VoucherApi.getApi().getThirdPartyDispatchMaterialDetails(body).enqueue(new ReceiveListLoadCallback(MaterialRecivingActivity_full.this));
            }
            catch (Exception e){
                // Exceptions are only printed and no request is queued.
                e.printStackTrace();
            }
        }

        addButton.setOnClickListener(new AcceptQuantityClickListener(MaterialRecivingActivity_full.this));

        confirmButton.setOnClickListener(new ReceiveClickListener(MaterialRecivingActivity_full.this));

        closeVoucherText.setOnClickListener(new SubmitReceiveClickListener(MaterialRecivingActivity_full.this));

        Toolbar toolbar_main = findViewById(R.id.toolbar_main);

        this.setSupportActionBar(toolbar_main);

        toolbar_main.setNavigationOnClickListener(new ReceiveFullBackClickListener(this));

        toolbar_main.setTitle("Sarthak Material");


    }

    // Create Options Menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_change_view, menu);

        // Wrapping, tinting white and setting the icon again makes the menu show the tinted
        // drawable.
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

                Intent intent = new Intent(getApplicationContext(), MaterialRecivingActivity.class);

                // Stores 1 under MaterialReciveView; the other screen stores 2 under the same key
                // on its own switch.
                SharedPreferences.Editor editor = AppUtils.getPrefs().edit();
                editor.putInt("MaterialReciveView", 1);
                editor.apply();

                // Only the slip number travels with the intent, so the other screen loads its
                // details afresh.
                intent.putExtra("issue_slip_no", issueSlipNo);

                startActivity(intent);

                // Finishing here stops the two views from piling up on the back stack.
                finish();

                return true;

            default:

                // Any other item, such as the home button, falls to the default handling.
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Wraps to 0 when currentPos is the last index, else adds one to selectedPosition rather than
     * to currentPos; with four items, currentPos 3 gives 0, and selectedPosition 2 with currentPos
     * 2 gives 3.
     */
    public final void moveToNext(int currentPos){

        if((items.size()-1) == currentPos){

            adapter.selectedPosition = 0;
        }
        else {

            adapter.selectedPosition = adapter.selectedPosition +1;
        }

        // Every row is redrawn so the new selection shows, then the fields are filled for it.
        adapter.notifyDataSetChanged();

        showItem(adapter.selectedPosition);
    }

    //ShowDifference If Qty Assess or Shortage
    public final void showDifference(Double receivedQty,Double dispatchedQty){
        // Boxed equality: equal values hide the difference row, and any other pair must be
        // non-null, because the comparisons and subtraction below unbox them.
        if (Objects.equals(receivedQty, dispatchedQty)){

            accessLayout.setVisibility(View.GONE);
        }

        else {

            accessLayout.setVisibility(View.VISIBLE);

            // Dispatched 10.0 and received 6.0 give shortQty 4.0 and "short by 4.0"; received 13.0
            // gives "Access by 3.0".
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

        // Only position is used; type is ignored.
        Log.e("on process",""+message);

        showItem(position);
    }


    /**
     * An unmarked item gets blank fields, a marked and accessed item shows its received quantity
     * with the excess or shortage, and a marked item that is not accessed shows only its received
     * quantity.
     */
    public final void showItem(int index){

        if (items.get(index).isMarked()){
            Log.e("i am heree"," i am heree is mark "+items.get(index).isMarked());
            if (items.get(index).isAccessed()){
                Log.e("i am heree"," i am heree 2");
                // The received quantity must be numeric text, since it is read back and parsed a
                // few lines below; anything else makes parseDouble throw.
                qtyInput.setText(items.get(index).getRecQty());
                accessLayout.setVisibility(View.VISIBLE);
                addButton.setVisibility(View.VISIBLE);
                confirmButton.setVisibility(View.GONE);
                double rQty=Double.parseDouble(qtyInput.getText().toString());
                // Takes the dispatched quantity from adapter.selectedPosition, not from index.
                double dQty=items.get(adapter.selectedPosition).getDispatchedQty();
                // Dispatched minus received: 10 dispatched and 6 received give 4.0 under "Short
                // by"; an excess is shown without its minus sign.
                double assesQty=dQty-rQty;

                // With equal quantities neither branch runs, so the label keeps its old text and
                // the field shows 0.0.
                if (rQty>dQty){
                    qtyErrorText.setText("Recieve Material is Access by ");
                }

                else if (rQty<dQty){
                    qtyErrorText.setText("Recieve Material is Short by ");
                }

                qtyErrorInput.setText(""+Math.abs(assesQty));

            }
            else {
                // confirmButton is left as it was here; the other two branches hide it.
                accessLayout.setVisibility(View.GONE);
                addButton.setVisibility(View.VISIBLE);
                qtyInput.setText(items.get(index).getRecQty());
            }
        }
        else {
            Log.e("i am heree"," i am heree 1");
            // Clears leftovers from the previously shown item.
            qtyInput.setText("");
            qtyErrorInput.setText("");
            accessLayout.setVisibility(View.GONE);
            addButton.setVisibility(View.VISIBLE);
            confirmButton.setVisibility(View.GONE);
        }
    }

}
