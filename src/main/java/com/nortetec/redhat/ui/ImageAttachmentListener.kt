/*
 * Handles selection actions on an image attachment list that it shares by reference with the
 * caller, so removals change the caller's list. onTypeSelected removes the image at the given
 * position and redraws the edit view.
 */
package com.nortetec.redhat.ui

import com.nortetec.redhat.apply.ApplyAttachmentEdit
import com.nortetec.redhat.apply.OnSelectActionListener
import com.nortetec.redhat.base.data.ImagePojo

class ImageAttachmentListener(
    images: MutableList<ImagePojo>,
    activity: EditGongxuYanshouActivity,
    type: Int,
    edit: ApplyAttachmentEdit
) : OnSelectActionListener {
    private val activity: EditGongxuYanshouActivity
    private val images: MutableList<ImagePojo>
    private val type: Int
    private val edit: ApplyAttachmentEdit

    init {
        this.images = images
        this.activity = activity
        this.type = type
        this.edit = edit
    }

    override fun onTypeSelected(position: Int) {
        images.removeAt(position)
        edit.updateImages(activity.context, images)
    }

    override fun onCountChanged(position: Int) {}
    override fun onCancel() {}
    override fun onConfirm() {
        // The limit is nine images: with nine or more, only a toast is shown. Otherwise the
        // constructor's type and permissionType 0 are written to the activity before the
        // permission request.
        if (images.size >= 9) {
            activity.showToast("最多添加9张图片")
        } else {
            activity.imageType = type
            activity.permissionType = 0
            activity.hideKeyboard()
            activity.requestPermissionIfNeed()
        }
    }
}
