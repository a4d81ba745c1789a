/*
 * Lists the quotes of the author whose id is in Constant.AUTHOR_IDD. Online, MyTask downloads them
 * with that id as the aid parameter, caching each one in Au_CatList_DatabaseHandler; offline, the
 * cached rows for that author are read back. Once loaded, the item list is copied into three
 * parallel string arrays of ids, texts and author names, and tapping a row sends them with its
 * position to All_Inflater_Activity. The arrays must be built from arrayOfauthorlistquote in its
 * own order, so that a row position points at the same quote in each array.
 */
package al.poezi.theniet;

import al.poezi.dashurie.R;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.example.adapter.AuthorQuoteList_Adapter;
import com.example.favorite.Au_CatList_DatabaseHandler;
import com.example.item.Item_AuthorQuoteList_Activity;
import com.example.util.AlertDialogManager;
import com.example.util.Constant;
import com.example.util.JsonUtils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.StartAppAd;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AuthorQuoteList_Activity extends Activity {
	public Au_CatList_DatabaseHandler db;
	ListView listView;
	List<Item_AuthorQuoteList_Activity> arrayOfauthorlistquote;
	Item_AuthorQuoteList_Activity itemauthorlistquote;
	ListAdapter authorlistquoreadapter;
	private AdView mAdView;
	/**
	 * Grown in step, one entry per quote, and turned into the matching arrays after each addition.
	 */
	ArrayList<String> allListQuotes, allListQuotesid, allListQuotesAutho;

	String allArrayQuotes[],allArrayQuotesid[], allArrayQuotesAutho[] ;
	AlertDialogManager alert = new AlertDialogManager();
	MyTask task;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		requestWindowFeature(Window.FEATURE_NO_TITLE);

		super.onCreate(savedInstanceState);
		// Initialize StartApp
		StartAppAd.init(this, getString(R.string.startapp_dev_id), getString(R.string.startapp_app_id));
		setContentView(R.layout.alllist_activity);
		StartAppAd.showSlider(this);

        // Initialize Ad mob
		mAdView = (AdView) findViewById(R.id.adView);
		mAdView.loadAd(new AdRequest.Builder().build());

        // Initiate database handler
		db = new Au_CatList_DatabaseHandler(getApplicationContext());

        // Initiate view
		listView = (ListView) findViewById(R.id.all_list);
		arrayOfauthorlistquote = new ArrayList<Item_AuthorQuoteList_Activity>();

		allListQuotes = new ArrayList<String>();
		allListQuotesid = new ArrayList<String>();
		allListQuotesAutho = new ArrayList<String>();

		// The lists are empty here, so the arrays start at length 0; toArray given an array too
		// small returns a new one of the list's size, so after three quotes each array has length
		// 3.
		allArrayQuotes = new String[allListQuotes.size()];
		allArrayQuotesid = new String[allListQuotesid.size()];
		allArrayQuotesAutho = new String[allListQuotesAutho.size()];


		// check internet connection and call server
		if (JsonUtils.isNetworkAvailable(AuthorQuoteList_Activity.this)) {

		   task = new MyTask();
		   // AUTHOR_IDD is set by AuthorList_Fragment before this screen is started.
		   task.execute("http://poems.example/poezi/api.php?aid=" + Constant.AUTHOR_IDD);

		} else {

		   // Reads only the cached rows stored with this author id.
		   arrayOfauthorlistquote = db.getFavRow(Constant.AUTHOR_IDD);

			if (arrayOfauthorlistquote.size() == 0) {
			Toast.makeText(getApplicationContext(),"First Time Load Application from Internet ",Toast.LENGTH_SHORT).show();
			}

			// The arrays are filled just below, still inside onCreate, so they are complete before
			// any click can be handled.
			setAdapterToListview();

			for (int i = 0; i < arrayOfauthorlistquote.size(); i++) {

				itemauthorlistquote = arrayOfauthorlistquote.get(i);

				allListQuotesid.add(itemauthorlistquote.getAuthorListId());
				// Rebuilt on every pass; after the last pass each array holds all the quotes.
				allArrayQuotesid = allListQuotesid.toArray(allArrayQuotesid);

				allListQuotes.add(itemauthorlistquote.getAuthorListQuotes());
				allArrayQuotes = allListQuotes.toArray(allArrayQuotes);

				allListQuotesAutho.add(itemauthorlistquote.getAuthorListAuthorName());
				allArrayQuotesAutho = allListQuotesAutho.toArray(allArrayQuotesAutho);
			}
		}

		listView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {

				// Opening new activity
				Intent intshow = new Intent(AuthorQuoteList_Activity.this,
						All_Inflater_Activity.class);
				// The position picks the same quote in all three arrays because they follow the
				// order of the adapter's list.
				intshow.putExtra("POSITION", position);

				intshow.putExtra("QUOTESID", allArrayQuotesid);
				intshow.putExtra("QUOTES", allArrayQuotes);
				intshow.putExtra("QUOTESAUTHO", allArrayQuotesAutho);
				startActivity(intshow);
			}
		});

	}

	/**
	 * A download still running when the screen goes (a rotation, or back) is cancelled, so that
	 * its result never reaches the destroyed screen, and its dialog closed with the window.
	 */
	@Override
	protected void onDestroy() {
		if (task != null) {
			task.cancel(true);
			// pDialog was set by onPreExecute when execute was called, so it exists whenever task
			// does.
			task.pDialog.dismiss();
		}
		super.onDestroy();
	}

	private class MyTask extends AsyncTask<String, Void, String> {
		ProgressDialog pDialog;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDialog = new ProgressDialog(AuthorQuoteList_Activity.this);
			// Not cancelable, so the list stays blocked until onPostExecute dismisses it.
			pDialog.setMessage("Loading...");
			pDialog.setCancelable(false);
			pDialog.show();

		}

		@Override
		protected String doInBackground(String... params) {

			return JsonUtils.getJSONString(params[0]);
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);

			if (pDialog != null && pDialog.isShowing()) {
				pDialog.dismiss();
			}

			if ((null != result) && (result.length() != 0)) {

				try {
					JSONObject mainJson = new JSONObject(result);
					// Each entry of "Quotes" must carry id, quote, author_name and author_id, or
					// JSONException ends the loop.
					JSONArray jsonArray = mainJson.getJSONArray("Quotes");

					for (int i = 0; i < jsonArray.length(); i++) {

						JSONObject objJson = jsonArray.getJSONObject(i);
						Item_AuthorQuoteList_Activity objItem = new Item_AuthorQuoteList_Activity();

						// Cached with author_id so that the offline branch can find the row by
						// author; the item for the list leaves that field unset.
						db.AddtoFavoriteauthlist(new Item_AuthorQuoteList_Activity(objJson.getString("id"),objJson.getString("quote"),objJson.getString("author_name"),objJson.getString("author_id")));

						objItem.setAuthorListQuotes(objJson.getString("quote"));
						objItem.setAuthorListId(objJson.getString("id"));
						objItem.setAuthorListAuthorName(objJson.getString("author_name"));

						arrayOfauthorlistquote.add(objItem);

					}

				} catch (JSONException e) {
					e.printStackTrace();
					showToast("Server Connection Error");
				}

				// Runs after a JSON error too: if the fourth entry fails, the arrays hold the
				// three quotes parsed before it.
				for (int i = 0; i < arrayOfauthorlistquote.size(); i++) {

					itemauthorlistquote = arrayOfauthorlistquote.get(i);

					allListQuotesid.add(itemauthorlistquote.getAuthorListId());
					allArrayQuotesid = allListQuotesid.toArray(allArrayQuotesid);

					allListQuotes.add(itemauthorlistquote.getAuthorListQuotes());
					allArrayQuotes = allListQuotes.toArray(allArrayQuotes);

					allListQuotesAutho.add(itemauthorlistquote.getAuthorListAuthorName());
					allArrayQuotesAutho = allListQuotesAutho.toArray(allArrayQuotesAutho);

				}
			    // Set after the arrays are filled, so every visible row has entries in all three
			    // arrays.
			    setAdapterToListview();

			} else {
				showToast("Server Connection Error");
				alert.showAlertDialog(AuthorQuoteList_Activity.this,"Nuk u gjend lidhje me internetin","Ndoshta serveri eshte offline ose ju nuk keni internet", false);
			}

		}
	}

	public void setAdapterToListview() {

		// A new adapter is built over arrayOfauthorlistquote on each call, showing its current
		// contents.
		authorlistquoreadapter = new AuthorQuoteList_Adapter(AuthorQuoteList_Activity.this,R.layout.alllist_item, arrayOfauthorlistquote);
		listView.setAdapter(authorlistquoreadapter);

	}

	public void showToast(String msg) {
		Toast.makeText(AuthorQuoteList_Activity.this, msg, Toast.LENGTH_LONG).show();
	}

}
