/*
 * Shows a bottom sheet of eight create actions for a given project and event. Each action closes
 * the sheet and opens the matching create screen through Utils. show stores the ids in fields,
 * inflates and wires the dialog only on its first call, and shows it unless it is already visible.
 * The click listeners read the fields at tap time, so a reused dialog always uses the ids from the
 * latest show call.
 */
package com.nortetec.redhat.sheet

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.nortetec.redhat.R
import com.nortetec.redhat.util.Utils

class MyEventActionSheet(private val context: Context) {

    /**
     * Built lazily on the first show and kept for the life of this object.
     */
    private var dialog: BottomSheetDialog? = null
    private var eventId = 0
    private var projectId = 0

    @SuppressLint("InflateParams")
    fun show(projectId:Int,eventId: Int) {
        this.eventId = eventId
        this.projectId = projectId
        // Inflating and wiring happen once; later calls only update the fields and reuse this
        // dialog.
        if (dialog == null) {
            val view: View = LayoutInflater.from(context).inflate(R.layout.layout_my_event_action, null)
            // Listeners read this.projectId and this.eventId rather than the parameters, which
            // would stay at their first-call values; after show(1, 5) then show(2, 7), tapping any
            // option passes project 2 and event 7.
            view.findViewById<TextView>(R.id.create_wuzi).setOnClickListener {
                dialog?.dismiss()
                Utils.instance.openCreateWuzi(context,this.projectId,eventId = this.eventId)
            }
            view.findViewById<TextView>(R.id.create_task).setOnClickListener {
                dialog?.dismiss()
                Utils.instance.openCreateTask(context,projectId = this.projectId,eventId = this.eventId)
            }
            view.findViewById<TextView>(R.id.create_jixie).setOnClickListener {
                dialog?.dismiss()
                Utils.instance.openCreateJixie(context,projectId = this.projectId,eventId = this.eventId)
            }
            view.findViewById<TextView>(R.id.create_cloud).setOnClickListener {
                dialog?.dismiss()
                Utils.instance.openCreateCloud(context,projectId = this.projectId,eventId = this.eventId)
            }
            view.findViewById<TextView>(R.id.create_gongxu).setOnClickListener {
                dialog?.dismiss()
                Utils.instance.openCreateGongxu(context,this.projectId,eventId = this.eventId)
            }
            view.findViewById<TextView>(R.id.create_hetong).setOnClickListener {
                dialog?.dismiss()
                Utils.instance.openCreateHetong(context,this.projectId,eventId = this.eventId)
            }
            view.findViewById<TextView>(R.id.create_yonggong).setOnClickListener {
                dialog?.dismiss()
                Utils.instance.openCreateYonggong(context,projectId = this.projectId,eventId = this.eventId)
            }
            view.findViewById<TextView>(R.id.create_qianzheng).setOnClickListener {
                dialog?.dismiss()
                Utils.instance.openCreateQianzheng(context,projectId = this.projectId,eventId = this.eventId)
            }
            dialog = BottomSheetDialog(context,R.style.RoundedBottomSheetDialog)
            dialog!!.setContentView(view)
        }
        // Skipping show while the sheet is visible keeps a second call from re-showing the sheet
        // that is already on screen.
        if (dialog != null && !dialog!!.isShowing) {
            dialog?.show()
        }
    }

}
