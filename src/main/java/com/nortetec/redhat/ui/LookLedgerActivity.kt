/*
 * Lets the user pick a date range, a party category, an optional company and an applicant, then
 * asks the server to export a ledger for those choices, either downloading the returned file or
 * opening it. The intent's type extra decides which of the two export endpoints is called. One
 * shared RecyclerView overlay serves both pickers: filterType records which picker opened it, so
 * that the click listener knows which label to fill. The company list is fetched once when init
 * runs and kept in fenbaofangArray. The applicant arrives by EventBus, so registration in onCreate
 * and unregistration in onDestroy must stay paired.
 */
package com.nortetec.redhat.ui

import app.adapter.FilterAdapter
import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.nortetec.redhat.base.eventbus.SystemEvent
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.data.Fenbaofang
import com.nortetec.redhat.data.Filter
import com.nortetec.redhat.data.SelectUser
import com.nortetec.redhat.helper.PreferencesHelper
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.ListDataCallback
import com.nortetec.redhat.network.SingleDataCallback
import com.nortetec.redhat.util.Utils
import app.common.AppUtils
import app.binding.LedgerBinding
import java.util.Calendar
import com.nortetec.redhat.base.permission.PermissionCallback
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import rx.Subscription

class LookLedgerActivity : BaseActivity() {
    private lateinit var binding: LedgerBinding

    /**
     * Holds this activity so that the anonymous callbacks in look can pass it to
     * Utils.openFileByUrl.
     */
    private lateinit var context: LookLedgerActivity

    private var projectId = 0

    /**
     * Read once from the intent in init; 0 selects the Yonggong export, and any other value
     * selects the Jixie export.
     */
    private var type = 0

    /**
     * Stays 0 until an applicant is chosen, and is sent as is to both export calls.
     */
    private var userId = 0

    /**
     * A zero year means no date has been picked yet, and showDateView then seeds today's date;
     * months are kept zero-based, as DatePickerDialog returns them.
     */
    private var sYear = 0

    private var eYear = 0

    private var sMonth = 0

    private var eMonth = 0

    private var sDay = 0

    private var eDay = 0

    private lateinit var filterAdapter: FilterAdapter

    /**
     * Backing list handed to filterAdapter; it is cleared and refilled in place each time a picker
     * opens, so the adapter keeps the same list instance.
     */
    private val filters: MutableList<Filter> = mutableListOf()

    /**
     * 0 means the overlay is showing the fixed category list, and 1 means it is showing the
     * company list.
     */
    private var filterType = 0

    /**
     * Filled only by loadFenbaofang's success callback; until then the company picker opens empty.
     */
    private val fenbaofangArray = arrayListOf<Filter>()

    /**
     * Fixed category choices; each entry is built by calling a lambda at once, which gives the
     * same result as listing the Filter calls directly.
     */
    private val fashengfangArray = arrayListOf<Filter>(
        {
            Filter("分包方", 1)
        }(),
        {
            Filter("建设单位", 2)
        }(),
        {
            Filter("项目部", 3)
        }()
    )

    private var subscription: Subscription? = null

    private var fenbaofangSubscription: Subscription? = null

    /**
     * Unsubscribes both pending requests so that their callbacks no longer touch this activity's
     * views after it is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        unsubscribe(subscription)
        unsubscribe(fenbaofangSubscription)
        EventBus.getDefault().unregister(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LedgerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        EventBus.getDefault().register(this)
        context = this

        init()
    }

    /**
     * Only events of type 30 are handled, and their data is cast to SelectUser without a check, so
     * any sender using that type must attach a SelectUser.
     */
    @Subscribe
    fun onEvent(event: SystemEvent) {
        if (event.type == 30) {
            val user = event.data as SelectUser
            // A missing userId, or one that cannot be converted, is stored as 0.
            userId = user.userId?.toInt() ?: 0
            binding.userName.text = user.name
        }
    }

