package com.google.android.gms.ads;

/** Stand-in for the ad library's banner size; a is the standard banner. */
public final class d_2 {
	public static final d_2 a = new d_2();
}
