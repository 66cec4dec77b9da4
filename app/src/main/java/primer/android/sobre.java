/*
 * Shows the About screen by inflating fragment_sobre without attaching it, since the fragment
 * manager adds the view to the container itself.
 */
package primer.android;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

// About: the app's name and what it does
public class sobre extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_sobre, container, false);
	}

}
