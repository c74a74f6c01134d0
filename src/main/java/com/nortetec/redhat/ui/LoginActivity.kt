/*
 * Handles phone login and project registration on one screen, using isLogin to switch between the
 * two modes. The send-code button checks the phone, starts a 60-second countdown and calls the
 * code endpoint for the current mode. The main button runs login or register, and each checks its
 * inputs and the agreement flag before calling ApiManager. Both success paths store the returned
 * token and project id and post an AccountEvent: login with 0 then opens MainActivity, register
 * with 1 then shows the trial panel. From that panel toMain opens MainActivity with
 * Contact2Activity on top. onDestroy releases both code subscriptions and the timer.
 */
package com.nortetec.redhat.ui

import android.annotation.SuppressLint
import android.app.TaskStackBuilder
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import app.binding.LoginDogBinding
import app.common.AppUtils
import com.nortetec.redhat.util.TimeUtils
import com.nortetec.redhat.R
import com.nortetec.redhat.base.eventbus.AccountEvent
import rx.Subscription
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.data.User
import com.nortetec.redhat.helper.PreferencesHelper
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.SingleDataCallback
import com.nortetec.redhat.util.Utils
import org.greenrobot.eventbus.EventBus

/**
 * 登录、注册
 */
class LoginActivity : BaseActivity() {
    private lateinit var context: LoginActivity
    private lateinit var binding: LoginDogBinding
    private val tm18 = px(18)
    private val tm38 = px(38)
    /**
     * Starts in login mode, and the loginOrRegister button flips it.
     */
    private var isLogin = true
    /**
     * Login and register both refuse to proceed until the agree toggle has set this to true.
     */
    private var isAgree = false
    /**
     * The two code requests are held separately, so a resend cancels only the previous request of
     * the same kind.
     */
    private var subscription: Subscription? = null
    private var codeSubscription: Subscription? = null
    /**
     * Filled from the register response and read later by showRegisterSuccess.
     */
    private var endDate: String? = ""
    /**
     * Runs for 60000 ms with 1000 ms ticks; the label shows whole seconds by integer division,
     * e.g. 59999 ms left gives "59S".
     */
    private val timer: CountDownTimer = object : CountDownTimer(60000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            binding.sendCode.text = "${millisUntilFinished / 1000}S"
        }

