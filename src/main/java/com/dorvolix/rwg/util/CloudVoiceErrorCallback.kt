/*
 * Shows a fixed failure toast in the given context when invoked.
 */
package com.dorvolix.rwg.util

import android.content.Context

internal class CloudVoiceErrorCallback(private val context: Context) : () -> Unit {
    override fun invoke() {
        Utils.showToast(context,"语音播放失败")
    }
}
