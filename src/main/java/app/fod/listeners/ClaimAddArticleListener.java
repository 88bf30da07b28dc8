/*
 * Validates one article entry on the claim screen and adds it to the pending list. The click reads
 * state the activity shares with other listeners: the article spinner, the base64 image captured
 * earlier, the remark field and itemList. It then resets those inputs so the next article starts
 * empty. Spinner position 0 is a placeholder, so article data is read at the selected position
 * minus one.
 */
package app.fod.listeners;

import android.util.Log;
import android.view.View;
import android.widget.Spinner;

import com.teldelio.apmlvendor.sathi.Activity.FODActivity.ClaimGenrationActivity;
import com.teldelio.apmlvendor.sathi.R;

import app.model.QuadValue;
import app.search.AppUtils;

public class ClaimAddArticleListener implements View.OnClickListener {

    public final ClaimGenrationActivity activity;

    public ClaimAddArticleListener(ClaimGenrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        boolean validationSutf=true;
        Spinner spinner= activity.imageTypeSpinner;
        Log.e("selected Position","selected Position :  "+spinner.getSelectedItemPosition());
        // Position 0 (placeholder) and -1 (no selection) both fail. The image check sits in an
        // else branch, so only one alert is shown per click.
        if(spinner.getSelectedItemPosition()<=0)
        {
          validationSutf=false;
            AppUtils.showSimpleAlert(activity.context,"Alert","Please Select Any Article");

        }
        else if(activity.encodedImage.equalsIgnoreCase(""))
        {
            validationSutf=false;
            AppUtils.showSimpleAlert(activity.context,"Alert","Please Add image");
        }
        // The QuadValue holds article code, article name, trimmed remark and image. For example,
        // spinner position 3 reads imageTypes index 2.
        if(validationSutf){

            //add items to the list

            activity.itemList.add(new QuadValue(activity.imageTypes.get(activity.imageTypeSpinner.getSelectedItemPosition() - 1).getArticleCode(),activity.imageTypes.get(activity.imageTypeSpinner.getSelectedItemPosition()-1).getArticleName(),activity.remarkField.getText().toString().trim(),activity.encodedImage));
            activity.remarkField.setText("");
            activity.imageTypeSpinner.setSelection(0);
            activity.articleImage.setImageDrawable(null);
            activity.articleImage.setBackgroundResource(R.drawable.uplod_image);
            // Clearing the image means the next add fails the empty-image check until a new photo
            // is taken.
            activity.encodedImage="";

            //show or hide the no data text

            if(activity.itemList.size()>0)
                activity.noDataText.setVisibility(View.GONE);
            else
                activity.noDataText.setVisibility(View.VISIBLE);

            // Refreshes the list view so the added entry shows up.
            activity.unloadingAdapter.notifyDataSetChanged();

        }
    }
}
