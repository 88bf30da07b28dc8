/*
 * Click listener bound to one PdfViwerLocal; each tap reads the viewer's url field at that moment,
 * so a url set after construction is the one reloaded.
 */
package app.pdf;

import android.view.View;

import com.teldelio.apmlvendor.sathi.PDFViwer.PdfViwerLocal;

public class RefreshLocalPdfListener implements View.OnClickListener {
    public final PdfViwerLocal localViewer;

    @Override
    public void onClick(View v) {
        // Reloads the local viewer's current url, passing false as the second argument.
        this.localViewer.loadPdf(this.localViewer.url, false);
        this.localViewer.loadPdf(this.localViewer.url, false);
    }

    public RefreshLocalPdfListener(PdfViwerLocal localViewer) {
        this.localViewer = localViewer;
    }
}
