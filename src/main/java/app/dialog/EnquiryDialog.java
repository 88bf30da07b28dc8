/*
 * Shows an enquiry form where the user picks one of four service types and chooses origin and
 * destination places from suggestions built from stored city and area data. The constructor binds
 * views, resets the service choice and wires the row and icon listeners. It then parses the city
 * data into locations and fills fromItems and toItems from it in the same order, so an index into
 * either list also addresses locations. selectMovementType keeps the checked icon, the destination
 * row's visibility and movementType in step. Validators accept only exact suggestion text, and the
 * focus listeners run them when a field loses focus.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.model.LabeledValue;
import app.network.response.CityAreaResponse;
import app.util.AppUtils;

import com.google.gson.Gson;
import com.teldelio.apmlvendor.sathi.R;

import java.util.ArrayList;
import java.util.Arrays;

public class EnquiryDialog extends Dialog {
	public Context context;
	/**
	 * Service code set by selectMovementType: 0 for none, otherwise 1, 2, 7 or 4.
	 */
	public int movementType = 0;
	// Service Layout
	public LinearLayout toLocationLayout, serviceLayout1, serviceLayout2,
			serviceLayout3, serviceLayout4;

	// Views
	public ImageView selectIcon1, selectIcon2, selectIcon3, selectIcon4,
			backButton;
	public AutoCompleteTextView fromLocation, toLocation;

	public EditText nameField, emailField, mobileField;
	public Button submit_bt;

	/**
	 * Suggestion strings, one per locations entry at the same index, formatted as label | key |
	 * India.
	 */
	public ArrayList<String> fromItems = new ArrayList<String>();
	public ArrayList<String> toItems = new ArrayList<String>();

	// Location Data

	public ArrayList<LabeledValue> locations;

	public StringBuffer resultBuffer = new StringBuffer();

	/**
	 * Returns the key of the locations entry at state_pos, or an empty string for any negative
	 * position; the increment and the minus one cancel out, so 2 reads get(2).
	 */
	public String getCity(int state_pos) {
		String val = "";
		if (state_pos >= 0) {
			state_pos++;
			val = this.locations.get(state_pos - 1).key;
		}
		return val;
	}

	/**
	 * Works like getCity but returns the label; for example city_pos 0 reads
	 * locations.get(0).label, and -1 gives an empty string.
	 */
	public String getArea(int city_pos) {
		String val = "";
		if (city_pos >= 0) {
			city_pos++;
			val = this.locations.get(city_pos - 1).label;
		}
		return val;
	}

	public EnquiryDialog(Activity context) {
		super(context);
		this.context = context;
		// Line below is used to hide the default title area at the top. Has to
		// be called before setContentView().
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// Bind current context View
		setContentView(R.layout.enquery_form_main);

		// Bind all views that are used while working with buttons
		backButton = findViewById(R.id.backDialog);
		selectIcon1 = findViewById(R.id.select_1);
		selectIcon2 = findViewById(R.id.select_2);
		selectIcon3 = findViewById(R.id.select_3);
		selectIcon4 = findViewById(R.id.select_4);

		serviceLayout1 = findViewById(R.id.lnt_service_1);
		serviceLayout2 = findViewById(R.id.lnt_service_2);
		serviceLayout3 = findViewById(R.id.lnt_service_3);
		serviceLayout4 = findViewById(R.id.lnt_service_4);

		LinearLayout lnt_moving_domastic = findViewById(R.id.lnt_moving_domastic);

		LinearLayout lnt_moving_office = findViewById(R.id.lnt_moving_office);

		LinearLayout lnt_moving_car = findViewById(R.id.lnt_moving_car);

		LinearLayout lnt_moving_storage = findViewById(R.id.lnt_moving_storage);

		toLocationLayout = findViewById(R.id.lnt_toLocation);
		toLocationLayout = findViewById(R.id.lnt_toLocation);
		fromLocation = findViewById(R.id.auto_loc_from);
		toLocation = findViewById(R.id.auto_loc_to);
		nameField = findViewById(R.id.edt_name);
		emailField = findViewById(R.id.edt_email);
		mobileField = findViewById(R.id.edt_mobile);
		EditText mob_et = findViewById(R.id.etMobileLoginoptional);

		submit_bt = findViewById(R.id.btn_addenquiry);

		resultBuffer.append("");
		// Must run after the select icons, toLocationLayout and fromLocation are bound, because
		// it touches them. Option 0 leaves no icon checked and both locations visible.
		selectMovementType(0);

		// Service selection click listeners

		selectIcon1.setOnClickListener(new HouseholdIconListener(this));
		selectIcon2.setOnClickListener(new OfficeIconListener(this));
		selectIcon3.setOnClickListener(new CarIconListener(this));
		selectIcon4.setOnClickListener(new StorageIconListener(this));

		serviceLayout1.setOnClickListener(new HouseholdRowListener(this));
		serviceLayout2.setOnClickListener(new OfficeRowListener(this));
		serviceLayout3.setOnClickListener(new CarRowListener(this));
		serviceLayout4.setOnClickListener(new StorageRowListener(this));

		// Parse the stored city/area list; stays empty if parsing fails
		ArrayList<LabeledValue> list = new ArrayList<LabeledValue>();
		try {
			CityAreaResponse response = new Gson().fromJson(
					app.search.AppUtils.getCityData(), CityAreaResponse.class);
			// Each city area becomes a LabeledValue built from its city first and its area second;
			// a null response or list throws into the catch and leaves list empty.
			for (int i = 0; i < response.getResponse().getCityAreas().size(); i++) {
				list.add(new LabeledValue(
						response.getResponse()
								.getCityAreas().get(i).getCity(),
						response.getResponse()
								.getCityAreas().get(i).getCityArea()));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		this.locations = list;
		// For an entry with label A and key B, both lists get A | B | India, so equal text in
		// either list points back to the same index in locations.
		for (int i = 0; i < locations.size(); i++) {
			fromItems.add(locations.get(i).label + " | "
					+ locations.get(i).key + " | India");
			toItems.add(locations.get(i).label + " | " + locations.get(i).key
					+ " | India");
		}
		ArrayAdapter<String> fromAdapter = new ArrayAdapter<String>(context,
				android.R.layout.simple_list_item_1, fromItems);
		fromLocation.setAdapter(fromAdapter);
		// Threshold 1 shows suggestions from the first typed character, and the validator runs
		// when FromFocusListener sees the field lose focus.
		fromLocation.setValidator(new FromValidator());
		fromLocation.setOnFocusChangeListener(new FromFocusListener());
		fromLocation.setThreshold(1);
		fromLocation.setAdapter(fromAdapter);
		toLocation.setValidator(new ToValidator());
		toLocation.setOnFocusChangeListener(new ToFocusListener());
		ArrayAdapter<String> toAdapter = new ArrayAdapter<String>(context,
				android.R.layout.simple_list_item_1, toItems);
		toLocation.setAdapter(toAdapter);
		toLocation.setThreshold(1);

		fromLocation
				.setOnItemClickListener(new CityItemClickListener(this));
	}

	/**
	 * Resets all four icons, shows the destination row, restores the origin hint and sets
	 * movementType to 0, then checks only the chosen option, so each call replaces the previous
	 * choice rather than adding to it.
	 */
	public final void selectMovementType(int no) {
		selectIcon1.setBackgroundResource(R.drawable.dot_selection_enquery);
		selectIcon2.setBackgroundResource(R.drawable.dot_selection_enquery);
		selectIcon3.setBackgroundResource(R.drawable.dot_selection_enquery);
		selectIcon4.setBackgroundResource(R.drawable.dot_selection_enquery);
		toLocationLayout.setVisibility(View.VISIBLE);
		movementType = 0;
		fromLocation.setHint("Location from");
		switch (no) {
		case 1:
			selectIcon1
					.setBackgroundResource(R.drawable.dot_selection_enquery_checked);
			movementType = 1;
			break;
		case 2:
			selectIcon2
					.setBackgroundResource(R.drawable.dot_selection_enquery_checked);
			movementType = 2;
			break;
		case 3:
			selectIcon3
					.setBackgroundResource(R.drawable.dot_selection_enquery_checked);
			// Option 3 maps to code 7 rather than 3, so callers cannot assume movementType equals
			// no.
			movementType = 7;
			break;
		case 4:
			// Option 4 hides the destination row and changes the origin hint, leaving a single
			// place field.
			toLocationLayout.setVisibility(View.GONE);
			fromLocation.setHint("Location");
			selectIcon4
					.setBackgroundResource(R.drawable.dot_selection_enquery_checked);
			movementType = 4;
			break;

		default:
			movementType = 0;
			break;

		}
		Log.e("Movement tyoe ", AppUtils.startBuilder("move test 1 ")
				.append(movementType).toString());
	}

	/**
	 * Accepts origin text only if it equals a suggestion exactly. On a miss, isValid clears the
	 * destination field, and performValidation then sets the origin field to fixText's empty
	 * string, so both fields end up blank.
	 */
	public class FromValidator implements AutoCompleteTextView.Validator {

		@Override
		public boolean isValid(CharSequence text) {
			Log.v("Test", "Checking if valid: " + text);
			// Sorts a copy because binarySearch needs sorted input, while fromItems must keep the
			// order it shares with locations; the copy and sort run on every check.
			String[] sortedItems = fromItems.toArray(new String[fromItems
					.size()]);
			Arrays.sort(sortedItems);
			if (Arrays.binarySearch(sortedItems, text.toString()) >= 0) {
				return true;
			}
			toLocation.setText("");
			return false;
		}

		@Override
		public CharSequence fixText(CharSequence invalidText) {
			return "";
		}
	}

	/**
	 * Same exact-match check against toItems; on a miss, isValid and fixText both leave the
	 * destination empty.
	 */
	public class ToValidator implements AutoCompleteTextView.Validator {

		@Override
		public boolean isValid(CharSequence text) {

			Log.v("Test", "Checking if valid: " + text);
			String[] sortedItems = toItems.toArray(new String[toItems.size()]);
			Arrays.sort(sortedItems);
			if (Arrays.binarySearch(sortedItems, text.toString()) >= 0) {
				return true;
			}

			// An invalid destination clears only the destination field.
			toLocation.setText("");
			return false;
		}

		@Override
		public CharSequence fixText(CharSequence invalidText) {

			return "";
		}
	}

	/**
	 * Validates the origin field only when it loses focus; the id check stops it from acting if it
	 * is attached to another view.
	 */
	public class FromFocusListener implements View.OnFocusChangeListener {

		@Override
		public void onFocusChange(View v, boolean hasFocus) {
			Log.v("Test", "Focus changed");
			if (v.getId() == R.id.auto_loc_from && !hasFocus) {
				Log.v("Test", "Performing validation");
				((AutoCompleteTextView) v).performValidation();
			}
		}
	}

	/**
	 * Same as FromFocusListener, for the destination field and checked by its own id.
	 */
	public class ToFocusListener implements View.OnFocusChangeListener {

		@Override
		public void onFocusChange(View v, boolean hasFocus) {
			Log.v("Test", "Focus changed");
			if (v.getId() == R.id.auto_loc_to && !hasFocus) {
				Log.v("Test", "Performing validation");
				((AutoCompleteTextView) v).performValidation();
			}
		}
	}
}
