/*
 * Shows the layout from ZhuanShenBinding with no behaviour of its own: init is empty, and each
 * resume reapplies the light fullscreen status bar through Utils.
 */
package com.nortetec.redhat.ui

import android.os.Bundle
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.util.Utils
import app.binding.ZhuanShenBinding

class ZhuanShenActivity: BaseActivity() {
    private lateinit var binding: ZhuanShenBinding

    private fun init() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ZhuanShenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    override fun onResume() {
        super.onResume()
        Utils.setStatusBarLightFullscreen(this)
    }
}
