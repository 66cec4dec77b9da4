/*
 * Runs the app's main screen: a navigation drawer listing the application's drawer items. Picking
 * an item puts its fragment into the content frame, highlights the row and closes the drawer.
 * onCreate wires the list, adapter and click listener, then opens the first item on a fresh start.
 */
package primer.android;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.fentalia.lib.adapters.listview.PhotoTextListViewAdapter;
import com.fentalia.lib.models.android.drawerItem;

import java.util.ArrayList;

public class MainActivity extends FragmentActivity {

	private ArrayList<drawerItem> drawerItems;
	private PhotoTextListViewAdapter adapter;
	private DrawerLayout drawerLayout;
	private ListView drawerList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_drawer);
		// The list comes from the Application object, and both the adapter and selectItem index
		// into it by row position.
		drawerItems = ((Application) getApplication()).getFragments();
		drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		drawerList = (ListView) findViewById(R.id.left_drawer);
		adapter = new PhotoTextListViewAdapter(this, drawerItems);
		drawerList.setAdapter(adapter);
		drawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				selectItem(position);
			}
		});
		// After a restore the fragment manager brings back the shown fragment by itself, so only a
		// fresh start selects item 0.
		if (savedInstanceState == null)
			selectItem(0);
	}

	// Shows the item's fragment, marks it and closes the drawer
	private void selectItem(int position) {
		// Each drawer item keeps one fragment instance, so picking an entry again reuses the same
		// object.
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.content_frame, drawerItems.get(position).getFragment())
				.commit();
		adapter.setSelectedItem(position);
		drawerList.setItemChecked(position, true);
		drawerLayout.closeDrawer(drawerList);
	}

}
