/*
 * Holds one category's quote record as four strings: a record id, the quote text, the category
 * name and the category id. Values come from the constructor or from the setters.
 */
package com.example.item;

public class Item_CategoryQuoteList_Activity {

	/**
	 * The catlistname argument fills CategryListCatName and categorylistcatid fills
	 * CategryListCatId. Nothing is checked or trimmed, so null stays null.
	 */
	public Item_CategoryQuoteList_Activity(String catlistid, String catlistquotes,
			String catlistname, String categorylistcatid) {
		super();

		this.CategryListId = catlistid;
		this.CategryListQuotes = catlistquotes;
		this.CategryListCatName = catlistname;
		this.CategryListCatId = categorylistcatid;

	}

	private String CategryListId;
	private String CategryListQuotes;
	private String CategryListCatName;
	private String CategryListCatId;

	/**
	 * All fields start null and are filled through the setters.
	 */
	public Item_CategoryQuoteList_Activity() {
		super();
	}

	public String getCategryListQuotes() {
		return CategryListQuotes;
	}

	public void setCategryListQuotes(String categrylistquotes) {
		CategryListQuotes = categrylistquotes;
	}

	public String getCategryListId() {
		return CategryListId;
	}

	public void setCategryListId(String categrylistid) {
		CategryListId = categrylistid;
	}

	public String getCategryListCatName() {
		return CategryListCatName;
	}

	public void setCategryListCatName(String categrylistcatname) {
		CategryListCatName = categrylistcatname;
	}

	public String getCategryListCatId() {
		return CategryListCatId;
	}

	public void setCategryListCatId(String categrylistcatid) {
		CategryListCatId = categrylistcatid;
	}

}
