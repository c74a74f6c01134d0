// Stand-in for CameraX's androidx.camera.core.UseCase (CameraX is not served on Maven Central here; this machine has no camera).
package androidx.camera.core;

/** Something a bound camera does: show a preview or take pictures. */
public abstract class UseCase {
    private CameraSelector boundTo;

    /** The lens this use case is bound to, or null while unbound. */
    CameraSelector getBoundSelector() {
        return boundTo;
    }

    /** Called by ProcessCameraProvider with the selector on bind and null on unbind. */
    public void onBind(CameraSelector selector) {
        boundTo = selector;
    }
}
