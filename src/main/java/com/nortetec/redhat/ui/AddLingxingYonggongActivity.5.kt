package com.nortetec.redhat.ui

import android.view.View
import android.widget.EditText
import com.nortetec.redhat.R
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.data.GongZhong
import com.nortetec.redhat.data.GongzhongState
import com.nortetec.redhat.data.JixieState
import com.nortetec.redhat.data.LingxingYonggong
import com.nortetec.redhat.data.User
import com.nortetec.redhat.util.Utils
import app.common.AppUtils
import app.binding.AddLingxingYonggongBinding

/**
 * One screen both creates a record (jid == 0) and reviews or corrects an existing one; each button
 * branches on jid and data?.state, and states other than 0, 2 and 3 make Submit do nothing.
 */
class AddLingxingYonggongActivity : BaseActivity() {
    private val gongzhongList = mutableListOf<GongZhong>()
    private val gongzhongViewList = mutableListOf<View>()

    private lateinit var binding: AddLingxingYonggongBinding

    private var isEditable = false
    private var isModify = false
    private var data: LingxingYonggong? = null
    private var shenheType = 0
    private var jid = 0
    private var user: User? = null

    private fun onSubmitClicked(v: View) {
        when {
            // A new record skips every check below and the review dialog.
            jid == 0 -> { uploadImageIfNeed() }
            data?.state == 0 -> {
                val title = binding.editTitle.text.toString().trim()
                if (title.isEmpty()) {
                    showToast("请输入标题")
                    return
                }
                val purpose = binding.editPurpose.text.toString().trim()
                if (purpose.isEmpty()) {
                    showToast("请输入申请用工原因")
                    return
                }
                val factorStr = binding.textOccurCompany.text.toString()
                val companyName = binding.textCompanyName.text.toString()
                // A subcontractor cost needs a real company name; both an empty name and "无" count
                // as missing.
                if (factorStr == "分包方" && (companyName.isEmpty() || companyName == "无")) {
                    showToast("请添加分包方名称")
                    return
                }
                val reason2 = binding.editWorkdayChangeRemark.text.toString().trim()
                if (binding.workdayChangeView.visibility == View.VISIBLE && reason2.isEmpty()) {
                    showToast("请输入工期变更说明")
                    return
                }
                val reason3 = binding.editOccurCompanyChangeRemark.text.toString().trim()
                if (binding.occurCompanyChangeView.visibility == View.VISIBLE && reason3.isEmpty()) {
                    showToast("请输入成本发生责任方变更说明")
                    return
                }
                val reason4 = binding.editBalanceTypeChangeRemark.text.toString().trim()
                if (binding.balanceTypeChangeView.visibility == View.VISIBLE && reason4.isEmpty()) {
                    showToast("请输入结算方式变更说明")
                    return
                }
                // Remarks and employdetailstate are written into each item as it passes; an early
                // return leaves the items before it already changed.
                for ((i, g) in gongzhongList.withIndex()) {
                    // gongzhongViewList is read by the same index as gongzhongList, so both lists
                    // must stay in the same order and length, or this throws
                    // IndexOutOfBoundsException.
                    val v1 = gongzhongViewList[i]

                    when (g.state) {

                        GongzhongState.DELETE -> {
                            val s = v1.findViewById<EditText>(R.id.edit_delete_fankui)
                            val remark5 = s.text.toString().trim()
                            if (remark5.isEmpty()) {
                                showToast("工种${i + 1}未填写删除说明")
                                return
                            }
                            g.remark5 = remark5

                            g.employdetailstate = JixieState.DELETE.state
                        }
                        GongzhongState.MODIFY -> {
                            val v2 = v1.findViewById<View>(R.id.gongzhong_fankui_view)
                            val s = v1.findViewById<EditText>(R.id.edit_gongzhong_fankui)
                            val remark3 = s.text.toString().trim()
                            if (v2.visibility == View.VISIBLE && remark3.isEmpty()) {
                                showToast("工种${i + 1}未填写工种变更说明")
                                return
                            }
                            // remark3 is kept only while the feedback row is shown; otherwise the
                            // item keeps whatever remark3 it already had.
                            if (v2.visibility == View.VISIBLE) {
                                g.remark3 = remark3
                            }

                            g.employdetailstate = JixieState.MODIFY.state
                        }
                        else -> {

                            g.employdetailstate = g.state.state
                        }
                    }
                }
                // Nothing was changed: no change remark is shown and no work type was touched
                if (binding.occurCompanyChangeView.visibility == View.GONE &&
                    binding.workdayChangeView.visibility == View.GONE &&
                    binding.balanceTypeChangeView.visibility == View.GONE &&
                    gongzhongList.all { g -> g.state == GongzhongState.NONE }) {
                    showToast("请先修正申请内容")
                    return
                }
                hideKeyboard()
                // shenheType decides what the dialog's confirm does: 0 passes, 1 resubmits the
                // correction through uploadImageIfNeed, 2 rejects.
                shenheType = 1
                binding.textShenheTitle.text = "修正反馈"
                binding.editShenheReason.hint = "请输入修正原因"
                binding.shenheDialog.visibility = View.VISIBLE
            }
            data?.state == 2 ||
                    data?.state == 3 -> checkJiesuan()
        }
    }

