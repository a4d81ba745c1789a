/*
 * Stores latest-list quote items in a SQLite table in the Latest database file and rebuilds them
 * as Item_Latest_QuoteList_Activity objects. The table has three text columns besides the
 * generated id. Uniqueness is enforced on the quote text, while lookups and deletes go by latid.
 * All methods open the database through getWritableDatabase. The add and remove methods close it,
 * and the nested DatabaseManager enum keeps one shared connection with an open flag.
 */
package com.example.favorite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.example.item.Item_Latest_QuoteList_Activity;

import java.util.ArrayList;
import java.util.List;

public class Latest_DatabaseHandler extends SQLiteOpenHelper {

	// All Static variables
	// Database Version
	private static final int DATABASE_VERSION = 1;
	
	// Database Name
	private static final String DATABASE_NAME = "Latest";

	// Table name
	private static final String TABLE_NAME = "AuthCateTable";

	// Table column names
	private static final String KEY_ID = "id";
	/**
	 * Used by getFavRow and RemoveFav to match rows, but not unique, so several rows may carry the
	 * same latid.
	 */
	private static final String KEY_LAT_ID = "latid";
	/**
	 * The UNIQUE column here, so two items with identical quote text cannot both be stored.
	 */
	private static final String KEY_LAT_QUOTES = "latquotes";
	private static final String KEY_LAT_QNAME = "latname";

	public Latest_DatabaseHandler(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {

		// Cursor indexes follow this order: 0 id, 1 latid, 2 latquotes, 3 latname; the read loops
		// use 1 to 3.
		String CREATE_CONTACTS_TABLE = "CREATE TABLE " + TABLE_NAME + "("
				+ KEY_ID + " INTEGER PRIMARY KEY," + KEY_LAT_ID + " TEXT,"
				+ KEY_LAT_QUOTES + " TEXT," + KEY_LAT_QNAME
				+ " TEXT,UNIQUE(" + KEY_LAT_QUOTES
				+ "))";
		db.execSQL(CREATE_CONTACTS_TABLE);

	}

	/**
	 * Runs when DATABASE_VERSION is raised; dropping the table loses every stored row.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		// Drop older table if existed
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);

		// Create tables again
		onCreate(db);

	}

	// Adding new favorite
	public void AddtoFavoritelatest(Item_Latest_QuoteList_Activity pj) {
		// insert returns -1 instead of throwing when the quote text already exists, and the value
		// is ignored, so a duplicate add leaves the table unchanged.
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put(KEY_LAT_ID, pj.getAllListId());
		values.put(KEY_LAT_QUOTES, pj.getAllListQuotes());
		values.put(KEY_LAT_QNAME, pj.getAllListAuthorName());

		// Inserting Row
		db.insert(TABLE_NAME, null, values);

		// Closed after each add; getWritableDatabase reopens it on the next call.
		db.close(); // Closing database connection
	}

	// Getting all favorites

	public ArrayList<Item_Latest_QuoteList_Activity> getAllData() {
		ArrayList<Item_Latest_QuoteList_Activity> dataList = new ArrayList<>();

		// Select All Query
		String selectQuery = "SELECT  * FROM " + TABLE_NAME;
		// No ORDER BY, so SQLite chooses the order; this read does not close the connection.
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);

		// An empty table skips the loop, so the caller gets an empty list, not null.
		if (cursor.moveToFirst()) {
			do {

				Item_Latest_QuoteList_Activity contact = new Item_Latest_QuoteList_Activity();
				contact.setAllListId(cursor.getString(1));
				contact.setAllListQuotes(cursor.getString(2));
				contact.setAllListAuthorName(cursor.getString(3));
				dataList.add(contact);

			} while (cursor.moveToNext());
		}
		cursor.close();

		// return contact list
		return dataList;
	}

	/**
	 * Filters on latid with a bound parameter; because latid is not unique, the list may hold more
	 * than one item.
	 */
	public List<Item_Latest_QuoteList_Activity> getFavRow(String id) {
		List<Item_Latest_QuoteList_Activity> dataList = new ArrayList<Item_Latest_QuoteList_Activity>();
		// a null id never matches any row
		if (id == null) {
			return dataList;
		}

		// Select rows with the given id
		String selectQuery = "SELECT  * FROM " + TABLE_NAME + " WHERE "
				+ KEY_LAT_ID + "=?";
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, new String[] { id });

		if (cursor.moveToFirst()) {
			do {

				Item_Latest_QuoteList_Activity contact = new Item_Latest_QuoteList_Activity();
				contact.setAllListId(cursor.getString(1));
				contact.setAllListQuotes(cursor.getString(2));
				contact.setAllListAuthorName(cursor.getString(3));
				dataList.add(contact);

			} while (cursor.moveToNext());
		}
		cursor.close();

		// return contact list
		return dataList;
	}

	// Deleting single favorite
	public void RemoveFav(Item_Latest_QuoteList_Activity contact) {
		// latid is not UNIQUE, so every row with that latid is deleted, which can be more than
		// one.
		SQLiteDatabase db = this.getWritableDatabase();
		db.delete(TABLE_NAME, KEY_LAT_ID + " = ?",
				new String[] { String.valueOf(contact.getAllListId()) });
		db.close();
	}

	/**
	 * Singleton connection holder; isDbClosed starts true, so closeDatabase needs init first.
	 */
	public enum DatabaseManager {
		INSTANCE;

		private SQLiteDatabase db;
		private boolean isDbClosed = true;
		Latest_DatabaseHandler dbHelper;

		/**
		 * Builds a fresh helper each time but opens the connection only while the flag shows it
		 * closed.
		 */
		public void init(Context context) {
			dbHelper = new Latest_DatabaseHandler(context);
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
				// The db null check keeps the close calls from running when no connection was
				// opened.
				if (db != null) {
					isDbClosed = true;
					db.close();
					dbHelper.close();
				}
			}
		}
	}
}
