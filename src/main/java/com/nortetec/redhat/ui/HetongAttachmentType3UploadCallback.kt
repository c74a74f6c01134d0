/*
 * Hands one attachment's upload result to EditHetongJiesuanActivity by writing the URL into the
 * Attachment, marking it finished and asking the activity to recheck its type 3 uploads.
 */
package com.nortetec.redhat.ui

import com.nortetec.redhat.data.Attachment
import com.nortetec.redhat.network.UploadImageCallback

class HetongAttachmentType3UploadCallback(private val attachment: Attachment,
                                          private val activity: EditHetongJiesuanActivity): UploadImageCallback(){
    override fun onSuccess(url: String?) {

        // A null URL returns without marking or notifying, so this attachment stays pending.
        if(url!=null){
            attachment.fileurl = url
            attachment.isUpload = true
            activity.checkType3UploadState()
        }

    }

    override fun onFailed(message: String?) {
        // A failure also counts as finished, with fileurl left unchanged.
        attachment.isUpload = true
        activity.checkType3UploadState()
    }
}
