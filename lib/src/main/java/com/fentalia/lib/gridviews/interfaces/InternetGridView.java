/*
 * Declares loadData for implementers to start loading their data.
 */
package com.fentalia.lib.gridviews.interfaces;

public interface InternetGridView {

	void loadData();

}
