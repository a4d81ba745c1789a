/*
 * Keeps category quote items in a SQLite table named AuthCateTable inside the CateList database
 * file, so its rows are separate from the other handlers that use the same table name. Rows are
 * mapped to and from Item_CategoryQuoteList_Activity through the category getters and setters.
 * Every public method gets its connection from getWritableDatabase. The add and remove methods
 * close it afterwards, while the read methods leave it open. The nested DatabaseManager enum opens
 * one shared connection and tracks its state with a flag.
 */
package com.example.favorite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.example.item.Item_CategoryQuoteList_Activity;

import java.util.ArrayList;
import java.util.List;

public class CatList_DatabaseHandler extends SQLiteOpenHelper {

	// All Static variables
	// Database Version
	private static final int DATABASE_VERSION = 1;
	
	// Database Name
	private static final String DATABASE_NAME = "CateList";

	// Table name
	private static final String TABLE_NAME = "AuthCateTable";

	// Table column names
	private static final String KEY_ID = "id";
	/**
	 * UNIQUE per row, which makes it the key RemoveFav deletes by and the reason a repeated add
	 * stores nothing new.
	 */
	private static final String KEY_CAT_ID = "catlistid";
	private static final String KEY_CAT_QUOTES = "catquotes";
	private static final String KEY_CAT_QNAME = "catname";
	/**
	 * Category id used as the getFavRow filter; it is not unique, so one category can match many
	 * rows.
	 */
	private static final String KEY_CAT_QCATID = "catid";

	public CatList_DatabaseHandler(Context context) {
		// A null CursorFactory means default cursors; the version decides whether onCreate or
		// onUpgrade runs on open.
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {

		// Cursor indexes follow this order: 0 is the generated id, then catlistid, catquotes,
		// catname and catid at 1 to 4. Reordering columns here also changes what the read loops
		// load.
		String CREATE_CONTACTS_TABLE = "CREATE TABLE " + TABLE_NAME + "("
				+ KEY_ID + " INTEGER PRIMARY KEY," + KEY_CAT_ID + " TEXT,"
				+ KEY_CAT_QUOTES + " TEXT," + KEY_CAT_QNAME
				+ " TEXT," + KEY_CAT_QCATID + " TEXT,UNIQUE(" + KEY_CAT_ID
				+ "))";
		db.execSQL(CREATE_CONTACTS_TABLE);

	}

	/**
	 * Raising DATABASE_VERSION runs this, which deletes every saved favorite before the table is
	 * recreated.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		// Drop older table if existed
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);

		// Create tables again
		onCreate(db);

	}

	// Adding new favorite
	public void AddtoFavoritecatlist(Item_CategoryQuoteList_Activity pj) {
		// On a catlistid that is already stored, insert returns -1 rather than throwing, and the
		// result is not checked, so the earlier row stays as it was.
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put(KEY_CAT_ID, pj.getCategryListId());
		values.put(KEY_CAT_QUOTES, pj.getCategryListQuotes());
		values.put(KEY_CAT_QNAME, pj.getCategryListCatName());
		values.put(KEY_CAT_QCATID, pj.getCategryListCatId());
		// Inserting Row
		db.insert(TABLE_NAME, null, values);

		db.close(); // Closing database connection
	}

	// Getting all favorites

	public ArrayList<Item_CategoryQuoteList_Activity> getAllData() {
		ArrayList<Item_CategoryQuoteList_Activity> dataList = new ArrayList<>();

		// Select All Query
		String selectQuery = "SELECT  * FROM " + TABLE_NAME;
		// Without ORDER BY the row order is up to SQLite; the connection stays open after this
		// read.
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);

		if (cursor.moveToFirst()) {
			do {

				Item_CategoryQuoteList_Activity contact = new Item_CategoryQuoteList_Activity();
				// Index 0, the row id, is skipped, so indexes 1 to 4 line up with the four
				// setters.
				contact.setCategryListId(cursor.getString(1));
				contact.setCategryListQuotes(cursor.getString(2));
				contact.setCategryListCatName(cursor.getString(3));
				contact.setCategryListCatId(cursor.getString(4));
				dataList.add(contact);

			} while (cursor.moveToNext());
		}
		cursor.close();

		// return contact list
		return dataList;
	}

	/**
	 * Returns all rows whose catid equals the argument, which is bound as a parameter rather than
	 * pasted into the SQL.
	 */
	public List<Item_CategoryQuoteList_Activity> getFavRow(String id) {
		List<Item_CategoryQuoteList_Activity> dataList = new ArrayList<Item_CategoryQuoteList_Activity>();
		// a null id never matches any row
		if (id == null) {
			return dataList;
		}

		// Select rows of the given category
		String selectQuery = "SELECT  * FROM " + TABLE_NAME + " WHERE "
				+ KEY_CAT_QCATID + "=?";
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, new String[] { id });

		// No matching row makes moveToFirst false, and the empty list is returned.
		if (cursor.moveToFirst()) {
			do {

				Item_CategoryQuoteList_Activity contact = new Item_CategoryQuoteList_Activity();
				contact.setCategryListId(cursor.getString(1));
				contact.setCategryListQuotes(cursor.getString(2));
				contact.setCategryListCatName(cursor.getString(3));
				contact.setCategryListCatId(cursor.getString(4));
				dataList.add(contact);

			} while (cursor.moveToNext());
		}
		cursor.close();

		// return contact list
		return dataList;
	}

	// Deleting single favorite
	public void RemoveFav(Item_CategoryQuoteList_Activity contact) {
		// Deleting by the UNIQUE catlistid removes one row at most; an unknown id changes nothing.
		SQLiteDatabase db = this.getWritableDatabase();
		db.delete(TABLE_NAME, KEY_CAT_ID + " = ?",
				new String[] { String.valueOf(contact.getCategryListId()) });
		db.close();
	}

	/**
	 * Shared singleton connection holder; closeDatabase is a no-op before init because isDbClosed
	 * starts true.
	 */
	public enum DatabaseManager {
		INSTANCE;

		private SQLiteDatabase db;
		private boolean isDbClosed = true;
		CatList_DatabaseHandler dbHelper;

		public void init(Context context) {
			dbHelper = new CatList_DatabaseHandler(context);
			// The helper is replaced on each init, but a second connection is not opened while the
			// flag shows it open.
			if (isDbClosed) {
				isDbClosed = false;
				db = dbHelper.getWritableDatabase();
			}
		}

		public boolean isDatabaseClosed() {
			return this.isDbClosed;
		}

		public void closeDatabase() {
			if (!isDbClosed) {
				if (db != null) {
					// The flag is cleared before the close calls; closing the helper also releases
					// the connection it caches.
					isDbClosed = true;
					db.close();
					dbHelper.close();
				}
			}
		}
	}
}
