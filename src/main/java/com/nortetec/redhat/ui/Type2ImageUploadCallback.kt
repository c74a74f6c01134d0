/*
 * Records one image's upload result on its ImagePojo, then asks the activity to re-check the
 * type-2 upload state.
 */
package com.nortetec.redhat.ui

import com.nortetec.redhat.base.data.ImagePojo
import com.nortetec.redhat.network.UploadImageCallback

class Type2ImageUploadCallback(pojo: ImagePojo, activity: EditGongxuYanshouActivity) :
    UploadImageCallback() {
    private val pojo: ImagePojo
    private val activity: EditGongxuYanshouActivity
    override fun onSuccess(url: String?) {
        if (url != null) {
            pojo.url = url
            pojo.isUpload = true
            activity.checkType2UploadState()
        }
    }

    override fun onFailed(message: String?) {
        // A failure also sets isUpload to true, so the flag marks a finished attempt rather than a
        // success; a success with a null url changes nothing and skips the check.
        pojo.isUpload = true
        activity.checkType2UploadState()
    }

    init {
        this.pojo = pojo
        this.activity = activity
    }
}
