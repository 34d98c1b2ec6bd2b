// Stand-in for a CameraX internal (not served), as AdCallbackAdapter's capture-session kind uses it: a surface was closed before the session could use it.
package surface;

public class SurfaceClosedException extends Exception {
    private final CaptureSurface surface;

    public SurfaceClosedException(String message, CaptureSurface surface) {
        super(message);
        this.surface = surface;
    }

    public CaptureSurface getSurface() {
        return surface;
    }
}
