/*
 * Saves author quote items as rows of a local SQLite table and reads them back as
 * Item_AuthorQuoteList_Activity objects. SQLiteOpenHelper creates the table on the first open and
 * rebuilds it when the version changes. Each add, read, filter or remove call gets its connection
 * from getWritableDatabase. Reads depend on the column order fixed in onCreate. The nested
 * DatabaseManager enum keeps one shared connection and a flag that records whether it is open.
 */
package com.example.favorite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.example.item.Item_AuthorQuoteList_Activity;

import java.util.ArrayList;
import java.util.List;

public class Au_CatList_DatabaseHandler extends SQLiteOpenHelper {

	// All Static variables
	// Database Version
	private static final int DATABASE_VERSION = 1;
	
	// Database Name
	private static final String DATABASE_NAME = "AuthCateList";

	// Table name
	private static final String TABLE_NAME = "AuthCateTable";

	// Table column names
	private static final String KEY_ID = "id";
	private static final String KEY_AU_ID = "authlistid";
	private static final String KEY_AU_QUOTES = "authquotes";
	private static final String KEY_AU_QNAME = "authname";
	/**
	 * Filter column for getFavRow; it has no UNIQUE constraint, so many rows may share one author
	 * id.
	 */
	private static final String KEY_AU_QAUID = "authorid";

	public Au_CatList_DatabaseHandler(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {

		// Column order sets the cursor indexes used later: 0 id, 1 authlistid, 2 authquotes, 3
		// authname, 4 authorid. UNIQUE rejects a second row with the same authlistid.
		String CREATE_CONTACTS_TABLE = "CREATE TABLE " + TABLE_NAME + "("
				+ KEY_ID + " INTEGER PRIMARY KEY," + KEY_AU_ID + " TEXT,"
				+ KEY_AU_QUOTES + " TEXT," + KEY_AU_QNAME
				+ " TEXT," + KEY_AU_QAUID + " TEXT,UNIQUE(" + KEY_AU_ID
				+ "))";
		db.execSQL(CREATE_CONTACTS_TABLE);

	}

	/**
	 * Runs once DATABASE_VERSION rises above the stored version; saved rows are dropped, not
	 * migrated.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		// Drop older table if existed
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);

		// Create tables again
		onCreate(db);

	}

	// Adding new favorite
	public void AddtoFavoriteauthlist(Item_AuthorQuoteList_Activity pj) {
		// id is left unset so SQLite assigns it; insert returns -1 instead of throwing when
		// authlistid is already stored, and that result is ignored, so adding an item twice keeps
		// the first row.
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put(KEY_AU_ID, pj.getAuthorListId());
		values.put(KEY_AU_QUOTES, pj.getAuthorListQuotes());
		values.put(KEY_AU_QNAME, pj.getAuthorListAuthorName());
		values.put(KEY_AU_QAUID, pj.getAuthorListAuthorId());
		// Inserting Row
		db.insert(TABLE_NAME, null, values);

		// The connection is released after each add; the next getWritableDatabase call opens it
		// again.
		db.close(); // Closing database connection
	}

	// Getting all favorites

	public ArrayList<Item_AuthorQuoteList_Activity> getAllData() {
		ArrayList<Item_AuthorQuoteList_Activity> dataList = new ArrayList<>();

		// Select All Query
		String selectQuery = "SELECT  * FROM " + TABLE_NAME;
		// No ORDER BY is given, so SQLite picks the row order; unlike the add and remove methods,
		// this read leaves the database open.
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);

		// On an empty table moveToFirst is false, so an empty list comes back, never null.
		if (cursor.moveToFirst()) {
			do {

				Item_AuthorQuoteList_Activity contact = new Item_AuthorQuoteList_Activity();
				contact.setAuthorListId(cursor.getString(1));
				contact.setAuthorListQuotes(cursor.getString(2));
				contact.setAuthorListAuthorName(cursor.getString(3));
				contact.setAuthorListAuthorId(cursor.getString(4));
				dataList.add(contact);

			} while (cursor.moveToNext());
		}
		cursor.close();

		// return contact list
		return dataList;
	}

	/**
	 * Matches authorid against the argument as a bound text parameter, so quote marks in the id
	 * need no escaping.
	 */
	public List<Item_AuthorQuoteList_Activity> getFavRow(String id) {
		List<Item_AuthorQuoteList_Activity> dataList = new ArrayList<Item_AuthorQuoteList_Activity>();
		// a null id never matches any row
		if (id == null) {
			return dataList;
		}

		// Select rows of the given author
		String selectQuery = "SELECT  * FROM " + TABLE_NAME + " WHERE "
				+ KEY_AU_QAUID + "=?";
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, new String[] { id });

		if (cursor.moveToFirst()) {
			do {

				Item_AuthorQuoteList_Activity contact = new Item_AuthorQuoteList_Activity();
				contact.setAuthorListId(cursor.getString(1));
				contact.setAuthorListQuotes(cursor.getString(2));
				contact.setAuthorListAuthorName(cursor.getString(3));
				contact.setAuthorListAuthorId(cursor.getString(4));
				dataList.add(contact);

			} while (cursor.moveToNext());
		}
		cursor.close();

		// return contact list
		return dataList;
	}

	// Deleting single favorite
	public void RemoveFav(Item_AuthorQuoteList_Activity contact) {
		// authlistid is UNIQUE, so at most one row is deleted, and an id that is not stored
		// deletes nothing.
		SQLiteDatabase db = this.getWritableDatabase();
		db.delete(TABLE_NAME, KEY_AU_ID + " = ?",
				new String[] { String.valueOf(contact.getAuthorListId()) });
		db.close();
	}

	/**
	 * Singleton for one shared connection; isDbClosed starts true, so closeDatabase does nothing
	 * until init has run.
	 */
	public enum DatabaseManager {
		INSTANCE;

		private SQLiteDatabase db;
		private boolean isDbClosed = true;
		Au_CatList_DatabaseHandler dbHelper;

		public void init(Context context) {
			// A new helper is built on every call, but the connection opens only while the flag
			// says closed.
			dbHelper = new Au_CatList_DatabaseHandler(context);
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
					isDbClosed = true;
					db.close();
					dbHelper.close();
				}
			}
		}
	}
}
