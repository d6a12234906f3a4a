/*
 * Keeps a prebuilt SQLite file, bundled as an asset, copied into the app's databases folder and
 * then opened directly by path rather than through the helper. Callers must run createDatabase,
 * then openDatabase, before query, getNote, updateNote or updateCategory, and call close
 * afterwards. The database field is the single shared handle that these methods use. The checks
 * for whether the file exists and the copy both work on the same fixed path.
 */
package com.zenronex.vocab;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DatabaseHelper extends SQLiteOpenHelper {
	private static String databasePath = "/data/data/com.zenronex.vocab/databases/";
	private static String databaseName = "vocab";
	private SQLiteDatabase database;
	private final Context context;

	public DatabaseHelper(Context context) {
		// version 1
		super(context, databaseName, null, 1);
		this.context = context;
	}

	/**
	 * Tries a read-only open; an SQLiteException leaves checkDatabase null, so the result is
	 * false, and any handle that did open is closed at once.
	 */
	private boolean databaseExists() {
		SQLiteDatabase checkDatabase = null;
		try {
			checkDatabase = SQLiteDatabase.openDatabase(databasePath+databaseName, null, SQLiteDatabase.OPEN_READONLY);
		}
		// failure just means it doesn't exist, so do nothing
		catch(SQLiteException e) {}
		if (checkDatabase != null) {
			checkDatabase.close();
		}
		return checkDatabase != null;
	}

	// copy the bundled asset database into the local databases folder
	private void copyDatabase() throws IOException {
		InputStream assetInputStream = this.context.getAssets().open(databaseName);
		String outputFileName = databasePath+databaseName;
		OutputStream localOutputStream = new FileOutputStream(outputFileName);
		byte[] buffer = new byte[1024];
		int length;
		// read returns -1 at end of stream; for example, a 2500-byte asset is written as 1024,
		// 1024 and 452 bytes.
		while((length = assetInputStream.read(buffer))>0){
			localOutputStream.write(buffer, 0, length);
		}
		localOutputStream.flush();
		localOutputStream.close();
		assetInputStream.close();
	}

	/**
	 * Runs raw SQL on the handle set by openDatabase; the caller must close the returned cursor.
	 */
	public Cursor query(String sql) {
		return this.database.rawQuery(sql, null);
	}


	public void createDatabase() throws IOException {
		boolean dbExist = databaseExists();
		if(!dbExist){
			// getWritableDatabase makes the helper create the databases folder and file, so the
			// FileOutputStream path exists before the asset is copied over it.
			this.getWritableDatabase();
			try {
				copyDatabase();
			} catch (IOException e) {
				// A failed copy becomes an Error, so the declared IOException never actually
				// leaves this method.
				throw new Error("Error copying database");
			}
		}
	}
	public boolean updateCategory(String id, String category) {
		ContentValues initialValues = new ContentValues();
		initialValues.put("cat", category);
		// Returns true only when at least one row changed; "like" without wildcards matches the
		// _id text itself.
		return this.database.update("words", initialValues, "_id like ?", new String[] { String.valueOf(id) }) > 0;
	}

	public String getNote(String id) {
		Cursor cursor = this.database.rawQuery("select note from words where _id like ?", new String[] { String.valueOf(id) });
		// Expects the id to match a row; the note from the first matching row is returned.
		cursor.moveToFirst();
		String note = cursor.getString(0);
		cursor.close();
		return note;
	}

	public void openDatabase() {
		this.database = SQLiteDatabase.openDatabase(databasePath + databaseName, null, SQLiteDatabase.OPEN_READWRITE);
	}

	public boolean updateNote(String id, String note) {
		ContentValues initialValues = new ContentValues();
		initialValues.put("note", note);
		return this.database.update("words", initialValues, "_id like ?", new String[] { String.valueOf(id) }) > 0;
	}

	public void close() {
		// The direct handle is closed first, then the helper's own; openDatabase must have run.
		this.database.close();
		super.close();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}
}
