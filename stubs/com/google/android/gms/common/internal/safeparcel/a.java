package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in reader of the safe-parcel format that c writes. */
public final class a {
	/** Reads an object's header and returns the position where the object ends. */
	public static int a(Parcel parcel) {
		int header = parcel.readInt();
		int size = size(parcel, header);
		if ((header & 0xFFFF) != c.OBJECT_ID) {
			throw new b("Expected object header, got 0x" + Integer.toHexString(header), parcel);
		}
		return parcel.dataPosition() + size;
	}

	/** Skips a field. */
	public static void b(Parcel parcel, int header) {
		int size = size(parcel, header);
		parcel.setDataPosition(parcel.dataPosition() + size);
	}

	public static int g(Parcel parcel, int header) {
		int size = size(parcel, header);
		if (size != 4) {
			throw new b("Expected an int of size 4, got " + size, parcel);
		}
		return parcel.readInt();
	}

	public static boolean c(Parcel parcel, int header) {
		return g(parcel, header) != 0;
	}

	public static String o(Parcel parcel, int header) {
		int size = size(parcel, header);
		if (size == 0) return null;
		int start = parcel.dataPosition();
		String value = parcel.readString();
		parcel.setDataPosition(start + size);
		return value;
	}

	public static <T> T a(Parcel parcel, int header, Parcelable.Creator<T> creator) {
		int size = size(parcel, header);
		if (size == 0) return null;
		int start = parcel.dataPosition();
		T value = creator.createFromParcel(parcel);
		parcel.setDataPosition(start + size);
		return value;
	}

	private static int size(Parcel parcel, int header) {
		return (header & c.SIZE_FOLLOWS) == c.SIZE_FOLLOWS ? parcel.readInt() : header >>> 16;
	}
}
