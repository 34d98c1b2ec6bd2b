// Stand-in for a CameraX internal (not served), as AdCallbackAdapter's capture-session kind uses it: maps the provided surfaces to the session result.
package futures;

import concurrent.SessionResult;

public interface ResultMapper {
    SessionResult apply(Object input);
}
