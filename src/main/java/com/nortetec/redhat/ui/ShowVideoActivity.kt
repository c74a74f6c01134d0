/*
 * Plays the video whose address arrives in the "url" intent extra, with a standard MediaController
 * attached to the VideoView for playback controls. If the extra is missing or empty, it shows an
 * error toast and closes the screen instead.
 */
package com.nortetec.redhat.ui

import android.net.Uri
import android.os.Bundle
import android.widget.MediaController
import app.binding.ShowVideoBinding
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.util.Utils

class ShowVideoActivity : BaseActivity() {

    private lateinit var binding: ShowVideoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ShowVideoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    override fun onResume() {
        super.onResume()
        Utils.instance.setStatusBarLightFullscreen(this)
    }

    private fun init() {
        val path = intent.getStringExtra("url")

        if (path != null && !path.isEmpty()) {
            val mediaController = MediaController(this)
            binding.videoView.setMediaController(mediaController)
            // The controller and the view are linked in both directions: the view shows the
            // controller, and the controller drives the view's play, pause and seek.
            mediaController.setMediaPlayer(binding.videoView)
            binding.videoView.setVideoURI(Uri.parse(path))
            binding.videoView.start()
        }else{
            showToast("视频地址错误")
            finish()
        }
    }
}
