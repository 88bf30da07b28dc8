/*
 * A two-button variant of the PDF screen: it loads the "GcURL" extra in the Google Docs viewer
 * inside a WebView and starts a FileCreateTask with the same address and the name Gcprint.pdf. The
 * view button starts hidden and appears once the page reports full progress, so it only becomes
 * usable after a load has completed. Toolbar navigation, view and refresh clicks go to listener
 * classes that receive this activity and reach its public fields. No storage permission is
 * requested here.
 */
package com.teldelio.apmlvendor.sathi.PDFViwer;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;

import app.ui.TransitionActivity;
import app.pdf.FileCreateTask;
import app.pdf.RefreshLocalPdfListener;
import app.pdf.LocalBackClickListener;
import app.pdf.ViewLocalPdfListener;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.teldelio.apmlvendor.sathi.R;

public class PdfViwerLocal extends TransitionActivity {
    /**
     * Equals Activity.MODE_PRIVATE, the Context mode for files private to the app.
     */
    public static final int mode=Activity.MODE_PRIVATE;
    public WebView webView;
    public ProgressDialog progressDialog;
    public FloatingActionButton fab;
    public FloatingActionButton fabRefresh;
    public String url;

    @Override
    public void onBackPressed() {
        // Same order as PdfViwer: the activity finishes before super.onBackPressed() runs.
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
        fab =findViewById(R.id.fab);
        fabRefresh=findViewById(R.id.fab_refresh);
        progressDialog.setMessage("Loading Data...");


        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new LocalBackClickListener(PdfViwerLocal.this));
        toolbar.setTitle("Print View");

        Bundle extras = getIntent().getExtras();
        // If there are no extras, the null url is concatenated into the viewer address as the text
        // null.
        if (extras == null) {
            url = null;
        } else {
            String orderNo = extras.getString("doc_no");
             url = extras.getString("GcURL");
        }
        loadPdf(url, false);
        loadPdf(url, false);

        // The progress callbacks arrive later on the main thread, so this hide takes effect first,
        // and the button returns when progress reaches 100.
        fab.hide();
        fab.setOnClickListener(new ViewLocalPdfListener(PdfViwerLocal.this));
        fabRefresh.setOnClickListener(new RefreshLocalPdfListener(PdfViwerLocal.this));


    }

    /**
     * Loads pdfUrl in the Google Docs viewer and starts FileCreateTask with pdfUrl and the file name
     * Gcprint.pdf.
     */
    public final void loadPdf(String pdfUrl, final boolean share) {
        Log.e("url name ", "" + pdfUrl);
        try {
            // Clearing with true drops the disk cache as well, so every call, including a refresh,
            // fetches the viewer again.
            webView.clearCache(true);


            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
            // pdfUrl is appended without encoding, so a '&' in it starts a new viewer query
            // parameter.
            webView.loadUrl("https://drive.google.com/viewerng/viewer?embedded=true&url="+ pdfUrl);

            // Returning true after loading the link here keeps all navigation inside this WebView.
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
                    // Updates below 100 keep the dialog up. At exactly 100, fab.show() runs before
                    // the dialog is dismissed.
                    if (progress < 100) {
                        progressDialog.show();
                    }
                    if (progress == 100) {
                        fab.show();
                        progressDialog.dismiss();


                    }
                }
            });

            // Unlike PdfSaveTask in PdfViwer, this task is built without the activity and gets
            // only the address and the file name.
            FileCreateTask pdfSaveTask = new FileCreateTask();
            pdfSaveTask.execute(pdfUrl, "Gcprint.pdf");


        } catch (Exception e) {
            // Failures in the setup are printed, and onCreate still goes on to hide the button and
            // attach the listeners.
            e.printStackTrace();
        }
    }
}
