package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;

/** Stand-in for the services library's safe-parcel error: a parcel that can't be read as written. */
public final class b extends RuntimeException {
	public b(String message, Parcel parcel) {
		super(message + " (parcel position " + parcel.dataPosition() + " of " + parcel.dataSize() + ")");
	}
}
