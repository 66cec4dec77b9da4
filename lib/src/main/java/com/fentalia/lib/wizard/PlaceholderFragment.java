/*
 * Builds one wizard page. The setters only store the title, text, image and layout in fields;
 * onCreateView inflates the layout and copies them into section_title, section_label and
 * section_image. The setters therefore take effect only if called before the view is created.
 */
package com.fentalia.lib.wizard;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentalia.lib.R;

// One page of the wizard: its title, text and picture, in its own layout or the one given by setLayout
public class PlaceholderFragment extends Fragment {

	private static final String ARG_SECTION_NUMBER = "section_number";

	private String title;
	private String text;
	private Drawable image;
	private int layout = R.layout.fragment_placeholder;

	/**
	 * Puts sectionNumber in this fragment's arguments and returns this same instance, so it must
	 * run before the fragment is added.
	 */
	public PlaceholderFragment newInstance(int sectionNumber) {
		Bundle args = new Bundle();
		args.putInt(ARG_SECTION_NUMBER, sectionNumber);
		setArguments(args);
		return this;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Any layout given through setLayout needs all three section views, as each lookup is cast
		// and used without a null check.
		View view = inflater.inflate(layout, container, false);
		((TextView) view.findViewById(R.id.section_title)).setText(title);
		((TextView) view.findViewById(R.id.section_label)).setText(text);
		((ImageView) view.findViewById(R.id.section_image)).setImageDrawable(image);
		return view;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setImage(Drawable image) {
		this.image = image;
	}

	public void setLayout(int layout) {
		this.layout = layout;
	}

}
