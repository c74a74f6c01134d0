/*
 * Reports one attachment's upload back to CloudCommentActivity: success stores the url and flags
 * the file done, failure flags it done without a url, and both outcomes then call
 * checkUploadState.
 */
package com.nortetec.redhat.ui

import com.nortetec.redhat.data.CloudFile
import com.nortetec.redhat.network.UploadImageCallback

class CloudFileUploadCallback(
    private val file: CloudFile,
    private val activity: CloudCommentActivity,
) : UploadImageCallback() {
    override fun onSuccess(url: String?) {
        url?.let {
            file.fileurl = it
            file.isUpload = true
            activity.checkUploadState()
        }
    }

    override fun onFailed(msg: String?) {
        file.isUpload = true
        activity.checkUploadState()
    }
}
