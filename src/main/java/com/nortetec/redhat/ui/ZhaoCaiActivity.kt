/*
 * Shows a paged, filterable list of tender applications for the current project, with summary
 * counts, per-application audit or step progress, and an agree/reject dialog. init wires the UI
 * and starts loadStat and loadData. loadData fetches pages from ApiManager into datas, and every
 * successful load calls updateListView, which discards and re-inflates every row. Filtering lives
 * in filterState and filterUserId, which change through the filter adapter and through SystemEvent
 * replies from the user picker, and any change reloads from page 1. A row's agree or reject button
 * stores that row in zhaocai and the decision in reviewState, and the dialog's OK button then
 * sends both through review().
 */
package com.nortetec.redhat.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.FilterAdapter
import app.binding.ActivityZhaoCaiBinding
import app.common.AppUtils
import com.google.android.material.appbar.AppBarLayout
import com.nortetec.redhat.R
import com.nortetec.redhat.base.eventbus.SystemEvent
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.data.Apply
import com.nortetec.redhat.data.Filter
import com.nortetec.redhat.data.Pojo
import com.nortetec.redhat.data.SelectUser
import com.nortetec.redhat.data.User
import com.nortetec.redhat.data.Zhaocai
import com.nortetec.redhat.helper.DatabaseHelper
import com.nortetec.redhat.helper.PreferencesHelper
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.ListDataCallback
import com.nortetec.redhat.network.SingleDataCallback
import com.nortetec.redhat.util.Utils
import com.nortetec.redhat.widget.RoundView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import rx.Subscription

class ZhaoCaiActivity: BaseActivity() {
    private lateinit var binding: ActivityZhaoCaiBinding

    /**
     * Row whose agree or reject button opened the dialog. review() dereferences it with !!, so the
     * dialog must only be made visible through those buttons.
     */
    private var zhaocai: Zhaocai?= null

    /**
     * Current user from the local database, filled in init. When it is null, hasPermission returns
     * false and no row shows its agree/reject buttons.
     */
    private var user: User?= null

    private var subscription: Subscription?= null

    /**
     * Options for the state picker. Each Filter's number is what loadData sends as the state
     * filter, and the leading 100 matches the initial filterState.
     */
    private val filterStates = mutableListOf(
        Filter("全部", 100),
        Filter("驳回", -2),
        Filter("未提交", -1),
        Filter("申请中", 0),
        Filter("询价中", 1),
        Filter("招采跟踪", 3),
        Filter("合同审核中", 4),
        Filter("完成", 10),

    )

    private val filterUsers: MutableList<Filter> = mutableListOf()

    /**
     * Read from preferences in init, then sent with every request and passed to every screen
     * started from here.
     */
    private var projectId= 0

    /**
     * Starts at 100, the first entry of filterStates. The adapter callback reloads only when a
     * different id is picked.
     */
    private var filterState = 100

    /**
     * 0 means there is no creator filter. onEvent sets it from the user picker and resets it to 0
     * when the selection is cleared.
     */
    private var filterUserId = 0

    /**
     * 1 means agree and -1 means reject. The dialog's OK button requires remark text only when
     * this is -1.
     */
    private var reviewState= 1

    private lateinit var filterAdapter: FilterAdapter

    /**
     * All rows loaded so far, across pages. Its size also decides which page loadData asks for
     * next.
     */
    private val datas: MutableList<Zhaocai> = mutableListOf()

    /**
     * Backing list for filterAdapter, refilled from filterStates each time the state picker opens.
     */
    private val filters: MutableList<Filter> = mutableListOf()

    /**
     * Passed to unsubscribe before each new list request and again in onDestroy, so it holds only
     * the newest list request.
     */
    private var dataSubscription: Subscription?= null

    private var typeSubscription: Subscription?= null

    private var statSubscription: Subscription?= null

    /**
     * Checks whether the current user's id appears in a comma-separated id list. For example,
     * "3,17" with userid 17 gives true. Entries are compared as exact strings with no trimming,
     * and null or empty input, or no loaded user, gives false.
     */
    private fun hasPermission(userIds: String?): Boolean {
        if (userIds.isNullOrEmpty()) {
            return false
        }

        // Local copy, so the nullable property is checked only once before the loop.
        val user = this.user ?: return false
        userIds.split(",").forEach { s ->
            if (s == user.userid.toString()) {
                return true
            }
        }
        return false
    }

