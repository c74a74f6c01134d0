package app.common;

import android.os.Looper;

/**
 * Glide sets images into views only from the main thread; a load asked for from any other thread
 * is skipped.
 */
public class ImageLoadGuard {

    public static boolean canLoad() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
