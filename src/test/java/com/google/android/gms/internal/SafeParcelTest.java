/*
 * Robolectric tests of ll, which writes and creates hy.a entries in the SafeParcel format. They
 * cover a full round trip, a reader that skips an unknown field id, and a reader that rejects a
 * header whose declared length is too short.
 */
package com.google.android.gms.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The safe-parcel entry that ll writes and reads. */
@RunWith(RobolectricTestRunner.class)
public class SafeParcelTest {
    /**
     * Rewinds to the start, since writing leaves the parcel positioned at its end.
     */
    private static hy.a read(Parcel parcel) {
        parcel.setDataPosition(0);
        return (hy.a) new ll().createFromParcel(parcel);
    }

    @Test
    public void entryReadsBackWhole() {
        Parcel parcel = Parcel.obtain();
        // Each field gets a distinct value, so a swapped field shows up.
        ll.a(new hy.a(1, -2, true, 4, false, "six", 7, null, new ht("nine")), parcel, 0);
        hy.a entry = read(parcel);
        assertEquals(1, entry.a());
        assertEquals(-2, entry.b());
        assertTrue(entry.c());
        assertEquals(4, entry.d());
        assertFalse(entry.e());
        assertEquals("six", entry.f());
        assertEquals(7, entry.g());
        assertNull(entry.i());
        assertEquals("nine", entry.k().name);
    }

    @Test
    public void unknownFieldIsSkipped() {
        Parcel parcel = Parcel.obtain();
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // Field id 42 is not one of the entry's, so the reader skips it by its length. Field 7
        // still reads 70, and f stays null.
        SafeParcelWriter.writeString(parcel, 42, "from a newer writer", false);
        SafeParcelWriter.writeInt(parcel, 7, 70);
        SafeParcelWriter.finishObjectHeader(parcel, start);
        hy.a entry = read(parcel);
        assertEquals(70, entry.g());
        assertNull(entry.f());
    }

    @Test(expected = SafeParcelReader.ParseException.class)
    public void fieldsPastTheDeclaredEndAreRefused() {
        Parcel parcel = Parcel.obtain();
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, 1);
        SafeParcelWriter.writeInt(parcel, 2, 2);
        SafeParcelWriter.finishObjectHeader(parcel, start);
        // Rewrites the length that beginObjectHeader stored just before start as 12. The two int
        // fields take 16 bytes with their headers, so the reader passes the declared end and
        // throws ParseException.
        parcel.setDataPosition(start - 4);
        parcel.writeInt(12);
        read(parcel);
    }
}
