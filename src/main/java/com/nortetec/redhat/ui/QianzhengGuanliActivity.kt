/*
 * Shows a paged list of qianzheng tasks for the project id stored in preferences, with a
 * statistics header, a two-step key/value filter and several overlay panels (update shenhe state,
 * change the zip type, reapply, end) that open from buttons on list items. A list button stores
 * its task in qianzheng, and every panel reads that task's taskid when it submits through
 * ApiManager. Each successful submit posts SystemEvent(11), which this activity receives in
 * onEvent and answers by reloading the statistics and the first list page. filterKey and
 * filterValue are shared state that every loadData call sends, and init never calls loadData
 * directly: the first list load comes from loadType's success.
 */
package com.nortetec.redhat.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.appbar.AppBarLayout
import com.nortetec.redhat.base.eventbus.SystemEvent
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.data.Filter
import com.nortetec.redhat.data.Pojo
import com.nortetec.redhat.data.SelectUser
import com.nortetec.redhat.data.Task
import com.nortetec.redhat.data.User
import com.nortetec.redhat.helper.DatabaseHelper
import com.nortetec.redhat.helper.PreferencesHelper
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.ListDataCallback
import com.nortetec.redhat.network.SingleDataCallback
import com.nortetec.redhat.util.Utils

import app.adapter.FilterAdapter
import app.adapter.QianZhengAdapter
import app.adapter.StringAdapter
import app.binding.QianzhengGuanliBinding
import app.common.AppUtils
import app.listener.TaskNameListener

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import rx.Subscription

class QianzhengGuanliActivity : BaseActivity() {

    /**
     * Set to this activity in onCreate. The stat click listeners use it because inside the
     * anonymous callbacks `this` is the callback object, not the activity.
     */
    private lateinit var context: QianzhengGuanliActivity
    lateinit var binding: QianzhengGuanliBinding
    /**
     * Each id becomes filterKey and drives the branches in filterValueView and the filter adapter:
     * 0 clears the value, 1 uses filterTypes, 2 uses filterStates and 3 opens the user select
     * dialog.
     */
    private val filterKeys = listOf(Filter("全部", 0), Filter("类型", 1), Filter("状态", 2), Filter("发起人", 3))
    /**
     * These ids (0, 1, 3) are sent as filterValue when the key is 2.
     */
    private val filterStates = listOf(Filter("申请准备", 0), Filter("审核中", 1), Filter("归档", 3))

    /**
     * Filled by loadUser from getTaskManager. The filter adapter uses it only to preselect a
     * default when key 3 is picked, because choosing a value for key 3 goes through the user
     * dialog instead.
     */
    private val filterUsers: MutableList<Filter> = mutableListOf()
    /**
     * Filled by loadType. The same list is also handed to QianZhengAdapter through setFilters.
     */
    private val filterTypes: MutableList<Filter> = mutableListOf()
    /**
     * Backing list of QianZhengAdapter. loadData changes it in place and then calls
     * notifyDataSetChanged.
     */
    private val taskList: MutableList<Task> = mutableListOf()
    /**
     * Backing list of filterAdapter. Its contents are swapped between filterKeys and a value list
     * each time one of the two filter buttons is tapped.
     */
    private val filters: MutableList<Filter> = mutableListOf()
    private var user: User? = null

    private lateinit var filterAdapter: FilterAdapter
    private lateinit var adapter: QianZhengAdapter

    private var projectId: Int = 0
    private var filterKey: Int = 0
    private var filterValue: Int = 0
    /**
     * Backing list of shenheStateAdapter, rebuilt each time the shenhe picker is opened.
     */
    private var shenheStateList: MutableList<String> = mutableListOf()
    private lateinit var shenheStateAdapter: StringAdapter
    /**
     * The task whose list button was tapped last. Each submit sends its taskid, or 0 when it is
     * null.
     */
    private var qianzheng: Task? = null
    /**
     * 0 while filterList shows keys and 1 while it shows values. The filterAdapter click listener
     * reads it to decide which of filterKey or filterValue to set.
     */
    private var filterType: Int = 0

