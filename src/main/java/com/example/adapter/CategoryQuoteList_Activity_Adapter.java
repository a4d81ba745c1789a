/*
 * Binds category quote items to rows whose text view shows each quote converted from HTML to plain
 * text. Rows reuse recycled views, getting their ViewHolder back from the view tag. The adapter
 * reads from the same list reference it was given, so changes to that list show up on the next
 * bind.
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
import com.example.item.Item_CategoryQuoteList_Activity;

import java.util.List;

public class CategoryQuoteList_Activity_Adapter extends
		ArrayAdapter<Item_CategoryQuoteList_Activity> {
	private Activity activity;
	private List<Item_CategoryQuoteList_Activity> itemscategorylistquote;
	private Item_CategoryQuoteList_Activity objcategorylistquoteBean;
	private int row;

	public ImageLoader imageLoader;

	public CategoryQuoteList_Activity_Adapter(Activity act, int resource,
			List<Item_CategoryQuoteList_Activity> arrayList) {
		super(act, resource, arrayList);
		activity = act;
		row = resource;
		itemscategorylistquote = arrayList;

		imageLoader = new ImageLoader(activity);
	}

	/**
	 * Called per visible row; a non-null convertView was inflated here earlier and so already
	 * carries a ViewHolder tag.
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

		// Rows for a null list, or for an index at or past the end, are returned without text.
		if (itemscategorylistquote == null
				|| (position + 1) > itemscategorylistquote.size()) {

		} else {
			objcategorylistquoteBean = itemscategorylistquote.get(position);

			holder.txt_categorylistquote = (TextView) view
					.findViewById(R.id.text_dis);
			holder.txt_title = (TextView) view.findViewById(R.id.text_title);

			String formattedString = Html
					.fromHtml(
							objcategorylistquoteBean.getCategryListQuotes()
									.toString()).toString();
			holder.txt_categorylistquote.setText(formattedString);
		}

		return view;
	}

	public class ViewHolder {
		public TextView txt_categorylistquote, txt_title;
	}
}
