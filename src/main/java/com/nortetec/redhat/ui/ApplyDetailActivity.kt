/*
 * Shows one approval request, loaded by project id and request id from the launching intent, and
 * lets the current user approve, reject, withdraw or download it. onCreate inflates the binding
 * and calls init, which wires the action buttons and then calls loadDetail. When the request
 * arrives, updateDetail fills detailView in a fixed order: common rows, a block chosen by
 * Apply.type, custom fields parsed from JSON, the remark and attachments. It ends with initButton,
 * which decides which action areas are visible. The loaded Apply is kept in data and the stored
 * local user in user; every handler and row builder reads these two fields, so their output is
 * meaningful only after loadDetail succeeds.
 */
package com.nortetec.redhat.ui

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.binding.ActivityApplyDetailBinding
import app.common.formatDateTime
import app.common.formatDouble
import app.common.formatFloat
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.nortetec.redhat.R
import com.nortetec.redhat.apply.ApplyAttachmentShow
import com.nortetec.redhat.apply.ApplyNormalShow
import com.nortetec.redhat.apply.ApplyUserShow
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.base.widget.DeleteConfirmDialog
import com.nortetec.redhat.data.Apply
import com.nortetec.redhat.data.CustomApply
import com.nortetec.redhat.data.User
import com.nortetec.redhat.helper.DatabaseHelper
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.SingleDataCallback
import com.nortetec.redhat.util.Utils

