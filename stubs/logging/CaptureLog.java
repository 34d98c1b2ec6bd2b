// Stand-in for a CameraX internal (not served), as AdCallbackAdapter's capture-session kind uses it: its logger.
package logging;

import android.util.Log;

public final class CaptureLog {
    private CaptureLog() {
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }
}
