/*
 * Upload callback for one Attachment of EditGongxuYanshouActivity; one instance is made per file.
 * On success it writes the returned URL into fileurl and sets isUpload, then calls the activity's
 * checkUploadState so it can see whether every file is done. A success with a null URL changes
 * nothing and makes no call.
 */
package com.nortetec.redhat.ui

import com.nortetec.redhat.data.Attachment
import com.nortetec.redhat.network.UploadImageCallback

/**
 * Fills in one attachment's URL, then asks the activity to check overall upload progress.
 */
class EditGongxuYanshouAttachmentUploadCallback(attachment: Attachment, activity: EditGongxuYanshouActivity) :
    UploadImageCallback() {
    private val attachment: Attachment
    private val activity: EditGongxuYanshouActivity
    override fun onSuccess(url: String?) {
        if (url != null) {
            attachment.fileurl = url
            attachment.isUpload = true
            activity.checkUploadState()
        }
    }

    override fun onFailed(message: String?) {
        // A failure also marks the attachment as done, leaving fileurl unchanged, so the progress
        // check can still finish.
        attachment.isUpload = true
        activity.checkUploadState()
    }

    init {
        this.attachment = attachment
        this.activity = activity
    }
}
