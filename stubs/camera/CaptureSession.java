// Stand-in for a CameraX internal (not served), as AdCallbackAdapter's capture-session kind uses it: a capture session.
package camera;

public class CaptureSession {
}
