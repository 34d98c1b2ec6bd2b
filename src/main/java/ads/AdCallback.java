package ads;

import com.google.android.gms.ads.LoadAdError;

/**
 * What runs around a full-screen ad: the step that follows it, a failed load and a click.
 */
public abstract class AdCallback {
    public void proceed() {
    }

    public void onLoadError(LoadAdError adError) {
    }

    public void onAdClicked() {
    }
}
