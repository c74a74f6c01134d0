/*
 * Finishes a project switch once getUserInfo for the chosen project returns. A non-null User has
 * its token and the new projectId stored in preferences and is saved to the database. Then all
 * notifications are cleared and SystemEvent(7) is posted on the default EventBus. A null user only
 * hides the loading indicator.
 */
package com.nortetec.redhat.ui

import androidx.core.app.NotificationManagerCompat
import com.nortetec.redhat.base.eventbus.SystemEvent
import com.nortetec.redhat.data.User
import com.nortetec.redhat.helper.DatabaseHelper
import com.nortetec.redhat.helper.PreferencesHelper
import com.nortetec.redhat.network.SingleDataCallback
import org.greenrobot.eventbus.EventBus

class SwitchProjectCallback(private val activity: ChangeProjectActivity, private val projectId: Int) :
    SingleDataCallback<User>() {
    override fun onSuccess(data: User?) {
        activity.hideLoading()
        data?.let {
            activity.showToast("切换成功")
            // The stored id comes from the constructor, not from the returned User.
            PreferencesHelper.getInstance().projectId = projectId
            PreferencesHelper.getInstance().setToken(it.token)
            DatabaseHelper.getInstance().saveUser(it)
            NotificationManagerCompat.from(activity.context).cancelAll() // 切换组织后清除所有通知
            EventBus.getDefault().post(SystemEvent(7))
        }
    }

    override fun onFailed(message: String?) {
        activity.hideLoading()
        activity.showToast(message)
    }

    override fun onStart() {
        activity.showLoading()
    }
}
