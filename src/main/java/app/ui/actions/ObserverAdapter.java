/*
 * Wraps a SketchTraceActionHandler as an androidx lifecycle Observer and forwards each changed
 * value to the handler's invoke unchanged.
 */
package app.ui.actions;

import androidx.lifecycle.Observer;

public final class ObserverAdapter implements Observer {
    public final SketchTraceActionHandler callback;

    public ObserverAdapter(SketchTraceActionHandler sketchTraceActionHandler) {
        this.callback = sketchTraceActionHandler;
    }

    @Override
    public final void onChanged(Object obj) {
        this.callback.invoke(obj);
    }

    // Two adapters are equal when they wrap equal callbacks.
    @Override
    public final boolean equals(Object obj) {
        if ((obj instanceof Observer) && (obj instanceof ObserverAdapter)) {
            return this.callback.equals(((ObserverAdapter) obj).callback);
        }
        return false;
    }

    /**
     * The hash follows the wrapped callback, in line with equals. This lets a new adapter around
     * the same callback match one that is already registered when observers are compared.
     */
    @Override
    public final int hashCode() {
        return this.callback.hashCode();
    }
}
