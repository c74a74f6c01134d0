/*
 * Builds the photo gesture detector: it always creates a FroyoGestureDetector for the given
 * context and attaches the listener before returning it, so callers get a ready detector.
 */
package com.nortetec.redhat.base.photoview;

import android.content.Context;

public final class GestureDetectorFactory {
    public static PhotoGestureDetector create(Context context, PhotoGestureListener photoGestureListener) {
        PhotoGestureDetector froyoGestureDetector = new FroyoGestureDetector(context);
        froyoGestureDetector.setOnGestureListener(photoGestureListener);
        return froyoGestureDetector;
    }
}
