/*
 * Lets the user choose a date range, a fashengfang value (plus a fenbaofang company when that
 * value is "分包方") and an applicant, then asks the server for a ledger export and either downloads
 * the returned URL or opens it. The `type` intent extra decides whether
 * exportLingxingYonggongLedger or exportLingxingJixieLedger is called. The fashengfang and
 * fenbaofang pickers share one overlay list, and filterType records which of them is open. The
 * applicant arrives through an EventBus SystemEvent after the select-user dialog, and the
 * fenbaofang companies are fetched once during init.
 */
package com.dorvolix.rwg.ui

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import adapter.FilterAdapter
import com.dorvolix.rwg.base.eventbus.SystemEvent
import com.dorvolix.rwg.base.ui.BaseActivity
import com.dorvolix.rwg.data.Fenbaofang
import com.dorvolix.rwg.data.Filter
import com.dorvolix.rwg.data.SelectUser
import com.dorvolix.rwg.helper.PreferencesHelper
import com.dorvolix.rwg.network.ApiManager
import com.dorvolix.rwg.network.ListDataCallback
import com.dorvolix.rwg.network.SingleDataCallback
import com.dorvolix.rwg.util.Utils
import listener.PermissionCallback
import util.DateUtils
import databinding.LookLedgerActivityBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import rx.Subscription
import java.util.Calendar

class LookLedgerActivity : BaseActivity() {
    /**
     * Start-date parts as the picker reports them, so the month is zero-based; a year of 0 means
     * no start date has been chosen yet.
     */
    private var sYear = 0
    private var sMonth = 0
    private var sDay = 0
    /**
     * End-date parts, following the same zero-based month and year-0 rules as the start fields.
     */
    private var eYear = 0
    private var eMonth = 0
    private var eDay = 0

    private var projectId: Int = 0
    private var type: Int = 0//0零星用工 其他机械

    private lateinit var binding: LookLedgerActivityBinding

    private lateinit var context: LookLedgerActivity

    /**
     * 0 while the overlay lists fashengfangArray and 1 while it lists fenbaofangArray; the item
     * click listener reads it to decide which text view receives the choice.
     */
    private var filterType = 0
    private val fashengfangArray = arrayListOf(
        Filter("分包方", 1),
        Filter("建设单位", 2),
        Filter("项目部", 3)
    )
    /**
     * Filled by loadFenbaofang from the server's companyname and companyid values, and empty until
     * that request succeeds.
     */
    private val fenbaofangArray = mutableListOf<Filter>()

    private var subscription: Subscription? = null
    private var fenbaofangSubscription: Subscription? = null

    /**
     * Backing list for filterAdapter, refilled in place by the fashengfang and fenbaofang click
     * listeners.
     */
    private val filters = mutableListOf<Filter>()

