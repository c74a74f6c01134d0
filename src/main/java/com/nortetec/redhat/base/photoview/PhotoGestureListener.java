package com.nortetec.redhat.base.photoview;

/**
 * Callbacks through which a gesture detector reports drags, flings and scale gestures, with their
 * offsets, velocities and focus points.
 */
public interface PhotoGestureListener {
    void onDrag(float dx, float dy);

    void onFling(float startX, float startY, float velocityX, float velocityY);

    void onScale(float scaleFactor, float focusX, float focusY);
}
