package com.dorvolix.rwg.ui

import com.dorvolix.rwg.apply.ApplyMultiLineEdit
import com.dorvolix.rwg.apply.ApplyNormalEdit
import com.dorvolix.rwg.apply.ApplySelectOrEdit
import com.dorvolix.rwg.apply.ApplyTextChangeListener
import com.dorvolix.rwg.apply.CloudFileSelectListener
import com.dorvolix.rwg.base.ui.BaseActivity
import com.dorvolix.rwg.data.Apply
import com.dorvolix.rwg.util.Utils
import common.AppTitles
import databinding.CreateApplyBinding
import format.formatMoney

/**
 * Builds one apply form per type by adding rows to binding.formContainer. Each row writes edits
 * straight back into data through its listener. The builders only add views and never remove any,
 * so the container must be emptied before a builder runs again, or every row appears twice.
 */
class CreateApplyActivity : BaseActivity() {

    /**
     * Must be inflated before any updateType builder runs, since each builder reads formContainer.
     */
    private lateinit var binding: CreateApplyBinding
    /**
     * Passed by value into every ApplySelectOrEdit row, so it must hold the right project before
     * updateType12 or updateType14 builds the form. A later change does not reach rows already
     * built.
     */
    private var projectId = 0

    /**
     * Must be set before any builder runs, or reading this lateinit property throws. The same
     * fields carry different meanings per type: content is the payment basis for type 12 but the
     * invoice remark for type 13. applymoney is shown through formatMoney and parsed back with
     * Utils.parseDouble in its listener.
     */
    private lateinit var data: Apply

    // 挂账申请
    private fun updateType12() {
        // 挂账项目，为空时使用默认项目名称
        binding.formContainer.addView(
            ApplyNormalEdit(
                this,
                "挂账项目",
                if (data.applyrefname.isNullOrEmpty()) AppTitles.defaultProjectName() else data.applyrefname,
                "请填写名称",
                0,
                ApplyTextChangeListener { data.applyrefname = it })
        )
        // 合同编号
        binding.formContainer.addView(
            ApplySelectOrEdit(
                this,
                projectId,
                "对应合同编号",
                data.outpasscard,
                "请填写编号",
                CloudFileSelectListener { file -> data.outpasscard = file.contractnum })
        )
        // 应付单位
        binding.formContainer.addView(
            ApplyNormalEdit(
                this,
                "应付单位全称",
                data.outusername,
                "请填写名称",
                0,
                ApplyTextChangeListener { data.outusername = it })
        )
        // 挂账类别
        binding.formContainer.addView(
            ApplyNormalEdit(
                this,
                "挂账类别",
                data.applytype,
                "请填写类别",
                0,
                ApplyTextChangeListener { data.applytype = it })
        )
        // 挂账事项
        binding.formContainer.addView(
            ApplyMultiLineEdit(
                this,
                "挂账事项",
                data.applyreason,
                "请输入事项",
                ApplyTextChangeListener { data.applyreason = it })
        )
        // 合同付款依据
        binding.formContainer.addView(
            ApplyNormalEdit(
                this,
                "合同付款依据",
                data.content,
                "请填写付款依据",
                0,
                ApplyTextChangeListener { data.content = it })
        )
        // 挂账金额
        binding.formContainer.addView(
            ApplyNormalEdit(
                this,
                "挂账金额",
                formatMoney(data.applymoney),
                "请填写金额",
                2,
                ApplyTextChangeListener { data.applymoney = Utils.parseDouble(it) })
        )
        // 成本所属单位
        binding.formContainer.addView(
            ApplyNormalEdit(
                this,
                "成本所属单位",
                data.needusername,
                "请填写名称",
                0,
                ApplyTextChangeListener { data.needusername = it })
        )
    }

    // 开票申请
    private fun updateType13() {
        // 开票事由
        binding.formContainer.addView(
            ApplyMultiLineEdit(
                this,
                "开票事由",
                data.applyreason,
                "请输入理由",
                ApplyTextChangeListener { data.applyreason = it })
        )
        // 票种
        binding.formContainer.addView(
            ApplyNormalEdit(
                this,
                "票种",
                data.applytype,
                "请填写种类",
                0,
                ApplyTextChangeListener { data.applytype = it })
        )
        // 开票含税金额（元）
        binding.formContainer.addView(
            ApplyNormalEdit(
                this,
                "开票价税合计（¥）",
                formatMoney(data.applymoney),
                "请填写金额",
                2,
                ApplyTextChangeListener { data.applymoney = Utils.parseDouble(it) })
        )
        // 税率
        binding.formContainer.addView(
            ApplyNormalEdit(
                this,
                "税率",
                data.invoicerate,
                "请填写利率",
                0,
                ApplyTextChangeListener { data.invoicerate = it })
        )
        // 货物或应税劳务、服务名称
        binding.formContainer.addView(
            ApplyNormalEdit(
                this,
                "货物或应税劳务、服务名称",
                data.invoiceservicename,
                "请填写名称",
                0,
                ApplyTextChangeListener { data.invoiceservicename = it })
        )
        // 购买方名称
        binding.formContainer.addView(
            ApplyNormalEdit(
                this,
                "购买方名称",
                data.invoicecompany,
                "请填写名称",
                0,
                ApplyTextChangeListener { data.invoicecompany = it })
        )
        // 纳税人识别号
        binding.formContainer.addView(
            ApplyNormalEdit(
                this,
                "纳税人识别号",
                data.invoicecompanynum,
                "请填写号码",
                0,
                ApplyTextChangeListener { data.invoicecompanynum = it })
        )
        // 地址
        binding.formContainer.addView(
            ApplyNormalEdit(
                this,
                "地址",
                data.invoiceaddress,
                "请填写地址",
                0,
                ApplyTextChangeListener { data.invoiceaddress = it })
        )
        // 电话
        binding.formContainer.addView(
            ApplyNormalEdit(
                this,
                "电话",
                data.invoicetel,
                "请填写电话",
                0,
                ApplyTextChangeListener { data.invoicetel = it })
        )
        // 开户行
        binding.formContainer.addView(
            ApplyNormalEdit(
                this,
                "开户行",
                data.bankname,
                "请填写开户行",
                0,
                ApplyTextChangeListener { data.bankname = it })
        )
        // 开户账号
        binding.formContainer.addView(
            ApplyNormalEdit(
                this,
                "开户账号",
                data.banknum,
                "请填写账号",
                0,
                ApplyTextChangeListener { data.banknum = it })
        )
        // 发票备注信息
        binding.formContainer.addView(
            ApplyMultiLineEdit(
                this,
                "发票备注信息",
                data.content,
                "请填写发票备注信息",
                ApplyTextChangeListener { data.content = it })
        )
    }

    /**
     * Shares applyrefname and outpasscard with type 12, including the same fallback to the default
     * project name. That fallback is only the initial text handed to the row. data.applyrefname
     * itself is assigned only from the listener, never here.
     */
    private fun updateType14() {
        // 项目名称，为空时使用默认项目名称
        binding.formContainer.addView(
            ApplyNormalEdit(
                this,
                "项目名称",
                if (data.applyrefname.isNullOrEmpty()) AppTitles.defaultProjectName() else data.applyrefname,
                "请填写名称",
                0,
                ApplyTextChangeListener { data.applyrefname = it })
        )
        // 项目合同编号
        binding.formContainer.addView(
            ApplySelectOrEdit(
                this,
                projectId,
                "项目合同编号",
                data.outpasscard,
                "请填写编号",
                CloudFileSelectListener { data.outpasscard = it.contractnum })
        )
    }
}
