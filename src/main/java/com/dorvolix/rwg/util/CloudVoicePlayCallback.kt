/*
 * A function object that takes a downloaded voice file path and passes it, with the player and
 * icon it holds, to Utils.playVoiceInView.
 */
package com.dorvolix.rwg.util

import android.widget.ImageView

class CloudVoicePlayCallback constructor(private val player: AudioPlayer,
                                         private val voiceIcon: ImageView) : (String) -> Unit {
    override fun invoke(voicePath: String) {
        Utils.playVoiceInView(
            voicePath,
            player, voiceIcon
        )
    }
}
