/*
 * Shows a list of quote categories, downloaded as JSON when the network is up and read from the
 * local category cache otherwise. onCreateView either starts MyTask or loads the cache at once.
 * MyTask shows a blocking progress dialog and fetches the text off the main thread. It then parses
 * each entry into both the visible list and the cache before binding the adapter. A tap stores the
 * chosen category id in the static Constant.CATEGORYLIST_CIDD and opens
 * CategoryQuoteList_Activity, which builds its request from that field, so the field must be set
 * before the activity starts.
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
import android.widget.ListView;
import android.widget.Toast;

import com.example.adapter.CategoryList_Activity_Adapter;
import com.example.favorite.Cat_DatabaseHandler;
import com.example.item.Item_CategoryList_Activity;
import com.example.util.AlertDialogManager;
import com.example.util.Constant;
import com.example.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CategoryList_Fragment extends Fragment {

    ListView listView;
    CategoryList_Activity_Adapter categorylistadapter;
    /**
     * Backing list for both the adapter and the click handler; the offline branch replaces it with
     * the database's list, and the adapter is then built over that same object, so a tap's
     * position indexes the rows shown.
     */
    List<Item_CategoryList_Activity> arrayOfcategorylist;
    Item_CategoryList_Activity itemcategorylist;

    AlertDialogManager alert = new AlertDialogManager();
    /**
     * Category cache, written entry by entry during each download and read back in place of the
     * download when offline.
     */
    public Cat_DatabaseHandler db;
    /**
     * Kept so onDestroyView can cancel it; stays null when the fragment starts offline.
     */
    MyTask task;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.author_activity, container, false);
		
		 db = new Cat_DatabaseHandler(getActivity());

        listView = (ListView) rootView.findViewById(R.id.listView);
        arrayOfcategorylist = new ArrayList<Item_CategoryList_Activity>();

		
		if (JsonUtils.isNetworkAvailable(getActivity())) {
			task = new MyTask();
			// Nothing is bound yet: the list stays empty and without an adapter until
			// onPostExecute parses the reply.
			task.execute("http://quotes.example/poezi/api.php?cid");
		}
		
		else {
			// offline: fall back to the categories cached in the local database
			arrayOfcategorylist = db.getAllData();
            // An empty cache means no download has been stored yet, so the user is asked to go
            // online once; the empty adapter is still set below.
            if (arrayOfcategorylist.size() == 0)
                Toast.makeText(
                        getActivity(),
                        "First Time Load Application from Internet ",
                        Toast.LENGTH_SHORT).show();

            setAdapterToListview();
		}



        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                // Looked up at tap time, so it reads the list as it stands then, not as it was
                // when the listener was made.
                itemcategorylist = arrayOfcategorylist.get(position);
                // The id travels through this static field rather than the Intent; the next
                // activity reads it in onCreate.
                Constant.CATEGORYLIST_CIDD = itemcategorylist.getCategoryId();
                Log.e("itemcategorylist", "" + Constant.CATEGORYLIST_CIDD);

                Intent intentalbert = new Intent(getActivity(), CategoryQuoteList_Activity.class);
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
            task.pDialog.dismiss();
        }
        super.onDestroyView();
    }

    /**
     * Builds a fresh adapter over the current arrayOfcategorylist on each call, so it must run
     * after the list is filled or replaced.
     */
    public void setAdapterToListview() {
        categorylistadapter = new CategoryList_Activity_Adapter(getActivity(),
                R.layout.author_item, arrayOfcategorylist);
        listView.setAdapter(categorylistadapter);

    }

    public void showToast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
    }

	
	
	    /**
	     * One download: dialog on the UI thread, HTTP fetch in the background, then parsing and
	     * binding back on the UI thread.
	     */
	    private class MyTask extends AsyncTask<String, Void, String> 
		{
        ProgressDialog pDialog;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(getActivity());
            pDialog.setMessage("Loading...");
            // The user cannot dismiss it, so it closes only in onPostExecute or onDestroyView.
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected String doInBackground(String... params)
			{

            return JsonUtils.getJSONString(params[0]);
        }

        @Override
        protected void onPostExecute(String result)
			{
            super.onPostExecute(result);
            if (pDialog != null && pDialog.isShowing())
			{
                pDialog.dismiss();
            }
            // A null or empty reply counts as no connection: a toast plus an alert, and the list
            // is left unbound.
            if (result != null && result.length() != 0)
				{   
                try 
				{
					
                    JSONObject mainJson = new JSONObject(result);
                    JSONArray jsonArray = mainJson.getJSONArray("Quotes");
					
                    JSONObject objJson = null;
                        for (int i = 0; i < jsonArray.length(); i++) {

                            objJson = jsonArray.getJSONObject(i);

                            Item_CategoryList_Activity objItem = new Item_CategoryList_Activity();

                            // cache the category for offline use
                            Item_CategoryList_Activity contact = new Item_CategoryList_Activity(
                                    objJson.getString("cid"),
                                    objJson.getString("category_name"),
                                    objJson.getString("category_image"));
                            // Each entry is written to the cache before it is shown; this is what
                            // the offline branch reads back later.
                            db.AddtoFavoritecat(contact);


                            objItem.setCategoryId(objJson.getString("cid"));
                            objItem.setCategoryName(objJson.getString("category_name"));
                            objItem.setCategoryImageUrl(objJson.getString("category_image"));

                            arrayOfcategorylist.add(objItem);
                        }

                    } catch (JSONException e) {
                    // A malformed entry ends the loop, but the items parsed before it stay in the
                    // list and the cache, and the adapter below is still bound to that partial
                    // list.
                    e.printStackTrace();
                    showToast("Server Connection Error");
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
