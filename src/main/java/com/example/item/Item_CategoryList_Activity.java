/*
 * Carries one category's id, name and image value between the offline cache and the lists, built
 * either all at once or empty and then filled by setters.
 */
package com.example.item;

/**
 * Plain holder for one category row: id, name and image file name, stored as given.
 */
public class Item_CategoryList_Activity {

	public Item_CategoryList_Activity(String categoryid, String categoryname,
			String categoryimageurl) {
		super();

		this.CategoryId = categoryid;
		this.CategoryName = categoryname;
		this.CategoryImageUrl = categoryimageurl;
	}

	private String CategoryId;
	private String CategoryName;
	private String CategoryImageUrl;

	/**
	 * All three fields stay null until their setters are called, so getters return null before
	 * then.
	 */
	public Item_CategoryList_Activity() {
		super();
	}

	public String getCategoryId() {
		return CategoryId;
	}

	public void setCategoryId(String categoryid) {
		CategoryId = categoryid;
	}

	public String getCategoryName() {
		return CategoryName;
	}

	public void setCategoryName(String categoryname) {
		CategoryName = categoryname;
	}

	public String getCategoryImageUrl() {
		return CategoryImageUrl;
	}

	public void setCategoryImageUrl(String categoryimageurl) {
		CategoryImageUrl = categoryimageurl;
	}

}
