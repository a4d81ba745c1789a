/*
 * Lists the quotes of the category whose id CategoryList_Fragment left in
 * Constant.CATEGORYLIST_CIDD, from the network when available and from the local quote cache
 * otherwise. Both paths bind the item list to the adapter. Both also build, in list order, three
 * parallel string arrays of ids, quote texts and category names. A tap passes those arrays and the
 * tapped position to All_Inflater_Activity, so the arrays must line up index for index with the
 * rows shown. Ad views are set up in onCreate before any data loads.
 */
package al.poezi.theniet;

import al.poezi.dashurie.R;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.example.adapter.CategoryQuoteList_Activity_Adapter;
import com.example.favorite.CatList_DatabaseHandler;
import com.example.item.Item_CategoryQuoteList_Activity;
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

public class CategoryQuoteList_Activity extends Activity {

    ListView listView;
    ListAdapter categorylistquoteadapter;
    List<Item_CategoryQuoteList_Activity> arrayOfcategorylistquote;
    Item_CategoryQuoteList_Activity itemcategorylistquote;

    public CatList_DatabaseHandler db;

    AlertDialogManager alert = new AlertDialogManager();

    /**
     * Parallel arrays sent to the detail screen; index i of each array belongs to the same quote
     * as row i of the list.
     */
    String[] allArrayQuotes, allArrayQuotesid, allArrayQuotesAutho;
    /**
     * Growing lists that the arrays above are copied from after every add.
     */
    ArrayList<String> allListQuotes, allListQuotesid, allListQuotesAutho;
    private AdView mAdView;
    MyTask task;


