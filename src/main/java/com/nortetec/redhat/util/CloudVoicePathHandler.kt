/*
 * Takes a voice file path and hands it to Utils.playCloudVoice with the stored player and icon.
 */
package com.nortetec.redhat.util

import android.widget.ImageView

internal class CloudVoicePathHandler(
    private val player: VoicePlayer,
    private val voiceIcon: ImageView
) : (String) -> Unit {
    override fun invoke(path: String) {
        Utils.playCloudVoice(path, player, voiceIcon)
    }
}
