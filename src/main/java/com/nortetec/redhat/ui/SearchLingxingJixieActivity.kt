/*
 * Searches the current project's LingxingJixie records by keyword and draws each record as a card
 * in a plain LinearLayout, without an adapter. loadData fetches a page into datas, and
 * updateListView then rebuilds every card from datas. Which sections and buttons a card shows
 * depends on the record's state, its audit list, its task and the signed-in user. Approving,
 * rejecting and the notice confirmation go through ApiManager and end in a page-one reload, either
 * directly or through a SystemEvent of type 14 that onEvent handles. init must run after binding
 * is inflated, because it attaches listeners to binding views and reads projectId and user only
 * once.
 */
package com.nortetec.redhat.ui

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.nortetec.redhat.R
import com.nortetec.redhat.base.eventbus.SystemEvent
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.data.LingxingJixie
import com.nortetec.redhat.data.User
import com.nortetec.redhat.data.YaoqingJixie
import com.nortetec.redhat.helper.DatabaseHelper
import com.nortetec.redhat.helper.PreferencesHelper
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.ListDataCallback
import com.nortetec.redhat.network.SingleDataCallback
import com.nortetec.redhat.util.Utils
import com.nortetec.redhat.widget.TaskProgressBar
import app.common.AppUtils
import app.common.GlideUtils
import app.binding.SearchStaffBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import rx.Subscription

class SearchLingxingJixieActivity : BaseActivity() {
    /**
     * Holds every page loaded since the last page-one search, in arrival order. Its size sets the
     * next page number in loadData, and updateListView draws one card per element.
     */
    private val datas: MutableList<LingxingJixie> = ArrayList()

    /**
     * Read once in init from preferences and sent with every search and audit request. Navigation
     * from a card uses that record's own projectid instead.
     */
    private var projectId = 0
    /**
     * The search request now in flight. loadData cancels it before starting another, so an older
     * response cannot overwrite a newer list, and onDestroy cancels it as well.
     */
    private var subscription: Subscription? = null
    private lateinit var binding: SearchStaffBinding
    /**
     * Loaded once in init. While it is null, every user-specific button stays hidden, because each
     * check compares against this.user and a missing role falls back to 0.
     */
    private var user: User? = null
    /**
     * Keyword of the last page-one search. Load-more reuses it even if the text field has been
     * edited since.
     */
    private var keyword: String = ""

