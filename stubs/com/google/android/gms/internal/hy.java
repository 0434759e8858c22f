/*
 * Stub entry holding nine values, each returned unchanged by its same-named getter.
 */
package com.google.android.gms.internal;

/** Stand-in for a services-library type; ll writes and reads its entry a. */
public final class hy {
	public static final class a {
		private final int a;
		private final int b;
		private final boolean c;
		private final int d;
		private final boolean e;
		private final String f;
		private final int g;
		private final String i;
		private final ht k;

		public a(int a, int b, boolean c, int d, boolean e, String f, int g, String i, ht k) {
			this.a = a;
			this.b = b;
			this.c = c;
			this.d = d;
			this.e = e;
			this.f = f;
			this.g = g;
			this.i = i;
			this.k = k;
		}

		public int a() { return a; }
		public int b() { return b; }
		public boolean c() { return c; }
		public int d() { return d; }
		public boolean e() { return e; }
		public String f() { return f; }
		public int g() { return g; }
		public String i() { return i; }
		public ht k() { return k; }
	}
}
