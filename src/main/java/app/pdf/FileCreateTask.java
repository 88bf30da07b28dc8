/*
 * Background task that downloads a URL into a named file inside an APML folder at the root of
 * external storage. params[0] is the URL and params[1] the file name. The folder and an empty file
 * are created first, then AppUtils.downloadFile writes into the file, and the task returns null.
 */
package app.pdf;

import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.io.IOException;

import app.search.AppUtils;

public class FileCreateTask extends AsyncTask<String, String, String> {
    @Override
    public String doInBackground(String... params) {
        String url = params[0];
        String name = params[1];
        File root = Environment.getExternalStorageDirectory();
        File dir = new File(root.toString()+"/APML");
        dir.mkdir();

        File file = new File(dir,name);
        try {
            // A failure to create the file is only printed; the download is still attempted.
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        AppUtils.downloadFile(url , file);

        return null;
    }
}
