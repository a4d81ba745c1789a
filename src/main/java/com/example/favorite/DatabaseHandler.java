package com.example.favorite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the quotes the user marked as favorites in their own database file, "Favorite".
 */
public class DatabaseHandler extends SQLiteOpenHelper {

	// Database Version
	private static final int DATABASE_VERSION = 1;

	// Database Name
	private static final String DATABASE_NAME = "Favorite";

	// Table name
	private static final String TABLE_NAME = "AuthCateTable";

	// Table column names
	private static final String KEY_ID = "id";
	/**
	 * UNIQUE in onCreate, so a quote is a favorite at most once; getFavRow and RemoveFav match on
	 * it.
	 */
	private static final String KEY_FAV_ID = "favid";
	private static final String KEY_FAV_QUOTES = "favquotes";
	private static final String KEY_FAV_QNAME = "favname";

	public DatabaseHandler(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {

		// The readers use cursor indexes: 0 is id, then favid, favquotes and favname.
		String CREATE_CONTACTS_TABLE = "CREATE TABLE " + TABLE_NAME + "("
				+ KEY_ID + " INTEGER PRIMARY KEY," + KEY_FAV_ID + " TEXT,"
				+ KEY_FAV_QUOTES + " TEXT," + KEY_FAV_QNAME
				+ " TEXT,UNIQUE(" + KEY_FAV_ID + "))";
		db.execSQL(CREATE_CONTACTS_TABLE);

	}

	/**
	 * Raising DATABASE_VERSION drops every stored favorite; nothing is migrated.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		// Drop older table if existed
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);

		// Create tables again
		onCreate(db);

	}

	// Adding new favorite
	public void AddtoFavorite(Pojo pj) {
		// A duplicate favid makes insert return -1 and keeps the old row.
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put(KEY_FAV_ID, pj.getPId());
		values.put(KEY_FAV_QUOTES, pj.getPQuote());
		values.put(KEY_FAV_QNAME, pj.getPAuthor());
		// Inserting Row
		db.insert(TABLE_NAME, null, values);

		db.close(); // Closing database connection
	}

	// Getting all favorites
	public List<Pojo> getAllData() {
		return query("SELECT  * FROM " + TABLE_NAME, null);
	}

	/**
	 * The favorite with this quote id, or an empty list when it is not one.
	 */
	public List<Pojo> getFavRow(String id) {
		// id is a bound argument and must not be null, since a null bind value throws.
		return query("SELECT  * FROM " + TABLE_NAME + " WHERE " + KEY_FAV_ID
				+ "=?", new String[] { id });
	}

	/**
	 * Shared by both readers. Index 0, the row id, is skipped, and indexes 1 to 3 follow the
	 * column order in onCreate.
	 */
	private List<Pojo> query(String selectQuery, String[] args) {
		List<Pojo> dataList = new ArrayList<Pojo>();
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, args);

		// moveToFirst is false when nothing matches, so the caller gets an empty list.
		if (cursor.moveToFirst()) {
			do {
				dataList.add(new Pojo(cursor.getString(1), cursor.getString(2),
						cursor.getString(3)));
			} while (cursor.moveToNext());
		}
		cursor.close();
		return dataList;
	}

	// Deleting single favorite
	public void RemoveFav(Pojo contact) {
		SQLiteDatabase db = this.getWritableDatabase();
		// Matches on favid alone, so a Pojo built from an id is enough; an id that isn't stored
		// deletes nothing.
		db.delete(TABLE_NAME, KEY_FAV_ID + " = ?",
				new String[] { contact.getPId() });
		db.close();
	}
}
