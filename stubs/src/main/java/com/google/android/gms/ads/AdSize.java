// Stand-in for the Google Mobile Ads SDK, which is not served here: only the members the project calls.
package com.google.android.gms.ads;

public class AdSize {

	public static final AdSize SMART_BANNER = new AdSize();

}