    private lateinit var filterAdapter: FilterAdapter
    /**
     * Stays 0 until an applicant is picked or if the picked user has a null id, and that 0 is then
     * sent to the export calls.
     */
    private var userId = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LookLedgerActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Paired with the unregister in onDestroy so that onEvent only receives events while the
        // activity exists.
        EventBus.getDefault().register(this)
        // Assigned before init so that the look callbacks can pass it to Utils.openUrlByType.
        context = this
        init()
    }

    override fun onDestroy() {
        super.onDestroy()
        unsubscribe(subscription)
        unsubscribe(fenbaofangSubscription)
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEvent(systemEvent: SystemEvent) {
        when (systemEvent.type) {
            // 选择用户
            30 -> {
                // Only event type 30 is handled, and its data is cast to SelectUser, so it must
                // carry that class; a null userId falls back to 0.
                val user: SelectUser = systemEvent.data as SelectUser
                userId = user.userId?.toInt() ?: 0
                binding.applicantText.text = user.name
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun init() {
        // Defaults to 0 when the extra is missing, and any non-zero value takes the Jixie export
        // path in both download and look.
        type = intent.getIntExtra("type", 0)
        projectId = PreferencesHelper.getInstance().projectId

        filterAdapter = FilterAdapter(this@LookLedgerActivity, filters)
        // The overlay is hidden first, and the choice then goes to the fashengfang or fenbaofang
        // text according to filterType.
        filterAdapter.setOnItemClickedListener { item ->
            binding.filterLayout.visibility = View.GONE
            if (filterType == 0) {
                binding.fashengfangText.text = item.name
                // Only the exact string "分包方" reveals the company row; any other choice hides it,
                // and action then sends an empty fenbaofang.
                if (item.name == "分包方") {
                    binding.fenbaofangLayout.visibility = View.VISIBLE
                } else {
                    binding.fenbaofangLayout.visibility = View.GONE
                }
            } else if (filterType == 1) {
                binding.fenbaofangText.text = item.name
            }
        }
        binding.filterRecyclerView.adapter = filterAdapter
        binding.filterRecyclerView.layoutManager = LinearLayoutManager(this@LookLedgerActivity)

        // Tapping the overlay background closes it without changing either selection.
        binding.filterLayout.setOnClickListener {
            binding.filterLayout.visibility = View.GONE
        }
        binding.startDateLayout.setOnClickListener {
            //开始时间
            showDateView(0)
        }
        binding.endDateLayout.setOnClickListener {
            //结束时间
            showDateView(1)
        }
        binding.fashengfangLayout.setOnClickListener {
            //发生方
            filterType = 0
            binding.filterLayout.visibility = View.VISIBLE
            filters.clear()
            filters.addAll(fashengfangArray)
            filterAdapter.notifyDataSetChanged()
        }
        binding.fenbaofangLayout.setOnClickListener {
            //分包方
            filterType = 1
            binding.filterLayout.visibility = View.VISIBLE
            filters.clear()
            // If loadFenbaofang has not succeeded yet, this shows an empty list.
            filters.addAll(fenbaofangArray)
            filterAdapter.notifyDataSetChanged()

        }
        binding.applicantLayout.setOnClickListener {
            Utils.showSelectUserDialog(
                this@LookLedgerActivity,
                title = "选择申请人",
                hint = "申请人",
                multiSelect = false
            )
        }
        // With no argument, action defaults to 0, which leads to download; the look button passes
        // 1.
        binding.downloadButton.setOnClickListener {
            action()
        }
        binding.lookButton.setOnClickListener {
            action(1)
        }

        // Runs after projectId has been read above, because the request is scoped to that project.
        loadFenbaofang()
    }

    private fun loadFenbaofang() {
        // Cancels any earlier request first, so an older response cannot refill the list after a
        // newer one.
        unsubscribe(fenbaofangSubscription)
        fenbaofangSubscription = ApiManager.getInstance()
            .getFenbaofangList(projectId, object : ListDataCallback<Fenbaofang>() {
                override fun onSuccess(data: List<Fenbaofang>?) {
                    // The list is cleared before data is checked, so a null or empty response
                    // leaves no companies.
                    fenbaofangArray.clear()
                    if (data != null && data.isNotEmpty()) {
                        for (item in data) {
                            fenbaofangArray.add(
                                Filter(
                                    item.companyname,
                                    item.companyid
                                )
                            )
                        }
                    }
                }

            })
    }

    private fun action(action: Int = 0) {
        // These texts are written only by showDateText, which keeps them in the "yyyy-MM-dd" shape
        // parsed below.
        val startTime = binding.startDateText.text.toString()
        val endTime = binding.endDateText.text.toString()
        if (startTime.isEmpty()) {
            showToast("请选择开始日期")
            return
        }
        if (endTime.isEmpty()) {
            showToast("请选择结束日期")
            return
        }
        // The check uses strict greater-than, so a range whose start and end fall on the same day
        // is accepted.
        if (DateUtils.parseDate(startTime, "yyyy-MM-dd").time
            > DateUtils.parseDate(endTime, "yyyy-MM-dd").time
        ) {
            showToast("开始时间不能晚于结束时间")
            return
        }
        val fashengfang = binding.fashengfangText.text.toString()
        // Outside "分包方" this stays empty, even when fenbaofangText still holds a company picked
        // earlier.
        var fenbaofang = ""
        if (fashengfang == "分包方") {
            fenbaofang = binding.fenbaofangText.text.toString()
        }
        if (action == 0) {
            download(
                startTime,
                endTime,
                fashengfang,
                fenbaofang
            )
        } else {
            look(
                startTime,
                endTime,
                fashengfang,
                fenbaofang
            )
        }
    }

    private fun download(
        startTime: String,
        endTime: String,
        fashengfang: String,
        fenbaofang: String,
    ) {
        // Both branches send the same arguments and differ only in the export endpoint.
        if (type == 0) {
            ApiManager.getInstance()
                .exportLingxingYonggongLedger(
                    projectId,
                    startTime,
                    endTime,
                    fashengfang,
                    fenbaofang,
                    userId,
                    object : SingleDataCallback<String>() {
                        override fun onStart() {
                            showLoading()
                        }

                        // The loading indicator stays up on a non-empty result and is hidden by
                        // downloadFile; only the empty-result path hides it here.
                        override fun onSuccess(data: String?) {
                            if (!data.isNullOrEmpty()) {
                                downloadFile(data)
                            } else {
                                hideLoading()
                                showToast("下载失败")
                            }
                        }

                        override fun onFailed(message: String?) {
                            hideLoading()
                            showToast(message)
                        }
                    })
        } else {
            ApiManager.getInstance()
                .exportLingxingJixieLedger(
                    projectId,
                    startTime,
                    endTime,
                    fashengfang,
                    fenbaofang,
                    userId,
                    object : SingleDataCallback<String>() {
                        override fun onStart() {
                            showLoading()
                        }

                        override fun onSuccess(data: String?) {
                            if (!data.isNullOrEmpty()) {
                                downloadFile(data)
                            } else {
                                hideLoading()
                                showToast("下载失败")
                            }
                        }

                        override fun onFailed(message: String?) {
                            hideLoading()
                            showToast(message)
                        }
                    })
        }
    }

    /**
     * Chosen by overload resolution for a single String argument, as opposed to the four-string
     * download that starts the request.
     */
    private fun download(url: String) {
        Utils.downloadToDocuments(this@LookLedgerActivity, url)
    }

    private fun downloadFile(url: String) {
        hideLoading()
        // The file is fetched only from onGranted, after the permission request succeeds.
        Utils.requestPermission(this@LookLedgerActivity,
            permissionManager,
            object : PermissionCallback {
                override fun onGranted() {
                    download(url)
                }

                override fun onDenied() {

                }
            })
    }

    /**
     * Makes the same export requests as download, but opens the returned URL directly; loading is
     * hidden on every success before the result is checked.
     */
    private fun look(
        startTime: String,
        endTime: String,
        fashengfang: String,
        fenbaofang: String,
    ) {
        if (type == 0) {
            ApiManager.getInstance()
                .exportLingxingYonggongLedger(
                    projectId,
                    startTime,
                    endTime,
                    fashengfang,
                    fenbaofang,
                    userId,
                    object : SingleDataCallback<String>() {
                        override fun onStart() {
                            showLoading()
                        }

                        override fun onSuccess(data: String?) {
                            hideLoading()
                            if (!data.isNullOrEmpty()) {
                                Utils.openUrlByType(context, data)
                            } else {
                                showToast("查看失败")
                            }
                        }

                        override fun onFailed(message: String?) {
                            hideLoading()
                            showToast(message)
                        }
                    })
        } else {
            ApiManager.getInstance()
                .exportLingxingJixieLedger(
                    projectId,
                    startTime,
                    endTime,
                    fashengfang,
                    fenbaofang,
                    userId,
                    object : SingleDataCallback<String>() {
                        override fun onStart() {
                            showLoading()
                        }

                        override fun onSuccess(data: String?) {
                            hideLoading()
                            if (!data.isNullOrEmpty()) {
                                Utils.openUrlByType(context, data)
                            } else {
                                showToast("查看失败")
                            }
                        }

                        override fun onFailed(message: String?) {
                            hideLoading()
                            showToast(message)
                        }
                    })
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showDateText(textView: TextView, y: Int, m: Int, d: Int) {
        // The picker's month is zero-based, so picker month 0 is written as month 1, giving the
        // "yyyy-MM-dd" form that action parses.
        textView.text = "$y-${Utils.padTwoDigits(m + 1)}-${Utils.padTwoDigits(d)}"
    }

    /**
     * This `type` parameter shadows the activity's `type` field; 0 picks the start date and any
     * other value picks the end date.
     */
    private fun showDateView(
        type: Int = 0,
    ) {
        val calendar = Calendar.getInstance()
        // The first opening seeds the date with today, and later openings resume at the date last
        // picked.
        if (sYear == 0) {
            sYear = calendar.get(Calendar.YEAR)
            sMonth = calendar.get(Calendar.MONTH)
            sDay = calendar.get(Calendar.DAY_OF_MONTH)
        }
        if (eYear == 0) {
            eYear = calendar.get(Calendar.YEAR)
            eMonth = calendar.get(Calendar.MONTH)
            eDay = calendar.get(Calendar.DAY_OF_MONTH)
        }
        val y: Int
        val m: Int
        val d: Int
        if (type == 0) {
            y = sYear
            m = sMonth
            d = sDay
        } else {
            y = eYear
            m = eMonth
            d = eDay
        }
        val dialog = DatePickerDialog(this@LookLedgerActivity,
            { _, year, month, day ->
                if (type == 0) {
                    sYear = year
                    sMonth = month
                    sDay = day
                    showDateText(binding.startDateText, sYear, sMonth, sDay)

                } else {
                    eYear = year
                    eMonth = month
                    eDay = day
                    showDateText(binding.endDateText, eYear, eMonth, eDay)
                }
            }, y, m, d
        )
        dialog.show()
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume, not only once in onCreate.
        Utils.setStatusBarLightMode(this@LookLedgerActivity)
    }
}
