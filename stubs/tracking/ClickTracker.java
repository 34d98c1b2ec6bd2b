// Stand-in for the ad click tracking SDK (not served): logs only.
package tracking;

import android.content.Context;
import android.util.Log;

public final class ClickTracker {
    private ClickTracker() {
    }

    public static void trackClick(Context context, String adUnitId) {
        Log.d("ClickTracker", "click " + adUnitId);
    }
}
