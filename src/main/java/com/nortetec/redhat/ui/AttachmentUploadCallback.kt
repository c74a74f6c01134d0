/*
 * Finishes one attachment upload for CreateApplyActivity: on failure, or on success with a
 * non-null url (stored as fileurl), it sets isUpload and asks the activity to re-check upload
 * state.
 */
package com.nortetec.redhat.ui

import com.nortetec.redhat.data.Attachment
import com.nortetec.redhat.network.UploadImageCallback

class AttachmentUploadCallback(private val attachment: Attachment, private val activity: CreateApplyActivity): UploadImageCallback() {

    override fun onFailed(message: String?) {
        attachment.isUpload = true
        activity.checkUploadState()
    }

    override fun onSuccess(url: String?) {
        if (url != null) {
            attachment.fileurl = url
            attachment.isUpload = true
            activity.checkUploadState()
        }
    }
}
