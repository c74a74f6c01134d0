/*
 * Records the outcome of one image upload on its ImagePojo, then has TaskDetailActivity re-check
 * the uploads.
 */
package com.nortetec.redhat.ui

import com.nortetec.redhat.base.data.ImagePojo
import com.nortetec.redhat.network.UploadImageCallback

class TaskDetailImagePojoUploadCallback(pojo:ImagePojo,activity:TaskDetailActivity):UploadImageCallback() {

    private var pojo:ImagePojo;
    private var activity:TaskDetailActivity;

    init {
        this.pojo = pojo
        this.activity = activity
    }

    override fun onSuccess(url: String?) {
        // url is set before isUpload, so the check can read the address; a null URL leaves both
        // unchanged and runs no check.
        if(url!=null){
            pojo.url = url
            pojo.isUpload = true;
            activity.checkUploadState();
        }
    }

    override fun onFailed(message: String?) {
        // A failure also sets isUpload, leaving url as it was, so checkUploadState is still called
        // for this image.
        pojo.isUpload = true;
        activity.checkUploadState();
    }
}
