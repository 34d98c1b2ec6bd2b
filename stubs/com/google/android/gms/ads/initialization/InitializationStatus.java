// Stand-in for the Google Mobile Ads SDK (not served): initialisation result.
package com.google.android.gms.ads.initialization;

public final class InitializationStatus {
}
