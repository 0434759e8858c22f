package com.google.android.gms.common.images;

/** Stand-in for a services-library type that ImageManager only names. */
final class b {
}
