/*
 * Runnable that calls FileStorageHelper.saveToFile with the DeliveryList activity and a File built
 * from the given path, after logging that path.
 */
package app.fod.listeners;

import android.util.Log;

import com.teldelio.apmlvendor.sathi.Activity.FODActivity.DeliveryList;

import java.io.File;

import app.storage.FileStorageHelper;

public class DeliveryFileSaver implements Runnable {
   public  final DeliveryList deliveryList;
   public  final String filePath;

    @Override
    public void run() {
        Log.e("dest",new StringBuilder("Path of Storage : ").append(filePath).toString());
        // An exception from the save is only logged at debug level, so whoever runs this task gets
        // no failure signal.
        try {
            FileStorageHelper.saveToFile(deliveryList, new File(filePath));

            }
        catch (Exception e){
                Log.d("TAG", "run: ERror==> " + e);
            }


    }

    public DeliveryFileSaver(DeliveryList aActivity, String aFilePath) {
        deliveryList=aActivity;
        filePath=aFilePath;
    }
}
