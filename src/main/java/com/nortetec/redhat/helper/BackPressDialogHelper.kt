/*
 * Turns every system back press on the owning activity into listener.onBackPressed() and offers a
 * keep/discard confirmation dialog. The dialog's buttons dismiss it, then call onKeep or
 * onDiscard. The constructor gets both the context and the back dispatcher from the lifecycle
 * owner, which must be a ComponentActivity or a Fragment. release() unregisters the callback and
 * drops the dialog reference.
 */
package com.nortetec.redhat.helper

import android.content.Context
import android.content.DialogInterface
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.nortetec.redhat.base.widget.RHCustomDialog

/**
 * @Description 返回确认对话框帮助类,包含 保留、不保留
 */
class BackPressDialogHelper(
    lifecycleOwner: LifecycleOwner,
    private val listener: DialogActionListener
) {
    interface DialogActionListener {
        fun onKeep()
        fun onDiscard()
        fun onBackPressed()
    }

    private var dialog: RHCustomDialog? = null

    /**
     * A Fragment must already be attached, because requireActivity() throws otherwise. Any other
     * owner type throws here, before the init block runs.
     */
    private var context: Context = when (lifecycleOwner) {
        is ComponentActivity -> lifecycleOwner as Context
        is Fragment -> lifecycleOwner.requireActivity()
        else -> throw IllegalStateException("Unable to get context")
    }

    private var backPressCallback: OnBackPressedCallback

    init {
        val dispatcher = when (lifecycleOwner) {
            is ComponentActivity -> lifecycleOwner.onBackPressedDispatcher
            is Fragment -> lifecycleOwner.requireActivity().onBackPressedDispatcher
            else -> throw IllegalArgumentException("lifecycleOwner must be Activity or Fragment")
        }

        // The callback is enabled from the start, so the default back behaviour is suppressed
        // while it is registered; the listener decides what a back press does.
        backPressCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                listener.onBackPressed()
            }
        }

        // Because it is bound to lifecycleOwner, the dispatcher also drops the callback when that
        // owner is destroyed.
        dispatcher.addCallback(lifecycleOwner, backPressCallback)
    }

    private fun onDiscardClicked(d: DialogInterface, which: Int) {
        d.dismiss()
        listener.onDiscard()
    }

    private fun onKeepClicked(d: DialogInterface, which: Int) {
        d.dismiss()
        listener.onKeep()
    }

    /**
     * This does not dismiss a dialog that is still showing; it only forgets the reference.
     */
    fun release() {
        dialog = null
        backPressCallback.remove()
    }

    fun showOrRestore() {
        showDialog()
    }


    fun showDialog() {
        // This guard stops repeated back presses from stacking a second dialog over a visible one.
        if (dialog?.isShowing == true) return

        dialog = RHCustomDialog.Builder(context)
            .setTitle("温馨提示")
            .setMessage("保留当前内容？")
            .setCancelText("不保留")
            .setConfirmText("保留")
            .setNegativeListener { d, which -> onDiscardClicked(d, which) }
            .setPositiveListener { d, which -> onKeepClicked(d, which) }
            .create()
        dialog?.show()
    }

}