    /**
     * Passes editBohui as the view to AppUtils.hideKeyboard. The same call is used before every
     * panel submit and on zip cancel.
     */
    private fun hidekeyboard() {
        AppUtils.hideKeyboard(this, binding.editBohui)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun init() {
        val helper: PreferencesHelper = PreferencesHelper.getInstance()
        projectId = helper.projectId
        user = DatabaseHelper.getInstance().getUser()

        binding.titleBar.setOnActionClickedListener { startActivity(Intent(this, SearchQianzhengActivity::class.java)) }

        // An empty listener makes the view clickable, so a tap on it is consumed there and does
        // not reach an enclosing view whose own click listener would hide the panel. The same
        // applies to the four empty container listeners further down.
        binding.filterListWrapper.setOnClickListener { }
        binding.filterList.setOnClickListener { v: View -> v.visibility = View.GONE }
        binding.filterKeyView.setOnClickListener {
            filterType = 0
            filters.clear()
            filters.addAll(filterKeys)
            filterAdapter.notifyDataSetChanged()
            binding.filterList.visibility = View.VISIBLE
        }
        // Does nothing while filterKey is 0. For key 3 the filters list is cleared but filterList
        // is not shown, and the value arrives later through onEvent.
        binding.filterValueView.setOnClickListener {
            filterType = 1
            if (filterKey != 0) {
                filters.clear()
                if (filterKey == 3) {
                    // the picked user comes back through onEvent with from = 9
                    Utils.showUserSelectDialog(this, title = "发起人筛选", hint = "发起人", multiSelect = false, from = 9)
                } else {
                    if (filterKey == 1) {
                        filters.addAll(filterTypes)
                    } else if (filterKey == 2) {
                        filters.addAll(filterStates)
                    }
                    filterAdapter.notifyDataSetChanged()
                    binding.filterList.visibility = View.VISIBLE
                }
            }
        }
        // Opens task detail with only the project id, so no existing task is passed.
        binding.addQianzheng.setOnClickListener { Utils.openTaskDetail(this, projectId = projectId) }
        // Tapping the overlay closes it and also hides and empties the reject reason box, so the
        // next opening starts blank.
        binding.updateShenheStateView.setOnClickListener { v: View ->
            v.visibility = View.GONE
            binding.bohuiView.visibility = View.GONE
            binding.editBohui.setText("")
        }
        binding.shenheCancel.setOnClickListener {
            binding.updateShenheStateView.visibility = View.GONE
            binding.bohuiView.visibility = View.GONE
            binding.editBohui.setText("")
        }
        binding.updateShenheStateContainer.setOnClickListener { }
        binding.updateZipContainer.setOnClickListener { }
        binding.reapplyConfirmContainer.setOnClickListener { }
        binding.endQianzhengContainer.setOnClickListener { }
        // Options come from qianzheng.flowname split on "@", with "驳回" always appended. For
        // example, "A@B" gives A, B, 驳回. With no task or a null flowname the list holds only "驳回".
        binding.shenHeSelectView.setOnClickListener {
            shenheStateList.clear()
            binding.shenHeStateListView.visibility = View.VISIBLE
            if (null != qianzheng) {
                val flowname = qianzheng!!.flowname
                if (null != flowname) {
                    for (s in flowname.split("@")) {
                        shenheStateList.add(s)
                    }
                }
            }
            shenheStateList.add("驳回")
            shenheStateAdapter.notifyDataSetChanged()
        }
        binding.shenHeStateListView.setOnClickListener { v: View -> v.visibility = View.GONE }
        // The text shown in shenHeContent is sent as visaofflinestate. Only when it equals "驳回" is
        // a trimmed reason required, and it is sent as rejectinfo.
        binding.shenheOk.setOnClickListener {
            val param: HashMap<String, Any> = HashMap()
            val reason = binding.editBohui.text.toString().trim()
            var process = binding.shenHeContent.text.toString()
            if (process == "驳回") {
                if (reason.isEmpty()) {
                    showToast("请添加驳回原因")
                    return@setOnClickListener
                }
                param["rejectinfo"] = reason
            }
            hidekeyboard()
            param["taskid"] = if (null != qianzheng) qianzheng!!.taskid else 0
            param["projectid"] = projectId
            param["visaofflinestate"] = process

            // On success the panel closes and SystemEvent(11) is posted. This activity's own
            // onEvent then reloads the stats and the first page. On failure the panel stays open
            // with the server message.
            ApiManager.getInstance().updateQianzhengShenheState(param, object : SingleDataCallback<String?>() {
                override fun onStart() {
                    showLoading()
                }

                override fun onSuccess(data: String?) {
                    hideLoading()
                    showToast("修改成功")
                    binding.updateShenheStateView.visibility = View.GONE
                    EventBus.getDefault().post(SystemEvent(11))
                }

                override fun onFailed(msg: String?) {
                    hideLoading()
                    showToast(msg)
                }
            })
        }
        binding.zipCancel.setOnClickListener { v: View? ->
            hidekeyboard()
            binding.updateZipView.visibility = View.GONE
        }
        binding.zipSelectView.setOnClickListener {
            // the type of a successful claim can no longer be changed
            if (null != qianzheng && qianzheng!!.state == 3 && qianzheng!!.visaofflinestate == "索赔成功") {
                return@setOnClickListener
            }
            binding.zipSelectListView.visibility = View.VISIBLE
        }
        binding.zipSelectListView.setOnClickListener { v: View -> v.visibility = View.GONE }
        binding.updateZipView.setOnClickListener { v: View -> v.visibility = View.GONE }
        // Picking "索赔单" shows the approved amount input and hides the reason input. zipType2 does
        // the opposite for "确认单".
        binding.zipType1.setOnClickListener {
            binding.zipContent.text = "索赔单"
            binding.editAgreeMoney.visibility = View.VISIBLE
            binding.editFail.visibility = View.GONE
            binding.zipSelectListView.visibility = View.GONE
        }
        binding.zipType2.setOnClickListener {
            binding.zipContent.text = "确认单"
            binding.editAgreeMoney.visibility = View.GONE
            binding.editFail.visibility = View.VISIBLE
            binding.zipSelectListView.visibility = View.GONE
        }
        // For "索赔单" the amount must parse to a value above 0: "abc" becomes 0f through
        // toFloatOrNull and is refused, while "12.5" is sent as confirmmoney. Any other type needs
        // a reason sent as endinfo. The status sent is "索赔成功" for "索赔单" and "确认单" otherwise.
        binding.zipOk.setOnClickListener {
            val param: HashMap<String, Any> = HashMap()
            val type = binding.zipContent.text.toString()
            var process = binding.editAgreeMoney.text.toString().trim()
            var reason = binding.editFail.text.toString().trim()
            if (type == "索赔单") {
                if (process.isEmpty()) {
                    showToast("请填写批复金额")
                    return@setOnClickListener
                }
                val agree = process.toFloatOrNull() ?: 0f
                if (agree <= 0) {
                    showToast("批复金额必须大于0")
                    return@setOnClickListener
                }
                param["confirmmoney"] = agree
            } else {
                if (reason.isEmpty()) {
                    showToast("请填写确认单原因")
                    return@setOnClickListener
                }
                param["endinfo"] = reason
            }
            hidekeyboard()
            param["taskid"] = if (null != qianzheng) qianzheng!!.taskid else 0
            param["projectid"] = projectId
            param["visaofflinestate"] = when (type) {
                "索赔单" -> "索赔成功"
                else -> "确认单"
            }

            ApiManager.getInstance().updateQianzhengShenheState(param, object : SingleDataCallback<String?>() {
                override fun onStart() {
                    showLoading()
                }

                override fun onSuccess(data: String?) {
                    hideLoading()
                    showToast("修改成功")
                    binding.updateZipView.visibility = View.GONE
                    EventBus.getDefault().post(SystemEvent(11))
                }

                override fun onFailed(msg: String?) {
                    hideLoading()
                    showToast(msg)
                }
            })
        }
        binding.reapplyConfirmView.setOnClickListener { v: View -> v.visibility = View.GONE }
        binding.confirmCancel.setOnClickListener { v: View -> binding.reapplyConfirmView.visibility = View.GONE }
        // Sends only projectId and the stored task's taskid. The confirm text set in onTaskNamed
        // is shown to the user beforehand.
        binding.confirmOk.setOnClickListener {
            ApiManager.getInstance().reapplyQianzheng(projectId, if (null != qianzheng) qianzheng!!.taskid else 0,
                object : SingleDataCallback<String?>() {
                    override fun onStart() {
                        showLoading()
                    }

                    override fun onSuccess(data: String?) {
                        hideLoading()
                        showToast("申请成功")
                        binding.reapplyConfirmView.visibility = View.GONE
                        EventBus.getDefault().post(SystemEvent(11))
                    }

                    override fun onFailed(msg: String?) {
                        hideLoading()
                        showToast(msg)
                    }
                })
        }
        binding.endQianzhengView.setOnClickListener { v: View -> v.visibility = View.GONE }
        binding.endCancel.setOnClickListener { v: View -> binding.endQianzhengView.visibility = View.GONE }
        // A trimmed note is required. It is sent as endinfo together with the fixed status "结束申请".
        binding.endOk.setOnClickListener {
            val param: HashMap<String, Any> = HashMap()
            val reson = binding.editEndQianzheng.text.toString().trim()
            if (reson.isEmpty()) {
                showToast("请添加备注")
                return@setOnClickListener
            }
            hidekeyboard()
            param["taskid"] = if (null != qianzheng) qianzheng!!.taskid else 0
            param["projectid"] = projectId
            param["visaofflinestate"] = "结束申请"
            param["endinfo"] = reson

            ApiManager.getInstance().updateQianzhengShenheState(param, object : SingleDataCallback<String?>() {
                override fun onStart() {
                    showLoading()
                }

                override fun onSuccess(data: String?) {
                    hideLoading()
                    showToast("修改成功")
                    binding.endQianzhengView.visibility = View.GONE
                    EventBus.getDefault().post(SystemEvent(11))
                }

                override fun onFailed(msg: String?) {
                    hideLoading()
                    showToast(msg)
                }
            })
        }

        // Pull-to-refresh is enabled only at offset 0, which is when the app bar is fully
        // expanded.
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout: AppBarLayout?, i: Int -> binding.refresh.setRefreshEnabled(i == 0) })
        binding.toLedger.setOnClickListener { startActivity(Intent(this, LookQianzhengLedgerActivity::class.java)) }

