package com.nortetec.redhat.ui

import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.base.permission.PermissionCallback

class TodoDownloadAction(private val activity: CompanyKanbanActivity) : PermissionCallback {
    override fun onGranted() {
        val apiManager = ApiManager.getInstance()
        val historyDate = activity.todoHistoryDate
        apiManager.downloadTodoList(historyDate!!.stattodolistid, TodoDownloadCallback(activity))
    }

    /**
     * Denial does nothing, so no loading indicator or message is shown.
     */
    override fun onDenied() {
    }

}
