/*
 * Screen flow for closing a GC's unpacking, or a car GC's drop: onCreate reads the GC number and
 * car flag, titles the toolbar accordingly, starts a background task, wires the photo, upload and
 * finish listeners, then requests image types and the GC's images. Request bodies, the GC image
 * fetch and photo encoding are borrowed from StopUnLoadingActivity. validateInput and the two
 * confirmation dialogs are static helpers that take the activity, for use by the listeners.
 */
package com.teldelio.apmlvendor.sathi.Activity.FODActivity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ImagePreviewAdapter;
import app.api.VoucherAppApi;
import app.fod.listeners.CancelDialogListener;
import app.fod.listeners.StopUnPackingCameraClick;
import app.fod.listeners.StopUnPackingCancelListener;
import app.fod.listeners.StopUnPackingImagesCallback;
import app.fod.listeners.StopUnPackingRefreshTask;
import app.fod.listeners.StopUnPackingSubmitClick;
import app.fod.listeners.StopUnPackingTypesCallback;
import app.fod.listeners.StopUnPackingUploadClick;
import app.fod.listeners.SubmitUnpackingDialogListener;
import app.fod.listeners.SubmitUnpackingListener;
import app.model.LabeledValue;
import app.search.AppUtils;
import app.ui.TransitionActivity;

import com.teldelio.apmlvendor.sathi.R;

import dmax.dialog.SpotsDialog;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Closes the unpacking of one GC, or the drop of a car GC: unpacking photos by image type are
 * uploaded, then the finish button checks the POD photos and asks for confirmation.
 */
public class StopUnPackingActivity extends TransitionActivity {
    public AlertDialog progressDialog;
    public String gcNumber = "";
    /**
     * False when the intent lacks the key, which gives the unpacking title.
     */
    public boolean isCarGc;
    public Uri imageUri;
    public String imageBase64 = "";
    public EditText remarkEdit;
    public Spinner typeSpinner;
    public ArrayList<LabeledValue> spinnerItems;
    public ImageView articleImageView;
    public RecyclerView imageRecycler;
    public ImagePreviewAdapter itemAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored before anything else, so a capture result after recreation still has its
        // target.
        if (savedInstanceState != null) {
            imageUri = savedInstanceState.getParcelable("imageUri");
        }
        setContentView(R.layout.stop_unpacking);
        progressDialog = new SpotsDialog(this, null, R.style.SpotsDialogDefault, true, null, null);
        Toolbar toolbar = findViewById(R.id.toolbar_main);
        setSupportActionBar(toolbar);
        articleImageView = findViewById(R.id.img_upload_pic);
        typeSpinner = findViewById(R.id.spinner_image_type);
        remarkEdit = findViewById(R.id.edt_remark);
        imageRecycler = findViewById(R.id.rec_images);
        Button uploadButton = findViewById(R.id.btn_upload);
        Button finishButton = findViewById(R.id.btn_close);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            gcNumber = extras.getString("gcno");
            isCarGc = extras.getBoolean("isCarGc");
        }
        // The title is chosen only after the extras are read, so the flag is already set here.
        toolbar.setTitle(isCarGc ? "Stop Drop" : "Stop Unpacking");
        new Thread(new StopUnPackingRefreshTask(this)).start();
        articleImageView.setOnClickListener(new StopUnPackingCameraClick(this));
        uploadButton.setOnClickListener(new StopUnPackingSubmitClick(this));
        finishButton.setOnClickListener(new StopUnPackingUploadClick(this));
        loadImageTypes();
        loadGcItems(gcNumber);
    }

    /** Fills the image type spinner, with the placeholder "0" first. */
    public final void loadImageTypes() {
        // The dialog is shown before the request; StopUnPackingTypesCallback receives this
        // activity.
        progressDialog.show();
        VoucherAppApi.getApi().getDeliveryAppImagesDropDown(StopUnLoadingActivity.jsonBody(new JSONObject()))
                .enqueue(new StopUnPackingTypesCallback(this));
    }

    /** Lists the images already uploaded for the GC. */
    public void loadGcItems(String gcNo) {
        // Same GCNo request body as the unloading screen, answered by this screen's callback.
        StopUnLoadingActivity.requestGcImages(gcNo, new StopUnPackingImagesCallback(this));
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
        // Only request code 1 with RESULT_OK and a stored uri is handled; cancelling keeps the
        // earlier photo and text.
        if (requestCode == 1 && resultCode == RESULT_OK && imageUri != null) {
            imageBase64 = StopUnLoadingActivity.encodePhoto(this, imageUri);
            // The preview shows the raw file, without the address drawn into the encoded copy.
            articleImageView.setImageBitmap(BitmapFactory.decodeFile(imageUri.getPath()));
        }
    }

    /** An image type must be picked and a photo taken. */
    public static boolean validateInput(StopUnPackingActivity activity) {
        // Rejects the placeholder at position 0, and also -1, which the spinner reports when
        // nothing is selected, for example when its list is empty.
        if (activity.typeSpinner.getSelectedItemPosition() <= 0) {
            AppUtils.showSimpleAlert(activity, "Alert", "Please Select issue in Image type");
            return false;
        }
        // Empty when no photo was taken or encodePhoto could not read it.
        if (activity.imageBase64.equalsIgnoreCase("")) {
            AppUtils.showSimpleAlert(activity, "Alert", "Please Add image");
            return false;
        }
        // Checks run in order, so a missing photo is reported only once an image type is picked.
        return true;
    }

    /**
     * Drop variant: the same non-cancelable shape as the unpacking dialog, but with drop wording
     * and its own Yes and No listeners.
     */
    public static void showDropConfirmDialog(StopUnPackingActivity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("Stop Drop")
                .setMessage("Are you sure you want to complete the drop of " + activity.gcNumber + " ?")
                .setCancelable(false)
                .setPositiveButton("Yes", new SubmitUnpackingDialogListener(activity))
                .setNegativeButton("No", new CancelDialogListener(activity))
                .show();
    }

    /**
     * Not cancelable, so only Yes or No closes it.
     */
    public static void showCloseUnpackingDialog(StopUnPackingActivity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("Close Unpacking")
                .setMessage("Are you sure you want to close the unpacking of " + activity.gcNumber + " ?")
                .setCancelable(false)
                .setPositiveButton("Yes", new SubmitUnpackingListener(activity))
                .setNegativeButton("No", new StopUnPackingCancelListener(activity))
                .show();
    }
}
