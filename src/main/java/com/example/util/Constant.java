/*
 * Gathers server URLs and the key names used to read quote, author and category records from
 * responses, grouped by section. Also holds six static string fields that are not final, start
 * null and can be assigned at run time.
 */
package com.example.util;

import java.io.Serializable;

public class Constant implements Serializable {

	/**
	 * Fixed serial version for Serializable. Every field here is static, so instances carry no
	 * state of their own.
	 */
	private static final long serialVersionUID = 1L;

	// All_QuoteList
	public static final String ALL_QUOTELIST_URL = "http://quotes-server.example/poezi/api.php?latest=20";
	/**
	 * Base folder URL for images. It ends in a slash, so a file name can be added directly.
	 */
	public static final String SERVER_IMAGE_UPFOLDER = "http://quotes-server.example/poezi/images/";

	/**
	 * Key of the array of records in a response. It is the only array name defined, so every
	 * section shares it.
	 */
	public static final String AUTHOR_ARRAY_NAME = "Quotes";

	/**
	 * Many keys repeat under separate constants with equal strings, for example "aid" here and in
	 * AUTHOR_QUOTES_AUTH_ID. Changing one constant leaves the others as they are.
	 */
	public static final String ALL_QUOTELIST_AUTH_ID = "aid";
	public static final String ALL_QUOTELIST_AUTHOR_IMAGE = "author_image";
	public static final String ALL_QUOTELIST_CATEGORY_IMAGE = "category_image";
	public static final String ALL_QUOTELIST_AUTHOR_NAME = "author_name";
	public static final String ALL_QUOTELIST_QUOTE = "quote";
	public static final String ALL_QUOTELIST_CID = "cid";
	public static final String ALL_QUOTELIST_CATEGORY_NAME = "category_name";
	public static final String ALL_QUOTELIST_ID = "id";
	public static final String ALL_QUOTELIST_AUTHOR_ID = "author_id";
	public static final String ALL_QUOTELIST_CAT_ID = "cat_id";

	// Author_List
	public static final String AUTHORLIST_URL = "http://quotes-server.example/poezi/api.php";

	public static final String AUTHOR_NAME = "author_name";
	public static final String AUTHOR_IMAGE = "author_image";
	public static final String AUTHOR_ID = "author_id";
	/**
	 * Mutable and initially null, unlike the final constants. Code that reads them gets null until
	 * something assigns them.
	 */
	public static String AUTHOR_NAMEE = null;
	public static String AUTHOR_QUOTEE = null;
	public static String AUTHOR_IDD = null;

	// Author_Quotes_List
	public static final String AUTHOR_QUOTES_URL = "http://quotes-server.example/poezi/api.php?aid=";

	public static final String AUTHOR_QUOTES_CAT_ID = "cat_id";
	public static final String AUTHOR_QUOTES__AUTHOR_ID = "author_id";
	public static final String AUTHOR_QUOTES_AUTH_ID = "aid";
	public static final String AUTHOR_QUOTES_ID = "id";
	public static final String AUTHOR_QUOTES_AUTHOR_NAME = "author_name";
	public static final String AUTHOR_QUOTES_AUTHOR_IMAGE = "author_image";
	public static final String AUTHOR_QUOTES_QUOTE = "quote";

	// Category_List
	public static final String CATEGORYLIST_URL = "http://quotes-server.example/poezi/api.php?cid";

	public static final String CATEGORYLIST_CATEGORY_NAME = "category_name";
	public static final String CATEGORYLIST_CATEGORY_IMAGE = "category_image";
	public static final String CATEGORYLIST_CID = "cid";
	/**
	 * Like the author fields above, these are mutable and initially null.
	 */
	public static String CATEGORYLIST_NAMEE = null;
	public static String CATEGORYLIST_QUOTEE = null;
	public static String CATEGORYLIST_CIDD = null;

	// Category_Quotes_List
	public static final String CATEGORYLIST_QUOTE_URL = "http://quotes-server.example/poezi/api.php?cid&cat_id=";

	public static final String CATEGORYLIST_QUOTE_CID = "cid";
	public static final String CATEGORYLIST_QUOTE_CATEGORY_NAME = "category_name";
	public static final String CATEGORYLIST_QUOTE_CAT_ID = "cat_id";
	public static final String CATEGORYLIST_QUOTE_ID = "id";
	public static final String CATEGORYLIST_QUOTE_CAEGORY_IMAGE = "category_image";
	public static final String CATEGORYLIST_QUOTE_QUOTE = "quote";
	public static final String CATEGORYLIST_QUOTE_AUTH_ID = "aid";

}
