package com.google.android.gms.ads;

import com.google.android.gms.ads.mediation.NetworkExtras;

/** Stand-in for the ad library's request and its builder. */
public final class AdRequest {
	/** The error code of a load that could not reach the ad network. */
	public static final int ERROR_CODE_NETWORK_ERROR = 2;

	final NetworkExtras extras;

	AdRequest(NetworkExtras extras) {
		this.extras = extras;
	}

	public static final class Builder {
		private NetworkExtras extras;

		public Builder addNetworkExtras(NetworkExtras networkExtras) {
			// Each call replaces the last extras in this stub, unlike the library, which keeps
			// extras per network.
			extras = networkExtras;
			return this;
		}

		public AdRequest build() {
			return new AdRequest(extras);
		}
	}
}
