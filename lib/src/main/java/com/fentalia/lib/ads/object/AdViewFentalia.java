/*
 * Builds a smart-size banner and adds it to the ad_banner LinearLayout in the given view. It then
 * starts loading and attaches a listener that reveals that container. When the is_test boolean
 * resource is true, the request is built with a test device.
 */
package com.fentalia.lib.ads.object;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.LinearLayout;

import com.fentalia.lib.R;
import com.fentalia.lib.ads.listeners.AdListenerFentalia;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class AdViewFentalia {

	private AdView adView;
	private View view;
	private FragmentActivity activity;

	public AdViewFentalia(View view, FragmentActivity activity) {
		this.view = view;
		this.activity = activity;
		initAd();
	}

	/**
	 * With a null activity nothing is built and getAdView returns null.
	 */
	private void initAd() {
		if (activity != null) {
			adView = new AdView(activity);
			adView.setAdUnitId(activity.getResources().getString(
					R.string.id_banner));
			adView.setAdSize(AdSize.SMART_BANNER);
			// The passed view must contain ad_banner as a LinearLayout, or this cast or the
			// addView call fails.
			LinearLayout linearLayout = (LinearLayout) view
					.findViewById(R.id.ad_banner);
			linearLayout.addView(adView);
			AdRequest adRequest;
			if (activity.getResources().getBoolean(R.bool.is_test)) {
				adRequest = new AdRequest.Builder().addTestDevice(
						"YOUR_TEST_DEVICE_ID").build();
			} else {
				adRequest = new AdRequest.Builder().build();
			}
			adView.loadAd(adRequest);
			adView.setAdListener(new AdListenerFentalia(linearLayout));
		}
	}

	public AdView getAdView() {
		return adView;
	}

}
