/*
 * Upload callback for one image: it stores the returned url in its ImagePojo, sets isUpload and
 * has AddLingxingJixieActivity rerun checkJieSuanUploadState. On failure it still sets isUpload,
 * leaves the url unchanged and runs that check.
 */
package com.nortetec.redhat.ui

import com.nortetec.redhat.base.data.ImagePojo
import com.nortetec.redhat.network.UploadImageCallback

class AddLingxingJixieSettlementUploadCallback(
    private val pojo: ImagePojo,
    private val activity: AddLingxingJixieActivity
) : UploadImageCallback() {

    override fun onFailed(message: String?) {
        pojo.isUpload = true
        activity.checkJieSuanUploadState()
    }

    override fun onSuccess(url: String?) {
        if (url != null) {
            pojo.url = url
            pojo.isUpload = true
            activity.checkJieSuanUploadState()
        }
    }
}