    /**
     * Appends one timeline line to layout. A done step is drawn in green with a check icon and
     * uses doneText; a pending step is drawn in blue and uses notDoneText. The unused text
     * defaults to empty.
     */
    @SuppressLint("InflateParams")
    private fun addZuixinDongtai(
        layout: LinearLayout,
        isDone: Boolean,
        doneText: String = "",
        notDoneText: String = ""
    ) {
        // Inflated with a null parent, so the item root's layout params are dropped and addView
        // gives the line the container's default params.
        val view = LayoutInflater.from(this).inflate(R.layout.item_zuixin_dongtai, null)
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
     * Sends a rejection for the record's oddmachineid, with auditstate -1 and the reason as
     * rejectinfo. On success it reloads page one so the card shows the new state.
     */
    private fun bohuiShenhe(data: LingxingJixie, reason: String) {
        val params = HashMap<String, Any>()
        params["projectid"] = projectId
        params["oddmachineid"] = data.oddmachineid
        params["rejectinfo"] = reason
        params["auditstate"] = -1
        ApiManager.getInstance()
            .shenheLingxingJixie(params, object : SingleDataCallback<LingxingJixie>() {
                override fun onStart() {
                    showLoading()
                }

                override fun onFailed(message: String?) {
                    hideLoading()
                    showToast(message)
                }

                override fun onSuccess(t: LingxingJixie?) {
                    hideLoading()
                    showToast("操作成功")
                    loadData(true)
                }
            })
    }

    private fun hideKeyboard() {
        AppUtils.hideKeyboard(this, binding.editKeyword)
    }

    /**
     * Search button, keyboard search action and pull-to-refresh all start a page-one load;
     * load-more requests the next page.
     */
    private fun init() {
        projectId = PreferencesHelper.getInstance().projectId
        user = DatabaseHelper.getInstance().user
        binding.search.setOnClickListener { loadData(true) }
        // Returning true consumes every editor action, not only search, so the keyboard's default
        // handling of other actions never runs.
        binding.editKeyword.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                loadData(true)
            }
            true
        }
        binding.refresh.setOnRefreshListener { loadData(true) }
        binding.refresh.setOnLoadMoreListener { loadData(false) }
    }

    /**
     * When b is true this loads page 1 and replaces the list; otherwise it appends the next page.
     * Only page 1 reads the keyword field; load-more keeps the keyword of the last search.
     */
    fun loadData(b:Boolean){
        // The field text is trimmed before it is stored, so input made only of spaces becomes
        // empty and fails the check below.
        if (b) keyword = binding.editKeyword.text.toString().trim()
        // An empty keyword stops whichever spinner is running and returns without a request,
        // leaving datas and the drawn cards unchanged.
        if (keyword.isEmpty()) {
            showToast("请输入搜索内容")
            stopRefresh(binding.refresh)
            return
        }
        hideKeyboard()
        unsubscribe(subscription)
        // The next page assumes ten items per page. For example, with 20 items loaded, 20 / 10 =
        // 2, so page 3 is requested.
        val page = if (b) 1 else {
            1 + datas.size / 10
        }
        subscription = ApiManager.getInstance().searchLingxingJixie(
            projectId, page, keyword,
            object : ListDataCallback<LingxingJixie>() {
                // A failure only stops the spinner; datas and the cards stay as they were, and no
                // message is shown.
                override fun onFailed(message: String?) {
                    stopRefresh(binding.refresh)
                }

                @SuppressLint("NotifyDataSetChanged")
                override fun onSuccess(list: MutableList<LingxingJixie>?) {
                    stopRefresh(binding.refresh)
                    // datas is cleared only once the response arrives, so the old results stay
                    // visible while page one loads.
                    if (b) {
                        datas.clear()
                    }
                    if (!list.isNullOrEmpty()) {
                        datas.addAll(list)
                        // A page of ten or more items keeps load-more on; a shorter page turns it
                        // off. For example, 7 results end paging.
                        binding.refresh.isLoadMoreEnabled = list.size >= 10
                    } else {
                        binding.refresh.isLoadMoreEnabled = false
                    }
                    // Redraws every card from datas, not only the new page.
                    updateListView()
                }
            }
        )
    }

    /**
     * Reject dialog. OK requires a non-blank reason, then dismisses the dialog and calls
     * bohuiShenhe; cancel closes without a request. The dialog is not cancelable, so back and
     * outside taps leave it open.
     */
    private fun showBohuiDialog(data: LingxingJixie) {
        val dialog = AlertDialog.Builder(this)
        val view = LayoutInflater.from(this).inflate(R.layout.layout_lingxing_yonggong_bohui, null)
        val ok = view.findViewById<TextView>(R.id.bohui_ok)
        val cancel = view.findViewById<TextView>(R.id.bohui_cancel)
        val editText = view.findViewById<EditText>(R.id.edit_bohui)
        dialog.setView(view)
        dialog.setCancelable(false)
        val dialog1 = dialog.create()
        ok.setOnClickListener {
            val content = editText.text.toString().trim()
            if (content.isEmpty()) {
                showToast("请输入驳回原因")
                return@setOnClickListener
            }
            hideKeyboard()
            dialog1.dismiss()
            bohuiShenhe(data, content)
        }
        cancel.setOnClickListener {
            hideKeyboard()
            dialog1.dismiss()
        }
        dialog1.show()
    }

    /**
     * Reuses the reject layout with a new title and hint. Unlike the reject dialog, OK accepts a
     * blank reason and passes the trimmed text to tongguoShenhe.
     */
    private fun showPassDialog(data: LingxingJixie) {
        val dialog = AlertDialog.Builder(this)
        val view = LayoutInflater.from(this).inflate(R.layout.layout_lingxing_yonggong_bohui, null)
        val ok = view.findViewById<TextView>(R.id.bohui_ok)
        val cancel = view.findViewById<TextView>(R.id.bohui_cancel)
        val title = view.findViewById<TextView>(R.id.title)
        val editText = view.findViewById<EditText>(R.id.edit_bohui)
        title.text = "通过反馈"
        editText.hint = "请输入通过原因"
        dialog.setView(view)
        dialog.setCancelable(false)
        val dialog1 = dialog.create()
        ok.setOnClickListener {
            dialog1.dismiss()
            hideKeyboard()
            val content = editText.text.toString().trim()
            tongguoShenhe(data, content)
        }
        cancel.setOnClickListener {
            hideKeyboard()
            dialog1.dismiss()
        }
        dialog1.show()
    }

    /**
     * Sends an approval with auditstate 1 and the reason as auditremark. On success it does not
     * reload directly; it posts SystemEvent(14), which onEvent turns into loadData(true). Any
     * other SystemEvent subscriber receives the event too.
     */
    private fun tongguoShenhe(data: LingxingJixie, reason: String) {
        val params = HashMap<String, Any>()
        params["projectid"] = projectId
        params["oddmachineid"] = data.oddmachineid
        params["auditstate"] = 1
        params["auditremark"] = reason
        ApiManager.getInstance().shenheLingxingJixie(params,
            object : SingleDataCallback<LingxingJixie>() {
                override fun onStart() {
                    showLoading()
                }

                override fun onFailed(message: String?) {
                    hideLoading()
                    showToast(message)
                }

                override fun onSuccess(t: LingxingJixie?) {
                    hideLoading()
                    showToast("操作成功")
                    EventBus.getDefault().post(SystemEvent(14))
                }
            })
    }

    /**
     * Maps a record state to its label and header background. States 2 and 3 share the blue
     * background, and any other value leaves the header and label as inflated.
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
        // Without this clear, each redraw would append a second copy of every card.
        binding.listView.removeAllViews()
        for (data in datas) {
            val itemView = LayoutInflater.from(this).inflate(R.layout.item_lingxing_jixie, null)
            val header = itemView.findViewById<View>(R.id.header)
            val id = itemView.findViewById<TextView>(R.id.item_id)
            val time = itemView.findViewById<TextView>(R.id.item_time)
            val state = itemView.findViewById<TextView>(R.id.item_state)
            val itemTitle = itemView.findViewById<TextView>(R.id.item_title)
            val jiXieList = itemView.findViewById<LinearLayout>(R.id.jixie_list)
            val name = itemView.findViewById<TextView>(R.id.item_name)
            val avatar = itemView.findViewById<ImageView>(R.id.item_avatar)
            val his = itemView.findViewById<TextView>(R.id.fasheng_fang)
            val jiesuanType = itemView.findViewById<TextView>(R.id.jiesuan_fangshi)
            val shenHeView = itemView.findViewById<View>(R.id.shen_he_view)

            id.text = "#" + data.oddmachineid
            time.text = AppUtils.formatDateTime(data.createdate, "yyyy.MM.dd")
            val stateValue = data.state
            updateHeader(header, stateValue, state)

            itemTitle.text = data.title
            name.text = data.nickname
            Utils.loadAvatar(this, avatar, data.avatar)
            // A balancetype of 0 shows the first label. Any other value shows the second form,
            // with balanceworkercount formatted by AppUtils.formatDouble.
            jiesuanType.text = "结算方式：" + if (data.balancetype == 0) "计时"
            else ("包干(" + AppUtils.formatDouble(data.balanceworkercount.toDouble()) + "台班)")
            // When occurcompany equals "分包方", companyname is appended in full-width parentheses if
            // it is present; any other value is shown unchanged.
            his.text = "成本发生责任方：" + if (data.occurcompany == "分包方") {
                if (data.companyname.isNullOrEmpty()) {
                    "分包方"
                } else {
                    "分包方（" + data.companyname + "）"
                }
            } else {
                data.occurcompany
            }
            // Machine rows are numbered from 1. A null or empty list leaves this section empty,
            // and the add-task click below reads the same list.
            val list = data.detaillist
            if (!list.isNullOrEmpty()) {
                for ((pos, xieItem) in list.withIndex()) {
                    val jiXieItemView =
                        LayoutInflater.from(this).inflate(R.layout.item_lingxing_jixie_item_jixie, null)
                    val itemItemTitle = jiXieItemView.findViewById<TextView>(R.id.title)
                    val hetong = jiXieItemView.findViewById<TextView>(R.id.hetong)
                    val jiXieXingHao = jiXieItemView.findViewById<TextView>(R.id.type)
                    val count = jiXieItemView.findViewById<TextView>(R.id.count)
                    val timeCount = jiXieItemView.findViewById<TextView>(R.id.total_count)
                    itemItemTitle.text = "机械${pos + 1}"
                    jiXieXingHao.text = "机械型号：" + xieItem.machinetype
                    count.text = "机械数量：" + xieItem.machinenum + "台"
                    // An iscontract of 0 selects one label; any other value selects the other.
                    hetong.text = "（合同" + (if (xieItem.iscontract == 0) "外" else "内") + "）"
                    timeCount.text = "预计使用总时长：${xieItem.machinetime}${xieItem.machinetimeunit}"
                    jiXieList.addView(jiXieItemView)
                }
            }
            // The audit section appears only for states 0 and -1, and only when audituserlist has
            // entries. Each auditor gets a row with avatar, name and a label from
            // updateShenheState.
            if (data.state == 0 || data.state == -1) {
                val list1 = data.audituserlist
                if (!list1.isNullOrEmpty()) {
                    shenHeView.visibility = View.VISIBLE
                    val shenHeListView = itemView.findViewById<LinearLayout>(R.id.audit_list_view)
                    for (user in list1) {
                        val shenheView = LayoutInflater.from(this).inflate(R.layout.item_audit, null)
                        val auditAvatar = shenheView.findViewById<ImageView>(R.id.avatar)
                        val auditName = shenheView.findViewById<TextView>(R.id.name)
                        val auditState = shenheView.findViewById<TextView>(R.id.state)
                        auditName.text = user.nickname
                        GlideUtils.loadImageWithPlaceholder(
                            this,
                            user.avatar,
                            auditAvatar,
                            R.drawable.ic_default_avatar
                        )
                        updateShenheState(user.state, auditState)
                        shenHeListView.addView(shenheView)
                    }
                    // Action buttons appear only if the signed-in user is in the audit list with
                    // state 0. break stops at the first match, so the listeners are set only once.
                    for (user in list1) {
                        if (user.state == 0 && this.user != null && user.userid == this.user?.userid) {
                            val shenHeBtnView = itemView.findViewById<View>(R.id.shen_he_btn_view)
                            val tongGuo = itemView.findViewById<TextView>(R.id.item_tongguo)
                            val xiuZheng = itemView.findViewById<TextView>(R.id.item_xiuzheng)
                            val bohui = itemView.findViewById<TextView>(R.id.item_bohui)
                            shenHeBtnView.visibility = View.VISIBLE
                            tongGuo.setOnClickListener {
                                showPassDialog(data)
                            }
                            xiuZheng.setOnClickListener {
                                // Passes true, unlike the plain card click below, which opens the
                                // same workflow without that argument.
                                Utils.openJixieWorkflow(this, data.oddmachineid, true, projectId = data.projectid)
                            }
                            bohui.setOnClickListener {
                                showBohuiDialog(data)
                            }
                            break
                        }
                    }
                }
            }
            // The timeline is built in a fixed order: the task step, then the notice or claim step
            // chosen by occurcompany, then the settlement step for states 2 and 3.
            if (data.state == 1 || data.state == 2 || data.state == 3) {
                val dongtaiView = itemView.findViewById<View>(R.id.dongtai_view)
                val dongtaiList = itemView.findViewById<LinearLayout>(R.id.dongtai_list)
                dongtaiView.visibility = View.VISIBLE
                // With no task yet, only the applicant (whose user id equals data.userid) gets the
                // add-task and relate-task buttons.
                if (data.task == null) {
                    addZuixinDongtai(dongtaiList, false, notDoneText = "等待申请人创建任务")
                    if (this.user != null && this.user?.userid == data.userid) {
                        val addTaskView = itemView.findViewById<LinearLayout>(R.id.item_add_task_view)
                        val addTask = itemView.findViewById<TextView>(R.id.item_add_task)
                        val relateTask = itemView.findViewById<TextView>(R.id.item_relate_task)
                        addTaskView.visibility = View.VISIBLE
                        addTask.setOnClickListener {
                            val intent = Intent(this, AddTaskActivity::class.java)
                            intent.putExtra("jixieId", data.oddmachineid)
                            intent.putExtra("projectId", data.projectid)
                            // Each detail row becomes a YaoqingJixie holding its machine type and
                            // detail id, so the task screen receives this record's machines. With
                            // no rows, the extra is left out.
                            if (!list.isNullOrEmpty()) {
                                val yaoqingJixies = ArrayList<YaoqingJixie>()
                                list.forEach {
                                    val jixie = YaoqingJixie()
                                    jixie.name = it.machinetype
                                    jixie.jid = it.oddmachinedetailid
                                    yaoqingJixies.add(jixie)
                                }
                                intent.putParcelableArrayListExtra("jixies", yaoqingJixies)
                            }
                            startActivity(intent)
                        }
                        relateTask.setOnClickListener {
                            Utils.openJixieDetail(this, data.oddmachineid, 1, projectId = data.projectid)
                        }
                    }
                } else {
                    addZuixinDongtai(dongtaiList, true, doneText = "申请人创建任务")
                    val taskView = itemView.findViewById<View>(R.id.task_view)
                    val taskTitle = itemView.findViewById<TextView>(R.id.task_title)
                    val start = itemView.findViewById<TextView>(R.id.plan_start)
                    val end = itemView.findViewById<TextView>(R.id.plan_end)
                    val gongqi = itemView.findViewById<TextView>(R.id.gongqi)
                    val renshu = itemView.findViewById<TextView>(R.id.renshu)
                    val level = itemView.findViewById<TextView>(R.id.level)
                    val taskProgressBar = itemView.findViewById<TaskProgressBar>(R.id.task_progress_bar)
                    val taskAvatar = itemView.findViewById<ImageView>(R.id.avatar)
                    val username = itemView.findViewById<TextView>(R.id.name)
                    val gaoji = itemView.findViewById<ImageView>(R.id.flag)
                    // data.task was just checked for null; this local val gives the click lambdas
                    // below a non-null reference.
                    val task = data.task!!

                    taskView.visibility = View.VISIBLE
                    taskTitle.text = "#" + task.taskid + " " + task.title
                    start.text = "计划开始：" + AppUtils.formatDateTime(task.startdate, "MM/dd")
                    end.text = "计划结束：" + AppUtils.formatDateTime(task.enddate, "MM/dd")
                    gongqi.text = "工期：" + Utils.getTaskDays(task) + "天"
                    renshu.text = "人数：" + task.planworkercount + "人"
                    username.text = task.resusername
                    taskProgressBar.updateProgress(task)

                    Utils.setTaskStateBackgroundWithOverdue(task, itemView.findViewById(R.id.task_state))
                    Utils.setLevelText(task.level, level)
                    Utils.loadAvatar(this, taskAvatar, task.resuseravatar)
                    Utils.setFlagIcon(task, gaoji)

                    val taskState = task.state
                    // The view-button row is shown only when the task state is above 0.
                    if (taskState > 0) {
                        itemView.findViewById<View>(R.id.look_btn_view).visibility = View.VISIBLE
                    } else {
                        itemView.findViewById<View>(R.id.look_btn_view).visibility = View.GONE
                    }
                    Utils.setCheckAttendanceView(
                        this.user, task,
                        itemView.findViewById(R.id.chakan_kaoqin)
                    )
                    // Inside apply, this is the button, so handleTaskAction receives the same view
                    // that setCheckAttendanceView prepared just above.
                    itemView.findViewById<TextView>(R.id.chakan_kaoqin).apply {
                        setOnClickListener {
                            Utils.handleTaskAction(
                                this@SearchLingxingJixieActivity,
                                task,
                                this,
                                this@SearchLingxingJixieActivity.user
                            )
                        }
                    }
                    itemView.findViewById<TextView>(R.id.task_record).setOnClickListener {
                        Utils.openTaskRecord(this, task.taskid, projectId = task.projectid)
                    }
                    taskView.setOnClickListener {
                        Utils.openTaskDetail(this, task.taskid)
                    }
                }
                // The applicant gets a confirm button only while isnotice is 0. The button calls
                // noticeFenbaoshang with NoticeResultCallback, which reloads page one on success.
                if (data.occurcompany == "分包方") {
                    if (data.isnotice == 0) {
                        addZuixinDongtai(dongtaiList, false, notDoneText = "等待申请人通知分包方")
                        if (this.user != null && this.user?.userid == data.userid) {
                            val sjBtnView = itemView.findViewById<View>(R.id.shangwu_btn_view)
                            val sjText = itemView.findViewById<TextView>(R.id.shangwu_text)
                            val sjBtn = itemView.findViewById<TextView>(R.id.shangwu_btn)
                            sjBtnView.visibility = View.VISIBLE
                            sjText.text = "是否通知分包方："
                            sjBtn.text = "若已通知，请确认"
                            sjBtn.setOnClickListener {
                                ApiManager.getInstance()
                                    .noticeFenbaoshang(projectId, data.oddmachineid, NoticeResultCallback(this))
                            }
                        }
                    } else {
                        addZuixinDongtai(dongtaiList, true, doneText = "申请人通知分包方")
                    }
                } else if (data.occurcompany == "建设单位") {
                    // While isapplyvisa is 0 a pending step is shown. The claim button appears
                    // only for role 85; a null user counts as role 0, so the button stays hidden.
                    if (data.isapplyvisa == 0) {
                        addZuixinDongtai(dongtaiList, false, notDoneText = "等待商务经理申请索赔")
                        val role = this.user?.role ?: 0
                        if (role == 85) {
                            val sjBtnView = itemView.findViewById<View>(R.id.shangwu_btn_view)
                            val sjText = itemView.findViewById<TextView>(R.id.shangwu_text)
                            val sjBtn = itemView.findViewById<TextView>(R.id.shangwu_btn)
                            sjBtnView.visibility = View.VISIBLE
                            sjText.text = "是否申请索赔："
                            sjBtn.text = "申请索赔"
                            sjBtn.setOnClickListener {
                                Utils.openApplyDetail(
                                    this,
                                    jixieId = data.oddmachineid,
                                    projectId = data.projectid
                                )
                            }
                        }
                    } else {
                        addZuixinDongtai(dongtaiList, true, doneText = "商务经理申请索赔")
                    }
                }
                // State 2 adds a pending settlement step and, for role 85, a button that opens the
                // workflow. State 3 adds a done step showing confirmmoney; state 1 adds neither.
                if (data.state == 2) {
                    addZuixinDongtai(dongtaiList, false, notDoneText = "等待商务经理结算")
                    val role = this.user?.role ?: 0
                    if (role == 85) {
                        val btnView = itemView.findViewById<View>(R.id.jiesuan_btn_view)
                        val btn = itemView.findViewById<TextView>(R.id.jiesuan_btn)
                        btnView.visibility = View.VISIBLE
                        btn.setOnClickListener {
                            Utils.openJixieWorkflow(this, data.oddmachineid, projectId = data.projectid)
                        }
                    }
                } else if (data.state == 3) {
                    addZuixinDongtai(
                        dongtaiList,
                        true,
                        doneText = "商务经理已结算（金额：" + AppUtils.formatDouble(data.confirmmoney.toDouble()) + "元）"
                    )
                }
            }
            // Tapping the card opens the workflow; inner views with their own listeners consume
            // their own taps.
            itemView.setOnClickListener {
                Utils.openJixieWorkflow(this, data.oddmachineid, projectId = data.projectid)
            }
            binding.listView.addView(itemView)
        }
    }

    /**
     * Maps an auditor's state to a label, a colour and an optional icon. States 1 and 2 share
     * green with the check icon, and unlisted values leave the view as inflated.
     */
    private fun updateShenheState(state: Int, stateView: TextView) {
        when (state) {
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

            -100 -> {
                stateView.text = "等待中"
                stateView.setTextColor(Color.parseColor("#8F92A1"))
            }
        }
    }

    /**
     * binding must be set before init, which attaches listeners to binding views. Registering with
     * EventBus here pairs with the unregister in onDestroy.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SearchStaffBinding.inflate(layoutInflater)
        setContentView(binding.root)
        EventBus.getDefault().register(this)
        init()
    }

    /**
     * Cancelling the search keeps its callback from touching views after destroy, and
     * unregistering stops onEvent from reaching this instance.
     */
    override fun onDestroy() {
        super.onDestroy()
        unsubscribe(subscription)
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEvent(event: SystemEvent) {
        // Type 14 is what tongguoShenhe posts after an approval, so a successful approval ends in
        // a page-one reload here.
        if (event.type == 14) {
            loadData(true)
        }
    }

    override fun onResume() {
        super.onResume()
        Utils.setStatusBarLightFullscreen(this)
    }
}
