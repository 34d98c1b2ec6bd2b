// Stand-in for a CameraX internal (not served), as AdCallbackAdapter's capture-session kind uses it: combines ready results into one.
package futures;

import java.util.ArrayList;
import java.util.List;

public final class ResultFutures {
    private ResultFutures() {
    }

    public static ResultFuture combine(List<?> values) {
        return new ResultFuture(new ArrayList<>(values), 0);
    }
}
