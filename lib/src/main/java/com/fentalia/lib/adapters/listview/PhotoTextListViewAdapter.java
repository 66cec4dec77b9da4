/*
 * Turns a list of drawer items into list rows that each show the item's name and, when the item
 * has one, its image resource. Each row is inflated once. Its child views are cached in a
 * ViewHolder stored as the row's tag, so a recycled row skips the lookups. Each row's position is
 * used as its id.
 */
package com.fentalia.lib.adapters.listview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentalia.lib.R;
import com.fentalia.lib.models.android.drawerItem;

import java.util.ArrayList;

public class PhotoTextListViewAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<drawerItem> drawerItems;
	private LayoutInflater inflater = null;
	private int selectedItem;

	public PhotoTextListViewAdapter(Context context,
			ArrayList<drawerItem> drawerItems) {
		this.drawerItems = drawerItems;
		this.inflater = LayoutInflater.from(context);
		this.context = context;
	}

	@Override
	public int getCount() {
		return this.drawerItems.size();
	}

	@Override
	public Object getItem(int position) {
		return this.drawerItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.photo_text_listview_item,
					null);
			holder = new ViewHolder();
			holder.imageItem = (ImageView) convertView
					.findViewById(R.id.image_item);
			holder.textItem = (TextView) convertView.findViewById(R.id.text_item);
			holder.viewIndicator = convertView
					.findViewById(R.id.selected_indicator);
			// Storing the holder as the tag is what lets the else branch below recover the cached
			// children from a reused row.
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.textItem.setText(this.drawerItems.get(position).getName());
		// The image is set only when getImage is non-null. A null leaves the ImageView as it is in
		// the row.
		if(this.drawerItems.get(position).getImage() != null){
			holder.imageItem.setImageResource(this.drawerItems.get(position).getImage());}
		return convertView;
	}

	class ViewHolder {
		ImageView imageItem;
		TextView textItem;
		View viewIndicator;
	}

	public void setSelectedItem(int selectedItem) {
		this.selectedItem = selectedItem;
	}

}
