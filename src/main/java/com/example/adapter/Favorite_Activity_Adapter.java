/*
 * Binds favorite Pojo items to rows, showing each item's quote as plain text after Html.fromHtml
 * handles its markup. Unlike the other quote adapters it creates no ImageLoader, and recycled rows
 * keep their ViewHolder as the view tag.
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

import com.example.favorite.Pojo;

import java.util.List;

public class Favorite_Activity_Adapter extends ArrayAdapter<Pojo> {
	private Activity activity;
	private List<Pojo> itemsfavorite;
	private Pojo objFavoriteBean;

	private int row;

	public Favorite_Activity_Adapter(Activity act, int resource,
			List<Pojo> arrayList) {
		super(act, resource, arrayList);
		activity = act;
		row = resource;
		itemsfavorite = arrayList;

	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		ViewHolder holder;
		// Inflates a row only when none is offered for reuse; the new holder is attached with
		// setTag.
		if (view == null) {

			LayoutInflater inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = inflater.inflate(row, null);
			holder = new ViewHolder();
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		// With no list, or a position not below its size, the row is returned as it is; for a
		// recycled row, that means its old text stays.
		if (itemsfavorite == null || (position + 1) > itemsfavorite.size()) {

		} else {
			objFavoriteBean = itemsfavorite.get(position);

			holder.txt_favoquote = (TextView) view.findViewById(R.id.text_dis);
			holder.txt_favotitle = (TextView) view.findViewById(R.id.text_title);
			
			String formattedString = Html.fromHtml(objFavoriteBean.getPQuote().toString()).toString();
			holder.txt_favoquote.setText(formattedString);

		}
		return view;
	}

	public class ViewHolder {
		public TextView txt_favoquote,txt_favotitle;

	}
}
