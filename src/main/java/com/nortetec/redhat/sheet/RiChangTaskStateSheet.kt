/*
 * Shows a bottom sheet of task state filters and reports the choice by posting a SystemEvent with
 * code 48 on the default EventBus, where subscribers for SystemEvent receive it. The dialog is
 * built on the first show and reused.
 */
package com.nortetec.redhat.sheet

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.nortetec.redhat.R
import com.nortetec.redhat.base.eventbus.SystemEvent
import org.greenrobot.eventbus.EventBus

class RiChangTaskStateSheet(private val context: Context) {

    private var dialog: BottomSheetDialog? = null

    @SuppressLint("InflateParams")
    fun show() {
        if (dialog == null) {
            val view: View = LayoutInflater.from(context).inflate(R.layout.layout_ri_chang_task_state, null)
            // The two state options send 0 or 1 as the event value and the all option sends -1; in
            // each case the sheet is dismissed before the event is posted.
            view.findViewById<LinearLayout>(R.id.state_0).setOnClickListener {
                dialog?.dismiss()
                EventBus.getDefault().post(SystemEvent(48,0))
            }
            view.findViewById<LinearLayout>( R.id.state_1).setOnClickListener {
                dialog?.dismiss()
                EventBus.getDefault().post(SystemEvent(48,1))
            }
            view.findViewById<LinearLayout>( R.id.state_all).setOnClickListener {
                dialog?.dismiss()
                EventBus.getDefault().post(SystemEvent(48,-1))
            }
            dialog = BottomSheetDialog(context,R.style.RoundedBottomSheetDialog)
            dialog!!.setContentView(view)
        }
        if (dialog != null && !dialog!!.isShowing) {
            dialog?.show()
        }
    }

}
