package com.google.android.gms.ads.c.a;

import android.os.Bundle;

import com.google.a.a.h;

/**
 * Wrapper for a copy of an extras bundle.
 */
@Deprecated
public final class a implements h {

	/**
	 * The Bundle contained in this wrapper.
	 */
	private final Bundle a;

	public a(final Bundle bundle) {
		// The bundle is copied so later changes to the caller's bundle do not reach this wrapper;
		// a null bundle stays null.
		a = (bundle != null ? new Bundle(bundle) : null);
	}

	/**
	 * Returns the Bundle contained in this wrapper.
	 */
	public Bundle a() {
		// Returns the wrapper's own copy, so changes made through it are visible to every later
		// caller.
		return a;
	}
}
