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
        // loaded acts as a toggle: false runs show() on all three buttons, true runs hide().
        boolean loaded = viewer.loaded;
        FloatingActionButton fab = viewer.fab;
        if (loaded == false) {
            fab.show();
            viewer.fabRefresh.show();
            viewer.fabShare.show();
            // Flipped after the calls, so successive clicks alternate between the two branches.
            viewer.loaded = true;

        } else {
            fab.hide();
            viewer.fabRefresh.hide();
            viewer.fabShare.hide();
            viewer.loaded = false;
        }
    }
}
