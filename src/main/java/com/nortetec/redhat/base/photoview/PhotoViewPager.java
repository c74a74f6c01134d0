/*
 * Catches the IllegalArgumentException that ViewPager's touch interception can throw, logs it
 * through LoggerRegistry and returns false, so the page's own view keeps handling the gesture and
 * the app does not crash.
 */
package com.nortetec.redhat.base.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager for PhotoView pages. A pinch that ends while the pager is intercepting can hand
 * ViewPager a pointer index it no longer has; that event is dropped instead of crashing.
 */
public class PhotoViewPager extends ViewPager {

    public PhotoViewPager(Context context) {
        super(context);
    }

    public PhotoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            LoggerRegistry.getLogger().e("PhotoViewPager", "pointer index out of range", e);
            // False means the pager does not take over this gesture, so the event stays with the
            // child view.
            return false;
        }
    }
}
