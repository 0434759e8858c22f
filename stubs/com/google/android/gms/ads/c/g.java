package com.google.android.gms.ads.c;

/** Stand-in for the ad library's network extras type. */
public interface g {
}
