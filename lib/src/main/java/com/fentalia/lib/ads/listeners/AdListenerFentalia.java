/*
 * Reveals the banner container once a load attempt ends, whether it succeeds or fails. On failure
 * it also paints the container blue first.
 */
package com.fentalia.lib.ads.listeners;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;

public class AdListenerFentalia extends AdListener {

	/**
	 * The container that holds the banner. It is revealed by both callbacks.
	 */
	LinearLayout linearLayout;

	public AdListenerFentalia(LinearLayout linearLayout) {
		this.linearLayout = linearLayout;
	}

	@Override
	public void onAdLoaded() {
		super.onAdLoaded();
		this.linearLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
		super.onAdFailedToLoad(errorCode);
		this.linearLayout.setBackgroundColor(Color.BLUE);
		this.linearLayout.setVisibility(View.VISIBLE);
	}

}
