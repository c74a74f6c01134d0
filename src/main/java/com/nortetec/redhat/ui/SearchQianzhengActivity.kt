/*
 * Searches the project's visas by keyword, page by page, into taskList, shown through
 * QianZhengAdapter. Tapping a row button stores that row in `qianzheng` and opens one of four
 * overlay panels. Each panel's confirm reads the row through taskId(). onRowAction prepares the
 * panel, and the init*Panel methods wire its controls once. Confirms go through updateState or
 * reapplyQianzheng, which post SystemEvent(11); this activity is itself subscribed, so onEvent
 * then reruns the search. Each loadData drops the previous subscription, so only one search
 * request runs at a time.
 */
package com.nortetec.redhat.ui

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.QianZhengAdapter
import app.adapter.StringAdapter
import app.binding.ActivitySearchQianzhengBinding
import app.common.AppUtils
import app.listener.TaskNameListener
import com.nortetec.redhat.base.eventbus.SystemEvent
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.data.Task
import com.nortetec.redhat.data.User
import com.nortetec.redhat.helper.DatabaseHelper
import com.nortetec.redhat.helper.PreferencesHelper
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.ListDataCallback
import com.nortetec.redhat.network.SingleDataCallback
import com.nortetec.redhat.util.Utils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import rx.Subscription

/**
 * Keyword search over the project's visas (claims), with the same row actions as the visa list:
 * change the review state, change the receipt type, reapply and end the application.
 */
class SearchQianzhengActivity : BaseActivity() {

