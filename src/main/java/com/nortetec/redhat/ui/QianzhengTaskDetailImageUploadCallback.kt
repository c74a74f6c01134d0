/*
 * Holds one ImagePojo and the QianzhengTaskDetailActivity whose checkUploadState it calls after
 * each result. onFailed leaves url unchanged. A success with a null URL neither flags the image
 * nor calls the activity.
 */
package com.nortetec.redhat.ui

import com.nortetec.redhat.base.data.ImagePojo
import com.nortetec.redhat.network.UploadImageCallback

/**
 * Marks an image done whether the upload fails or succeeds, so the batch in checkUploadState can
 * finish.
 */
class QianzhengTaskDetailImageUploadCallback(val image: ImagePojo, val activity: QianzhengTaskDetailActivity) : UploadImageCallback() {

    override fun onFailed(message: String?) {
        image.isUpload = true
        activity.checkUploadState()
    }

    override fun onSuccess(url: String?) {
        // Only a non-null URL marks the image done and stores its address.
        if (url != null) {
            image.url = url
            image.isUpload = true
            activity.checkUploadState()
        }
    }
}
