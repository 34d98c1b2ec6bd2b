package ads;

/**
 * What a banner click is reported with: the activity showing the banner (c), its ad unit id (d)
 * and the controller that counts the click (f).
 */
public final class BannerClickInfo {
    public final Object c;
    public final Object d;
    public final Object f;

    public BannerClickInfo(Object activity, Object adUnitId, Object adController) {
        this.c = activity;
        this.d = adUnitId;
        this.f = adController;
    }
}
