package com.google.android.gms.ads;

/** Stand-in for the ad library's listener base. */
public class AdListener {
	public void onAdFailedToLoad(int errorCode) {
	}

	public void onAdLoaded() {
	}
}
