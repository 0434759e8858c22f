package com.google.android.gms.ads.mediation.admob;

import android.os.Bundle;

import com.google.ads.mediation.NetworkExtras;

/**
 * Wrapper for a copy of an extras bundle.
 */
@Deprecated
public final class AdMobExtras implements NetworkExtras {

	/**
	 * The Bundle contained in this wrapper.
	 */
	private final Bundle extras;

	public AdMobExtras(final Bundle bundle) {
		// The bundle is copied so later changes to the caller's bundle do not reach this wrapper;
		// a null bundle stays null.
		extras = (bundle != null ? new Bundle(bundle) : null);
	}

	/**
	 * Returns the Bundle contained in this wrapper.
	 */
	public Bundle getExtras() {
		// Returns the wrapper's own copy, so changes made through it are visible to every later
		// caller.
		return extras;
	}
}
