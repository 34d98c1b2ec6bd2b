// Stand-in for the Google Mobile Ads SDK (not served): the revenue of a paid event.
package com.google.android.gms.ads;

public final class AdValue {
    private final long valueMicros;

    public AdValue(long valueMicros) {
        this.valueMicros = valueMicros;
    }

    public long getValueMicros() {
        return valueMicros;
    }
}
