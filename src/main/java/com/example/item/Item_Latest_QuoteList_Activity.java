/*
 * Holds one latest-quote record as three strings: a record id, the quote text and the author name,
 * with no author or category id.
 */
package com.example.item;

public class Item_Latest_QuoteList_Activity {

	/**
	 * Stores the arguments as given in the order id, quote, author name.
	 */
	public Item_Latest_QuoteList_Activity(String latestid, String latestquote,
			String latestauthorname) {
		super();

		this.AllListId = latestid;
		this.AllListQuotes = latestquote;
		this.AllListAuthorName = latestauthorname;
	}

	private String AllListId;
	private String AllListQuotes;
	private String AllListAuthorName;

	/**
	 * Leaves all three fields null until set.
	 */
	public Item_Latest_QuoteList_Activity() {
		super();
	}

	public String getAllListQuotes() {
		return AllListQuotes;
	}

	public void setAllListQuotes(String alllistquotes) {
		AllListQuotes = alllistquotes;
	}

	public String getAllListId() {
		return AllListId;
	}

	public void setAllListId(String alllistid) {
		AllListId = alllistid;
	}

	public String getAllListAuthorName() {
		return AllListAuthorName;
	}

	public void setAllListAuthorName(String alllistauthorname) {
		AllListAuthorName = alllistauthorname;
	}

}
