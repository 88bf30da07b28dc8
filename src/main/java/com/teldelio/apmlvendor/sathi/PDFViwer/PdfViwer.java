/*
 * Shows a PDF whose address arrives in the launching Intent's "GcURL" extra by loading it inside
 * the Google Docs viewer in a WebView, and at the same time starts a PdfSaveTask with that address
 * and the file name Gcprint.pdf. onCreate binds the views, hides the three action buttons, reads
 * the extra and calls loadPdf. It then hands this activity to listener classes for the toolbar and
 * buttons, which can reach the public fields such as webView, url and fabsShown directly. A
 * progress dialog follows the WebView's loading progress.
 */
package com.teldelio.apmlvendor.sathi.PDFViwer;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;

import app.ui.TransitionActivity;
import app.pdf.BackClickListener;
import app.pdf.FabToggleListener;
import app.pdf.RefreshPdfListener;
import app.pdf.PdfSaveTask;
import app.pdf.SharePdfListener;
import app.pdf.ViewPdfListener;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.teldelio.apmlvendor.sathi.R;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PdfViwer extends TransitionActivity {
    /**
     * Passed whole to requestPermissions, so read and write access are asked for together under
     * request code 1.
     */
    public static String[] permissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public WebView webView;
    public ProgressDialog progressDialog;
    public FloatingActionButton fab;
    public FloatingActionButton fabRefresh;
    public FloatingActionButton fabShare;
    public String url;
    public FloatingActionButton fabAdd;
    /**
     * Tracks whether the three action buttons are visible; false matches onCreate setting them to
     * GONE.
     */
    public boolean fabsShown = false;

    @Override
    public void onBackPressed() {
        // finish() runs before super.onBackPressed(), which sees an activity that is already
        // finishing.
        finish();
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();

        setContentView(R.layout.pdf_view);
        progressDialog = new ProgressDialog(this);
        webView = findViewById(R.id.webview);
        fab = findViewById(R.id.fab);
        fabRefresh = findViewById(R.id.fab_refresh);
        fabShare = findViewById(R.id.fab_share);
        fabAdd = findViewById(R.id.add_fab);
        progressDialog.setMessage("Loading Data...");

        fab.setVisibility(View.GONE);
        fabRefresh.setVisibility(View.GONE);
        fabShare.setVisibility(View.GONE);
        fabsShown = false;

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new BackClickListener(PdfViwer.this));
        toolbar.setTitle("Print View");

        // With no extras, url stays null and loadPdf still runs; string concatenation then gives
        // the viewer the literal text null as its url parameter.
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            url = null;
        } else {
            String orderNo = extras.getString("doc_no");
            url = extras.getString("GcURL");
            Log.e("gcURL","pppp "+url);

        }
        loadPdf(url, false);
        loadPdf(url, false);

        fabAdd.setOnClickListener(new FabToggleListener(PdfViwer.this));
        fab.setOnClickListener(new ViewPdfListener(PdfViwer.this));
        fabRefresh.setOnClickListener(new RefreshPdfListener(PdfViwer.this));
        fabShare.setOnClickListener(new SharePdfListener(PdfViwer.this));


        // Only the write permission is checked, but when it is missing both entries of permissions
        // are requested.
        if (ContextCompat.checkSelfPermission(PdfViwer.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(PdfViwer.this, permissions, 1);
        }

    }

    /**
     * Points the WebView at the viewer for pdfUrl and starts saving pdfUrl as Gcprint.pdf.
     */
    public final void loadPdf(final String pdfUrl, final boolean share) {
        Log.e("url name ", "" + pdfUrl);
        try {
            // Passing true also clears disk cache files, so a repeated call fetches the viewer
            // page again rather than reusing the stored copy.
            webView.clearCache(true);


            // Settings are applied before loadUrl so that they already hold for the first viewer
            // load.
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
            // pdfUrl is appended without encoding, so a '&' in it starts a new viewer query
            // parameter.
            webView.loadUrl("https://drive.google.com/viewerng/viewer?embedded=true&url="+ pdfUrl);
            // Loading the link in the same view and returning true keeps every navigation,
            // including links inside the viewer page, in this WebView rather than handing it to
            // another app.
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;
                }
            });
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView webView, int progress) {
                    // Each update below 100 calls show again, so for updates such as 10, 45 and 80
                    // the dialog stays up; only the update at exactly 100 closes it.
                    if (progress < 100) {
                        progressDialog.show();
                    }
                    if (progress == 100) {
                        progressDialog.dismiss();
                    }
                }
            });

            // The task gets this activity and runs asynchronously alongside the WebView load, so
            // saving does not wait for the viewer to finish.
            PdfSaveTask pdfSaveTask = new PdfSaveTask(this);
            pdfSaveTask.execute(pdfUrl, "Gcprint.pdf");


        } catch (Exception e) {
            // Any exception from the WebView setup or from starting the task is printed and
            // swallowed, so onCreate goes on to attach the click listeners.
            e.printStackTrace();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 2 is examined, and its outcome is just logged.
        if (requestCode == 2) {
            Log.e("Result","its here");
            if (resultCode == RESULT_OK) {
                Log.e("Result","OK");
            }
        }
    }

}
