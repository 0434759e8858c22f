package com.google.android.gms.ads;

/** Stand-in for the ad library's listener base: a(int) on a failed load, a() on a load. */
public class a_2 {
	public void a(int errorCode) {
	}

	public void a() {
	}
}
