/*
 * Decides whether the stop-unpacking flow may close after images are uploaded. With no uploaded
 * items it asks for at least one image. Once the upload rule is met, a car GC gets the
 * drop-confirm dialog and any other GC gets the close-unpacking dialog. A null item list does
 * nothing.
 */
package app.fod.listeners;

import android.view.View;

import com.teldelio.apmlvendor.sathi.Activity.FODActivity.StopUnPackingActivity;

import app.search.AppUtils;

public class StopUnPackingUploadClick implements View.OnClickListener {

    public final StopUnPackingActivity activity;

    public StopUnPackingUploadClick(StopUnPackingActivity aActivity) {
        activity=aActivity;
    }
    @Override
    public void onClick(View v) {
        // POD front and back images are required only when PODFront is one of the image types
        boolean hasFrontType =  false;
        boolean hasFront =  false;
        boolean hasback =  false;
        if(activity.itemAdapter.items != null) {

            if (activity.itemAdapter.items.size() > 0) {

                if(activity.spinnerItems != null ) {
                    // Labels are compared ignoring case, so a "podfront" label also turns on the
                    // front-and-back requirement.
                    for(int i =0;i<activity.spinnerItems.size();i++) {
                        if(activity.spinnerItems.get(i).label.equalsIgnoreCase("PODFront")) {
                            hasFrontType = true;
                            break;
                        }
                    }
                }
                // Without a PODFront choice among the types, any non-empty upload list is enough
                // to move on to the dialogs.
                if(!hasFrontType){
                    if(activity.isCarGc) {
                        StopUnPackingActivity.showDropConfirmDialog(activity);
                    }
                    else {
                        StopUnPackingActivity.showCloseUnpackingDialog(activity);
                    }
                }
                else{
                    // Every uploaded item is scanned with no early exit, and each side is tracked
                    // on its own; for example, two PODFront images and no PODBack still fail the
                    // check.
                    for(int i =0;i<activity.itemAdapter.items.size();i++) {

                        if(activity.itemAdapter.items.get(i).getImageName().equalsIgnoreCase("PODFront")){
                            hasFront =  true;
                        }
                        if(activity.itemAdapter.items.get(i).getImageName().equalsIgnoreCase("PODBack")){
                            hasback =  true;
                        }
                    }

                    if(hasback && hasFront){
                        if(activity.isCarGc) {
                            StopUnPackingActivity.showDropConfirmDialog(activity);
                        }
                        else {
                            StopUnPackingActivity.showCloseUnpackingDialog(activity);
                        }
                    }
                    else{
                        AppUtils.showSimpleAlert(activity,"Message","Must Uploaded image of POD Front and Back " + "\n POD Front and back  फोटो डालना अनिवार्य है। ");
                    }

                }

            } else {

                AppUtils.showSimpleAlert(activity,"Message","Please Upload At Least One Image \n " + "कृपया एक फोटो अवश्य डालें। ");
            }


        }

    }


}
