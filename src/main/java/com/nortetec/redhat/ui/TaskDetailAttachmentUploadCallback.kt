/*
 * Records the outcome of one attachment upload on that Attachment, then asks TaskDetailActivity to
 * check whether all uploads have settled.
 */
package com.nortetec.redhat.ui

import com.nortetec.redhat.data.Attachment
import com.nortetec.redhat.network.UploadImageCallback

class TaskDetailAttachmentUploadCallback(attachment:Attachment,activity:TaskDetailActivity):UploadImageCallback() {

    private var activity:TaskDetailActivity;
    private var attachment:Attachment;
    init {
        this.attachment = attachment
        this.activity = activity
    }

    override fun onSuccess(url: String?) {
        // A null URL on success changes nothing and skips the check, so this attachment stays not
        // uploaded.
        if(url!=null){
            attachment.fileurl = url;
            attachment.isUpload = true;
            activity.checkUploadState();
        }
    }

    override fun onFailed(message: String?) {
        // A failed upload is still marked as finished, with fileurl unchanged, so checkUploadState
        // also counts it as settled.
        attachment.isUpload = true;
        activity.checkUploadState();
    }
}
