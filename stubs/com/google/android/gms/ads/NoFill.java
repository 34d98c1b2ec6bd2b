// Stand-in for the Google Mobile Ads SDK (not served): how every load of the stand-in ends: a no-fill error delivered on the main looper.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class NoFill {
    private NoFill() {
    }

    /** Posts the no-fill error to the receiver on the main looper. */
    public static void post(NoFillReceiver receiver) {
        new Handler(Looper.getMainLooper()).post(() -> receiver.onNoFill(LoadAdError.noFill()));
    }

    public interface NoFillReceiver {
        void onNoFill(LoadAdError error);
    }
}
