/*
 * Safe-parcel creator for hy.a. Method a writes the nine accessor values as numbered fields 1 to 9
 * inside an object header. createFromParcel reads the fields by id in any order into locals, skips
 * unknown ids, and then builds a new hy.a. Fields missing from the parcel keep defaults of 0,
 * false or null, and newArray supplies typed arrays for Parcel's array handling.
 */
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ll implements Parcelable.Creator {

	static void a(hy.a entry, Parcel parcel, int flags) {
		// The header wraps the fields with their total size, which the reader turns into the end
		// position from validateObjectHeader.
		int start = SafeParcelWriter.beginObjectHeader(parcel);
		SafeParcelWriter.writeInt(parcel, 1, entry.a());
		SafeParcelWriter.writeInt(parcel, 2, entry.b());
		SafeParcelWriter.writeBoolean(parcel, 3, entry.c());
		SafeParcelWriter.writeInt(parcel, 4, entry.d());
		SafeParcelWriter.writeBoolean(parcel, 5, entry.e());
		// Because writeNull is false, a null string is left out entirely, and the reader then
		// keeps its null default.
		SafeParcelWriter.writeString(parcel, 6, entry.f(), false);
		SafeParcelWriter.writeInt(parcel, 7, entry.g());
		SafeParcelWriter.writeString(parcel, 8, entry.i(), false);
		SafeParcelWriter.writeParcelable(parcel, 9, entry.k(), flags, false);
		SafeParcelWriter.finishObjectHeader(parcel, start);
	}

	// Local values are named after their safe-parcel field ids.
	@Override
	public final Object createFromParcel(Parcel parcel) {
		int intField7 = 0;
		int end = SafeParcelReader.validateObjectHeader(parcel);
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
			// The low 16 bits of a header hold the field id, and the whole header is passed on so
			// the reader can size the field.
			switch (0xffff & header) {
				case 1:
					intField1 = SafeParcelReader.readInt(parcel, header);
					break;

				case 2:
					intField2 = SafeParcelReader.readInt(parcel, header);
					break;

				case 3:
					boolField3 = SafeParcelReader.readBoolean(parcel, header);
					break;

				case 4:
					intField4 = SafeParcelReader.readInt(parcel, header);
					break;

				case 5:
					boolField5 = SafeParcelReader.readBoolean(parcel, header);
					break;

				case 6:
					stringField6 = SafeParcelReader.createString(parcel, header);
					break;

				case 7:
					intField7 = SafeParcelReader.readInt(parcel, header);
					break;

				case 8:
					stringField8 = SafeParcelReader.createString(parcel, header);
					break;

				case 9:
					htField9 = SafeParcelReader.createParcelable(parcel, header, ht.a);
					break;

				default:
					// Skipping unknown ids lets a parcel carry fields this reader does not know
					// without breaking the fields it does.
					SafeParcelReader.skipUnknownField(parcel, header);
					break;
			}
		}
		// Finishing past end means a field ran beyond the object's declared size, so parsing fails
		// rather than reading into the data that follows.
		if (parcel.dataPosition() != end) {
			throw new SafeParcelReader.ParseException((new StringBuilder()).append("Overread allowed size end=")
												.append(end).toString(), parcel);
		} else {
			return new hy.a(intField1, intField2, boolField3, intField4, boolField5, stringField6, intField7, stringField8, htField9);
		}
	}

	@Override
	public final Object[] newArray(int size) {
		return new hy.a[size];
	}
}
