/*
 * Searches Zhaocai records by keyword within the current project, shows each result as an inflated
 * card, and lets the current user approve or reject pending ones through a dialog overlay in the
 * page. A new search, pull-to-refresh and load-more all go through loadData, which requests pages
 * of 10 and rebuilds the whole list with updateListView after each successful response. The agree
 * and reject buttons on a card store the chosen record and review state in zhaocai and
 * reviewState, and the overlay's OK button later sends them with review(). A successful review and
 * a SystemEvent of type 44 both restart the search from page 1.
 */
package com.nortetec.redhat.ui

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.binding.SearchZhaoCaiBinding
import app.common.AppUtils
import com.nortetec.redhat.R
import com.nortetec.redhat.base.eventbus.SystemEvent
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.data.Apply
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

class SearchZhaoCaiActivity : BaseActivity() {
    /**
     * Search term taken from the box only when a new search starts, so load-more keeps paging the
     * same query even if the box text has changed since.
     */
    private var keyword = ""
    private var projectId = 0
    /**
     * Audit state that review() sends as auditstate: 1 when the agree button opened the dialog, -1
     * when the reject button did.
     */
    private var reviewState = 1
    /**
     * Record the dialog acts on. The agree and reject buttons set it before the overlay is shown,
     * and review() reads it when OK is pressed.
     */
    private var zhaocai: Zhaocai? = null
    private var user: User? = null
    /**
     * In-flight search request. It is cancelled before each new request and on destroy, so a stale
     * response cannot add to datas after a newer one.
     */
    private var dataSubscription: Subscription? = null
    /**
     * Every result loaded so far across pages. Its size decides which page load-more asks for
     * next.
     */
    private val datas: MutableList<Zhaocai> = ArrayList()
    private lateinit var binding: SearchZhaoCaiBinding
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SearchZhaoCaiBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Registered here and unregistered in onDestroy, so onEvent only runs while the activity
        // exists.
        EventBus.getDefault().register(this)
        init()
    }

    public override fun onDestroy() {
        super.onDestroy()
        // Cancels any pending search so its callback does not touch the binding after destroy.
        unsubscribe(dataSubscription)
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEvent(event: SystemEvent) {
        // Reloads from page 1 using the current box text. If the box is empty, this only shows the
        // empty-keyword toast.
        if (event.type == 44) {
            loadData(true)
        }
    }

    public override fun onResume() {
        super.onResume()
        Utils.setStatusBarLightFullscreen(this)
    }

    private fun init() {
        // Project id and user are read once here. Every request and every permission check on the
        // cards uses these values.
        projectId = PreferencesHelper.getInstance().projectId
        user = DatabaseHelper.getInstance().user
        // The empty listeners make the overlay and its content clickable, so taps on them are
        // consumed instead of reaching the list beneath.
        binding.dialogView.setOnClickListener { }
        binding.dialogContentContainer.setOnClickListener { }
        // Cancel clears the remark and hides the overlay. zhaocai and reviewState keep their last
        // values until the next card button press.
        binding.dialogCancel.setOnClickListener {
            hideKeyboard()
            binding.editContent.setText("")
            binding.dialogView.visibility = View.GONE
        }
        binding.dialogOk.setOnClickListener {
            val content = binding.editContent.text.toString().trim()
            // A reject needs a non-empty remark. An agree may be submitted with an empty one.
            if (reviewState == -1 && content.isEmpty()) {
                showToast("请输入驳回反馈")
                return@setOnClickListener
            }
            review()
        }
        binding.search.setOnClickListener { loadData(true) }
        // Returning true consumes every editor action, but only the search action starts a query.
        binding.editKeyword.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                loadData(true)
            }
            true
        }
        // Refresh restarts at page 1, while load-more appends the next page of the same keyword.
        binding.refresh.setOnRefreshListener { loadData(true) }
        binding.refresh.setOnLoadMoreListener { loadData(false) }
    }

    private fun hideKeyboard() {
        AppUtils.hideKeyboard(this, binding.editKeyword)
    }

    private fun loadData(init: Boolean) {
        // Only a new search rereads the box. Load-more reuses the keyword of the last new search.
        if (init) keyword = binding.editKeyword.text.toString().trim()
        // Stopping the refresh indicator here keeps a pull-to-refresh with an empty keyword from
        // spinning forever.
        if (keyword.isEmpty()) {
            showToast("请输入搜索内容")
            stopRefresh(binding.refresh)
            return
        }
        hideKeyboard()
        unsubscribe(dataSubscription)
        // While load-more is enabled, every loaded page held 10 or more items. For example, 20
        // loaded items give 20 / 10 + 1 = page 3.
        val page = if (init) 1 else datas.size / 10 + 1
        dataSubscription = ApiManager.getInstance().searchZhaocai(projectId, page, keyword, object : ListDataCallback<Zhaocai>() {
            override fun onFailed(message: String?) {
                stopRefresh(binding.refresh)
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun onSuccess(list: List<Zhaocai>?) {
                stopRefresh(binding.refresh)
                // The old list is cleared only once a first page arrives, so a failed refresh
                // leaves the previous results on screen.
                if (init) {
                    datas.clear()
                }
                if (list != null && list.isNotEmpty()) {
                    datas.addAll(list)
                    // A page of 10 or more items keeps load-more available, and a shorter page
                    // ends paging. An empty or null result also disables it and still rebuilds the
                    // list, which leaves the list empty after a fresh search.
                    binding.refresh.setLoadMoreEnabled(list.size >= 10)
                } else {
                    binding.refresh.setLoadMoreEnabled(false)
                }
                updateListView()
            }
        })
    }

    /**
     * Request body for the audit: project, record id, the state chosen by the card button, and the
     * trimmed remark.
     */
    private fun review() {
        val data = HashMap<String, Any>()
        data["projectid"] = projectId
        data["tenderapplicationid"] = zhaocai!!.tenderapplicationid
        data["auditstate"] = reviewState
        data["auditremark"] = binding.editContent.text.toString().trim()
        hideKeyboard()
        // The loading indicator is shown in onStart and hidden on both success and failure.
        ApiManager.getInstance().reviewZhaocai(data, object : SingleDataCallback<String>() {
            override fun onFailed(message: String?) {
                hideLoading()
                showToast(message)
            }

            public override fun onStart() {
                showLoading()
            }

            override fun onSuccess(result: String?) {
                hideLoading()
                binding.editContent.setText("")
                // On success the overlay is cleared and hidden before reloading. The reload
                // rereads the keyword box, so an emptied box shows a toast and leaves the list
                // unchanged.
                binding.dialogView.visibility = View.GONE
                showToast("提交成功")
                loadData(true)
            }
        })
    }

    /**
     * 打开申请详情或新建申请界面
     */
    private fun toApplyDetailOrCreateActivity(aid: Int) {
        // Fetches the Apply by id and passes it to the overload below. A null result only hides
        // the loading indicator.
        ApiManager.getInstance().getApplyDetail(projectId, aid, object : SingleDataCallback<Apply?>() {
            public override fun onStart() {
                showLoading()
            }

            public override fun onSuccess(data: Apply?) {
                hideLoading()
                if (data != null) {
                    toApplyDetailOrCreateActivity(data)
                }
            }

            public override fun onFailed(message: String?) {
                hideLoading()
                showToast(message)
            }
        })
    }

    /**
     * 打开申请详情或新建申请界面
     */
    private fun toApplyDetailOrCreateActivity(data: Apply) {
        // Passes along the user read in init together with the fetched Apply.
        Utils.openApplyOrWorkflow(this, user, data)
    }

    @SuppressLint("InflateParams", "SetTextI18n")
    private fun updateListView() {
        // Clears all cards and re-inflates one for every loaded item on each call, so the work
        // grows with the number of pages loaded.
        binding.listView.removeAllViews()
        for (model in datas) {
            val convertView: View = LayoutInflater.from(this).inflate(R.layout.item_zhao_cai, null)
            val header = convertView.findViewById<View>(R.id.header)
            val state = convertView.findViewById<TextView>(R.id.state)
            val number = convertView.findViewById<TextView>(R.id.number)
            val createTime = convertView.findViewById<TextView>(R.id.create_time)
            val title = convertView.findViewById<TextView>(R.id.title)
            val avatar = convertView.findViewById<ImageView>(R.id.avatar)
            val name = convertView.findViewById<TextView>(R.id.name)
            val type = convertView.findViewById<TextView>(R.id.type)
            val shenheStateView = convertView.findViewById<View>(R.id.shenhe_state_view)
            val shenheListView = convertView.findViewById<LinearLayout>(R.id.shenhe_list_view)
            val btnView = convertView.findViewById<LinearLayout>(R.id.btn_view)
            val btnAgree = convertView.findViewById<TextView>(R.id.btn_agree)
            val btnModify = convertView.findViewById<TextView>(R.id.btn_modify)
            val btnReject = convertView.findViewById<TextView>(R.id.btn_reject)
            val stepView = convertView.findViewById<LinearLayout>(R.id.step_view)
            val view1 = convertView.findViewById<View>(R.id.view_1)
            val state1 = convertView.findViewById<RoundView>(R.id.state_1)
            val comment1 = convertView.findViewById<TextView>(R.id.comment_1)
            val view2 = convertView.findViewById<View>(R.id.view_2)
            val state2 = convertView.findViewById<RoundView>(R.id.state_2)
            val comment2 = convertView.findViewById<TextView>(R.id.comment_2)
            val view3 = convertView.findViewById<View>(R.id.view_3)
            val state3 = convertView.findViewById<RoundView>(R.id.state_3)
            val comment3 = convertView.findViewById<TextView>(R.id.comment_3)
            val view4 = convertView.findViewById<View>(R.id.view_4)
            val state4 = convertView.findViewById<RoundView>(R.id.state_4)
            val comment4 = convertView.findViewById<TextView>(R.id.comment_4)
            number.text = "#" + model.tenderapplicationid
            createTime.text = AppUtils.formatDateTime(model.createdate, "yyyy.MM.dd")
            title.text = model.title
            name.text = model.respnickname
            Utils.loadAvatar(this, avatar, model.respavatar)
            type.text = "采购类型：" + model.tenderapplicationconfigname
            // Utils sets the header and the state label from the record's state.
            Utils.bindHeaderState(header, model.state, state)
            // Records with state below 1 show their audit list. Other records show the four-step
            // view built from childlist.
            if (model.state < 1) {
                model.auditlist?.let { list ->
                    if (list.isNotEmpty()) {
                        val listSize = list.size
                        shenheStateView.visibility = View.VISIBLE
                        for ((index, model1) in list.withIndex()) {
                            val view = LayoutInflater.from(this).inflate(R.layout.item_apply_audit, null)
                            val sAvatar = view.findViewById<ImageView>(R.id.avatar)
                            val sName = view.findViewById<TextView>(R.id.name)
                            val sState = view.findViewById<TextView>(R.id.state)
                            val empty = view.findViewById<View>(R.id.empty)
                            Utils.loadAvatar(this, sAvatar, model1.avatar)
                            sName.text = model1.nickname
                            // When the record's own state is -1, and for auditor codes not listed
                            // here, the state label keeps its text from the layout.
                            if (model.state != -1) {
                                when (model1.state) {
                                    0 -> {
                                        sState.text = "审核中"
                                        sState.setTextColor(Color.parseColor("#6286ED"))
                                    }
                                    1 -> {
                                        sState.text = "通过"
                                        sState.setTextColor(Color.parseColor("#77C285"))
                                    }
                                    -1 -> {
                                        sState.text = "驳回"
                                        sState.setTextColor(Color.parseColor("#E56862"))
                                    }
                                    -2 -> {
                                        sState.text = "已结束"
                                        sState.setTextColor(Color.parseColor("#8F92A1"))
                                    }
                                    2 -> {
                                        sState.text = "修正"
                                        sState.setTextColor(Color.parseColor("#77C285"))
                                    }
                                    -100 -> {
                                        sState.text = "等待中"
                                        sState.setTextColor(Color.parseColor("#8F92A1"))
                                    }
                                }
                            }
                            // The last auditor row hides its trailing empty view.
                            if (index == listSize - 1) {
                                empty.visibility = View.GONE
                            }
                            shenheListView.addView(view)
                        }
                    }
                }
            } else {
                model.childlist?.let { list ->
                    if (list.isNotEmpty()) {
                        // The step view is shown only when there are exactly four children. Any
                        // other count leaves it as the layout defines it.
                        if (list.size == 4) {
                            stepView.visibility = View.VISIBLE
                            for (model1 in list) {
                                when (model1.type) {
                                    1 -> {
                                        // Step 1 takes its colour from the record state, passing
                                        // 10 when the state is 2 or more and 0 otherwise. Steps 2
                                        // to 4 use their own child's state instead.
                                        state1.setColor(Color.parseColor(
                                                Utils.getStateColor(
                                                        if (model.state >= 2) 10 else 0
                                                )
                                        ))
                                        comment1.text = "动态：" + Utils.getDynamicText(model1.dynamicstr)
                                        view1.setOnClickListener {
                                            // Ids in resp1userids open the step screen with
                                            // argument 2. Failing that, ids in viewuserids open
                                            // the read-only screen, and any other user gets a
                                            // toast.
                                            if (hasPermission(model.resp1userids)) {
                                                Utils.openZhaoCaiStep(this, model.tenderapplicationid, 2, projectId = projectId)
                                            } else if (hasPermission(model.viewuserids)) {
                                                Utils.startZhaoCaiStep1LookActivity(this, model.tenderapplicationid)
                                            } else {
                                                showToast("您无权查看该内容")
                                            }
                                        }
                                    }
                                    2 -> {
                                        state2.setColor(Color.parseColor(
                                                Utils.getStateColor(
                                                        model1.state
                                                )
                                        ))
                                        comment2.text = "动态：" + Utils.getDynamicText(model1.dynamicstr)
                                        view2.setOnClickListener {
                                            // Each later step opens only once the record state
                                            // reaches that step's number. For example, at state 3
                                            // steps 2 and 3 open, but step 4 shows a toast.
                                            if (model.state >= 2) {
                                                Utils.openZhaoCaiStep(this, model1.tenderapplicationid, projectId = projectId)
                                            } else {
                                                showToast("请先完成招采询价")
                                            }
                                        }
                                    }
                                    3 -> {
                                        state3.setColor(Color.parseColor(
                                                Utils.getStateColor(
                                                        model1.state
                                                )
                                        ))
                                        comment3.text = "动态：" + Utils.getDynamicText(model1.dynamicstr)
                                        view3.setOnClickListener {
                                            if (model.state >= 3) {
                                                Utils.openZhaoCaiStep(this, model1.tenderapplicationid, 1, projectId = projectId)
                                            } else {
                                                showToast("请先完成推荐单位")
                                            }
                                        }
                                    }
                                    4 -> {
                                        state4.setColor(Color.parseColor(
                                                Utils.getStateColor(
                                                        model1.state
                                                )
                                        ))
                                        comment4.text = "动态：" + Utils.getDynamicText(model1.dynamicstr)
                                        view4.setOnClickListener {
                                            if (model.state >= 4) {
                                                // Step 4 uses the child's refid as the Apply id to
                                                // fetch.
                                                toApplyDetailOrCreateActivity(model1.refid)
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
            }
            val alist = model.auditlist
            // The action buttons appear only if the current user has an entry with state 0 in
            // auditlist. Their listeners are attached to every card either way.
            val flag = alist != null && alist.isNotEmpty() && alist.any { it.userid == user?.userid && it.state == 0 }
            if (flag) {
                btnView.visibility = View.VISIBLE
            }
            btnAgree.setOnClickListener {
                // Stores the record and review state that the dialog's OK button will submit.
                zhaocai = model
                reviewState = 1
                binding.dialogView.visibility = View.VISIBLE
                binding.dialogTitle.text = "同意反馈"
                binding.editContent.hint = "请输入同意反馈"
            }
            // The modify button opens the same dialog as tapping the card, but with the extra true
            // argument.
            btnModify.setOnClickListener { Utils.openZhaoCaiDialog(this, model.tenderapplicationid, true, projectId = projectId) }
            btnReject.setOnClickListener {
                zhaocai = model
                reviewState = -1
                binding.dialogView.visibility = View.VISIBLE
                binding.dialogTitle.text = "驳回反馈"
                binding.editContent.hint = "请输入驳回反馈"
            }
            convertView.setOnClickListener { Utils.openZhaoCaiDialog(this, model.tenderapplicationid, projectId = projectId) }
            binding.listView.addView(convertView)
        }
    }

    /**
     * Splits a comma-separated id list and looks for an exact match with the current user's id.
     * For example, "3,15" matches user 15, but "315" does not. A null or empty list, or a null
     * user, never matches.
     */
    private fun hasPermission(authority: String?) : Boolean {
        if (authority.isNullOrEmpty()) {
            return false
        }
        return authority.split(",").any { it == user?.userid?.toString() }
    }
}
