// Stand-in for a CameraX internal (not served), as AdCallbackAdapter's capture-session kind uses it: an already completed future: kind 0 holds a value, kind 1 a failure.
package futures;

import concurrent.SessionResult;

public class ResultFuture implements SessionResult {
    private final Object value;
    private final int kind;

    public ResultFuture(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object get() throws Exception {
        if (kind == 1) {
            throw value instanceof Exception ? (Exception) value : new Exception((Throwable) value);
        }
        return value;
    }
}
