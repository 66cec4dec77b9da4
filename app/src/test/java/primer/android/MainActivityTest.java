/*
 * Robolectric tests of the drawer activity. The start, shown and tap helpers are shared with
 * PromoAppsFragmentTest, and each idles the main looper so posted transactions and callbacks have
 * run before anything is asserted. The tests cover the drawer's three entries and the About
 * screen, the converter using a rate read from the app's private file, and a rate fetched over
 * HTTP through a local proxy.
 */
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

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import primer.android.fragments.FragmentMain;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Builds the activity through its full lifecycle and idles the main looper, so the first
	 * fragment commit has run.
	 */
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
		// Clicks the drawer row as a user would, with the row index as its id; idling then runs
		// the fragment replace that selectItem committed.
		drawer.performItemClick(drawer.getChildAt(position), position, position);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void startsWithDrawerAndConverterAndShowsAbout() {
		MainActivity activity = start();
		ListView drawer = (ListView) activity.findViewById(R.id.left_drawer);
		// Three rows are expected, in order Main, More apps and About, each read from the
		// library's text_item view.
		assertEquals(3, drawer.getChildCount());
		String[] names = {"Main", "More apps", "About"};
		for (int i = 0; i < 3; i++)
			assertEquals(names[i], ((TextView) drawer.getChildAt(i)
					.findViewById(com.fentalia.lib.R.id.text_item)).getText().toString());
		assertTrue(shown(activity) instanceof FragmentMain);

		tap(activity, 2);
		assertTrue(shown(activity) instanceof sobre);
		// editText1 belongs to the converter, so its absence shows the main fragment's views have
		// left the hierarchy.
		assertNull(activity.findViewById(R.id.editText1));
	}

	@Test
	public void convertsWithTheSavedRate() throws Exception {
		// Writes the saved rate into the private file cifra before start, so the activity reads
		// 1.25 when it is created.
		FileOutputStream fos = RuntimeEnvironment.getApplication().openFileOutput("cifra", 0);
		fos.write("1.25".getBytes());
		fos.close();
		MainActivity activity = start();
		EditText dollars = (EditText) activity.findViewById(R.id.editText1);
		EditText euros = (EditText) activity.findViewById(R.id.editText2);
		assertEquals("1€ = 1.25 $", ((TextView) activity.findViewById(R.id.textView2)).getText().toString());

		dollars.requestFocus();
		dollars.setText("12.5");
		// 12.5 dollars at 1.25 $ per € give 12.5 / 1.25 = 10 euros.
		assertEquals("10", euros.getText().toString());
		dollars.setText(".5");
		// A leading dot is turned into 0.5 in the field, and 0.5 / 1.25 = 0.4 euros.
		assertEquals("0.5", dollars.getText().toString());
		assertEquals("0.4", euros.getText().toString());

		// With focus on the euro field the conversion runs the other way: 2 × 1.25 = 2.5 dollars.
		euros.requestFocus();
		euros.setText("2");
		assertEquals("2.5", dollars.getText().toString());

		// the ads stand-in serves no ad: the banner row shows, blue
		View banner = activity.findViewById(R.id.ad_banner);
		assertEquals(View.VISIBLE, banner.getVisibility());
		assertEquals(0xFF0000FF, ((ColorDrawable) banner.getBackground()).getColor());
	}

	@Test
	public void showsTheDownloadedRate() throws Exception {
		// the quote host is reached through a local proxy that answers 1.5
		final HttpServer quotes = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		quotes.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				byte[] body = "1.5\n".getBytes();
				exchange.sendResponseHeaders(200, body.length);
				exchange.getResponseBody().write(body);
				exchange.close();
			}
		});
		quotes.start();
		// The default selector is JVM-wide, so it is saved here and put back in finally to keep
		// other tests off the local proxy.
		ProxySelector before = ProxySelector.getDefault();
		ProxySelector.setDefault(new ProxySelector() {
			@Override
			public List<Proxy> select(URI uri) {
				// Every URI goes to the local server as an HTTP proxy on the port the system
				// picked from port 0, so the quote request lands there whatever host it names.
				return Collections.singletonList(new Proxy(Proxy.Type.HTTP, quotes.getAddress()));
			}

			@Override
			public void connectFailed(URI uri, SocketAddress address, IOException e) {
			}
		});
		try {
			TextView label = (TextView) start().findViewById(R.id.textView2);
			// Polls up to 100 times at 50 ms, about 5 s, idling the main looper each time so the
			// download's result can reach the label.
			for (int i = 0; i < 100 && !label.getText().toString().equals("1€ = 1.5 $"); i++) {
				Thread.sleep(50);
				shadowOf(Looper.getMainLooper()).idle();
			}
			assertEquals("1€ = 1.5 $", label.getText().toString());
		} finally {
			ProxySelector.setDefault(before);
			quotes.stop(0);
		}
	}

}
