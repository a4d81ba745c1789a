/*
 * Holds one author's quote record as four strings: a record id, the quote text, the author's name
 * and the author's id. Values come either from the four-argument constructor or from the setters
 * after the no-argument constructor.
 */
package com.example.item;

public class Item_AuthorQuoteList_Activity {

	/**
	 * Arguments fill fields in the order id, quote text, author name, author id. Strings are
	 * stored as given, so null or empty values pass through unchanged.
	 */
	public Item_AuthorQuoteList_Activity(String authorlistid, String authorlistquotes,
			String authorlistauthorname, String authorlistauthorid) {
		super();

		this.AuthorListId = authorlistid;
		this.AuthorListQuotes = authorlistquotes;
		this.AuthorListAuthorName = authorlistauthorname;
		this.AuthorListAuthorId = authorlistauthorid;

	}

	private String AuthorListId;
	private String AuthorListQuotes;
	private String AuthorListAuthorName;
	private String AuthorListAuthorId;

	/**
	 * Leaves all four fields null until the matching setters are called.
	 */
	public Item_AuthorQuoteList_Activity() {
		super();
	}

	public String getAuthorListQuotes() {
		return AuthorListQuotes;
	}

	public void setAuthorListQuotes(String authorlistquotes) {
		AuthorListQuotes = authorlistquotes;
	}

	public String getAuthorListId() {
		return AuthorListId;
	}

	public void setAuthorListId(String authorlistid) {
		AuthorListId = authorlistid;
	}

	public String getAuthorListAuthorName() {
		return AuthorListAuthorName;
	}

	public void setAuthorListAuthorName(String authorlistauthorname) {
		AuthorListAuthorName = authorlistauthorname;
	}

	public String getAuthorListAuthorId() {
		return AuthorListAuthorId;
	}

	public void setAuthorListAuthorId(String authorlistauthorid) {
		AuthorListAuthorId = authorlistauthorid;
	}

}
