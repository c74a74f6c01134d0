package com.nortetec.redhat.ui

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import app.binding.AddLingxingYonggongBinding
import app.common.AppUtils
import com.nortetec.redhat.R
import com.nortetec.redhat.base.eventbus.SystemEvent
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.data.AuditType
import com.nortetec.redhat.data.AuditUser
import com.nortetec.redhat.data.BiangengLog
import com.nortetec.redhat.data.GongZhong
import com.nortetec.redhat.data.GongzhongState
import com.nortetec.redhat.data.LingxingYonggong
import com.nortetec.redhat.data.User
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.SingleDataCallback
import com.nortetec.redhat.util.Utils
import org.greenrobot.eventbus.EventBus

class AddLingxingYonggongActivity : BaseActivity() {

    private lateinit var binding: AddLingxingYonggongBinding
    private var user: User? = null
    private var data: LingxingYonggong? = null
    private var jid: Int = 0
    private var todoId: Int = 0
    private var isModify = false
    private var auditIndex: Int = 0
    private var zhibiao: Int = 0
    private var currentGongzhongIndex = 0

    private val gongqiLogs: MutableList<BiangengLog> = ArrayList()
    private val fashengfangLogs: MutableList<BiangengLog> = ArrayList()
    private val jiesuanFangshiLogs: MutableList<BiangengLog> = ArrayList()
    private val gongzhongLogs: HashMap<Int, MutableList<BiangengLog>> = HashMap()

    private val auditTypes: MutableList<AuditType> = ArrayList()
    private val gongzhongList: MutableList<GongZhong> = ArrayList()
    private val gongzhongViewList: MutableList<View> = ArrayList()


    enum class GongzhongInfo {
        GONGZHONG,
        GONGZHONG_RENSHU,
        DELETE
    }

    /**
     * Works on the entry at currentGongzhongIndex, so gongzhongList and gongzhongViewList must
     * stay parallel and the index must be valid in both.
     */
    @SuppressLint("SetTextI18n")
    private fun showFankuiIfNeed(type: GongzhongInfo) {
        val zhong = gongzhongList[currentGongzhongIndex]
        val view = gongzhongViewList[currentGongzhongIndex]
        val fankuiView = view.findViewById<View>(R.id.fankui_view)
        val gongzhongFankuiView = view.findViewById<LinearLayout>(R.id.gongzhong_fankui_view)
        val deleteFankuiView: View = view.findViewById<LinearLayout>(R.id.delete_fankui_view)

        when (type) {
            GongzhongInfo.GONGZHONG -> {
                // type and count hold the values loaded from the server, so the feedback area is
                // hidden only when both the worker type and the number are back to their loaded
                // values.
                val hide = (zhong.workertype == zhong.type
                        && zhong.workernum == zhong.count)
                hideFankuiItemIfNeed(hide, fankuiView, gongzhongFankuiView)
            }
            GongzhongInfo.GONGZHONG_RENSHU -> {
                val hide = (zhong.workertype == zhong.type
                        && zhong.workernum == zhong.count)
                hideFankuiItemIfNeed(hide, fankuiView, gongzhongFankuiView)
            }
            // A deleted entry always keeps its feedback shown, so the check below cannot reset its
            // state to NONE.
            GongzhongInfo.DELETE -> {
                zhong.state = GongzhongState.DELETE
                fankuiView.visibility = View.VISIBLE
                deleteFankuiView.visibility = View.VISIBLE
            }
        }
        // The state returns to NONE and the container hides only when neither the edit nor the
        // delete feedback is showing.
        if (gongzhongFankuiView.visibility == View.GONE
            && deleteFankuiView.visibility == View.GONE
        ) {
            zhong.state = GongzhongState.NONE
            fankuiView.visibility = View.GONE
        }
    }

    /**
     * auditIndex must be a valid index into auditTypes. Choosing a type also closes the picker.
     */
    private fun onAuditTypeClick(activity: AddLingxingYonggongActivity, auditIndex: Int, view: View) {
        activity.auditIndex = auditIndex
        activity.binding.auditTypeText.text = activity.auditTypes.get(activity.auditIndex).name
        activity.binding.auditTypeView.visibility = View.GONE
    }

