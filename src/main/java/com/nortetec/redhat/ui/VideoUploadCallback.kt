/*
 * Completes one video upload for the draft comment. A failure, or a success with a URL (which is
 * stored), flags the item as uploaded and asks the activity whether the comment can be posted.
 */
package com.nortetec.redhat.ui

import com.nortetec.redhat.base.data.ImagePojo
import com.nortetec.redhat.network.UploadImageCallback

class VideoUploadCallback(val image: ImagePojo, val activity: QianzhengTaskDetailActivity) : UploadImageCallback() {

    /**
     * A failed video still counts as finished, so the comment is posted without it.
     */
    override fun onFailed(message: String?) {
        image.isUpload = true
        activity.checkUploadState()
    }

    override fun onSuccess(url: String?) {
        if (url != null) {
            image.url = url
            image.isUpload = true
            activity.checkUploadState()
        }
    }
}
