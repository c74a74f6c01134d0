/*
 * Once the permission is granted, requests the download for the activity's projectId and aid, and
 * DownloadFileCallback handles the result. A denial does nothing, so the user gets no feedback.
 */
package com.nortetec.redhat.ui

import com.nortetec.redhat.network.ApiManager

import com.nortetec.redhat.base.permission.PermissionCallback

class DownloadConfirmListener(private val activity: ApplyDetailActivity) :
    PermissionCallback {

    override fun onGranted() {
        ApiManager.getInstance()
            .downloadApply(
                activity.projectId,
                activity.aid,
                DownloadFileCallback(activity)
            )
    }

    override fun onDenied() {

    }
}
