/*
 * Shows the latest quotes in a list, downloaded from a JSON endpoint when a network is available
 * and otherwise read from the local database handler. onCreateView sets up empty lists and then
 * either starts MyTask or loads the cached items at once. MyTask shows a blocking progress dialog,
 * fetches the text on a worker thread, then on the main thread parses it, passes each quote to the
 * database handler, appends it to the item list and attaches a new adapter. Both paths also copy
 * each item's id, text and author into three parallel String arrays, which a row tap sends with
 * its position to All_Inflater_Activity.
 */
package al.poezi.theniet;

import al.poezi.dashurie.R;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.example.adapter.Latest_QuoteList_Activity_Adapter;
import com.example.favorite.Latest_DatabaseHandler;
import com.example.item.Item_Latest_QuoteList_Activity;
import com.example.util.AlertDialogManager;
import com.example.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Latest_QuoteList_Fragment extends Fragment {
		ListView listView;
		public Latest_DatabaseHandler db;
		List<Item_Latest_QuoteList_Activity> arrayOfalllistquote;
		ListAdapter alllistquoteadapter;
		Item_Latest_QuoteList_Activity itemalllistquote;
		AlertDialogManager alert = new AlertDialogManager();
		/**
		 * Parallel arrays: index i of each holds the id, quote text or author name of list row i.
		 * They are rebuilt from the ArrayLists on the next line.
		 */
		String[] allArrayQuotes, allArrayQuotesid, allArrayQuotesAutho;
		ArrayList<String> allListQuotes, allListQuotesid, allListQuotesAutho;
		/**
		 * Only assigned when a download starts, so it stays null on the offline path, which
		 * onDestroyView relies on.
		 */
		MyTask task;

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			View rootView = inflater.inflate(R.layout.latest_activity,
					container, false);
			db = new Latest_DatabaseHandler(getActivity());
			listView = (ListView) rootView.findViewById(R.id.all_list);
			arrayOfalllistquote = new ArrayList<Item_Latest_QuoteList_Activity>();
			allListQuotes = new ArrayList<String>();
			allListQuotesid = new ArrayList<String>();
			allListQuotesAutho = new ArrayList<String>();
			// Zero-length starting arrays, so a tap before any data arrives sends empty arrays
			// rather than null.
			allArrayQuotes = new String[allListQuotes.size()];
			allArrayQuotesid = new String[allListQuotesid.size()];
			allArrayQuotesAutho = new String[allListQuotesAutho.size()];

			if (JsonUtils.isNetworkAvailable(getActivity())) {
				task = new MyTask();
				task.execute("http://quotes.example/poezi/api.php?latest=20");
			} else {

				// offline: show the quotes cached in the local database
				arrayOfalllistquote = db.getAllData();

				// An empty cache only shows a toast; the adapter is still attached to the empty
				// list below.
				if (arrayOfalllistquote.size() == 0) {

					Toast.makeText(getActivity(),
							"First Time Load Application from Internet ",
							Toast.LENGTH_SHORT).show();

				}

				setAdapterToListview();
				for (int i = 0; i < arrayOfalllistquote.size(); i++) {

					itemalllistquote = arrayOfalllistquote.get(i);
					allListQuotesid.add(itemalllistquote.getAllListId());
					// toArray runs once per item, and each time the list is one longer than the
					// array passed in, so a new array is returned. With 3 cached items, each array
					// ends with length 3, in list order.
					allArrayQuotesid = allListQuotesid
							.toArray(allArrayQuotesid);
					allListQuotes.add(itemalllistquote.getAllListQuotes());
					allArrayQuotes = allListQuotes.toArray(allArrayQuotes);
					allListQuotesAutho
							.add(itemalllistquote.getAllListAuthorName());
					allArrayQuotesAutho = allListQuotesAutho
							.toArray(allArrayQuotesAutho);
				}
			}
			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					Intent intshow = new Intent(getActivity(),
							All_Inflater_Activity.class);
					// The position indexes the three arrays, which match adapter rows because both
					// were filled from arrayOfalllistquote in the same order.
					intshow.putExtra("POSITION", position);
					intshow.putExtra("QUOTESID", allArrayQuotesid);
					intshow.putExtra("QUOTES", allArrayQuotes);
					intshow.putExtra("QUOTESAUTHO", allArrayQuotesAutho);
					startActivity(intshow);
				}
			});
			return rootView;
		}

		/**
		 * A download still running when the view goes (a rotation, or another list shown) is
		 * cancelled, so that its result never reaches the detached fragment, and its dialog closed
		 * with the window it belongs to.
		 */
		@Override
		public void onDestroyView() {
			if (task != null) {
				task.cancel(true);
				task.pDialog.dismiss();
			}
			super.onDestroyView();
		}

		/**
		 * Builds a new adapter over arrayOfalllistquote on every call instead of refreshing the
		 * current one.
		 */
		public void setAdapterToListview() {
			alllistquoteadapter = new Latest_QuoteList_Activity_Adapter(
					getActivity(), R.layout.alllist_item, arrayOfalllistquote);
			listView.setAdapter(alllistquoteadapter);
		}

		public void showToast(String msg) {
			Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();

		}

		/**
		 * onPreExecute and onPostExecute run on the main thread and doInBackground on a worker
		 * thread; params[0] is the URL.
		 */
		private class MyTask extends AsyncTask<String, Void, String> {
			ProgressDialog pDialog;

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				pDialog = new ProgressDialog(getActivity());
				pDialog.setMessage("Loading...");
				// Not cancelable, so the user waits until onPostExecute (or onDestroyView) dismisses it.
				pDialog.setCancelable(false);
				pDialog.show();
			}

			@Override
			protected String doInBackground(String... params) {
				// Returns the response body; onPostExecute treats null or an empty string as a
				// failed connection.
				return JsonUtils.getJSONString(params[0]);
			}

			@Override
			protected void onPostExecute(String result) {
				super.onPostExecute(result);
				if (pDialog != null && pDialog.isShowing()) {
					pDialog.dismiss();
				}

				if (result != null && result.length() != 0) {

					try {

						// Expects an object whose "Quotes" array holds objects with string fields
						// id, quote and author_name. A missing key or malformed text throws
						// JSONException, which ends the loop but keeps the items already added, so
						// the rows parsed so far are still shown.
						JSONObject objJsonResults = new JSONObject(result);
						JSONArray arEvent = objJsonResults
								.getJSONArray("Quotes");
						for (int i = 0; i < arEvent.length(); i++) {
							JSONObject objJson = arEvent.getJSONObject(i);
							Item_Latest_QuoteList_Activity objItem = new Item_Latest_QuoteList_Activity();
							db.AddtoFavoritelatest(new Item_Latest_QuoteList_Activity(objJson.getString("id"),objJson.getString("quote"),objJson.getString("author_name")));
							objItem.setAllListQuotes(objJson
									.getString("quote"));
							objItem.setAllListAuthorName(objJson
									.getString("author_name"));
							objItem.setAllListId(objJson.getString("id"));
							arrayOfalllistquote.add(objItem);
						}
					} catch (JSONException e) {
						e.printStackTrace();
						showToast("Server Connection Error");
					}

					// On this path the three ArrayLists start empty, so after the loop they line
					// up one-to-one with the parsed items.
					for (int i = 0; i < arrayOfalllistquote.size(); i++) {

						itemalllistquote = arrayOfalllistquote.get(i);
						allListQuotesid.add(itemalllistquote.getAllListId());
						allArrayQuotesid = allListQuotesid
								.toArray(allArrayQuotesid);
						allListQuotes.add(itemalllistquote.getAllListQuotes());
						allArrayQuotes = allListQuotes.toArray(allArrayQuotes);
						allListQuotesAutho.add(itemalllistquote
								.getAllListAuthorName());
						allArrayQuotesAutho = allListQuotesAutho
								.toArray(allArrayQuotesAutho);
					}
					setAdapterToListview();
				} else {
					showToast("Server Connection Error");
					alert.showAlertDialog(getActivity(),
							"Nuk u gjend lidhje me internetin",
							"Ndoshta serveri eshte offline ose ju nuk keni internet",
							false);
				}

			}
		}
}
