/*
 * Lists the tasks of the current project page by page, filters them by a key and value pair, shows
 * summary counts, and runs four overlay dialogs that send changes for one task to the server. init
 * wires every click handler and then starts loadUser, loadStat and loadType; at startup the list
 * itself is first requested from loadType's success, so it only loads once a non-empty type list
 * arrives. Tapping a task button stores that task in qianzheng, and each dialog's confirm handler
 * reads its taskid when building the request. Result callbacks post SystemEvent 11, which onEvent
 * turns into a reload of counts and list, while event 30 brings back a chosen initiator. Each
 * request's Subscription sits in its own field and is cancelled before it is reissued and in
 * onDestroy.
 */
package com.dorvolix.rwg.ui

import adapter.FilterAdapter
import adapter.ShenheStateAdapter
import adapter.TaskAdapter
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
import com.dorvolix.rwg.base.eventbus.SystemEvent
import com.dorvolix.rwg.base.ui.BaseActivity
import com.dorvolix.rwg.data.Filter
import com.dorvolix.rwg.data.Pojo
import com.dorvolix.rwg.data.SelectUser
import com.dorvolix.rwg.data.Task
import com.dorvolix.rwg.data.User
import com.dorvolix.rwg.helper.DatabaseHelper
import com.dorvolix.rwg.helper.PreferencesHelper
import com.dorvolix.rwg.network.ApiManager
import com.dorvolix.rwg.network.ListDataCallback
import com.dorvolix.rwg.network.SingleDataCallback
import com.dorvolix.rwg.util.Utils
import com.google.android.material.appbar.AppBarLayout
import databinding.ActivityQianzhengGuanliBinding
import listener.QianzhengButtonListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import rx.Subscription
import util.DateUtils

class QianzhengGuanliActivity : BaseActivity() {

    /**
     * Read from preferences in init and sent with every list, stat, user and update request.
     */
    private var projectId = 0
    private var user: User? = null
    /**
     * The ids here become filterKey and are sent to getQianzhengList as they are; id 0 is the only
     * key that resets filterValue to 0.
     */
    private val filterKeys = listOf(Filter("全部", 0), Filter("类型", 1), Filter("状态", 2), Filter("发起人", 3))
    /**
     * When key 2 is active, the chosen entry's id becomes filterValue.
     */
    private val filterStates = listOf(Filter("申请准备", 0), Filter("审核中", 1), Filter("归档", 3))
    /**
     * Filled once by loadUser from each user's nickname and userid; it only feeds the preset value
     * when key 3 is picked, since later initiator choices come through the selection screen and
     * event 30.
     */
    private val filterUsers = ArrayList<Filter>()
    /**
     * Filled by loadType and shared with the task adapter, so both the filter popup and the rows
     * see the same type entries.
     */
    private val filterTypes = ArrayList<Filter>()
    private var filterValue = 0
    /**
     * 0 while the popup lists keys and 1 while it lists values; the popup's item handler uses it
     * to decide whether a tap sets filterKey or filterValue.
     */
    private var filterType = 0
    private var filterKey = 0
    /**
     * One Subscription per request kind, so a new request of one kind cancels only its own earlier
     * call.
     */
    private var subscription: Subscription? = null
    private var typeSubscription: Subscription? = null
    private var taskSubscription: Subscription? = null
    private var statSubscription: Subscription? = null
    private lateinit var filterAdapter: FilterAdapter
    private lateinit var adapter: TaskAdapter
    private lateinit var shenheStateAdapter: ShenheStateAdapter
    private val taskList = ArrayList<Task>()
    /**
     * Backing list of filterAdapter; its contents are swapped before each popup is shown.
     */
    private val filters = ArrayList<Filter>()
    private var shenheStateList: MutableList<String> = ArrayList()
    /**
     * The task whose row button was tapped last; every dialog's confirm handler sends its taskid,
     * or 0 when it is null.
     */
    private var qianzheng: Task? = null
    /**
     * Internal so the result callback classes can hide their dialogs.
     */
    internal lateinit var binding: ActivityQianzhengGuanliBinding
    /**
     * Set in onCreate and used inside the stat click listeners, where this would refer to the
     * listener instead of the activity.
     */
    private lateinit var context: QianzhengGuanliActivity

