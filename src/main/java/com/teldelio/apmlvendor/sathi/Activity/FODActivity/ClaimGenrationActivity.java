/*
 * Builds a claim for one GC number, using an image type spinner, a remark field, an article photo
 * and a list of added rows. onCreate runs ClaimActivityTask on a new thread, wires the confirm,
 * camera and add listeners, and binds ClaimAdapter to an empty itemList. When the intent has
 * extras, it posts GCNo to getDeliveryDutySlipDetails and hands the reply to
 * ClaimArticleListCallback. A camera result with request code 1 decodes the photo at imageUri at
 * reduced size, passes it through AppUtils.drawAddressOnBitmap, and stores it as Base64 PNG text
 * in encodedImage. imageUri is kept in saved state so the photo can still be found after the
 * activity is recreated.
 */
package com.teldelio.apmlvendor.sathi.Activity.FODActivity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.search.AppUtils;
import app.fod.listeners.ClaimActivityTask;
import app.fod.listeners.ClaimAddArticleListener;
import app.fod.listeners.ClaimArticleListCallback;
import app.fod.listeners.ClaimCameraListener;
import app.fod.listeners.ClaimConfirmClickListener;
import app.adapter.ClaimAdapter;
import app.adapter.ImageTypeAdapter;
import app.api.VoucherAppApi;
import app.model.QuadValue;
import app.network.response.ShipmentDetailResponse;
import app.ui.TransitionActivity;

import com.teldelio.apmlvendor.sathi.R;

