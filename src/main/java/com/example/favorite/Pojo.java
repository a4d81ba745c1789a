package com.example.favorite;

/**
 * One favorite quote: its id, text and author, stored as given.
 */
public class Pojo {

	private String PId;
	private String PQuote;
	private String PAuthor;

	/**
	 * Argument order id, quote, author matches cursor indexes 1 to 3 in DatabaseHandler.query.
	 */
	public Pojo(String id, String quote, String author) {
		super();

		this.PId = id;
		this.PQuote = quote;
		this.PAuthor = author;
	}

	/**
	 * Id only, for removing a favorite.
	 */
	public Pojo(String id) {
		super();
		this.PId = id;
	}

	public String getPId() {
		return PId;
	}

	public String getPQuote() {
		return PQuote;
	}

	public String getPAuthor() {
		return PAuthor;
	}

}
