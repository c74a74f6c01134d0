package com.dorvolix.rwg.ui

import callback.PermissionCallback
import com.dorvolix.rwg.network.ApiManager

class TodoDownloadHandler(private val activity: CompanyKanbanActivity) : PermissionCallback {
    override fun onDownloadRequested() {
        ApiManager.getInstance().downloadTodoList(activity.todoHistoryDate!!.stattodolistid, TodoDownloadCallback(activity))
    }

    /**
     * Cancelling does nothing.
     */
    override fun onCancel() {

    }
}
