package com.dorvolix.rwg.ui

import com.dorvolix.rwg.network.SingleDataCallback

class TodoDownloadCallback(private val activity: CompanyKanbanActivity) : SingleDataCallback<String>(){
    override fun onStart() {
        activity.showLoading()
    }

    override fun onFailed(message: String?) {
        activity.hideLoading()
        activity.showToast(message)
    }

    /**
     * A null or empty result counts as a failure. A non-empty one goes to downloadFile without
     * hiding the loading indicator here.
     */
    override fun onSuccess(t: String?) {
        if (t == null || t.isEmpty()){
            activity.hideLoading()
            activity.showToast("下载失败")
        }else{
            activity.downloadFile(t)
        }
    }
}
