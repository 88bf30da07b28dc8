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
        // loaded acts as a toggle: false runs p() on all three buttons, true runs i().
        boolean loaded = viewer.loaded;
        FloatingActionButton fab = viewer.fab;
        if (loaded == false) {
            fab.p();
            viewer.fabRefresh.p();
            viewer.fabShare.p();
            // Flipped after the calls, so successive clicks alternate between the two branches.
            viewer.loaded = true;

        } else {
            fab.i();
            viewer.fabRefresh.i();
            viewer.fabShare.i();
            viewer.loaded = false;
        }
    }
}