        filterAdapter = FilterAdapter(this, filters)
        // When a key is picked (filterType 0), key 0 resets filterValue to 0 and shows "-". Keys
        // 1, 2 and 3 preselect the first entry of their list through showFilterValue, and if that
        // list is empty the previous value and label stay. A picked value is stored directly.
        // Either way the list reloads from page 1.
        filterAdapter.setOnItemClickedListener { filter ->
            binding.filterList.visibility = View.GONE
            if (filterType == 0) {
                filterKey = filter.id
                binding.filterKey.text = filter.name
                when (filter.id) {
                    0 -> {
                        filterValue = 0
                        binding.filterValue.text = "-"
                        binding.filterValueArrow.visibility = View.GONE
                    }
                    1 -> {
                        showFilterValue(filterTypes)
                    }
                    3 -> {
                        showFilterValue(filterUsers)
                    }
                    2 -> {
                        showFilterValue(filterStates)
                    }
                }
            } else {
                filterValue = filter.id
                binding.filterValue.text = filter.name
            }
            loadData(true)
        }
        binding.filterListView.adapter = filterAdapter
        binding.filterListView.layoutManager = LinearLayoutManager(this)
        adapter = QianZhengAdapter(this, taskList)
        adapter.setUser(user)
        // isResponsible is true only when a user is logged in and the item's respuserid equals
        // that user's userid.
        adapter.setOnItemClickedListener { item ->
            Utils.openTaskDetail(this, item.taskid, state = item.state,
                isResponsible = null != user && item.respuserid == user!!.userid, projectId = item.projectid)
        }
        adapter.setOnQianzhengButtonClickedListener(object : TaskNameListener {
            // The task is stored before any panel opens, because the panel's submit reads
            // qianzheng later. Names that match none of the four labels open nothing but still
            // replace qianzheng.
            override fun onTaskNamed(task: Task, name: String) {
                qianzheng = task
                when (name) {
                    "修改回单类型" -> {
                        binding.updateZipView.visibility = View.VISIBLE
                        // For a task in state 3 whose status is "索赔成功", the panel is fixed to
                        // "确认单" with the arrow hidden. zipSelectView refuses to open in the same
                        // case. Both inputs are cleared on every opening.
                        if (task.state == 3 && task.visaofflinestate == "索赔成功") {
                            binding.zipContent.text = "确认单"
                            binding.zipArrow.visibility = View.GONE
                            binding.editAgreeMoney.visibility = View.GONE
                            binding.editFail.visibility = View.VISIBLE
                            binding.editFail.setText("")
                            binding.editAgreeMoney.setText("")
                        } else {
                            binding.zipContent.text = "索赔单"
                            binding.zipArrow.visibility = View.VISIBLE
                            binding.editAgreeMoney.visibility = View.VISIBLE
                            binding.editFail.visibility = View.GONE
                            binding.editFail.setText("")
                            binding.editAgreeMoney.setText("")
                        }
                    }
                    "重新申请" -> {
                        val str = "重新申请会导致索赔办理的任务状态为进行中，其他任务请在对应任务状态中手动修改，是否确认提交？"
                        val ss = SpannableStringBuilder(str)
                        val span = ForegroundColorSpan(Color.parseColor("#6286ED"))
                        // SPAN_EXCLUSIVE_EXCLUSIVE with 7 and 12 colours the characters at indexes
                        // 7 through 11 of str.
                        ss.setSpan(span, 7, 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        binding.confirmContent.text = ss
                        binding.reapplyConfirmView.visibility = View.VISIBLE
                    }
                    "更新审核状态" -> {
                        binding.updateShenheStateView.visibility = View.VISIBLE
                        // Defaults to the task's current visaofflinestate, otherwise to the first
                        // "@"-separated flowname segment. When both are empty, shenHeContent keeps
                        // whatever text it showed before.
                        if (TextUtils.isEmpty(task.visaofflinestate)) {
                            if (!TextUtils.isEmpty(task.flowname)) binding.shenHeContent.text =
                                task.flowname!!.split("@")[0]
                        } else {
                            binding.shenHeContent.text = task.visaofflinestate
                        }
                    }
                    "结束申请" -> binding.endQianzhengView.visibility = View.VISIBLE
                }
            }
        })
        binding.swipeTarget.adapter = adapter
        binding.swipeTarget.layoutManager = LinearLayoutManager(this)
        shenheStateAdapter = StringAdapter(this, shenheStateList)
        // Picking "驳回" reveals the reason box that shenheOk then requires. Any pick replaces the
        // text that shenheOk sends.
        shenheStateAdapter.setOnItemClickedListener { item ->
            binding.shenHeStateListView.visibility = View.GONE
            binding.shenHeContent.text = item
            if (item == "驳回") {
                binding.bohuiView.visibility = View.VISIBLE
            }
        }
        binding.shenHeStateRecyclerView.adapter = shenheStateAdapter
        binding.shenHeStateRecyclerView.layoutManager = LinearLayoutManager(this)
        // A pull refreshes both the statistics and the first list page. Load-more instead asks for
        // the next page, computed in loadData.
        binding.refresh.setOnRefreshListener {
            loadStat()
            loadData(true)
        }
        binding.refresh.setOnLoadMoreListener { loadData(false) }
        // Users feed the key 3 default, stats fill the header, and a non-empty type list triggers
        // the first loadData.
        loadUser()
        loadStat()
        loadType()
    }

