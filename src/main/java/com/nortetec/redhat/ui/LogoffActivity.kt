/*
 * Shows the account-removal screen, which has a text listing the consequences, a link that opens a
 * notice page, a tick image and a delete button. The tick state is kept only in isAgree. That flag
 * drives both the icon and the gate before ApiManager.logoffAccount is called. LogoffCallback,
 * which holds this activity, handles the request's loading and result.
 */
package com.nortetec.redhat.ui

import android.annotation.SuppressLint
import android.os.Bundle
import app.binding.LogoffBinding
import com.nortetec.redhat.R
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.util.Utils

class LogoffActivity : BaseActivity() {
    private lateinit var binding: LogoffBinding
    /**
     * Starts false on each creation, so delete is refused until the tick image is tapped an odd
     * number of times.
     */
    private var isAgree = false
    private val Text1 = "1.您仅可以注销您本人的任务狗账号\n" +
            "2.无法登录、使用任务狗账号，并移除该账号下所有登录方式\n" +
            "3.该账号下的个人资料和历史信息都将被清除且无法恢复\n" +
            "4.该账号的身份将被清除且无法恢复\n" +
            "5.该账号中所有的资产及权益均被清除且无法恢复"
    private val Text2 = "《任务狗账号注销须知》"

    @SuppressLint("SetTextI18n")
    private fun init() {
        binding.firstText.text = Text1
        binding.agreement.text = Text2

        binding.agree.setOnClickListener {
            if (isAgree) {
                isAgree = false
                binding.agree.setImageResource(R.drawable.ic_agree_normal)
            } else {
                isAgree = true
                binding.agree.setImageResource(R.drawable.ic_agree_checked)
            }
        }
        binding.agreement.setOnClickListener {
            Utils.startWeb(this, "https://portal.example/html/app/zhuxiao.html", "注销须知")
        }
        binding.deleteAccount.setOnClickListener {
            // The delete request is sent only when isAgree is true at the moment of the tap.
            if (!isAgree) {
                showToast("请阅读注销须知")
                return@setOnClickListener
            }
            ApiManager.getInstance().logoffAccount(LogoffCallback(this))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LogoffBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // init reads binding, so it must run after inflate and setContentView.
        init()
    }

    override fun onResume() {
        super.onResume()
        Utils.setStatusBarLightFullscreen(this)
    }
}
