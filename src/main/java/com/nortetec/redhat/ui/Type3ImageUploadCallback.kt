/*
 * Records one image's upload result on its ImagePojo, then calls checkType3UploadState, the same
 * check the type-3 attachment callback uses.
 */
package com.nortetec.redhat.ui

import com.nortetec.redhat.base.data.ImagePojo
import com.nortetec.redhat.network.UploadImageCallback

class Type3ImageUploadCallback(pojo: ImagePojo, activity: EditGongxuYanshouActivity) : UploadImageCallback() {
    private val pojo: ImagePojo
    private val activity: EditGongxuYanshouActivity
    override fun onSuccess(url: String?) {
        if (url != null) {
            pojo.url = url
            pojo.isUpload = true
            activity.checkType3UploadState()
        }
    }

    override fun onFailed(message: String?) {
        // A failure still sets isUpload to true, so the check sees a finished attempt; a success
        // with a null url changes nothing.
        pojo.isUpload = true
        activity.checkType3UploadState()
    }

    init {
        this.pojo = pojo
        this.activity = activity
    }
}