    /**
     * Any request still running for the list is dropped first through unsubscribe, so only the
     * newest filter's response updates taskList. Pages hold 10 items: with 20 tasks shown,
     * load-more asks for page 1 + 20 / 10 = 3.
     */
    private fun loadData(isRefresh: Boolean) {
        unsubscribe(taskSubscription)
        // pages hold 10 items and start at 1
        val page = if (isRefresh) 1 else 1 + taskList.size / 10
        taskSubscription =
            ApiManager.getInstance().getQianzhengList(
                projectId,
                filterKey,
                filterValue,
                page,
                object : ListDataCallback<Task>() {
                    @SuppressLint("NotifyDataSetChanged")
                    override fun onSuccess(data: List<Task>?) {
                        stopRefresh(binding.refresh)
                        // Clearing happens only once the response arrives, so a refresh keeps the
                        // old rows on screen until then. Load-more stays enabled only when a full
                        // page of 10 or more came back. An empty or null page disables it.
                        if (isRefresh) taskList.clear()
                        if (null != data && !data.isEmpty()) {
                            taskList.addAll(data)
                            binding.refresh.setLoadMoreEnabled(data.size >= 10)
                        } else {
                            binding.refresh.setLoadMoreEnabled(false)
                        }
                        adapter.notifyDataSetChanged()
                    }

                    // A failure only stops the refresh indicator. taskList and the load-more state
                    // are left unchanged.
                    override fun onFailed(msg: String?) {
                        stopRefresh(binding.refresh)
                    }
                })
    }

