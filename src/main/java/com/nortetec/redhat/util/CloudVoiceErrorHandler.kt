/*
 * A function object that shows a fixed voice-playback failure toast when invoked.
 */
package com.nortetec.redhat.util

import android.content.Context

internal class CloudVoiceErrorHandler(
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        Utils.showToast(context, "语音播放失败")
    }
}
