package com.dorvolix.rwg.ui

import com.dorvolix.rwg.apply.ApplyMultiItemEdit
import com.dorvolix.rwg.apply.ApplyMultiLineEdit
import com.dorvolix.rwg.apply.ApplyNormalEdit
import com.dorvolix.rwg.apply.ApplySelectOrEdit
import com.dorvolix.rwg.apply.ApplyTextChangeListener
import com.dorvolix.rwg.apply.CloudFileSelectListener
import com.dorvolix.rwg.base.ui.BaseActivity
import com.dorvolix.rwg.data.Apply
import com.dorvolix.rwg.util.Utils
import config.AppConfig
import databinding.ActivityCreateApplyBinding
import extensions.toInputString

class CreateApplyActivity : BaseActivity() {

    private lateinit var binding: ActivityCreateApplyBinding

    /**
     * Must be set before any updateType method runs, since each reads it and its listeners write
     * back into it.
     */
    lateinit var data: Apply
    private var projectId: Int = 0
    /**
     * Set only by updateType18; it stays null for the other types.
     */
    private var multiItemEdit: ApplyMultiItemEdit? = null

    /**
     * Type 15 shows the same form as type 14.
     */
    private fun updateType15() {
        updateType14()
    }

    private fun updateType16() {
        // The project name falls back to AppConfig.projectName() when applyrefname is null or
        // empty. data.applyrefname is only assigned through the listener, so the fallback is shown
        // but not stored by this call.
        binding.container.addView(
            ApplyNormalEdit(this, "项目名称",
                if (data.applyrefname.isNullOrEmpty()) AppConfig.projectName() else data.applyrefname,
                "请填写名称", 0,
                ApplyTextChangeListener { data.applyrefname = it })
        )

        // Choosing a file from the project's cloud files copies its contractnum into
        // data.outpasscard. Typed text is not routed to data by this listener.
        binding.container.addView(
            ApplySelectOrEdit(this, projectId, "项目合同编号", data.outpasscard,
                "请填写编号",
                CloudFileSelectListener { file ->
                    data.outpasscard = file.contractnum
                })
        )

        binding.container.addView(
            ApplyNormalEdit(this, "引用需用计划编号", data.quotenum, "请填写编号", 0,
                ApplyTextChangeListener { data.quotenum = it })
        )

        // data.applytype holds a different meaning per type: purchase category here, purchase
        // method in type 17 and contract type in type 18.
        binding.container.addView(
            ApplySelectOrEdit(this, "采购类别", data.applytype, "请填写类别",
                3,
                ApplyTextChangeListener { data.applytype = it })
        )

        binding.container.addView(
            ApplySelectOrEdit(this, "采购方式", data.paytype, "请填写方式",
                4,
                ApplyTextChangeListener { data.paytype = it })
        )
    }

    private fun updateType17() {
        binding.container.addView(
            ApplyNormalEdit(this, "采购单位", data.outusername, "请填写名称", 0,
                ApplyTextChangeListener { data.outusername = it })
        )

        binding.container.addView(
            ApplyNormalEdit(this, "需用项目名称",
                if (data.applyrefname.isNullOrEmpty()) AppConfig.projectName() else data.applyrefname,
                "请填写名称", 0,
                ApplyTextChangeListener { data.applyrefname = it })
        )

        binding.container.addView(
            ApplySelectOrEdit(this, projectId, "合同编号", data.outpasscard,
                "请填写编号",
                CloudFileSelectListener { file ->
                    data.outpasscard = file.contractnum
                })
        )

        binding.container.addView(
            ApplySelectOrEdit(this, "采购方式", data.applytype, "请填写方式",
                4,
                ApplyTextChangeListener { data.applytype = it })
        )

        binding.container.addView(
            ApplyMultiLineEdit(this, "采购内容", data.content, "请输入内容",
                ApplyTextChangeListener { data.content = it })
        )

        binding.container.addView(
            ApplyNormalEdit(this, "采购限制金额（¥）", data.applymoney.toInputString(),
                "请填写金额", 2,
                ApplyTextChangeListener {
                    // The amount is re-parsed on every text change, so data.applymoney always
                    // follows the latest input.
                    data.applymoney = Utils.parseAmount(it)
                })
        )

        binding.container.addView(
            ApplyNormalEdit(this, "拟定供应商名单", data.payusername, "请填写名单", 0,
                ApplyTextChangeListener { data.payusername = it })
        )
    }

    private fun updateType18() {

        binding.container.addView(
            ApplySelectOrEdit(this, "合同类型", data.applytype, "请填写类型",
                5,
                ApplyTextChangeListener { data.applytype = it })
        )

        binding.container.addView(
            ApplyNormalEdit(this, "合同编号", data.outpasscard, "请填写编号", 0,
                ApplyTextChangeListener { data.outpasscard = it })
        )

        binding.container.addView(
            ApplyNormalEdit(this, "合同名称", data.stampname, "请填写名称", 0,
                ApplyTextChangeListener { data.stampname = it })
        )

        binding.container.addView(
            ApplyMultiLineEdit(this, "合同简要描述", data.content, "请输入内容",
                ApplyTextChangeListener { data.content = it })
        )

        // Kept in a field because, unlike the other inputs, it gets no change listener here, so
        // data.outusername is not updated from it in this method.
        multiItemEdit = ApplyMultiItemEdit(this, "合同主体单位", data.outusername,
            "请输入单位名称")
        binding.container.addView(multiItemEdit)

        binding.container.addView(
            ApplyNormalEdit(this, "合同金额", data.applymoney.toInputString(), "请填写金额", 2,
                ApplyTextChangeListener {
                    data.applymoney = Utils.parseAmount(it)
                })
        )
    }

    private fun updateType19() {
        binding.container.addView(
            ApplyNormalEdit(this, "项目名称",
                if (data.applyrefname.isNullOrEmpty()) AppConfig.projectName() else data.applyrefname,
                "请填写名称", 0,
                ApplyTextChangeListener { data.applyrefname = it })
        )
        binding.container.addView(
            ApplyNormalEdit(this, "请款单位", data.outusername, "请填写单位", 0,
                ApplyTextChangeListener { data.outusername = it })
        )
        binding.container.addView(
            ApplyMultiLineEdit(this, "请款事由", data.applyreason, "请输入理由",
                ApplyTextChangeListener { data.applyreason = it })
        )

        // For this type the picked contract number goes into data.quotenum, not data.outpasscard
        // as in types 16 and 17.
        binding.container.addView(
            ApplySelectOrEdit(this, projectId, "合同引用", data.quotenum,
                "请填写合同号",
                CloudFileSelectListener { file ->
                    data.quotenum = file.contractnum
                })
        )

        binding.container.addView(
            ApplyNormalEdit(this, "请款金额（¥）", data.applymoney.toInputString(),
                "请填写金额", 2,
                ApplyTextChangeListener {
                    data.applymoney = Utils.parseAmount(it)
                })
        )
    }

}
