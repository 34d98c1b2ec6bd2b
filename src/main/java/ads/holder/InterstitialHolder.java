package ads.holder;

/**
 * An interstitial ad's listener, reached by FullScreenAdCallback through this holder.
 */
public final class InterstitialHolder {
    public final FullScreenListener callback;

    public InterstitialHolder(FullScreenListener callback) {
        this.callback = callback;
    }
}
