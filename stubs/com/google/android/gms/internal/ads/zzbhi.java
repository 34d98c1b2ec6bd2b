// Stand-in for the Google Mobile Ads SDK (not served): a custom-template native ad, as the mediation callbacks pass it.
package com.google.android.gms.internal.ads;

public interface zzbhi {
}
