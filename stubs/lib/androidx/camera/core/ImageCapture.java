// Stand-in for CameraX's androidx.camera.core.ImageCapture (CameraX is not served on Maven Central here; this machine has no camera).
// A capture is a plain grey frame of the requested aspect ratio, encoded as a JPEG.
package androidx.camera.core;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.concurrent.Executor;

public final class ImageCapture extends UseCase {
    public static final int CAPTURE_MODE_MAXIMIZE_QUALITY = 0;
    public static final int CAPTURE_MODE_MINIMIZE_LATENCY = 1;
    public static final int ERROR_FILE_IO = 1;
    public static final int ERROR_INVALID_CAMERA = 4;

    private static final int FRAME_LONG_SIDE = 1280;

    private final int targetAspectRatio;
    private final int captureMode;

    private ImageCapture(int targetAspectRatio, int captureMode) {
        this.targetAspectRatio = targetAspectRatio;
        this.captureMode = captureMode;
    }

    public int getCaptureMode() {
        return captureMode;
    }

    public interface OnImageSavedCallback {
        void onImageSaved(OutputFileResults outputFileResults);

        void onError(ImageCaptureException exception);
    }

    public abstract static class OnImageCapturedCallback {
        public void onCaptureSuccess(ImageProxy image) {
            image.close();
        }

        public void onError(ImageCaptureException exception) {
        }
    }

    /**
     * Only a content-collection target exists here; CameraX's OutputFileOptions.Builder also takes
     * a File or an OutputStream.
     */
    public static final class OutputFileOptions {
        final ContentResolver contentResolver;
        final Uri saveCollection;
        final ContentValues contentValues;

        OutputFileOptions(ContentResolver contentResolver, Uri saveCollection, ContentValues contentValues) {
            this.contentResolver = contentResolver;
            this.saveCollection = saveCollection;
            this.contentValues = contentValues;
        }

        public static final class Builder {
            private final ContentResolver contentResolver;
            private final Uri saveCollection;
            private final ContentValues contentValues;

            public Builder(ContentResolver contentResolver, Uri saveCollection, ContentValues contentValues) {
                this.contentResolver = contentResolver;
                this.saveCollection = saveCollection;
                this.contentValues = contentValues;
            }

            public OutputFileOptions build() {
                return new OutputFileOptions(contentResolver, saveCollection, contentValues);
            }
        }
    }

    public static final class OutputFileResults {
        private final Uri savedUri;

        OutputFileResults(Uri savedUri) {
            this.savedUri = savedUri;
        }

        public Uri getSavedUri() {
            return savedUri;
        }
    }

    /** Writes a capture into a new entry of the options' collection. */
    public void takePicture(OutputFileOptions options, Executor executor, OnImageSavedCallback callback) {
        if (getBoundSelector() == null) {
            executor.execute(() -> callback.onError(notBound()));
            return;
        }
        try {
            Uri uri = options.contentResolver.insert(options.saveCollection, options.contentValues);
            if (uri == null) {
                throw new java.io.IOException("cannot create an entry in " + options.saveCollection);
            }
            try (OutputStream out = options.contentResolver.openOutputStream(uri)) {
                if (out == null) {
                    throw new java.io.IOException("cannot write " + uri);
                }
                out.write(captureJpeg());
            }
            executor.execute(() -> callback.onImageSaved(new OutputFileResults(uri)));
        } catch (Exception e) {
            executor.execute(() -> callback.onError(new ImageCaptureException(ERROR_FILE_IO, e.getMessage(), e)));
        }
    }

    /** Hands a capture over in memory. */
    public void takePicture(Executor executor, OnImageCapturedCallback callback) {
        if (getBoundSelector() == null) {
            executor.execute(() -> callback.onError(notBound()));
            return;
        }
        ByteBuffer jpeg = ByteBuffer.wrap(captureJpeg());
        executor.execute(() -> callback.onCaptureSuccess(new ImageProxy() {
            @Override
            public PlaneProxy[] getPlanes() {
                return new PlaneProxy[]{() -> jpeg};
            }

            @Override
            public ImageInfo getImageInfo() {
                // Rotation is always 0 here, so the JPEG never needs turning; CameraX reports the
                // rotation the sensor and display call for.
                return () -> 0;
            }

            @Override
            public void close() {
            }
        }));
    }

    private static ImageCaptureException notBound() {
        return new ImageCaptureException(ERROR_INVALID_CAMERA, "Not bound to a valid Camera", null);
    }

    private byte[] captureJpeg() {
        // Unlike a real capture, the size is fixed and portrait: 1280 tall, and 720 wide for 16:9
        // (1280*9/16) or 960 wide for 4:3. The quality is 95 in maximize-quality mode, else 75.
        int shortSide = targetAspectRatio == AspectRatio.RATIO_16_9 ? FRAME_LONG_SIDE * 9 / 16 : FRAME_LONG_SIDE * 3 / 4;
        Bitmap frame = Bitmap.createBitmap(shortSide, FRAME_LONG_SIDE, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.GRAY);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        frame.compress(Bitmap.CompressFormat.JPEG, captureMode == CAPTURE_MODE_MAXIMIZE_QUALITY ? 95 : 75, out);
        frame.recycle();
        return out.toByteArray();
    }

    public static final class Builder {
        private int targetAspectRatio = AspectRatio.RATIO_4_3;
        private int captureMode = CAPTURE_MODE_MINIMIZE_LATENCY;

        public Builder setTargetAspectRatio(int aspectRatio) {
            targetAspectRatio = aspectRatio;
            return this;
        }

        public Builder setCaptureMode(int captureMode) {
            this.captureMode = captureMode;
            return this;
        }

        public ImageCapture build() {
            return new ImageCapture(targetAspectRatio, captureMode);
        }
    }
}
