/*
 * Click handler that logs a message and then sends the held PDF viewer screen back, just as the
 * back button would.
 */
package app.pdf;

import android.util.Log;
import android.view.View;

import com.teldelio.apmlvendor.sathi.PDFViwer.PdfViwer;

public class BackClickListener implements View.OnClickListener {
    public final PdfViwer viewer;

    public BackClickListener(PdfViwer viewer) {
        this.viewer = viewer;
    }

    @Override
    public void onClick(View v) {
        Log.e("i m heree","io m heree in navigation ");
        viewer.onBackPressed();
    }
}