    override fun onResume() {
        super.onResume()
        Utils.setStatusBarLightFullscreen(this)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun init() {
        type = intent.getIntExtra("type", 0)

        projectId = PreferencesHelper.getInstance().projectId

        filterAdapter = FilterAdapter(this, filters)
        // Hides the overlay first, then writes the picked name into the label chosen by
        // filterType.
        filterAdapter.setOnItemClickedListener { filter ->
            binding.selectView.visibility = View.GONE
            when (filterType) {
                0 -> {
                    binding.name1.text = filter.name
                    // The company row is shown only for the 分包方 category; name2's text is kept
                    // while the row is hidden, but action ignores it then.
                    if (filter.name == "分包方") {
                        binding.name2View.visibility = View.VISIBLE
                    } else {
                        binding.name2View.visibility = View.GONE
                    }
                }

                1 -> {
                    binding.name2.text = filter.name
                }
            }
        }
        binding.recyclerView.adapter = filterAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)

        // Tapping the overlay background closes it without changing any selection.
        binding.selectView.setOnClickListener {
            it.visibility = View.GONE
        }

        binding.startDateView.setOnClickListener {
            showDateView(0)
        }

        binding.endDateView.setOnClickListener {
            showDateView(1)
        }

        binding.name1View.setOnClickListener {
            filterType = 0

            binding.selectView.visibility = View.VISIBLE

            filters.clear()
            filters.addAll(fashengfangArray)
            filterAdapter.notifyDataSetChanged()
        }

        binding.name2View.setOnClickListener {
            filterType = 1

            binding.selectView.visibility = View.VISIBLE

            filters.clear()
            filters.addAll(fenbaofangArray)
            filterAdapter.notifyDataSetChanged()
        }

        binding.userView.setOnClickListener {
            Utils.showSelectDialog(this, title = "选择申请人", label = "申请人", multiSelect = false)
        }

        binding.download.setOnClickListener {
            action()
        }

        binding.lookButton.setOnClickListener {
            action(1)
        }

        // Started last, after the adapter and listeners exist, so the company list loads in the
        // background while the user fills in the other fields.
        loadFenbaofang()
    }

    private fun loadFenbaofang() {
        // Cancels any earlier request, so only the latest callback refills fenbaofangArray.
        unsubscribe(fenbaofangSubscription)

        fenbaofangSubscription =
            ApiManager.getInstance().getFenbaofangList(projectId, object : ListDataCallback<Fenbaofang>() {
                override fun onSuccess(
                    result: List<Fenbaofang>?
                ) {
                    // Cleared before the null check, so a null or empty result leaves no companies
                    // to pick.
                    fenbaofangArray.clear()
                    if (result != null && result.isNotEmpty()) {
                        for (info in result) {
                            val filter = Filter(info.companyname, info.companyid)
                            fenbaofangArray.add(filter)
                        }
                    }
                }
            })
    }

    @SuppressLint("SetTextI18n")
    private fun showDateText(view: TextView, year: Int, month: Int, day: Int) {
        // Adds one because DatePickerDialog months are zero-based; picking the third month stores
        // 2 and writes 3 before padding.
        view.text = "${year}-${Utils.padTwoDigits(month + 1)}-${Utils.padTwoDigits(day)}"
    }

    /**
     * 0, the default used by the download button, exports and saves the file; any other value, as
     * passed by the look button, exports and opens it.
     */
    private fun action(action: Int = 0) {
        val startDate = binding.startDateText.text.toString()

        val endDate = binding.endDateText.text.toString()

        // The date fields stay empty until a date is picked, so an empty text means no date has
        // been chosen.
        if (startDate.isEmpty()) {
            showToast("请选择开始日期")
            return
        }

        if (endDate.isEmpty()) {
            showToast("请选择结束日期")
            return
        }

        // Both texts come from showDateText, so they match the yyyy-MM-dd pattern; equal dates
        // pass because only a strictly later start is rejected.
        if (AppUtils.parseDate(startDate, "yyyy-MM-dd").time > AppUtils.parseDate(endDate, "yyyy-MM-dd").time) {
            showToast("开始时间不能晚于结束时间")
            return
        }

        var name2 = ""

        val name1 = binding.name1.text.toString()
        // name2 is sent only for the 分包方 category, and is an empty string for any other category.
        if (name1 == "分包方") {
            name2 = binding.name2.text.toString()
        }

        if (action == 0) {
            download(startDate, endDate, name1, name2)
        } else {
            look(startDate, endDate, name1, name2)
        }
    }

