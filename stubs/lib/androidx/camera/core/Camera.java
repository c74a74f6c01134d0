// Stand-in for CameraX's androidx.camera.core.Camera (CameraX is not served on Maven Central here; this machine has no camera).
package androidx.camera.core;

/** A camera that use cases are bound to. */
public interface Camera {
}
