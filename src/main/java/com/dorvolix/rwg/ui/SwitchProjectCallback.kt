/*
 * Handles the reply to the user-info request sent when the project is switched. For a non-null
 * user, it stores the new id and token and saves the user. It then cancels the app's shown
 * notifications and posts SystemEvent(7) on the default EventBus. A null user only hides the
 * loading view.
 */
package com.dorvolix.rwg.ui

import androidx.core.app.NotificationManagerCompat
import com.dorvolix.rwg.base.eventbus.SystemEvent
import com.dorvolix.rwg.data.User
import com.dorvolix.rwg.helper.DatabaseHelper
import com.dorvolix.rwg.helper.PreferencesHelper
import com.dorvolix.rwg.network.SingleDataCallback
import org.greenrobot.eventbus.EventBus

class SwitchProjectCallback(private val activity: ChangeProjectActivity, private val projectId: Int) : SingleDataCallback<User>(){
    override fun onStart() {
        activity.showLoading()
    }

    override fun onSuccess(t: User?) {
        activity.hideLoading()
        if (t != null){
            activity.showToast("切换成功")
            // The id is stored only after a user comes back, so a failed switch leaves the stored
            // project unchanged.
            PreferencesHelper.getInstance().projectId = projectId
            PreferencesHelper.getInstance().saveToken(t.token)
            DatabaseHelper.getInstance().saveUser(t)
            NotificationManagerCompat.from(activity.context).cancelAll()
            EventBus.getDefault().post(SystemEvent(7))
        }
    }

    override fun onFailed(message: String?) {
        activity.hideLoading()
        activity.showToast(message)
    }

}
