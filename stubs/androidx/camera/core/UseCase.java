// Stand-in for CameraX (androidx.camera, not served) on a device: a use case bound to the simulated camera.
package androidx.camera.core;

public abstract class UseCase {
    Camera camera;

    public void attach(Camera camera) {
        this.camera = camera;
    }
}
