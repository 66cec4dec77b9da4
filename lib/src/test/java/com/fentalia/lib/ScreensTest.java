/*
 * Robolectric tests for two library screens, each hosted in a plain FragmentActivity. The basic
 * search filters names and starts an activity with the picked id. The English film page formats
 * the film's data into its views.
 */
package com.fentalia.lib;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.fentalia.lib.films.fragments.DescriptionEN;
import com.fentalia.lib.fragment.search.SearchBasicFragment;
import com.fentalia.lib.fragment.search.SearchBasicFragment.objectSearch;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	private static FragmentActivity host(Fragment fragment) {
		FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
		activity.getSupportFragmentManager().beginTransaction()
				.add(android.R.id.content, fragment).commit();
		// Runs the add at once so the fragment's view exists before the test calls setView or
		// setData.
		activity.getSupportFragmentManager().executePendingTransactions();
		return activity;
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	@Test
	public void searchListsPrefixesFirstAndStartsTheClassWithTheId() {
		SearchBasicFragment search = new SearchBasicFragment();
		FragmentActivity activity = host(search);
		search.setObjectSearches(new ArrayList<objectSearch>(Arrays.asList(
				new objectSearch("The Matrix Reloaded", 1), new objectSearch("Alien", 2),
				new objectSearch("matrix", 3))));
		search.setaClass(Activity.class);
		search.setView();

		((EditText) activity.findViewById(R.id.search_basic_edittext)).setText("MATRIX");
		ListView list = (ListView) activity.findViewById(R.id.search_basic_listview);
		// Makes the list build its child views from the adapter, so getChildAt can be read without
		// a real layout pass.
		shadowOf(list).populateItems();
		assertEquals(2, list.getChildCount());
		assertEquals("matrix", text(list.getChildAt(0), R.id.text_item));
		assertEquals("The Matrix Reloaded", text(list.getChildAt(1), R.id.text_item));

		list.performItemClick(list.getChildAt(1), 1, 1);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Activity.class.getName(), intent.getComponent().getClassName());
		// The picked row is The Matrix Reloaded, so the started intent targets the class given to
		// setaClass and carries id 1.
		assertEquals(1, intent.getIntExtra("id", 0));
	}

	@Test
	public void filmPageShowsItsData() {
		DescriptionEN film = new DescriptionEN();
		FragmentActivity activity = host(film);
		// The date 1979-05-25T00:00:00 is shown cut to 1979-05-25, 117 is shown as 117 min, and 4
		// becomes the rating.
		film.setData("file:///alien.jpg", "Alien", "Ridley Scott", 117,
				"1979-05-25T00:00:00", 4, "In space no one can hear you scream.");
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals("Alien", text(activity, R.id.texto_titulo));
		assertEquals("DIRECTOR: Ridley Scott", text(activity, R.id.texto_director));
		assertEquals("117 min", text(activity, R.id.texto_minutos));
		assertEquals("Fecha estreno: 1979-05-25", text(activity, R.id.texto_fecha));
		assertEquals(4f, ((RatingBar) activity.findViewById(R.id.puntos)).getRating(), 0);
		assertEquals("In space no one can hear you scream.", text(activity, R.id.sinopsis));
		assertEquals(R.id.boton_pelicula, film.getButton().getId());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.ad_banner).getVisibility());
	}

	/**
	 * Looks up the id in the whole window, which holds the hosted fragment's views.
	 */
	private static String text(Activity activity, int id) {
		return text(activity.getWindow().getDecorView(), id);
	}

}
