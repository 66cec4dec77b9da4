/*
 * Loads an interstitial as soon as it is constructed. The listener calls displayInterstitial the
 * moment loading completes, so the ad shows without any further call.
 */
package com.fentalia.lib.ads.object;

import android.app.Activity;

import com.fentalia.lib.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class InterstitialAdFentalia {

	private InterstitialAd interstitial;
	private AdRequest adRequest;
	private Activity activity;

	public InterstitialAdFentalia(Activity activity) {
		this.activity = activity;
		initAd();
	}

	private void initAd() {
		interstitial = new InterstitialAd(this.activity);
		interstitial.setAdUnitId(activity.getResources().getString(
				R.string.id_interstitial));
		// When the is_test boolean resource is true, the request is built with a test device.
		if (activity.getResources().getBoolean(R.bool.is_test)) {
			adRequest = new AdRequest.Builder().addTestDevice(
					"YOUR_TEST_DEVICE_ID").build();
		} else {
			adRequest = new AdRequest.Builder().build();
		}
		interstitial.loadAd(adRequest);
		interstitial.setAdListener(new AdListener() {

			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				displayInterstitial();
			}

		});
	}

	/**
	 * Shows the ad only if it has finished loading, so an outside call made earlier does nothing.
	 */
	public void displayInterstitial() {
		if (interstitial.isLoaded()) {
			interstitial.show();
		}
	}

}
