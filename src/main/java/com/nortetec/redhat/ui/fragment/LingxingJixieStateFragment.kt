/*
 * Shows one page of records filtered by the "state" argument. loadData fetches the list for the
 * stored project id, keeps it in datas, and updateListView rebuilds the outer LinearLayout with
 * one card per record, then reports the count over EventBus. Each card shows the record's details
 * and machine rows. It then shows either an audit section (states 0 or -1 with auditors) or a
 * progress timeline (states 1 to 3), and action buttons appear only for the user whose id or role
 * matches. Audit actions go through dialogs to the server and refresh the list, either directly or
 * through a type 14 event that this fragment also handles. EventBus registration lasts from
 * onActivityCreated to onDestroyView.
 */
package com.nortetec.redhat.ui.fragment

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import app.common.AppUtils
import app.common.GlideUtils

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout
import com.nortetec.redhat.R
import com.nortetec.redhat.base.eventbus.SystemEvent
import com.nortetec.redhat.base.ui.BaseFragment
import com.nortetec.redhat.data.LingxingJixie
import com.nortetec.redhat.data.Task
import com.nortetec.redhat.data.User
import com.nortetec.redhat.data.YaoqingJixie
import com.nortetec.redhat.helper.DatabaseHelper
import com.nortetec.redhat.helper.PreferencesHelper
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.ListDataCallback
import com.nortetec.redhat.network.SingleDataCallback
import com.nortetec.redhat.ui.AddTaskActivity
import com.nortetec.redhat.util.Utils
import com.nortetec.redhat.widget.TaskProgressBar

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import rx.Subscription

/**
 * Build it through newInstance so the "state" argument is present; without it the page loads state
 * 0.
 */
