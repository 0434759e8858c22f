package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in writer of the services library's safe-parcel format: each field has a header with its
 * id in the low 16 bits and its size in the high 16, or 0xFFFF there and the size in the next int.
 */
public final class c {
	/** The id in the header of a whole object. */
	static final int OBJECT_ID = 0x5350;
	static final int SIZE_FOLLOWS = 0xFFFF0000;

	/** Begins an object; pass the result to a(parcel, start) once its fields are written. */
	public static int a(Parcel parcel) {
		return begin(parcel, OBJECT_ID);
	}

	/** Ends what began at start by writing its size into its header. */
	public static void a(Parcel parcel, int start) {
		int end = parcel.dataPosition();
		parcel.setDataPosition(start - 4);
		parcel.writeInt(end - start);
		parcel.setDataPosition(end);
	}

	public static void a(Parcel parcel, int id, int value) {
		parcel.writeInt(4 << 16 | id);
		parcel.writeInt(value);
	}

	public static void a(Parcel parcel, int id, boolean value) {
		a(parcel, id, value ? 1 : 0);
	}

	/** A null is written as an empty field when writeNull is set, and left out otherwise. */
	public static void a(Parcel parcel, int id, String value, boolean writeNull) {
		if (value == null) {
			if (writeNull) parcel.writeInt(id);
			return;
		}
		int start = begin(parcel, id);
		parcel.writeString(value);
		a(parcel, start);
	}

	public static void a(Parcel parcel, int id, Parcelable value, int flags, boolean writeNull) {
		if (value == null) {
			if (writeNull) parcel.writeInt(id);
			return;
		}
		int start = begin(parcel, id);
		value.writeToParcel(parcel, flags);
		a(parcel, start);
	}

	private static int begin(Parcel parcel, int id) {
		parcel.writeInt(SIZE_FOLLOWS | id);
		parcel.writeInt(0);
		return parcel.dataPosition();
	}
}
