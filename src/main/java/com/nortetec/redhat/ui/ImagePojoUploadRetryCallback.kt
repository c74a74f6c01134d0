/*
 * Records the outcome of a retried upload of one ImagePojo on that object, then asks
 * TaskDetailActivity to recheck upload state.
 */
package com.nortetec.redhat.ui

import com.nortetec.redhat.base.data.ImagePojo
import com.nortetec.redhat.network.UploadImageCallback

class ImagePojoUploadRetryCallback(pojo:ImagePojo,activity:TaskDetailActivity) : UploadImageCallback() {

    private var pojo:ImagePojo;
    private var activity:TaskDetailActivity;

    init {
        this.pojo = pojo
        this.activity = activity
    }

    override fun onSuccess(url: String?) {
        // A null url changes nothing and skips checkUploadState.
        if(url!=null){
            pojo.url = url
            pojo.isUpload = true;
            activity.checkUploadState();
        }
    }

    override fun onFailed(message: String?) {
        // Failure also sets isUpload to true but keeps the old url.
        pojo.isUpload = true;
        activity.checkUploadState();
    }
}
