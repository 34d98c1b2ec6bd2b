// Stand-in for a CameraX internal (not served), as AdCallbackAdapter's capture-session kind uses it: the future result of opening a capture session.
package concurrent;

public interface SessionResult {
    /** The result, or the failure it completed with, thrown. */
    Object get() throws Exception;
}
