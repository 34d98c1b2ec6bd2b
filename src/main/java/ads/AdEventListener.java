/*
 * Shared AdMob listener for several placements, where kind decides how target and context are
 * read. Every click is passed to AdTracker.logClick under the stored ad unit id. Every load
 * failure is logged; for kinds 0 and 1 it also clears the FrameLayout given as target.
 */
package ads;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import app.base.ui.BaseBindingActivity;
import holder.AdContainerHolder;
import tracking.AdTracker;

public final class AdEventListener extends AdListener {

    public final int kind;
    public final AdController manager;
    public final Object target;
    public final Context context;
    public final String adUnitId;

    public AdEventListener(AdController adController, Object target, Context context, String adUnitId, int kind) {
        this.kind = kind;
        this.manager = adController;
        this.target = target;
        this.context = context;
        this.adUnitId = adUnitId;
    }

    /**
     * Kinds 0 and 1 behave the same and need context to be a BaseBindingActivity; other kinds pass
     * the plain Context and also log an error line.
     */
    @Override
    public void onAdClicked() {
        switch (kind) {
            case 0:
                super.onAdClicked();
                BaseBindingActivity context = (BaseBindingActivity) this.context;
                String extra = this.adUnitId;
                AdTracker.logClick(context, extra);
                break;
            case 1:
                super.onAdClicked();
                BaseBindingActivity context2 = (BaseBindingActivity) this.context;
                String extra2 = this.adUnitId;
                AdTracker.logClick(context2, extra2);
                break;
            default:
                super.onAdClicked();
                Log.e("Admob", "NativeAd onAdClicked: ");
                AdContainerHolder adContainerHolder = (AdContainerHolder) this.target;
                Context activity = this.context;
                String adUnitId = this.adUnitId;
                AdTracker.logClick(activity, adUnitId);

        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        // Only kinds 0 and 1 treat target as a FrameLayout and empty it on failure; for other
        // kinds target is an AdContainerHolder that is left untouched.
        switch (this.kind) {
            case 0:
                Log.e("Admob", "NativeAd onAdFailedToLoad: " + adError.getMessage());
                ((FrameLayout)this.target).removeAllViews();
                break;
            case 1:
                Log.e("Admob", "NativeAd onAdFailedToLoad: " + adError.getMessage());
                ((FrameLayout)this.target).removeAllViews();
                break;
            default:
                Log.e("Admob", "NativeAd onAdFailedToLoad: " + adError.getMessage());
                AdContainerHolder adContainerHolder = (AdContainerHolder) this.target;
        }
    }
}
