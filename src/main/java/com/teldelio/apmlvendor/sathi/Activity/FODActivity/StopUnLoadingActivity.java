/*
 * Screen flow for closing a GC's unloading: onCreate reads the GC number and flag from the intent,
 * starts a background runnable, wires the photo, upload and close listeners, and fires two
 * requests, one for image types and one for the GC's uploaded images. A camera result becomes
 * Base64 JPEG text in imageBase64. Static helpers here build request bodies, fetch GC images and
 * encode photos, and StopUnPackingActivity reuses them.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ImageSelectAdapter;
import app.adapter.ImageTypeAdapter;
import app.api.VoucherAppApi;
import app.fod.listeners.StopUnLoadingCameraListener;
import app.fod.listeners.StopUnLoadingConfirmListener;
import app.fod.listeners.StopUnLoadingDialogCancelListener;
import app.fod.listeners.StopUnLoadingImagesCallback;
import app.fod.listeners.StopUnLoadingPodCheckListener;
import app.fod.listeners.StopUnLoadingRunnable;
import app.fod.listeners.StopUnLoadingTypesCallback;
import app.fod.listeners.StopUnLoadingUploadListener;
import app.model.LabeledValue;
import app.network.response.ShipmentDetailResponse;
import app.search.AppUtils;
import app.ui.TransitionActivity;

import com.teldelio.apmlvendor.sathi.R;

import dmax.dialog.SpotsDialog;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Callback;

import org.json.JSONObject;

/**
 * Closes the unloading of one GC: photos by image type are uploaded (tap a name to remove one),
 * then the close button checks the POD photos and asks for confirmation.
 */
public class StopUnLoadingActivity extends TransitionActivity implements ImageSelectAdapter.ImageSelectListener {
    public Context context;
    public AlertDialog progressDialog;
    /**
     * Starts as "" but becomes null if the intent has extras without a gcno key.
     */
    public String gcNumber = "";
    public boolean isUnPackingRequired;
    public Uri imageUri;
    /**
     * An empty value means no usable photo yet; it is replaced after each successful capture.
     */
    public String imageBase64 = "";
    public EditText remarkEdit;
    public Spinner typeSpinner;
    public ArrayList<LabeledValue> spinnerItems;
    public ImageTypeAdapter issueTypeAdapter;
    public ImageView articleImageView;
    public RecyclerView imageRecycler;
    public ImageSelectAdapter itemAdapter;
    public List<ShipmentDetailResponse.ImageInfo> imageList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored before the layout is set, so a capture result arriving after recreation still
        // finds its target uri.
        if (savedInstanceState != null) {
            imageUri = savedInstanceState.getParcelable("imageUri");
        }
        setContentView(R.layout.stop_unloading);
        context = this;
        progressDialog = new SpotsDialog(this, null, R.style.SpotsDialogDefault, true, null, null);
        Toolbar toolbar = findViewById(R.id.toolbar_main);
        setSupportActionBar(toolbar);
        toolbar.setTitle("Stop Unloading");
        articleImageView = findViewById(R.id.img_upload_pic);
        typeSpinner = findViewById(R.id.spinner_image_type);
        remarkEdit = findViewById(R.id.edt_remark);
        imageRecycler = findViewById(R.id.rec_images);
        Button uploadButton = findViewById(R.id.btn_upload);
        Button closeButton = findViewById(R.id.btn_close);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            gcNumber = extras.getString("gcno");
            isUnPackingRequired = extras.getBoolean("IsUnPackingRequired");
        }
        // Runs on a new thread so its work stays off the main thread.
        new Thread(new StopUnLoadingRunnable(this)).start();
        articleImageView.setOnClickListener(new StopUnLoadingCameraListener(this));
        uploadButton.setOnClickListener(new StopUnLoadingUploadListener(this));
        closeButton.setOnClickListener(new StopUnLoadingPodCheckListener(this));
        // Shown before the image types request; the two requests below run in parallel and may
        // answer in either order.
        progressDialog.show();
        VoucherAppApi.getApi().getDeliveryAppImagesDropDown(jsonBody(new JSONObject()))
                .enqueue(new StopUnLoadingTypesCallback(this));
        loadGcItems(gcNumber);
    }

    /**
     * Package-private and static so StopUnPackingActivity builds its bodies the same way.
     */
    static RequestBody jsonBody(JSONObject json) {
        return RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), json.toString());
    }

    /** Lists the images already uploaded for the GC. */
    public void loadGcItems(String gcNo) {
        requestGcImages(gcNo, new StopUnLoadingImagesCallback(this));
    }

    /** Asks for the images already uploaded for the GC; the callback lists them. */
    static void requestGcImages(String gcNo, Callback<ShipmentDetailResponse> callback) {
        // With a null gcNo, org.json's put removes the key, so the body becomes {} rather than
        // carrying GCNo.
        JSONObject json = new JSONObject();
        try {
            json.put("GCNo", gcNo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        VoucherAppApi.getApi().getDeliveryDutySlipDetails(jsonBody(json)).enqueue(callback);
    }

    /**
     * Keeps the capture target, so a photo taken while the system recreated this screen is not
     * lost.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // A null uri is stored as well and restores as null.
        outState.putParcelable("imageUri", imageUri);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK and a known target is handled; a cancelled capture
        // leaves the earlier photo and imageBase64 untouched.
        if (requestCode == 1 && resultCode == RESULT_OK && imageUri != null) {
            imageBase64 = encodePhoto(this, imageUri);
            // The preview decodes the raw file again, so it shows the photo without the address
            // drawn on the encoded copy.
            articleImageView.setImageBitmap(BitmapFactory.decodeFile(imageUri.getPath()));
        }
    }

    /** The photo at the uri with the address drawn on it, as Base64 JPEG text ("" if unreadable). */
    static String encodePhoto(Context context, Uri uri) {
        // uri.getPath is read as a file path, so this works for file uris; when decodeFile cannot
        // read it, the empty string signals no photo.
        Bitmap photo = BitmapFactory.decodeFile(uri.getPath());
        if (photo == null) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // JPEG at quality 80; Base64.DEFAULT wraps the encoded text with line breaks.
        AppUtils.drawAddressOnBitmap(context, photo).compress(Bitmap.CompressFormat.JPEG, 80, out);
        return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
    }

    /**
     * Not cancelable, so back presses and outside taps cannot dismiss it; only Yes or No ends it.
     */
    public static void showCloseDialog(StopUnLoadingActivity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("Close Unloading")
                .setMessage("Are you sure you want to close the unloading of " + activity.gcNumber + " ?")
                .setCancelable(false)
                .setPositiveButton("Yes", new StopUnLoadingConfirmListener(activity))
                .setNegativeButton("No", new StopUnLoadingDialogCancelListener(activity))
                .show();
    }
}