class LingxingJixieStateFragment : BaseFragment() {
    /**
     * Filter sent with every list request and echoed back in the count event; set once in init
     * from the arguments.
     */
    private var state = 0
    private lateinit var refresh: SwipeToLoadLayout
    private lateinit var listView: LinearLayout
    /**
     * Result of the last successful load. It is cleared and refilled on each success and left
     * untouched on failure, so the cards keep showing the previous data after an error.
     */
    private val datas: MutableList<LingxingJixie> = ArrayList()
    /**
     * Project id from preferences, used for the list request and for the audit and notice calls.
     * Navigation actions use each record's own projectid instead.
     */
    private var projectId = 0
    /**
     * Current user from the local database. Every user-specific button check tests for null first,
     * so a null user sees no action buttons at all.
     */
    private var user: User? = null
    /**
     * Handle to the in-flight list request, replaced on each load so only the newest request is
     * kept.
     */
    private var subscription: Subscription? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment machinery attaches the returned view itself.
        val root = inflater.inflate(R.layout.fragment_lingxing_jixie_state, container, false)
        findView(root)
        return root
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Registration here is paired with unregistration in onDestroyView, so onEvent only
        // touches refresh while the view bound by findView exists.
        EventBus.getDefault().register(this)
        // init relies on refresh being bound already, which onCreateView did through findView.
        init()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The pending list request is handed to the base class's unsubscribe before the fragment
        // stops receiving events.
        unsubscribe(subscription)
        EventBus.getDefault().unregister(this)
    }

    private fun findView(root: View) {
        refresh = root.findViewById(R.id.refresh)
        listView = root.findViewById(R.id.list_view)
    }

    private fun init() {
        val b = arguments
        // A missing bundle and a missing key both give state 0.
        state = b?.getInt("state", 0) ?: 0
        projectId = PreferencesHelper.getInstance().projectId
        user = DatabaseHelper.getInstance().user
        // Pull-to-refresh reuses loadData; both callback outcomes call stopRefresh, so the spinner
        // ends either way.
        refresh.setOnRefreshListener { loadData() }
        loadData()
    }

    /**
     * Public so NoticeCallback can trigger a reload. The previous request is passed to unsubscribe
     * first, so only the newest callback is tracked. On success, datas is replaced, the cards are
     * rebuilt and SystemEvent(24) is posted with the state and count; for example, state 2 with 5
     * records posts {state=2, count=5}.
     */
    fun loadData() {
        unsubscribe(subscription)
        subscription = ApiManager.getInstance().getLingxingJixieList(projectId, state,
            object : ListDataCallback<LingxingJixie>() {
                override fun onFailed(message: String?) {
                    stopRefresh(refresh)
                }

                @SuppressLint("NotifyDataSetChanged")
                override fun onSuccess(data: List<LingxingJixie>?) {
                    stopRefresh(refresh)
                    datas.clear()
                    // A null or empty result leaves datas empty, so the list is cleared and the
                    // posted count is 0.
                    if (data != null && !data.isEmpty()) {
                        datas.addAll(data)
                    }
                    updateListView()
                    val map: MutableMap<String, Any> = HashMap()
                    map["state"] = state
                    map["count"] = datas.size
                    // Posted after the rebuild so the count matches what is on screen.
                    EventBus.getDefault()
                        .post(SystemEvent(24, map))
                }
            })
    }

    /**
     * Recreates every card from datas on each call. removeAllViews runs first so that reloads do
     * not stack duplicate cards. Each card is filled in a fixed order: header and details, machine
     * rows, then the audit section or the progress timeline, and finally the whole-card click.
     */
    @SuppressLint("InflateParams", "SetTextI18n")
    private fun updateListView() {
        listView.removeAllViews()
        for (data in datas) {
            val view = LayoutInflater.from(requireContext())
                .inflate(R.layout.item_lingxing_jixie, null)
            val headerView = view.findViewById<View>(R.id.header)
            val itemIdView = view.findViewById<TextView>(R.id.item_id)
            val timeView = view.findViewById<TextView>(R.id.item_time)
            val stateView = view.findViewById<TextView>(R.id.item_state)
            val titleView = view.findViewById<TextView>(R.id.item_title)
            // This local shadows the fragment's listView field; machine rows go into the card, and
            // the card itself is added through this.listView at the end of the loop.
            val listView = view.findViewById<LinearLayout>(R.id.jixie_list)
            val nameView = view.findViewById<TextView>(R.id.item_name)
            val avatarView = view.findViewById<ImageView>(R.id.item_avatar)
            val faView = view.findViewById<TextView>(R.id.fasheng_fang)
            val jiesuanView = view.findViewById<TextView>(R.id.jiesuan_fangshi)
            val shenheViewNew = view.findViewById<View>(R.id.shen_he_view)
            itemIdView.text = "#" + data.oddmachineid
            timeView.text = AppUtils.formatDateTime(data.createdate, "yyyy.MM.dd")
            // Header colour and state label come from the record's state; values outside -1..3
            // leave the inflated defaults.
            updateHeader(headerView, data.state, stateView)
            titleView.text = data.title
            nameView.text = data.nickname
            Utils.loadAvatar(
                requireContext(), avatarView, data.avatar
            )
            // balancetype 0 selects one label; any other value shows the other label followed by
            // the formatted balanceworkercount in parentheses, e.g. 3 gives "包干(" +
            // formatDouble(3) + "台班)".
            jiesuanView.text = "结算方式：" + if (data.balancetype == 0) "计时" else "包干(" + AppUtils.formatDouble(
                data.balanceworkercount
            ) + "台班)"
            // When occurcompany is exactly "分包方", companyname is appended in full-width
            // parentheses if it is non-empty. Any other occurcompany value is shown unchanged.
            faView.text = "成本发生责任方：" + if (data.occurcompany == "分包方") if (data.companyname.isNullOrEmpty()) "分包方" else "分包方（" + data.companyname + "）" else data.occurcompany
            if (!data.detaillist.isNullOrEmpty()) {
                // withIndex numbers the rows from 1, so the first machine is labelled "机械1".
                for ((index, jixie1) in data.detaillist!!.withIndex()) {
                    val jixieView = LayoutInflater.from(requireContext()).inflate(
                        R.layout.item_lingxing_jixie_item_jixie, null
                    )
                    val jixieName = jixieView.findViewById<TextView>(R.id.title)
                    val tongName = jixieView.findViewById<TextView>(R.id.hetong)
                    val jiximoximingchengView = jixieView.findViewById<TextView>(R.id.type)
                    val jiximoximingchengView2 = jixieView.findViewById<TextView>(R.id.count)
                    val shShitongView = jixieView.findViewById<TextView>(R.id.total_count)
                    jixieName.text = "机械" + (index + 1).toString()
                    jiximoximingchengView.text = "机械型号：" + jixie1.machinetype
                    jiximoximingchengView2.text = "机械数量：" + jixie1.machinenum + "台"
                    // iscontract 0 shows "外"; any other value shows "内".
                    tongName.text = "（合同" + (if (jixie1.iscontract == 0) "外" else "内") + "）"
                    // Value and unit are concatenated with no separator, e.g. machinetime 8 with
                    // unit u shows "8u".
                    shShitongView.text = "预计使用总时长：" + jixie1.machinetime + jixie1.machinetimeunit
                    listView.addView(jixieView)
                }
            }
            // Becomes true only when the audit section is shown, and it then suppresses the
            // progress timeline. A state 0 or -1 record with no auditors shows neither section.
            var isShenhe = false
            if (data.state == 0 || data.state == -1) {
                if (!data.audituserlist.isNullOrEmpty()) {
                    shenheViewNew.visibility = View.VISIBLE
                    val listView2 = view.findViewById<LinearLayout>(R.id.audit_list_view)
                    // The first pass lists every auditor with a status label, whatever the
                    // auditor's state.
                    for (auditUser in data.audituserlist!!) {
                        val item = LayoutInflater.from(requireContext()).inflate(
                            R.layout.item_audit, null
                        )
                        val itemAvatar = item.findViewById<ImageView>(R.id.avatar)
                        val itemName = item.findViewById<TextView>(R.id.name)
                        val itemState = item.findViewById<TextView>(R.id.state)
                        itemName.text = auditUser.nickname
                        GlideUtils.loadImageWithPlaceholder(
                            requireContext(), auditUser.avatar, itemAvatar,
                            R.drawable.ic_default_avatar
                        )
                        updateShenheState(auditUser.state, itemState)
                        listView2.addView(item)
                    }
                    // The second pass looks for the first auditor still at state 0 whose userid
                    // equals the current user's. The break wires the pass, modify and reject
                    // buttons once, and only for that user.
                    for (auditUser in data.audituserlist!!) {
                        if (auditUser.state == 0) {
                            if (user != null && auditUser.userid == user!!.userid) {
                                val shenheView = view.findViewById<View>(R.id.shen_he_btn_view)
                                val itemTongguo = view.findViewById<TextView>(R.id.item_tongguo)
                                val itemXiuzheng = view.findViewById<TextView>(R.id.item_xiuzheng)
                                val itemBohui = view.findViewById<TextView>(R.id.item_bohui)
                                shenheView.visibility = View.VISIBLE
                                itemTongguo.setOnClickListener { showPassDialog(data) }
                                // The modify button opens the detail screen with the flag set to
                                // true; the settle action and the card click pass false.
                                itemXiuzheng.setOnClickListener {
                                    val utils = Utils
                                    utils.openJixieDetail(requireContext(),
                                            data.oddmachineid, true, 0, 0, data.projectid, 0)
                                }
                                itemBohui.setOnClickListener { showBohuiDialog(data) }
                                break
                            }
                        }
                    }
                    isShenhe = true
                }
            }
            if (!isShenhe) {
                // Timeline entries are appended in this order: the task step, then the notice or
                // claim step chosen by occurcompany, then the settlement step for states 2 and 3.
                // State 1 ends after the second step.
                if (data.state == 1 || data.state == 2 || data.state == 3) {
                    val dongtaiView = view.findViewById<View>(R.id.dongtai_view)
                    val dongtaiList = view.findViewById<LinearLayout>(R.id.dongtai_list)
                    dongtaiView.visibility = View.VISIBLE
                    // With no task yet, a pending entry is shown, and only the applicant
                    // (data.userid) gets the buttons to add or relate a task.
                    if (data.task == null) {
                        // 创建任务
                        addZuixinDongtai(
                            dongtaiList,
                            false,
                            text2 = "等待申请人创建任务"
                        )

                        // 创建任务按钮
                        if (user != null && user!!.userid == data.userid) {
                            val layout =
                                view.findViewById<LinearLayout>(R.id.item_add_task_view)
                            layout.visibility = View.VISIBLE
                            val addTaskView = view.findViewById<TextView>(R.id.item_add_task)
                            addTaskView.setOnClickListener { openAddTask(data) }
                            val relateTaskView =
                                view.findViewById<TextView>(R.id.item_relate_task)
                            relateTaskView.setOnClickListener {
                                val utils = Utils
                                utils.openRelateTask(requireContext(),
                                        data.oddmachineid, 1, 0, data.projectid)
                            }
                        }
                    } else {
                        // With a task present, the step is shown as done and the task panel is
                        // filled from data.task.
                        addZuixinDongtai(dongtaiList, true, "申请人创建任务")

                        // 任务
                        val taskLayout = view.findViewById<View>(R.id.task_view)
                        val titleView = view.findViewById<TextView>(R.id.task_title)
                        val planStartView = view.findViewById<TextView>(R.id.plan_start)
                        // The !! cannot fail here, because this branch runs only when task is
                        // non-null.
                        val items: Task = data.task!!
                        val planEndView = view.findViewById<TextView>(R.id.plan_end)
                        val gongqiView = view.findViewById<TextView>(R.id.gongqi)
                        val renshuView = view.findViewById<TextView>(R.id.renshu)
                        val levelView = view.findViewById<TextView>(R.id.level)
                        val progressView =
                            view.findViewById<TaskProgressBar>(R.id.task_progress_bar)
                        val resuseravatarView = view.findViewById<ImageView>(R.id.avatar)
                        val resusernameView = view.findViewById<TextView>(R.id.name)
                        val flagView = view.findViewById<ImageView>(R.id.flag)
                        val stateView = view.findViewById<View>(R.id.task_state)
                        val verifyView = view.findViewById<View>(R.id.look_btn_view)
                        val verifyBtnView = view.findViewById<TextView>(R.id.chakan_kaoqin)
                        val recordBtnView = view.findViewById<TextView>(R.id.task_record)
                        taskLayout.visibility = View.VISIBLE
                        titleView.text = "#" + items.taskid + " " + items.title
                        planStartView.text = "计划开始：" + AppUtils
                            .formatDateTime(items.startdate, "MM/dd")
                        planEndView.text = "计划结束：" + AppUtils
                            .formatDateTime(items.enddate, "MM/dd")
                        gongqiView.text =
                            "工期：" + Utils.getTaskDays(items) + "天"
                        renshuView.text = "人数：" + items.planworkercount + "人"
                        resusernameView.text = items.resusername
                        progressView.updateProgress(items)

                        // 任务状态
                        Utils.setTaskStateBackgroundWithOverdue(items, stateView)

                        // 重要性
                        Utils.setLevelText(items.level, levelView)
                        Utils.loadAvatar(
                            requireContext(),
                            resuseravatarView,
                            items.resuseravatar
                        )
                        Utils.setFlagIcon(items, flagView)
                        // The attendance and record button row is shown only for a task state
                        // above 0.
                        if (items.state > 0) {
                            verifyView.visibility = View.VISIBLE
                        } else {
                            verifyView.visibility = View.GONE
                        }
                        // The button is bound first, then the click hands the same task, button
                        // and user to handleTaskAction.
                        Utils
                            .bindAttendanceButton(user, items, verifyBtnView)
                        verifyBtnView.setOnClickListener {
                            Utils.handleTaskAction(requireContext(),
                                    items, verifyBtnView, user)
                        }
                        recordBtnView.setOnClickListener {
                            Utils.openTaskRecord(requireContext(),
                                    items.taskid, 0, items.projectid)
                        }
                        taskLayout.setOnClickListener {
                            Utils
                                .openTaskDetail(requireContext(), items.taskid)
                        }
                    }
                    // An occurcompany that matches neither string adds no second timeline step.
                    if
                            (data.occurcompany == "分包方") {
                        // isnotice 0 means pending: the applicant alone gets a confirm button that
                        // calls noticeFenbao, and a nonzero value shows the step as done.
                        if (data.isnotice == 0) {
                            // 通知分包方
                            addZuixinDongtai(
                                dongtaiList,
                                false,
                                text2 = "等待申请人通知分包方"
                            )
                            if (user != null && user!!.userid == data.userid) {
                                val shangwuView = view.findViewById<View>(R.id.shangwu_btn_view)
                                val shangwuTextView = view.findViewById<TextView>(R.id.shangwu_text)
                                val shangwuBtnView = view.findViewById<TextView>(R.id.shangwu_btn)
                                shangwuView.visibility = View.VISIBLE
                                shangwuTextView.text = "是否通知分包方："
                                shangwuBtnView.text = "若已通知，请确认"
                                shangwuBtnView.setOnClickListener { noticeFenbao(data) }
                            }
                        } else {
                            addZuixinDongtai(dongtaiList, true, "申请人通知分包方")
                        }
                    } else if (data.occurcompany == "建设单位") {
                        // isapplyvisa 0 means pending: only a user whose role equals 85 gets the
                        // claim button, and a nonzero value shows the step as done.
                        if (data.isapplyvisa == 0) {
                            // 申请索赔
                            addZuixinDongtai(
                                dongtaiList,
                                false,
                                text2 = "等待商务经理申请索赔"
                            )
                            if (user != null && user!!.role == 85) {
                                val shangwuView = view.findViewById<View>(R.id.shangwu_btn_view)
                                val shangwuTextView = view.findViewById<TextView>(R.id.shangwu_text)
                                val shangwuBtnView = view.findViewById<TextView>(R.id.shangwu_btn)
                                shangwuView.visibility = View.VISIBLE
                                shangwuTextView.text = "是否申请索赔："
                                shangwuBtnView.text = "申请索赔"
                                shangwuBtnView.setOnClickListener { openApply(data) }
                            }
                        } else {
                            addZuixinDongtai(dongtaiList, true, "商务经理申请索赔")
                        }
                    }
                    // State 2 adds a pending settlement entry with a settle button for role 85;
                    // state 3 shows it as done with confirmmoney formatted in the text.
                    if (data.state == 2) {
                        // 结算
                        addZuixinDongtai(
                            dongtaiList,
                            false,
                            text2 = "等待商务经理结算"
                        )
                        if (user != null && user!!.role == 85) {
                            val jiesuanView = view.findViewById<View>(R.id.jiesuan_btn_view)
                            val jiesuanBtnView = view.findViewById<TextView>(R.id.jiesuan_btn)
                            jiesuanView.visibility = View.VISIBLE
                            jiesuanBtnView.setOnClickListener { settle(data) }
                        }
                    } else if (data.state == 3) {
                        addZuixinDongtai(
                            dongtaiList, true,
                            "商务经理已结算（金额：" + AppUtils
                                .formatDouble(data.confirmmoney) + "元）"
                        )
                    }
                }
            }
            // Tapping anywhere outside the inner buttons opens the record detail; the inner
            // buttons keep their own listeners.
            view.setOnClickListener { openLingxingDetail(data) }
            this.listView.addView(view)
        }
    }

    /**
     * Passes the record id and its projectid. The "jixies" list is added only when detaillist is
     * non-empty, with one YaoqingJixie per detail row (name from machinetype, jid from the detail
     * id). Otherwise the extra is absent.
     */
    private fun openAddTask(jixie: LingxingJixie) {
        val intent = Intent(requireContext(), AddTaskActivity::class.java)
        intent.putExtra("jixieId", jixie.oddmachineid)
        intent.putExtra("projectId", jixie.projectid)
        if (!jixie.detaillist.isNullOrEmpty()) {
            val jixies = ArrayList<YaoqingJixie>()
            for (detail in jixie.detaillist!!) {
                val yaoqing = YaoqingJixie()
                yaoqing.name = detail.machinetype
                yaoqing.jid = detail.oddmachinedetailid
                jixies.add(yaoqing)
            }

            intent.putParcelableArrayListExtra("jixies", jixies)
        }
        startActivity(intent)
    }

    /**
     * The dialog is not cancelable, so it closes only through its buttons. OK with a blank trimmed
     * reason shows a toast and leaves the dialog open; a non-empty reason hides the keyboard,
     * dismisses the dialog and sends the rejection.
     */
    private fun showBohuiDialog(jixie: LingxingJixie) {
        val builder = AlertDialog.Builder(requireContext())
        val view = LayoutInflater.from(
            requireContext()
        ).inflate(R.layout.layout_lingxing_yonggong_bohui, null)
        val okBtn = view.findViewById<TextView>(R.id.bohui_ok)
        val cancelBtn = view.findViewById<TextView>(R.id.bohui_cancel)
        val contentView =
            view.findViewById<EditText>(R.id.edit_bohui)
        builder.setView(view)
        builder.setCancelable(false)
        val dialog = builder.create()
        okBtn.setOnClickListener {
            val result = contentView.text.toString().trim()
            if (result.isEmpty()) {
                showToast("请输入驳回原因")
            } else {
                hidekeyboard(contentView)
                dialog.dismiss()
                bohuiShenhe(jixie, result)
            }
        }
        cancelBtn.setOnClickListener {
            hidekeyboard(contentView)
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Reuses the reject layout with a new title and hint. Unlike rejection, OK accepts an empty
     * remark and sends it as typed, after trimming.
     */
    private fun showPassDialog(jixie: LingxingJixie) {
        val builder = AlertDialog.Builder(requireContext())
        val view = LayoutInflater.from(
            requireContext()
        ).inflate(R.layout.layout_lingxing_yonggong_bohui, null)
        val okBtn = view.findViewById<TextView>(R.id.bohui_ok)
        val cancelBtn = view.findViewById<TextView>(R.id.bohui_cancel)
        val titleView = view.findViewById<TextView>(R.id.title)
        val contentView =
            view.findViewById<EditText>(R.id.edit_bohui)
        titleView.text = "通过反馈"
        contentView.hint = "请输入通过原因"
        builder.setView(view)
        builder.setCancelable(false)
        val dialog = builder.create()
        okBtn.setOnClickListener {
            dialog.dismiss()
            hidekeyboard(contentView)
            val result = contentView.text.toString().trim()
            tongguoShenhe(jixie, result)
        }
        cancelBtn.setOnClickListener {
            hidekeyboard(contentView)
            dialog.dismiss()
        }
        dialog.show()
    }

    private fun hidekeyboard(contentView: EditText) {
        AppUtils.hideKeyboard(requireContext(), contentView)
    }

    /**
     * Sends auditstate -1 with the reason as rejectinfo. On success, the list reloads directly
     * only if the fragment still has a view, because loadData rebuilds views.
     */
    private fun bohuiShenhe(jixie: LingxingJixie, result: String) {
        val params = HashMap<String, Any>()
        params["projectid"] = projectId
        params["oddmachineid"] = jixie.oddmachineid
        params["rejectinfo"] = result
        params["auditstate"] = -1
        ApiManager.getInstance().shenheLingxingJixie(
            params,
            object : SingleDataCallback<LingxingJixie>() {
                override fun onStart() {
                    showLoading()
                }

                override fun onFailed(message: String?) {
                    hideLoading()
                    showToast(message)
                }

                override fun onSuccess(data: LingxingJixie?) {
                    hideLoading()
                    showToast("操作成功")
                    if (view != null) {
                        loadData()
                    }
                }
            })
    }

    /**
     * Sends auditstate 1 with the remark. On success it posts SystemEvent(14) instead of reloading
     * directly; onEvent here turns that into loadData, and any other registered subscriber
     * receives it too.
     */
    private fun tongguoShenhe(jixie: LingxingJixie, result: String) {
        val params = HashMap<String, Any>()
        params["projectid"] = projectId
        params["oddmachineid"] = jixie.oddmachineid
        params["auditstate"] = 1
        params["auditremark"] = result
        ApiManager.getInstance().shenheLingxingJixie(
            params,
            object : SingleDataCallback<LingxingJixie>() {
                override fun onStart() {
                    showLoading()
                }

                override fun onFailed(message: String?) {
                    hideLoading()
                    showToast(message)
                }

                override fun onSuccess(data: LingxingJixie?) {
                    hideLoading()
                    showToast("操作成功")
                    EventBus.getDefault().post(SystemEvent(14))
                }
            })
    }

    /**
     * NoticeCallback keeps a reference to this fragment for the loading, toast and reload steps.
     */
    private fun noticeFenbao(jixie: LingxingJixie) {
        ApiManager.getInstance().noticeFenbaoshang(projectId, jixie.oddmachineid,
            NoticeCallback(this))
    }

    private fun openApply(jixie: LingxingJixie) {
        val utils = Utils
        utils.openLingxingApply(
            requireContext(), 0, 0, jixie.oddmachineid,
            0, false, 0, 0, 0, jixie.projectid, 0
        )
    }

    /**
     * Opens the same detail screen with the same arguments as openLingxingDetail.
     */
    private fun settle(jixie: LingxingJixie) {
        val utils = Utils
        utils.openJixieDetail(
            requireContext(),
            jixie.oddmachineid, false, 0, 0, jixie.projectid, 0
        )
    }

    private fun openLingxingDetail(jixie: LingxingJixie) {
        val utils = Utils
        utils.openJixieDetail(
            requireContext(),
            jixie.oddmachineid, false, 0, 0, jixie.projectid, 0
        )
    }

    /**
     * Maps an auditor state code to a label and a text colour. States -1, 1 and 2 also add a
     * right-hand icon, and unlisted codes leave the view as inflated. Each auditor row is freshly
     * inflated, so no earlier icon carries over.
     */
    private fun updateShenheState(stateValue: Int, stateView: TextView) {
        if (stateValue == -100) {
            stateView.text = "等待中"
            stateView.setTextColor(Color.parseColor("#8F92A1"))
        } else if (stateValue == -2) {
            stateView.text = "已结束"
            stateView.setTextColor(Color.parseColor("#8F92A1"))
        } else if (stateValue == -1) {
            stateView.text = "驳回"
            stateView.setTextColor(Color.parseColor("#E56862"))
            stateView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_bohui, 0)
        } else if (stateValue == 0) {
            stateView.text = "审核中"
            stateView.setTextColor(Color.parseColor("#6286ED"))
        } else if (stateValue == 1) {
            stateView.text = "通过"
            stateView.setTextColor(Color.parseColor("#77C285"))
            stateView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_tongguo, 0)
        } else if (stateValue == 2) {
            stateView.text = "修正"
            stateView.setTextColor(Color.parseColor("#77C285"))
            stateView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_tongguo, 0)
        }
    }

    /**
     * yanzheng true renders text as a completed step with the check icon; false renders text2 as a
     * pending step. Callers pass only the string that will be used, and the other defaults to
     * empty.
     */
    @SuppressLint("InflateParams")
    private fun addZuixinDongtai(
        dongtaiList: LinearLayout,
        yanzheng: Boolean,
        text: String = "",
        text2: String = ""
    ) {
        val zuixin = LayoutInflater.from(requireContext()).inflate(R.layout.item_zuixin_dongtai, null)
        val textView = zuixin.findViewById<TextView>(R.id.content)
        if (yanzheng) {
            textView.text = text
            textView.setTextColor(Color.parseColor("#77C285"))
            textView.setCompoundDrawablesWithIntrinsicBounds(
                0, 0,
                R.drawable.ic_tongguo, 0
            )
        } else {
            textView.text = text2
            textView.setTextColor(Color.parseColor("#6286ED"))
        }
        dongtaiList.addView(zuixin)
    }

    /**
     * States 2 and 3 share the same background and differ only in the label.
     */
    private fun updateHeader(headerView: View, state: Int, stateView: TextView) {
        if (state == -1) {
            stateView.text = "驳回"
            headerView.setBackgroundResource(R.drawable.bg_qian_zheng_header_red)
        } else if (state == 0) {
            stateView.text = "审核中"
            headerView.setBackgroundResource(R.drawable.bg_qian_zheng_header_yellow)
        } else if (state == 1) {
            stateView.text = "通过"
            headerView.setBackgroundResource(R.drawable.bg_qian_zheng_header_green)
        } else if (state == 2) {
            stateView.text = "待结算"
            headerView.setBackgroundResource(R.drawable.bg_qian_zheng_header_blue)
        } else if (state == 3) {
            stateView.text = "已结算"
            headerView.setBackgroundResource(R.drawable.bg_qian_zheng_header_blue)
        }
    }

    /**
     * Type 14 triggers a reload. Type 20 carries an Int: 0 enables pull-to-refresh, and any other
     * value disables it.
     */
    @Subscribe
    fun onEvent(event: SystemEvent) {
        if (event.type == 14) {
            loadData()
        } else if (event.type == 20) {
            val status = event.data as Int
            refresh.isRefreshEnabled = status == 0
        }
    }

    companion object {
        /**
         * Stores the state under "state", which init reads back with a default of 0.
         */
        fun newInstance(state: Int): Fragment {
            val fragment: Fragment = LingxingJixieStateFragment()
            val bundle = Bundle()
            bundle.putInt("state", state)
            fragment.arguments = bundle
            return fragment
        }
    }
}
