/*
 * Shows a searchable, paged list of LingxingYonggong records for the stored project and lets the
 * current user act on each record from its card. loadData fetches one page for the keyword into
 * datas, and updateListView then rebuilds every card from datas. The two share datas, keyword and
 * the single in-flight subscription. The actions a card offers depend on the record's state and
 * occurcompany, and on whether the current user is one of its auditors, its applicant or has role
 * 85: approve, reject, create or relate a task, notify, claim or settle. Approval posts a
 * SystemEvent of type 10, which onEvent turns into a page-1 reload; rejection and notification
 * reload directly. init must run after binding is assigned in onCreate.
 */
package com.nortetec.redhat.ui

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.binding.SearchStaffBinding
import app.common.AppUtils
import app.common.GlideUtils
import com.nortetec.redhat.R
import com.nortetec.redhat.base.eventbus.SystemEvent
import com.nortetec.redhat.base.ui.BaseActivity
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

/**
 * Search results hold only records matching the typed keyword; every reload from page 1 reads the
 * keyword field again, while load-more keeps the last search.
 */
class SearchLingxingYonggongActivity : BaseActivity() {
    /**
     * Read once in init; while it is null, no card shows any per-user action button.
     */
    private var user: User? = null
    /**
     * Taken from preferences and sent with every search and audit request, while card navigation
     * uses each record's own projectid.
     */
    private var projectId: Int = 0
    /**
     * Holds every page loaded so far; a successful page-1 load clears it, and its size decides
     * which page load-more asks for next.
     */
    private val datas = ArrayList<LingxingYonggong>()
    /**
     * Stays empty until the first search, and loadData refuses to query while it is empty.
     */
    private var keyword: String = ""

    /**
     * Only one search request is kept; loadData unsubscribes the previous one before starting
     * another so an older page cannot arrive after a newer search.
     */
    private var subscription: Subscription? = null
    /**
     * Assigned in onCreate before init runs; reading it any earlier throws because it is lateinit.
     */
    private lateinit var binding: SearchStaffBinding