    @SuppressLint("NotifyDataSetChanged")
    private fun init() {
        projectId = PreferencesHelper.getInstance().projectId
        user = DatabaseHelper.getInstance().findUser()
        binding.titleBar.setOnActionClickedListener { startActivity(Intent(this, SearchQianzhengActivity::class.java)) }
        // An empty listener makes the view clickable, so taps on it are consumed there instead of
        // reaching an enclosing view's click handler.
        binding.filterListWrapper.setOnClickListener { }
        binding.filterList.setOnClickListener { binding.filterList.visibility = View.GONE }
        binding.filterKeyView.setOnClickListener {
            filterType = 0
            filters.clear()
            filters.addAll(filterKeys)
            filterAdapter.notifyDataSetChanged()
            binding.filterList.visibility = View.VISIBLE
        }
        // With key 0 nothing opens, because that key has no values to choose from.
        binding.filterValueView.setOnClickListener {
            filterType = 1
            if (filterKey != 0) {
                filters.clear()
                if (filterKey == 3) {
                    // Initiator values are picked on a separate screen and come back as an event
                    Utils.openSelectUser(this, null, null, 0, null, "发起人筛选", "发起人",
                            null, false, false, false)
                } else {
                    // If filterTypes is still empty because loadType failed or returned nothing,
                    // the popup opens with no entries.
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
        binding.addQianzheng.setOnClickListener {
            // Opens a blank task detail for this project; every other id is passed as 0.
            Utils.openTaskDetail(this, 0, 0, 0, 0,
                    false, 0, 0, 0, projectId, 0)
        }
        binding.updateShenheStateView.setOnClickListener {
            binding.updateShenheStateView.visibility = View.GONE
            binding.bohuiView.visibility = View.GONE
            // Clearing the reason keeps a rejection text from carrying over to the next task's
            // dialog.
            binding.editBohui.setText("")
        }
        binding.shenheCancel.setOnClickListener {
            binding.updateShenheStateView.visibility = View.GONE
            binding.bohuiView.visibility = View.GONE
            binding.editBohui.setText("")
        }
        // Empty listeners on the dialog boxes stop taps inside a box from reaching the surrounding
        // overlay, whose own click closes the dialog.
        binding.updateShenheStateContainer.setOnClickListener { }
        binding.updateZipContainer.setOnClickListener { }
        binding.reapplyConfirmContainer.setOnClickListener { }
        binding.endQianzhengContainer.setOnClickListener { }
        binding.shenHeSelectView.setOnClickListener {
            // Cleared first so repeated opens do not stack entries; for example, flowname "A@B"
            // gives A, B, 驳回, and a null flowname gives only 驳回.
            shenheStateList.clear()
            binding.shenHeStateListView.visibility = View.VISIBLE
            val flowname = qianzheng?.flowname
            if (flowname != null) {
                val arr = flowname.split("@")
                for (state in arr) shenheStateList.add(state)
            }
            shenheStateList.add("驳回")
            shenheStateAdapter.notifyDataSetChanged()
        }
        binding.shenHeStateListView.setOnClickListener { binding.shenHeStateListView.visibility = View.GONE }
        binding.shenheOk.setOnClickListener {
            val params = HashMap<String, Any>()
            val remark = binding.editBohui.text.toString().trim()
            // The state comes from shenHeContent's text, set either by the row button preset or by
            // a pick from the state list.
            val state = binding.shenHeContent.text.toString()
            // Only a rejection needs a reason; for any other state rejectinfo is left out of the
            // request.
            if (state == "驳回") {
                if (remark.isEmpty()) {
                    showToast("请添加驳回原因")
                    return@setOnClickListener
                }
                params["rejectinfo"] = remark
            }
            hidekeyboard()
            params["taskid"] = qianzheng?.taskid ?: 0
            params["projectid"] = projectId
            params["visaofflinestate"] = state
            ApiManager.getInstance().updateQianzhengShenheState(params, ShenheUpdateCallback(this))
        }
        binding.updateZipView.setOnClickListener { binding.updateZipView.visibility = View.GONE }
        binding.zipCancel.setOnClickListener {
            hidekeyboard()
            binding.updateZipView.visibility = View.GONE
        }
        binding.zipSelectView.setOnClickListener {
            // An archived task (state 3) already at 索赔成功 keeps the picker closed, matching the
            // button handler, which locks such a task to 确认单.
            if (qianzheng != null && qianzheng?.state == 3 && qianzheng?.visaofflinestate == "索赔成功")
                return@setOnClickListener
            binding.zipSelectListView.visibility = View.VISIBLE
        }
        binding.zipSelectListView.setOnClickListener { binding.zipSelectListView.visibility = View.GONE }
        // Each type choice shows only its own input: the amount for 索赔单, the reason text for 确认单.
        binding.zipType1.setOnClickListener {
            binding.zipContent.setText("索赔单")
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
        binding.zipOk.setOnClickListener {
            val params = HashMap<String, Any>()
            // The branch is chosen by the text of zipContent, so whatever zipType1, zipType2 or the
            // button handler last set decides which field is checked.
            val type = binding.zipContent.text.toString()
            val money = binding.editAgreeMoney.text.toString().trim()
            val remark = binding.editFail.text.toString().trim()
            if (type == "索赔单") {
                if (money.isEmpty()) {
                    showToast("请填写批复金额")
                    return@setOnClickListener
                }
                // Parsed leniently: "12.5" passes as 12.5, while "abc" gives null and "0" or "-3"
                // fail the positive check, each with a toast.
                val m = money.toFloatOrNull()
                if (m == null || m <= 0) {
                    showToast("批复金额必须大于0")
                    return@setOnClickListener
                }
                params["confirmmoney"] = m
            } else {
                if (remark.isEmpty()) {
                    showToast("请填写确认单原因")
                    return@setOnClickListener
                }
                params["endinfo"] = remark
            }
            hidekeyboard()
            params["taskid"] = qianzheng?.taskid ?: 0
            params["projectid"] = projectId
            // The state sent is derived from the chosen type: 索赔单 sends 索赔成功, and any other text
            // sends 确认单.
            params["visaofflinestate"] = if (type == "索赔单") "索赔成功" else "确认单"
            ApiManager.getInstance().updateQianzhengShenheState(params, ModifyTypeCallback(this))
        }
        binding.reapplyConfirmView.setOnClickListener { binding.reapplyConfirmView.visibility = View.GONE }
        binding.confirmCancel.setOnClickListener { binding.reapplyConfirmView.visibility = View.GONE }
        // Reapply takes no input and sends only project and task ids.
        binding.confirmOk.setOnClickListener {
            ApiManager.getInstance().reapplyQianzheng(projectId, qianzheng?.taskid ?: 0,
                    ReapplyCallback(this))
        }
        binding.endQianzhengView.setOnClickListener { binding.endQianzhengView.visibility = View.GONE }
        binding.endCancel.setOnClickListener { binding.endQianzhengView.visibility = View.GONE }
        // Ending a request needs a non-empty remark, sent as endinfo together with the fixed state
        // 结束申请.
        binding.endOk.setOnClickListener {
            val remark = binding.editEndQianzheng.text.toString().trim()
            if (remark.isEmpty()) {
                showToast("请添加备注")
                return@setOnClickListener
            }
            hidekeyboard()
            val params = HashMap<String, Any>()
            params["taskid"] = qianzheng?.taskid ?: 0
            params["projectid"] = projectId
            params["visaofflinestate"] = "结束申请"
            params["endinfo"] = remark
            ApiManager.getInstance().updateQianzhengShenheState(params, EndRequestCallback(this))
        }
        // Pull-to-refresh works only while the app bar is fully expanded, at offset 0, so a
        // downward drag while it is collapsed is not taken as a refresh.
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            binding.refresh.setRefreshEnabled(verticalOffset == 0)
        })
        binding.toLedger.setOnClickListener { startActivity(Intent(this, LookQianzhengLedgerActivity::class.java)) }
        filterAdapter = FilterAdapter(this, filters)
        // A key choice either resets the value (key 0, label "-") or presets the first entry of
        // that key's list; a value choice sets filterValue. Both then reload the first page, e.g.
        // choosing 状态 gives filterKey 2 and filterValue 0.
        filterAdapter.setOnItemClickedListener { t ->
            binding.filterList.visibility = View.GONE
            if (filterType == 0) {
                filterKey = t.id
                binding.filterKey.text = t.name
                when (t.id) {
                    0 -> {
                        filterValue = 0
                        binding.filterValue.text = "-"
                        binding.filterValueArrow.visibility = View.GONE
                    }
                    1 -> showFilterValue(filterTypes)
                    2 -> showFilterValue(filterStates)
                    3 -> showFilterValue(filterUsers)
                }
            } else {
                filterValue = t.id
                binding.filterValue.text = t.name
            }
            loadData(true)
        }
        binding.filterListView.adapter = filterAdapter
        binding.filterListView.layoutManager = LinearLayoutManager(this)
        adapter = TaskAdapter(this, taskList)
        adapter.setUser(user)
        // The flag passed on is true only when a user is loaded and is the task's responsible
        // user.
        adapter.setOnItemClickedListener {it->
            val respUser = user
            Utils.openTaskDetail(this, it.taskid, 0,
                    0, it.state,
                    respUser != null && it.respuserid == respUser.userid,
                    0, 0, 0, it.projectid, 0)
        }
        adapter.setOnQianzhengButtonClickedListener(object : QianzhengButtonListener {
            @SuppressLint("SetTextI18n")
            override fun onButtonClick(data: Task, name: String) {
                // Stored before any dialog opens, so the confirm handlers act on this row's task.
                qianzheng = data
                when (name) {
                    "修改回单类型" -> {
                        binding.updateZipView.visibility = View.VISIBLE
                        // An archived task already at 索赔成功 is fixed to 确认单 with the arrow hidden;
                        // any other task starts at 索赔单. Both branches clear the two inputs.
                        if (data.state == 3 && data.visaofflinestate == "索赔成功") {
                            binding.zipContent.text = "确认单"
                            binding.zipArrow.visibility = View.GONE
                            binding.editAgreeMoney.visibility = View.GONE
                            binding.editFail.visibility = View.VISIBLE
                            binding.editFail.setText("")
                            binding.editAgreeMoney.setText("")
                        } else {
                            binding.zipContent.setText("索赔单")
                            binding.zipArrow.visibility = View.VISIBLE
                            binding.editAgreeMoney.visibility = View.VISIBLE
                            binding.editFail.visibility = View.GONE
                            binding.editFail.setText("")
                            binding.editAgreeMoney.setText("")
                        }
                    }
                    "结束申请" -> {
                        binding.endQianzhengView.visibility = View.VISIBLE
                    }
                    "更新审核状态" -> {
                        binding.updateShenheStateView.visibility = View.VISIBLE
                        // The preset is visaofflinestate when it has text, otherwise the first
                        // segment of flowname, e.g. "A@B" gives A; if both are empty the previous
                        // text stays.
                        if (TextUtils.isEmpty(data.visaofflinestate)) {
                            if (!TextUtils.isEmpty(data.flowname)) {
                                binding.shenHeContent.text = data.flowname!!.split("@")[0]
                            }
                        } else {
                            binding.shenHeContent.text = data.visaofflinestate
                        }
                    }
                    "重新申请" -> {
                        val builder = SpannableStringBuilder("重新申请会导致索赔办理的任务状态为进行中，其他任务请在对应任务状态中手动修改，是否确认提交？")
                        // The colour span covers the characters at indices 7 to 11, since the end
                        // index 12 is exclusive.
                        builder.setSpan(ForegroundColorSpan(Color.parseColor("#6286ED")), 7, 12,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        binding.confirmContent.text = builder
                        binding.reapplyConfirmView.visibility = View.VISIBLE
                    }
                }
            }
        })
        binding.swipeTarget.adapter = adapter
        binding.swipeTarget.layoutManager = LinearLayoutManager(this)
        shenheStateAdapter = ShenheStateAdapter(this, shenheStateList)
        shenheStateAdapter.setOnItemClickedListener { t ->
            binding.shenHeStateListView.visibility = View.GONE
            binding.shenHeContent.text = t
            // Choosing 驳回 shows the reason box; choosing another state afterwards does not hide it
            // again, only the two cancel paths do.
            if (t == "驳回") {
                binding.bohuiView.visibility = View.VISIBLE
            }
        }
        binding.shenHeStateRecyclerView.adapter = shenheStateAdapter
        binding.shenHeStateRecyclerView.layoutManager = LinearLayoutManager(this)
        // A pull refreshes both the counts and the first page.
        binding.refresh.setOnRefreshListener {
            loadStat()
            loadData(true)
        }
        binding.refresh.setOnLoadMoreListener{loadData(false)}
        // loadType is what triggers the first list load once the type list arrives.
        loadUser()
        loadStat()
        loadType()
    }

    private fun loadData(refresh: Boolean) {
        // Cancelling the earlier call keeps an older page from arriving after a newer request.
        unsubscribe(taskSubscription)
        // Pages hold 10 items
        val page = if (refresh) 1 else 1 + taskList.size / 10
        // With 20 tasks loaded the next page is 1 + 20 / 10 = 3, using integer division.
        taskSubscription = ApiManager.getInstance().getQianzhengList(projectId, filterKey, filterValue, page,
                object : ListDataCallback<Task>() {
                    override fun onFailed(message: String?) {
                        // On failure only the spinner stops; the current list and the load-more
                        // state stay as they were.
                        stopRefresh(binding.refresh)
                    }

                    @SuppressLint("NotifyDataSetChanged")
                    override fun onSuccess(t: MutableList<Task>?) {
                        stopRefresh(binding.refresh)
                        // The list is cleared only after a successful refresh, so a failed refresh
                        // keeps the old rows.
                        if (refresh) taskList.clear()
                        if (t == null || t.isEmpty()) {
                            binding.refresh.setLoadMoreEnabled(false)
                        } else {
                            taskList.addAll(t)
                            // Load more stays on only when a full page of 10 came back; a shorter
                            // page marks the end.
                            binding.refresh.setLoadMoreEnabled(t.size >= 10)
                        }
                        adapter.notifyDataSetChanged()
                    }
                })
    }

    @SuppressLint("SetTextI18n")
    private fun loadStat() {
        unsubscribe(statSubscription)
        statSubscription = ApiManager.getInstance().getQianzhengStat(projectId, object : SingleDataCallback<Pojo>() {
            override fun onSuccess(t: Pojo?) {
                // A null result leaves the previous counts and listeners in place.
                if (t == null) return
                binding.qianzhengStatLayout.stat1Count.text = "${t.doingcount}个"
                binding.qianzhengStatLayout.stat2Count.text = "${t.succount}个"
                binding.qianzhengStatLayout.stat3Count.text = "${t.failcount}个"
                binding.qianzhengStatLayout.stat4Count.text = "￥${DateUtils.format(t.sucmoney)}"
                // The listeners are rebound on every load and capture this t, so each check uses
                // the latest counts; stat2 and stat4 open the same list argument 4.
                binding.qianzhengStatLayout.stat1.setOnClickListener {
                    if (t.doingcount > 0) {
                        Utils.openStatisticsList(context, 0, -1, 0, null,
                                null, projectId)
                    } else {
                        showToast("暂无统计信息")
                    }
                }
                binding.qianzhengStatLayout.stat2.setOnClickListener {
                    if (t.succount > 0) {
                        Utils.openStatisticsList(context, 0, 4, 0, null,
                                null, projectId)
                    } else {
                        showToast("暂无统计信息")
                    }
                }
                binding.qianzhengStatLayout.stat3.setOnClickListener {
                    if (t.failcount > 0) {
                        Utils.openStatisticsList(context, 0, 5, 0, null,
                                null, projectId)
                    } else {
                        showToast("暂无统计信息")
                    }
                }
                binding.qianzhengStatLayout.stat4.setOnClickListener {
                    if (t.sucmoney > 0) {
                        Utils.openStatisticsList(context, 0, 4, 0, null,
                                null, projectId)
                    } else {
                        showToast("暂无统计信息")
                    }
                }
            }
        })
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun loadType() {
        unsubscribe(typeSubscription)
        typeSubscription = ApiManager.getInstance().getQianzhengTypeList(object : ListDataCallback<Filter>() {
            override fun onSuccess(t: MutableList<Filter>?) {
                if (t == null || t.isEmpty()) {
                    return
                }
                // Types are appended; loadType runs only from init, so the list is filled once.
                filterTypes.addAll(t)
                adapter.setTypeList(filterTypes)
                loadData(true)
            }
        })
    }

    private fun loadUser() {
        unsubscribe(subscription)
        subscription = ApiManager.getInstance().getTaskManager(projectId, object : ListDataCallback<User>() {
            override fun onSuccess(t: MutableList<User>?) {
                if (t == null || t.isEmpty()) {
                    return
                }
                for (user in t) {
                    // The !! throws a NullPointerException if any returned user has a null
                    // nickname.
                    val f = Filter(user.nickname!!, user.userid)
                    filterUsers.add(f)
                }
            }

        })
    }

    /**
     * Presets the first value of the list and shows filterValueArrow. With an empty list nothing
     * changes, so the old filterValue and label stay.
     */
    private fun showFilterValue(l: List<Filter>) {
        if (l.isNotEmpty()) {
            val filter = l[0]
            filterValue = filter.id
            binding.filterValue.text = filter.name
            binding.filterValueArrow.visibility = View.VISIBLE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // init reads binding throughout, so inflation and setContentView must come first.
        binding = ActivityQianzhengGuanliBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Registered before init so events posted by its requests are received.
        EventBus.getDefault().register(this)
        context = this
        init()
    }

    /**
     * Cancels all four requests and unregisters, so no callback or event touches views after
     * destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        unsubscribe(subscription)
        unsubscribe(typeSubscription)
        unsubscribe(taskSubscription)
        unsubscribe(statSubscription)
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    @SuppressLint("SetTextI18n")
    fun onEvent(event: SystemEvent) {
        // 11: reload after a change, 30: an initiator was selected
        when (event.type) {
            11 -> {
                loadStat()
                loadData(true)
            }
            30 -> {
                // The cast throws if an event 30 carries anything other than a SelectUser.
                val user = event.data as SelectUser
                // A null userId becomes 0; filterKey stays at the 3 set when the selection screen
                // was opened.
                filterValue = user.userId?.toInt() ?: 0
                binding.filterValue.text = user.name
                loadData(true)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        Utils.setStatusBarLightMode(this)
    }

    private fun hidekeyboard() {
        // Every confirm handler calls this with editBohui as the view, whichever dialog's field
        // had focus.
        DateUtils.hideKeyboard(this, binding.editBohui)
    }
}
