// Stand-in for CameraX (androidx.camera, not served) on a device: the view that shows the camera preview. Here it
// shows a plain colour while a bound preview streams to it, and black otherwise.
package androidx.camera.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.camera.core.Preview;

public class PreviewView extends FrameLayout {
    /** The colour standing for the camera image. */
    public static final int PREVIEW_COLOR = Color.rgb(120, 140, 150);

    private boolean streaming;

    public PreviewView(Context context) {
        this(context, null);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public Preview.SurfaceProvider getSurfaceProvider() {
        return streaming -> {
            this.streaming = streaming;
            setBackgroundColor(streaming ? PREVIEW_COLOR : Color.BLACK);
        };
    }

    public boolean isStreaming() {
        return streaming;
    }
}
