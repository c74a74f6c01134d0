/*
 * A container the user can drag around inside its parent, kept within the parent's bounds. The
 * position is saved to preferences on release, and the view can optionally snap to the nearer left
 * or right edge. XML attributes choose the preferences slot (dragType), enable dragging (isDrag)
 * and enable snapping (isAttach). onTouchEvent captures the parent's size at ACTION_DOWN and moves
 * the view by raw-coordinate deltas on ACTION_MOVE. Once a gesture travels at least 2 px it counts
 * as a drag, and events are consumed so no click fires.
 */
package com.nortetec.redhat.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nortetec.redhat.R;
import com.nortetec.redhat.helper.PreferencesHelper;

public class DragView extends FrameLayout {
    private int type = 0;
    private boolean isAttach;
    private boolean isDrag;

    public DragView(@NonNull Context context) {
        this(context, null);
    }

    public DragView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Being clickable keeps the view receiving the MOVE and UP events that follow DOWN, even
        // without a click listener.
        setClickable(true);
        initAttrs(context, attrs);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DragView);
        type = a.getInt(R.styleable.DragView_dragType, 0);
        isDrag = a.getBoolean(R.styleable.DragView_isDrag, true);
        isAttach = a.getBoolean(R.styleable.DragView_isAttach, false);
        a.recycle();
    }

    private float mLastRawX;
    private float mLastRawY;
    /**
     * Marks whether the current gesture has become a drag. It is reset at each DOWN and still set
     * after UP, which decides the return value for that UP.
     */
    private boolean isDrug = false;
    /**
     * Parent width, height and window top are captured at each DOWN, so the bounds follow parent
     * resizes between gestures.
     */
    private int mRootMeasuredWidth = 0;
    private int mRootMeasuredHeight = 0;
    private int mRootTopY = 0;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isDrag) {
            float rawX = event.getRawX();
            float rawY = event.getRawY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    isDrug = false;
                    mLastRawX = rawX;
                    mLastRawY = rawY;
                    ViewGroup parent = (ViewGroup) getParent();
                    if (parent != null) {
                        int[] location = new int[2];
                        parent.getLocationInWindow(location);
                        mRootMeasuredHeight = parent.getMeasuredHeight();
                        mRootMeasuredWidth = parent.getMeasuredWidth();
                        mRootTopY = location[1];
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Moves outside the parent are ignored. X is checked against 0 to the parent
                    // width with no left offset, and Y against the parent's window top. The last
                    // raw position is not updated, so re-entering applies the whole excursion as
                    // one delta.
                    if (rawX < 0 || rawX > mRootMeasuredWidth || rawY < mRootTopY || rawY > mRootTopY + mRootMeasuredHeight) {
                        break;
                    }

                    float distanceX = rawX - mLastRawX;
                    float distanceY = rawY - mLastRawY;
                    if (!isDrug) {
                        // For example, a 1 px by 1 px move gives about 1.41 and is not a drag,
                        // while a 3 px move is. Once set, it stays set until the next DOWN.
                        // Sub-threshold moves still shift the view.
                        isDrug = !(Math.sqrt((distanceX * distanceX + distanceY * distanceY)) < 2);
                    }

                    float translationX = getX();
                    float translationY = getY();
                    float finalLeft = translationX + distanceX;
                    float finalTop = translationY + distanceY;
                    // The highest left position is the parent width minus the view width. A 200 px
                    // view in a 1080 px parent is clamped to an x between 0 and 880.
                    float finalRight = mRootMeasuredWidth - getWidth();
                    float finalBottom = mRootMeasuredHeight - getHeight();
                    if (finalLeft < 0) {
                        finalLeft = 0;
                    } else if (finalLeft > finalRight) {
                        finalLeft = finalRight;
                    }
                    if (finalTop < 0) {
                        finalTop = 0;
                    } else if (finalTop > finalBottom) {
                        finalTop = finalBottom;
                    }

                    setX(finalLeft);
                    setY(finalTop);
                    // Updating the last raw point makes each later delta incremental instead of
                    // cumulative.
                    mLastRawX = rawX;
                    mLastRawY = rawY;
                    break;
                case MotionEvent.ACTION_UP:
                    // The position is saved on every UP, taps included, and before any snap
                    // animation. The stored x is therefore the release point, not the edge.
                    float x = getX();
                    float y = getY();
                    if (type == 0) {
                        PreferencesHelper.Companion.getInstance().setTodoMenuPosition(x, y);
                    } else {
                        PreferencesHelper.Companion.getInstance().setVoiceMenuPosition(x, y);
                    }

                    // Snapping happens only after a real drag. The side depends on the last
                    // pointer x: with a 1080 px parent the half is 540, so a release at 600
                    // animates a 200 px view to x 880.
                    if (isAttach && isDrug) {
                        int half = mRootMeasuredWidth / 2;
                        if (mLastRawX <= half) {
                            animate().setInterpolator(new BounceInterpolator()).setDuration(500).x(0).start();
                        } else {
                            animate().setInterpolator(new BounceInterpolator()).setDuration(500).x(mRootMeasuredWidth - getWidth()).start();
                        }
                    }
                    break;
                default:
                    break;
            }
        }

        // Consuming the event after a drag stops the default handling from treating the release as
        // a click. Otherwise normal click handling applies.
        if (isDrug) {
            return true;
        } else {
            return super.onTouchEvent(event);
        }
    }
}