        override fun onFinish() {
            // Views are not touched once the activity is finishing.
            if (!isFinishing) {
                binding.sendCode.text = "发送验证码"
                binding.sendCode.isEnabled = true
            }
        }
    }

    private fun hideKeyboard() {
        AppUtils.hideKeyboard(this, binding.editPhone)
    }

    private fun init() {
        binding.sendCode.setOnClickListener {
            val phone = binding.editPhone.text.toString().trim()
            if (phone.isEmpty() || !AppUtils.isPhoneNumber(phone)) {
                showToast("请输入正确的手机号")
                return@setOnClickListener
            }
            // The countdown starts before the request and only onFinish enables the button again,
            // so even a failed send waits the full 60 seconds.
            timer.start()
            binding.sendCode.isEnabled = false
            if (isLogin) {
                sendCode(phone)
            } else {
                sendCodeForRegister(phone)
            }
        }

        binding.agree.setOnClickListener {
            isAgree = !isAgree
            binding.agree.setImageResource(if (isAgree) R.drawable.ic_login_agree_yes else R.drawable.ic_login_agree_no)
        }

        binding.toPrivate.setOnClickListener {
            Utils.instance.startWeb(
                this, "https://site.example/html/app/private.html", "隐私政策"
            )
        }

        binding.toProtocol.setOnClickListener {
            Utils.instance.startWeb(
                this, "https://site.example/html/app/service.html", "用户服务协议"
            )
        }

        binding.login.setOnClickListener {
            if (isLogin) {
                login()
            } else {
                register()
            }
        }

        binding.loginOrRegister.setOnClickListener {
            // Changes the existing params object in place to move text2 for the chosen mode.
            val lp = binding.text2.layoutParams as LinearLayout.LayoutParams
            isLogin = !isLogin
            if (isLogin) {
                binding.text1.text = "登录"
                binding.login.text = "登录"
                binding.loginOrRegister.text = "新用户注册"
                binding.projectNameView.visibility = View.GONE
                lp.topMargin = tm38
            } else {
                binding.text1.text = "注册"
                binding.login.text = "立即注册"
                binding.loginOrRegister.text = "登录"
                binding.projectNameView.visibility = View.VISIBLE
                lp.topMargin = tm18
            }
            // Switching mode clears all three inputs, but neither the agreement flag nor a running
            // countdown.
            binding.editName.setText("")
            binding.editCode.setText("")
            binding.editPhone.setText("")
        }

        binding.toMain.setOnClickListener {
            toMain()
        }

        binding.guest.setOnClickListener {
            // The screen finishes before the guest screen opens, so Back does not return here.
            finish()
            startActivity(Intent(this, GuestLoginActivity::class.java))
        }
    }

    private fun login() {
        val code = binding.editCode.text.toString().trim()
        val phone = binding.editPhone.text.toString().trim()
        if (phone.isEmpty() || !AppUtils.isPhoneNumber(phone)) {
            showToast("请输入正确的手机号")
            return
        }
        if (TextUtils.isEmpty(code)) {
            showToast("请输入验证码")
            return
        }
        if (!isAgree) {
            showToast("请阅读并同意用户协议及隐私政策")
            return
        }
        hideKeyboard()
        // The stored project id goes with the login, and the id in the response then replaces it.
        val projectId = PreferencesHelper.getInstance().projectId
        ApiManager.getInstance().login(phone, code, projectId, object : SingleDataCallback<User>() {
            override fun onStart() {
                showLoading()
            }

            override fun onSuccess(user: User?) {
                hideLoading()
                // A null user only hides the spinner, leaving the screen unchanged and with no
                // message.
                if (user != null) {
                    PreferencesHelper.getInstance().setToken(user.token)
                    PreferencesHelper.getInstance().projectId = user.projectid
                    showToast("登录成功")
                    EventBus.getDefault().post(AccountEvent(0, user))
                    startActivity(Intent(context, MainActivity::class.java))
                    // Finishing after the start removes the login screen from the back stack.
                    finish()
                }
            }

            override fun onFailed(message: String?) {
                hideLoading()
                showToast(message)
            }
        })
    }

    private fun register() {
        val projectName = binding.editName.text.toString().trim()
        val code = binding.editCode.text.toString().trim()
        val phone = binding.editPhone.text.toString().trim()
        if (projectName.isEmpty()) {
            showToast("请输入项目名称")
            return
        }
        if (phone.isEmpty() || !AppUtils.isPhoneNumber(phone)) {
            showToast("请输入正确的手机号")
            return
        }
        if (TextUtils.isEmpty(code)) {
            showToast("请输入验证码")
            return
        }
        if (!isAgree) {
            showToast("请阅读并同意用户协议及隐私政策")
            return
        }
        hideKeyboard()
        ApiManager.getInstance()
            .register(projectName, phone, code, object : SingleDataCallback<User>() {
                override fun onStart() {
                    showLoading()
                }

                override fun onSuccess(user: User?) {
                    hideLoading()
                    if (user != null) {
                        // endDate must be set before showRegisterSuccess, which reads it.
                        endDate = user.tryenddate
                        PreferencesHelper.getInstance().setToken(user.token)
                        PreferencesHelper.getInstance().projectId = user.projectid
                        EventBus.getDefault().post(AccountEvent(1, user))
                        showRegisterSuccess()
                    }
                }

                override fun onFailed(message: String?) {
                    hideLoading()
                    showToast(message)
                }
            })
    }

    private fun sendCode(phone: String) {
        // Cancels any earlier login-code request before a new one is stored.
        unsubscribe(subscription)
        subscription =
            ApiManager.getInstance().sendCode(phone, object : SingleDataCallback<String?>() {
                // Nothing is done on success, because the countdown and disabled button are
                // already set.
                override fun onSuccess(result: String?) {

                }

                override fun onFailed(message: String?) {
                    showToast(message)
                }
            })
    }

    private fun sendCodeForRegister(phone: String) {
        unsubscribe(codeSubscription)
        codeSubscription = ApiManager.getInstance()
            .sendCodeForRegister(phone, object : SingleDataCallback<String?>() {
                override fun onSuccess(result: String?) {

                }

                override fun onFailed(message: String?) {
                    showToast(message)
                }
            })
    }

    @SuppressLint("SetTextI18n")
    private fun showRegisterSuccess() {
        PreferencesHelper.getInstance().setFreeDaysReminderDate(TimeUtils.getCurrentDate())
        val length: Int = TimeUtils.getCurrentDate().length
        // Free days are recomputed only when both the current date and the trial end date are
        // non-empty; otherwise the label shows whatever TimeUtils already holds.
        if (length > 0 && !endDate.isNullOrEmpty()) {
            endDate?.let {
                val days: Int = Utils.instance.getRemainingDays(it, TimeUtils.getCurrentDate())
                TimeUtils.setFreeDays(days)
            }
        }
        binding.loginRegisterView.visibility = View.GONE
        binding.registerSuccessView.visibility = View.VISIBLE
        binding.freeDays.text = "您已解锁" + TimeUtils.getFreeDays() + "天免费试用权限"
    }

    private fun toMain() {
        finish()
        // Builds a back stack with MainActivity below Contact2Activity, so Back from
        // Contact2Activity lands on MainActivity.
        val builder = TaskStackBuilder.create(this)
        builder.addNextIntent(Intent(context, MainActivity::class.java))
        builder.addNextIntent(Intent(context, Contact2Activity::class.java))
        builder.startActivities()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LoginDogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Set before init so the callbacks' Intents can use the activity as their context.
        context = this
        init()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Cancels pending code requests and the countdown so that neither updates this screen
        // after it is destroyed.
        unsubscribe(subscription)
        unsubscribe(codeSubscription)
        timer.cancel()
    }
}
