package ads.holder;

/**
 * A rewarded ad's listener, reached by FullScreenAdCallback through this holder.
 */
public final class RewardedHolder {
    public final FullScreenListener callback;

    public RewardedHolder(FullScreenListener callback) {
        this.callback = callback;
    }
}
