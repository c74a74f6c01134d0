// Stand-in for com.aspsine.swipetoloadlayout.SwipeLoadMoreFooterLayout (SwipeToLoadLayout is served only by JitPack, not Maven Central).
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The view SwipeToLoadLayout pulls up below its content; y counts upwards, as a positive value. */
public class SwipeLoadMoreFooterLayout extends FrameLayout {

    public SwipeLoadMoreFooterLayout(Context context) {
        super(context);
    }

    public SwipeLoadMoreFooterLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeLoadMoreFooterLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void onMove(int y, boolean isComplete, boolean automatic) {
    }

    public void onReset() {
    }
}
