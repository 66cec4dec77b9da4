/*
 * Builds, once when the process starts, the list of drawer entries pairing each screen fragment
 * with a title and icon, and hands that list out through getFragments.
 */
package primer.android;

import com.fentalia.lib.models.android.drawerItem;

import java.util.ArrayList;

import primer.android.fragments.FragmentMain;
import primer.android.fragments.PromoAppsFragment;

public class Application extends android.app.Application {
    private ArrayList<drawerItem> fragments;

	@Override
	public void onCreate() {
        // List order is entry order; the first two entries share the house icon.
        fragments = new ArrayList<drawerItem>();
        fragments.add(new drawerItem(new FragmentMain(), getResources().getString(R.string.main), R.drawable.house_icon));
        fragments.add(new drawerItem(new PromoAppsFragment(), getResources().getString(R.string.more_apps), R.drawable.house_icon));
        fragments.add(new drawerItem(new sobre(), getResources().getString(R.string.about), R.drawable.icon_info));
		super.onCreate();
	}

    public ArrayList<drawerItem> getFragments() {
        return fragments;
    }
}
