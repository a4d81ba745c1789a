/*
 * Binds Item_Latest_QuoteList_Activity items to rows for the latest-quote list;
 * Latest_QuoteList_Fragment builds it over its own item list each time it loads data. Each row's
 * text view gets the quote with its HTML markup parsed and reduced to plain text, and recycled
 * rows get their ViewHolder back from the tag.
 */
package com.example.adapter;

import al.poezi.dashurie.R;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.example.imageloader.ImageLoader;
import com.example.item.Item_Latest_QuoteList_Activity;

import java.util.List;

public class Latest_QuoteList_Activity_Adapter extends ArrayAdapter<Item_Latest_QuoteList_Activity> {
	private Activity activity;
	private int row;
	private List<Item_Latest_QuoteList_Activity> itemsalllistquote;
	private Item_Latest_QuoteList_Activity objalllistquoteBean;
	public ImageLoader imageLoader;

	public Latest_QuoteList_Activity_Adapter(Activity act, int resource,
			List<Item_Latest_QuoteList_Activity> arrayList) {
		super(act, resource, arrayList);
		activity = act;
		row = resource;
		itemsalllistquote = arrayList;

		imageLoader = new ImageLoader(activity);
	}
	
	/**
	 * Reuses convertView when given, so only the first rows to appear are inflated.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		ViewHolder holder;
		if (view == null) {

			LayoutInflater inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = inflater.inflate(row, null);
			holder = new ViewHolder();
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		// Out-of-range positions or a null list leave the row untouched, e.g. position 20 in a
		// 20-item list.
		if (itemsalllistquote == null
				|| (position + 1) > itemsalllistquote.size()) {

		} else {
			objalllistquoteBean = itemsalllistquote.get(position);

			holder.txt_latestlistquote = (TextView) view
					.findViewById(R.id.text_dis);
			holder.txt_title = (TextView) view.findViewById(R.id.text_title);

			// Html.fromHtml turns markup such as <br> into plain characters, and toString drops
			// any styling spans.
			String formattedString = Html.fromHtml(
					objalllistquoteBean.getAllListQuotes().toString())
					.toString();
			holder.txt_latestlistquote.setText(formattedString);
		}
		return view;

	}

	public class ViewHolder {
		public TextView txt_latestlistquote,txt_title;
	}
}
