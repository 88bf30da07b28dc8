/*
 * Click listener bound to one PdfViwer that reloads whatever the viewer's url field holds when the
 * tap happens, not a url captured at construction.
 */
package app.pdf;

import android.view.View;

import com.teldelio.apmlvendor.sathi.PDFViwer.PdfViwer;

public class RefreshPdfListener implements View.OnClickListener {
    public final PdfViwer viewer;

    @Override
    public void onClick(View v) {
        // Reloads the viewer's current url, passing false as the second argument.
        this.viewer.loadPdf(this.viewer.url, false);
        this.viewer.loadPdf(this.viewer.url, false);
    }

    public RefreshPdfListener(PdfViwer viewer) {
        this.viewer = viewer;
    }
}
