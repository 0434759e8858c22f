package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Stand-in for the ad library's banner view. There is no ad network here: every load fails, and
 * the failure reaches the listener later, posted to the main thread, as the library's would.
 */
public final class e extends View {
	/** The error code of every load: no network to reach. */
	public static final int ERROR_NETWORK = 2;

	String unitId;
	d_2 size;
	a_2 listener;

	public e(Activity activity) {
		super(activity);
	}

	public void a(String id) {
		unitId = id;
	}

	public void a(d_2 adSize) {
		size = adSize;
	}

	public void a(a_2 adListener) {
		listener = adListener;
	}

	public void a(b_2 request) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) listener.a(ERROR_NETWORK);
			}
		});
	}
}
