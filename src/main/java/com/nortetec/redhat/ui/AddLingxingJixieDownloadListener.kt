/*
 * Runs AddLingxingJixieActivity.download once the permission is granted; a denial does nothing.
 */
package com.nortetec.redhat.ui

import com.nortetec.redhat.base.permission.PermissionCallback

/**
 * 下载
 * */
class AddLingxingJixieDownloadListener(private val activity: AddLingxingJixieActivity) :
    PermissionCallback {
    override fun onDenied() {
    }

    override fun onGranted() {
        activity.download()
    }
}
