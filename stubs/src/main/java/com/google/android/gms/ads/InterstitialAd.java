// Stand-in for the Google Mobile Ads SDK, which is not served here: an interstitial that never loads.
// After loadAd it tells its listener onAdFailedToLoad on the main thread; isLoaded stays false.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

	private final AdView adView;

	public InterstitialAd(Context context) {
		adView = new AdView(context);
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener adListener) {
		adView.setAdListener(adListener);
	}

	public void loadAd(AdRequest adRequest) {
		adView.loadAd(adRequest);
	}

	public boolean isLoaded() {
		return false;
	}

	/**
	 * Empty here; the SDK displays a loaded ad.
	 */
	public void show() {
	}

}