    lateinit var binding: ActivitySearchQianzhengBinding
    /**
     * Search results in server order; its size also decides the next page number in loadData.
     */
    private val taskList: MutableList<Task> = mutableListOf()
    /**
     * Entries of the review-state picker: the visa's flowname steps followed by the rejection
     * entry, rebuilt each time the picker opens.
     */
    private val shenheStateList: MutableList<String> = mutableListOf()
    private lateinit var adapter: QianZhengAdapter
    private lateinit var shenheStateAdapter: StringAdapter
    /**
     * The running search request; replaced and unsubscribed by each loadData and dropped in
     * onDestroy.
     */
    private var subscription: Subscription? = null
    private var user: User? = null
    private var projectId = 0
    /**
     * The keyword of the last refresh; load-more pages reuse it even if the text box has changed
     * since.
     */
    private var keyword = ""
    /**
     * The visa the open panel acts on, set when a row button is tapped.
     */
    private var qianzheng: Task? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchQianzhengBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Registered for the whole life of the screen, so a visa change made here or elsewhere
        // reruns the search; unregistered in onDestroy.
        EventBus.getDefault().register(this)
        init()
    }

    override fun onDestroy() {
        super.onDestroy()
        unsubscribe(subscription)
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        Utils.setStatusBarLightFullscreen(this)
    }

    @Subscribe
    fun onEvent(event: SystemEvent) {
        // 11: a visa was changed, search again
        if (event.type == 11 && keyword.isNotEmpty()) {
            // loadData(true) reads the text box again, so the rerun uses whatever is typed now.
            loadData(true)
        }
    }

    private fun hideKeyboard() {
        AppUtils.hideKeyboard(this, binding.editKeyword)
    }

    /**
     * Returns 0 when no row button has been tapped yet.
     */
    private fun taskId(): Int = qianzheng?.taskid ?: 0

    private fun init() {
        projectId = PreferencesHelper.getInstance().projectId
        user = DatabaseHelper.getInstance().user

        binding.search.setOnClickListener { loadData(true) }
        // Returns true for every action, so all keyboard actions are consumed here; only the
        // search action starts a search.
        binding.editKeyword.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                loadData(true)
            }
            true
        }
        binding.refresh.setOnRefreshListener { loadData(true) }
        // Load-more passes false, so loadData appends the next page under the stored keyword.
        binding.refresh.setOnLoadMoreListener { loadData(false) }

        adapter = QianZhengAdapter(this, taskList)
        adapter.setUser(user)
        // isResponsible is true only when a user is stored and it is the row's responsible user.
        adapter.setOnItemClickedListener { item ->
            Utils.openTaskDetail(this, item.taskid, state = item.state,
                isResponsible = null != user && item.respuserid == user!!.userid, projectId = item.projectid)
        }
        adapter.setOnQianzhengButtonClickedListener(object : TaskNameListener {
            override fun onTaskNamed(task: Task, name: String) {
                qianzheng = task
                onRowAction(task, name)
            }
        })
        binding.swipeTarget.adapter = adapter
        binding.swipeTarget.layoutManager = LinearLayoutManager(this)

        shenheStateAdapter = StringAdapter(this, shenheStateList)
        // Picking an entry closes the list and shows the entry in the panel. The rejection-reason
        // field opens only for 驳回; picking another step afterwards leaves the field as it is until
        // close() hides it.
        shenheStateAdapter.setOnItemClickedListener { item ->
            binding.shenHeStateListView.visibility = View.GONE
            binding.shenHeContent.text = item
            if (item == "驳回") {
                binding.bohuiView.visibility = View.VISIBLE
            }
        }
        binding.shenHeStateRecyclerView.adapter = shenheStateAdapter
        binding.shenHeStateRecyclerView.layoutManager = LinearLayoutManager(this)

        // Empty listeners keep taps inside a panel from reaching the overlay, whose click hides it.
        binding.updateShenheStateContainer.setOnClickListener { }
        binding.updateZipContainer.setOnClickListener { }
        binding.reapplyConfirmContainer.setOnClickListener { }
        binding.endQianzhengContainer.setOnClickListener { }
        // Each panel's listeners are set once here; the rows only choose which panel is shown,
        // through onRowAction.
        initShenheStatePanel()
        initZipPanel()
        initReapplyPanel()
        initEndPanel()
    }

    private fun onRowAction(task: Task, name: String) {
        when (name) {
            "修改回单类型" -> {
                // The panel is reused between rows, so both inputs are cleared each time it opens.
                binding.updateZipView.visibility = View.VISIBLE
                binding.editFail.setText("")
                binding.editAgreeMoney.setText("")
                // Once a claim has succeeded, the type is fixed to 确认单.
                val fixed = task.state == 3 && task.visaofflinestate == "索赔成功"
                // A visa that has not succeeded starts as 索赔单 with the amount field shown; for
                // example, a state-3 visa still in review opens as 索赔单.
                binding.zipContent.text = if (fixed) "确认单" else "索赔单"
                binding.zipArrow.visibility = if (fixed) View.GONE else View.VISIBLE
                binding.editAgreeMoney.visibility = if (fixed) View.GONE else View.VISIBLE
                binding.editFail.visibility = if (fixed) View.VISIBLE else View.GONE
            }
            "重新申请" -> {
                val str = "重新申请会导致索赔办理的任务状态为进行中，其他任务请在对应任务状态中手动修改，是否确认提交？"
                val ss = SpannableStringBuilder(str)
                // Colors the characters from index 7 up to but not including 12, that is 索赔办理的, in
                // #6286ED.
                ss.setSpan(ForegroundColorSpan(Color.parseColor("#6286ED")), 7, 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                binding.confirmContent.text = ss
                binding.reapplyConfirmView.visibility = View.VISIBLE
            }
            "更新审核状态" -> {
                binding.updateShenheStateView.visibility = View.VISIBLE
                // With no stored state, the first flowname step is preselected.
                if (TextUtils.isEmpty(task.visaofflinestate)) {
                    // For a flowname of "A@B@C" and no stored state, the panel shows A.
                    if (!TextUtils.isEmpty(task.flowname)) binding.shenHeContent.text = task.flowname!!.split("@")[0]
                } else {
                    binding.shenHeContent.text = task.visaofflinestate
                }
            }
            "结束申请" -> binding.endQianzhengView.visibility = View.VISIBLE
        }
    }

    private fun initShenheStatePanel() {
        // Closing also hides and empties the rejection reason, so the next visa opens without a
        // leftover reason.
        val close = {
            binding.updateShenheStateView.visibility = View.GONE
            binding.bohuiView.visibility = View.GONE
            binding.editBohui.setText("")
        }
        binding.updateShenheStateView.setOnClickListener { close() }
        binding.shenheCancel.setOnClickListener { close() }
        binding.shenHeSelectView.setOnClickListener {
            // Cleared first because the entries are appended each time the picker opens; without
            // this the steps would repeat.
            shenheStateList.clear()
            binding.shenHeStateListView.visibility = View.VISIBLE
            // flowname holds the review steps separated by '@'; a rejection is always offered last.
            qianzheng?.flowname?.let { shenheStateList.addAll(it.split("@")) }
            shenheStateList.add("驳回")
            shenheStateAdapter.notifyDataSetChanged()
        }
        // A tap outside the list hides only the list; the panel stays open.
        binding.shenHeStateListView.setOnClickListener { v: View -> v.visibility = View.GONE }
        binding.shenheOk.setOnClickListener {
            val param: HashMap<String, Any> = HashMap()
            // The reason is read for every state but sent only for 驳回, where it must not be empty.
            val reason = binding.editBohui.text.toString().trim()
            val process = binding.shenHeContent.text.toString()
            if (process == "驳回") {
                if (reason.isEmpty()) {
                    showToast("请添加驳回原因")
                    return@setOnClickListener
                }
                param["rejectinfo"] = reason
            }
            hideKeyboard()
            param["taskid"] = taskId()
            param["projectid"] = projectId
            param["visaofflinestate"] = process
            // On success only the panel is hidden; the list is refreshed through event 11.
            updateState(param) { binding.updateShenheStateView.visibility = View.GONE }
        }
    }

    private fun initZipPanel() {
        // Cancel also hides the keyboard, which a tap on the background does not.
        binding.zipCancel.setOnClickListener {
            hideKeyboard()
            binding.updateZipView.visibility = View.GONE
        }
        binding.zipSelectView.setOnClickListener {
            // the type of a successful claim can no longer be changed
            if (qianzheng?.state == 3 && qianzheng?.visaofflinestate == "索赔成功") {
                return@setOnClickListener
            }
            binding.zipSelectListView.visibility = View.VISIBLE
        }
        binding.zipSelectListView.setOnClickListener { v: View -> v.visibility = View.GONE }
        // A tap on the dimmed background closes the panel.
        binding.updateZipView.setOnClickListener { v: View -> v.visibility = View.GONE }
        // 索赔单 asks for an approved amount, while 确认单 asks for a reason instead.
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
        binding.zipOk.setOnClickListener {
            val param: HashMap<String, Any> = HashMap()
            val type = binding.zipContent.text.toString()
            val money = binding.editAgreeMoney.text.toString().trim()
            // Only the field for the chosen type is checked and sent; the other one is ignored
            // even if it has text.
            val reason = binding.editFail.text.toString().trim()
            // A claim needs an approved amount above 0, a confirmation needs a reason.
            if (type == "索赔单") {
                if (money.isEmpty()) {
                    showToast("请填写批复金额")
                    return@setOnClickListener
                }
                // For example, "12.5" is sent as 12.5, while "0", "-3" and "abc" are all turned
                // away by the next check.
                val agree = money.toFloatOrNull()
                if (agree == null || agree <= 0) {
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
            hideKeyboard()
            param["taskid"] = taskId()
            param["projectid"] = projectId
            // The chosen type sets the new state: a claim is recorded as 索赔成功 and a confirmation
            // as 确认单.
            param["visaofflinestate"] = if (type == "索赔单") "索赔成功" else "确认单"
            updateState(param) { binding.updateZipView.visibility = View.GONE }
        }
    }

    private fun initReapplyPanel() {
        binding.reapplyConfirmView.setOnClickListener { v: View -> v.visibility = View.GONE }
        binding.confirmCancel.setOnClickListener { binding.reapplyConfirmView.visibility = View.GONE }
        binding.confirmOk.setOnClickListener {
            // Acts on the row in qianzheng. Success closes the confirm panel and posts event 11,
            // which reruns this search.
            ApiManager.getInstance().reapplyQianzheng(projectId, taskId(), object : SingleDataCallback<String?>() {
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
    }

    private fun initEndPanel() {
        binding.endQianzhengView.setOnClickListener { v: View -> v.visibility = View.GONE }
        binding.endCancel.setOnClickListener { binding.endQianzhengView.visibility = View.GONE }
        binding.endOk.setOnClickListener {
            // A remark is required; it is sent as endinfo together with the fixed state 结束申请.
            val remark = binding.editEndQianzheng.text.toString().trim()
            if (remark.isEmpty()) {
                showToast("请添加备注")
                return@setOnClickListener
            }
            hideKeyboard()
            val param: HashMap<String, Any> = HashMap()
            param["taskid"] = taskId()
            param["projectid"] = projectId
            param["visaofflinestate"] = "结束申请"
            param["endinfo"] = remark
            updateState(param) { binding.endQianzhengView.visibility = View.GONE }
        }
    }

    /**
     * Sends a visa state change; on success closes the panel and tells the visa screens (event 11).
     */
    private fun updateState(param: HashMap<String, Any>, closePanel: () -> Unit) {
        // On failure the panel stays open, so the input can be corrected and sent again.
        ApiManager.getInstance().updateQianzhengShenheState(param, object : SingleDataCallback<String?>() {
            override fun onStart() {
                showLoading()
            }

            override fun onSuccess(data: String?) {
                hideLoading()
                showToast("修改成功")
                closePanel()
                EventBus.getDefault().post(SystemEvent(11))
            }

            override fun onFailed(msg: String?) {
                hideLoading()
                showToast(msg)
            }
        })
    }

    /**
     * Page 1 replaces the list, otherwise the next page of 10 is appended. An empty keyword sends
     * nothing.
     */
    private fun loadData(isRefresh: Boolean) {
        // Only a refresh takes a new keyword; load-more keeps the one from the last refresh.
        if (isRefresh) keyword = binding.editKeyword.text.toString().trim()
        if (keyword.isEmpty()) {
            showToast("请输入搜索内容")
            // The spinner is stopped here too, since a pull to refresh has already started it.
            stopRefresh(binding.refresh)
            return
        }
        hideKeyboard()
        // Drops any search still running so that an older reply can't land on top of this one.
        unsubscribe(subscription)
        // Pages hold 10 rows. With 20 rows loaded, the next request is page 1 + 20 / 10 = 3.
        val page = if (isRefresh) 1 else 1 + taskList.size / 10
        subscription = ApiManager.getInstance().searchQianzheng(projectId, page, keyword, object : ListDataCallback<Task>() {
            @SuppressLint("NotifyDataSetChanged")
            override fun onSuccess(data: List<Task>?) {
                stopRefresh(binding.refresh)
                // The list is cleared only when the reply arrives, so a failed refresh keeps the
                // old results.
                if (isRefresh) taskList.clear()
                if (!data.isNullOrEmpty()) {
                    taskList.addAll(data)
                    // A full page of 10 means more may follow; a shorter page turns load-more off.
                    binding.refresh.setLoadMoreEnabled(data.size >= 10)
                } else {
                    binding.refresh.setLoadMoreEnabled(false)
                }
                adapter.notifyDataSetChanged()
            }

            override fun onFailed(msg: String?) {
                // On failure only the spinner stops; the list and the load-more setting stay as
                // they were.
                stopRefresh(binding.refresh)
            }
        })
    }
}
