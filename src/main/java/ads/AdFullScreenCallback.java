/*
 * Tracks the lifecycle of a shown interstitial. Clicks go to the caller's AdCallback and to
 * AdTracker. Dismissal and show failure both clear AdUtils.showing, report a dismiss to the
 * controller and close the controller's dialog. Only dismissal also resets AdUtils.
 */
package ads;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.lvt.ads.util.AppOpenManager;

import tracking.AdTracker;

public final class AdFullScreenCallback extends FullScreenContentCallback {

    public final AdController manager;
    public final AdCallback splashCallback;
    public final Context context;
    public final InterstitialAd interstitialAd;

    /**
     * Constructs with the given parameters.
     *
     * @param adController The AdController instance managing AdMob ads
     * @param callback     Callback notified when the ad is clicked
     * @param context      Context used for tracking and reloading
     * @param ad           The InterstitialAd being shown
     */
    public AdFullScreenCallback(AdController adController,
                             AdCallback callback,
                             Context context,
                             InterstitialAd ad) {
        this.manager = adController;
        this.splashCallback = callback;
        this.context = context;
        this.interstitialAd = ad;
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        // The caller's callback is notified before the click is tracked under this interstitial's
        // ad unit id.
        splashCallback.onAdClicked();
        String id = interstitialAd.getAdUnitId();
        AdTracker.logClick(context, id);
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        if (AppOpenManager.d().k) {
            AppOpenManager.d().l = true;
        }
        // The showing flag is cleared first, so the dismiss report and reset below see no ad on
        // screen.
        AdUtils.showing = false;
        // The id comes from AdUtils.currentAd rather than the interstitial held here, so currentAd
        // must be non-null when the ad closes.
        String adId = AdUtils.currentAd.getAdUnitId();
        manager.reportDismiss(context, adId);
        Dialog dialog = manager.dialog;
        // The controller may have no loading dialog, so it is dismissed only if present.
        if (dialog != null) {
            dialog.dismiss();
        }
        // Reset runs on dismissal but not in the failure path below.
        AdUtils.reset(context);
        Log.e("Admob", "onAdDismissedFullScreenContent");
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        Log.e("Admob", "onAdFailedToShowFullScreenContent: "
                + adError.getMessage());
        AdUtils.showing = false;
        String adId = AdUtils.currentAd.getAdUnitId();

        manager.reportDismiss(context, adId);
        Dialog dialog = manager.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }

    }

    @Override
    public void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        long elapseTime = this.manager.elapsed;

        // The reset happens at show time only when the controller's elapsed value is above 1000.
        if (elapseTime > 1000)
            AdUtils.reset(this.context);
    }
}
