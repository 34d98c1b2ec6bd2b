// Stand-in for a CameraX internal (not served), as AdCallbackAdapter's capture-session kind uses it: a surface a capture session draws into.
package surface;

public class CaptureSurface {
}