    /**
     * Each success rebinds the four click listeners around the new data, so their count checks use
     * the latest numbers. A null result changes nothing. The tiles open openTaskList with -1, 4, 5
     * and 4 respectively, and stat2 and stat4 share 4. A zero value shows a toast instead.
     */
    private fun loadStat() {
        unsubscribe(statSubscription)
        statSubscription = ApiManager.getInstance().getQianzhengStat(projectId, object : SingleDataCallback<Pojo?>() {
            @SuppressLint("SetTextI18n")
            override fun onSuccess(data: Pojo?) {
                if (null != data) {
                    binding.qianzhengStatLayout.stat1Count.text = data.doingcount.toString() + "个"
                    binding.qianzhengStatLayout.stat2Count.text = data.succount.toString() + "个"
                    binding.qianzhengStatLayout.stat3Count.text = data.failcount.toString() + "个"
                    binding.qianzhengStatLayout.stat4Count.text = "￥${AppUtils.formatDouble(data.sucmoney)}"
                    binding.qianzhengStatLayout.stat1.setOnClickListener {
                        if (data.doingcount > 0) {
                            Utils.openTaskList(context, 0, -1, projectId = projectId)
                        } else {
                            showToast("暂无统计信息")
                        }
                    }
                    binding.qianzhengStatLayout.stat2.setOnClickListener {
                        if (data.succount > 0) {
                            Utils.openTaskList(context, 0, 4, projectId = projectId)
                        } else {
                            showToast("暂无统计信息")
                        }
                    }
                    binding.qianzhengStatLayout.stat3.setOnClickListener {
                        if (data.failcount > 0) {
                            Utils.openTaskList(context, 0, 5, projectId = projectId)
                        } else {
                            showToast("暂无统计信息")
                        }
                    }
                    binding.qianzhengStatLayout.stat4.setOnClickListener {
                        if (data.sucmoney > 0.0) {
                            Utils.openTaskList(context, 0, 4, projectId = projectId)
                        } else {
                            showToast("暂无统计信息")
                        }
                    }
                }
            }
        })
    }

