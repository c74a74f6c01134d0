package com.dorvolix.rwg.ui

import com.dorvolix.rwg.apply.ApplyMultiLineEdit
import com.dorvolix.rwg.apply.ApplyNormalEdit
import com.dorvolix.rwg.apply.ApplySelectOrEdit
import com.dorvolix.rwg.base.ui.BaseActivity
import com.dorvolix.rwg.data.Apply
import com.dorvolix.rwg.network.ApiManager
import com.dorvolix.rwg.util.Utils
import helper.DateUtils
import store.AppTitles
import databinding.CreateApplyBinding

class CreateApplyActivity : BaseActivity() {
    private lateinit var binding: CreateApplyBinding

    private var projectId = -1

    lateinit var data: Apply

    private var currentMoney: ApplyNormalEdit? = null
    private var currentPercent: ApplyNormalEdit? = null
    private var payMoney: ApplyNormalEdit? = null

    var lastMoney: ApplyNormalEdit? = null
    private var money: ApplyNormalEdit? = null
    private fun updateType11() {
        // Money, lastMoney and the other amount views are created after this selector, hence the
        // ?. calls. A selection made before they exist only updates data.
        binding.formContainer.addView(ApplySelectOrEdit(this, projectId, "付款合同编号", data.outpasscard, "请填写编号") {
            data.outpasscard = it.contractnum
            // Type 1 carries a contract amount and a previous total; any other selection clears the amounts
            if (it.type == 1) {
                data.contractmoney = it.contractmoney
                money?.content = it.contractmoney.toString()
                // The previous total is fetched asynchronously. lastMoney and oldallmoney are
                // filled when LastMoneyCallback answers, not here.
                ApiManager.getInstance().getLastMoney(projectId, it.contractnum, LastMoneyCallback(this))
            } else {
                data.contractmoney = 0.0
                money?.content = "0"
                data.oldallmoney = 0.0
                lastMoney?.content = "0"
                data.applymoney = 0.0
                payMoney?.content = "0"
                data.currentallmoney = 0.0
                currentMoney?.content = "0"
                data.payrate = "0"
                currentPercent?.content = "0"
            }
        })
        money = ApplyNormalEdit(this, "合同金额", DateUtils.formatAmount(data.contractmoney), "请填写金额", 2) {
            val value = Utils.parseDouble(it)
            // A result of -1.0 from Utils.parseDouble is ignored, so unparsable text keeps the
            // last stored amount, and an entered -1 is never saved.
            if (value != -1.0)
                data.contractmoney = value
        }
        binding.formContainer.addView(money)
        binding.formContainer.addView(ApplyMultiLineEdit(this, "付款事由", data.applyreason, "请输入理由") { data.applyreason = it })
        binding.formContainer.addView(ApplyNormalEdit(this, "合同付款依据", data.content, "请填写付款依据", 0) { data.content = it })
        binding.formContainer.addView(ApplyNormalEdit(this, "引用单据", data.quotenum, "请输入单号", 0) { data.quotenum = it })
        lastMoney = ApplyNormalEdit(this, "上次累计付款金额", DateUtils.formatAmount(data.oldallmoney), "请填写金额", 2) {
            val value = Utils.parseDouble(it)
            if (value != -1.0)
                data.oldallmoney = value
        }
        binding.formContainer.addView(lastMoney)
        payMoney = ApplyNormalEdit(this, "本次付款金额", DateUtils.formatAmount(data.applymoney), "请填写金额", 2) {
            // Clearing the field counts as 0.0 and still triggers autoCalcMoney, so the derived
            // totals follow rather than keep the old amount.
            if (it.isNullOrEmpty()) {
                data.applymoney = 0.0
                autoCalcMoney()
            } else {
                val value = Utils.parseDouble(it)
                if (value != -1.0) {
                    data.applymoney = value
                    autoCalcMoney()
                }
            }
        }
        binding.formContainer.addView(payMoney)
        currentMoney = ApplyNormalEdit(this, "至本次累计付款金额", DateUtils.formatAmount(data.currentallmoney), "请填写金额", 2) {
            val value = Utils.parseDouble(it)
            if (value != -1.0)
                data.currentallmoney = value
        }
        binding.formContainer.addView(currentMoney)
        currentPercent = ApplyNormalEdit(
            this,
            "至本次累计付款比例（%）",
            data.payrate?.replace("%", ""),
            "请填写比例",
            2
        ) { data.payrate = it }
        binding.formContainer.addView(currentPercent)
        binding.formContainer.addView(ApplyNormalEdit(this, "付款方式", data.paytype, "请填写方式", 0) { data.paytype = it })
        binding.formContainer.addView(ApplyNormalEdit(this,
            "付款项目",
            if (data.applyrefname.isNullOrEmpty()) AppTitles.defaultTitle() else data.applyrefname,
            "请填写名称",
            0) { data.applyrefname = it })
        binding.formContainer.addView(ApplyNormalEdit(this, "付款对象全称", data.payusername, "请填写全称", 0) { data.payusername = it })
        binding.formContainer.addView(ApplyNormalEdit(this, "收款账户信息", data.bankname, "请填写收款账户信息", 0) { data.bankname = it })
        binding.formContainer.addView(ApplyNormalEdit(this, "收款账户", data.banknum, "请填写收款账户", 0) { data.banknum = it })
    }
}
