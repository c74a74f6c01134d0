/*
 * Upload callback for one image: it writes the returned url into its ImagePojo, marks it isUpload
 * and asks AddLingxingJixieActivity to rerun checkUploadState. A failure also sets isUpload, with
 * the url unchanged, and triggers the same check.
 */
package com.nortetec.redhat.ui

import com.nortetec.redhat.base.data.ImagePojo
import com.nortetec.redhat.network.UploadImageCallback

class AddLingxingJixieImageUploadCallback(
    private val pojo: ImagePojo,
    private val activity: AddLingxingJixieActivity
) : UploadImageCallback() {

    override fun onFailed(message: String?) {
        pojo.isUpload = true
        activity.checkUploadState()
    }

    override fun onSuccess(url: String?) {
        if (url != null) {
            pojo.url = url
            pojo.isUpload = true
            activity.checkUploadState()
        }
    }
}
