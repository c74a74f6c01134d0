package com.dorvolix.rwg.ui

import com.dorvolix.rwg.apply.ApplyMultiItemEdit
import com.dorvolix.rwg.base.data.ImagePojo
import com.dorvolix.rwg.base.ui.BaseActivity
import com.dorvolix.rwg.data.Apply
import com.dorvolix.rwg.data.Attachment
import com.dorvolix.rwg.data.CustomApply

class CreateApplyActivity : BaseActivity() {
    /**
     * Must be assigned before saveApplyIfNeed runs with a type from 1 to 21, since every such
     * branch reads it and an unassigned lateinit property throws.
     */
    private lateinit var data: Apply
    /**
     * Every entry must have a non-empty defaultvalue before saving can start.
     */
    private var customs = mutableListOf<CustomApply>()
    private var multiItemEdit: ApplyMultiItemEdit? = null
    /** 上传附件 */
    private var fileList = mutableListOf<Attachment>()
    /**
     * When both imageList and fileList are empty, saving skips the upload step.
     */
    private var imageList = mutableListOf<ImagePojo>()
    private var submitFiles = mutableListOf<Attachment>()
    /**
     * Selects which branch of saveApplyIfNeed validates the form.
     */
    private var type = 0
    /**
     * Validates the form for the current type and starts saving only when every check passes. Each
     * check shows one toast and returns, so the user sees only the first missing or invalid field,
     * in the order the checks are written. Reordering checks changes which message appears first.
     */
    private fun saveApplyIfNeed() {
        // Types 1 to 21 have their own rules. Any other value, including the initial 0, skips
        // straight to the custom-field check.
        when (type) {
            1 -> { // 请假
                // Both ends of the range are required. An empty string fails the same way as null.
                if (data.startdate.isNullOrEmpty() || data.enddate.isNullOrEmpty()) {
                    showToast("请选择请假时间")
                    return
                }
                // Zero is rejected as well as negative values.
                if (data.applytimeint <= 0) {
                    showToast("请输入正确的请假天数")
                    return
                }
                if (data.applytype.isNullOrEmpty()) {
                    showToast("请输入请假类别")
                    return
                }
                if (data.applyreason.isNullOrEmpty()) {
                    showToast("请输入请假事由")
                    return
                }
                if (data.transferusername.isNullOrEmpty()
                ) {
                    showToast("请输入交接人姓名")
                    return
                }
                if (data.transfertel.isNullOrEmpty()) {
                    showToast("请输入交接人电话")
                    return
                }
            }
            2 -> { // 加班
                if (data.applyreason.isNullOrEmpty()) {
                    showToast("请输入加班事由")
                    return
                }
                if (data.content.isNullOrEmpty()) {
                    showToast("请输入工作内容")
                    return
                }
                if (data.startdate.isNullOrEmpty() || data.enddate.isNullOrEmpty()) {
                    showToast("请选择加班时间")
                    return
                }
                if (data.applytimeint <= 0) {
                    showToast("请输入正确的加班时长")
                    return
                }
            }
            3 -> { // 用章
                if (data.applytype.isNullOrEmpty()) {
                    showToast("请输入用章类型")
                    return
                }
                if (data.applyreason.isNullOrEmpty()) {
                    showToast("请输入用章事由")
                    return
                }
                if (data.filename.isNullOrEmpty()) {
                    showToast("请输入用章文件名称")
                    return
                }
                // At least one copy is required. Zero fails.
                if (data.filecount <= 0) {
                    showToast("请输入正确的份数")
                    return
                }
            }
            4 -> { // 接待
                if (data.meetingpeople.isNullOrEmpty()) {
                    showToast("请输入招待对象")
                    return
                }

                if (data.applyreason.isNullOrEmpty()) {
                    showToast("请输入招待事由")
                    return
                }
                // meetingcount is a string and is only checked for presence, so any non-empty text
                // passes, numeric or not.
                if (data.meetingcount.isNullOrEmpty()) {
                    showToast("请输入招待人数")
                    return
                }
                if (data.startdate.isNullOrEmpty() || data.enddate.isNullOrEmpty()) {
                    showToast("请选择招待时间")
                    return
                }
                if (data.meetingaddress.isNullOrEmpty()) {
                    showToast("请输入接待地点")
                    return
                }
                if (data.meetingaccompanycount.isNullOrEmpty()) {
                    showToast("请输入陪同人数")
                    return
                }
                // applymoney is a Float. Zero and negative budgets are both rejected.
                if (data.applymoney <= 0F) {
                    showToast("请输入正确的预算金额")
                    return
                }
            }
            5 -> { // 会议
                if (data.applyreason.isNullOrEmpty()) {
                    showToast("请输入会议目的")
                    return
                }
                if (data.content.isNullOrEmpty()) {
                    showToast("请输入会议主题")
                    return
                }
                if (data.meetingcount.isNullOrEmpty()) {
                    showToast("请输入会议规模")
                    return
                }

                if (data.startdate.isNullOrEmpty() || data.enddate.isNullOrEmpty()) {
                    showToast("请选择会议时间")
                    return
                }
                if (data.meetingaddress.isNullOrEmpty()) {
                    showToast("请输入会议地点")
                    return
                }
                if (data.applymoney <= 0F) {
                    showToast("请输入正确的预算总费用")
                    return
                }
            }
            6 -> { // 出差
                if (data.applyreason.isNullOrEmpty()) {
                    showToast("请输入差旅事由")
                    return
                }
                if (data.startdate.isNullOrEmpty() || data.enddate.isNullOrEmpty()) {
                    showToast("请选择差旅时间")
                    return
                }
                if (data.applytimeint <= 0) {
                    showToast("请输入正确的差旅天数")
                    return
                }
                if (data.meetingaddress.isNullOrEmpty()) {
                    showToast("请输入差旅地点")
                    return
                }
                if (data.gotransport.isNullOrEmpty()) {
                    showToast("请输入交通工具（往）")
                    return
                }
                if (data.backtransport.isNullOrEmpty()) {
                    showToast("请输入交通工具（返）")
                    return
                }
            }
            7 -> { // 印章借出
                if (data.stampname.isNullOrEmpty()) {
                    showToast("请输入印章名称")
                    return
                }
                if (data.outusername.isNullOrEmpty()) {
                    showToast("请输入借出人")
                    return
                }
                if (data.outtel.isNullOrEmpty()) {
                    showToast("请输入借出人电话")
                    return
                }
                if (data.needusername.isNullOrEmpty()) {
                    showToast("请输入借用人/单位")
                    return
                }
                if (data.applyreason.isNullOrEmpty()) {
                    showToast("请输入借出事由")
                    return
                }
                if (data.startdate.isNullOrEmpty() || data.enddate.isNullOrEmpty()) {
                    showToast("请选择借出/归还时间")
                    return
                }
            }
            8 -> { // 报销
                if (data.outusername.isNullOrEmpty()) {
                    showToast("请输入报销人")
                    return
                }
                if (data.applyreason.isNullOrEmpty()) {
                    showToast("请输入报销事由")
                    return
                }
                if (data.quotenum.isNullOrEmpty()) {
                    showToast("请输入引用单号")
                    return
                }
                if (data.applytype.isNullOrEmpty()) {
                    showToast("请输入报销类型")
                    return
                }
                if (data.applymoney <= 0F) {
                    showToast("请输入正确的报销金额")
                    return
                }
                if (data.bankname.isNullOrEmpty()) {
                    showToast("请输入收款账户信息")
                    return
                }
                if (data.banknum.isNullOrEmpty()) {
                    showToast("请输入收款账户")
                    return
                }
            }
            9 -> { // 借款
                if (data.outusername.isNullOrEmpty()) {
                    showToast("请输入借款人姓名")
                    return
                }
                // For types 9 and 10, outpasscard holds the ID card number. Other types reuse it
                // for a contract number.
                if (data.outpasscard.isNullOrEmpty()) {
                    showToast("请输入身份证号码")
                    return
                }
                if (data.applyreason.isNullOrEmpty()) {
                    showToast("请输入借款事由")
                    return
                }
                if (data.applymoney <= 0F) {
                    showToast("请输入正确的借款金额")
                    return
                }
                // Only the repayment date is required here. startdate is not checked for this
                // type.
                if (data.enddate.isNullOrEmpty()) {
                    showToast("请选择还款日期")
                    return
                }
                if (data.bankname.isNullOrEmpty()) {
                    showToast("请输入收款账户信息")
                    return
                }
                if (data.banknum.isNullOrEmpty()) {
                    showToast("请输入收款账户")
                    return
                }
            }
            10 -> { // 还款
                if (data.outusername.isNullOrEmpty()) {
                    showToast("请输入还款人姓名")
                    return
                }
                if (data.outpasscard.isNullOrEmpty()) {
                    showToast("请输入身份证号码")
                    return
                }
                if (data.quotenum.isNullOrEmpty()) {
                    showToast("请输入引用单号")
                    return
                }
                if (data.applymoney <= 0F) {
                    showToast("请输入正确的还款金额")
                    return
                }
            }
            11 -> { // 付款
                // Here outpasscard carries the contract number, not an ID card number.
                if (data.outpasscard.isNullOrEmpty()) {
                    showToast("请输入付款合同编号")
                    return
                }
                if (data.contractmoney <= 0F) {
                    showToast("请输入正确的合同金额")
                    return
                }
                if (data.applyreason.isNullOrEmpty()) {
                    showToast("请输入付款事由")
                    return
                }
                if (data.content.isNullOrEmpty()) {
                    showToast("请输入合同付款依据")
                    return
                }
                if (data.quotenum.isNullOrEmpty()) {
                    showToast("请输入引用单据号")
                    return
                }
                // Zero is accepted for the previous cumulative amount, so a first payment with
                // nothing paid before passes. The other amounts in this branch must be positive.
                if (data.oldallmoney < 0F) {
                    showToast("请输入正确的上次累计付款金额")
                    return
                }
                if (data.applymoney <= 0F) {
                    showToast("请输入正确的本次付款金额")
                    return
                }
                if (data.currentallmoney <= 0F) {
                    showToast("请输入正确的至本次累计付款金额")
                    return
                }
                // payrate is a string and is checked only for presence, not for a valid ratio.
                if (data.payrate.isNullOrEmpty()) {
                    showToast("请输入正确的至本次累计付款比例")
                    return
                }
                if (data.paytype.isNullOrEmpty()) {
                    showToast("请输入付款方式")
                    return
                }
                if (data.applyrefname.isNullOrEmpty()) {
                    showToast("请输入付款项目")
                    return
                }
                if (data.payusername.isNullOrEmpty()) {
                    showToast("请输入付款对象")
                    return
                }
                if (data.bankname.isNullOrEmpty()) {
                    showToast("请输入收款账户信息")
                    return
                }
                if (data.banknum.isNullOrEmpty()) {
                    showToast("请输入收款账户")
                    return
                }
            }
            12 -> { // 挂账
                if (data.applyrefname.isNullOrEmpty()) {
                    showToast("请输入挂账项目")
                    return
                }
                if (data.outpasscard.isNullOrEmpty()) {
                    showToast("请输入对应合同编号")
                    return
                }
                if (data.outusername.isNullOrEmpty()) {
                    showToast("请输入应付单位全称")
                    return
                }
                if (data.applytype.isNullOrEmpty()) {
                    showToast("请输入挂账类别")
                    return
                }
                if (data.applyreason.isNullOrEmpty()) {
                    showToast("请输入挂账事项")
                    return
                }
                if (data.content.isNullOrEmpty()) {
                    showToast("请输入合同付款依据")
                    return
                }
                if (data.applymoney <= 0F) {
                    showToast("请输入正确的挂账金额")
                    return
                }
                if (data.needusername.isNullOrEmpty()) {
                    showToast("请输入成本所属单位")
                    return
                }
            }
            13 -> { // 开票
                if (data.applyreason.isNullOrEmpty()) {
                    showToast("请输入开票事由")
                    return
                }
                if (data.applytype.isNullOrEmpty()) {
                    showToast("请输入票种")
                    return
                }
                if (data.applymoney <= 0F) {
                    showToast("请输入正确的开票价税合计")
                    return
                }
                if (data.invoicerate.isNullOrEmpty()) {
                    showToast("请输入税率")
                    return
                }
                if (data.invoiceservicename.isNullOrEmpty()) {
                    showToast("请输入货物或应税劳务、服务名称")
                    return
                }
                if (data.invoicecompany.isNullOrEmpty()) {
                    showToast("请输入购买方名称")
                    return
                }
                if (data.invoicecompanynum.isNullOrEmpty()) {
                    showToast("请输入纳税人识别号")
                    return
                }
                if (data.invoiceaddress.isNullOrEmpty()) {
                    showToast("请输入地址")
                    return
                }
                if (data.invoicetel.isNullOrEmpty()) {
                    showToast("请输入电话")
                    return
                }
                if (data.bankname.isNullOrEmpty()) {
                    showToast("请输入开户行")
                    return
                }
                if (data.banknum.isNullOrEmpty()) {
                    showToast("请输入开户账号")
                    return
                }
                if (data.content.isNullOrEmpty()) {
                    showToast("请输入发票备注信息")
                    return
                }
            }
            // Types 14 and 15 share the same two required fields.
            14, 15 -> { // 项目
                if (data.applyrefname.isNullOrEmpty()) {
                    showToast("请输入项目名称")
                    return
                }
                if (data.outpasscard.isNullOrEmpty()) {
                    showToast("请输入项目合同编号")
                    return
                }
            }
            16 -> { // 采购
                if (data.applyrefname.isNullOrEmpty()) {
                    showToast("请输入项目名称")
                    return
                }
                if (data.outpasscard.isNullOrEmpty()) {
                    showToast("请输入项目合同编号")
                    return
                }
                if (data.quotenum.isNullOrEmpty()) {
                    showToast("请输入引用需用计划编号")
                    return
                }
                if (data.applytype.isNullOrEmpty()) {
                    showToast("请输入采购类别")
                    return
                }
                if (data.paytype.isNullOrEmpty()) {
                    showToast("请输入采购方式")
                    return
                }
            }
            // Shares the purchase label with type 16 but requires a different set of fields.
            17 -> { // 采购
                if (data.outusername.isNullOrEmpty()) {
                    showToast("请输入采购单位")
                    return
                }
                if (data.applyrefname.isNullOrEmpty()) {
                    showToast("请输入需用项目名称")
                    return
                }
                if (data.outpasscard.isNullOrEmpty()) {
                    showToast("请输入合同编号")
                    return
                }
                if (data.applytype.isNullOrEmpty()) {
                    showToast("请输入采购方式")
                    return
                }
                if (data.content.isNullOrEmpty()) {
                    showToast("请输入采购内容")
                    return
                }
                if (data.applymoney <= 0F) {
                    showToast("请输入正确的采购限制金额")
                    return
                }
                if (data.payusername.isNullOrEmpty()) {
                    showToast("请输入拟定供应商名单")
                    return
                }
            }
            18 -> { // 合同
                if (data.applytype.isNullOrEmpty()) {
                    showToast("请输入合同类型")
                    return
                }
                if (data.outpasscard.isNullOrEmpty()) {
                    showToast("请输入合同编号")
                    return
                }
                // stampname carries the contract name for this type, while type 7 uses it for the
                // seal name.
                if (data.stampname.isNullOrEmpty()) {
                    showToast("请输入合同名称")
                    return
                }
                if (data.content.isNullOrEmpty()) {
                    showToast("请输入合同简要描述")
                    return
                }
                // If multiItemEdit is null, the contract-party names are not checked at all.
                multiItemEdit?.apply {
                    // 检测主体
                    names.forEach {
                        // forEach is inline, so this return leaves saveApplyIfNeed, not just the
                        // lambda. One empty name stops the whole save.
                        if (it.isNullOrEmpty()) {
                            showToast("请输入合同主体单位名称")
                            return
                        }
                    }
                }
                if (data.applymoney <= 0F) {
                    showToast("请输入正确的合同金额")
                    return
                }
            }
            19 -> { // 请款
                if (data.applyrefname.isNullOrEmpty()) {
                    showToast("请输入项目名称")
                    return
                }
                if (data.outusername.isNullOrEmpty()) {
                    showToast("请输入请款单位")
                    return
                }
                if (data.applyreason.isNullOrEmpty()) {
                    showToast("请输入请款事由")
                    return
                }
                if (data.quotenum.isNullOrEmpty()) {
                    showToast("请输入引用合同号")
                    return
                }
                if (data.applymoney <= 0F) {
                    showToast("请输入正确的请款金额")
                    return
                }
            }
            20 -> { // 结算
                if (data.applyrefname.isNullOrEmpty()) {
                    showToast("请输入项目名称")
                    return
                }
                if (data.quotenum.isNullOrEmpty()) {
                    showToast("请输入对应合同编号")
                    return
                }
                if (data.outusername.isNullOrEmpty()) {
                    showToast("请输入结算对象")
                    return
                }
                if (data.content.isNullOrEmpty()) {
                    showToast("请输入结算内容简述")
                    return
                }
                if (data.applymoney <= 0F) {
                    showToast("请输入正确的结算总金额")
                    return
                }
                // Unlike type 11, zero is rejected here for the cumulative paid amount.
                if (data.oldallmoney <= 0F) {
                    showToast("请输入正确的累计已付款金额")
                    return
                }
                if (data.contractmoney <= 0F) {
                    showToast("请输入正确的还应支付金额")
                    return
                }
            }
            21 -> { // 物资处理
                if (data.applyrefname.isNullOrEmpty()) {
                    showToast("请输入项目名称")
                    return
                }
                if (data.quotenum.isNullOrEmpty()) {
                    showToast("请输入合同编号")
                    return
                }
                if (data.outusername.isNullOrEmpty()) {
                    showToast("请输入物资名称")
                    return
                }
                if (data.applyreason.isNullOrEmpty()) {
                    showToast("请输入处理原因")
                    return
                }
                if (data.applytype.isNullOrEmpty()) {
                    showToast("请输入处理方式")
                    return
                }
                if (data.applymoney <= 0F) {
                    showToast("请输入正确的估算金额")
                    return
                }
            }
        }
        // Custom fields are checked after the type rules, so a type-specific error is reported
        // before any custom-field error.
        if (customs.isNotEmpty()) {
            customs.forEach {
                // forEach is inline, so this return exits saveApplyIfNeed. The toast names the
                // first empty field by its fieldname.
                if (it.defaultvalue.isNullOrEmpty()) {
                    showToast("请输入" + it.fieldname)
                    return
                }
            }
        }
        // The keyboard and loading indicator are touched only after all checks pass. A failed
        // check leaves them as they were.
        hideKeyboard()
        showLoading()
        // With nothing to upload, saving goes ahead at once.
        if (imageList.isEmpty() && fileList.isEmpty()) { // 不需要上传
            // Empties submitFiles so nothing collected on an earlier attempt remains when
            // saveApply runs.
            submitFiles.clear()
            saveApply()
        } else {
            // Starts one upload per image and one per file. saveApply is not called in this
            // branch.
            imageList.forEach {
                uploadImage(it)
            }
            fileList.forEach {
                uploadFile(it)
            }
        }
    }

}
