/*
 * Click handler that opens Gcprint.pdf in an external PDF viewer. The file is read from the APML
 * folder at the external storage root, the folder FileCreateTask writes to. The handler builds a
 * view intent with the file's FileProvider content URI and a read grant, then starts it directly
 * without a chooser.
 */
package app.pdf;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.teldelio.apmlvendor.sathi.PDFViwer.PdfViwerLocal;

import java.io.File;

public class ViewLocalPdfListener implements View.OnClickListener {
    public final PdfViwerLocal localViewer;

    @Override
    public void onClick(View v) {
        PdfViwerLocal activity = this.localViewer;
        final File file = new File(Environment.getExternalStorageDirectory() + "/APML/Gcprint.pdf");

        PackageManager packageManager = activity.getPackageManager();
        Intent testIntent = new Intent(Intent.ACTION_VIEW);
        testIntent.setType("application/pdf");
        packageManager.queryIntentActivities(testIntent, PackageManager.MATCH_DEFAULT_ONLY);
        Intent target = new Intent();
        target.setAction(Intent.ACTION_VIEW);
        // Passes the file as a content URI of the app's FileProvider, which the viewer may read.
        target.setDataAndType(FileProvider.getUriForFile(activity.getApplicationContext(),
                "com.example.android.apmloperational.fileprovider", file), "application/pdf");
        // The read grant lets the viewer app that opens the intent read the content URI it
        // receives.
        target.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // ActivityNotFoundException is the only failure caught; it means no installed app handles
        // the PDF type, and the user gets a toast instead.
        try {
            activity.startActivity(target);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "No app found to open PDF", Toast.LENGTH_SHORT).show();
        }

    }

    public ViewLocalPdfListener(PdfViwerLocal localViewer) {
        this.localViewer = localViewer;
    }
}
