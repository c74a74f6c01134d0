/*
 * Shows the host's loading indicator when an Apply request starts and hides it on both success and
 * failure. It then opens a non-null result or toasts the failure message.
 */
package com.nortetec.redhat.util

import android.content.Context
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.data.Apply
import com.nortetec.redhat.data.User
import com.nortetec.redhat.network.SingleDataCallback

class ApplyCallback(
    private val host: BaseActivity,
    private val context: Context,
    private val user: User,
    private val index: Int
) : SingleDataCallback<Apply>() {
    override fun onStart() {
        host.showLoading()
    }

    override fun onSuccess(t: Apply?) {
        host.hideLoading()
        // A null result opens nothing and shows no message.
        t?.let { Utils.openApplyOrWorkflow(context, user, it, index) }
    }

    override fun onFailed(message: String?) {
        host.hideLoading()
        Utils.showToast(context, message)
    }

}
