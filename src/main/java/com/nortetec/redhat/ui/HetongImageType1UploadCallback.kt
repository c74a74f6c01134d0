/*
 * Hands one image's upload result to EditHetongJiesuanActivity by putting the URL on the
 * ImagePojo, marking it finished and rechecking the type 1 uploads.
 */
package com.nortetec.redhat.ui

import com.nortetec.redhat.base.data.ImagePojo
import com.nortetec.redhat.network.UploadImageCallback

class HetongImageType1UploadCallback(private val pojo: ImagePojo,
                                     private val activity: EditHetongJiesuanActivity): UploadImageCallback(){
    override fun onSuccess(url: String?) {
        // A null URL returns without marking or notifying, so this image stays pending.
        if(url!=null){
            pojo.url = url
            pojo.isUpload = true
            activity.checkType1UploadState()
        }
    }

    override fun onFailed(message: String?) {
        // A failure also counts as finished, with url left unchanged.
        pojo.isUpload = true
        activity.checkType1UploadState()
    }
}
