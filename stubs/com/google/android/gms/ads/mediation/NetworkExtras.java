package com.google.android.gms.ads.mediation;

/** Stand-in for the ad library's network extras type. */
public interface NetworkExtras {
}
