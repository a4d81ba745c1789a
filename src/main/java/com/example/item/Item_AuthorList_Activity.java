/*
 * Carries one author's id, name and image value between the offline cache and the lists, built all
 * at once or empty and then filled field by field.
 */
package com.example.item;

/**
 * Plain holder for one author row: id, name and image file name, stored as given.
 */
public class Item_AuthorList_Activity {

	public Item_AuthorList_Activity(String authorid, String authorname,
			String authorimageurl) {
		super();

		this.AuthorId = authorid;
		this.AuthorName = authorname;
		this.AuthorImageurl = authorimageurl;
	}

	private String AuthorId;
	private String AuthorName;
	private String AuthorImageurl;

	/**
	 * All three fields stay null until their setters run, so getters return null before then.
	 */
	public Item_AuthorList_Activity() {
		super();
	}

	public String getAuthorId() {
		return AuthorId;
	}

	public void setAuthorId(String authorid) {
		AuthorId = authorid;
	}

	public String getAuthorName() {
		return AuthorName;
	}

	public void setAuthorName(String authorname) {
		AuthorName = authorname;
	}

	public String getAuthorImageurl() {
		return AuthorImageurl;
	}

	public void setAuthorImageurl(String authorimageurl) {
		AuthorImageurl = authorimageurl;
	}

}
