/*
 * Handles the result of addQianzheng for the create screen: on success it hides loading, shows a
 * toast, posts one event chosen by the first positive id among jid, jixieId and cid, also posts 42
 * with eventId when that is set, then finishes; on failure it shows the message and leaves the
 * form open.
 */
package com.dorvolix.rwg.ui

import com.dorvolix.rwg.base.eventbus.SystemEvent
import com.dorvolix.rwg.network.SingleDataCallback
import com.dorvolix.rwg.util.Utils
import org.greenrobot.eventbus.EventBus

class CreateQianzhengCreateCallback(val activity: CreateQianzheng) : SingleDataCallback<String>() {
    override fun onStart() {
        activity.showLoading()
    }

    override fun onSuccess(t: String?) {
        activity.hideLoading()
        activity.showToast("创建成功")
        if (activity.jid > 0) {
            EventBus.getDefault().post(SystemEvent(10))
        } else if (activity.jixieId > 0) {
            EventBus.getDefault().post(SystemEvent(14))
        } else if (activity.cid > 0) {
            EventBus.getDefault().post(SystemEvent(28))
        } else {
            // With no linked id, a from of 0 posts event 11, and any other from opens the manage
            // screen instead.
            if (activity.from == 0) {
                EventBus.getDefault().post(SystemEvent(11))
            } else {
                Utils.openQianzhengManage(activity.context)
            }
        }
        if (activity.eventId > 0) {
            EventBus.getDefault().post(
                SystemEvent(
                    42,
                    activity.eventId
                )
            )
        }
        activity.finish()
    }

    override fun onFailed(message: String?) {
        activity.hideLoading()
        activity.showToast(message)
    }
}
