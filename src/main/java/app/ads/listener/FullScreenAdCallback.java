/*
 * Routes the lifecycle events of a full-screen ad (click, dismiss, failure to show, impression,
 * shown) to the object that created the callback. The integer mode given at construction picks the
 * target, and owner is cast to the matching type. Custom-event modes forward to a
 * CustomEventListener when one is set, and holder modes forward to the holder's callback. The
 * app-open path updates AppOpenManager's state: the static isShowingAd flag, loadedAd and the
 * full-screen flag, with a reload after dismissal. Mode and owner type must agree, or the casts
 * throw ClassCastException.
 */
package app.ads.listener;

import ads.holder.InterstitialHolder;
import ads.holder.RewardedHolder;

import ads.fullscreen.NativeAdHolder;
import ads.fullscreen.SplashAdHolder;

import analytics.EventLogger;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;
import com.google.android.gms.ads.mediation.customevent.CustomEventListener;
import com.lvt.ads.util.AppOpenManager;

import mediation.CustomFullScreenEvent;

public final class FullScreenAdCallback extends FullScreenContentCallback {
    /**
     * Selects the owner type: 0 InterstitialLoadCallback, 1 InterstitialHolder, 2 RewardedHolder,
     * 3 CustomFullScreenEvent, 4 NativeAdHolder, 5 SplashAdHolder, 6 AppOpenManager. A mode with
     * no case in a method falls to that method's default branch.
     */
    public final int mode;
    /**
     * Untyped so that one class serves every mode; each branch casts it back and dereferences it,
     * so it must not be null.
     */
    public final Object owner;

