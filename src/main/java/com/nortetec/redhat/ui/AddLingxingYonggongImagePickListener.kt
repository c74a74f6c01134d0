/*
 * After the permission is granted, opens the system gallery for picking several images for
 * AddLingxingYonggongActivity, unless its imageList already holds 9. It sets the activity's
 * imageType to 0 before launching through the activity's launcher, which receives the picked
 * images; a denial does nothing.
 */
package com.nortetec.redhat.ui

import android.content.Intent
import android.provider.MediaStore
import com.nortetec.redhat.base.permission.PermissionCallback

/**
 * 选择图片
 * */
class AddLingxingYonggongImagePickListener(private val activity: AddLingxingYonggongActivity) :
    PermissionCallback {

    override fun onDenied() {
    }

    override fun onGranted() {
        if (activity.imageList.size == 9) {
            activity.showToast("最多只能选择9张图片")
            return
        }
        activity.imageType = 0
        val intent = Intent(Intent.ACTION_PICK)
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        activity.launcher.launch(intent)
    }
}
