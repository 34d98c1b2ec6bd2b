package ads.fullscreen;

import ads.holder.FullScreenListener;

/**
 * A full-screen native ad's listener, reached by FullScreenAdCallback through this holder.
 */
public final class NativeAdHolder {
    public final FullScreenListener callback;

    public NativeAdHolder(FullScreenListener callback) {
        this.callback = callback;
    }
}
