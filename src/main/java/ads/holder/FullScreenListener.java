package ads.holder;

/**
 * What a full-screen ad holder reports to: the events FullScreenAdCallback forwards.
 */
public interface FullScreenListener {
    void onAdClicked();

    void onAdClosed();

    void onAdFailedToShow(int code, String message);

    void onAdImpression();

    void onAdOpened();
}
