package com.nortetec.redhat.base.photoview;

import android.view.MotionEvent;

/**
 * Turns touch events into drag, fling and scale calls on a PhotoGestureListener.
 */
public interface PhotoGestureDetector {
    /**
     * Returns true when the event was consumed.
     */
    boolean onTouchEvent(MotionEvent ev);

    boolean isScaling();

    boolean isDragging();

    void setOnGestureListener(PhotoGestureListener listener);
}
