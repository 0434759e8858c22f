package com.google.a.a;

/**
 * Adds no members; it only re-exposes the parent interface under this name.
 */
@Deprecated
public interface h extends com.google.android.gms.ads.c.g {
}