class ApplyDetailActivity : BaseActivity() {
    private lateinit var binding: ActivityApplyDetailBinding
    var projectId = 0
    var aid = 0
    var todoId = 0
    /**
     * Locally stored user, read once in init. Its userid is compared with the request owner and
     * with audit log entries to choose which buttons appear.
     */
    private var user: User? = null
    /**
     * Set by loadDetail's success callback and null until then, which is why every reader goes
     * through safe calls.
     */
    private var data: Apply? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be set as content before init runs, because init attaches listeners to
        // the binding's views.
        binding = ActivityApplyDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume rather than once in onCreate, so the status bar style is set
        // again each time the activity returns to the front.
        Utils.instance.setStatusBarLightFullscreen(this)
    }

    private fun init() {
        // A missing extra yields 0, and that 0 is then sent to the server as the id.
        aid = intent.getIntExtra("aid", 0)
        todoId = intent.getIntExtra("todoId", 0)
        projectId = intent.getIntExtra("pid", 0)
        // A snapshot taken once; later changes to the stored user are not seen by initButton.
        user = DatabaseHelper.getInstance().getUser()
        // Approve flow: a confirm dialog names the applicant and workflow, and only on confirm is
        // reviewApply sent with decision 1.
        binding.reviewOk.setOnClickListener {
            val builder = DeleteConfirmDialog.Builder(this)
            builder.setMessage("确定同意${data?.nickname}的“${data?.workflowconfigname}”吗？")
            builder.setConfirmListener { dialog, _ ->
                dialog.dismiss()
                // The reason is read when the dialog is confirmed, not when the button is tapped,
                // and approval accepts an empty reason.
                val reason = binding.editReason.text.toString().trim()
                ApiManager.getInstance()
                    .reviewApply(
                        projectId,
                        aid,
                        1,
                        reason,
                        ApproveCallback(this)
                    )
            }
            builder.create().show()
        }
        binding.reviewReject.setOnClickListener {
            // Trimmed before the check, so a reason made only of spaces counts as empty and blocks
            // rejection.
            val reason = binding.editReason.text.toString().trim()
            if (reason.isEmpty()) {
                showToast("请输入驳回意见")
            } else {
                val builder = DeleteConfirmDialog.Builder(this)
                builder.setMessage("确定驳回${data?.nickname}的“${data?.workflowconfigname}”吗？")
                builder.setConfirmListener { dialog, _ ->
                    dialog.dismiss()
                    // Rejection sends decision -1 with the reason captured before the dialog
                    // opened; later edits to the field while the dialog is open are not sent.
                    ApiManager.getInstance()
                        .reviewApply(
                            projectId,
                            aid,
                            -1,
                            reason,
                            ApproveCallbackCopy(this)
                        )
                }
                builder.create().show()
            }
        }
        binding.reviewBack.setOnClickListener {
            // The label is read at click time. initButton changes it to 再次申请 for the user's own
            // request in state -1, so the dialog text and the callback both follow whichever label
            // is showing.
            val text = binding.reviewBack.text
            val builder = DeleteConfirmDialog.Builder(this)
            builder.setMessage("确定要${text}该申请单吗？")
            builder.setConfirmListener { dialog, _ ->
                dialog.dismiss()
                ApiManager.getInstance()
                    .cancelApply(
                        projectId,
                        aid,
                        ActionResultCallback(this, text)
                    )
            }
            builder.create().show()
        }
        // The download is not started here. It goes through the permission request, and what runs
        // afterwards is left to DownloadConfirmListener.
        binding.download.setOnClickListener {
            Utils.instance.requestPermission(
                this,
                permissionManager,
                DownloadConfirmListener(this)
            )
        }
        loadDetail()
    }

    /**
     * Delegates to Utils.downloadToDocuments with this activity as context.
     */
    fun downloadFile(url:String){
        Utils.instance.downloadToDocuments(this,url)
    }

    /**
     * Runs once at the end of updateDetail. For example, the user's own request in state -1 with a
     * non-empty audit log ends with reviewBack visible as 再次申请 and the read-only audit list shown.
     */
    private fun initButton() {
        // Kotlin == treats two nulls as equal, so a request without userid and a missing user also
        // count as self.
        val isSelf = data?.userid == user?.userid
        if (isSelf) {
            // Withdraw/reapply is offered only for the owner's own request in state 1 or -1; its
            // label changes only for -1.
            if (data?.state == 1 || data?.state == -1){
                binding.reviewBack.visibility = View.VISIBLE
                if (data?.state == -1){
                    binding.reviewBack.text = "再次申请"
                }
            }
        }
        val auditlog = data?.auditloglist
        // With no audit log, neither review area is shown, and updateReview (and so the deal log)
        // is never rendered.
        if (!auditlog.isNullOrEmpty()) {
            if (data?.state == 1) {
                // A state-0 entry for the current user means the review is waiting on them. Then
                // approve/reject controls appear and the log goes into reviewContent without
                // remarks; otherwise the log is shown read-only in reviewListView.
                val wait = auditlog.firstOrNull { it.userid == user?.userid && it.state == 0 }
                if (wait == null){
                    binding.reviewListView.visibility = View.VISIBLE
                    updateReview()
                }else{
                    binding.reviewBtn.visibility = View.VISIBLE
                    binding.reviewView.visibility = View.VISIBLE
                    updateReview(false)
                }
            }else if (data?.state == 2|| data?.state== -1){
                binding.reviewListView.visibility = View.VISIBLE
                updateReview()
            }
        }
        // Download depends only on state 2 and is independent of the audit log.
        if (data?.state == 2){
            binding.download.visibility = View.VISIBLE
        }
    }

    /**
     * Each initTypeN adds rows after the common rows. Apply's fields are generic slots whose
     * meaning comes from the label each type gives them: outpasscard is shown as an ID number for
     * types 9 and 10 but as a contract number for 11, 12 and 14.
     */
    private fun initType1() {
        binding.detailView.addView(
            ApplyNormalShow(
                this, "请假时间",
                "${data?.startdate.formatDateTime("yyyy.MM.dd HH:mm")} - ${
                    data?.enddate.formatDateTime("yyyy.MM.dd HH:mm")
                }"
            )
        )
        binding.detailView.addView(
            ApplyNormalShow(
                this,
                "请假天数",
                "${(data?.applytimeint ?: 0f).formatFloat()}天"
            )
        )
        binding.detailView.addView(ApplyNormalShow(this, "请假类别", data?.applytype))
        binding.detailView.addView(ApplyNormalShow(this, "请假事由", data?.applyreason))
        binding.detailView.addView(ApplyNormalShow(this, "工作交接人", data?.transferusername))
        binding.detailView.addView(ApplyNormalShow(this, "交接人电话", data?.transfertel))
    }

    /**
     * Repayment view: applymoney falls back to 0.0 when null, like every money row in this class.
     */
    private fun initType10() {
        binding.detailView.addView(ApplyNormalShow(this, "还款人姓名", data?.outusername))
        binding.detailView.addView(ApplyNormalShow(this, "身份证号码", data?.outpasscard))
        binding.detailView.addView(ApplyNormalShow(this, "引用借款单号", data?.quotenum))
        binding.detailView.addView(
            ApplyNormalShow(
                this,
                "还款金额",
                "${(data?.applymoney ?: 0.0).formatDouble()}元"
            )
        )
    }

    /**
     * Four money slots, each defaulting to 0.0 when null. payrate is shown unformatted, exactly as
     * the server sent it.
     */
    private fun initType11() {
        binding.detailView.addView(ApplyNormalShow(this, "付款合同编号", data?.outpasscard))
        binding.detailView.addView(
            ApplyNormalShow(
                this,
                "合同金额",
                "${(data?.contractmoney ?: 0.0).formatDouble()}元"
            )
        )
        binding.detailView.addView(ApplyNormalShow(this, "付款事由", data?.applyreason))
        binding.detailView.addView(ApplyNormalShow(this, "合同付款依据", data?.content))
        binding.detailView.addView(ApplyNormalShow(this, "引用单据", data?.quotenum))
        binding.detailView.addView(
            ApplyNormalShow(
                this,
                "上次累计付款金额",
                "${(data?.oldallmoney ?: 0.0).formatDouble()}元"
            )
        )
        binding.detailView.addView(
            ApplyNormalShow(
                this,
                "本次付款金额",
                "${(data?.applymoney ?: 0.0).formatDouble()}元"
            )
        )
        binding.detailView.addView(
            ApplyNormalShow(
                this,
                "至本次累计付款金额",
                "${(data?.currentallmoney ?: 0.0).formatDouble()}元"
            )
        )
        binding.detailView.addView(
            ApplyNormalShow(
                this,
                "至本次累计付款比例（%）",
                data?.payrate
            )
        )
        binding.detailView.addView(ApplyNormalShow(this, "付款方式", data?.paytype))
        binding.detailView.addView(ApplyNormalShow(this, "付款项目", data?.applyrefname))
        binding.detailView.addView(ApplyNormalShow(this, "付款对象全称", data?.payusername))
        binding.detailView.addView(ApplyNormalShow(this, "收款账户信息", data?.bankname))
        binding.detailView.addView(ApplyNormalShow(this, "收款账户", data?.banknum))
    }

    /**
     * Accrual view: applytype holds the category and needusername holds the cost-owning unit.
     */
    private fun initType12() {
        binding.detailView.addView(ApplyNormalShow(this, "挂账项目", data?.applyrefname))
        binding.detailView.addView(ApplyNormalShow(this, "对应合同编号", data?.outpasscard))
        binding.detailView.addView(ApplyNormalShow(this, "应付单位全称", data?.outusername))
        binding.detailView.addView(ApplyNormalShow(this, "挂账类别", data?.applytype))
        binding.detailView.addView(ApplyNormalShow(this, "挂账事项", data?.applyreason))
        binding.detailView.addView(ApplyNormalShow(this, "合同付款依据", data?.content))
        binding.detailView.addView(
            ApplyNormalShow(
                this,
                "挂账金额",
                "${(data?.applymoney ?: 0.0).formatDouble()}元"
            )
        )
        binding.detailView.addView(ApplyNormalShow(this, "成本所属单位", data?.needusername))
    }

    /**
     * Invoice view: applymoney is labelled as the tax-inclusive total and invoicerate is shown
     * unformatted.
     */
    private fun initType13() {
        binding.detailView.addView(ApplyNormalShow(this, "开票事由", data?.applyreason))
        binding.detailView.addView(ApplyNormalShow(this, "票种", data?.applytype))
        binding.detailView.addView(
            ApplyNormalShow(
                this,
                "开票价税合计",
                "${(data?.applymoney ?: 0.0).formatDouble()}元"
            )
        )
        binding.detailView.addView(ApplyNormalShow(this, "税率", data?.invoicerate))
        binding.detailView.addView(ApplyNormalShow(this, "货物或应税劳务、服务名称", data?.invoiceservicename))
        binding.detailView.addView(ApplyNormalShow(this, "购买方名称", data?.invoicecompany))
        binding.detailView.addView(ApplyNormalShow(this, "纳税人识别号", data?.invoicecompanynum))
        binding.detailView.addView(ApplyNormalShow(this, "地址", data?.invoiceaddress))
        binding.detailView.addView(ApplyNormalShow(this, "电话", data?.invoicetel))
        binding.detailView.addView(ApplyNormalShow(this, "开户行", data?.bankname))
        binding.detailView.addView(ApplyNormalShow(this, "开户账号", data?.banknum))
        binding.detailView.addView(ApplyNormalShow(this, "发票备注信息", data?.content))
    }

    /**
     * Project rows shared with type 15.
     */
    private fun initType14() {
        binding.detailView.addView(ApplyNormalShow(this, "项目名称", data?.applyrefname))
        binding.detailView.addView(ApplyNormalShow(this, "项目合同编号", data?.outpasscard))
    }

    private fun initType15() {
        // Type 15 renders the same two rows as type 14.
        initType14()
    }

    /**
     * Same first two rows as type 14, plus the plan number and the purchase category and method.
     */
    private fun initType16() {
        binding.detailView.addView(ApplyNormalShow(this, "项目名称", data?.applyrefname))
        binding.detailView.addView(ApplyNormalShow(this, "项目合同编号", data?.outpasscard))
        binding.detailView.addView(ApplyNormalShow(this, "引用需用计划编号", data?.quotenum))
        binding.detailView.addView(ApplyNormalShow(this, "采购类别", data?.applytype))
        binding.detailView.addView(ApplyNormalShow(this, "采购方式", data?.paytype))
    }

    /**
     * Purchase view: here applytype holds the purchase method, while type 16 keeps the method in
     * paytype.
     */
    private fun initType17() {
        binding.detailView.addView(ApplyNormalShow(this, "采购单位", data?.outusername))
        binding.detailView.addView(ApplyNormalShow(this, "需用项目名称", data?.applyrefname))
        binding.detailView.addView(ApplyNormalShow(this, "合同编号", data?.outpasscard))
        binding.detailView.addView(ApplyNormalShow(this, "采购方式", data?.applytype))
        binding.detailView.addView(ApplyNormalShow(this, "采购内容", data?.content))
        binding.detailView.addView(
            ApplyNormalShow(
                this,
                "采购限制金额",
                "${(data?.applymoney ?: 0.0).formatDouble()}元"
            )
        )
        binding.detailView.addView(ApplyNormalShow(this, "拟定供应商名单", data?.payusername))
    }

    /**
     * Contract view: stampname is reused as the contract name, and outusername may list several
     * parties.
     */
    private fun initType18() {
        binding.detailView.addView(ApplyNormalShow(this, "合同类型", data?.applytype))
        binding.detailView.addView(ApplyNormalShow(this, "合同编号", data?.outpasscard))
        binding.detailView.addView(ApplyNormalShow(this, "合同名称", data?.stampname))
        binding.detailView.addView(ApplyNormalShow(this, "合同简要描述", data?.content))
        // Example: "A,B" becomes "1.A\n2.B", while a single "A" stays "A" without numbering.
        // Splitting an empty string gives one empty element, so the row still appears with an
        // empty value; only a null outusername skips it.
        val outusername = data?.outusername?.split(",")
        if (!outusername.isNullOrEmpty()) {
            val size = outusername.size
            val builder = StringBuilder()
            var index = 0
            for (temp in outusername) {
                index++
                if (size > 1) {
                    builder.append("$index.")
                }
                builder.append(temp)
                // index was already incremented, so index - 1 is the zero-based position; the
                // newline is added after every entry except the last.
                if (index - 1 != size - 1) {
                    builder.append("\n")
                }
            }
            binding.detailView.addView(ApplyNormalShow(this, "合同主体单位", builder.toString()))
        }
        binding.detailView.addView(
            ApplyNormalShow(
                this,
                "合同金额",
                "${(data?.applymoney ?: 0.0).formatDouble()}元"
            )
        )
    }

    /**
     * Payment request view with a single money row.
     */
    private fun initType19() {
        binding.detailView.addView(ApplyNormalShow(this, "项目名称", data?.applyrefname))
        binding.detailView.addView(ApplyNormalShow(this, "请款单位", data?.outusername))
        binding.detailView.addView(ApplyNormalShow(this, "请款事由", data?.applyreason))
        binding.detailView.addView(ApplyNormalShow(this, "合同引用", data?.quotenum))
        binding.detailView.addView(
            ApplyNormalShow(
                this,
                "请款金额",
                "${(data?.applymoney ?: 0.0).formatDouble()}元"
            )
        )
    }

    /**
     * Overtime uses the same applytimeint slot as leave but labels the value in hours (小时) instead
     * of days.
     */
    private fun initType2() {
        binding.detailView.addView(ApplyNormalShow(this, "加班事由", data?.applyreason))
        binding.detailView.addView(ApplyNormalShow(this, "工作内容", data?.content))
        binding.detailView.addView(
            ApplyNormalShow(
                this,
                "加班时间",
                "${data?.startdate.formatDateTime("yyyy.MM.dd HH:mm")} - ${
                    data?.enddate.formatDateTime("yyyy.MM.dd HH:mm")
                }"
            )
        )
        binding.detailView.addView(
            ApplyNormalShow(
                this,
                "加班时长",
                "${(data?.applytimeint ?: 0f).formatFloat()}小时"
            )
        )
    }

    /**
     * Settlement view: contractmoney is shown here as the amount still to pay, while type 11 shows
     * it as the contract amount.
     */
    private fun initType20() {
        binding.detailView.addView(ApplyNormalShow(this, "项目名称", data?.applyrefname))
        binding.detailView.addView(ApplyNormalShow(this, "对应合同编号", data?.quotenum))
        binding.detailView.addView(ApplyNormalShow(this, "结算对象", data?.outusername))
        binding.detailView.addView(ApplyNormalShow(this, "结算内容简述", data?.content))
        binding.detailView.addView(
            ApplyNormalShow(
                this, "结算总金额",
                "${(data?.applymoney ?: 0.0).formatDouble()}元"
            )
        )
        binding.detailView.addView(
            ApplyNormalShow(
                this,
                "累计已付款金额",
                "${(data?.oldallmoney ?: 0.0).formatDouble()}元"
            )
        )
        binding.detailView.addView(
            ApplyNormalShow(
                this,
                "还应支付金额",
                "${(data?.contractmoney ?: 0.0).formatDouble()}元"
            )
        )
    }

    /**
     * Disposal view: outusername holds the material name and applymoney holds the estimated
     * residual value.
     */
    private fun initType21() {
        binding.detailView.addView(ApplyNormalShow(this, "物资处理申请项目", data?.applyrefname))
        binding.detailView.addView(ApplyNormalShow(this, "合同编号", data?.quotenum))
        binding.detailView.addView(ApplyNormalShow(this, "物资名称", data?.outusername))
        binding.detailView.addView(ApplyNormalShow(this, "处理原因", data?.applyreason))
        binding.detailView.addView(ApplyNormalShow(this, "处理方式", data?.applytype))
        binding.detailView.addView(
            ApplyNormalShow(
                this,
                "估算剩余价值",
                "${(data?.applymoney ?: 0.0).formatDouble()}元"
            )
        )
    }

    /**
     * Seal usage: filecount is put into the template directly, with no fallback value.
     */
    private fun initType3() {
        binding.detailView.addView(ApplyNormalShow(this, "用章类型", data?.applytype))
        binding.detailView.addView(ApplyNormalShow(this, "用章事由", data?.applyreason))
        binding.detailView.addView(ApplyNormalShow(this, "用章文件名称", data?.filename))
        binding.detailView.addView(ApplyNormalShow(this, "份数", "${data?.filecount}份"))
    }

    /**
     * Reception view: meetingcount and meetingaccompanycount are printed with the 人 unit.
     */
    private fun initType4() {
        binding.detailView.addView(ApplyNormalShow(this, "招待对象", data?.meetingpeople))
        binding.detailView.addView(ApplyNormalShow(this, "招待事由", data?.applyreason))
        binding.detailView.addView(ApplyNormalShow(this, "招待人数", "${data?.meetingcount}人"))
        binding.detailView.addView(
            ApplyNormalShow(
                this,
                "招待时间",
                "${data?.startdate.formatDateTime("yyyy.MM.dd HH:mm")} - ${
                    data?.enddate.formatDateTime("yyyy.MM.dd HH:mm")
                }"
            )
        )
        binding.detailView.addView(ApplyNormalShow(this, "接待地点", data?.meetingaddress))
        binding.detailView.addView(ApplyNormalShow(this, "陪同人数", "${data?.meetingaccompanycount}人"))
        binding.detailView.addView(ApplyNormalShow(this, "预算金额", "${(data?.applymoney ?: 0.0).formatDouble()}元"))
    }

    /**
     * Meeting view: meetingcount is shown as the meeting size.
     */
    private fun initType5() {
        binding.detailView.addView(ApplyNormalShow(this, "会议目的", data?.applyreason))
        binding.detailView.addView(ApplyNormalShow(this, "会议主题", data?.content))
        binding.detailView.addView(ApplyNormalShow(this, "会议规模", "${data?.meetingcount}人"))
        binding.detailView.addView(
            ApplyNormalShow(
                this,
                "会议时间",
                "${data?.startdate.formatDateTime("yyyy.MM.dd HH:mm")} - ${
                    data?.enddate.formatDateTime("yyyy.MM.dd HH:mm")
                }"
            )
        )
        binding.detailView.addView(ApplyNormalShow(this, "会议地点", data?.meetingaddress))
        binding.detailView.addView(
            ApplyNormalShow(
                this, "预算总费用",
                "${(data?.applymoney ?: 0.0).formatDouble()}元"
            )
        )
    }

    /**
     * Travel days come from applytimeint like leave days, with the same 0f fallback.
     */
    private fun initType6() {
        binding.detailView.addView(ApplyNormalShow(this, "差旅事由", data?.applyreason))
        binding.detailView.addView(
            ApplyNormalShow(
                this,
                "差旅时间",
                "${data?.startdate.formatDateTime("yyyy.MM.dd HH:mm")} - ${
                    data?.enddate.formatDateTime("yyyy.MM.dd HH:mm")
                }"
            )
        )
        binding.detailView.addView(
            ApplyNormalShow(
                this,
                "差旅天数",
                "${(data?.applytimeint ?: 0f).formatFloat()}天"
            )
        )
        binding.detailView.addView(ApplyNormalShow(this, "差旅地点", data?.meetingaddress))
        binding.detailView.addView(ApplyNormalShow(this, "交通工具（往）", data?.gotransport))
        binding.detailView.addView(ApplyNormalShow(this, "交通工具（返）", data?.backtransport))
    }

    /**
     * Seal lending view: the date range covers lend-out and return time.
     */
    private fun initType7() {
        binding.detailView.addView(ApplyNormalShow(this, "印章名称", data?.stampname))
        binding.detailView.addView(ApplyNormalShow(this, "借出人", data?.outusername))
        binding.detailView.addView(ApplyNormalShow(this, "借出人电话", data?.outtel))
        binding.detailView.addView(ApplyNormalShow(this, "借用人/单位", data?.needusername))
        binding.detailView.addView(ApplyNormalShow(this, "借出事由", data?.applyreason))
        binding.detailView.addView(
            ApplyNormalShow(
                this,
                "借出/归还时间",
                "${data?.startdate.formatDateTime("yyyy.MM.dd HH:mm")} - ${
                    data?.enddate.formatDateTime("yyyy.MM.dd HH:mm")
                }"
            )
        )
    }

    /**
     * Reimbursement view: outusername is the claimant.
     */
    private fun initType8() {
        binding.detailView.addView(ApplyNormalShow(this, "报销人", data?.outusername))
        binding.detailView.addView(ApplyNormalShow(this, "报销事由", data?.applyreason))
        binding.detailView.addView(ApplyNormalShow(this, "引用单号", data?.quotenum))
        binding.detailView.addView(ApplyNormalShow(this, "报销类型", data?.applytype))
        binding.detailView.addView(
            ApplyNormalShow(
                this,
                "报销金额",
                "${(data?.applymoney ?: 0.0).formatDouble()}元"
            )
        )
        binding.detailView.addView(ApplyNormalShow(this, "收款账户信息", data?.bankname))
        binding.detailView.addView(ApplyNormalShow(this, "收款账户", data?.banknum))
    }

    /**
     * Loan view: the repay date uses enddate with day precision only.
     */
    private fun initType9() {
        binding.detailView.addView(ApplyNormalShow(this, "借款人姓名", data?.outusername))
        binding.detailView.addView(ApplyNormalShow(this, "身份证号码", data?.outpasscard))
        binding.detailView.addView(ApplyNormalShow(this, "借款事由", data?.applyreason))
        binding.detailView.addView(
            ApplyNormalShow(
                this,
                "借款金额",
                "${(data?.applymoney ?: 0.0).formatDouble()}元"
            )
        )
        binding.detailView.addView(
            ApplyNormalShow(
                this,
                "还款日期",
                data?.enddate.formatDateTime("yyyy.MM.dd")
            )
        )
        // Bank rows are shared in layout with types 8 and 11.
        binding.detailView.addView(ApplyNormalShow(this, "收款账户信息", data?.bankname))
        binding.detailView.addView(ApplyNormalShow(this, "收款账户", data?.banknum))
    }

    /**
     * Fetches the request once; showLoading and hideLoading bracket the call on both outcomes.
     */
    private fun loadDetail() {
        ApiManager.getInstance().getApplyDetail(projectId, aid, object : SingleDataCallback<Apply>() {
            override fun onStart() {
                showLoading()
            }

            override fun onSuccess(t: Apply?) {
                hideLoading()
                // t may be null; it is stored as is, and updateDetail still runs through safe
                // calls.
                data = t
                updateDetail()
            }

            override fun onFailed(message: String?) {
                hideLoading()
                showToast(message)
                // On failure the message is shown and the activity closes, so the screen is never
                // left without loaded data.
                finish()
            }
        })
    }

    /**
     * Appends views to detailView in display order. Calling it a second time would add the rows
     * again, and only loadDetail calls it.
     */
    private fun updateDetail() {
        binding.titleBar.setTitle(data?.workflowconfigname)
        // Project name, applicant card and phone always come first, whatever the type.
        binding.detailView.addView(ApplyNormalShow(this, "项目名称", data?.projectname, 20))
        binding.detailView.addView(ApplyUserShow(this, data?.avatar, data?.nickname))
        binding.detailView.addView(ApplyNormalShow(this, "申请人电话", data?.tel))
        val canViewList = data?.canviewlist
        if (!canViewList.isNullOrEmpty()) {
            val builder = StringBuilder()
            val size = canViewList.size
            // Joins CC nicknames with a full-width comma: ["A","B","C"] gives "A，B，C", and a
            // single entry gets no separator.
            canViewList.forEachIndexed { index, temp ->
                builder.append(temp.nickname)
                if (index != size - 1) {
                    builder.append("，")
                }
            }
            binding.detailView.addView(ApplyNormalShow(this, "抄送", builder.toString()))
        } else {
            // An empty or null CC list still adds the row, with an empty value.
            binding.detailView.addView(ApplyNormalShow(this, "抄送", ""))
        }
        // Types 1 to 21 each add their own block; any other type, or a null type, adds nothing
        // here.
        when (data?.type) {
            1 -> {
                initType1()
            }

            2 -> {
                initType2()
            }

            3 -> {
                initType3()
            }

            4 -> {
                initType4()
            }

            5 -> {
                initType5()
            }

            6 -> {
                initType6()
            }

            7 -> {
                initType7()
            }

            8 -> {
                initType8()
            }

            9 -> {
                initType9()
            }

            10 -> {
                initType10()
            }

            11 -> {
                initType11()
            }

            12 -> {
                initType12()
            }

            13 -> {
                initType13()
            }

            14 -> {
                initType14()
            }

            15 -> {
                initType15()
            }

            16 -> {
                initType16()
            }

            17 -> {
                initType17()
            }

            18 -> {
                initType18()
            }

            19 -> {
                initType19()
            }

            20 -> {
                initType20()
            }

            21 -> {
                initType21()
            }
        }
        val jsonresult = data?.jsonresult
        // Extra form fields arrive as a JSON array string. Gson throws if it is not valid JSON for
        // a list of CustomApply.
        if (!jsonresult.isNullOrEmpty()) {
            val gson = Gson()
            val list: List<CustomApply> =
                gson.fromJson(jsonresult, object : TypeToken<List<CustomApply>>() {}.type)
            list.forEach {
                val type = it.datatype
                val defaultValue = it.defaultvalue
                var content: String? = defaultValue
                // datatype picks the formatting: 2 is a number, 4 a date-time, 5 money with 元; any
                // other type shows defaultvalue unchanged. For example, type 5 with an empty value
                // shows "0元".
                when (type) {
                    2 -> {
                        content = if (defaultValue.isNullOrEmpty()) {
                            "0"
                        } else {
                            defaultValue.toDouble().formatDouble()
                        }
                    }

                    4 -> {
                        content =
                            defaultValue.formatDateTime("yyyy.MM.dd HH:mm")
                    }

                    5 -> {
                        content = if (defaultValue.isNullOrEmpty()) {
                            "0元"
                        } else {
                            val formatValue = defaultValue.toDouble().formatDouble()
                            "${formatValue}元"
                        }
                    }
                }
                // The server-supplied fieldname is the row label, so these rows follow whatever
                // order the JSON array has.
                binding.detailView.addView(ApplyNormalShow(this, it.fieldname, content))
            }
        }
        binding.detailView.addView(ApplyNormalShow(this, "备注", data?.remark))
        val workflowfilelist = data?.workflowfilelist
        // The attachment view is added only when there is at least one file.
        if (!workflowfilelist.isNullOrEmpty()) {
            binding.detailView.addView(ApplyAttachmentShow(this, data?.workflowfilelist))
        }
        // Must come last: it reads the same data and appends the audit and deal views below the
        // detail rows.
        initButton()
    }

    /**
     * Fills handleList with one row per deal log entry and makes handleView visible; it is reached
     * only from updateReview when the request is in state 2 and has deal entries.
     */
    @SuppressLint("InflateParams", "SetTextI18n")
    private fun updateHandle() {
        binding.handleView.visibility = View.VISIBLE
        val handleList = data?.dealloglist
        handleList?.forEach {
            // Inflated with a null parent, so the layout's root parameters are not applied; the
            // lint warning for this is suppressed above.
            val view = LayoutInflater.from(this)
                .inflate(R.layout.item_apply_handle, null)
            val dealName = view.findViewById<TextView>(R.id.name)
            val state = view.findViewById<TextView>(R.id.state)
            val avatar = view.findViewById<ImageView>(R.id.avatar)
            val nickname = view.findViewById<TextView>(R.id.nick_name)
            val date = view.findViewById<TextView>(R.id.date)
            dealName.text = it.dealname
            nickname.text = it.nickname
            date.text = it.modifydate.formatDateTime("yyyy.MM.dd HH:mm")
            Utils.instance.loadAvatar(this, avatar, it.avatar)
            // States 0, 1 and -100 get a label and colour; any other state keeps the layout's
            // default text.
            when (it.state) {
                0 -> {
                    state.text = "未办理"
                    state.setTextColor(Color.parseColor("#FCE489"))
                }

                1 -> {
                    state.text = "已办理"
                    state.setTextColor(Color.parseColor("#77C285"))
                }

                -100 -> {
                    state.text = "等待中"
                    state.setTextColor(Color.parseColor("#8F92A1"))
                }
            }
            val task = it.task
            // The task block stays hidden unless the entry carries a task. Inside let, it refers
            // to the task, and the click handler uses the captured task's taskid.
            task?.let {
                val taskView = view.findViewById<View>(R.id.task_view)
                taskView.visibility = View.VISIBLE
                val taskState = view.findViewById<View>(R.id.state_line)
                val taskTitle = view.findViewById<TextView>(R.id.title)
                val taskStartTime = view.findViewById<TextView>(R.id.start)
                val taskEndTime = view.findViewById<TextView>(R.id.end)
                taskTitle.text = "#${it.taskid} ${it.title}"
                taskStartTime.text = "计划开始：${it.startdate.formatDateTime("MM/dd")}"
                taskEndTime.text = "计划结束：${it.enddate.formatDateTime("MM/dd")}"
                // The task's state line takes its background from Utils, which is passed the task
                // itself.
                Utils.instance.setTaskStateBackgroundWithOverdue(it, taskState)
                taskView.setOnClickListener {
                    Utils.instance.openTaskDetail(this, task.taskid)
                }
            }
            binding.handleList.addView(view)
        }
    }

    @SuppressLint("InflateParams")
    private fun updateReview(isTop: Boolean = true) {
        val reviewList = data?.auditloglist
        // size is 0 when the log is null; the loop is skipped then, so the index comparison below
        // never runs.
        val size = reviewList?.size ?: 0
        reviewList?.forEachIndexed { index, temp ->
            val view = LayoutInflater.from(this)
                .inflate(R.layout.item_apply_audit, null)
            val avatar = view.findViewById<ImageView>(R.id.avatar)
            val name = view.findViewById<TextView>(R.id.name)
            val state = view.findViewById<TextView>(R.id.state)
            val content = view.findViewById<TextView>(R.id.content)
            val empty = view.findViewById<View>(R.id.empty)
            Utils.instance.loadAvatar(this, avatar, temp.avatar)
            name.text = temp.nickname
            // States 0 and -100 both show as 待审批 in the same colour; states not listed keep the
            // layout default.
            when (temp.state) {
                0 -> {
                    state.text = "待审批"
                    state.setTextColor(Color.parseColor("#FCE489"))
                }

                -1 -> {
                    state.text = "驳回"
                    state.setTextColor(Color.parseColor("#E56862"))
                }

                1 -> {
                    state.text = "已审批"
                    state.setTextColor(Color.parseColor("#77C285"))
                }

                -100 -> {
                    state.text = "待审批"
                    state.setTextColor(Color.parseColor("#FCE489"))
                }

                -2 -> {
                    state.text = "已结束"
                    state.setTextColor(Color.parseColor("#8F92A1"))
                }
            }
            if (isTop) {
                if (!temp.remark.isNullOrEmpty()) {
                    content.visibility = View.VISIBLE
                    content.text = temp.remark
                }
            }
            // The last row hides its trailing empty spacer, so only rows between entries keep it.
            if (index == size - 1) {
                empty.visibility = View.GONE
            }
            if (isTop) {
                binding.reviewList.addView(view)
            } else {
                binding.reviewContent.addView(view)
            }
        }
        // The deal log is shown only for state 2 requests that have deal entries, and because
        // initButton calls this only when the audit log is non-empty, that is also required.
        if (data?.state == 2) {
            val handleList = data?.dealloglist
            if (!handleList.isNullOrEmpty()) {
                updateHandle()
            }
        }
    }

}
