/*
 * Shows a purchase screen for the current project, loads the first buy rule from the server, and
 * starts a WeChat payment from parameters the server returns. init reads the stored user and
 * project id, registers the SDK app, wires the clicks, then requests the rules. A successful rule
 * load fills the detail fields in updateDetail, which then calls updateMoney to compute the
 * totals. The agreement toggle, the added-member counter and the user's istry flag decide whether
 * pay() proceeds and what it sends. The payment outcome arrives later as a SystemEvent on
 * EventBus, which clears the loading state.
 */
package com.nortetec.redhat.ui

import android.annotation.SuppressLint
import android.os.Bundle
import com.nortetec.redhat.BuildConfig
import com.nortetec.redhat.R
import com.nortetec.redhat.base.eventbus.SystemEvent
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.data.BuyRule
import com.nortetec.redhat.data.PayParam
import com.nortetec.redhat.data.User
import com.nortetec.redhat.helper.DatabaseHelper
import com.nortetec.redhat.helper.PreferencesHelper
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.ListDataCallback
import com.nortetec.redhat.network.SingleDataCallback
import com.nortetec.redhat.util.Utils
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import app.binding.PayBinding
import app.common.AppUtils
import com.nortetec.redhat.util.TimeUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class PayActivity : BaseActivity() {
    private lateinit var binding: PayBinding
    private lateinit var api: IWXAPI

    /**
     * Starts false, so pay() refuses until the agreement image has been tapped an odd number of
     * times.
     */
    private var isAgree = false
    private var projectId = 0 // 项目id
    /**
     * Assigned only in the success branch of getBuyRules; pay() reads its subscribeid when istry
     * is 1.
     */
    private lateinit var rule: BuyRule
    private var basePrice = 0.0 // 基础价格
    private var userPrice = 0.0 // 单个人价格
    /**
     * Only the two counter buttons change this value, and the minus handler clamps it at zero; no
     * upper limit is applied here.
     */
    private var userCount = 0 // 当前增加的人数
    private var user: User? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PayBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Registered here and unregistered in onDestroy, so onEvent receives payment results for
        // the activity's whole lifetime.
        EventBus.getDefault().register(this)
        init()
    }

    private fun init() {
        user = DatabaseHelper.getInstance().user
        projectId = PreferencesHelper.getInstance().projectId
        // The same build-config app id is used to create and register the API, and pay() later
        // sends its request through this object.
        api = WXAPIFactory.createWXAPI(this, BuildConfig.WeiXinAppId)
        api.registerApp(BuildConfig.WeiXinAppId)

        binding.back.setOnClickListener {
            finish()
        }
        binding.toProtocol.setOnClickListener {
            Utils.instance.startWeb(this, "https://app.example/html/xieyi.html", "软件服务协议")
        }
        binding.agree.setOnClickListener {
            isAgree = !isAgree
            binding.agree.setImageResource(
                if (isAgree) R.drawable.ic_login_agree_yes
                else R.drawable.ic_login_agree_no
            )
        }
        binding.jia.setOnClickListener {
            userCount++
            updateMoney()
        }
        binding.jian.setOnClickListener {
            userCount--
            if (userCount < 0) userCount = 0
            updateMoney()
        }
        binding.pay.setOnClickListener {
            pay()
        }

        getBuyRules()
    }

    // 购买规则
    private fun getBuyRules() {
        ApiManager.getInstance().getBuyRules(object : ListDataCallback<BuyRule>() {
            override fun onSuccess(list: List<BuyRule>?) {
                hideLoading()
                // A null or empty list counts as a failure and closes the screen; otherwise only
                // the first rule is used.
                if (list.isNullOrEmpty()) {
                    showToast("获取续费信息失败")
                    finish()
                } else {
                    rule = list[0]
                    updateDetail()
                }
            }

            override fun onStart() {
                showLoading()
            }

            override fun onFailed(message: String?) {
                showToast(message)
                finish()
            }

        })
    }

    private fun pay() {
        if (!isAgree) {
            showToast("请阅读并同意软件服务协议")
            return
        }
        // When istry is 0, at least one added member is required; when istry is 1, zero is
        // accepted because the base price is charged.
        if (user?.istry == 0 && userCount == 0) {
            showToast("新增人员不能为0")
            return
        }
        // The rule's subscribeid is sent only when istry is 1; every other case sends 0 together
        // with the member count.
        val ruleId = if (user?.istry == 1) rule.subscribeid else 0
        ApiManager.getInstance()
            .buyProject(projectId, ruleId, userCount, object : SingleDataCallback<PayParam>() {
                override fun onSuccess(param: PayParam?) {
                    if (param == null) {
                        hideLoading()
                        showToast("获取支付参数失败")
                    } else if (param.prepayId.isNullOrEmpty()) {
                        hideLoading()
                        showToast("生成订单失败")
                    } else {
                        try {
                            val request = PayReq()
                            request.appId = param.appId
                            request.partnerId = param.partnerId
                            request.prepayId = param.prepayId
                            request.packageValue = param.packageValue
                            request.nonceStr = param.nonceStr
                            request.timeStamp = param.timeStamp
                            request.sign = param.sign
                            // On success the loading indicator stays visible after sending; it is
                            // hidden later by onEvent when the result event arrives. An exception
                            // while building or sending is shown as a toast instead.
                            api.sendReq(request)
                        } catch (e: Exception) {
                            hideLoading()
                            showToast(e.message)
                        }
                    }
                }

                override fun onStart() {
                    showLoading()
                }

                override fun onFailed(message: String?) {
                    hideLoading()
                    showToast(message)
                }

            })
    }

    /**
     * 初始化续费详情信息
     */
    @SuppressLint("SetTextI18n")
    private fun updateDetail() {
        basePrice = rule.price
        userPrice = rule.onememberprice
        val isTry = user?.istry == 1
        // Non-istry users see total minus base members, for example 12 total and 10 base shows
        // 已增人员 2人. When istry is 1, 0 is shown.
        val count = if (isTry) 0
        else TimeUtils.getTotalMemberCount() - TimeUtils.getBaseMemberCount()
        val endDate = AppUtils.formatDateTime(TimeUtils.now, "yyyy年MM月dd日")

        binding.ruleName.text = rule.name
        binding.name.text = user?.nickname
        binding.phone.text = user?.phonenum
        binding.projectName.text = TimeUtils.getProjectName()
        binding.endDate.text = endDate
        binding.count.text = "${TimeUtils.getTotalMemberCount()}人"
        binding.baseCount.text = "(⩽${rule.membercount}人)"
        binding.basePrice.text = "¥" + AppUtils.formatDouble(basePrice)
        binding.addedCount.text = "已增人员 ${count}人"
        binding.baseWarn.text =
            "基础套餐${AppUtils.formatDouble(basePrice)}元/年·适用团队≤${rule.membercount}人·团队>${rule.membercount}人请增加人员"
        binding.userPrice.text = AppUtils.formatDouble(userPrice) + "元/人"
        binding.userWarn.text = "新增人员使用期限 与项目到期日一致，即 $endDate 止"
        Utils.instance.loadAvatar(this, binding.avatar, user?.avatar)

        // Recomputes the totals now that basePrice and userPrice come from the rule.
        updateMoney()
    }

    @SuppressLint("SetTextI18n")
    private fun updateMoney() {
        // The base price is added only when istry is 1. For example, base 980, per-user 50 and 3
        // users give b = 150 and total 1130; with istry 0 the total is 150.
        val a = if (user?.istry == 1) basePrice else 0.0
        val b = userCount * userPrice
        val total = a + b
        binding.payCount.text = "$userCount"
        binding.countPrice.text = "￥" + AppUtils.formatDouble(b)
        binding.totalPrice.text = "￥" + AppUtils.formatDouble(total)
    }

    override fun onResume() {
        super.onResume()
        // Applied on each resume, so the status bar style is restored after returning from the web
        // page or the payment app.
        Utils.instance.setStatusBarLightFullscreen(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEvent(event: SystemEvent) {
        // Event types other than these two are ignored.
        when (event.type) {
            // 支付成功
            51 -> {
                hideLoading()
                showToast("支付成功")
                finish()
            }
            // 支付失败
            52 -> {
                // Unlike success, a failure keeps the screen open so the user can try paying
                // again.
                hideLoading()
                showToast("支付失败")
            }
        }
    }
}