    public FullScreenAdCallback(Object owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onAdClicked() {
        switch (mode) {
            case 0:
                // Mode 0 reads the CustomEventInterstitialListener that InterstitialLoadCallback
                // held when it attached this callback; that listener may be null, hence the check.
                CustomEventListener listener = (CustomEventInterstitialListener) ((InterstitialLoadCallback) this.owner).listener;
                if (listener != null) {
                    listener.onAdClicked();
                }
                break;
            case 3:
                CustomEventListener listener2 = ((CustomFullScreenEvent) this.owner).listener;
                if (listener2 != null) {
                    listener2.onAdClicked();
                }
                break;
            case 4:
                super.onAdClicked();
                ((NativeAdHolder) this.owner).callback.onAdClicked();
                break;

            case 5:
                super.onAdClicked();
                ((SplashAdHolder) this.owner).callback.onAdClicked();
                break;
            case 6:
                super.onAdClicked();
                AppOpenManager manager = (AppOpenManager) owner;
                // Logging and tracking need an activity as context; with no current activity the
                // click is neither logged nor tracked.
                if (manager.currentActivity != null) {
                    EventLogger.logEvent(manager.currentActivity, "resume_appopen_click", new Bundle());
                    tracking.ClickTracker.trackClick(manager.currentActivity, manager.adUnitId);
                    manager.getClass();
                }
                break;
            // Modes 1 and 2 have no click case, so interstitial and rewarded clicks reach only
            // super and no holder callback is told.
            default:
                super.onAdClicked();
                break;
        }
    }


    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (mode) {
            case 0:
                CustomEventListener listener = (CustomEventInterstitialListener) ((InterstitialLoadCallback) this.owner).listener;
                if (listener != null) {
                    listener.onAdClosed();
                }
                break;
            case 1:
                super.onAdDismissedFullScreenContent();
                ((InterstitialHolder) this.owner).callback.onAdClosed();
                break;
            case 2:
                super.onAdDismissedFullScreenContent();
                ((RewardedHolder) this.owner).callback.onAdClosed();
                break;
            case 3:
                CustomEventListener listener2 = ((CustomFullScreenEvent) this.owner).listener;
                if (listener2 != null) {
                    listener2.onAdClosed();
                }
                break;
            case 4:
                super.onAdDismissedFullScreenContent();
                ((NativeAdHolder) this.owner).callback.onAdClosed();
                break;
            case 5:
                super.onAdDismissedFullScreenContent();
                ((SplashAdHolder) this.owner).callback.onAdClosed();
                break;
            // Every mode without its own case lands here, so mode 6 and any unknown mode are
            // treated as AppOpenManager. A dismissal resets the show state and starts loading the
            // next ad.
            default:
                AppOpenManager manager = (AppOpenManager) owner;
                // Cleared before reloadAd() so the manager no longer holds the ad that just
                // closed.
                manager.loadedAd = null;
                // getClass() here only dereferences manager; it changes no state.
                manager.getClass();
                // sự kiện quảng cáo chưa chạy
                AppOpenManager.isShowingAd = false;
                manager.setFullScreenShowing(false);
                manager.reloadAd();
                break;
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (mode) {
            case 1:
                super.onAdFailedToShowFullScreenContent(adError);
                ((InterstitialHolder) this.owner).callback.onAdFailedToShow(adError.getCode(), adError.toString());
                break;
            case 2:
                super.onAdFailedToShowFullScreenContent(adError);
                ((RewardedHolder) this.owner).callback.onAdFailedToShow(adError.getCode(), adError.toString());
                break;
            case 4:
                super.onAdFailedToShowFullScreenContent(adError);
                ((NativeAdHolder) this.owner).callback.onAdFailedToShow(adError.getCode(), adError.toString());
                break;
            case 5:
                super.onAdFailedToShowFullScreenContent(adError);
                ((SplashAdHolder) this.owner).callback.onAdFailedToShow(adError.getCode(), adError.toString());
                break;

            case 6:
                Log.e("AppOpenManager", "onAdFailedToShowFullScreenContent: " + adError.getMessage());
                AppOpenManager manager = (AppOpenManager) owner;
                manager.getClass();
                Activity activity = manager.currentActivity;
                // The loading dialog is touched only while its activity is alive. The try/catch
                // still covers a dismiss that throws, for example when the dialog's window is
                // already detached.
                if (activity != null && !activity.isDestroyed()) {
                    Dialog dialog = manager.loadingDialog;
                    if (dialog != null && dialog.isShowing()) {
                        Log.d("AppOpenManager", "dismiss dialog loading ad open: ");
                        try {
                            manager.loadingDialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Unlike a dismissal, a failure to show clears the show state without calling
                // reloadAd().
                manager.loadedAd = null;
                AppOpenManager.isShowingAd = false;
                manager.setFullScreenShowing(false);
                break;
            // Modes 0 and 3 have no failure case here, so a custom-event show failure goes only to
            // super and is not passed to its listener.
            default:
                super.onAdFailedToShowFullScreenContent(adError);
                break;
        }
    }

    @Override
    public void onAdImpression() {
        switch (mode) {
            case 1:
                super.onAdImpression();
                ((InterstitialHolder) this.owner).callback.onAdImpression();
                break;
            case 2:
                super.onAdImpression();
                ((RewardedHolder) this.owner).callback.onAdImpression();
                break;
            case 4:
                super.onAdImpression();
                ((NativeAdHolder) this.owner).callback.onAdImpression();
                break;
            case 5:
                super.onAdImpression();
                ((SplashAdHolder) this.owner).callback.onAdImpression();
                break;
            case 6:
                super.onAdImpression();
                AppOpenManager manager = (AppOpenManager) owner;
                if (manager.currentActivity != null) {
                    manager.getClass();
                }
                break;
            default:
                super.onAdImpression();
                break;
        }
    }

    @Override
    public void onAdShowedFullScreenContent() {
        switch (mode) {
            case 1:
                super.onAdShowedFullScreenContent();
                ((InterstitialHolder) this.owner).callback.onAdOpened();
                break;
            case 2:
                super.onAdShowedFullScreenContent();
                ((RewardedHolder) this.owner).callback.onAdOpened();
                break;
            case 4:
                super.onAdShowedFullScreenContent();
                ((NativeAdHolder) this.owner).callback.onAdOpened();
                break;
            case 5:
                super.onAdShowedFullScreenContent();
                ((SplashAdHolder) this.owner).callback.onAdOpened();
                break;
            case 6:
                AppOpenManager manager = (AppOpenManager) owner;
                if (manager.currentActivity != null) {
                    // The view event is logged only when an activity is available as context, but
                    // the flags below are set either way.
                    EventLogger.logEvent(manager.currentActivity, "resume_appopen_view", new Bundle());
                }
                manager.getClass();
                // sự kiện quảng cáo đang chạy

                AppOpenManager.isShowingAd = true;
                // The ad reference is released at display time rather than at dismissal, so from
                // here on the manager holds no loaded ad.
                manager.loadedAd = null;
                break;
            default:
                super.onAdShowedFullScreenContent();
                break;
        }
    }

}
