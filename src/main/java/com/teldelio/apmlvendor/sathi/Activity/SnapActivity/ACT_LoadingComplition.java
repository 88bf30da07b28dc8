/*
 * Records the completion of a loading job: a photo of the load plus a form of consignee, vehicle,
 * driver, FTL and volume details. The service code, location code and agenda number come from the
 * launching intent, and a Freight flag shows or hides the freight section. A photo returned with
 * request code 1 is read from imageUri, downscaled and stamped by AppUtils.drawAddressOnBitmap. It
 * is then Base64 encoded as PNG and uploaded with the current coordinates. imageUri survives
 * recreation through the saved-instance state, so a capture that outlives the activity can still
 * be processed. submitLoading sends the form fields, and the callback classes handle both replies.
 */
package com.teldelio.apmlvendor.sathi.Activity.SnapActivity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import app.search.AppUtils;
import app.adapter.SpinnerAdapter;
import app.api.SaathiClient;
import app.location.LocationService;
import app.model.LabeledValue;
import app.snap.upload.ImageUploadCallback;
import app.snap.upload.LoadingCameraListener;
import app.snap.upload.LoadingCompletionRunnable;
import app.snap.upload.LoadingSaveCallback;
import app.snap.upload.LoadingSubmitListener;
import app.snap.upload.SpinnerItemSelectedListener;
import app.ui.TransitionActivity;

import com.teldelio.apmlvendor.sathi.R;

import dmax.dialog.SpotsDialog;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONObject;

public class ACT_LoadingComplition extends TransitionActivity
{
    public AlertDialog loadingDialog;
    public static final int INITIAL_ZERO = 0;
    public LocationService locationHelper;
    public Context context;
    /**
     * Boxed values read by refreshLocation; when null they are sent as the text "null".
     */
    public Double latitude, longitude;
    /**
     * Capture target read when a request-code-1 result arrives; restored in onCreate from the
     * saved state.
     */
    public Uri imageUri;
    public String imageBase64;
    public ImageView loadingImage;
    public Button stopLoadingButton;
    public String serviceCode, location, agendaNo;
    public boolean freight = true;

    public EditText nameText, addressText, cityText, mobileText, emailText, packagesText, driverNameText, driverMobileText, vehicleNoText, serialText, extraServiceText;
    public Spinner ftlSpinner, volumeSpinner;
    public LinearLayout freightLayout, serialLayout;
    public ArrayList<LabeledValue> ftlList, volumeList;
    public SpinnerAdapter ftlAdapter, volumeAdapter;
    public boolean isFreightEnabled = false;

    /**
     * Reads the image twice: first for its bounds only, then to decode with a subsample factor
     * based on the shorter side. For example, 4000x3000 with 600x600 limits gives round(3000/600)
     * = 5, while 700x500 gives round(500/600) = 1, meaning no subsampling. Returns null after a
     * toast if the stream cannot be opened or read.
     */
    public Bitmap decodeScaledBitmap(Uri selectedImage, int maxWidth, int maxHeight)
    {
        try
        {
            BitmapFactory.Options bfOptions = new BitmapFactory.Options();
            bfOptions.inJustDecodeBounds = true;
            // The bounds pass consumes its stream, so a fresh stream is opened for the real
            // decode; try-with-resources closes each one.
            try (InputStream stream = getContentResolver().openInputStream(selectedImage)) {
                BitmapFactory.decodeStream(stream, null, bfOptions);
            }
            int scale = 1;
            if (bfOptions.outHeight > maxHeight || bfOptions.outWidth > maxWidth)
            {
                scale = Math.round((bfOptions.outWidth > bfOptions.outHeight) ? ((float) bfOptions.outHeight / (float) maxHeight) : ((float) bfOptions.outWidth / (float) maxWidth));
            }
            bfOptions.inSampleSize = scale;
            bfOptions.inJustDecodeBounds = false;
            try (InputStream stream = getContentResolver().openInputStream(selectedImage)) {
                return BitmapFactory.decodeStream(stream, null, bfOptions);
            }
        }
        catch (IOException e)
        {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), e.toString(), Toast.LENGTH_LONG).show();
            return null;
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //resultCode = -1 --> RESULT_OK, 0 --> RESULT_CANCELED

