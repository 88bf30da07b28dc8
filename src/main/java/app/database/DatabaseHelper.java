package app.database;

import com.teldelio.apmlvendor.sathi.app.AppController;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import app.util.AppUtils;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Helper for the bundled SQLite file. The schema comes from the asset copy, not from onCreate or
 * onUpgrade.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

	// Instance of sqlite database
	public static SQLiteDatabase database;

	// Instance of current application context
	public final Context context;

	/**
	 * Copies the asset database only when the file cannot be opened read-write, so an existing
	 * file is never overwritten. A failed copy is rethrown as an Error.
	 */
	public void copyDatabaseIfMissing() {

		// Path to the database file
		String dbPath = AppController.instance.getApplicationInfo().dataDir + "/" + "apml.sqlite";

		// Instance of sqlite database
		SQLiteDatabase checkDB = null;

		try {

			// Open Database to check for existence
			checkDB = SQLiteDatabase.openDatabase(dbPath, null,
					SQLiteDatabase.OPEN_READWRITE);
		} catch (SQLiteException e) {
			// Database does not exist yet
		}

		// Close database if it was opened just for check if it exists.
		if (checkDB != null) {
			// The probe handle is closed at once. The variable stays non-null, and that alone
			// tells the next step not to copy.
			checkDB.close();
		}

		// Database could not be opened?
		if (checkDB == null) {

			// Copy database from assets
			try {

				// Copy the database
				this.copyDatabaseFromAssets();

			} catch (IOException e) {

				// Copy database failed
				throw new Error("Error copying database");
			}
		}
	}

	// Constructor
	public DatabaseHelper(Context context) {
		super(context, "apml.sqlite", null, 1);
		this.context = context;
	}

	// Returns the instance of SQLite database
	public static SQLiteDatabase getDatabase() {

		// Reopens when the shared handle is missing or was closed by closeDatabase().
		// CREATE_IF_NECESSARY makes an empty file if none exists, so copyDatabaseIfMissing must
		// run before this.
		if (database == null) {
			database = SQLiteDatabase.openDatabase(AppController.instance.getApplicationInfo().dataDir + "/"
					+ "apml.sqlite", null,
					SQLiteDatabase.CREATE_IF_NECESSARY);
		} else {
			if (!database.isOpen())
				database = SQLiteDatabase.openDatabase(AppController.instance.getApplicationInfo().dataDir + "/"
						+ "apml.sqlite", null,
						SQLiteDatabase.CREATE_IF_NECESSARY);

		}
		return database;
	}

	// Closes the database if it is open
	public static void closeDatabase() {
		// The static field keeps the closed handle, and getDatabase detects it through isOpen.
		if (database != null) {
			database.close();
		}
	}

	/**
	 * Version is 1 and both callbacks are empty, so raising the version runs no migration.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {

		// No need to do anything here
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		// No need to do anything here
	}

	/**
	 * Replaces the file in the app's data folder with the asset bytes, 2048 at a time.
	 */
	public void copyDatabaseFromAssets() throws IOException {

		// Open local database as the input stream
		InputStream in = context.getAssets().open("apml.sqlite");

		// Path of the database file to write
		String outputFileName = AppUtils.concatStrings(AppController.instance.getApplicationInfo().dataDir + "/",
				"apml.sqlite");

		// Open the database file as the output stream
		OutputStream out = new FileOutputStream(outputFileName);

		// Transfer bytes from the input file to the output file
		byte[] buffer = new byte[2048];
		int length;
		while ((length = in.read(buffer)) > 0) {
			out.write(buffer, 0, length);
		}

		// Close the streams
		out.flush();
		out.close();
		in.close();
	}

}
