/*
 * Logs the key and label of the locations entry that matches the origin field's text once a
 * suggestion is picked, using the text's index in fromItems, which was filled in the same order as
 * locations.
 */
package app.dialog;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import app.util.AppUtils;

public class CityItemClickListener implements
		AdapterView.OnItemClickListener {

	public final EnquiryDialog enquiryDialog;

	public CityItemClickListener(EnquiryDialog enquiryDialog) {
		this.enquiryDialog = enquiryDialog;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		int index = 0;
		index = enquiryDialog.fromItems.indexOf(enquiryDialog.fromLocation
				.getText().toString());
		Log.e("city", AppUtils.startBuilder("City ")
				.append(enquiryDialog.locations.get(index).key).toString());
		Log.e("city Area ", "City Area "
				+ enquiryDialog.locations.get(index).label);
		System.out.println("Position -1");

	}
}
