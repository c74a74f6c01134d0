// Stand-in for CameraX's androidx.camera.lifecycle.ProcessCameraProvider (CameraX is not served on Maven Central here; this machine has no camera).
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/** Binds use cases to a lens for as long as a lifecycle owner lives. One per process. */
public final class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    private final List<UseCase> bound = new ArrayList<>();

    private ProcessCameraProvider() {
    }

    /** The provider is ready at once; listeners still run on the executor they name. */
    public static ProviderFuture getInstance(Context context) {
        return new ProviderFuture();
    }

    public static final class ProviderFuture {
        public void addListener(Runnable listener, Executor executor) {
            executor.execute(listener);
        }

        public ProcessCameraProvider get() {
            return INSTANCE;
        }
    }

    /**
     * Binds to any selector without checks; CameraX throws when no camera matches the selector or
     * when a use case is already bound to another lifecycle.
     */
    public Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        List<UseCase> added = new ArrayList<>();
        for (UseCase useCase : useCases) {
            if (useCase != null) {
                useCase.onBind(selector);
                bound.add(useCase);
                added.add(useCase);
            }
        }
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                unbind(added);
            }
        });
        return new Camera() {
        };
    }

    public void unbindAll() {
        unbind(new ArrayList<>(bound));
    }

    private void unbind(List<UseCase> useCases) {
        for (UseCase useCase : useCases) {
            if (bound.remove(useCase)) {
                useCase.onBind(null);
            }
        }
    }
}
