// Stand-in for the Google Mobile Ads SDK, which is not served here: only the members the project calls.
package com.google.android.gms.ads;

public class AdRequest {

	/** The real SDK's code for a request that got no ad. */
	static final int ERROR_CODE_NO_FILL = 3;

	public static class Builder {

		/**
		 * The id is ignored here, unlike in the SDK.
		 */
		public Builder addTestDevice(String deviceId) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}

}
