package app.pdf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.teldelio.apmlvendor.sathi.PDFViwer.PdfViwerLocal;

import java.io.File;

public class ViewLocalPdfListener implements View.OnClickListener {
    public final PdfViwerLocal localViewer;

    @Override
    public void onClick(View v) {
        PdfViwerLocal activity = this.localViewer;
        // Fixed path under the APML folder that FileCreateTask writes into.
        final File file = new File(Environment.getExternalStorageDirectory() + "/APML/Gcprint.pdf");

        PackageManager packageManager = activity.getPackageManager();
        Intent testIntent = new Intent(Intent.ACTION_VIEW);
        testIntent.setType("application/pdf");
        packageManager.queryIntentActivities(testIntent, PackageManager.MATCH_DEFAULT_ONLY);
        Intent target = new Intent();
        target.setAction(Intent.ACTION_VIEW);
        // Passes a file URI straight to the viewer, with no FileProvider involved.
        target.setDataAndType(Uri.fromFile(file), "application/pdf");

        // Throws ActivityNotFoundException when no installed app handles PDF.
        activity.startActivity(target);

    }

    public ViewLocalPdfListener(PdfViwerLocal localViewer) {
        this.localViewer = localViewer;
    }
}
