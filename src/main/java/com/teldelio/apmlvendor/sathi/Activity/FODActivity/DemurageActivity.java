/*
 * Collects a demurrage payment for one bill: the bill number, status, amount and pending amount
 * arrive as intent extras and are shown in text fields, and the GC number is kept in gcNo. Cash,
 * cheque and online each have their own listener, and updatePaymentModeVisibility shows the fields
 * for a mode given by number. A cheque photo is captured into imageUri, which survives recreation
 * through the saved state. onActivityResult decodes it at reduced size, passes it through
 * AppUtils.drawAddressOnBitmap, shows it and keeps it as Base64 text in chequeImageBase64. Date
 * picking, capture and submit go to listeners built with this activity, which reach its public
 * fields.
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
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import app.fod.listeners.DemurageCameraListener;
import app.fod.listeners.DemurageDatePickerListener;
import app.fod.listeners.DemurageRunnable;
import app.fod.listeners.DemurageSubmitListener;
import app.fod.listeners.DemurageTypeOneListener;
import app.fod.listeners.DemurageTypeThreeListener;
import app.fod.listeners.DemurageTypeTwoListener;
import app.search.AppUtils;
import app.ui.TransitionActivity;

import com.teldelio.apmlvendor.sathi.R;

import dmax.dialog.SpotsDialog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class DemurageActivity extends TransitionActivity {
    public Context context;
    public AlertDialog progressDialog;
    public EditText billNoField, amountField, pendingAmountField, receivedAmountField, chequeDateField, billStatusField, transactionNoField, otherDetailField;
    /**
     * Target of the camera capture; onActivityResult reads the picture from here, not from the
     * result intent.
     */
    public Uri imageUri;
    public RadioButton cashRadio, onlineRadio, chequeRadio;
    public LinearLayout belowArticleLayout, docImageLayout;
    public ImageView chequeImage;
    public Button submitButton;
    public String gcNo, billNo, billAmount, pendingAmount, billStatus;
    public static final int noIndex = 0;
    public String chequeImageBase64 = "";

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 1 with RESULT_OK is handled; a cancelled capture leaves the previous
        // image and Base64 text unchanged.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            try {

                if (imageUri != null) {

                    // decodeSampledBitmap can return null after a read error, hence the null check
                    // below.
                    Bitmap selectedImagePlt = decodeSampledBitmap(imageUri, 600, 600);

                    if (selectedImagePlt != null) {
                        Bitmap rotatedBitmap = AppUtils.drawAddressOnBitmap(this, selectedImagePlt);

                        Bitmap.CompressFormat mFormat = Bitmap.CompressFormat.PNG;
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        // PNG is lossless, so the quality value 100 does not change the output.
                        rotatedBitmap.compress(mFormat, 100, baos);
                        byte[] b = baos.toByteArray();
                        // Base64.DEFAULT puts line breaks into the encoded text.
                        // chequeImageBase64 stays "" until a capture succeeds.
                        chequeImageBase64 = Base64.encodeToString(b, Base64.DEFAULT);

                        chequeImage.setImageBitmap(rotatedBitmap);
                    }

                } else {
                    Log.e("its null bit mao", "its nul bitmap ");

                }
            } catch (Exception e) {
                // Any failure here leaves chequeImageBase64 and the shown image as they were.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Restored first, so a capture result delivered after the screen is recreated still
            // finds its target.
            imageUri = savedInstanceState.getParcelable("imageUri");
        }
        setContentView(R.layout.demurrage_view);

        context = this;
        progressDialog = new SpotsDialog(this, null, R.style.SpotsDialogDefault, true, null, null);

        billNoField = findViewById(R.id.edt_bill_no);
        billStatusField = findViewById(R.id.edt_bill_status);
        amountField = findViewById(R.id.edt_amount);
        pendingAmountField = findViewById(R.id.edt_pending_amount);
        receivedAmountField = findViewById(R.id.edt_recive_amount);
        chequeDateField = findViewById(R.id.edt_chk_date);
        RadioGroup typeRadioGrp = findViewById(R.id.rdg_payment_mode);
        cashRadio = findViewById(R.id.rdb_cash);
        chequeRadio = findViewById(R.id.rdb_cheque);
        onlineRadio = findViewById(R.id.rdb_online);
        belowArticleLayout = findViewById(R.id.lnt_below_article);
        docImageLayout = findViewById(R.id.lnt_doc_image);
        chequeImage = findViewById(R.id.img_cheque_pic);
        transactionNoField = findViewById(R.id.edt_transaction_no);
        otherDetailField = findViewById(R.id.edt_other_detail);
        submitButton = findViewById(R.id.btn_submit);

        belowArticleLayout.setVisibility(View.GONE);

        // Starts DemurageRunnable on a background thread with this activity.
        new Thread(new DemurageRunnable(DemurageActivity.this)).start();
        cashRadio.setOnCheckedChangeListener(new DemurageTypeOneListener(DemurageActivity.this));
        chequeRadio.setOnCheckedChangeListener(new DemurageTypeTwoListener(DemurageActivity.this));
        onlineRadio.setOnCheckedChangeListener(new DemurageTypeThreeListener(DemurageActivity.this));

        Toolbar toolbar_main = findViewById(R.id.toolbar_main);
        setSupportActionBar(toolbar_main);
        toolbar_main.setTitle("Demmurage");

        chequeDateField.setOnClickListener(new DemurageDatePickerListener(DemurageActivity.this));
        chequeImage.setOnClickListener(new DemurageCameraListener(DemurageActivity.this));
        submitButton.setOnClickListener(new DemurageSubmitListener(DemurageActivity.this));

        // Without extras the bill fields stay empty and gcNo stays null.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            billNo = extras.getString("BILLNO");
            String billGenDate = extras.getString("BGNDT");
            String billSubDate = extras.getString("BSBDT");
            String billClearDate = extras.getString("BCLDT");
            billAmount = extras.getString("BILLAMT");
            pendingAmount = extras.getString("PENDAMT");
            billStatus = extras.getString("BILLSTATUS");
            String payBase = extras.getString("PAYBAS");
            String payBaseName = extras.getString("PAYBASNAME");
            gcNo = extras.getString("GC_No");

            billNoField.setText(billNo);
            billStatusField.setText(billStatus);
            amountField.setText(billAmount);
            pendingAmountField.setText(pendingAmount);
        }
        // noIndex - 1 is -1, which hits the default case and hides every payment-detail view until
        // a mode is picked.
        updatePaymentModeVisibility(noIndex - 1);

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

    /**
     * Decodes twice: first only the bounds, then the pixels with a sample size. Each pass uses a
     * fresh stream because the first is consumed. On IOException it shows the error in a toast and
     * returns null.
     */
    public Bitmap decodeSampledBitmap(Uri selectedImage, int REQUIRED_SIZE_WIDTH, int REQUIRED_SIZE_HEIGHT) {
        Bitmap bitmap = null;

        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;

            try (InputStream boundsStream = getContentResolver().openInputStream(selectedImage)) {
                BitmapFactory.decodeStream(boundsStream, null, options);
            }

            int imageHeight = options.outHeight;
            int imageWidth = options.outWidth;
            int scale = 1;
            // The scale comes from the smaller side. A 4000 by 3000 photo with 600 by 600 gives
            // round(3000 / 600) = 5, and a 700 by 500 photo gives round(500 / 600) = 1, so no
            // sampling. Images within both limits keep scale 1.
            if (imageHeight > REQUIRED_SIZE_HEIGHT || imageWidth > REQUIRED_SIZE_WIDTH) {
                if (imageWidth > imageHeight) {
                    scale = Math.round((float) imageHeight / (float) REQUIRED_SIZE_HEIGHT);
                } else {
                    scale = Math.round((float) imageWidth / (float) REQUIRED_SIZE_WIDTH);
                }
            }
            options.inSampleSize = scale;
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

    /**
     * Clears the transaction and other-detail text on every call. Mode 1 shows only other detail;
     * 2 shows image, other detail, transaction number and cheque date; 3 shows other detail and
     * transaction number; any other value hides the whole section.
     */
    public final void updatePaymentModeVisibility(int i) {
        transactionNoField.setText("");
        otherDetailField.setText("");
        // Made visible first; only the default case hides it again.
        belowArticleLayout.setVisibility(View.VISIBLE);
        switch (i) {
            case 1:
                belowArticleLayout.setVisibility(View.VISIBLE);
                docImageLayout.setVisibility(View.GONE);
                otherDetailField.setVisibility(View.VISIBLE);
                transactionNoField.setVisibility(View.GONE);
                chequeDateField.setVisibility(View.GONE);
                break;
            case 2:
                belowArticleLayout.setVisibility(View.VISIBLE);
                docImageLayout.setVisibility(View.VISIBLE);
                otherDetailField.setVisibility(View.VISIBLE);
                transactionNoField.setVisibility(View.VISIBLE);
                chequeDateField.setVisibility(View.VISIBLE);
                break;
            case 3:
                belowArticleLayout.setVisibility(View.VISIBLE);
                docImageLayout.setVisibility(View.GONE);
                otherDetailField.setVisibility(View.VISIBLE);
                transactionNoField.setVisibility(View.VISIBLE);
                chequeDateField.setVisibility(View.GONE);
                break;
            default:
                belowArticleLayout.setVisibility(View.GONE);
                docImageLayout.setVisibility(View.GONE);
                otherDetailField.setVisibility(View.GONE);
                transactionNoField.setVisibility(View.GONE);
                chequeDateField.setVisibility(View.GONE);
                break;
        }
    }
}
