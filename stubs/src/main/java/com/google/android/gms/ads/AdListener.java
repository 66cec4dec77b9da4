// Stand-in for the Google Mobile Ads SDK, which is not served here: only the members the project calls.
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}

}
