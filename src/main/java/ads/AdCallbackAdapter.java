/*
 * Bundles three unrelated callbacks into one object, and which fields mean what depends on the
 * callback in use. As a paid-event listener, kind 0 reports a banner's revenue to AdTracker with
 * code 1, and any other kind reports an app-open ad's revenue with code 5. As a consent listener,
 * it loads and shows the consent form when the update succeeds. As a result mapper, it turns the
 * list of obtained surfaces into a failed future or hands them to ResultFutures.combine.
 */
package ads;

import android.util.Log;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import java.util.ArrayList;
import java.util.List;

import camera.CaptureSession;
import concurrent.SessionResult;
import futures.ResultFuture;
import futures.ResultFutures;
import futures.ResultMapper;
import logging.CaptureLog;
import surface.CaptureSurface;
import surface.SurfaceClosedException;
import tracking.AdTracker;

public final class AdCallbackAdapter implements
        OnPaidEventListener,
        ResultMapper, ConsentInformation.OnConsentInfoUpdateSuccessListener {
    /**
     * Only onPaidEvent reads kind; the consent and mapper callbacks ignore it.
     */
    public final int kind;
    /**
     * Each callback casts target and extra to the types it expects, so a mismatched pairing throws
     * ClassCastException only when the callback fires.
     */
    public final Object target;
    public final Object extra;

    public AdCallbackAdapter(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public void onPaidEvent(AdValue adValue) {

        switch (kind) {
            case 0:
                // Kind 0 is built by BannerAdListener.onAdLoaded with itself as target and the
                // banner AdView as extra.
                BannerAdListener listener = (BannerAdListener) target;
                Log.d("Admob", "OnPaidEvent banner:" + adValue.getValueMicros());
                AdTracker.logPaidEvent(listener.manager.context,
                        adValue,
                        ((AdView) extra).getAdUnitId(),
                        1);
                break;
            default:
                // The other branch needs an AppOpenHost whose manager already has a current
                // activity, because its application context is read here.
                AppOpenHost tempHost = (AppOpenHost) target;
                AppOpenAd appOpenAd = (AppOpenAd) extra;
                AdTracker.logPaidEvent(tempHost.manager.currentActivity.getApplicationContext(),
                        adValue,
                        appOpenAd.getAdUnitId(),
                        5);
        }

    }


    @Override
    public void onConsentInfoUpdateSuccess() {
        ConsentHost target = (ConsentHost) this.target;
        AfterConsentTask settings = (AfterConsentTask) extra;

        ConsentFormListener listener = new ConsentFormListener(target, settings);
        // The SDK decides whether a form is needed; the listener receives the host and the task to
        // run afterwards.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(target.activity, listener);
    }

    @Override
    public SessionResult apply(Object o) {
        List surfaces = (List) o;
        CaptureSession session = (CaptureSession) target;
        CaptureLog.i("SyncCaptureSessionBase",
                "[" + session + "] getSurface...done");
        ResultFuture openCaptureSessionFuture;
        // A null entry marks a surface that could not be obtained, and its index is looked up in
        // extra, so extra must list surfaces in the same order. For example, the results [s0,
        // null] report extra.get(1) as closed. Only the first null is reported.
        if (surfaces.contains(null)) {
            int index = surfaces.indexOf(null);
            CaptureSurface closedSurface = (CaptureSurface) ((ArrayList) extra).get(index);
            openCaptureSessionFuture = new ResultFuture(new SurfaceClosedException(
                    "Surface closed", closedSurface), 1);
        } else if (surfaces.isEmpty()) {
            // This case is checked after the null case, so an empty list fails with this message.
            openCaptureSessionFuture = new ResultFuture(
                    new IllegalArgumentException("Unable to open capture session without surfaces"), 1);
        } else {
            openCaptureSessionFuture = ResultFutures.combine(surfaces);
        }
        return openCaptureSessionFuture;
    }

}
