/*
 * Checks the uploaded images before showing the stop unloading close dialog. If the adapter has no
 * list, the click does nothing; an empty list asks for at least one image. When the image type
 * options include a PODFront label, both a PODFront and a PODBack upload are required. Otherwise
 * any single upload is enough. Passing the checks calls StopUnLoadingActivity.showCloseDialog.
 */
package app.fod.listeners;

import android.view.View;

import com.teldelio.apmlvendor.sathi.Activity.FODActivity.StopUnLoadingActivity;

import app.search.AppUtils;

public class StopUnLoadingPodCheckListener implements View.OnClickListener {

    public final StopUnLoadingActivity activity;

    public StopUnLoadingPodCheckListener(StopUnLoadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        //check the uploaded image list exists

        if(activity.itemAdapter.items!=null) {


            if(activity.itemAdapter.items.size()>0) {

                //check need to upload POD Back and Front
                boolean isBackAndFrontPodRequried=false;
                // Front and back images are required only when a type option labelled PODFront
                // exists; a null option list counts as not required.
                if(activity.spinnerItems!=null) {
                    for (int i = 0; i < activity.spinnerItems.size(); i++) {
                        if (activity.spinnerItems.get(i).label.equalsIgnoreCase("PODFront")) {
                            isBackAndFrontPodRequried = true;
                            break;
                        }
                    }
                }
                if(!isBackAndFrontPodRequried) {
                    StopUnLoadingActivity.showCloseDialog(activity);
                    return;
                }

                //check front and back pod is uploaded or not

                boolean frontPodUploaded=false;
                boolean backPodUploaded=false;

                // Names are compared ignoring case. For example, uploads named PODFront and Photo
                // set only frontPodUploaded, so the alert below is shown.
                for(int i=0;i<activity.itemAdapter.items.size();i++)
                {
                    if(activity.itemAdapter.items.get(i).getImageName().equalsIgnoreCase("PODFront"))
                        frontPodUploaded=true;

                    if(activity.itemAdapter.items.get(i).getImageName().equalsIgnoreCase("PODBack"))
                        backPodUploaded=true;
                }
                boolean isBackAndFrontUplaoded=false;

                if(frontPodUploaded&&backPodUploaded)
                    isBackAndFrontUplaoded=true;


                if (isBackAndFrontUplaoded)
                    StopUnLoadingActivity.showCloseDialog(activity);
                else
                    AppUtils.showSimpleAlert(activity, "Message", "Must Uploaded image of POD Front and Back \n POD Front and back  फोटो डालना अनिवार्य है। ");

            }
            else {
                AppUtils.showSimpleAlert(activity, "Message", "Please Upload At Least One Image \n कृपया एक फोटो अवश्य डालें। ");
            }

        }
    }
}
