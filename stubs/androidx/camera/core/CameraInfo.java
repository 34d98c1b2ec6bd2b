// Stand-in for CameraX (androidx.camera, not served) on a device: what is known of the opened camera. The back lens
// has a flash unit, the front one has none.
package androidx.camera.core;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public final class CameraInfo {
    final MutableLiveData<Integer> torchState = new MutableLiveData<>(TorchState.OFF);
    private final int lensFacing;

    CameraInfo(int lensFacing) {
        this.lensFacing = lensFacing;
    }

    public LiveData<Integer> getTorchState() {
        return torchState;
    }

    public boolean hasFlashUnit() {
        return lensFacing == CameraSelector.LENS_FACING_BACK;
    }

    public int getLensFacing() {
        return lensFacing;
    }
}
