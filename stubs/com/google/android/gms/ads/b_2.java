package com.google.android.gms.ads;

import com.google.android.gms.ads.c.g;

/** Stand-in for the ad library's request, as c_2 builds it. */
public final class b_2 {
	final g extras;

	b_2(g extras) {
		this.extras = extras;
	}
}