    /**
     * Appends one step to a card's timeline: a done step shows doneText in green with the pass
     * icon, a pending step shows notDoneText in blue with no icon, and the text for the other case
     * is left at its empty default.
     */
    @SuppressLint("InflateParams")
    private fun addZuixinDongtai(
        layout: LinearLayout, isDone: Boolean, doneText: String = "", notDoneText: String = ""
    ) {
        // The item is inflated with no parent, so addView gives it the LinearLayout's default
        // layout params.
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
     * Sends a rejection for one record: auditstate -1 with the reason as rejectinfo.
     * showBohuiDialog only calls this with a non-empty trimmed reason.
     */
    private fun bohuiShenhe(data: LingxingYonggong, reason: String) {
        val map = HashMap<String, Any>()
        map["projectid"] = projectId
        map["oddemployid"] = data.oddemployid
        map["rejectinfo"] = reason
        map["auditstate"] = -1

        ApiManager.getInstance().shenheLingxingYonggong(
            map, object : SingleDataCallback<LingxingYonggong>() {
                override fun onFailed(message: String?) {
                    hideLoading()
                    showToast(message)
                }

                // Loading is shown here and hidden in both onFailed and onSuccess, so each request
                // path clears the overlay.
                override fun onStart() {
                    showLoading()
                }

                override fun onSuccess(t: LingxingYonggong?) {
                    hideLoading()
                    showToast("操作成功")

                    // The reload starts again at page 1 and re-reads the keyword field, so text
                    // edited since the last search replaces the old query, and an emptied field
                    // stops with a toast.
                    loadData(true)
                }

            })
    }

    /**
     * The keyword field serves as the anchor for hiding the keyboard, including when a dialog
     * closes.
     */
    private fun hideKeyboard() {
        AppUtils.hideKeyboard(this, binding.editKeyword)
    }

    /**
     * Search button, keyboard search action and pull-to-refresh all start again at page 1; only
     * load-more appends.
     */
    private fun init() {
        projectId = PreferencesHelper.getInstance().projectId
        user = DatabaseHelper.getInstance().user

        binding.search.setOnClickListener {
            loadData(true)
        }
        // Returns true for every action, so the IME event is consumed even when it is not a search
        // action and nothing is loaded.
        binding.editKeyword.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                loadData(true)
            }
            true
        }
        binding.refresh.setOnRefreshListener {
            loadData(true)
        }
        binding.refresh.setOnLoadMoreListener {
            loadData(false)
        }
    }

    /**
     * isFrist true starts over at page 1 with the field's current text; false fetches the next
     * page for the stored keyword.
     */
    fun loadData(isFrist: Boolean) {
        if (isFrist) keyword = binding.editKeyword.text.toString().trim()
        // An empty keyword stops any running refresh animation so the pull gesture does not hang,
        // and leaves datas and the list untouched.
        if (keyword.isEmpty()) {
            showToast("请输入搜索内容")
            stopRefresh(binding.refresh)
            return
        }

        hideKeyboard()
        unsubscribe(subscription)

        // Pages hold 10 items; the next page follows the ones already loaded
        val page = if (isFrist) 1 else datas.size / 10 + 1

        // The page number follows the existing comment: with 20 records loaded, load-more asks for
        // 20 / 10 + 1 = 3.
        subscription = ApiManager.getInstance()
            .searchLingxingYonggong(
                projectId, page, keyword, object : ListDataCallback<LingxingYonggong>() {
                    // A failure only stops the refresh animation; the old list and the load-more
                    // setting stay as they were, and no message is shown.
                    override fun onFailed(message: String?) {
                        stopRefresh(binding.refresh)
                    }

                    @SuppressLint("NotifyDataSetChanged")
                    override fun onSuccess(list: List<LingxingYonggong>?) {
                        stopRefresh(binding.refresh)

                        // The list is cleared only after a page-1 response arrives, so a failed
                        // refresh keeps the previous results on screen.
                        if (isFrist) {
                            datas.clear()
                        }
                        // A page with 10 or more items keeps load-more on, while a shorter or
                        // empty page turns it off; for example, 7 results on page 1 disable it.
                        if (list != null && !list.isEmpty()) {
                            datas.addAll(list)
                            binding.refresh.setLoadMoreEnabled(list.size >= 10)
                        } else {
                            binding.refresh.setLoadMoreEnabled(false)
                        }
                        // Rebuilds every card from datas, not only the new ones.
                        updateListView()
                    }

                }
            )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = SearchStaffBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Registered before any action can post the type 10 event that onEvent listens for;
        // onDestroy unregisters it.
        EventBus.getDefault().register(this)

        init()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Cancels any search still running, so its callback no longer updates this screen.
        unsubscribe(subscription)

        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEvent(event: SystemEvent) {
        // Type 10 is the event tongguoShenhe posts after an approval; every other type is ignored.
        if (event.type == 10) {
            loadData(true)
        }
    }

    override fun onResume() {
        super.onResume()
        // The status bar style is applied again on every resume, not just once.
        Utils.setStatusBarLightFullscreen(this)
    }

    /**
     * Builds the reject dialog. It cannot be cancelled, so only its two buttons close it. OK needs
     * a non-empty trimmed reason; otherwise a toast appears and the dialog stays open.
     */
    private fun showBohuiDialog(data: LingxingYonggong) {
        val builder = AlertDialog.Builder(this)
        val view = LayoutInflater.from(this).inflate(R.layout.layout_lingxing_yonggong_bohui, null)
        val bohuiOk = view.findViewById<TextView>(R.id.bohui_ok)
        val bohuiCancel = view.findViewById<TextView>(R.id.bohui_cancel)
        val editBohui = view.findViewById<EditText>(R.id.edit_bohui)

        builder.setView(view)
        builder.setCancelable(false)
        val dialog = builder.create()

        bohuiOk.setOnClickListener {
            val reason = editBohui.text.toString().trim()
            if (reason.isEmpty()) {
                showToast("请输入驳回原因")
            } else {
                hideKeyboard()
                dialog.dismiss()
                bohuiShenhe(data, reason)
            }
        }

        bohuiCancel.setOnClickListener {
            hideKeyboard()
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * Reuses the reject layout with a new title and hint for approval feedback. Unlike rejection,
     * an empty feedback text is accepted and sent.
     */
    private fun showPassDialog(data: LingxingYonggong) {
        val builder = AlertDialog.Builder(this)
        val view = LayoutInflater.from(this).inflate(R.layout.layout_lingxing_yonggong_bohui, null)
        val bohuiOk = view.findViewById<TextView>(R.id.bohui_ok)
        val bohuiCancel = view.findViewById<TextView>(R.id.bohui_cancel)
        val title = view.findViewById<TextView>(R.id.title)
        val editBohui = view.findViewById<EditText>(R.id.edit_bohui)

        title.text = "通过反馈"
        editBohui.hint = "请输入通过原因"
        builder.setView(view)
        builder.setCancelable(false)
        val dialog = builder.create()

        bohuiOk.setOnClickListener {
            dialog.dismiss()
            hideKeyboard()
            tongguoShenhe(data, editBohui.text.toString().trim())
        }

        bohuiCancel.setOnClickListener {
            hideKeyboard()
            dialog.dismiss()
        }

        dialog.show()
    }


    /**
     * Sends an approval with auditstate 1 and the feedback as auditremark. On success it posts
     * SystemEvent(10), which this activity's onEvent receives to reload page 1.
     */
    private fun tongguoShenhe(data: LingxingYonggong, feedback: String) {
        val map = HashMap<String, Any>()
        map["projectid"] = projectId
        map["oddemployid"] = data.oddemployid
        map["auditstate"] = 1
        map["auditremark"] = feedback

        ApiManager.getInstance().shenheLingxingYonggong(
            map, object : SingleDataCallback<LingxingYonggong>() {
                override fun onFailed(message: String?) {
                    hideLoading()
                    showToast(message)
                }

                override fun onStart() {
                    showLoading()
                }

                override fun onSuccess(t: LingxingYonggong?) {
                    hideLoading()
                    showToast("操作成功")
                    EventBus.getDefault().post(SystemEvent(10))
                }
            })
    }

    /**
     * Maps record state -1 to 3 to a label and a header background; 2 and 3 share blue, and any
     * other value leaves the layout defaults in place.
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

    /**
     * Discards all cards and inflates one per record in datas. Each card gets its header and basic
     * fields and its work-type rows. After that it shows either the auditor section (state 0 or -1
     * with auditors) or the progress timeline (states 1 to 3).
     */
    @SuppressLint("InflateParams", "SetTextI18n")
    private fun updateListView() {
        binding.listView.removeAllViews()
        for (yonggong in datas) {
            val view =
                LayoutInflater.from(this).inflate(R.layout.item_lingxing_yonggong, null)
            val header = view.findViewById<View>(R.id.header)

            val itemId = view.findViewById<TextView>(R.id.item_id)
            val itemTime = view.findViewById<TextView>(R.id.item_time)
            val itemState = view.findViewById<TextView>(R.id.item_state)
            val itemTitle = view.findViewById<TextView>(R.id.item_title)
            val itemGongqi = view.findViewById<TextView>(R.id.item_gongqi)
            val itemJiesuanFangshi = view.findViewById<TextView>(R.id.item_jiesuan_fangshi)
            val itemName = view.findViewById<TextView>(R.id.item_name)
            val itemAvatar = view.findViewById<ImageView>(R.id.item_avatar)
            val faShengFang = view.findViewById<TextView>(R.id.fasheng_fang)
            val gongzhongList = view.findViewById<LinearLayout>(R.id.gongzhong_list)
            val shenheView = view.findViewById<View>(R.id.shen_he_view)

            itemId.text = "#" + yonggong.oddemployid
            itemTime.text =
                AppUtils.formatDateTime(yonggong.createdate, "yyyy.MM.dd")
            val state = yonggong.state
            updateHeader(header, state, itemState)
            itemTitle.text = yonggong.title
            itemGongqi.text = "工期：" + yonggong.workdaynum + "天"
            itemName.text = yonggong.nickname
            Utils.loadAvatar(this, itemAvatar, yonggong.avatar)
            // balancetype 0 shows the time-based label; any other value shows the lump-sum label
            // with balanceworkercount formatted by AppUtils.formatDouble.
            itemJiesuanFangshi.text = "结算方式：" + (if (yonggong.balancetype == 0) "计时" else "包干(" + AppUtils.formatDouble(
                yonggong.balanceworkercount
            ) + "工日)")
            // For occurcompany "分包方" a non-empty companyname is added in full-width brackets;
            // without one only "分包方" shows. Any other occurcompany is shown unchanged.
            faShengFang.text = "成本发生责任方：" + (if (yonggong.occurcompany == "分包方") if (yonggong.companyname.isNullOrEmpty()) "分包方" else "分包方（" + yonggong.companyname + "）" else yonggong.occurcompany)

            val detailList = yonggong.detaillist
            if (detailList != null && !detailList.isEmpty()) {
                gongzhongList.visibility = View.VISIBLE
                // Work-type rows are numbered from 1, so the third detail is titled "工种3".
                var count = 0
                for (detail in detailList) {
                    count++
                    val detailView = LayoutInflater.from(this)
                        .inflate(R.layout.item_lingxing_yonggong_item_yonggong, null)
                    val tvTitle = detailView.findViewById<TextView>(R.id.title)
                    val tvType = detailView.findViewById<TextView>(R.id.type)
                    val tvCount = detailView.findViewById<TextView>(R.id.count)
                    tvTitle.text = "工种$count"
                    tvType.text = "工种：" + detail.workertype
                    tvCount.text = "用工人数：" + detail.workernum + "人"

                    gongzhongList.addView(detailView)
                }
            } else {
                gongzhongList.visibility = View.GONE
            }

            val audituserlist = yonggong.audituserlist
            // The auditor section needs state 0 or -1 and a non-empty audituserlist. A state 0
            // record with no auditors shows neither section, because the else-if below covers only
            // states 1 to 3.
            if ((yonggong.state == 0 || yonggong.state == -1) && audituserlist != null && !audituserlist.isEmpty()) {
                shenheView.visibility = View.VISIBLE

                val shenHeListView = view.findViewById<LinearLayout>(R.id.audit_list_view)
                for (shenhe in audituserlist) {
                    val shenheItem = LayoutInflater.from(this).inflate(R.layout.item_audit, null)

                    val avatar = shenheItem.findViewById<ImageView>(R.id.avatar)
                    val name = shenheItem.findViewById<TextView>(R.id.name)
                    val state = shenheItem.findViewById<TextView>(R.id.state)

                    name.text = shenhe.nickname
                    GlideUtils.loadImageWithPlaceholder(
                        this, shenhe.avatar, avatar, R.drawable.ic_default_avatar
                    )
                    updateShenheState(shenhe.state, state)

                    shenHeListView.addView(shenheItem)
                }

                // A second pass over the auditors: the buttons appear only when the current user
                // is an auditor whose own state is 0. break stops at the first match, so the
                // listeners are set once.
                for (shenhe in audituserlist) {
                    if (shenhe.state == 0 && user != null && shenhe.userid == user!!.userid) {
                        val btnView = view.findViewById<View>(R.id.shen_he_btn_view)
                        val tongguo = view.findViewById<TextView>(R.id.item_tongguo)
                        val xiuzheng = view.findViewById<TextView>(R.id.item_xiuzheng)
                        val bohui = view.findViewById<TextView>(R.id.item_bohui)

                        btnView.visibility = View.VISIBLE
                        tongguo.setOnClickListener {
                            showPassDialog(yonggong)
                        }
                        // Opens the record's detail with the flag set to true, while a tap on the
                        // card itself opens it without that flag.
                        xiuzheng.setOnClickListener {
                            Utils.openOddDetail(
                                this@SearchLingxingYonggongActivity, yonggong.oddemployid, true,
                                projectId = yonggong.projectid
                            )
                        }
                        bohui.setOnClickListener {
                            showBohuiDialog(yonggong)
                        }
                        break
                    }
                }
            } else if (yonggong.state == 1 || yonggong.state == 2 || yonggong.state == 3) {
                // Timeline for states 1 to 3: first the task step, then a notice or claim step
                // chosen by occurcompany, then a settlement step for states 2 and 3.
                val dongtaiView = view.findViewById<View>(R.id.dongtai_view)
                val dongtaiList = view.findViewById<LinearLayout>(R.id.dongtai_list)

                dongtaiView.visibility = View.VISIBLE

                val task = yonggong.task
                // With no task the step is pending, and only the applicant (user id equal to the
                // record's userid) gets the create and relate buttons.
                if (task == null) {
                    addZuixinDongtai(dongtaiList, false, notDoneText = "等待申请人创建任务")

                    if (user != null && user!!.userid == yonggong.userid) {
                        val addTaskView = view.findViewById<LinearLayout>(R.id.item_add_task_view)
                        val addTask = view.findViewById<TextView>(R.id.item_add_task)
                        val relateTask = view.findViewById<TextView>(R.id.item_relate_task)

                        addTaskView.visibility = View.VISIBLE
                        addTask.setOnClickListener {
                            Utils.openCreateTask(
                                this@SearchLingxingYonggongActivity,
                                yonggongId = yonggong.oddemployid,
                                projectId = yonggong.projectid
                            )
                        }
                        relateTask.setOnClickListener {
                            Utils.openRelateTask(
                                this@SearchLingxingYonggongActivity,
                                yonggong.oddemployid,
                                projectId = yonggong.projectid
                            )
                        }
                    }
                } else {
                    // With a task the step is done, and the embedded task view is filled from it.
                    addZuixinDongtai(dongtaiList, true, doneText = "申请人创建任务")

                    val taskView = view.findViewById<View>(R.id.task_view)
                    val taskTitle = view.findViewById<TextView>(R.id.task_title)
                    val planStartDate = view.findViewById<TextView>(R.id.plan_start)
                    val planEndDate = view.findViewById<TextView>(R.id.plan_end)
                    val gongqi = view.findViewById<TextView>(R.id.gongqi)
                    val renshu = view.findViewById<TextView>(R.id.renshu)
                    val level = view.findViewById<TextView>(R.id.level)
                    val progress = view.findViewById<TaskProgressBar>(R.id.task_progress_bar)
                    val avatar = view.findViewById<ImageView>(R.id.avatar)
                    val name = view.findViewById<TextView>(R.id.name)
                    val flag = view.findViewById<ImageView>(R.id.flag)
                    val state = view.findViewById<View>(R.id.task_state)
                    val lookBtnView = view.findViewById<View>(R.id.look_btn_view)
                    val kaoqin = view.findViewById<TextView>(R.id.chakan_kaoqin)
                    val record = view.findViewById<TextView>(R.id.task_record)

                    taskView.visibility = View.VISIBLE
                    taskTitle.text = "#" + task.taskid + " " + task.title
                    planStartDate.text =
                        "计划开始：" + AppUtils.formatDateTime(task.startdate, "MM/dd")
                    planEndDate.text = "计划结束：" + AppUtils.formatDateTime(task.enddate, "MM/dd")
                    gongqi.text = "工期：" + Utils.getTaskDays(task) + "天"
                    renshu.text = "人数：" + task.planworkercount + "人"
                    name.text = task.resusername
                    progress.updateProgress(task)
                    Utils.setTaskStateBackgroundWithOverdue(task, state)
                    Utils.setLevelText(task.level, level)
                    Utils.loadAvatar(this@SearchLingxingYonggongActivity, avatar, task.resuseravatar)
                    Utils.setFlagIcon(task, flag)

                    // The view buttons show only when task.state is above 0.
                    if (task.state > 0) {
                        lookBtnView.visibility = View.VISIBLE
                    } else {
                        lookBtnView.visibility = View.GONE
                    }

                    Utils.loadCheckinStatus(user, task, kaoqin)

                    kaoqin.setOnClickListener {
                        Utils.handleTaskAction(
                            this@SearchLingxingYonggongActivity, task, kaoqin, user
                        )
                    }

                    record.setOnClickListener {
                        Utils.openTaskRecord(
                            this@SearchLingxingYonggongActivity, task.taskid, projectId = task.projectid
                        )
                    }
                    taskView.setOnClickListener {
                        Utils.openTaskDetail(this@SearchLingxingYonggongActivity, task.taskid)
                    }
                }

                // Subcontractor step: pending while isnotice is 0. The applicant can confirm the
                // notice, and SendMessageCallback reloads page 1 after the request succeeds.
                if (yonggong.occurcompany == "分包方") {
                    if (yonggong.isnotice == 0) {
                        addZuixinDongtai(dongtaiList, false, notDoneText = "等待申请人通知分包方")

                        if (user != null && user!!.userid == yonggong.userid) {
                            val btnView = view.findViewById<View>(R.id.shangwu_btn_view)
                            val text = view.findViewById<TextView>(R.id.shangwu_text)
                            val btn = view.findViewById<TextView>(R.id.shangwu_btn)

                            btnView.visibility = View.VISIBLE
                            text.text = "是否通知分包方："
                            btn.text = "若已通知，请确认"
                            btn.setOnClickListener {
                                ApiManager.getInstance().sendMessageToFenbaoshang(
                                    projectId, yonggong.oddemployid, SendMessageCallback(this)
                                )
                            }
                        }
                    } else {
                        addZuixinDongtai(dongtaiList, true, doneText = "申请人通知分包方")
                    }
                } else if (yonggong.occurcompany == "建设单位") {
                    // For "建设单位" the claim step stays pending while isapplyvisa is 0, and only
                    // users with role 85 get the claim button; other occurcompany values add no
                    // step here.
                    if (yonggong.isapplyvisa == 0) {
                        addZuixinDongtai(dongtaiList, false, notDoneText = "等待商务经理申请索赔")

                        if (user != null && user!!.role == 85) {
                            val btnView = view.findViewById<View>(R.id.shangwu_btn_view)
                            val text = view.findViewById<TextView>(R.id.shangwu_text)
                            val btn = view.findViewById<TextView>(R.id.shangwu_btn)

                            btnView.visibility = View.VISIBLE
                            text.text = "是否申请索赔："
                            btn.text = "申请索赔"
                            btn.setOnClickListener {
                                Utils.openVisaApply(
                                    this@SearchLingxingYonggongActivity,
                                    yonggongId = yonggong.oddemployid,
                                    projectId = yonggong.projectid
                                )
                            }
                        }
                    } else {
                        addZuixinDongtai(dongtaiList, true, doneText = "商务经理申请索赔")
                    }
                }

                // State 2 adds a pending settlement step with a settle button for role 85 that
                // opens the detail; state 3 shows the settled step with confirmmoney; state 1 adds
                // nothing here.
                if (yonggong.state == 2) {
                    addZuixinDongtai(dongtaiList, false, notDoneText = "等待商务经理结算")

                    if (user != null && user!!.role == 85) {
                        val btnView = view.findViewById<View>(R.id.jiesuan_btn_view)
                        val btn = view.findViewById<TextView>(R.id.jiesuan_btn)

                        btnView.visibility = View.VISIBLE
                        btn.setOnClickListener {
                            Utils.openOddDetail(
                                this@SearchLingxingYonggongActivity, yonggong.oddemployid,
                                projectId = yonggong.projectid
                            )
                        }
                    }
                } else if (yonggong.state == 3) {
                    addZuixinDongtai(
                        dongtaiList, true, doneText = "商务经理已结算（金额：" + AppUtils.formatDouble(
                            yonggong.confirmmoney
                        ) + "元）"
                    )
                }
            }

            // A tap anywhere else on the card opens the record's detail without the flag.
            view.setOnClickListener {
                Utils.openOddDetail(
                    this@SearchLingxingYonggongActivity, yonggong.oddemployid, projectId = yonggong.projectid
                )
            }
            binding.listView.addView(view)
        }
    }

    /**
     * Maps an auditor's state to a label and text colour. Only -1, 1 and 2 add a right-hand icon,
     * and unknown values leave the item's defaults.
     */
    private fun updateShenheState(state: Int, aState: TextView) {
        when (state) {
            -100 -> {
                aState.text = "等待中"
                aState.setTextColor(Color.parseColor("#8F92A1"))
            }

            -2 -> {
                aState.text = "已结束"
                aState.setTextColor(Color.parseColor("#8F92A1"))
            }

            -1 -> {
                aState.text = "驳回"
                aState.setTextColor(Color.parseColor("#E56862"))
                aState.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_bohui, 0)
            }

            0 -> {
                aState.text = "审核中"
                aState.setTextColor(Color.parseColor("#6286ED"))
            }

            1 -> {
                aState.text = "通过"
                aState.setTextColor(Color.parseColor("#77C285"))
                aState.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_tongguo, 0)
            }

            2 -> {
                aState.text = "修正"
                aState.setTextColor(Color.parseColor("#77C285"))
                aState.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_tongguo, 0)
            }
        }
    }
}
