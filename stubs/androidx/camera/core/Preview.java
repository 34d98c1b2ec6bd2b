// Stand-in for CameraX (androidx.camera, not served) on a device: the preview use case, shown by the surface provider
// it is given while bound.
package androidx.camera.core;

public final class Preview extends UseCase {
    private SurfaceProvider surfaceProvider;

    private Preview() {
    }

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
        update();
    }

    @Override
    public void attach(Camera camera) {
        super.attach(camera);
        update();
    }

    private void update() {
        if (surfaceProvider != null) {
            surfaceProvider.onStreaming(camera != null);
        }
    }

    /** Receives the preview frames; here only whether the camera streams. */
    public interface SurfaceProvider {
        void onStreaming(boolean streaming);
    }

    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }
}
