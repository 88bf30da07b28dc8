/*
 * Click handler that shows or hides three floating buttons on the PDF viewer as one group. The
 * shown state is kept in the viewer's fabsShown field rather than in this listener, so it carries
 * over from one click to the next.
 */
package app.pdf;

import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.teldelio.apmlvendor.sathi.PDFViwer.PdfViwer;

public class FabToggleListener implements View.OnClickListener {
    public final PdfViwer viewer;


    public FabToggleListener(PdfViwer viewer) {
        this.viewer = viewer;
    }

    @Override
    public void onClick(View v) {
        // fabsShown acts as a toggle: false runs show() on all three buttons, true runs hide().
        FloatingActionButton fab = viewer.fab;
        if (viewer.fabsShown == false) {
            fab.show();
            viewer.fabRefresh.show();
            viewer.fabShare.show();
            // The flag is written only after the buttons change, so the next click takes the other
            // branch.
            viewer.fabsShown = true;

        } else {
            fab.hide();
            viewer.fabRefresh.hide();
            viewer.fabShare.hide();
            viewer.fabsShown = false;
        }
    }
}
