/*
 * Shows a bottom sheet with two actions: adding a task for the stored current project, or opening
 * the water camera. The dialog is built once and reused on later show calls.
 */
package com.nortetec.redhat.sheet

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.nortetec.redhat.R
import com.nortetec.redhat.helper.PreferencesHelper
import com.nortetec.redhat.util.Utils

class MyTaskMoreFuncationSheet(private val context: Context) {
    private var dialog: BottomSheetDialog? = null

    @SuppressLint("InflateParams")
    fun show() {
        if (dialog == null) {
            val view: View = LayoutInflater.from(context).inflate(R.layout.layout_my_task_more, null)
            view.findViewById<LinearLayout>(R.id.to_add_task).setOnClickListener {
                dialog?.dismiss()
                // The project id is read from PreferencesHelper when the option is tapped, not
                // when the sheet is built, so it follows any change made after the first show.
                Utils.instance.openCreateTask(context, projectId = PreferencesHelper.getInstance().projectId)
            }
            view.findViewById<LinearLayout>(R.id.to_camera).setOnClickListener {
                dialog?.dismiss()
                Utils.instance.startWaterCamera(context)
            }
            dialog = BottomSheetDialog(context, R.style.RoundedBottomSheetDialog)
            dialog!!.setContentView(view)
        }
        if (dialog != null && !dialog!!.isShowing) {
            dialog?.show()
        }
    }

}
