/*
 * Records the outcome of one attachment upload on the Attachment and asks ZhaoCaiStep2Activity to
 * re-check whether every upload has settled. The check runs once for each file that finishes.
 */
package com.nortetec.redhat.ui

import com.nortetec.redhat.data.Attachment
import com.nortetec.redhat.network.UploadImageCallback

class ZhaoCaiStep2AttachmentUploadCallback(
    private val attachment: Attachment,
    private val activity: ZhaoCaiStep2Activity
) : UploadImageCallback() {
    /**
     * Only a non-null URL is recorded. It is stored before the flag so the completion check sees
     * it.
     */
    override fun onSuccess(url: String?) {
        // A null URL leaves isUpload false and runs no check.
        url?.let {
            attachment.fileurl = it
            attachment.isUpload = true
            activity.checkUploadState()
        }
    }

    /**
     * Failure still counts as finished, so the completion check can run. fileurl is left
     * unchanged.
     */
    override fun onFailed(message: String?) {
        attachment.isUpload = true
        activity.checkUploadState()
    }
}
