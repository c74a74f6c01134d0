/*
 * Plays one voice clip at a time with a single MediaPlayer and keeps an ImageView in step, showing
 * an animated play icon while a clip runs and a wave icon otherwise. toggle is the main entry: it
 * pauses or resumes the current clip, or releases the player and starts a new one. The path,
 * playing flag and view are shared state that the player's callbacks read.
 */
package com.nortetec.redhat.util

import android.media.MediaPlayer
import android.widget.ImageView
import com.nortetec.redhat.R
import app.common.GlideUtils

class VoicePlayer {

    private var player: MediaPlayer? = null
    private var currentPath: String? = null
    private var isPlaying = false
    private var currentView: ImageView? = null

    /** ▶  播放 */
    fun play(filePath: String) {
        // currentPath is only set once a player has prepared, so this resume branch applies only
        // to a clip that has already started.
        if (filePath == currentPath && player != null) {
            player?.start()
            isPlaying = true
            return
        }
        try {
            player = MediaPlayer().apply {
                setDataSource(filePath)
                setOnPreparedListener {
                    start()
                    this@VoicePlayer.isPlaying = true
                    currentPath = filePath
                }
                setOnCompletionListener {
                    this@VoicePlayer.isPlaying = false
                    // currentView is read when the clip ends, so the icon reset goes to the view
                    // most recently passed to toggle.
                    showWaveIcon(currentView)
                }
                prepareAsync()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            isPlaying = false
            currentPath = null
        }
    }

    /** 🔁 Toggle */
    fun toggle(filePath: String, view: ImageView) {
        if (filePath == currentPath) {
            // 同一条语音
            if (isPlaying) {
                pause()
                showWaveIcon(view)
            } else {
                play(filePath)
                showPlayIcon(view)
            }
        } else {
            // 切换到新的语音
            release()
            showWaveIcon(currentView)
            play(filePath)
            showPlayIcon(view)
        }
        currentView = view
    }

    fun pause() {
        player?.pause()
        isPlaying = false
    }

    fun stop() {
        release()
    }

    /** 播放状态图标 */
    fun showPlayIcon(view: ImageView?) {
        GlideUtils.loadGifResource(view?.context, view, R.drawable.ic_voice_play)
    }

    /** 波形图标 */
    fun showWaveIcon(view: ImageView?) {
        view?.setImageResource(R.drawable.ic_wave)
    }

    private fun release() {
        // Inside apply, isPlaying, stop and release resolve to the MediaPlayer's own members, not
        // this class's.
        player?.apply {
            if (isPlaying) stop()
            release()
        }
        player = null
        isPlaying = false
        currentPath = null
    }
}
