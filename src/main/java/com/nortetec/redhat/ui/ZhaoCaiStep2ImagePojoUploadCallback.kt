/*
 * Records one image upload on its ImagePojo and triggers ZhaoCaiStep2Activity's upload check, with
 * the same steps as the attachment callback for that screen.
 */
package com.nortetec.redhat.ui

import com.nortetec.redhat.base.data.ImagePojo
import com.nortetec.redhat.network.UploadImageCallback

class ZhaoCaiStep2ImagePojoUploadCallback(
    private val pojo: ImagePojo,
    private val activity: ZhaoCaiStep2Activity
) : UploadImageCallback() {
    /**
     * A non-null URL is stored before the uploaded flag, so the completion check can use it.
     */
    override fun onSuccess(url: String?) {
        // A null URL changes nothing and runs no check, so this image stays not uploaded.
        url?.let {
            pojo.url = it
            pojo.isUpload = true
            activity.checkUploadState()
        }
    }

    /**
     * Failure counts as finished. The image's url is left as it was.
     */
    override fun onFailed(message: String?) {
        pojo.isUpload = true
        activity.checkUploadState()
    }
}
