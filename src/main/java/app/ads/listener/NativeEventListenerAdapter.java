/*
 * Forwards click, load-failure and load events from a Google Mobile Ads AdListener to a
 * CustomEventNativeListener, and skips the call when no listener was given. Each method has a
 * branch per mode, yet the branches are identical, so the mode value does not change what is
 * forwarded. Closed, opened and impression events are not overridden and keep AdListener's default
 * behaviour.
 */
package app.ads.listener;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.mediation.customevent.CustomEventListener;
import com.google.android.gms.ads.mediation.customevent.CustomEventNativeListener;

public final class NativeEventListenerAdapter extends AdListener {
    /**
     * Stored, but it only chooses between branches that do the same thing.
     */
    public final int mode;
    public final CustomEventNativeListener listener;

    public NativeEventListenerAdapter(CustomEventNativeListener nativeListener, int mode) {
        this.mode = mode;
        this.listener = nativeListener;
    }

    @Override
    public final void onAdClicked() {
        switch (mode) {
            case 0:
                CustomEventListener eventListener = this.listener;
                // A null listener turns every callback into a no-op instead of throwing.
                if (eventListener != null) {
                    eventListener.onAdClicked();
                }
                break;
            default:
                CustomEventListener eventListener2 = this.listener;
                if (eventListener2 != null) {
                    eventListener2.onAdClicked();
                }
                break;
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        switch (mode) {
            case 0:
                CustomEventListener eventListener = this.listener;
                if (eventListener != null) {
                    eventListener.onAdFailedToLoad(error);
                }
                break;
            default:
                CustomEventListener eventListener2 = this.listener;
                if (eventListener2 != null) {
                    eventListener2.onAdFailedToLoad(error);
                }
                break;
        }
    }

    @Override
    public final void onAdLoaded() {
        switch (mode) {
            case 0:
                CustomEventNativeListener nativeListener = this.listener;
                if (nativeListener != null) {
                    // The load is reported with null in place of a native ad mapper, so the
                    // listener learns that loading succeeded but gets no ad object from this path.
                    nativeListener.onAdLoaded(null);
                }
                break;
            default:
                CustomEventNativeListener nativeListener2 = this.listener;
                if (nativeListener2 != null) {
                    nativeListener2.onAdLoaded(null);
                }
                break;
        }
    }
}
