package primer.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import primer.android.fragments.FragmentMain;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	static MainActivity start() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	static Fragment shown(MainActivity activity) {
		return activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
	}

	static void tap(MainActivity activity, int position) {
		ListView drawer = (ListView) activity.findViewById(R.id.left_drawer);
		drawer.performItemClick(drawer.getChildAt(position), position, position);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void startsWithDrawerAndConverterAndShowsAbout() {
		MainActivity activity = start();
		ListView drawer = (ListView) activity.findViewById(R.id.left_drawer);
		assertEquals(3, drawer.getChildCount());
		String[] names = {"Main", "More apps", "About"};
		for (int i = 0; i < 3; i++)
			assertEquals(names[i], ((TextView) drawer.getChildAt(i)
					.findViewById(com.fentalia.lib.R.id.text_item)).getText().toString());
		assertTrue(shown(activity) instanceof FragmentMain);

		tap(activity, 2);
		assertTrue(shown(activity) instanceof sobre);
		assertNull(activity.findViewById(R.id.editText1));
	}

	@Test
	public void convertsWithTheSavedRate() throws Exception {
		FileOutputStream fos = RuntimeEnvironment.getApplication().openFileOutput("cifra", 0);
		fos.write("1.25".getBytes());
		fos.close();
		MainActivity activity = start();
		EditText dollars = (EditText) activity.findViewById(R.id.editText1);
		EditText euros = (EditText) activity.findViewById(R.id.editText2);
		assertEquals("1€ = 1.25 $", ((TextView) activity.findViewById(R.id.textView2)).getText().toString());

		dollars.requestFocus();
		dollars.setText("12.5");
		assertEquals("10", euros.getText().toString());
		dollars.setText(".5");
		assertEquals("0.5", dollars.getText().toString());
		assertEquals("0.4", euros.getText().toString());

		euros.requestFocus();
		euros.setText("2");
		assertEquals("2.5", dollars.getText().toString());

		// the ads stand-in serves no ad: the banner row shows, blue
		View banner = activity.findViewById(R.id.ad_banner);
		assertEquals(View.VISIBLE, banner.getVisibility());
		assertEquals(0xFF0000FF, ((ColorDrawable) banner.getBackground()).getColor());
	}

}