    private fun download(startDate: String, endDate: String, name1: String, name2: String) {
        if (type == 0) {
            ApiManager.getInstance().exportLingxingYonggongLedger(
                projectId,
                startDate,
                endDate,
                name1,
                name2,
                userId,
                object : SingleDataCallback<String>() {
                    override fun onFailed(msg: String?) {
                        hideLoading()
                        showToast(msg)
                    }

                    override fun onStart() {
                        showLoading()
                    }

                    // On success the loading indicator stays up until downloadFile hides it; only
                    // the empty-result path hides it here.
                    override fun onSuccess(result: String?) {
                        if (result == null || result.isEmpty()) {
                            hideLoading()
                            showToast("下载失败")
                        } else {
                            downloadFile(result)
                        }
                    }
                })
        } else {
            ApiManager.getInstance().exportLingxingJixieLedger(
                projectId,
                startDate,
                endDate,
                name1,
                name2,
                userId,
                object : SingleDataCallback<String>() {
                    override fun onFailed(msg: String?) {
                        hideLoading()
                        showToast(msg)
                    }

                    override fun onStart() {
                        showLoading()
                    }

                    override fun onSuccess(result: String?) {
                        if (result == null || result.isEmpty()) {
                            hideLoading()
                            showToast("下载失败")
                        } else {
                            downloadFile(result)
                        }
                    }
                })
        }
    }

    private fun downloadFile(url: String) {
        hideLoading()
        // The file is saved only after permission is granted; a denial leaves nothing shown to the
        // user.
        Utils.requestPermission(this, permissionManager, object : PermissionCallback {
            override fun onGranted() {
                download(url)
            }

            override fun onDenied() {

            }
        })
    }

    private fun download(url: String) {
        Utils.downloadToDocuments(this, url)
    }

    /**
     * Calls the same export endpoints as download, but opens the returned URL instead of saving
     * it, and hides the loading indicator before checking the result.
     */
    private fun look(startDate: String, endDate: String, name1: String, name2: String) {
        if (type == 0) {
            ApiManager.getInstance().exportLingxingYonggongLedger(
                projectId,
                startDate,
                endDate,
                name1,
                name2,
                userId,
                object : SingleDataCallback<String>() {
                    override fun onFailed(msg: String?) {
                        hideLoading()
                        showToast(msg)
                    }

                    override fun onStart() {
                        showLoading()
                    }

                    override fun onSuccess(result: String?) {
                        hideLoading()
                        if (result == null || result.isEmpty()) {
                            showToast("查看失败")
                        } else {
                            Utils.openFileByUrl(context, result)
                        }
                    }
                })
        } else {
            ApiManager.getInstance().exportLingxingJixieLedger(
                projectId,
                startDate, endDate, name1,
                name2,
                userId,
                object : SingleDataCallback<String>() {
                    override fun onFailed(msg: String?) {
                        hideLoading()
                        showToast(msg)
                    }

                    override fun onStart() {
                        showLoading()
                    }

                    override fun onSuccess(result: String?) {
                        hideLoading()
                        if (result == null || result.isEmpty()) {
                            showToast("查看失败")
                        } else {
                            Utils.openFileByUrl(context, result)
                        }
                    }
                })
        }
    }

    /**
     * The type parameter shadows the activity's type field: here 0 edits the start date and 1
     * edits the end date.
     */
    private fun showDateView(type: Int = 0) {
        val c = Calendar.getInstance()

        // Each bound is seeded on its own, so opening the end picker first also fills the start
        // fields with today's date.
        if (sYear == 0) {
            sYear = c[Calendar.YEAR]
            sMonth = c[Calendar.MONTH]
            sDay = c[Calendar.DAY_OF_MONTH]
        }

        if (eYear == 0) {
            eYear = c[Calendar.YEAR]
            eMonth = c[Calendar.MONTH]
            eDay = c[Calendar.DAY_OF_MONTH]
        }

        val year = if (type == 0) sYear else eYear
        val month = if (type == 0) sMonth else eMonth
        val day = if (type == 0) sDay else eDay

        // The listener's year and month parameters shadow the outer values; the dialog opens at
        // the stored date and writes the picked date back to the matching fields and text.
        DatePickerDialog(this, { _, year, month, dayOfMonth ->
            if (type == 0) {
                sYear = year
                sMonth = month
                sDay = dayOfMonth
                showDateText(binding.startDateText, sYear, sMonth, sDay)
            } else {
                eYear = year
                eMonth = month
                eDay = dayOfMonth
                showDateText(binding.endDateText, eYear, eMonth, eDay)
            }
        }, year, month, day).show()
    }
}
