/*
 * Robolectric tests of the More apps grid, reusing MainActivityTest's helpers. One test runs
 * against PromoAppsServer and checks the app names, the store link and the Spanish names. The
 * other runs with no server, to check that a late answer is dropped and that the error screen
 * appears.
 */
package primer.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static primer.android.MainActivityTest.shown;
import static primer.android.MainActivityTest.start;
import static primer.android.MainActivityTest.tap;

import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.fentalia.lib.fragment.error.ErrorConnection;
import com.sun.net.httpserver.HttpServer;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import primer.android.fragments.FragmentMain;
import stubs.PromoAppsServer;

@RunWith(RobolectricTestRunner.class)
public class PromoAppsFragmentTest {

	// Opens More apps from the drawer and waits for the server's answer
	private void openMoreApps(MainActivity activity, boolean answered) throws Exception {
		tap(activity, 1);
		// Waits up to 200 times 50 ms, about 10 s: until the grid has cells when an answer is
		// expected, otherwise until ErrorConnection is shown.
		for (int i = 0; i < 200 && (answered ? grid(activity).getChildCount() == 0
				: !(shown(activity) instanceof ErrorConnection)); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	private GridView grid(MainActivity activity) {
		return (GridView) activity.findViewById(com.fentalia.lib.R.id.grid);
	}

	private String name(GridView grid, int position) {
		return ((TextView) grid.getChildAt(position).findViewById(com.fentalia.lib.R.id.text_item))
				.getText().toString();
	}

	@Test
	public void listsTheOtherAppsAndOpensOne() throws Exception {
		HttpServer server = PromoAppsServer.start();
		try {
			MainActivity activity = start();
			openMoreApps(activity, true);
			GridView grid = grid(activity);
			assertEquals(2, grid.getAdapter().getCount());
			assertEquals("Films", name(grid, 0));
			assertEquals("Recipes", name(grid, 1));

			grid.performItemClick(grid.getChildAt(1), 1, 1);
			Intent intent = shadowOf(activity).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, intent.getAction());
			// Tapping Recipes starts a VIEW intent on the market details link for that app's
			// package.
			assertEquals("market://details?id=com.fentalia.recetas", intent.getDataString());

			// Leaving and reopening More apps rebuilds the grid, so with the Spanish default
			// locale the Spanish name is shown.
			Locale.setDefault(new Locale("es", "ES"));
			tap(activity, 0);
			openMoreApps(activity, true);
			grid = grid(activity);
			assertEquals("Películas", name(grid, 0));
		} finally {
			// The default locale is JVM-wide and is reset to US for later tests.
			Locale.setDefault(Locale.US);
			server.stop(0);
		}
	}

	@Test
	public void showsTheErrorScreenWhenTheServerIsDown() throws Exception {
		// No PromoAppsServer is started in this test, so each request for the list fails.
		MainActivity activity = start();
		// leaving More apps before the answer comes: the late answer is dropped
		ListView drawer = (ListView) activity.findViewById(R.id.left_drawer);
		drawer.performItemClick(drawer.getChildAt(1), 1, 1);
		activity.getSupportFragmentManager().executePendingTransactions();
		drawer.performItemClick(drawer.getChildAt(0), 0, 0);
		activity.getSupportFragmentManager().executePendingTransactions();
		// About 1 s of looper idling gives the failed request time to come back after More apps
		// was left; the main fragment must stay in place.
		for (int i = 0; i < 20; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(shown(activity) instanceof FragmentMain);

		openMoreApps(activity, false);
		assertTrue(shown(activity) instanceof ErrorConnection);
	}

}
