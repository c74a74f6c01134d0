/*
 * Hands one attachment's upload result to EditHetongJiesuanActivity by storing the URL, marking
 * the Attachment finished and calling the activity's general checkUploadState.
 */
package com.nortetec.redhat.ui

import com.nortetec.redhat.data.Attachment
import com.nortetec.redhat.network.UploadImageCallback

// 合同附件的上传任务
class HetongAttachmentUploadCallback(val attachment: Attachment,
                                     val activity: EditHetongJiesuanActivity): UploadImageCallback(){

    override fun onSuccess(url: String?) {
        // A null URL returns without marking or notifying, so this attachment stays pending.
        if(url!=null){
            attachment.fileurl = url
            attachment.isUpload = true

            activity.checkUploadState()
        }
    }

    override fun onFailed(message: String?) {
        // A failure also counts as finished, with fileurl left unchanged.
        attachment.isUpload = true

        activity.checkUploadState()
    }

}
