/*
 * Tests both PDF screens end to end against the server that AppTestBase supplies. Each test starts
 * the screen with a GcURL extra pointing at a served PDF and waits until the saved file is
 * complete. It then taps the floating buttons and checks the intents the screen starts. Because
 * the save finishes only some time after setup, every check on the file or Uri contents polls with
 * waitFor instead of reading once.
 */
package com.teldelio.apmlvendor.sathi.PDFViwer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;

import com.teldelio.apmlvendor.sathi.AppTestBase;
import com.teldelio.apmlvendor.sathi.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;

import stubserver.StubServer;

/** PdfViwer and PdfViwerLocal: a served PDF is saved, then viewed or shared. */
public class PdfViwerTest extends AppTestBase {

    /** Waits until the file holds a whole PDF. */
    private static void waitSaved(File file) {
        waitFor(() -> {
            try {
                // Decoding as ISO-8859-1 maps each byte to one char, so the binary PDF survives as
                // text. The file counts as saved only once its trimmed end is the %%EOF marker, so
                // a half-written download is not taken as finished.
                return new String(Files.readAllBytes(file.toPath()), "ISO-8859-1").trim().endsWith("%%EOF");
            } catch (Exception notYet) {
                // A file that does not exist yet or cannot be read yet counts as not saved, and
                // waitFor tries again.
                return false;
            }
        });
    }

    @Test
    public void servedPdfIsSavedAndOfferedForViewAndShare() throws Exception {
        // doc_no is passed empty and GcURL is the full URL of the PDF on the server.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PdfViwer.class)
                .putExtra("doc_no", "").putExtra("GcURL", server.baseUrl() + "/PDFs/Challan.pdf");
        PdfViwer viewer = Robolectric.buildActivity(PdfViwer.class, intent).setup().get();
        // The expected target is Gcprint.pdf in the app's own Downloads folder, whatever name the
        // URL has.
        File pdf = new File(viewer.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "Gcprint.pdf");
        waitSaved(pdf);
        // Until add_fab is tapped the share button is not expected to show; the assertion checks
        // that the tap reveals it.
        viewer.findViewById(R.id.add_fab).performClick();
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.fab_share).getVisibility());

        viewer.findViewById(R.id.fab).performClick();
        // The started intent is a chooser, so the real VIEW intent is read from its EXTRA_INTENT.
        Intent view = shadowOf(viewer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        // the viewer app reads the saved PDF through the Uri (the second download may rewrite it)
        waitFor(() -> {
            try (InputStream in = viewer.getContentResolver().openInputStream(view.getData())) {
                // The bytes read through the Uri must equal the served document exactly, not just
                // any PDF.
                return Arrays.equals(StubServer.pdf("Document Challan.pdf"), in.readAllBytes());
            } catch (Exception notYet) {
                return false;
            }
        });
        viewer.findViewById(R.id.fab_share).performClick();
        Intent share = shadowOf(viewer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Share must stream the same Uri that the view intent opened, so both act on one saved
        // file.
        assertEquals(view.getData(), share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void localViewerSavesToApmlFolderAndViewsItWhenLoaded() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PdfViwerLocal.class)
                .putExtra("GcURL", server.baseUrl() + "/PDFs/Declaration.pdf");
        PdfViwerLocal viewer = Robolectric.buildActivity(PdfViwerLocal.class, intent).setup().get();
        // PdfViwerLocal saves to APML/Gcprint.pdf under the external storage root, not under the
        // app's own folder.
        File pdf = new File(Environment.getExternalStorageDirectory(), "APML/Gcprint.pdf");
        waitSaved(pdf);
        // The button stays hidden after the save until the page reports it has fully loaded.
        assertEquals(View.GONE, viewer.fab.getVisibility());
        WebView web = viewer.findViewById(R.id.webview);
        // The WebView here loads nothing by itself, so progress 100 is reported by hand; only then
        // may the button show.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.VISIBLE, viewer.fab.getVisibility());
        viewer.fab.performClick();
        // Unlike PdfViwer, this screen starts the view intent directly, with no chooser around it.
        Intent view = shadowOf(viewer).getNextStartedActivity();
        // the viewer app gets a content Uri it may read, not a file path
        assertEquals("content", view.getData().getScheme());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        waitFor(() -> {
            try (InputStream in = viewer.getContentResolver().openInputStream(view.getData())) {
                return Arrays.equals(StubServer.pdf("Document Declaration.pdf"), in.readAllBytes());
            } catch (Exception notYet) {
                return false;
            }
        });
        // with no app on the phone that opens a PDF, the tap says so instead of crashing
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        viewer.fab.performClick();
        assertEquals("No app found to open PDF", ShadowToast.getTextOfLatestToast());
    }
}
