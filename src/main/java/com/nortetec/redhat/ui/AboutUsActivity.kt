/*
 * Shows the about screen: a fixed registration text, the app version, and three rows that each
 * open a web page with a matching title.
 */
package com.nortetec.redhat.ui

import android.annotation.SuppressLint
import android.os.Bundle
import app.binding.AboutUsBinding
import app.common.AppUtils
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.util.Utils

//关于我们
public class AboutUsActivity : BaseActivity() {

    private lateinit var binding: AboutUsBinding

    @SuppressLint("SetTextI18n")
    private fun init() {
        // Fixed text set in code rather than read from resources.
        binding.number.text = "蜀ICP备2025130955号-4A"

        //用户协议
        binding.xieyiView.setOnClickListener {
            // Utils.startWeb opens the given page, with the third argument as its title.
            Utils.startWeb(this, "https://app.example/html/taskdog/service.html", "用户协议")
        }

        //隐私政策
        binding.yinsiView.setOnClickListener {
            Utils.startWeb(this, "https://app.example/html/taskdog/private.html", "隐私政策")
        }

        //关于我们
        binding.aboutView.setOnClickListener {
            Utils.startWeb(this, "https://app.example/html/taskdog/about.html", "关于我们")
        }

        binding.version.text = "当前版本 ${AppUtils.getVersionName(this)}"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AboutUsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // init() runs after setContentView because it writes to views in the binding.
        init()
    }

    override fun onResume() {
        super.onResume()
        // Status bar styling is reapplied on each resume.
        Utils.setStatusBarLightFullscreen(this)
    }
}
