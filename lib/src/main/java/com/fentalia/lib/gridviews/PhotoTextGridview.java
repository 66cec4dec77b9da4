/*
 * Shows a list of Info entries as a grid of picture-and-caption cells. onCreateView inflates the
 * GridView, and only after that may setOnClickListener and setData be called. setData attaches an
 * adapter that reads the protected infos list on every draw, so that list must be filled first.
 * showError swaps a given fragment for the connection error screen.
 */
package com.fentalia.lib.gridviews;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentalia.lib.R;
import com.fentalia.lib.fragment.error.ErrorConnection;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class PhotoTextGridview extends Fragment {

	protected ArrayList<Info> infos;
	private GridView gridView;
	/**
	 * When true, each cell is made as tall as the column is wide; set it before setData so the
	 * cells are built with it.
	 */
	private boolean square;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		gridView = (GridView) inflater.inflate(
				R.layout.fragment_photo_text_gridview, container, false);
		return gridView;
	}

	public void setSquare(boolean square) {
		this.square = square;
	}

	/**
	 * Needs the view to exist, since gridView is only set in onCreateView.
	 */
	public void setOnClickListener(AdapterView.OnItemClickListener listener) {
		gridView.setOnItemClickListener(listener);
	}

	protected void setData() {
		gridView.setAdapter(new BaseAdapter() {

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// A recycled cell is reused as it is; only a new cell is inflated from
				// photo_text_listview_item.
				if (convertView == null)
					convertView = LayoutInflater.from(getActivity()).inflate(
							R.layout.photo_text_listview_item, parent, false);
				if (square)
					convertView.setLayoutParams(new AbsListView.LayoutParams(
							gridView.getColumnWidth(), gridView.getColumnWidth()));
				((TextView) convertView.findViewById(R.id.text_item))
						.setText(infos.get(position).getName());
				// Picasso loads the image address into the ImageView later; for a reused cell it
				// cancels the request still pending on that view.
				Picasso.with(getActivity()).load(infos.get(position).getImage())
						.into((ImageView) convertView.findViewById(R.id.image_item));
				return convertView;
			}

			@Override
			public int getCount() {
				return infos.size();
			}

			@Override
			public Object getItem(int position) {
				return infos.get(position);
			}

			@Override
			public long getItemId(int position) {
				return position;
			}
		});
	}

	// Puts the connection error screen in the place of the failing one
	public void showError(Fragment fragment) {
		// Uses the failing fragment's own manager and container id, so the error screen takes
		// exactly its slot.
		fragment.getFragmentManager().beginTransaction()
				.replace(fragment.getId(), new ErrorConnection()).commit();
	}

	public static class Info {

		private String name;
		private String image;

		public Info(String name, String image) {
			this.name = name;
			this.image = image;
		}

		public String getName() {
			return name;
		}

		public String getImage() {
			return image;
		}
	}

}