    private fun onSaveOrCloseClicked(v: View) {
        hideKeyboard()
        when {
            jid == 0 -> { saveToDBIfNeed() }
            data?.state == 2 ||
                    data?.state == 3 -> finish()
            // Cancelling a correction leaves edit mode, clears and hides the change remarks, and
            // reloads every field from data, dropping unsaved edits.
            data?.state == 0 -> {
                isEditable = false
                isModify = false
                updateEditView()
                binding.editButtonBar.visibility = View.GONE
                binding.shenheButtonBar.visibility = View.VISIBLE
                binding.editModeView.visibility = View.GONE
                binding.workdayChangeView.visibility = View.GONE
                binding.editWorkdayChangeRemark.setText("")
                binding.occurCompanyChangeView.visibility = View.GONE
                binding.editOccurCompanyChangeRemark.setText("")
                binding.balanceTypeChangeView.visibility = View.GONE
                binding.editBalanceTypeChangeRemark.setText("")
                // Only the record's creator gets the modify button again; if both ids are null
                // they compare equal too.
                if (user?.userid == data?.userid) {
                    binding.btnModify.visibility = View.VISIBLE
                }
                binding.editTitle.text = data?.title
                binding.editPurpose.text = data?.purpose
                binding.textOccurCompany.text = data?.occurcompany
                val day = "${data?.workdaynum}天"
                binding.textWorkdayNum.text = day
                // Any balancetype other than 0, null included, shows as 包干.
                binding.textBalanceType.text = if (data?.balancetype == 0) "计时" else "包干"
                binding.textBalanceWorkerCount.text = AppUtils.formatNumber(data?.balanceworkercount ?: 0.0) + "工日"
                // INVISIBLE keeps the row's space so the layout does not shift.
                binding.balanceWorkerCountView.visibility = if (data?.balancetype == 0) View.INVISIBLE else View.VISIBLE
                if (data?.occurcompany == "分包方") {
                    binding.companyNameView.visibility = View.VISIBLE
                    binding.textCompanyName.text = Utils.displayText(data?.companyname)
                } else {
                    binding.companyNameView.visibility = View.INVISIBLE
                }

                // Work types fall back to their saved workertype and workernum; a missing type
                // becomes 普工.
                for (g in gongzhongList) {
                    g.type = g.workertype ?: "普工"
                    g.count = g.workernum
                }
                updateEditView()
            }
        }
    }

    private fun onPassClicked(v: View) {
        hideKeyboard()
        shenheType = 0
        binding.textShenheTitle.text = "通过反馈"
        binding.editShenheReason.hint = "请输入通过原因"
        binding.shenheDialog.visibility = View.VISIBLE
    }

    private fun onEditClicked(v: View) {
        isEditable = true
        isModify = true
        updateEditView()
        binding.btnModify.visibility = View.GONE
        binding.shenheButtonBar.visibility = View.GONE
        binding.editButtonBar.visibility = View.VISIBLE
    }

    private fun onRejectClicked(v: View) {
        hideKeyboard()
        shenheType = 2
        binding.textShenheTitle.text = "驳回反馈"
        binding.editShenheReason.hint = "请输入驳回原因"
        binding.shenheDialog.visibility = View.VISIBLE
    }

    private fun onDialogCancelClicked(v: View) {
        hideKeyboard()
        binding.editShenheReason.setText("")
        binding.shenheDialog.visibility = View.GONE
    }

    private fun onDialogConfirmClicked(v: View) {
        val s = binding.editShenheReason.text.toString().trim()
        // Only a rejection needs a reason; a pass or a correction may be confirmed with an empty
        // one.
        if (shenheType == 2) {
            // 驳回
            if (s.isEmpty()) {
                showToast("请输入驳回原因")
                return
            }
        }
        hideKeyboard()
        when (shenheType) {
            // Assumes data is loaded; if it is null, data!! throws NullPointerException.
            0 -> tongguoShenhe(data!!)
            1 -> uploadImageIfNeed()
            2 -> bohuiShenhe(data!!, s)
            else -> { }
        }
    }
}
