// Stand-in for CameraX (androidx.camera, not served) on a device: the camera control; the torch state is kept in the
// camera's info.
package androidx.camera.core;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class CameraControl {
    private final CameraInfo info;

    CameraControl(CameraInfo info) {
        this.info = info;
    }

    public ListenableFuture<Void> enableTorch(boolean torch) {
        info.torchState.setValue(torch ? TorchState.ON : TorchState.OFF);
        return Futures.immediateFuture(null);
    }
}
