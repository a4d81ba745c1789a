/*
 * Binds category items to rows holding an image and a name, loading each image with ImageLoader
 * from the base URL joined to the item's image file name. Views are recycled, with a ViewHolder
 * kept in the row's tag.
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
import com.example.item.Item_CategoryList_Activity;

import java.util.List;

public class CategoryList_Activity_Adapter extends
		ArrayAdapter<Item_CategoryList_Activity> {
	private Activity activity;
	private List<Item_CategoryList_Activity> itemscategorylist;
	private Item_CategoryList_Activity objcategorylistBean;
	private int row;
	public ImageLoader imageLoader;

	public CategoryList_Activity_Adapter(Activity act, int resource,
			List<Item_CategoryList_Activity> arrayOfcategorylist) {
		super(act, resource, arrayOfcategorylist);
		activity = act;
		row = resource;
		itemscategorylist = arrayOfcategorylist;
		// One ImageLoader per adapter, created from the activity passed in.
		imageLoader = new ImageLoader(activity);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View view = convertView;
		ViewHolder holder;
		// convertView is null only when the list has no row to recycle, so inflation happens once
		// per new row.
		if (convertView == null) {

			LayoutInflater inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = inflater.inflate(row, null);
			holder = new ViewHolder();
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		// position + 1 > size is the same test as position >= size: the last valid index is size -
		// 1.
		if (itemscategorylist == null
				|| (position + 1) > itemscategorylist.size()) {

		} else {
			objcategorylistBean = itemscategorylist.get(position);
			holder.imgv_categoryrimage = (ImageView) view
					.findViewById(R.id.img_special_item);
			holder.txt_categoryname = (TextView) view
					.findViewById(R.id.text_special_item);

			// The URL is the base path with the image name appended as is, with no separator
			// added.
			imageLoader.DisplayImage(
					"http://quotes.example/poezi/images/"
							+ (objcategorylistBean.getCategoryImageUrl()
									.toString()), holder.imgv_categoryrimage);
			holder.txt_categoryname.setText(objcategorylistBean
					.getCategoryName().toString());

		}
		return view;
	}

	public class ViewHolder {
		public TextView txt_categoryname;
		public ImageView imgv_categoryrimage;
	}

}
