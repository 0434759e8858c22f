/*
 * Stub Parcelable that writes and reads back only its name string.
 */
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for a services-library Parcelable that hy.a carries; it holds a name. */
public final class ht implements Parcelable {
	public static final Parcelable.Creator<ht> a = new Parcelable.Creator<ht>() {
		@Override
		public ht createFromParcel(Parcel source) {
			return new ht(source.readString());
		}

		@Override
		public ht[] newArray(int size) {
			return new ht[size];
		}
	};

	public final String name;

	public ht(String name) {
		this.name = name;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(name);
	}
}
