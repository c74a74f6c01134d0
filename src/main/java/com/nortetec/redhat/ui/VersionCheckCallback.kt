/*
 * Shows MainActivity's new-version panel when the response has a URL and a version whose integer
 * value exceeds versionCode, and stores the response on the activity, where the download listener
 * reads force.
 */
package com.nortetec.redhat.ui

import android.annotation.SuppressLint
import android.view.View
import com.nortetec.redhat.data.AppVersion
import com.nortetec.redhat.network.SingleDataCallback

class VersionCheckCallback(
    private val versionCode: String,
    private val activity: MainActivity,
    private val currentVersion: String
) : SingleDataCallback<AppVersion>() {

    @SuppressLint("SetTextI18n")
    override fun onSuccess(t: AppVersion?) {
        if (t != null && !t.url.isNullOrEmpty() && (t.version?.toInt() ?: 0) > versionCode.toInt()) {
            activity.appVersion = t
            activity.binding.newVersionView.visibility = View.VISIBLE
            activity.binding.newVersionContent.text = t.message
            activity.binding.currentVersion.text = "当前版本：$currentVersion"
            // Shows the first three characters of the version joined by dots; for example, "123"
            // becomes 1.2.3.
            activity.binding.newVersion.text = "最新版本：${ t.version!![0] }.${ t.version!![1] }.${ t.version!![2] }"

            // For a forced update, the close button's parent is hidden, so the panel offers no
            // close control.
            if (t.force == 1) {
                (activity.binding.newVersionClose.parent as View).visibility = View.GONE
            }
        }
    }
}
