/*
 * Binds author items to list rows showing each author's picture and name, with the picture loaded
 * through ImageLoader from a fixed base URL plus the item's image path. Recycled rows are reused,
 * each carrying its ViewHolder as the view tag.
 */
package com.example.adapter;

import al.poezi.dashurie.R;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.imageloader.ImageLoader;
import com.example.item.Item_AuthorList_Activity;

import java.util.List;

public class AuthorList_Activity_Adapter extends ArrayAdapter<Item_AuthorList_Activity> {

	private Activity activity;
	private List<Item_AuthorList_Activity> itemsauthor;
	private Item_AuthorList_Activity objauthoryBean;
	private int row;
	public ImageLoader imageLoader;

	public AuthorList_Activity_Adapter(Activity act, int resource,
			List<Item_AuthorList_Activity> arrayList) {
		super(act, resource, arrayList);
		activity = act;
		row = resource;
		itemsauthor = arrayList;
		imageLoader = new ImageLoader(activity);

	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View view = convertView;
		ViewHolder holder;
		// Only a missing recycled view is inflated; the holder is stored as its tag so later reuse
		// can fetch it back.
		if (convertView == null) {

			LayoutInflater inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = inflater.inflate(row, null);
			holder = new ViewHolder();
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		// A null list or a position past the end leaves the row unbound; with 3 items, position 3
		// gives 4 > 3.
		if (itemsauthor == null || (position + 1) > itemsauthor.size()) {

		} else {
			objauthoryBean = itemsauthor.get(position);

			// The holder's views are looked up again on every bind, not just at inflation.
			holder.imgv_authorimage = (ImageView) view
					.findViewById(R.id.img_special_item);
			holder.txt_authorname = (TextView) view
					.findViewById(R.id.text_special_item);

			imageLoader.DisplayImage(
					"http://quotes.example/poezi/images/" + objauthoryBean.getAuthorImageurl().toString(),
					holder.imgv_authorimage);
			holder.txt_authorname.setText(objauthoryBean.getAuthorName()
					.toString());
		}
		return view;
	}

	public class ViewHolder {
		public TextView txt_authorname;
		public ImageView imgv_authorimage;
	}

}
