package com.example.favorite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.example.item.Item_CategoryList_Activity;

import java.util.ArrayList;

/**
 * Caches the category list for offline use in its own database file, "Cate".
 */
public class Cat_DatabaseHandler extends SQLiteOpenHelper {

	// Database Version
	private static final int DATABASE_VERSION = 1;

	// Database Name
	private static final String DATABASE_NAME = "Cate";

	// Table name
	private static final String TABLE_NAME = "AuthCateTable";

	// Table column names
	private static final String KEY_ID = "id";
	/**
	 * UNIQUE in onCreate, so reloading the list online stores each category once.
	 */
	private static final String KEY_CAT_ID = "catid";
	private static final String KEY_CAT_NAME = "catname";
	private static final String KEY_CAT_IMAGE = "catimage";

	public Cat_DatabaseHandler(Context context) {
		// Own file, so this cache never shares a table with the other handlers, though all three
		// name their table AuthCateTable.
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {

		// The reader uses cursor indexes: 0 is id, then catid, catname and catimage.
		String CREATE_CONTACTS_TABLE = "CREATE TABLE " + TABLE_NAME + "("
				+ KEY_ID + " INTEGER PRIMARY KEY," + KEY_CAT_ID + " TEXT,"
				+ KEY_CAT_NAME + " TEXT," + KEY_CAT_IMAGE
				+ " TEXT,UNIQUE(" + KEY_CAT_ID + "))";
		db.execSQL(CREATE_CONTACTS_TABLE);

	}

	/**
	 * Raising DATABASE_VERSION drops every cached category; nothing is migrated.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		// Drop older table if existed
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);

		// Create tables again
		onCreate(db);

	}

	// Adding a category; a duplicate catid makes insert return -1 and keeps the old row.
	public void AddtoFavoritecat(Item_CategoryList_Activity pj) {
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put(KEY_CAT_ID, pj.getCategoryId());
		values.put(KEY_CAT_NAME, pj.getCategoryName());
		values.put(KEY_CAT_IMAGE, pj.getCategoryImageUrl());
		// Inserting Row
		db.insert(TABLE_NAME, null, values);

		db.close(); // Closing database connection
	}

	// Getting all categories
	public ArrayList<Item_CategoryList_Activity> getAllData() {
		ArrayList<Item_CategoryList_Activity> dataList = new ArrayList<>();

		// Select All Query
		String selectQuery = "SELECT  * FROM " + TABLE_NAME;
		// Opening creates the table on first use, so reading before any insert gives an empty list
		// rather than an error.
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);

		// moveToFirst is false on an empty table, so an empty cache yields an empty list.
		if (cursor.moveToFirst()) {
			do {
				// Index 0, the row id, is skipped; indexes 1 to 3 follow the column order in
				// onCreate, so reordering columns there swaps the fields here.
				dataList.add(new Item_CategoryList_Activity(cursor.getString(1),
						cursor.getString(2), cursor.getString(3)));
			} while (cursor.moveToNext());
		}
		cursor.close();
		return dataList;
	}
}
