package holder;

import android.widget.FrameLayout;

/**
 * The container a native ad goes into, as handed to AdEventListener's list kind.
 */
public final class AdContainerHolder {
    public final FrameLayout container;

    public AdContainerHolder(FrameLayout container) {
        this.container = container;
    }
}
