/*
 * Lists the records of one review state for the current project as stacked cards, fetched through
 * ApiManager and rebuilt from scratch on every load. Call order matters: onCreateView binds the
 * refresh and list views, then onActivityCreated registers on EventBus, and init reads the state
 * argument, project id and cached user before the first loadData. Each load cancels the previous
 * request, replaces datas, redraws every card and posts a count event. Cards in review states
 * offer approve, correct and reject actions to a pending reviewer, while later states show a
 * progress timeline. Audit results trigger a fresh load, either directly or through a broadcast
 * event.
 */
package com.nortetec.redhat.ui.fragment

import android.annotation.SuppressLint
import android.app.AlertDialog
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
import com.nortetec.redhat.data.LingxingYonggong
import com.nortetec.redhat.data.User
import com.nortetec.redhat.helper.DatabaseHelper
import com.nortetec.redhat.helper.PreferencesHelper
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.ListDataCallback
import com.nortetec.redhat.network.SingleDataCallback
import com.nortetec.redhat.util.Utils
import com.nortetec.redhat.widget.TaskProgressBar
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import rx.Subscription

class LingxingYonggongStateFragment : BaseFragment() {

    /**
     * Both views are bound in findView during onCreateView. They are lateinit, so touching them
     * before that, for example if init ran first, throws.
     */
    private lateinit var refresh: SwipeToLoadLayout
    private lateinit var listView: LinearLayout

    /**
     * Holds only the list request from loadData, so a new load can cancel an in-flight one. Audit
     * and notice requests are not stored here and are not cancelled in onDestroyView.
     */
    private var subscription: Subscription? = null

    /**
     * Current page of records. It is cleared and refilled on each successful load and read by
     * updateListView, so the cards mirror the last successful response.
     */
    private val datas = arrayListOf<LingxingYonggong>()

