/*
 * Does the same for one ImagePojo: a returned url is stored and the image flagged as uploaded, a
 * failure only flags it, and each outcome calls checkUploadState.
 */
package com.nortetec.redhat.ui

import com.nortetec.redhat.base.data.ImagePojo
import com.nortetec.redhat.network.UploadImageCallback

class ImageUploadCallback(
    private val pojo: ImagePojo,
    private val activity: CloudCommentActivity,
) : UploadImageCallback() {
    override fun onSuccess(url: String?) {
        url?.let {
            pojo.url = it
            pojo.isUpload = true
            activity.checkUploadState()
        }
    }

    override fun onFailed(msg: String?) {
        pojo.isUpload = true
        activity.checkUploadState()
    }
}
