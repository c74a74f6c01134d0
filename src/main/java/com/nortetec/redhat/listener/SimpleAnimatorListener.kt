/*
 * Gives every Animator.AnimatorListener callback an empty body, so subclasses override only the
 * animation events they handle.
 */
package com.nortetec.redhat.listener

import android.animation.Animator

abstract class SimpleAnimatorListener : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
