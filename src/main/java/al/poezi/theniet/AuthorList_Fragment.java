/*
 * Lists authors in a fragment. With a network connection MyTask downloads the author JSON, writes
 * each author to Au_Cat_DatabaseHandler and appends it to the list; without one the list comes
 * from the rows cached by an earlier download. Tapping an author stores its id in the static
 * Constant.AUTHOR_IDD and opens AuthorQuoteList_Activity, which reads that field to choose which
 * quotes to load.
 */
package al.poezi.theniet;

import al.poezi.dashurie.R;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.Toast;

import com.example.adapter.AuthorList_Activity_Adapter;
import com.example.favorite.Au_Cat_DatabaseHandler;
import com.example.item.Item_AuthorList_Activity;
import com.example.util.AlertDialogManager;
import com.example.util.Constant;
import com.example.util.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AuthorList_Fragment extends Fragment {
	
	ListView listView;
	String auth_id, auth_name, auth_image;
	Item_AuthorList_Activity itemauthor;
	AuthorList_Activity_Adapter authoradapter;
	/**
	 * Backing list of the adapter; item clicks index it by row position, so it must stay the list
	 * the adapter was built on.
	 */
	ArrayList<Item_AuthorList_Activity> arrayOfauthor;
	AlertDialogManager alert = new AlertDialogManager();
	public Au_Cat_DatabaseHandler db;
	/**
	 * Stays null on the offline path, which is why onDestroyView checks it.
	 */
	MyTask task;

	public AuthorList_Fragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.author_activity, container,
				false);
		// Created before the network check because both paths use it: the download writes to it,
		// the offline branch reads from it.
		db = new Au_Cat_DatabaseHandler(getActivity());
		

		// Initiate view
		listView = (ListView) rootView.findViewById(R.id.listView);
		arrayOfauthor = new ArrayList<Item_AuthorList_Activity>();

		// Check internet connection and call server
		if (JsonUtils.isNetworkAvailable(getActivity())) {

			task = new MyTask();
			// The single argument reaches doInBackground as params[0].
			task.execute("http://poems.example/poezi/api.php");

		} else {

			// An empty result means nothing was ever downloaded, hence the toast asking for a
			// first online start.
			arrayOfauthor = db.getAllData();
			if (arrayOfauthor.size() == 0) {
				Toast.makeText(getActivity(),"First Time Load Application from Internet ",Toast.LENGTH_SHORT).show();
			}
			setAdapterToListview();
		}

		// Open the author's quote list on item click
		listView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {

				// The row position is a direct index into arrayOfauthor because the adapter shows
				// that list in the same order.
				itemauthor = arrayOfauthor.get(position);
				// The chosen id travels through this static field rather than an intent extra; the
				// next screen reads it in its onCreate.
				Constant.AUTHOR_IDD = itemauthor.getAuthorId();
				Log.e("itemauthor", Constant.AUTHOR_IDD + "");
				Intent intentalbert = new Intent(getActivity(), AuthorQuoteList_Activity.class);
				startActivity(intentalbert);
			}
		});

		return rootView;
	}

	/**
	 * A download still running when the view goes is cancelled, so that its result never reaches
	 * the detached fragment, and its dialog closed with the window it belongs to.
	 */
	@Override
	public void onDestroyView() {
		if (task != null) {
			task.cancel(true);
			// execute runs onPreExecute at once on the main thread, so pDialog is already set
			// whenever task is non-null.
			task.pDialog.dismiss();
		}
		super.onDestroyView();
	}

	private class MyTask extends AsyncTask<String, Void, String> {
		ProgressDialog pDialog;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Not cancelable, so the user is held on this dialog until onPostExecute dismisses it.
			pDialog = new ProgressDialog(getActivity());
			pDialog.setMessage("Ngarkohet...");
			pDialog.setCancelable(false);
			pDialog.show();

		}

		@Override
		protected String doInBackground(String... params) {

			// Runs off the main thread; onPostExecute treats a null or empty result as a failed
			// download.
			return JsonUtils.getJSONString(params[0]);
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);

			// Closed first so the dialog goes away on the success and the error path alike.
			if (pDialog != null && pDialog.isShowing()) {
				pDialog.dismiss();
			}

			if ((null != result) && (result.length() != 0)) {

				try {
					JSONObject mainJson = new JSONObject(result);
					// Expects an object whose "Quotes" array holds author_id, author_name and
					// author_image; any missing key throws JSONException.
					JSONArray jsonArray = mainJson.getJSONArray("Quotes");

					for (int i = 0; i < jsonArray.length(); i++) {

						JSONObject objJson = jsonArray.getJSONObject(i);
						Item_AuthorList_Activity objItem = new Item_AuthorList_Activity();

						// Each author is written to the database as it is read, so the offline
						// branch can list it later.
						db.AddtoFavoriteauth(new Item_AuthorList_Activity(objJson.getString("author_id"), objJson.getString("author_name"), objJson.getString("author_image")));

						objItem.setAuthorId(objJson.getString("author_id"));
						objItem.setAuthorName(objJson.getString("author_name"));
						objItem.setAuthorImageurl(objJson.getString("author_image"));

						arrayOfauthor.add(objItem);

					}

				} catch (JSONException e) {
					e.printStackTrace();
					showToast("Server Connection Error");
				}
				// Reached after a JSON error too, so the list then shows the authors parsed before
				// the failing entry.
				setAdapterToListview();

			} else {
				showToast("Server Connection Error");
				// Shown only when the response is null or empty, along with the toast.
				alert.showAlertDialog(getActivity(),"Nuk u gjend lidhje me internetin","Ndoshta serveri eshte offline ose ju nuk keni internet", false);
			}

		}
	}

	public void setAdapterToListview() {

		// A new adapter is built over arrayOfauthor on each call, showing its current contents.
		authoradapter = new AuthorList_Activity_Adapter(getActivity(),R.layout.author_item, arrayOfauthor);
		listView.setAdapter(authoradapter);

	}

	public void showToast(String msg) {
		Toast.makeText(this.getActivity(), msg, Toast.LENGTH_LONG).show();
	}
}
