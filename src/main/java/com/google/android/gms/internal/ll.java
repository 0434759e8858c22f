package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

public final class ll implements Parcelable.Creator {

	static void a(hy.a entry, Parcel parcel, int flags) {
		// The start marker returned here must be passed to the closing call so the total length of
		// the entry can be written into its header.
		int start = com.google.android.gms.common.internal.safeparcel.c.a(parcel);
		com.google.android.gms.common.internal.safeparcel.c.a(parcel, 1, entry.a());
		com.google.android.gms.common.internal.safeparcel.c.a(parcel, 2, entry.b());
		com.google.android.gms.common.internal.safeparcel.c.a(parcel, 3, entry.c());
		com.google.android.gms.common.internal.safeparcel.c.a(parcel, 4, entry.d());
		com.google.android.gms.common.internal.safeparcel.c.a(parcel, 5, entry.e());
		// Field ids 1 to 9 must match the cases in createFromParcel; renumbering one side alone
		// would make readers put values in the wrong fields.
		com.google.android.gms.common.internal.safeparcel.c.a(parcel, 6, entry.f(), false);
		com.google.android.gms.common.internal.safeparcel.c.a(parcel, 7, entry.g());
		com.google.android.gms.common.internal.safeparcel.c.a(parcel, 8, entry.i(), false);
		com.google.android.gms.common.internal.safeparcel.c.a(parcel, 9, entry.k(), flags, false);
		com.google.android.gms.common.internal.safeparcel.c.a(parcel, start);
	}

	// Local values are named after their safe-parcel field ids.
	@Override
	public final Object createFromParcel(Parcel parcel) {
		int intField7 = 0;
		// Reads the object header and returns the parcel position where this entry ends; fields
		// are read only up to that position.
		int end = com.google.android.gms.common.internal.safeparcel.a.a(parcel);
		String stringField8 = null;
		ht htField9 = null;
		boolean boolField5 = false;
		int intField4 = 0;
		boolean boolField3 = false;
		int intField2 = 0;
		String stringField6 = null;
		int intField1 = 0;
		while (parcel.dataPosition() < end) {
			int header = parcel.readInt();
			// The low 16 bits of each field header hold the field id; the rest of the header
			// describes the field's size.
			switch (0xffff & header) {
				case 1:
					intField1 = com.google.android.gms.common.internal.safeparcel.a.g(parcel, header);
					break;

				case 2:
					intField2 = com.google.android.gms.common.internal.safeparcel.a.g(parcel, header);
					break;

				case 3:
					boolField3 = com.google.android.gms.common.internal.safeparcel.a.c(parcel, header);
					break;

				case 4:
					intField4 = com.google.android.gms.common.internal.safeparcel.a.g(parcel, header);
					break;

				case 5:
					boolField5 = com.google.android.gms.common.internal.safeparcel.a.c(parcel, header);
					break;

				case 6:
					stringField6 = com.google.android.gms.common.internal.safeparcel.a.o(parcel, header);
					break;

				case 7:
					intField7 = com.google.android.gms.common.internal.safeparcel.a.g(parcel, header);
					break;

				case 8:
					stringField8 = com.google.android.gms.common.internal.safeparcel.a.o(parcel, header);
					break;

				case 9:
					htField9 = (ht)com.google.android.gms.common.internal.safeparcel.a.a(parcel, header, ht.a);
					break;

				default:
					// Unknown field ids are skipped rather than rejected, so data written with
					// extra fields can still be read.
					com.google.android.gms.common.internal.safeparcel.a.b(parcel, header);
					break;
			}
		}
		// Any field reader that runs past the declared end leaves the position beyond it, and the
		// whole entry is refused.
		if (parcel.dataPosition() != end) {
			throw new com.google.android.gms.common.internal.safeparcel.b((new StringBuilder()).append("Overread allowed size end=")
												.append(end).toString(), parcel);
		} else {
			// Fields absent from the parcel keep their defaults: zero, false or null.
			return new hy.a(intField1, intField2, boolField3, intField4, boolField5, stringField6, intField7, stringField8, htField9);
		}
	}

	@Override
	public final Object[] newArray(int size) {
		return new hy.a[size];
	}
}
