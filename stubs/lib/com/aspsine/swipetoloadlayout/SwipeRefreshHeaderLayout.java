// Stand-in for com.aspsine.swipetoloadlayout.SwipeRefreshHeaderLayout (SwipeToLoadLayout is served only by JitPack, not Maven Central).
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The view SwipeToLoadLayout pulls down above its content; it is told how far it has come. */
public class SwipeRefreshHeaderLayout extends FrameLayout {

    public SwipeRefreshHeaderLayout(Context context) {
        super(context);
    }

    public SwipeRefreshHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeRefreshHeaderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * y is how far the header shows; isComplete is true once it shows whole, so letting go
     * refreshes; automatic is true when the layout moves it, not the finger.
     */
    public void onMove(int y, boolean isComplete, boolean automatic) {
    }

    /** The header is hidden again. */
    public void onReset() {
    }
}
