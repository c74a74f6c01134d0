// Stand-in for CameraX's androidx.camera.core.ImageProxy (CameraX is not served on Maven Central here; this machine has no camera).
package androidx.camera.core;

import java.nio.ByteBuffer;

/** A captured image; a JPEG capture has one plane holding the encoded file. */
public interface ImageProxy extends AutoCloseable {
    interface PlaneProxy {
        ByteBuffer getBuffer();
    }

    /**
     * Offers only planes and info; CameraX's ImageProxy also gives width, height, format and crop.
     */
    PlaneProxy[] getPlanes();

    ImageInfo getImageInfo();

    @Override
    void close();
}