        if (resultCode == RESULT_OK) {
            try {
                 Bitmap bitmap = null;
                if (requestCode == 1) {
                    if (imageUri != null)
                    {
                        bitmap = decodeScaledBitmap(imageUri,600,600);
                        if (bitmap != null) {
                            try
                            {
                                // If stamping or encoding throws, the catch re-encodes and uploads
                                // the bitmap as it stands, which is unstamped when the stamping
                                // itself failed.
                                bitmap=AppUtils.drawAddressOnBitmap(context,bitmap);
                                ByteArrayOutputStream bao = new ByteArrayOutputStream();
                                // PNG is lossless, so the quality argument has no effect here.
                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, bao);
                                imageBase64 = Base64.encodeToString(bao.toByteArray(), Base64.DEFAULT);
                                uploadImage(loadingImage, serviceCode, "Loading", imageBase64);

                            }
                            catch (Exception e)
                            {
                                e.printStackTrace();
                                ByteArrayOutputStream bao = new ByteArrayOutputStream();
                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, bao);
                                imageBase64 = Base64.encodeToString(bao.toByteArray(), Base64.DEFAULT);
                                uploadImage(loadingImage, serviceCode, "Loading", imageBase64);
                            }
                        }
                    }
                    else
                    {
                        Log.e("its null bit mao","its nul bitmap ");
                    }
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Restored before anything else so a pending capture result can still find its file.
        if (savedInstanceState != null) {
            imageUri = savedInstanceState.getParcelable("imageUri");
        }
        // The window pans instead of resizing when the keyboard opens over the long form.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.loading_complition);
        context = this;
        loadingDialog = new SpotsDialog(this, null, R.style.SpotsDialogDefault, true, null, null);

        volumeSpinner = findViewById(R.id.spinner_volume);
        serialLayout = findViewById(R.id.lnt_serial);
        serialText = findViewById(R.id.edt_serial);
        nameText = findViewById(R.id.edt_name);
        addressText = findViewById(R.id.edt_address);
        cityText = findViewById(R.id.edt_city);
        mobileText = findViewById(R.id.edt_mobile);
        emailText = findViewById(R.id.edt_email);
        packagesText = findViewById(R.id.edt_no_of_packges);
        final EditText weightText = findViewById(R.id.edt_weight);//not to use
        final EditText lengthText = findViewById(R.id.txt_l);//not to use
        final EditText breathText = findViewById(R.id.txt_b);//not to use
        final EditText heightText = findViewById(R.id.txt_h);//not to use
        vehicleNoText = findViewById(R.id.edt_vehicle_no);
        driverNameText = findViewById(R.id.edt_driver_name);
        driverMobileText = findViewById(R.id.edt_driver_mobile);
        extraServiceText = findViewById(R.id.edt_extra_service);

        loadingImage = findViewById(R.id.img_loading);
        stopLoadingButton = findViewById(R.id.btn_stop_loading);
        ftlSpinner = findViewById(R.id.spinner_ftl);
        freightLayout = findViewById(R.id.lnt_fright_mangment);

        Thread locationThread = new Thread(new LoadingCompletionRunnable(this));
        locationThread.start();

        ftlList = new ArrayList<>();
        // A placeholder with key "0" is put at index 0, so spinner positions line up with list
        // indices as read in submitLoading.
        ftlList = AppUtils.getCodeList(this, "tbl_ftl");
        ftlList.add(0, new LabeledValue("0", "Select FTL"));
        ftlAdapter = new SpinnerAdapter(this, R.layout.spinner_item, R.id.spinTitle, ftlList);
        ftlSpinner.setAdapter(ftlAdapter);

        // Fixed choices whose keys equal their positions, 0 to 3, with "0" as the unselected
        // placeholder.
        volumeList = new ArrayList<>();
        volumeList.add(new LabeledValue("0", "Select Volume"));
        volumeList.add(new LabeledValue("1", "LTL(SUNDRY)"));
        volumeList.add(new LabeledValue("2", "FTL"));
        volumeList.add(new LabeledValue("3","TRUCKING CUBE"));
        volumeAdapter = new SpinnerAdapter(this, R.layout.spinner_item, R.id.spinTitle, volumeList);
        volumeSpinner.setAdapter(volumeAdapter);

        volumeSpinner.setOnItemSelectedListener(new SpinnerItemSelectedListener(this));

        stopLoadingButton.setOnClickListener(new LoadingSubmitListener(this));
        loadingImage.setOnClickListener(new LoadingCameraListener(this));

        Intent intent = getIntent();
        serviceCode = intent.getStringExtra("service_code");
        intent.getStringExtra("supervisorId");
        intent.getBooleanExtra("packing_status", true);
        location = intent.getStringExtra("brcd");
        agendaNo = intent.getStringExtra("agenda");

        // Defaults to true, so the freight section is shown unless the caller passes false.
        freight = intent.getBooleanExtra("Freight", true);
        freightLayout.setVisibility(freight ? View.VISIBLE : View.GONE);
        Log.e("isfright", "Inner  :" + freight);

        refreshLocation();
    }

