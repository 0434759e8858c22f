/*
 * Deprecated marker interface in this package that only extends the gms mediation NetworkExtras
 * type.
 */
package com.google.ads.mediation;

@Deprecated
public interface NetworkExtras extends com.google.android.gms.ads.mediation.NetworkExtras {
}
