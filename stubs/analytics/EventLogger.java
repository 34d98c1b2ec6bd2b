// Stand-in for the analytics SDK's event logging (not served): logs only.
package analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class EventLogger {
    private EventLogger() {
    }

    public static void logEvent(Context context, String name, Bundle params) {
        Log.d("EventLogger", name + " " + params);
    }
}
