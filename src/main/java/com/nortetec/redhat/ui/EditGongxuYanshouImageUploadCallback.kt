/*
 * Upload callback for one ImagePojo of EditGongxuYanshouActivity; one instance is made per image.
 * On success it stores the returned URL and sets isUpload, then calls checkUploadState so the
 * activity can count finished images. A null URL on success changes nothing and triggers no check.
 */
package com.nortetec.redhat.ui

import com.nortetec.redhat.base.data.ImagePojo
import com.nortetec.redhat.network.UploadImageCallback

/**
 * Fills in one image's URL, then asks the activity to check overall upload progress.
 */
class EditGongxuYanshouImageUploadCallback(pojo: ImagePojo, activity: EditGongxuYanshouActivity) : UploadImageCallback() {
    private val pojo: ImagePojo
    private val activity: EditGongxuYanshouActivity
    override fun onSuccess(url: String?) {
        if (url != null) {
            pojo.url = url
            pojo.isUpload = true
            activity.checkUploadState()
        }
    }

    override fun onFailed(message: String?) {
        // A failure also marks the image as done, leaving its url unchanged, so the progress check
        // can still finish.
        pojo.isUpload = true
        activity.checkUploadState()
    }

    init {
        this.pojo = pojo
        this.activity = activity
    }
}
