/*
 * Makes a fling on a scrolling child pass to AppBarLayout.Behavior as already consumed when it
 * moves up the content (velocityY > 0) or the child has been scrolled away from its top. A
 * downward fling on a child at offset 0 passes false.
 */
package com.nortetec.redhat.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ScrollingView
import com.google.android.material.appbar.AppBarLayout

class FlingBehavior(context: Context, attrs: AttributeSet) :
    AppBarLayout.Behavior(context, attrs) {

    override fun onNestedFling(
        coordinatorLayout: CoordinatorLayout,
        child: AppBarLayout,
        target: View,
        velocityX: Float,
        velocityY: Float,
        consumed: Boolean
    ): Boolean {
        var isApplied = consumed
        if (target is ScrollingView) {
            val childContent = target as ScrollingView
            // For example, velocityY -800 with offset 0 gives false, while offset 120 gives true.
            // Targets that are not ScrollingView keep the original flag.
            isApplied = velocityY > 0 || childContent.computeVerticalScrollOffset() > 0;
        }
        return super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, isApplied)
    }
}
