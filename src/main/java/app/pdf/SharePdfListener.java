/*
 * Click handler that shares the Gcprint.pdf that PdfSaveTask saves to the viewer's external
 * Downloads files directory. The file becomes a content URI through the app's FileProvider and is
 * attached as the stream of a send intent. The intent carries a read grant and is offered through
 * a system chooser, so the user picks the receiving app.
 */
package app.pdf;

import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import androidx.core.content.FileProvider;

import com.teldelio.apmlvendor.sathi.PDFViwer.PdfViwer;

import java.io.File;

public class SharePdfListener implements View.OnClickListener {
    public final PdfViwer viewer;

    @Override
    public void onClick(View v) {


        PdfViwer activity = this.viewer;


        ContextWrapper cw = new ContextWrapper(activity);
        String downloadfolderpath = cw.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/Gcprint" + ".pdf";
        //Share the PDF file
        File pdfFile = new File(downloadfolderpath);
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("application/pdf");

        // getUriForFile throws IllegalArgumentException if the file lies outside the paths the
        // provider with this authority is configured to serve; the authority has to match the
        // provider declared for the app.
        Uri uri = FileProvider.getUriForFile(activity.getApplicationContext(),
                "com.example.android.apmloperational.fileprovider", pdfFile);
        // Without this flag the receiving app could not read the content URI.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);


        Intent chooserIntent = Intent.createChooser(shareIntent, "Share it");
        activity.startActivity(chooserIntent);

    }

    public SharePdfListener(PdfViwer viewer) {
        this.viewer = viewer;
    }
}
