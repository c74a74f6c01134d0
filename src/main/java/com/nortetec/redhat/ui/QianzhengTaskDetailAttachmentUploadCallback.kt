/*
 * Holds one Attachment and the QianzhengTaskDetailActivity whose checkUploadState it calls after
 * each result. onFailed leaves fileurl as it was. A null URL on success neither flags the
 * attachment nor calls the activity.
 */
package com.nortetec.redhat.ui

import com.nortetec.redhat.data.Attachment
import com.nortetec.redhat.network.UploadImageCallback

/**
 * Marks an attachment done whether the upload fails or succeeds, so the batch in checkUploadState
 * can finish.
 */
class QianzhengTaskDetailAttachmentUploadCallback(val attachment: Attachment, val activity: QianzhengTaskDetailActivity) : UploadImageCallback() {

    override fun onFailed(message: String?) {
        attachment.isUpload = true
        activity.checkUploadState()
    }

    override fun onSuccess(url: String?) {
        // Only a non-null URL marks the file done and stores its address.
        if (url != null) {
            attachment.fileurl = url
            attachment.isUpload = true
            activity.checkUploadState()
        }
    }
}
