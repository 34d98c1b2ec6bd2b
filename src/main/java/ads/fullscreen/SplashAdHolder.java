package ads.fullscreen;

import ads.holder.FullScreenListener;

/**
 * A splash ad's listener, reached by FullScreenAdCallback through this holder.
 */
public final class SplashAdHolder {
    public final FullScreenListener callback;

    public SplashAdHolder(FullScreenListener callback) {
        this.callback = callback;
    }
}
