/*
 * Hands PDF files to other apps: openFile turns a local file into a FileProvider content uri and
 * asks the user to pick a viewer, while saveToFile first copies the file into the app's external
 * Downloads folder and then opens that copy.
 */
package app.storage;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Opens and saves the PDFs the screens write, through the app's FileProvider.
 */
public class FileStorageHelper {

    /**
     * Must equal the authority of the FileProvider declared for the app; getUriForFile throws
     * IllegalArgumentException for an unknown authority or for a file outside the provider's
     * configured paths.
     */
    public static final String AUTHORITY = "com.example.android.apmloperational.fileprovider";

    /** Shows the PDF in a viewer the user picks. */
    public static void openFile(Activity activity, File file) {
        Uri uri = FileProvider.getUriForFile(activity.getApplicationContext(), AUTHORITY, file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/pdf");
        // Without this flag the chosen viewer could not read the content uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, "Open with"));
    }

    /** Keeps a copy of the PDF in the app's Downloads folder, then opens that copy. */
    public static void saveToFile(Activity activity, File file) throws IOException {
        File downloads = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        File saved = new File(downloads, file.getName());
        // Skips the copy when the file already is the Downloads copy, since it would be copied
        // onto itself; otherwise an older file of the same name is overwritten.
        if (!saved.getCanonicalPath().equals(file.getCanonicalPath())) {
            downloads.mkdirs();
            Files.copy(file.toPath(), saved.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        openFile(activity, saved);
    }
}
