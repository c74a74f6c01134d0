/*
 * Shows a menu of feature entries, each opening another screen through Utils. Some entries are
 * hidden according to the stored user.
 */
package com.nortetec.redhat.ui

import android.os.Bundle
import android.view.View
import app.binding.MoreFunctionBinding
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.helper.DatabaseHelper
import com.nortetec.redhat.util.Utils

class MoreFunctionActivity : BaseActivity() {

    private lateinit var binding: MoreFunctionBinding
    private fun init() {
        val user = DatabaseHelper.getInstance().getUser()
        // A role of 10 hides toQianzheng, toYonggong, toJixie, toJiesuan and toZhaocai.
        if (user != null && user.role == 10) {
            binding.toQianzheng.visibility = View.GONE
            binding.toYonggong.visibility = View.GONE
            binding.toJixie.visibility = View.GONE
            binding.toJiesuan.visibility = View.GONE
            binding.toZhaocai.visibility = View.GONE
        }

        // Applied after the role check, so the two checks can hide entries together. An
        // iscompanyproject of 1 also hides toWuzi and toYanshou but leaves toJiesuan. With a null
        // user, every entry stays visible.
        if (user != null && user.iscompanyproject == 1) {
            binding.toQianzheng.visibility = View.GONE
            binding.toYonggong.visibility = View.GONE
            binding.toJixie.visibility = View.GONE
            binding.toWuzi.visibility = View.GONE
            binding.toYanshou.visibility = View.GONE
            binding.toZhaocai.visibility = View.GONE
        }

        // Listeners are set even on hidden entries. A view set to GONE cannot be tapped, so a
        // listener only takes effect while its entry is visible.
        binding.toQianzheng.setOnClickListener {
            Utils.instance.openQianzhengManage(this)
        }
        binding.toYonggong.setOnClickListener {
            Utils.instance.startLingxingYonggongActivity(this)
        }
        binding.toJixie.setOnClickListener {
            Utils.instance.startLingxingJixieActivity(this)
        }
        binding.toWuzi.setOnClickListener {
            Utils.instance.startWuziActivity(this)
        }
        binding.toJiesuan.setOnClickListener {
            Utils.instance.startContractSettlementActivity(this)
        }

        binding.toYanshou.setOnClickListener {
            Utils.instance.startGongxuYanshou(this)
        }
        binding.toZhaocai.setOnClickListener {
            Utils.instance.startZhaoCaiActivity(this)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MoreFunctionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    /**
     * Reapplied on every resume, not only in onCreate, as in the other screens here.
     */
    override fun onResume() {
        super.onResume()
        Utils.instance.setStatusBarLightFullscreen(this)
    }
}
