/*
 * Starts the activity's download once the permission is granted; a denial does nothing.
 */
package com.nortetec.redhat.ui

import com.nortetec.redhat.base.permission.PermissionCallback

class HetongDownloadListener(private val activity: EditHetongJiesuanActivity): PermissionCallback {

    override fun onGranted() {
        activity.download()
    }

    override fun onDenied() {

    }

}
