/*
 * Forwards the notice request's progress to the owning fragment. It shows loading on start, hides
 * it and toasts on either outcome, and after a success reloads the list through loadData.
 */
package com.nortetec.redhat.ui.fragment

import com.nortetec.redhat.network.SingleDataCallback

internal class NoticeCallback(private val fragment: LingxingJixieStateFragment) :
    SingleDataCallback<String>() {
    override fun onFailed(message: String?) {
        fragment.hideLoading()
        fragment.showToast(message)
    }

    override fun onStart() {
        fragment.showLoading()
    }

    override fun onSuccess(data: String?) {
        fragment.hideLoading()
        fragment.showToast("操作成功")
        fragment.loadData()
    }
}
