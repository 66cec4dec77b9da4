/*
 * Holds one drawer entry: the fragment shown when it is picked, its label, and an image resource
 * id kept as an Integer.
 */
package com.fentalia.lib.models.android;

import android.support.v4.app.Fragment;

public class drawerItem {

	private Fragment fragment;
	private String name;
	private Integer image;

	public drawerItem(Fragment fragment, String name, int image) {
		this.fragment = fragment;
		this.name = name;
		this.image = image;
	}

	public Fragment getFragment() {
		return fragment;
	}

	public String getName() {
		return name;
	}

	public Integer getImage() {
		return image;
	}

}