    /**
     * Keeps the capture target, so a photo taken while the system recreated this screen is still
     * uploaded.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("imageUri", imageUri);
    }

    /**
     * Returns true when the field is empty or only whitespace, meaning the value is missing, and
     * flags the field with an error and focus; returns false when it has content.
     */
    public final boolean validateRequired(EditText EditText)
    {
        if(TextUtils.isEmpty(EditText.getText().toString().trim()))
        {
            EditText.setError("Requried");
            EditText.requestFocus();
            return true;
        }else
        {
            return false;
        }
    }

    /**
     * Mobile, Email and SerialNo are sent untrimmed, unlike the other text fields. Unselected
     * spinners send their placeholder key "0". The shown dialog is left for LoadingSaveCallback to
     * handle.
     */
    public final void submitLoading()
    {
        JSONObject jsonObject = new JSONObject();
        try
        {
            loadingDialog.show();
            jsonObject.put("VCode", AppUtils.getUserId());
            jsonObject.put("AgendaNo", agendaNo);
            jsonObject.put("Location", location);
            jsonObject.put("Name", nameText.getText().toString().trim());
            jsonObject.put("Address", addressText.getText().toString().trim());
            jsonObject.put("City", cityText.getText().toString().trim());
            jsonObject.put("Mobile", mobileText.getText().toString());
            jsonObject.put("Email", emailText.getText().toString());
            jsonObject.put("Packages", packagesText.getText().toString().trim());
            jsonObject.put("AddtionalCharge", AppUtils.orEmpty(extraServiceText.getText().toString().trim()));
            // The selected position indexes the backing list directly, which relies on the
            // placeholder inserted at index 0 in onCreate.
            jsonObject.put("FTL", ftlList.get(ftlSpinner.getSelectedItemPosition()).key);
            jsonObject.put("VehicleNO", vehicleNoText.getText().toString().trim());
            jsonObject.put("DriverName", driverNameText.getText().toString().trim());
            jsonObject.put("DriverMobile", driverMobileText.getText().toString().trim());
            jsonObject.put("Volume", volumeList.get(volumeSpinner.getSelectedItemPosition()).key);
            jsonObject.put("SerialNo", serialText.getText().toString());
            Log.e("Params ", "Values  : " + jsonObject.toString());
            RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), jsonObject.toString());

            SaathiClient.getApi().stopLoading(body).enqueue(new LoadingSaveCallback(this));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Builds a new LocationService on each call, reads both coordinates at once and then stops
     * updates, so each call gives a one-off reading.
     */
    public final void refreshLocation()
    {
        locationHelper = new LocationService(this);
        latitude = locationHelper.getLatitude();
        longitude = locationHelper.getLongitude();
        locationHelper.stopUpdates();
    }

    /**
     * Fetches a fresh reading first, so the coordinates belong to the moment of upload. The image
     * view and image type go to ImageUploadCallback, which handles the reply.
     */
    public final void uploadImage(final ImageView imageView, String serviceCode, final String imageType, String imageBase64String)
    {
        JSONObject jsonObject = new JSONObject();
        refreshLocation();
        try
        {
            loadingDialog.show();
            jsonObject.put("ServiceCode", serviceCode);
            jsonObject.put("ImageType", imageType);
            jsonObject.put("Lat", "" + latitude);
            jsonObject.put("Long", "" + longitude);
            // Concatenation turns a null string into the text "null" instead of leaving the key
            // without a value.
            jsonObject.put("Image",""+imageBase64String);
            Log.e("Params ", "Values  : " + jsonObject.toString());
            RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), jsonObject.toString());

            SaathiClient.getApi().imageUpload(body).enqueue(new ImageUploadCallback(this,imageView,imageType));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
