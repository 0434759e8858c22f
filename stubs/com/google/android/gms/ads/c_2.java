package com.google.android.gms.ads;

import com.google.android.gms.ads.c.g;

/** Stand-in for the ad library's request builder. */
public final class c_2 {
	private g extras;

	public c_2 a(g networkExtras) {
		extras = networkExtras;
		return this;
	}

	public b_2 a() {
		return new b_2(extras);
	}
}
