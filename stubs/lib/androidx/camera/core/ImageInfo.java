// Stand-in for CameraX's androidx.camera.core.ImageInfo (CameraX is not served on Maven Central here; this machine has no camera).
package androidx.camera.core;

public interface ImageInfo {
    /** How far the image must be turned clockwise to stand upright. */
    int getRotationDegrees();
}