    /**
     * projectId is sent with every request and state is the list filter taken from arguments. user
     * gates the action buttons built in updateListView; when the database returns no user, all of
     * those user-gated buttons stay hidden.
     */
    private var projectId = 0
    private var state = 0
    private var user: User? = null

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Registering here and unregistering in onDestroyView keeps one registration per view
        // lifetime; greenrobot EventBus throws if the same subscriber registers twice.
        EventBus.getDefault().register(this)
        // Runs after onCreateView, so refresh already exists when init attaches its listener.
        init()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_lingxing_yonggong_state, container, false)
        findView(view)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels a pending list request so its callback does not redraw a destroyed view.
        unsubscribe(subscription)
        EventBus.getDefault().unregister(this)
    }

    /**
     * Type 10 reloads the list, including the type 10 event this fragment posts itself after a
     * successful approval. Type 20 carries an Int position, and pull-to-refresh stays enabled only
     * at position 0; for example, data 2 disables it. The cast throws if data is not an Int.
     */
    @Subscribe
    fun onEvent(event: SystemEvent) {
        val type = event.type
        if (type == 10) {
            loadData()
        } else if (type == 20) {
            val position = event.data as Int
            refresh.setRefreshEnabled(position == 0)
        }
    }

    /**
     * Appends one timeline row. A done row shows doneText with the pass drawable on its right; a
     * pending row shows notDoneText in the other color with no icon. Callers pass only the text
     * for the branch they select.
     */
    @SuppressLint("InflateParams")
    private fun addZuixinDongtai(
        layout: LinearLayout,
        isDone: Boolean,
        doneText: String = "",
        notDoneText: String = ""
    ) {
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.item_zuixin_dongtai, null)
        val content = view.findViewById<TextView>(R.id.content)
        if (isDone) {
            content.text = doneText
            content.setTextColor(Color.parseColor("#77C285"))
            content.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_tongguo, 0)
        } else {
            content.text = notDoneText
            content.setTextColor(Color.parseColor("#6286ED"))
        }
        layout.addView(view)
    }

    /**
     * Sends a rejection for the record, with auditstate -1 and the reason in rejectinfo. On
     * success it reloads only this fragment, and only while its view still exists, since the
     * response can arrive after the view is destroyed.
     */
    private fun bohuiShenhe(data: LingxingYonggong, reason: String) {
        val map = HashMap<String, Any>()
        map["projectid"] = projectId
        map["oddemployid"] = data.oddemployid
        map["rejectinfo"] = reason
        map["auditstate"] = -1
        ApiManager.getInstance()
            .shenheLingxingYonggong(map, object : SingleDataCallback<LingxingYonggong?>() {
                override fun onSuccess(t: LingxingYonggong?) {
                    hideLoading()
                    showToast("操作成功")
                    if (this@LingxingYonggongStateFragment.view != null) {
                        loadData()
                    }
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

    private fun findView(view: View) {
        refresh = view.findViewById(R.id.refresh)
        listView = view.findViewById(R.id.list_view)
    }

    private fun hidekeyboard(view: View) {
        AppUtils.hideKeyboard(requireContext(), view)
    }

    /**
     * Reads the state filter from arguments (0 when absent), the project id from preferences and
     * the user from the database. It then wires pull-to-refresh and starts the first load. Both
     * paths go through loadData, so they share its cancel-then-request behavior.
     */
    private fun init() {
        state = arguments?.getInt("state", 0) ?: 0
        projectId = PreferencesHelper.getInstance().projectId
        user = DatabaseHelper.getInstance().user
        refresh.setOnRefreshListener {
            loadData()
        }
        loadData()
    }

    fun loadData() {
        // Cancelling first stops the older request's delivery, so only the newest request can
        // update datas; a late older response would otherwise overwrite it.
        unsubscribe(subscription)
        subscription = ApiManager.getInstance().getLingxingYonggongList(
            projectId,
            state,
            object : ListDataCallback<LingxingYonggong>() {
                // On failure only the refresh indicator stops; datas and the cards keep the
                // previous result.
                override fun onFailed(message: String?) {
                    stopRefresh(refresh)
                }

                @SuppressLint("NotifyDataSetChanged")
                override fun onSuccess(list: List<LingxingYonggong>?) {
                    stopRefresh(refresh)
                    // A null or empty list removes every card, and the event below then reports
                    // count 0.
                    datas.clear()
                    if (!list.isNullOrEmpty()) {
                        datas.addAll(list)
                    }
                    updateListView()
                    // Posts type 23 with this fragment's state and its record count for any
                    // subscriber; for example, state 1 with 4 records gives state=1 and count=4.
                    val map = HashMap<String, Any>()
                    map["state"] = state
                    map["count"] = datas.size
                    EventBus.getDefault().post(SystemEvent(23, map))
                }
            }
        )
    }

    /**
     * Builds a non-cancelable reject dialog. An empty or whitespace-only reason shows a toast and
     * keeps the dialog open. Otherwise the keyboard is hidden, the dialog closes, and bohuiShenhe
     * receives the trimmed reason.
     */
    private fun showBohuiDialog(data: LingxingYonggong) {
        val builder = AlertDialog.Builder(requireContext())
        val view =
            LayoutInflater.from(requireContext())
                .inflate(R.layout.layout_lingxing_yonggong_bohui, null)
        val bohuiOk = view.findViewById<TextView>(R.id.bohui_ok)
        val bohuiCancel = view.findViewById<TextView>(R.id.bohui_cancel)
        val text = view.findViewById<EditText>(R.id.edit_bohui)
        builder.setView(view)
        builder.setCancelable(false)
        val dialog = builder.create()
        bohuiOk.setOnClickListener {
            val reason = text.text.toString().trim()
            if (reason.isEmpty()) {
                showToast("请输入驳回原因")
            } else {
                hidekeyboard(text)
                dialog.dismiss()
                bohuiShenhe(data, reason)
            }
        }
        bohuiCancel.setOnClickListener {
            hidekeyboard(text)
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Reuses the reject layout with a different title and hint for approval. Unlike rejection, the
     * remark may be empty, so OK always closes the dialog and calls tongguoShenhe.
     */
    private fun showPassDialog(data: LingxingYonggong) {
        val builder = AlertDialog.Builder(requireContext())
        val view =
            LayoutInflater.from(requireContext())
                .inflate(R.layout.layout_lingxing_yonggong_bohui, null)
        val bohuiOk = view.findViewById<TextView>(R.id.bohui_ok)
        val bohuiCancel = view.findViewById<TextView>(R.id.bohui_cancel)
        val title = view.findViewById<TextView>(R.id.title)
        val text = view.findViewById<EditText>(R.id.edit_bohui)
        title.text = "通过反馈"
        text.hint = "请输入通过原因"
        builder.setView(view)
        builder.setCancelable(false)
        val dialog = builder.create()
        bohuiOk.setOnClickListener {
            dialog.dismiss()
            hidekeyboard(text)
            tongguoShenhe(data, text.text.toString().trim())
        }
        bohuiCancel.setOnClickListener {
            hidekeyboard(text)
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Sends an approval, with auditstate 1 and the remark in auditremark. Instead of calling
     * loadData directly, it posts a type 10 SystemEvent, so every registered subscriber reloads,
     * this fragment included through onEvent.
     */
    private fun tongguoShenhe(data: LingxingYonggong, reason: String) {
        val map = HashMap<String, Any>()
        map["projectid"] = projectId
        map["oddemployid"] = data.oddemployid
        map["auditstate"] = 1
        map["auditremark"] = reason
        ApiManager.getInstance()
            .shenheLingxingYonggong(map, object : SingleDataCallback<LingxingYonggong?>() {
                override fun onSuccess(t: LingxingYonggong?) {
                    hideLoading()
                    showToast("操作成功")
                    EventBus.getDefault().post(SystemEvent(10))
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

    /**
     * Maps a record state to its header label and background. States -1, 0 and 1 each have their
     * own drawable, while 2 and 3 share one and differ only in text. Any other value leaves the
     * inflated defaults untouched.
     */
    private fun updateHeader(header: View, state: Int, stateView: TextView) {
        when (state) {
            -1 -> {
                stateView.text = "驳回"
                header.setBackgroundResource(R.drawable.bg_qian_zheng_header_red)
            }

            0 -> {
                stateView.text = "审核中"
                header.setBackgroundResource(R.drawable.bg_qian_zheng_header_yellow)
            }

            1 -> {
                stateView.text = "通过"
                header.setBackgroundResource(R.drawable.bg_qian_zheng_header_green)
            }

            2 -> {
                stateView.text = "待结算"
                header.setBackgroundResource(R.drawable.bg_qian_zheng_header_blue)
            }

            3 -> {
                stateView.text = "已结算"
                header.setBackgroundResource(R.drawable.bg_qian_zheng_header_blue)
            }
        }
    }

    @SuppressLint("InflateParams", "SetTextI18n")
    private fun updateListView() {
        // Clearing first keeps repeated loads from stacking duplicate cards. Each card is inflated
        // fresh, so no view state carries over between loads.
        listView.removeAllViews()
        for (data in datas) {
            val view =
                LayoutInflater.from(requireContext()).inflate(R.layout.item_lingxing_yonggong, null)
            val header = view.findViewById<View>(R.id.header)
            val itemId = view.findViewById<TextView>(R.id.item_id)
            val itemTime = view.findViewById<TextView>(R.id.item_time)
            val itemState = view.findViewById<TextView>(R.id.item_state)
            val itemTitle = view.findViewById<TextView>(R.id.item_title)
            val itemGongqi = view.findViewById<TextView>(R.id.item_gongqi)
            val itemJiesuanFangshi = view.findViewById<TextView>(R.id.item_jiesuan_fangshi)
            val itemName = view.findViewById<TextView>(R.id.item_name)
            val itemAvatar = view.findViewById<ImageView>(R.id.item_avatar)
            val faseng = view.findViewById<TextView>(R.id.fasheng_fang)
            val layout = view.findViewById<LinearLayout>(R.id.gongzhong_list)
            val shenHeView = view.findViewById<View>(R.id.shen_he_view)
            // The header shows the id prefixed with '#' and the creation date formatted as
            // year.month.day.
            itemId.text = "#" + data.oddemployid
            itemTime.text = AppUtils.formatDateTime(data.createdate, "yyyy.MM.dd")
            val itemState2 = data.state
            updateHeader(header, itemState2, itemState)
            itemTitle.text = data.title
            itemGongqi.text = "工期：" + data.workdaynum + "天"
            itemName.text = data.nickname
            Utils.loadAvatar(requireContext(), itemAvatar, data.avatar)
            // The concatenation belongs only to the else branch. balancetype 0 yields just the
            // first label; any other value yields the second label followed by formatDouble of
            // balanceworkercount and the day unit in parentheses.
            itemJiesuanFangshi.text = "结算方式：" + if (data.balancetype == 0) "计时" else "包干" + "(" + "${AppUtils.formatDouble(data.balanceworkercount)}工日" + ")"
            // When occurcompany equals the literal tested here, a non-empty companyname is
            // appended in full-width parentheses, and an empty one leaves the bare literal. Any
            // other occurcompany value is shown as received.
            faseng.text = "成本发生责任方：" + if (data.occurcompany == "分包方") {
                if (data.companyname.isNullOrEmpty()) "分包方" else "分包方（" + data.companyname + "）"
            } else {
                data.occurcompany
            }
            val gongzhongList = data.detaillist
            // Worker types are numbered from 1 in list order, so the third entry gets index 3 in
            // its title. A null or empty list hides the section.
            if (!gongzhongList.isNullOrEmpty()) {
                layout.visibility = View.VISIBLE
                for (i in 0 until gongzhongList.size) {
                    val zhong = gongzhongList[i]
                    val index = i + 1
                    val zhongView = LayoutInflater.from(requireContext())
                        .inflate(R.layout.item_lingxing_yonggong_item_yonggong, null)
                    val viewTitle = zhongView.findViewById<TextView>(R.id.title)
                    val viewType = zhongView.findViewById<TextView>(R.id.type)
                    val viewCount = zhongView.findViewById<TextView>(R.id.count)
                    viewTitle.text = "工种$index"
                    viewType.text = "工种：" + zhong.workertype
                    viewCount.text = "用工人数：" + zhong.workernum + "人"
                    layout.addView(zhongView)
                }
            } else {
                layout.visibility = View.GONE
            }
            val audituserlist = data.audituserlist
            // States 0 and -1 show the reviewer list, and states 1 to 3 show the timeline instead.
            // Any other state shows neither.
            if (data.state == 0 || data.state == -1) {
                if (!audituserlist.isNullOrEmpty()) {
                    shenHeView.visibility = View.VISIBLE
                    var isCurrentUser = false
                    val auditGroup = view.findViewById<ViewGroup>(R.id.audit_list_view)
                    // The first pass renders every reviewer with their own state. The second pass
                    // only decides whether the signed-in user is a reviewer whose entry is still
                    // 0.
                    for (auditUser in audituserlist) {
                        val auditView =
                            LayoutInflater.from(requireContext()).inflate(R.layout.item_audit, null)
                        val avatar = auditView.findViewById<ImageView>(R.id.avatar)
                        val name = auditView.findViewById<TextView>(R.id.name)
                        val stateView = auditView.findViewById<TextView>(R.id.state)
                        name.text = auditUser.nickname
                        GlideUtils.loadImageWithPlaceholder(
                            requireContext(),
                            auditUser.avatar,
                            avatar,
                            R.drawable.ic_default_avatar
                        )
                        val auditState = auditUser.state
                        updateShenheState(auditState, stateView)
                        auditGroup.addView(auditView)
                    }
                    for (auditUser in audituserlist) {
                        // A reviewer qualifies only while their own entry is 0, so once their
                        // entry changes, the buttons are no longer shown after the next load.
                        if (auditUser.state == 0 && user != null && auditUser.userid == user!!.userid) {
                            isCurrentUser = true
                            break
                        }
                    }
                    // Approve opens the remark dialog, correction opens the approval screen with
                    // the extra true flag, and reject opens the reason dialog. All three act on
                    // this card's record.
                    if (isCurrentUser) {
                        val shenHeBtnView = view.findViewById<View>(R.id.shen_he_btn_view)
                        val itemTongguo = view.findViewById<TextView>(R.id.item_tongguo)
                        val itemXiuzheng = view.findViewById<TextView>(R.id.item_xiuzheng)
                        val itemBohui = view.findViewById<TextView>(R.id.item_bohui)
                        shenHeBtnView.visibility = View.VISIBLE
                        // 通过
                        itemTongguo.setOnClickListener {
                            showPassDialog(data)
                        }
                        // 修正
                        itemXiuzheng.setOnClickListener {
                            Utils.openApproval(requireContext(), data.oddemployid, true, projectId = data.projectid)
                        }
                        // 驳回
                        itemBohui.setOnClickListener {
                            showBohuiDialog(data)
                        }
                    }
                }
            } else {
                if (data.state == 1 || data.state == 2 || data.state == 3) {
                    val dongtaiView = view.findViewById<View>(R.id.dongtai_view)
                    val layout1 = view.findViewById<LinearLayout>(R.id.dongtai_list)
                    dongtaiView.visibility = View.VISIBLE
                    val task = data.task
                    // With a linked task, the first timeline row is done and the task summary is
                    // filled in. Without one, the row is pending, and only the applicant (user id
                    // equal to the record's userid) gets the create and link buttons.
                    if (task != null) {
                        addZuixinDongtai(layout1, true, "申请人创建任务")
                        val taskView = view.findViewById<View>(R.id.task_view)
                        val taskTitle = view.findViewById<TextView>(R.id.task_title)
                        val planStart = view.findViewById<TextView>(R.id.plan_start)
                        val planEnd = view.findViewById<TextView>(R.id.plan_end)
                        val gongqi = view.findViewById<TextView>(R.id.gongqi)
                        val renshu = view.findViewById<TextView>(R.id.renshu)
                        val level = view.findViewById<TextView>(R.id.level)
                        val bar = view.findViewById<TaskProgressBar>(R.id.task_progress_bar)
                        val avatar = view.findViewById<ImageView>(R.id.avatar)
                        val name = view.findViewById<TextView>(R.id.name)
                        val flag = view.findViewById<ImageView>(R.id.flag)
                        val taskState = view.findViewById<View>(R.id.task_state)
                        val lookBtnView = view.findViewById<View>(R.id.look_btn_view)
                        val chakanKaoqin = view.findViewById<TextView>(R.id.chakan_kaoqin)
                        val taskRecord = view.findViewById<TextView>(R.id.task_record)
                        taskView.visibility = View.VISIBLE
                        taskTitle.text = "#" + task.taskid + " " + task.title
                        planStart.text = "计划开始：" + AppUtils.formatDateTime(task.startdate, "MM/dd")
                        planEnd.text = "计划结束：" + AppUtils.formatDateTime(task.enddate, "MM/dd")
                        gongqi.text = "工期：" + Utils.getTaskDays(task) + "天"
                        renshu.text = "人数：" + task.planworkercount + "人"
                        name.text = task.resusername
                        bar.updateProgress(task)
                        Utils.setTaskStateBackgroundWithOverdue(task, taskState)
                        Utils.setLevelText(task.level, level)
                        Utils.loadAvatar(requireContext(), avatar, task.resuseravatar)
                        Utils.setFlagIcon(task, flag)
                        // The attendance and record buttons appear only when task.state is above
                        // 0.
                        if (task.state > 0) {
                            lookBtnView.visibility = View.VISIBLE
                        } else {
                            lookBtnView.visibility = View.GONE
                        }
                        Utils.bindAttendanceAction(user, task, chakanKaoqin)
                        // 查看考勤
                        chakanKaoqin.setOnClickListener {
                            Utils.handleTaskAction(requireContext(), task, chakanKaoqin, user)
                        }
                        // 查看记录
                        taskRecord.setOnClickListener {
                            Utils.openTaskRecord(requireContext(), task.taskid, projectId = task.projectid)
                        }
                        // 查看任务
                        taskView.setOnClickListener {
                            Utils.openTaskDetail(requireContext(), task.taskid)
                        }
                    } else {
                        addZuixinDongtai(layout1, false, notDoneText = "等待申请人创建任务")
                        if (user != null && user!!.userid == data.userid) {
                            val taskView = view.findViewById<LinearLayout>(R.id.item_add_task_view)
                            val taskWei = view.findViewById<TextView>(R.id.item_add_task)
                            val relateTaskBtnView = view.findViewById<TextView>(R.id.item_relate_task)
                            taskView.visibility = View.VISIBLE
                            // 创建新任务
                            taskWei.setOnClickListener {
                                Utils.openNewTask(requireContext(), oddemployId = data.oddemployid, projectId = data.projectid)
                            }
                            // 关联任务
                            relateTaskBtnView.setOnClickListener {
                                Utils.openRelateTask(requireContext(), data.oddemployid, projectId = data.projectid)
                            }
                        }
                    }
                    // The second timeline row depends on occurcompany. For the literal also tested
                    // in the responsible-party text it tracks isnotice; for the other tested
                    // literal it tracks isapplyvisa. Any other value adds no row.
                    if (data.occurcompany == "分包方") {
                        if (data.isnotice == 0) {
                            addZuixinDongtai(layout1, false, notDoneText = "等待申请人通知分包方")
                            // Only the applicant sees the confirm button. It calls
                            // sendMessageToFenbaoshang and on success reloads, if the view still
                            // exists, so the row is rebuilt from fresh data.
                            if (user != null && user!!.userid == data.userid) {
                                val shangwuBtnView = view.findViewById<View>(R.id.shangwu_btn_view)
                                val shangwuText = view.findViewById<TextView>(R.id.shangwu_text)
                                val shangwuBtn = view.findViewById<TextView>(R.id.shangwu_btn)
                                shangwuBtnView.visibility = View.VISIBLE
                                shangwuText.text = "是否通知分包方："
                                shangwuBtn.text = "若已通知，请确认"
                                shangwuBtn.setOnClickListener {
                                    ApiManager.getInstance().sendMessageToFenbaoshang(projectId, data.oddemployid, object : SingleDataCallback<String?>() {
                                        override fun onFailed(message: String?) {
                                            hideLoading()
                                            showToast(message)
                                        }

                                        override fun onStart() {
                                            showLoading()
                                        }

                                        override fun onSuccess(t: String?) {
                                            hideLoading()
                                            showToast("操作成功")
                                            if (this@LingxingYonggongStateFragment.view != null) {
                                                loadData()
                                            }
                                        }
                                    })
                                }
                            }
                        } else {
                            addZuixinDongtai(layout1, true, "申请人通知分包方")
                        }
                    } else if (data.occurcompany == "建设单位") {
                        if (data.isapplyvisa == 0) {
                            addZuixinDongtai(layout1, false, notDoneText = "等待商务经理申请索赔")
                            // Only users whose role equals 85 get the claim button, which opens
                            // the work record screen for this record.
                            if (user != null && user!!.role == 85) {
                                val shangwuBtnView = view.findViewById<View>(R.id.shangwu_btn_view)
                                val shangwuText = view.findViewById<TextView>(R.id.shangwu_text)
                                val shangwuBtn = view.findViewById<TextView>(R.id.shangwu_btn)
                                shangwuBtnView.visibility = View.VISIBLE
                                shangwuText.text = "是否申请索赔："
                                shangwuBtn.text = "申请索赔"
                                shangwuBtn.setOnClickListener {
                                    Utils.openWorkRecord(requireContext(), oddemployId = data.oddemployid, projectId = data.projectid)
                                }
                            }
                        } else {
                            addZuixinDongtai(layout1, true, "商务经理申请索赔")
                        }
                    }
                    // The last row depends on state. State 2 adds a pending settlement row, plus a
                    // button opening the approval screen for role 85; state 3 adds a done row with
                    // confirmmoney; state 1 adds nothing. For example, state 3 with a task and
                    // isnotice 1 for that first literal yields three done rows.
                    if (data.state == 2) {
                        addZuixinDongtai(layout1, false, notDoneText = "等待商务经理结算")
                        if (user != null && user!!.role == 85) {
                            val jiesuanBtnView = view.findViewById<View>(R.id.jiesuan_btn_view)
                            val jiesuanBtn = view.findViewById<TextView>(R.id.jiesuan_btn)
                            jiesuanBtnView.visibility = View.VISIBLE
                            jiesuanBtn.setOnClickListener {
                                Utils.openApproval(requireContext(), data.oddemployid, projectId = data.projectid)
                            }
                        }
                    } else if (data.state == 3) {
                        addZuixinDongtai(layout1, true, "商务经理已结算（金额：" + AppUtils.formatDouble(data.confirmmoney) + "元）")
                    }
                }
            }

            // Tapping the rest of the card opens the approval screen without the extra flag. Child
            // buttons with their own listeners take their taps first.
            view.setOnClickListener {
                Utils.openApproval(
                    requireContext(),
                    data.oddemployid,
                    projectId = data.projectid
                )
            }
            listView.addView(view)
        }
    }

    /**
     * Maps a single reviewer's state to a label, color and optional icon. States -1, 1 and 2 also
     * get a right-side drawable, and 1 and 2 share color and icon but differ in label. Unlisted
     * values keep the item's defaults; views are freshly inflated, so no drawable lingers from an
     * earlier load.
     */
    private fun updateShenheState(state: Int, stateView: TextView) {
        when (state) {
            -100 -> {
                stateView.text = "等待中"
                stateView.setTextColor(Color.parseColor("#8F92A1"))
            }

            -2 -> {
                stateView.text = "已结束"
                stateView.setTextColor(Color.parseColor("#8F92A1"))
            }

            -1 -> {
                stateView.text = "驳回"
                stateView.setTextColor(Color.parseColor("#E56862"))
                stateView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_bohui, 0)
            }

            0 -> {
                stateView.text = "审核中"
                stateView.setTextColor(Color.parseColor("#6286ED"))
            }

            1 -> {
                stateView.text = "通过"
                stateView.setTextColor(Color.parseColor("#77C285"))
                stateView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_tongguo, 0)
            }

            2 -> {
                stateView.text = "修正"
                stateView.setTextColor(Color.parseColor("#77C285"))
                stateView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_tongguo, 0)
            }
        }
    }

    companion object {
        /**
         * Stores the state filter under the key init reads; a fragment created without arguments
         * loads state 0.
         */
        fun newInstance(state: Int): Fragment {
            val fragment = LingxingYonggongStateFragment()
            val bundle = Bundle()
            bundle.putInt("state", state)
            fragment.arguments = bundle
            return fragment
        }
    }
}