    /**
     * Types are appended rather than replaced, and this runs only from init. Only a non-empty
     * result triggers loadData(true).
     */
    private fun loadType() {
        unsubscribe(typeSubscription)
        typeSubscription =
            ApiManager.getInstance().getQianzhengTypeList(object : ListDataCallback<Filter>() {
                override fun onSuccess(data: List<Filter>?) {
                    if (null != data && !data.isEmpty()) {
                        filterTypes.addAll(data)
                        adapter.setFilters(filterTypes)
                        loadData(true)
                    }
                }
            })
    }

    /**
     * Each user becomes a Filter of nickname and userid, appended to filterUsers. Like loadType it
     * runs only from init.
     */
    private fun loadUser() {
        unsubscribe(subscription)
        subscription = ApiManager.getInstance().getTaskManager(projectId, object : ListDataCallback<User>() {
            override fun onSuccess(data: List<User>?) {
                if (null != data && !data.isEmpty()) {
                    for (user in data) {
                        val filterUser = Filter(user.nickname!!, user.userid)
                        filterUsers.add(filterUser)
                    }
                }
            }
        })
    }

    /**
     * Selects the first entry as the current value and shows the value arrow. An empty list
     * changes nothing.
     */
    private fun showFilterValue(datas: List<Filter>) {
        if (!datas.isEmpty()) {
            val filter = datas[0]
            filterValue = filter.id
            binding.filterValue.text = filter.name
            binding.filterValueArrow.visibility = View.VISIBLE
        }
    }

    /**
     * Each request kind has its own subscription, so a new call replaces only its own kind. All
     * four are unsubscribed in onDestroy.
     */
    private var taskSubscription: Subscription? = null
    private var statSubscription: Subscription? = null
    private var typeSubscription: Subscription? = null
    private var subscription: Subscription? = null
    /**
     * binding must exist before init, and context is assigned before init as well. EventBus is
     * registered here and unregistered in onDestroy.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = QianzhengGuanliBinding.inflate(layoutInflater)
        setContentView(binding.root)
        EventBus.getDefault().register(this)
        context = this
        init()
    }

    override fun onDestroy() {
        super.onDestroy()
        unsubscribe(subscription)
        unsubscribe(typeSubscription)
        unsubscribe(taskSubscription)
        unsubscribe(statSubscription)
        EventBus.getDefault().unregister(this)
    }

    /**
     * Type 11 comes from this activity's own submits. Type 30 is handled only for from = 9, which
     * is the value passed to showUserSelectDialog by filterValueView.
     */
    @Subscribe
    fun onEvent(event: SystemEvent) {
        when (event.type) {
            // 11: a visa was changed, reload statistics and list
            11 -> {
                loadStat()
                loadData(true)
            }
            // 30: a user was picked; from = 9 marks the initiator filter dialog
            30 -> if (event.from == 9) {
                val user = event.data as SelectUser
                // A null userId becomes filter value 0. Otherwise userId is converted with toInt,
                // and the list reloads from page 1.
                filterValue = if (null != user.userId) user.userId!!.toInt() else 0
                binding.filterValue.text = user.name
                loadData(true)
            }
        }
    }

    override fun onResume() {
        // Applied on every resume, not only at creation.
        super.onResume()
        Utils.setStatusBarLightFullscreen(this)
    }
}