    @Override
    protected void onCreate(Bundle savedInstanceState) 
	{
		
		// Must come before setContentView, as the platform requires for window features.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        StartAppAd.init(this, getString(R.string.startapp_dev_id), getString(R.string.startapp_app_id));
        setContentView(R.layout.alllist_activity);
		
		StartAppAd.showSlider(this);
        mAdView = (AdView) findViewById(R.id.adView);
        mAdView.loadAd(new AdRequest.Builder().build());
		
        db = new CatList_DatabaseHandler(getApplicationContext());

        listView = (ListView) findViewById(R.id.all_list);
        arrayOfcategorylistquote = new ArrayList<>();
        allListQuotes = new ArrayList<>();
        allListQuotesid = new ArrayList<>();
        allListQuotesAutho = new ArrayList<>();
        // They start as zero-length arrays, so each toArray call finds them too small and returns
        // a new array sized to the list; for example, after the third add every array has length
        // three.
        allArrayQuotes = new String[allListQuotes.size()];
        allArrayQuotesid = new String[allListQuotesid.size()];
        allArrayQuotesAutho = new String[allListQuotesAutho.size()];

		
		
		if (JsonUtils.isNetworkAvailable(CategoryQuoteList_Activity.this)) {
            task = new MyTask();
            // The category id comes from the static field set by the previous screen's tap; the
            // list stays empty until onPostExecute fills it.
            task.execute("http://quotes.example/poezi/api.php?cid&cat_id=" + Constant.CATEGORYLIST_CIDD);

        }
		else {
			// offline: fall back to the quotes cached for this category
			arrayOfcategorylistquote = db.getFavRow(Constant.CATEGORYLIST_CIDD);
			if (arrayOfcategorylistquote.size() == 0)
                Toast.makeText(getApplicationContext(), "First Time Load Application from Internet ", Toast.LENGTH_SHORT).show();
            setAdapterToListview();
            // The arrays are built from the same list, in the same order, that the adapter was
            // just given, so array indexes match list positions.
            for (int i = 0; i < arrayOfcategorylistquote.size(); i++) {

                itemcategorylistquote = arrayOfcategorylistquote.get(i);
                allListQuotesid.add(itemcategorylistquote.getCategryListId());
                // Re-copied after each add rather than once after the loop; either way the final
                // arrays hold every item.
                allArrayQuotesid = allListQuotesid.toArray(allArrayQuotesid);
                allListQuotes.add(itemcategorylistquote.getCategryListQuotes());
                allArrayQuotes = allListQuotes.toArray(allArrayQuotes);
                allListQuotesAutho.add(itemcategorylistquote.getCategryListCatName());
                allArrayQuotesAutho = allListQuotesAutho.toArray(allArrayQuotesAutho);


            }


        }



        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                Intent intshow = new Intent(CategoryQuoteList_Activity.this, All_Inflater_Activity.class);
                // The detail screen gets the whole category plus a start position, not a single
                // quote.
                intshow.putExtra("POSITION", position);
                intshow.putExtra("QUOTESID", allArrayQuotesid);
                intshow.putExtra("QUOTES", allArrayQuotes);
                intshow.putExtra("QUOTESAUTHO", allArrayQuotesAutho);

                startActivity(intshow);

                for (int i = 0; i < allArrayQuotesid.length; i++) {
                    Log.e("cat_id", allArrayQuotesid[i]);
                }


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
            task.pDialog.dismiss();
        }
        super.onDestroy();
    }

    public void setAdapterToListview() {
        categorylistquoteadapter = new CategoryQuoteList_Activity_Adapter(
                CategoryQuoteList_Activity.this, R.layout.alllist_item,
                arrayOfcategorylistquote);
        listView.setAdapter(categorylistquoteadapter);
    }

    public void showToast(String msg) {
        Toast.makeText(CategoryQuoteList_Activity.this, msg, Toast.LENGTH_LONG).show();
    }
	
	
	 private class MyTask extends AsyncTask<String, Void, String> 
		{
        /**
         * Created in onPreExecute and also dismissed by onDestroy.
         */
        ProgressDialog pDialog;

        @Override
        protected void onPreExecute() 
			{
            super.onPreExecute();
            pDialog = new ProgressDialog(CategoryQuoteList_Activity.this);
            pDialog.setMessage("Loading...");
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
            // An empty or missing reply gets a toast and an alert, and the list and arrays stay
            // empty.
            if (result != null && result.length() != 0)
				{   

                    try
					{
						
                        JSONObject mainJson = new JSONObject(result);
                        JSONArray jsonArray = mainJson.getJSONArray("Quotes");

                        JSONObject objJson = null;
                        for (int i = 0; i < jsonArray.length(); i++)
						{
                            objJson = jsonArray.getJSONObject(i);
                            Item_CategoryQuoteList_Activity objItem = new Item_CategoryQuoteList_Activity();

                            // cache the quote for offline use
                            Item_CategoryQuoteList_Activity contact = new Item_CategoryQuoteList_Activity(
                                    objJson.getString("id"),
                                    objJson.getString("quote"),
                                    objJson.getString("category_name"),
                                    objJson.getString("cat_id"));
                            // Cached before display so the offline branch can show this category
                            // later; the cached row also keeps cat_id, which the displayed item
                            // never sets.
                            db.AddtoFavoritecatlist(contact);

                            // The shown item carries only the quote, its id and the category name,
                            // which are the three values the arrays pass on.
                            objItem.setCategryListQuotes(objJson.getString("quote"));
                            objItem.setCategryListId(objJson.getString("id"));
                            objItem.setCategryListCatName(objJson.getString("category_name"));

                            arrayOfcategorylistquote.add(objItem);
                        }

                    } catch (JSONException e) {
                        // Parsing stops at the first bad entry, but quotes read before it are
                        // still cached, copied into the arrays and shown below.
                        e.printStackTrace();
                        showToast("Server Connection Error");
                    }
                    // Appends to the lists onCreate made empty, so for one download the arrays end
                    // up the same length as arrayOfcategorylistquote and in the same order.
                    for (int i = 0; i < arrayOfcategorylistquote.size(); i++) {

                        itemcategorylistquote = arrayOfcategorylistquote.get(i);
                        allListQuotesid.add(itemcategorylistquote.getCategryListId());
                        allArrayQuotesid = allListQuotesid.toArray(allArrayQuotesid);
                        allListQuotes.add(itemcategorylistquote.getCategryListQuotes());
                        allArrayQuotes = allListQuotes.toArray(allArrayQuotes);
                        allListQuotesAutho.add(itemcategorylistquote.getCategryListCatName());
                        allArrayQuotesAutho = allListQuotesAutho.toArray(allArrayQuotesAutho);
                    }

                    setAdapterToListview();

            } else {
                showToast("Server Connection Error");
                alert.showAlertDialog(CategoryQuoteList_Activity.this,
                        "Nuk u gjend lidhje me internetin",
                        "Ndoshta serveri eshte offline ose ju nuk keni internet",
                        false);
            }
        }
    }

}
