/*
 * Lets the user set a new password. The submit button validates two entries, sends the first one
 * to modifyPassword and closes the screen on success.
 */
package com.nortetec.redhat.ui

import android.os.Bundle
import app.binding.ModifyPasswordBinding
import app.common.AppUtils
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.SingleDataCallback
import com.nortetec.redhat.util.Utils

class ModifyPasswordActivity : BaseActivity() {

    private lateinit var binding: ModifyPasswordBinding

    private fun init() {
        binding.submit.setOnClickListener {
            // Both fields are trimmed, so leading or trailing spaces are neither compared nor
            // submitted. For example, " abc" and "abc " match and send "abc".
            val p1 = binding.password1.text.toString().trim()
            val p2 = binding.password2.text.toString().trim()
            // The checks run in order and stop at the first failure: empty new password, then
            // empty confirmation, then mismatch. No request is made unless all three pass.
            if (p1.isEmpty()) {
                showToast("请输入新密码")
                return@setOnClickListener
            }
            if (p2.isEmpty()) {
                showToast("请输入确认新密码")
                return@setOnClickListener
            }
            if (p1 != p2) {
                showToast("两次密码输入不一致")
                return@setOnClickListener
            }
            AppUtils.hideKeyboard(this, binding.password1)
            ApiManager.getInstance().modifyPassword(p1, object : SingleDataCallback<String>() {
                override fun onFailed(message: String?) {
                    hideLoading()
                    showToast(message)
                }

                override fun onStart() {
                    showLoading()
                }

                override fun onSuccess(result: String?) {
                    hideLoading()
                    showToast("修改成功")
                    // Closes only after success. On failure the screen stays open with its
                    // entries, ready for another try.
                    finish()
                }
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ModifyPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    override fun onResume() {
        super.onResume()
        Utils.instance.setStatusBarLightFullscreen(this)
    }
}
