/*
 * Click handler that logs a message and then sends the held local PDF viewer screen back, just as
 * the back button would.
 */
package app.pdf;

import android.util.Log;
import android.view.View;

import com.teldelio.apmlvendor.sathi.PDFViwer.PdfViwerLocal;

public class LocalBackClickListener implements View.OnClickListener {
    public final PdfViwerLocal localViewer;

    public LocalBackClickListener(PdfViwerLocal localViewer) {
        this.localViewer = localViewer;
    }

    @Override
    public void onClick(View v) {
        Log.e("i m heree","io m heree in navigation ");
        localViewer.onBackPressed();
    }
}
