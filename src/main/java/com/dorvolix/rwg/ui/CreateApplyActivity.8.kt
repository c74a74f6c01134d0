package com.dorvolix.rwg.ui

import android.view.ViewGroup
import com.dorvolix.rwg.apply.ApplyDateEdit
import com.dorvolix.rwg.apply.ApplyMultiLineEdit
import com.dorvolix.rwg.apply.ApplyNormalEdit
import com.dorvolix.rwg.apply.ApplySelectOrEdit
import com.dorvolix.rwg.base.ui.BaseActivity
import com.dorvolix.rwg.data.Apply
import com.dorvolix.rwg.util.Utils
import h3.DateUtils
import j3.AppTitles
import k3.CreateApplyBinding

class CreateApplyActivity : BaseActivity() {
    private var projectId: Int = 0
    lateinit var data: Apply
    private lateinit var binding: CreateApplyBinding

    /**
     * Each update method appends its rows to binding.container in call order, so the order of
     * addView calls is the on-screen order. Every row's callback writes its edit straight back
     * into data.
     */
    private fun updateType2() {
        binding.container.addView(
            ApplyMultiLineEdit(
                this,
                "加班事由", data.applyreason,
                "请输入理由"
            ) { data.applyreason = it }
        )
        binding.container.addView(
            ApplyMultiLineEdit(
                this,
                "工作内容", data.content,
                "请输入内容"
            ) { data.content = it }
        )
        // Start and end dates arrive together in one callback, so both fields are always assigned
        // as a pair.
        binding.container.addView(ApplyDateEdit(this, "加班时间", data.startdate, data.enddate) { s, e ->
            data.startdate = s
            data.enddate = e
        })
        binding.container.addView(
            ApplyNormalEdit(
                this,
                "加班时长（小时）", DateUtils.formatFloat(data.applytimeint),
                "请输入时间",
                2
            ) {
                data.applytimeint = Utils.parseFloatOrZero(it)
            }
        )
    }

    private fun updateType20() {
        // The default project name is only the initial text. data.applyrefname stays null or empty
        // until the callback assigns it.
        binding.container.addView(
            ApplyNormalEdit(
                this,
                "项目名称", if (data.applyrefname.isNullOrEmpty()) AppTitles.defaultProjectName() else data.applyrefname,
                "请填写名称",
                0
            ) { data.applyrefname = it }
        )
        // Only contractnum of the chosen entry is kept. projectId stays 0 unless it is set
        // elsewhere in this class.
        binding.container.addView(
            ApplySelectOrEdit(
                this,
                projectId,
                "对应合同编号", data.quotenum,
                "请填写编号"
            ) { data.quotenum = it.contractnum }
        )
        binding.container.addView(
            ApplyNormalEdit(
                this,
                "结算对象", data.outusername,
                "请填写对象",
                0
            ) { data.outusername = it }
        )
        binding.container.addView(
            ApplyMultiLineEdit(
                this,
                "结算内容简述", data.content,
                "请输入内容"
            ) { data.content = it }
        )
        binding.container.addView(
            ApplyNormalEdit(
                this,
                "结算总金额（¥）", DateUtils.formatDouble(data.applymoney),
                "请填写金额",
                2
            ) {
                data.applymoney = Utils.parseDouble(it)
            }
        )
        binding.container.addView(
            ApplyNormalEdit(
                this,
                "累计已付款金额（¥）", DateUtils.formatDouble(data.oldallmoney),
                "请填写金额",
                2
            ) {
                data.oldallmoney = Utils.parseDouble(it)
            }
        )
        // This amount is typed in directly. It is never computed from applymoney minus oldallmoney
        // here.
        binding.container.addView(
            ApplyNormalEdit(
                this,
                "还应支付金额（¥）", DateUtils.formatDouble(data.contractmoney),
                "请填写金额",
                2
            ) {
                data.contractmoney = Utils.parseDouble(it)
            }
        )
    }

    /**
     * This form reuses shared Apply fields with other meanings: outusername holds the material
     * name, applytype the handling method, and applymoney the estimated remaining value.
     */
    private fun updateType21() {
        binding.container.addView(
            ApplyNormalEdit(
                this,
                "物资处理申请项目", if (data.applyrefname.isNullOrEmpty()) AppTitles.defaultProjectName() else data.applyrefname,
                "请填写名称",
                0
            ) { data.applyrefname = it }
        )
        binding.container.addView(
            ApplySelectOrEdit(
                this,
                projectId,
                "合同编号", data.quotenum,
                "请填写编号"
            ) { data.quotenum = it.contractnum }
        )
        binding.container.addView(
            ApplyNormalEdit(
                this,
                "物资名称", data.outusername,
                "请填写名称",
                0
            ) { data.outusername = it }
        )
        binding.container.addView(
            ApplyMultiLineEdit(
                this,
                "处理原因", data.applyreason,
                "请输入原因"
            ) { data.applyreason = it }
        )
        binding.container.addView(
            ApplyNormalEdit(
                this,
                "处理方式", data.applytype,
                "请填写方式",
                0
            ) { data.applytype = it }
        )
        binding.container.addView(
            ApplyNormalEdit(
                this,
                "估算剩余价值（¥）", DateUtils.formatDouble(data.applymoney),
                "请填写金额",
                2
            ) {
                data.applymoney = Utils.parseDouble(it)
            }
        )
    }

    private fun updateType3() {
        // This overload takes no projectId and hands back the plain string.
        binding.container.addView(ApplySelectOrEdit(this, "用章类型", data.applytype, "请填写类型", 1) {
            data.applytype = it
        })
        binding.container.addView(ApplyMultiLineEdit(this, "用章事由", data.applyreason, "请输入理由") {
            data.applyreason = it
        })
        binding.container.addView(
            ApplyNormalEdit(
                this,
                "用章文件名称", data.filename,
                "请填写名称",
                0
            ) {
                data.filename = it
            }
        )
        binding.container.addView(
            ApplyNormalEdit(
                this,
                "份数", data.filecount.toString(),
                "请填写数量",
                1
            ) {
                // String.toInt throws NumberFormatException when the text is empty or not a whole
                // number.
                data.filecount = it.toInt()
            }
        )
    }
}
