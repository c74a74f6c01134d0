/*
 * Finishes one image upload for CreateApplyActivity: on failure, or on success with a non-null url
 * (stored in the pojo), it sets isUpload and asks the activity to re-check upload state.
 */
package com.nortetec.redhat.ui

import com.nortetec.redhat.base.data.ImagePojo
import com.nortetec.redhat.network.UploadImageCallback

class ImagePojoUploadCallback(private val pojo: ImagePojo, private val activity: CreateApplyActivity): UploadImageCallback() {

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
