package com.google.android.gms.internal;

/** Stand-in for a services-library type that ImageManager only names. */
public final class jv {
}
