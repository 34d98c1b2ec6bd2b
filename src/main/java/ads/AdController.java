package ads;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import com.bralelio.trace.ardraw.convert.photo.R;
import com.bralelio.trace.ardraw.convert.photo.ui.SplashActivity;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.HashMap;
import java.util.Map;

import app.ads.listener.InterstitialLoadCallback;
import app.base.ui.BaseBindingActivity;
import app.ui.actions.ActivityNavigationTask;
import tracking.AdTracker;

/**
 * The app's one entry point for ads: banners, native ads, interstitials and the splash
 * interstitial. Nothing here waits on an ad: a container whose ad does not load is hidden or
 * emptied by its listener, and every "show an ad, then continue" call continues exactly once,
 * at once when no ad is ready.
 */
public class AdController {

    /** Clicks on one ad unit after which its native ads are no longer displayed. */
    private static final int MAX_CLICKS = 3;

    private static AdController instance;

    public Context context;

    // Splash interstitial state, see loadSplashInterstitial.
    /** The splash time limit has passed; a late ad is neither kept nor shown. */
    public boolean timedOut;
    /** The splash delay has passed with no ad yet, so the ad is shown as soon as it loads. */
    public boolean showWhenLoaded;
    /** The splash ad is being shown. */
    public boolean showing;
    public Handler handler;
    public SplashTimeoutTask timeoutTask;
    /** The loaded splash interstitial, waiting to be shown. */
    public InterstitialAd interstitialAd;

    // Interstitial state, see showAd.
    /** Loading dialog shown while an interstitial opens; dismissed when it closes. */
    public Dialog dialog;
    /** Milliseconds between the previous interstitial and the current one. */
    public long elapsed;
    private long lastShownAt;

    private final Map<String, Integer> clicks = new HashMap<>();

    public static AdController getInstance() {
        if (instance == null) {
            instance = new AdController();
        }
        return instance;
    }

    public void init(Application application) {
        this.context = application;
        MobileAds.initialize(application, new AdInitListener());
    }

    // ---- Interstitials ----

    /** Loads an interstitial of this unit into AdUtils.currentAd, for a later showAd. */
    public void preloadAd(Context context, String adUnitId) {
        AdUtils.load(context, adUnitId);
    }

    /** Loads an interstitial of this unit and shows it once loaded; nothing follows it. */
    public void showAd(Activity activity, String adUnitId) {
        AdUtils.loadAndShow(activity, adUnitId);
    }

    /**
     * Shows the preloaded interstitial, if one is ready, and continues with the callback. The
     * callback's proceed() runs exactly once, right away: the next screen opens behind the ad.
     */
    public void showAd(Activity activity, AdCallback callback) {
        InterstitialAd ad = AdUtils.currentAd;
        if (ad != null && !AdUtils.showing) {
            long now = System.currentTimeMillis();
            elapsed = now - lastShownAt;
            lastShownAt = now;
            AdUtils.showing = true;
            dialog = new ProgressDialog(activity);
            ((ProgressDialog) dialog).setMessage("Loading ad");
            dialog.show();
            ad.setFullScreenContentCallback(new AdFullScreenCallback(this, callback, activity, ad));
            ad.show(activity);
        }
        callback.proceed();
    }

    // ---- Splash interstitial ----

    /**
     * Loads the splash interstitial. The next step runs exactly once: when the load fails, when
     * timeoutMs passes without an ad, or once the ad is shown (after delayMs at the earliest).
     */
    public void loadSplashInterstitial(SplashActivity activity, String adUnitId, long timeoutMs,
                                       long delayMs, ActivityNavigationTask next) {
        timedOut = false;
        showWhenLoaded = false;
        showing = false;
        interstitialAd = null;
        handler = new Handler(Looper.getMainLooper());
        timeoutTask = new SplashTimeoutTask(this, activity, next, 0);
        handler.postDelayed(timeoutTask, timeoutMs);
        handler.postDelayed(new SplashTimeoutTask(this, activity, next, 2), delayMs);
        SplashLoadCallback splashCallback = new SplashLoadCallback(this, activity, next);
        InterstitialAd.load(activity, adUnitId, new AdRequest.Builder().build(),
                new InterstitialLoadCallback(splashCallback, activity));
    }

    /** Called from the splash screen's onResume: retries a splash ad whose show fell in the background. */
    public void onSplashResumed(SplashActivity activity, ActivityNavigationTask next) {
        if (handler != null) {
            handler.postDelayed(new SplashTimeoutTask(this, activity, next, 1), 300L);
        }
    }

