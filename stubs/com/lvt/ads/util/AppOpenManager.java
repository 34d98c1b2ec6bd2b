// Stand-in for the ad library's app-open manager (com.lvt.ads, not served): follows the current activity and the app's foreground state; it requests an app-open ad, which never fills, so it never shows one.
package com.lvt.ads.util;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.ArrayList;
import java.util.List;

public final class AppOpenManager implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
    private static AppOpenManager instance;

    /** An app-open ad is on screen. */
    public static boolean isShowingAd;

    /** App-open ads on resume are enabled. */
    public boolean k;
    /** The next resume shows no ad (set when an interstitial closes). */
    public boolean l;
    /** Set by the app at start-up; not read by the stand-in. */
    public boolean m;
    /** The application. */
    public Application h;
    /** The app-open ad unit id. */
    public String f;
    /** Activities on which no app-open ad is shown. */
    public final List<Class<?>> n = new ArrayList<>();

    public Activity currentActivity;
    /** The unit the loaded ad came from. */
    public String adUnitId;
    public AppOpenAd loadedAd;
    public Dialog loadingDialog;
    private boolean fullScreenShowing;

    private AppOpenManager() {
    }

    public static AppOpenManager d() {
        if (instance == null) {
            instance = new AppOpenManager();
        }
        return instance;
    }

    public void setFullScreenShowing(boolean showing) {
        this.fullScreenShowing = showing;
    }

    /** Requests a new app-open ad; the stand-in reports no fill, so loadedAd stays empty. */
    public void reloadAd() {
        if (h == null || f == null) {
            return;
        }
        AppOpenAd.load(h, f, new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(Object ad) {
                loadedAd = (AppOpenAd) ad;
                adUnitId = loadedAd.getAdUnitId();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                Log.d("AppOpenManager", "onAdFailedToLoad: " + error.getMessage());
            }
        });
    }

    /** The app came to the foreground: an ad would be shown here; there never is one. */
    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        if (!k || currentActivity == null || n.contains(currentActivity.getClass())) {
            return;
        }
        if (l) {
            l = false;
            return;
        }
        if (loadedAd == null && !isShowingAd && !fullScreenShowing) {
            reloadAd();
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