    private fun hideKeyboard() {
        AppUtils.hideKeyboard(this, binding.editContent)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun init() {
        projectId = PreferencesHelper.getInstance().projectId
        user = DatabaseHelper.getInstance().user

        // A no-op listener still makes the view clickable, so taps on it are consumed here instead
        // of reaching the views beneath.
        binding.filterListWrapper.setOnClickListener {  }
        binding.titleBar.setOnActionClickedListener {
            this.startActivity(Intent(this@ZhaoCaiActivity, SearchZhaoCaiActivity::class.java))
        }

        // Tapping the open filter list closes it without changing the filter.
        binding.filterList.setOnClickListener {
            it.visibility = View.GONE
        }
        binding.filterStateView.setOnClickListener {
            filters.clear()
            filters.addAll(filterStates)
            filterAdapter.notifyDataSetChanged()

            binding.filterList.visibility = View.VISIBLE
        }
        binding.filterUserView.setOnClickListener {
            // from = 8 tags this request. onEvent handles type 30 events only when they carry from
            // == 8, which is how the picked user comes back.
            Utils.startSelectUserActivity(this, title = "创建人筛选", names = "创建人", hasAllowClear = true, more = false, from = 8)
        }
        binding.addZhaocai.setOnClickListener {
            Utils.startZhaoCaiApplyActivity(this, projectId = projectId)
        }

        // Like the wrapper above, these no-op listeners stop taps on the open dialog from reaching
        // the list rows.
        binding.dialogView.setOnClickListener {  }
        binding.dialogContentContainer.setOnClickListener {  }
        // Cancel clears the remark so the next dialog starts blank. zhaocai and reviewState keep
        // their values until the next button press overwrites them.
        binding.dialogCancel.setOnClickListener {
            hideKeyboard()
            binding.editContent.setText("")
            binding.dialogView.visibility = View.GONE
        }
        binding.dialogOk.setOnClickListener {
            val content = binding.editContent.text.toString().trim()

            // A reject needs a remark, while an agree may be sent with an empty one.
            if (reviewState == -1
                && content.isEmpty()) {
                showToast("请输入驳回反馈")
                return@setOnClickListener
            }

            review()
        }

        // Pull-to-refresh is enabled only while the app bar is fully expanded (offset 0), so
        // dragging down while it is partly collapsed does not start a refresh.
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            binding.refresh.isRefreshEnabled = verticalOffset == 0
        })

        filterAdapter = FilterAdapter(this, filters)
        filterAdapter.setOnItemClickedListener {
            binding.filterList.visibility = View.GONE

            // Picking the current state just closes the list. A new state updates the label and
            // reloads from page 1, and id 100 shows the generic label instead of its own name.
            if (it.id != filterState) {
                filterState = it.id
                binding.filterState.text = if (it.id == 100) "状态" else it.name

                loadData(true)
            }
        }
        binding.filterListView.adapter = filterAdapter
        binding.filterListView.layoutManager = LinearLayoutManager(this)

        // A refresh reloads both the summary counts and the first page.
        binding.refresh.setOnRefreshListener {
            loadStat()
            loadData(true)
        }

        binding.refresh.setOnLoadMoreListener {
            loadData(false)
        }

