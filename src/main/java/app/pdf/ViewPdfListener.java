/*
 * Click handler that opens the Gcprint.pdf that PdfSaveTask downloads to the viewer's external
 * Downloads files directory. The file's FileProvider content URI becomes the data of a view intent
 * that carries a read grant. The intent is wrapped in a system chooser, so the user picks the app
 * that displays it.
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

public class ViewPdfListener implements View.OnClickListener {
    public final PdfViwer viewer;

    @Override
    public void onClick(View v) {


        PdfViwer activity = this.viewer;

        ContextWrapper cw = new ContextWrapper(activity);
        String downloadfolderpath = cw.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/Gcprint" + ".pdf";
        File pdfFile = new File(downloadfolderpath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setType("application/pdf");

        Uri uri = FileProvider.getUriForFile(activity.getApplicationContext(),
                "com.example.android.apmloperational.fileprovider", pdfFile);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // setType above clears any data on the intent, so the URI and the type have to be set
        // together here; calling setType alone would leave no URI.
        intent.setDataAndType(uri, "application/pdf");

        Intent chooserIntent = Intent.createChooser(intent, "Share it");
        activity.startActivity(chooserIntent);
        }



    public ViewPdfListener(PdfViwer viewer) {
        this.viewer = viewer;
    }
}
