package com.nortetec.redhat.ui

import android.view.View
import com.nortetec.redhat.base.data.ImagePojo
import com.nortetec.redhat.base.eventbus.SystemEvent
import com.nortetec.redhat.data.Task
import com.nortetec.redhat.network.SingleDataCallback
import com.nortetec.redhat.network.UploadImageCallback
import com.nortetec.redhat.util.Utils
import app.listener.TaskListener
import permission.PermissionCallback
import org.greenrobot.eventbus.EventBus

/**
 * Holds callbacks that act on the task-editing screen through the activity they are given.
 */
class QianzhengModifyTaskActivity {

    class ImageAddListener(val activity: QianzhengModifyTaskActivity) : PermissionCallback {
        override fun onGranted() {
            // At most 9 items are allowed. The count is checked only after the permission is
            // granted.
            if(activity.imageList.size == 9) {
                activity.showToast("最多只能添加9个素材")
            } else {
                activity.launchImageIntent()
            }
        }

        /**
         * A denial is ignored and no message is shown.
         */
        override fun onDenied() {

        }
    }

    class PdfAddListener(val activity: QianzhengModifyTaskActivity) : PermissionCallback{
        override fun onGranted() {
            // PDFs go into the same imageList, so they share the 9-item limit with images.
            if(activity.imageList.size == 9) {
                activity.showToast("最多只能添加9个素材")
            } else {
                activity.launchPdfIntent()
            }
        }

        override fun onDenied() {

        }
    }

    class ImageUploadCallback(val pojo: ImagePojo, val activity: QianzhengModifyTaskActivity) :UploadImageCallback(){
        override fun onFailed(message: String?) {
            // A failed upload is still marked done so checkUploadState can finish, but url is
            // never set.
            pojo.isUpload = true
            activity.checkUploadState()
        }

        override fun onSuccess(url: String?) {
            // A null url leaves isUpload false and skips checkUploadState.
            if(url != null){
                pojo.url = url
                pojo.isUpload = true
                activity.checkUploadState()
            }
        }
    }

    class DeleteTaskCallback(val activity: QianzhengModifyTaskActivity) :
        SingleDataCallback<String>() {
        override fun onStart() {
            activity.showLoading()
        }

        override fun onSuccess(t: String?) {
            activity.hideLoading()
            activity.showToast("删除成功")
            // Once the child task is deleted, the add view is shown instead of the child view.
            activity.childTask = null
            activity.binding.childTaskLayout.addChildTaskView.visibility = View.VISIBLE
            activity.binding.childTaskLayout.childTaskView.visibility = View.GONE
        }

        override fun onFailed(message: String?) {
            activity.hideLoading()
            activity.showToast(message)
        }
    }

    class RetryImageUploadCallback(val pojo: ImagePojo, val activity: QianzhengModifyTaskActivity) : UploadImageCallback() {
        override fun onSuccess(url: String?) {
            if(url != null){
                pojo.url = url
                pojo.isUpload = true
                activity.checkUploadState()
            }
        }

        override fun onFailed(message: String?) {
            pojo.isUpload = true
            activity.checkUploadState()
        }
    }

    class TaskUpdate {
        class TaskUpdateCallback(
            private val state: Int,
            val activity: QianzhengModifyTaskActivity
        ) : TaskListener {
            override fun onTask(t: Task?) {
                // A null task changes nothing and posts no events.
                if (t != null) {
                    Utils.setStateText(state, activity.binding.stateText)
                    EventBus.getDefault().post(SystemEvent(11))
                    EventBus.getDefault().post(SystemEvent(13))
                }
            }

        }
    }
}