        loadStat()
        loadData(true)
    }

    private fun loadData(isRefresh: Boolean) {
        unsubscribe(dataSubscription)

        // Pages are taken to hold 10 rows. With 20 rows loaded, the next page is 1 + 20 / 10 = 3,
        // and a refresh always asks for page 1.
        val page = if (isRefresh) {
            1
        } else {
            1 + datas.size / 10
        }

        dataSubscription = ApiManager.getInstance().getZhaocaiList(projectId, filterState, filterUserId, page, object: ListDataCallback<Zhaocai>() {
            override fun onFailed(err: String?) {
                stopRefresh(binding.refresh)
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun onSuccess(results: MutableList<Zhaocai>?) {
                stopRefresh(binding.refresh)
                // Rows are cleared on success, not when the request starts, so a failed refresh
                // keeps the old rows on screen.
                if (isRefresh) {
                    datas.clear()
                }

                if (results.isNullOrEmpty()) {
                    binding.refresh.isLoadMoreEnabled = false
                } else {
                    datas.addAll(results)

                    // An empty page or a short page (fewer than 10 rows) turns load-more off. A
                    // full page of 10 turns it back on.
                    if (results.size < 10) {
                        binding.refresh.isLoadMoreEnabled = false
                    } else {
                        binding.refresh.isLoadMoreEnabled = true
                    }
                }

                // Redraws even when results were empty, so an empty refresh shows an empty list.
                updateListView()
            }
        })
    }

    private fun loadStat() {
        unsubscribe(statSubscription)

        // Only success is handled here. Null data leaves the counts already shown unchanged.
        statSubscription = ApiManager.getInstance().getZhaocaiStat(projectId, object: SingleDataCallback<Pojo>() {
            @SuppressLint("SetTextI18n")
            override fun onSuccess(data: Pojo?) {
                if (data != null) {
                    // The slots are not in field order: slot 2 shows state10count and slot 3 shows
                    // state1count.
                    binding.qianzhengStatLayout.stat1Count.text = "${data.state0count}个"
                    binding.qianzhengStatLayout.stat2Count.text = "${data.state10count}个"
                    binding.qianzhengStatLayout.stat3Count.text = "${data.state1count}个"
                    binding.qianzhengStatLayout.stat4Count.text = "${data.state_2count}个"
                }
            }
        })
    }

    private fun review() {
        // The request body holds the application picked through a row button, the decision from
        // reviewState and the trimmed remark.
        val data = HashMap<String, Any>()
        data["projectid"] = projectId
        data["tenderapplicationid"] = zhaocai!!.tenderapplicationid
        data["auditstate"] = reviewState
        data["auditremark"] = binding.editContent.text.toString().trim()

        hideKeyboard()

        ApiManager.getInstance().reviewZhaocai(data, object: SingleDataCallback<String>() {
            override fun onStart() {
                showLoading()
            }

            override fun onFailed(err: String?) {
                hideLoading()

                showToast(err)
            }

            // On success the dialog is cleared and closed, and the list reloads from page 1. On
            // failure the dialog stays open with its remark, so the user can send it again.
            override fun onSuccess(t: String?) {
                hideLoading()

                binding.editContent.setText("")
                binding.dialogView.visibility = View.GONE

                showToast("提交成功")
                loadData(true)
            }
        })
    }

    /**
     * Fetches the apply record by id, then hands it to the overload below. A null result does
     * nothing beyond hiding the loading state.
     */
    private fun toApplyDetailOrCreateActivity(aid: Int) {
        ApiManager.getInstance().getApplyDetail(projectId, aid, object: SingleDataCallback<Apply>() {
            override fun onStart() {
                showLoading()
            }

            override fun onSuccess(data: Apply?) {
                hideLoading()

                if (data == null) {
                    return
                }

                toApplyDetailOrCreateActivity(data)
            }

            override fun onFailed(err: String?) {
                hideLoading()

                showToast(err)
            }
        })
    }

    private fun toApplyDetailOrCreateActivity(data: Apply) {
        Utils.startApplyDetailOrCreateActivity(this, user, data)
    }

    @SuppressLint("InflateParams", "SetTextI18n")
    private fun updateListView() {
        binding.listView.removeAllViews()
        for (index in datas.indices) {
            val data = datas[index]

            val view = LayoutInflater.from(this).inflate(R.layout.item_zhao_cai, null)
            val header: View = view.findViewById(R.id.header)
            val state: TextView = view.findViewById(R.id.state)
            val number: TextView = view.findViewById(R.id.number)
            val createTime: TextView = view.findViewById(R.id.create_time)
            val title: TextView = view.findViewById(R.id.title)
            val avatar: ImageView = view.findViewById(R.id.avatar)
            val name: TextView = view.findViewById(R.id.name)
            val type: TextView = view.findViewById(R.id.type)

            val shenHeStateView: View = view.findViewById(R.id.shenhe_state_view)
            val shenHeListView: LinearLayout = view.findViewById(R.id.shenhe_list_view)
            val agree: LinearLayout = view.findViewById(R.id.btn_view)
            val btnAgree: TextView = view.findViewById(R.id.btn_agree)
            val btnModify: TextView = view.findViewById(R.id.btn_modify)
            val btnReject: TextView = view.findViewById(R.id.btn_reject)
            val stepView: LinearLayout = view.findViewById(R.id.step_view)
            val view1: View = view.findViewById(R.id.view_1)
            val state1: RoundView = view.findViewById(R.id.state_1)
            val comment1: TextView = view.findViewById(R.id.comment_1)
            val view2: View = view.findViewById(R.id.view_2)
            val state2: RoundView = view.findViewById(R.id.state_2)
            val comment2: TextView = view.findViewById(R.id.comment_2)
            val view3: View = view.findViewById(R.id.view_3)
            val state3: RoundView = view.findViewById(R.id.state_3)
            val comment3: TextView = view.findViewById(R.id.comment_3)
            val view4: View = view.findViewById(R.id.view_4)
            val state4: RoundView = view.findViewById(R.id.state_4)
            val comment4: TextView = view.findViewById(R.id.comment_4)

            number.text = "#${data.tenderapplicationid}"
            createTime.text = AppUtils.formatDateTime(data.createdate, "yyyy.MM.dd")
            title.text = data.title
            name.text = data.respnickname
            Utils.loadAvatar(this, avatar, data.respavatar)
            type.text = "采购类型：${data.tenderapplicationconfigname}"

            val state1Info = data.state

            Utils.bindHeaderState(header, state1Info, state)

            // States below 1 show the auditor list, while states 1 and up show the four-step
            // progress. A row never shows both.
            if (data.state < 1) {
                val auditlist = data.auditlist
                if (!auditlist.isNullOrEmpty()) {
                    val count = auditlist.size

                    shenHeStateView.visibility = View.VISIBLE

                    for (i in auditlist.indices) {
                        val audit = auditlist[i]

                        val item: View = LayoutInflater.from(this).inflate(R.layout.item_apply_audit, null)
                        val avatar1: ImageView = item.findViewById(R.id.avatar)
                        val name1: TextView = item.findViewById(R.id.name)
                        val state1: TextView = item.findViewById(R.id.state)
                        val empty: View = item.findViewById(R.id.empty)

                        Utils.loadAvatar(this, avatar1, audit.avatar)
                        name1.text = audit.nickname

                        // A rejected application shows no per-auditor state
                        if (data.state != -1) {
                            // An audit state with no case here leaves the state text as it was
                            // inflated.
                            when (audit.state) {
                                -100 -> {
                                    state1.text = "等待中"
                                    state1.setTextColor(Color.parseColor("#8F92A1"))
                                }

                                -2 -> {
                                    state1.text = "已结束"
                                    state1.setTextColor(Color.parseColor("#8F92A1"))
                                }
                                -1 -> {
                                    state1.text = "驳回"
                                    state1.setTextColor(Color.parseColor("#E56862"))
                                }

                                0 -> {
                                    state1.text = "审核中"
                                    state1.setTextColor(Color.parseColor("#6286ED"))
                                }

                                1 -> {
                                    state1.text = "通过"
                                    state1.setTextColor(Color.parseColor("#77C285"))
                                }

                                2 -> {
                                    state1.text = "修正"
                                    state1.setTextColor(Color.parseColor("#77C285"))
                                }
                            }
                        }

                        // The last auditor row hides its empty view.
                        if (i == count - 1) {
                            empty.visibility = View.GONE
                        }

                        shenHeListView.addView(item)
                    }

                }
            } else {
                val list = data.childlist
                if (!list.isNullOrEmpty()) {
                    // The step view appears only when exactly four child entries come back, and
                    // any other count leaves it hidden. Entries are matched to steps by their
                    // type, not by their position.
                    if (list.size == 4) {
                        stepView.visibility = View.VISIBLE
                        for (j in list.indices) {
                            val item = list[j]

                            when (item.type) {
                                1 -> {
                                    // Step 1's colour comes from the application's state, not the
                                    // item's: state 2 or higher passes 10 to getStateColor, and
                                    // anything lower passes 0.
                                    state1.setColor(Color.parseColor(Utils.getStateColor(if (data.state >= 2) 10 else 0)))
                                    comment1.text = "动态：${Utils.stringOrDefault(item.dynamicstr)}"
                                    view1.setOnClickListener {
                                        // resp1userids is checked before viewuserids, so a user
                                        // listed in both opens the editable step screen. Step 1
                                        // uses the parent application's id, while steps 2 and 3
                                        // use the child item's own id.
                                        if (hasPermission(data.resp1userids)) {
                                            Utils.startZhaoCaiStepActivity(this, data.tenderapplicationid, 2, projectId = projectId)
                                        } else  if (hasPermission(data.viewuserids)) {
                                            Utils.startZhaoCaiStep1LookActivity(this, data.tenderapplicationid)
                                        } else {
                                            showToast("您无权查看该内容")
                                        }
                                    }
                                }

                                2 -> {
                                    state2.setColor(Color.parseColor(Utils.getStateColor(item.state)))
                                    comment2.text = "动态：${Utils.stringOrDefault(item.dynamicstr)}"
                                    view2.setOnClickListener {
                                        Utils.startZhaoCaiStepActivity(this, item.tenderapplicationid, projectId = projectId)
                                    }
                                }

                                3 -> {
                                    state3.setColor(Color.parseColor(Utils.getStateColor(item.state)))
                                    comment3.text = "动态：${Utils.stringOrDefault(item.dynamicstr)}"
                                    view3.setOnClickListener {
                                        // Steps 3 and 4 open only once the application state
                                        // reaches 3 and 4 respectively. At state 3, for example,
                                        // tapping step 4 shows a toast instead.
                                        if (data.state >= 3) {
                                            Utils.startZhaoCaiStepActivity(this, item.tenderapplicationid, 1, projectId = projectId)
                                        } else {
                                            showToast("请先完成推荐单位")
                                        }
                                    }
                                }

                                4 -> {
                                    state4.setColor(Color.parseColor(Utils.getStateColor(item.state)))
                                    comment4.text = "动态：${Utils.stringOrDefault(item.dynamicstr)}"
                                    view4.setOnClickListener {
                                        if (data.state >= 4) {
                                            // Opens through the Int overload, which first loads
                                            // the apply record that item.refid points to.
                                            toApplyDetailOrCreateActivity(item.refid)
                                        } else {
                                            showToast("请先完成公司招采跟踪")
                                        }

                                    }
                                }
                            }
                        }
                    }
                }
            }

            // The buttons appear only when the current user has an audit entry still at state 0.
            // This check runs whichever branch drew the row.
            var yiFankui = false
            if (data.auditlist != null) {
                for (a1 in data.auditlist!!) {
                    if (user != null && a1.userid == user!!.userid) {
                        if (a1.state == 0) {
                            yiFankui = true
                            break
                        }
                    }
                }
            }

            if (yiFankui) {
                agree.visibility = View.VISIBLE
            }

            // Agree and reject make no API call themselves. They record this row and the decision,
            // then open the shared dialog, whose OK button calls review().
            btnAgree.setOnClickListener {
                zhaocai = data
                reviewState = 1
                binding.dialogView.visibility = View.VISIBLE
                binding.dialogTitle.text = "同意反馈"
                binding.editContent.hint = "请输入同意反馈"
            }

            // Modify opens the apply screen in edit mode, while a tap elsewhere on the row opens
            // it without isEdit.
            btnModify.setOnClickListener {
                Utils.startZhaoCaiApplyActivity(this, tenderapplicationid = data.tenderapplicationid, isEdit = true, projectId = projectId)
            }

            btnReject.setOnClickListener {
                zhaocai = data
                reviewState = -1
                binding.dialogView.visibility = View.VISIBLE
                binding.dialogTitle.text = "驳回反馈"
                binding.editContent.hint = "请输入驳回反馈"
            }

            view.setOnClickListener {
                Utils.startZhaoCaiApplyActivity(this, tenderapplicationid = data.tenderapplicationid, projectId = projectId)
            }

            binding.listView.addView(view)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityZhaoCaiBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Pairs with the unregister in onDestroy. Without this registration onEvent never runs, so
        // picker results and reload events would be lost.
        EventBus.getDefault().register(this)

        init()
    }

    override fun onResume() {
        super.onResume()

        Utils.setStatusBarLightFullscreen(this)
    }

    override fun onDestroy() {
        super.onDestroy()

        unsubscribe(subscription)
        unsubscribe(typeSubscription)
        unsubscribe(dataSubscription)
        unsubscribe(statSubscription)
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEvent(event: SystemEvent) {
        // Type 44 reloads the counts and the first page. Type 30 is handled only when it answers
        // this screen's own picker request (from == 8).
        when(event.type) {
            44 -> {
                loadStat()
                loadData(true)
            }

            30 -> {
                if (event.from == 8) {
                    val data = event.data as SelectUser
                    // An empty selection clears the creator filter. Otherwise the id string is
                    // parsed as an Int, which throws on non-numeric text.
                    if (data.userId.isNullOrEmpty()) {
                        filterUserId = 0
                        binding.filterUser.text = "创建人"
                    } else {
                        filterUserId = data.userId!!.toString().toInt()
                        binding.filterUser.text = data.name
                    }

                    // Any change of creator, including clearing it, reloads from page 1.
                    loadData(true)
                }
            }
        }
    }
}
