/*
 * Shows the quotes stored through DatabaseHandler, or a text view only when there are none. The
 * rows are loaded in onCreateView and again in onResume, so changes made on another screen appear
 * on return. onResume also rebuilds three parallel arrays of ids, quote texts and authors from
 * those same rows. A tap sends the arrays and its position to All_Inflater_Activity.
 */
package al.poezi.theniet;

import al.poezi.dashurie.R;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.adapter.Favorite_Activity_Adapter;
import com.example.favorite.DatabaseHandler;
import com.example.favorite.Pojo;

import java.util.ArrayList;
import java.util.List;

public class Favorite_Fragment extends Fragment{

    ListView listfavo;
    Pojo pojoitem;
    Favorite_Activity_Adapter favo_adapter;
    DatabaseHandler db;
    List<Pojo> allData;
    TextView txt_no;

    /**
     * Filled only in onResume; row i of the list and index i of each array come from the same
     * stored entry.
     */
    String[] allArrayQuotes, allArrayQuotesid, allArrayQuotesAutho;
    ArrayList<String> allListQuotes, allListQuotesid, allListQuotesAutho;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.favorite_list, container, false);
		
		 db = new DatabaseHandler(getActivity());

        txt_no = (TextView) rootView.findViewById(R.id.text_no_fav);
        listfavo = (ListView) rootView.findViewById(R.id.all_list);


        allData = db.getAllData();

        // With no rows the adapter is removed, so only the text view shows and no earlier rows
        // remain visible.
        if (allData.size() == 0) {
            listfavo.setAdapter(null);
            txt_no.setVisibility(View.VISIBLE);
        } else {
            favo_adapter = new Favorite_Activity_Adapter(getActivity(),
                    R.layout.alllist_item, allData);
            listfavo.setAdapter(favo_adapter);
            txt_no.setVisibility(View.GONE);
        }

        listfavo.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                Intent intshow = new Intent(getActivity(), All_Inflater_Activity.class);
                intshow.putExtra("POSITION", position);
                // Reads the arrays as the latest onResume rebuilt them.
                intshow.putExtra("QUOTESID", allArrayQuotesid);
                intshow.putExtra("QUOTES", allArrayQuotes);
                intshow.putExtra("QUOTESAUTHO", allArrayQuotesAutho);

                startActivity(intshow);

            }
        });

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloaded on every resume, since the stored rows may have changed while another screen
        // was on top.
        allData = db.getAllData();

        if (allData.size() == 0) {
            listfavo.setAdapter(null);
            txt_no.setVisibility(View.VISIBLE);
        } else {
            favo_adapter = new Favorite_Activity_Adapter(getActivity(),
                    R.layout.alllist_item, allData);
            listfavo.setAdapter(favo_adapter);
            txt_no.setVisibility(View.GONE);
        }

        // New lists on each resume, so entries from an earlier run are never appended to.
        allListQuotesid = new ArrayList<>();
        allListQuotes = new ArrayList<>();
        allListQuotesAutho = new ArrayList<>();

        // Zero-length seeds: each toArray call returns a new array sized to its list, for example
        // length two after the second entry.
        allArrayQuotesid = new String[allListQuotesid.size()];
        allArrayQuotes = new String[allListQuotes.size()];
        allArrayQuotesAutho = new String[allListQuotesAutho.size()];


        for (int i = 0; i < allData.size(); i++) {

            pojoitem = allData.get(i);
            allListQuotesid.add(pojoitem.getPId());
            allArrayQuotesid = allListQuotesid.toArray(allArrayQuotesid);
            allListQuotes.add(pojoitem.getPQuote());
            allArrayQuotes = allListQuotes.toArray(allArrayQuotes);
            allListQuotesAutho.add(pojoitem.getPAuthor());
            allArrayQuotesAutho = allListQuotesAutho.toArray(allArrayQuotesAutho);

        }

    }
}
