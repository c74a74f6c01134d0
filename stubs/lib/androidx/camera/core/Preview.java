// Stand-in for CameraX's androidx.camera.core.Preview (CameraX is not served on Maven Central here; this machine has no camera).
package androidx.camera.core;

/** Streams the bound lens to a SurfaceProvider (a PreviewView). */
public final class Preview extends UseCase {
    /** Told when a lens starts streaming to it (with that lens) and when it stops (null). */
    public interface SurfaceProvider {
        void onSurfaceRequested(CameraSelector selector);
    }

    private final int targetAspectRatio;
    private SurfaceProvider surfaceProvider;

    private Preview(int targetAspectRatio) {
        this.targetAspectRatio = targetAspectRatio;
    }

    public int getTargetAspectRatio() {
        return targetAspectRatio;
    }

    public void setSurfaceProvider(SurfaceProvider provider) {
        surfaceProvider = provider;
        if (provider != null) {
            // Calls the provider at once, with null if unbound; CameraX requests a surface only
            // after the use case is bound to a camera.
            provider.onSurfaceRequested(getBoundSelector());
        }
    }

    @Override
    public void onBind(CameraSelector selector) {
        super.onBind(selector);
        if (surfaceProvider != null) {
            surfaceProvider.onSurfaceRequested(selector);
        }
    }

    public static final class Builder {
        private int targetAspectRatio = AspectRatio.RATIO_4_3;

        public Builder setTargetAspectRatio(int aspectRatio) {
            targetAspectRatio = aspectRatio;
            return this;
        }

        public Preview build() {
            return new Preview(targetAspectRatio);
        }
    }
}
