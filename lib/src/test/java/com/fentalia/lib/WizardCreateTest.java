/*
 * Robolectric tests of the wizard activity through Intro, a subclass with three pages. They cover
 * the page texts, the indicator dots and the options menu. They also check that Next moves through
 * the pages and ends with the final intent, or finishes the activity, and that the seen flag
 * works.
 */
package com.fentalia.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentalia.lib.wizard.WizardCreate;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class WizardCreateTest {

	public static class Intro extends WizardCreate {
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			setTitles(new ArrayList<String>(Arrays.asList("Hello", "Search", "Done")));
			setDescriptions(new ArrayList<String>(Arrays.asList("One", "Two", "Three")));
			setImages(new ArrayList<Integer>(Arrays.asList(R.drawable.selected, R.drawable.no_selected, R.drawable.selected)));
			setFinalIntent(new Intent("com.fentalia.START"));
			// Titles, descriptions, images and the final intent are all given before
			// super.onCreate runs.
			super.onCreate(savedInstanceState);
		}
	}

	private static int dot(Intro intro, int i) {
		LinearLayout dots = (LinearLayout) intro.findViewById(R.id.indicator_page);
		// The drawable's resource id tells which image the dot was made from, so selected and
		// no_selected can be compared as ids.
		return shadowOf(((ImageView) dots.getChildAt(i)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void showsPagesAndDotsAndEndsWithTheFinalIntent() {
		Intro intro = Robolectric.setupActivity(Intro.class);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Hello", ((TextView) intro.findViewById(R.id.section_title)).getText().toString());
		assertEquals("One", ((TextView) intro.findViewById(R.id.section_label)).getText().toString());
		assertEquals(3, ((LinearLayout) intro.findViewById(R.id.indicator_page)).getChildCount());
		assertEquals(R.drawable.selected, dot(intro, 0));
		assertEquals(R.drawable.no_selected, dot(intro, 1));
		RoboMenu menu = new RoboMenu(intro);
		intro.onCreateOptionsMenu(menu);
		assertNotNull(menu.findItem(R.id.action_settings));

		// Two Next clicks go from page 0 to page 2, the last page: the dots move so page 2 is
		// selected and page 0 is not, and no activity starts yet.
		intro.findViewById(R.id.next_button).performClick();
		intro.findViewById(R.id.next_button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(R.drawable.no_selected, dot(intro, 0));
		assertEquals(R.drawable.selected, dot(intro, 2));
		assertEquals(null, shadowOf(intro).getNextStartedActivity());

		// Next on the last page starts the final intent.
		intro.findViewById(R.id.next_button).performClick();
		assertEquals("com.fentalia.START", shadowOf(intro).getNextStartedActivity().getAction());

		// With the final intent cleared, Next on the last page finishes the activity instead.
		intro.setFinalIntent(null);
		intro.findViewById(R.id.next_button).performClick();
		assertTrue(intro.isFinishing());
	}

	@Test
	public void isSeenAfterTheFirstTime() {
		Intro intro = Robolectric.setupActivity(Intro.class);
		// The first check answers false and the second true, so the check itself records that the
		// wizard was seen.
		assertFalse(intro.checkIsSeen(intro));
		assertTrue(intro.checkIsSeen(intro));
	}

}