    /**
     * Shows the loaded splash ad and continues. While the splash screen is in the background the
     * ad is kept for onSplashResumed; the ad is taken from interstitialAd, so it shows once.
     */
    public static void showSplashAd(AdController manager, SplashActivity activity, ActivityNavigationTask callback) {
        if (manager.handler != null && manager.timeoutTask != null) {
            manager.handler.removeCallbacks(manager.timeoutTask);
        }
        if (!activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            return;
        }
        InterstitialAd ad = manager.interstitialAd;
        manager.interstitialAd = null;
        manager.showing = true;
        AdUtils.currentAd = ad;
        ad.setFullScreenContentCallback(new AdFullScreenCallback(manager, callback, activity, ad));
        ad.show(activity);
        if (callback != null) {
            callback.proceed();
        }
    }

    /** Called when an interstitial closes or fails to show. */
    public void reportDismiss(Context context, String adUnitId) {
        showing = false;
        AdTracker.logDismiss(context, adUnitId);
    }

    // ---- Banners ----

    /** Banner into the activity's R.id.frBanner container. */
    public void loadBanner(BaseBindingActivity<?> activity, String adUnitId) {
        loadBanner(activity, adUnitId, (FrameLayout) activity.findViewById(R.id.frBanner), 0);
    }

    public void loadBanner(BaseBindingActivity<?> activity, String adUnitId, FrameLayout container) {
        loadBanner(activity, adUnitId, container, 0);
    }

    /**
     * Loads a banner into the container. placeholderLayout (0 for none) is inflated into the
     * container as the loading placeholder; its shimmer (R.id.shimmerLayout) runs until the
     * banner loads. On no-fill the container and the shimmer are hidden.
     */
    public void loadBanner(BaseBindingActivity<?> activity, String adUnitId, FrameLayout container, int placeholderLayout) {
        container.removeAllViews();
        if (placeholderLayout != 0) {
            LayoutInflater.from(activity).inflate(placeholderLayout, container, true);
        }
        ShimmerFrameLayout shimmer = container.findViewById(R.id.shimmerLayout);
        if (shimmer == null) {
            shimmer = new ShimmerFrameLayout(activity);
            container.addView(shimmer);
        }
        shimmer.setVisibility(View.VISIBLE);
        shimmer.startShimmer();
        AdView adView = new AdView(activity);
        adView.setAdUnitId(adUnitId);
        adView.setAdSize(AdSize.BANNER);
        container.addView(adView);
        adView.setAdListener(new BannerAdListener(this, shimmer, container,
                new BannerClickInfo(activity, adUnitId, this), adView));
        adView.loadAd(new AdRequest.Builder().build());
    }

    // ---- Native ads ----

    /**
     * Loads a native ad of this unit and shows it in the container, inflated from layoutRes (a
     * NativeAdView layout). On no-fill the container is emptied.
     */
    public void loadNativeAd(BaseBindingActivity<?> activity, String adUnitId, FrameLayout container, int layoutRes) {
        AdLoader loader = new AdLoader.Builder(activity, adUnitId)
                .forNativeAd(new NativeAdLoadedListener(this, activity, layoutRes, container, adUnitId))
                .withAdListener(new AdEventListener(this, container, activity, adUnitId, 0))
                .build();
        loader.loadAd(new AdRequest.Builder().build());
    }

    /** A native ad in banner size (R.layout.ad_native_small_new) in the container. */
    public void showNativeBanner(BaseBindingActivity<?> activity, String adUnitId, FrameLayout container) {
        loadNativeAd(activity, adUnitId, container, R.layout.ad_native_small_new);
    }

    /** Fills the ad view's text views from the ad and hands the ad to the view. */
    public void populate(NativeAd nativeAd, NativeAdView adView) {
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        if (adView.getHeadlineView() != null) {
            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        }
        if (adView.getBodyView() != null) {
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }
        if (adView.getCallToActionView() != null) {
            ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        adView.setNativeAd(nativeAd);
    }

    /** A unit clicked MAX_CLICKS times in this run no longer displays its native ads. */
    public boolean isBlocked(NativeAd nativeAd, String adUnitId) {
        Integer count = clicks.get(adUnitId);
        return count != null && count >= MAX_CLICKS;
    }

    /** Counts a click on this unit and logs it. */
    public void trackClick(Context context, String adUnitId) {
        Integer count = clicks.get(adUnitId);
        clicks.put(adUnitId, count == null ? 1 : count + 1);
        AdTracker.logClick(context, adUnitId);
    }
}
