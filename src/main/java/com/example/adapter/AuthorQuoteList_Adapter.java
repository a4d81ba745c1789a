/*
 * Binds a list of quote items to rows, putting each quote into the row's text view after
 * Html.fromHtml has parsed its markup. Calling toString on the result keeps only the plain text,
 * so styling is lost but entities are decoded.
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
import com.example.item.Item_AuthorQuoteList_Activity;

import java.util.List;

public class AuthorQuoteList_Adapter extends
		ArrayAdapter<Item_AuthorQuoteList_Activity> {
	private Activity activity;
	private List<Item_AuthorQuoteList_Activity> itemsauthorlistquote;
	private int row;
	private Item_AuthorQuoteList_Activity objauthorlistquoteBean;
	public ImageLoader imageLoader;

	public AuthorQuoteList_Adapter(Activity act, int resource,
			List<Item_AuthorQuoteList_Activity> arrayList) {
		super(act, resource, arrayList);
		activity = act;
		row = resource;
		itemsauthorlistquote = arrayList;

		imageLoader = new ImageLoader(activity);
	}

	/**
	 * Overrides ArrayAdapter.getView, which is called for each visible row; a recycled convertView
	 * is reused and its holder read from the tag.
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

		// A null list or an out-of-range position returns the view without setting any text, e.g.
		// position 5 in a list of 5.
		if (itemsauthorlistquote == null
				|| (position + 1) > itemsauthorlistquote.size()) {

		} else {
			objauthorlistquoteBean = itemsauthorlistquote.get(position);

			holder.txt_authorlistquote = (TextView) view
					.findViewById(R.id.text_dis);
			holder.txt_title = (TextView) view.findViewById(R.id.text_title);

			// With a quote like "a &amp; <b>b</b>" the view shows "a & b".
			String formattedString = Html.fromHtml(
					objauthorlistquoteBean.getAuthorListQuotes().toString())
					.toString();
			holder.txt_authorlistquote.setText(formattedString);
		}
		return view;

	}

	public class ViewHolder {
		public TextView txt_authorlistquote, txt_title;
	}
}
