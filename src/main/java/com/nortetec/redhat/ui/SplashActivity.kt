/*
 * Splash screen that either asks the user to accept the service agreement and privacy policy or
 * runs a short countdown, then opens the login or main screen. onCreate inflates the layout and
 * calls init, which wires the buttons and branches on the stored agreement flag. When the flag is
 * unset, the agreement panel is shown, and declining it shows a second panel. Accepting in either
 * panel goes through toStart, which stores the flag and starts the timer. Skipping or the timer
 * finishing calls toNextActivity, which picks the destination by the stored token and finishes
 * this activity.
 */
package com.nortetec.redhat.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import app.binding.SplashActivityBinding
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.helper.PreferencesHelper
import com.nortetec.redhat.util.Utils
import com.umeng.message.PushAgent

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseActivity() {
    /**
     * Created at most once by initTimer and reused by later startTimer calls; onDestroy cancels
     * it.
     */
    private var timer: CountDownTimer? = null
    private lateinit var binding: SplashActivityBinding
    private val Text1: String = "欢迎来到任务狗"
    /**
     * Countdown length in seconds, used whenever startTimer is given zero or a negative value.
     */
    private val stayTime = 3
    /**
     * Assigned in onCreate before init, so the link click handlers built later always see it
     * initialised.
     */
    private lateinit var context: SplashActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SplashActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Runs only for users who already agreed; on a first launch the agreement path goes
        // through toStart instead.
        if (PreferencesHelper.getInstance().isAgreed) {
            PushAgent.getInstance(this).onAppStart()
        }
        context = this
        init()
    }

    private fun init() {
        binding.userAgreement.text1.text = Text1
        // An empty click listener makes the overlay clickable, so it takes taps that would
        // otherwise reach views underneath, such as the skip button.
        binding.userAgreement.root.setOnClickListener {}
        // Skip leaves at once; a running timer is stopped by onDestroy after finish.
        binding.skip.setOnClickListener { toNextActivity() }
        showUserAgreementIfNeed()
    }

    private fun initTimer(second: Int) {
        if (timer == null) {
            // Duration example: second = 0 falls back to stayTime, so 3 * 1000L = 3000 ms, ticking
            // every 1000 ms with the ticks ignored.
            timer = object : CountDownTimer((if (second <= 0) stayTime else second) * 1000L, 1000) {
                override fun onTick(millisUntilFinished: Long) {}
                override fun onFinish() {
                    // Skipping the check would let a late timer start a second destination screen
                    // after skip has already finished this one.
                    if (!isFinishing) toNextActivity()
                }
            }
        }
    }

    /**
     * 显示用户协议
     */
    private fun showUserAgreementIfNeed() {
        // The stored flag decides the branch: no agreement means the panel is shown and the timer
        // waits for acceptance.
        val isUserAgreement =
            PreferencesHelper.getInstance().isAgreed
        if (!isUserAgreement) {
            val text =
                "请您充分阅读和理解《用户服务协议》和《隐私政策》，以及本提示的全部内容。点击“同意”按钮即代表您已经同意前述协议全部条款以及以下约定：\n" +
                "1.为给您提供发布服务，我们可能会申请手机存储权限、摄像头权限；\n" +
                "2.为了信息推送和账号安全，我们会申请系统设备权限收集设备信息、日志信息、GAID；\n" +
                "3.我们会努力采取各种安全技术保护您的个人信息，未经您的同意，我们不会从第三方获取、共享或对外提供您的信息；\n" +
                "4.我们将加密存储我们所收集的信息，保障您的信息安全，您也还可以随时查看、更正、删除您的个人信息；"
            val text1 = SpannableString(text)
            // The span covers the title together with its brackets: for a match at index i, it
            // runs from i to i plus the title length.
            var index = text.indexOf("《用户服务协议》")
            if (index > 0) {
                text1.setSpan(
                    object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            Utils.startWeb(
                                context,
                                "https://app.example/html/service.html",
                                "用户服务协议"
                            )
                        }

                        // Overrides the default link styling so the clickable titles draw black,
                        // with no underline or shadow.
                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            ds.color = Color.BLACK
                            ds.isUnderlineText = false
                            ds.clearShadowLayer()
                        }
                    },
                    index, index + "《用户服务协议》".length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            index = text.indexOf("《隐私政策》")
            if (index > 0) {
                text1.setSpan(
                    object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            Utils.startWeb(
                                context,
                                "https://app.example/html/private.html",
                                "隐私政策"
                            )
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            ds.color = Color.BLACK
                            ds.isUnderlineText = false
                            ds.clearShadowLayer()
                        }
                    },
                    index, index + "《隐私政策》".length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            binding.userAgreement.agreeText.text = text1
            // Without a link movement method the ClickableSpan objects never receive taps.
            binding.userAgreement.agreeText.movementMethod = LinkMovementMethod.getInstance()
            // Declining does not finish yet; it hides the first panel and offers the second
            // prompt.
            binding.userAgreement.agreeNo.setOnClickListener {
                binding.userAgreement.root.visibility = View.GONE
                showUserAgreementNo()
            }
            binding.userAgreement.agreeYes.setOnClickListener {
                toStart()
            }
            // The panel is made visible only after its text and listeners are set.
            binding.userAgreement.root.visibility = View.VISIBLE
        } else {
            startTimer()
        }
    }

    /**
     * Second prompt after a refusal, with the same two clickable titles; declining here finishes
     * the activity without storing the flag, so the next launch asks again.
     */
    private fun showUserAgreementNo() {
        val content = "尊敬的用户，请您充分阅读和理解《用户服务协议》和《隐私政策》，点击“同意并继续”按钮即代表您已经同意前述协议全部条款。\n" +
                "您的信息仅用于为您提供服务，任务狗会坚决保障您的隐私信息安全，具体细节也可以查看协议详情。\n" +
                "如果您仍不同意本隐私协议，很遗憾我们将无法继续为您提供服务。"
        val builder = SpannableString(content)
        var index = content.indexOf("《用户服务协议》")
        if (index > 0) {
            builder.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        Utils.startWeb(
                            context,
                            "https://app.example/html/service.html",
                            "用户服务协议"
                        )
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = Color.BLACK
                        ds.isUnderlineText = false
                        ds.clearShadowLayer()
                    }
                },
                index, index + "《用户服务协议》".length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        index = content.indexOf("《隐私政策》")
        if (index > 0) {
            builder.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        Utils.startWeb(
                            context,
                            "https://app.example/html/private.html",
                            "隐私政策"
                        )
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = Color.BLACK
                        ds.isUnderlineText = false
                        ds.clearShadowLayer()
                    }
                },
                index, index + "《隐私政策》".length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        binding.userAgreementNo.agreeTextNo.text = builder
        binding.userAgreementNo.agreeTextNo.movementMethod = LinkMovementMethod.getInstance()
        binding.userAgreementNo.agreeNoNo.setOnClickListener {
            finish()
        }
        binding.userAgreementNo.agreeYesYes.setOnClickListener {
            toStart()
        }
        binding.userAgreementNo.root.visibility = View.VISIBLE
    }

    /**
     * The default of 0 makes initTimer use stayTime.
     */
    private fun startTimer(second: Int = 0) {
        initTimer(second)
        timer?.start()
    }


    private fun toNextActivity() {
        // An empty or null token sends the user to login; any stored token goes to the main
        // screen.
        if (TextUtils.isEmpty(PreferencesHelper.getInstance().getToken())) {
            startActivity(Intent(this, LoginActivity::class.java))
        } else {
            startActivity(Intent(this, MainActivity::class.java))
        }
        // Finishing removes the splash from the back stack, so Back from the next screen does not
        // return here.
        finish()
    }

    // 用户同意协议后记录状态、初始化并开始倒计时
    private fun toStart() {
        // Both panels are hidden because toStart can be reached from either of them.
        binding.userAgreement.root.visibility = View.GONE
        binding.userAgreementNo.root.visibility = View.GONE
        // The flag is stored before the timer starts, so the next launch skips the prompt and
        // calls onAppStart in onCreate.
        PreferencesHelper.getInstance().setAgreed(true)
        Utils.initOnMainProcess(this)
        startTimer()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling keeps onFinish from firing after the activity is destroyed.
        timer?.cancel()
    }
}
