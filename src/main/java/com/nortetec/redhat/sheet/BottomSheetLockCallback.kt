/*
 * Keeps a bottom sheet pinned open: whenever its behavior reports any state other than expanded,
 * the callback immediately sets the state back to expanded.
 */
package com.nortetec.redhat.sheet

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class BottomSheetLockCallback(private val behavior: BottomSheetBehavior<View>) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // 锁定为展开状态
        if (newState != BottomSheetBehavior.STATE_EXPANDED) {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
    }
}