import dmax.dialog.SpotsDialog;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ClaimGenrationActivity extends TransitionActivity implements ClaimAdapter.ClaimItemListener {
    // views generic

    public Context context;
    public Toolbar toolbar;
    public AlertDialog progressDialog;


    public RecyclerView itemRecyclerView;


    public String gcNo = "";
    /**
     * Base64 PNG text of the latest accepted photo; it stays empty until a photo is processed.
     */
    public String encodedImage = "";
    public List<ShipmentDetailResponse.ArticleEntry> imageTypes;
    public ClaimAdapter unloadingAdapter;
    public ImageTypeAdapter itemAdapter;

    // constants
    public static final int defaultCount = 0;

    // views
    public Spinner imageTypeSpinner;
    public EditText remarkField;
    public Button addButton;
    public TextView noDataText;
    public TextView closeVoucherText;
    public ImageView articleImage;
    /**
     * The target the captured photo is read from; it is restored from saved state in onCreate.
     */
    public Uri imageUri;

    // data
    public ArrayList<QuadValue> itemList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restoring the uri here means a camera result that arrives after recreation can still
        // find the file.
        if (savedInstanceState != null) {
            imageUri = savedInstanceState.getParcelable("imageUri");
        }


        setContentView(R.layout.claim_chalan_view);
        context = this;


        progressDialog = new SpotsDialog(this, null, R.style.SpotsDialogDefault, true, null, null);


        imageTypeSpinner = findViewById(R.id.spnr_image_type);
        articleImage = findViewById(R.id.img_article_pic);
        remarkField = findViewById(R.id.edt_remark);
        addButton = findViewById(R.id.btn_Add);
        closeVoucherText = findViewById(R.id.txt_close_voucher);
        noDataText = findViewById(R.id.txt_no_data_found);
        itemRecyclerView = findViewById(R.id.rec_unloading_Item);

        // The task runs on its own thread, so onCreate does not wait for it.
        new Thread(new ClaimActivityTask(this)).start();
        closeVoucherText.setOnClickListener(new ClaimConfirmClickListener(this));
        articleImage.setOnClickListener(new ClaimCameraListener(this));


        addButton.setOnClickListener(new ClaimAddArticleListener(this));

        // The list starts empty, so the no-data text is shown until rows are added.
        itemList = new ArrayList<>();

        if (itemList.size() > defaultCount)
            noDataText.setVisibility(View.GONE);
        else noDataText.setVisibility(View.VISIBLE);

        // The adapter receives itemList itself, and this activity acts as its item listener.
        unloadingAdapter = new ClaimAdapter(this, itemList, this);
        // vertical orientation, not reversed
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        layoutManager.setAutoMeasureEnabled(true);
        itemRecyclerView.setLayoutManager(layoutManager);
        app.util.AppUtils.setDefaultItemAnimator(itemRecyclerView);
        itemRecyclerView.setAdapter(unloadingAdapter);
        unloadingAdapter.notifyDataSetChanged();





        toolbar = findViewById(R.id.toolbar_main);
        setSupportActionBar(toolbar);
        toolbar.setTitle("Claim");

        // The request is sent only when the intent has extras; gcNo is read from the "gc_no" key.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            gcNo = bundle.getString("gc_no");

            JSONObject jsonObject = new JSONObject();
            // If put fails, the error is only logged and the request is still sent with the object
            // as it stands.
            try {
                jsonObject.put("GCNo", gcNo);
            } catch (Exception e) {
                e.printStackTrace();
            }
            app.util.AppUtils.appendJsonAndLog(jsonObject, app.util.AppUtils.startBuilder("Values  : "), "Params ");
            progressDialog.show();
            RequestBody body = RequestBody.create
                    (MediaType.parse("application/x-www-form-urlencoded; charset=utf-8")
                            , jsonObject.toString());

            VoucherAppApi.getApi().getDeliveryDutySlipDetails(body).enqueue(new ClaimArticleListCallback(this));


        }

    }

    /**
     * Keeps the capture target, so a photo taken while the system recreated this screen is not
     * lost.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("imageUri", imageUri);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK is handled; any other result leaves encodedImage and
        // the preview unchanged.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            try {
                if (imageUri != null) {
                    // Asking for about 600 by 600 limits the memory used by large camera photos.
                    Bitmap bitmap = decodeSampledBitmap(imageUri, 600, 600);
                    if (bitmap != null) {
                        Bitmap to_save = AppUtils.drawAddressOnBitmap(this, bitmap);
                        Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        // PNG is lossless, so the quality value of 100 has no effect on the
                        // output.
                        to_save.compress(compressFormat, 100, byteArrayOutputStream);
                        byte[] byteArray = byteArrayOutputStream.toByteArray();
                        // With Base64.DEFAULT, line breaks are placed inside the encoded text.
                        encodedImage = Base64.encodeToString(byteArray, Base64.DEFAULT);
                        articleImage.setImageBitmap(to_save);
                    }
                } else {
                    // A null capture target is only logged, and the preview is not changed.
                    Log.e("its null bit mao", "its nul bitmap ");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Decodes in two passes: first the bounds only, then the pixels with a sample size taken from
     * the smaller side. An IOException is shown as a toast and null is returned.
     */
    public Bitmap decodeSampledBitmap(Uri selectedImage,
                                      int reqWidth, int reqHeight) {

        // First decode with inJustDecodeBounds=true to check dimensions
        Bitmap bitmap = null;
        try {
            final BitmapFactory.Options options = new BitmapFactory.Options();
            // This pass reads only the image's width and height into options and allocates no
            // pixels.
            options.inJustDecodeBounds = true;
            // Each pass opens a fresh stream because the first one has been read;
            // try-with-resources closes both.
            try (InputStream boundsStream = getContentResolver().openInputStream(selectedImage)) {
                BitmapFactory.decodeStream(boundsStream, null, options);
            }

            // Calculate inSampleSize
            int height = options.outHeight;
            int width = options.outWidth;
            int inSampleSize = 1;
            // When the image fits within both requested sizes, the sample size stays at 1 and it
            // is decoded at full size.
            if (height > reqHeight || width > reqWidth) {

                // Ratio of the smaller side to its requested size
                float ratio = width > height ? (float) height / (float) reqHeight : (float) width / (float) reqWidth;

                inSampleSize = Math.round(ratio);
            }

            // The bounds flag must be cleared, or the second pass would return no bitmap.
            options.inSampleSize = inSampleSize;
            // Decode bitmap with inSampleSize set
            options.inJustDecodeBounds = false;
            try (InputStream pixelStream = getContentResolver().openInputStream(selectedImage)) {
                bitmap = BitmapFactory.decodeStream(pixelStream, null, options);
            }
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), e.toString(), Toast.LENGTH_LONG).show();
        }
        return bitmap;
    }
}