    private fun tongguoShenhe(data: LingxingYonggong) {
        val maps = HashMap<String, Any>()
        maps["projectid"] = data.projectid
        maps["oddemployid"] = data.oddemployid
        // An auditstate of 1 sends this as an approval. The remark is trimmed and may be empty.
        maps["auditstate"] = 1
        maps["auditremark"] = binding.remarkInput.text.toString().trim()
        ApiManager.getInstance().shenheLingxingYonggong(maps, object :
            SingleDataCallback<LingxingYonggong>() {
            override fun onSuccess(yonggong: LingxingYonggong?) {
                hideLoading()
                showToast("操作成功")
                if (todoId > 0) {
                    EventBus.getDefault().post(SystemEvent(33, todoId))
                } else {
                    EventBus.getDefault().post(SystemEvent(10))
                }
                finish()
            }

            override fun onFailed(message: String?) {
                hideLoading()
                showToast(message)
            }

            override fun onStart() {
                showLoading()
            }
        })
    }


    @SuppressLint("SetTextI18n")
    private fun updateAddGongzhongNumber() {
        // Shows the label for the next entry to add, e.g. with 2 entries it reads "工种3".
        binding.addGongzhongText.text = "工种${gongzhongList.size + 1}"
    }

    @SuppressLint("SetTextI18n", "InflateParams")
    private fun updateDetail() {
        if (data != null) {
            binding.titleText.text = data?.title
            binding.purposeText.text = data?.purpose
            binding.gongqiText.text = data!!.workdaynum.toString() + "天"
            binding.fashengfangText.text = data?.occurcompany
            // A balancetype of 0 shows "计时". Any other value shows "包干" with a workday count.
            binding.jiesuanFangshiText.setText(if (data!!.balancetype == 0) "计时" else "包干")
            if (data!!.balancetype == 0) {
                // INVISIBLE rather than GONE, so the row keeps its space in the layout.
                binding.balanceWorkerCountView.visibility = View.INVISIBLE
            } else {
                binding.balanceWorkerCountView.visibility = View.VISIBLE
                binding.balanceWorkerCountText.text = AppUtils.formatDouble(data!!.balanceworkercount) + "工日"
            }
            if (data!!.occurcompany == "分包方") {
                binding.companyView.visibility = View.VISIBLE
                binding.companyNameText.text = Utils.formatCompanyName(data!!.companyname)
            } else {
                binding.companyView.visibility = View.INVISIBLE
            }
            updateEditImageView()
            val modifyLogs: List<BiangengLog>? = data!!.modifylogs
            if (modifyLogs != null && modifyLogs.isNotEmpty()) {
                for (log in modifyLogs) {
                    // Log types 1, 4 and 6 go to the period, party and settlement fields. Every
                    // other type is grouped by oddemploydetailid under its worker-type entry.
                    when (log.type) {
                        1 -> {
                            gongqiLogs.add(log)
                        }
                        4 -> {
                            fashengfangLogs.add(log);
                        }
                        6 -> {
                            jiesuanFangshiLogs.add(log);
                        }
                        else -> {
                            val gongzhongDetailId = log.oddemploydetailid
                            if (gongzhongLogs.containsKey(gongzhongDetailId)) {
                                val list = gongzhongLogs[gongzhongDetailId]!!
                                list.add(log)
                            } else {
                                val list: MutableList<BiangengLog> = ArrayList()
                                list.add(log)
                                gongzhongLogs[gongzhongDetailId] = list;
                            }
                        }
                    }
                }
                // Fields that have change logs get a marker icon on their label.
                if (gongqiLogs.isNotEmpty()) {
                    binding.gongqiLabel.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, R.drawable.ic_gantanhao, 0
                    );
                }
                if (fashengfangLogs.isNotEmpty()) {
                    binding.fashengfangLabel.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, R.drawable.ic_gantanhao, 0
                    );
                }
                if (jiesuanFangshiLogs.isNotEmpty()) {
                    binding.jiesuanFangshiLabel.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, R.drawable.ic_gantanhao, 0
                    );
                }
            }

            val list = data!!.detaillist
            if (list != null && list.isNotEmpty()) {
                for (zhong in list) {
                    // Keeps the loaded type and number as a baseline for showFankuiIfNeed. A
                    // missing workertype defaults to "普工".
                    zhong.type = zhong.workertype ?: "普工"
                    zhong.count = zhong.workernum
                    gongzhongList.add(zhong)
                }
                initGongzhongListView()
            }

            when (data!!.state) {
                0 -> {
                    // Each pending audit entry for the current user shows the confirm action, or
                    // the audit actions when not modifying. The creator gets the owner actions
                    // either way.
                    if (!data!!.audituserlist.isNullOrEmpty()) {
                        val auditUsers: List<AuditUser> = data!!.audituserlist!!
                        for (user in auditUsers) {
                            if (user.state == 0 && null != this.user && user.userid == this.user!!.userid) {
                                binding.submitText.text = "确定"
                                if (isModify) {
                                    binding.submitView.visibility = View.VISIBLE
                                } else {
                                    binding.auditActionView.visibility = View.VISIBLE
                                    if (null != this.user && this.user!!.userid == data!!.userid) {
                                        binding.ownerActionView.visibility = View.VISIBLE
                                    }
                                }
                            } else {
                                if (null != this.user && this.user!!.userid == data!!.userid) {
                                    binding.ownerActionView.visibility = View.VISIBLE
                                }
                            }
                        }
                    }
                }
                2 -> {
                    binding.jiesuanView.visibility = View.VISIBLE
                    // State 2 has no settlement yet, so placeholder text is shown instead of an
                    // amount.
                    binding.jiesuanMoneyInput.text = "等待商务经理结算"
                    binding.jiesuanRemarkInput.text = "等待商务经理结算"
                    addJiesuanImages(data!!.confirmimgs)
                }
                3 -> {
                    binding.jiesuanView.visibility = View.VISIBLE
                    binding.jiesuanMoneyInput.text = AppUtils.formatDouble(data!!.confirmmoney) + "元"
                    binding.jiesuanRemarkInput.text = data!!.confirmtxt
                    addJiesuanImages(data!!.confirmimgs)
                    zhibiao = data!!.zhibiao
                    // A zhibiao of 0 highlights the left button. Any other value highlights the
                    // right one.
                    if (zhibiao == 0) {
                        binding.zhibiaoLeftButton.setTextColor(Color.WHITE)
                        binding.zhibiaoLeftButton.setBackgroundResource(R.drawable.bg_left_blue_4)
                        binding.zhibiaoRightButton.setTextColor(Color.parseColor("#8F92A1"))
                        binding.zhibiaoRightButton.setBackgroundResource(R.drawable.bg_right_border_blue_4)
                    } else {
                        binding.zhibiaoLeftButton.setTextColor(Color.parseColor("#8F92A1"))
                        binding.zhibiaoLeftButton.setBackgroundResource(R.drawable.bg_left_border_blue_4)
                        binding.zhibiaoRightButton.setTextColor(Color.WHITE)
                        binding.zhibiaoRightButton.setBackgroundResource(R.drawable.bg_right_blue_4)
                    }
                }
            }
            // A positive jid shows the review section.
            if (jid > 0) {
                binding.reviewView.visibility = View.VISIBLE
                updateReview()
            }

            // This runs after the state branches, so for role 85 it replaces the state 2
            // placeholders with an editable amount and the stored remark.
            if (data!!.state == 2 || data!!.state == 3) {
                if (null != user && user!!.role == 85) {
                    binding.jiesuanView.visibility = View.VISIBLE
                    binding.submitView.visibility = View.VISIBLE
                    binding.submitText.text = "确认"
                    binding.jiesuanMoneyInput.isEnabled = true
                    binding.jiesuanRemarkInput.text = data!!.confirmtxt
                    // An amount of zero or less leaves the field empty instead of showing 0.
                    if (data!!.confirmmoney > 0) {
                        binding.jiesuanMoneyInput.setText(AppUtils.formatDouble(data!!.confirmmoney));
                    } else {
                        binding.jiesuanMoneyInput.setText("");
                    }
                }
            }

        }
    }
}
