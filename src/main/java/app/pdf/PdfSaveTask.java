/*
 * Background task that downloads the URL in params[0] to Gcprint.pdf in the app's external
 * Downloads files directory. That is the same path ViewPdfListener and SharePdfListener open, so
 * this task must finish before those handlers find the file. It also creates a myDir_Apml folder
 * at the external storage root if that folder is missing, and it returns null.
 */
package app.pdf;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;

import app.search.AppUtils;

public class PdfSaveTask extends AsyncTask<String, String, String> {
    public Context context;

    public PdfSaveTask(Context context) {
        this.context=context;
    }

    @Override
    public String doInBackground(String... params) {
        String url = params[0];
        File downloadFolder=null;
        try {
            String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/myDir_Apml/";
            File myDir = new File(path);
            if (!myDir.exists()) {
                myDir.mkdir();

            }
            ContextWrapper cw = new ContextWrapper(context);

             // The ContextWrapper only delegates to the context passed in, so the directory
             // belongs to that context's app.
             downloadFolder = new File(cw.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),  "Gcprint" + ".pdf");
        }
        catch (Exception e){
            e.printStackTrace();
        }
        AppUtils.downloadFile(url, downloadFolder);
        return null;
    }
}
