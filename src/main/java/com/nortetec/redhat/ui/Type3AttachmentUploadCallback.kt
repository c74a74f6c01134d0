/*
 * Records one attachment's upload result, storing the url in fileurl, then calls
 * checkType3UploadState, the same check the type-3 image callback uses.
 */
package com.nortetec.redhat.ui

import com.nortetec.redhat.data.Attachment
import com.nortetec.redhat.network.UploadImageCallback

class Type3AttachmentUploadCallback(attachment: Attachment, activity: EditGongxuYanshouActivity) :
    UploadImageCallback() {
    private val attachment: Attachment
    private val activity: EditGongxuYanshouActivity
    override fun onSuccess(url: String?) {
        if (url != null) {
            attachment.fileurl = url
            attachment.isUpload = true
            activity.checkType3UploadState()
        }
    }

    override fun onFailed(message: String?) {
        // A failure still sets isUpload to true, so the check sees a finished attempt; a success
        // with a null url changes nothing.
        attachment.isUpload = true
        activity.checkType3UploadState()
    }

    init {
        this.attachment = attachment
        this.activity = activity
    }
}
