/*
 * Searches a project's cloud files by keyword and by optional filters (first- and second-level
 * tag, file name, uploader, keeper, date range), loading results ten per page and drawing them as
 * rows in a linear layout. init wires every listener, loads the tag tree (company or project list,
 * chosen by the user's flag) and starts the first search. Filter listeners write the private
 * filter fields, and search reads them into the request body. onSuccess merges results into datas,
 * marks files the user may not view, and rebuilds the rows through updateList. The two
 * subscriptions are cancelled before each new search and in onDestroy.
 */
package com.nortetec.redhat.ui

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.nortetec.redhat.R
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.data.CloudFile
import com.nortetec.redhat.data.Flag
import com.nortetec.redhat.data.OptionData
import com.nortetec.redhat.data.User
import com.nortetec.redhat.helper.DatabaseHelper
import com.nortetec.redhat.helper.PreferencesHelper
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.ListDataCallback
import com.nortetec.redhat.util.Utils
import app.binding.SearchCloudFileBinding2
import app.common.formatDateTime
import app.common.formatSizeMB
import app.common.hideKeyboard
import app.common.parseDate
import rx.Subscription
import java.util.Calendar
import java.util.Date
import java.util.HashMap

class SearchCloudFileActivity : BaseActivity() {
    /**
     * Inflated in onCreate before init runs, so every listener set in init can use it.
     */
    private lateinit var binding: SearchCloudFileBinding2
    private var projectId = 0
    private var user: User? = null
    /**
     * Current first-level tag filter, sent as "tag"; an empty value means no tag filter. It starts
     * as the intent extra and is cleared in all-files mode.
     */
    private var tag: String? = ""
    /**
     * Name of the synthetic option with id -1 that heads each option list; picking it clears the
     * matching filter instead of storing this text.
     */
    private val allText = "全部"

    /**
     * Captured only on refreshing searches, so load-more pages reuse the first page's keyword even
     * if the box was edited since. Also drives highlighting.
     */
    private var keyword = ""
    /**
     * Set only by updateDateText, in yyyy-MM-dd form; empty means no bound.
     */
    private var startDate = ""
    private var endDate = ""
    private var fileName = ""
    private var uploadUserName = ""
    private var childDirName = ""
    private var keeper = ""

    /**
     * flags is the raw tag tree from the server, and options is built from it. childOptions holds
     * the children of the option whose name equals tag.
     */
    private val flags = ArrayList<Flag>()
    private val datas = ArrayList<CloudFile>()
    private val options = ArrayList<OptionData>()
    private val childOptions = ArrayList<OptionData>()
    /**
     * Tells the shared option picker's item listener which list was opened, so a pick updates the
     * right filter.
     */
    private var optionType = 0 // 0 一级标签 1 二级标签

    /**
     * Kept so the requests can be cancelled before a replacement search and on destroy.
     */
    private var flagSubscription: Subscription? = null
    private var searchSubscription: Subscription? = null

    /**
     * Binds one file's name, size and three action icons; each icon checks file.hasPermission at
     * click time, so restricted files are listed but their actions do nothing.
     */
    @SuppressLint("SetTextI18n")
    private fun addAttachmentItemView(attachmentView: View, file: CloudFile) {
        val attachmentName = attachmentView.findViewById<TextView>(R.id.attachment_name)
        val size = attachmentView.findViewById<TextView>(R.id.size)

        attachmentName.text = file.filename
        size.text = "（${formatSizeMB(file.filesize)}）"
        highLightConentIfNeed(attachmentName)

        val download = attachmentView.findViewById<ImageView>(R.id.download)
        download.setOnClickListener {
            if (file.hasPermission) {
                binding.fileMoreMenu.showMenu(file)
            }
        }

        val aiFile = attachmentView.findViewById<ImageView>(R.id.ai_file)
        aiFile.setOnClickListener {
            if (file.hasPermission) {
                binding.aiFileDialog.showDialog(file.fileurl)
            }
        }

        val previewFile = attachmentView.findViewById<ImageView>(R.id.preview_file)
        previewFile.setOnClickListener {
            if (file.hasPermission) {
                binding.fileMoreMenu.previewFile(file.fileurl)
            }
        }
    }

    /**
     * Exact string match against a comma-separated id list with no trimming, so " 5" does not
     * match user 5; with a null user the compared text is "null".
     */
    private fun hasPermission(ids: String): Boolean {
        val userIds = ids.split(",")
        return userIds.contains(user?.userid.toString())
    }

    private fun hideKeyboard() {
        hideKeyboard(this, binding.editKeyword)
    }

    /**
     * Colors only the first, case-sensitive occurrence; for keyword "ab" in "xabyab" the span
     * covers indices 1 to 3.
     */
    private fun highLightConentIfNeed(textView: TextView) {
        val content = textView.text.toString()
        if (keyword.isNotEmpty() && content.contains(keyword)) {
            val style = SpannableString(content)
            val index = content.indexOf(keyword)
            if (index > -1) {
                val color = ForegroundColorSpan(Color.parseColor("#75C285"))
                style.setSpan(color, index, index + keyword.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                textView.text = style
            }
        }
    }

    /**
     * Reads the intent tag, user and project before any listener or request uses them.
     */
    private fun init() {
        this.tag = intent.getStringExtra("tag")
        this.user = DatabaseHelper.getInstance().user
        this.projectId = PreferencesHelper.getInstance().projectId

        Utils.setStatusBarHeight(binding.statusBarHeight)
        binding.titleView.text = tag

        binding.fileMoreMenu.init(permissionManager)

        // In the all-files case the tag is cleared and the first-level picker stays; otherwise
        // that picker is hidden and the tag stays fixed to the extra.
        if (tag == "所有文件") {
            tag = ""
        } else {
            binding.filterView.firstDir.visibility = View.GONE
        }

        binding.backButton.setOnClickListener {
            hideKeyboard()
            finish()
        }

        binding.actionView.setOnClickListener {
            hideKeyboard()
            binding.filterView.root.visibility = View.VISIBLE
        }

        binding.filterView.root.setOnClickListener {
            hideKeyboard()
            it.visibility = View.GONE
        }

        binding.filterView.firstDirView.setOnClickListener {
            hideKeyboard()
            optionType = 0
            binding.optionView.show(options)
        }

        binding.filterView.secondDirView.setOnClickListener {
            hideKeyboard()
            optionType = 1
            binding.optionView.show(childOptions)
        }

        // For a new first-level pick, the child filter is reset and childOptions recomputed while
        // tag still holds the picked name. Picking allText therefore finds the synthetic entry,
        // which has no children, and hides the second-level row.
        binding.optionView.setOnItemClickedListener { opt ->
            if (optionType == 0) {
                if (tag != opt.name) {
                    tag = opt.name
                    childDirName = ""
                    binding.filterView.secondDirName.text = ""
                    updateChildOptions()

                    if (tag == allText) {
                        tag = ""
                    }

                    binding.filterView.firstDirName.text = tag
                }
            } else {
                if (childDirName != opt.name) {
                    childDirName = opt.name
                    if (childDirName == allText) {
                        childDirName = ""
                    }

                    binding.filterView.secondDirName.text = childDirName
                }
            }
        }

        // Consumes taps on the date overlay so they don't reach the views behind it.
        binding.datePickerView.root.setOnClickListener {}

        binding.filterView.dateView.setOnClickListener {
            hideKeyboard()
            binding.datePickerView.root.visibility = View.VISIBLE
        }

        binding.datePickerView.startDateView.setOnClickListener {
            showSelectDateView(0)
        }

        binding.datePickerView.endDateView.setOnClickListener {
            showSelectDateView(1)
        }

        binding.datePickerView.dateCancel.setOnClickListener {
            binding.datePickerView.root.visibility = View.GONE
        }

        // updateDateText validates and closes the overlay only when both dates are set and in
        // order.
        binding.datePickerView.dateOk.setOnClickListener {
            updateDateText()
        }

        // Tag is reset only when the first-level picker is visible (all-files mode), so a fixed
        // tag survives. A new search then runs at once.
        binding.filterView.filterClear.setOnClickListener {
            hideKeyboard()
            if (binding.filterView.firstDir.visibility == View.VISIBLE) {
                tag = ""
                binding.filterView.firstDirName.text = ""
                binding.filterView.secondDir.visibility = View.GONE
            }

            childDirName = ""
            binding.filterView.secondDirName.text = ""

            fileName = ""
            binding.filterView.editFileName.setText("")

            startDate = ""
            endDate = ""
            binding.filterView.dateText.text = ""

            uploadUserName = ""
            binding.filterView.editUploadUser.setText("")

            keeper = ""
            binding.filterView.editKeeper.setText("")

            binding.filterView.root.visibility = View.GONE

            search()
        }

        // Only the text fields are read here; tag, child directory and dates were already stored
        // by their own pickers.
        binding.filterView.filterOk.setOnClickListener {
            hideKeyboard()

            fileName = binding.filterView.editFileName.text.toString().trim { it <= ' ' }
            uploadUserName = binding.filterView.editUploadUser.text.toString().trim { it <= ' ' }
            keeper = binding.filterView.editKeeper.text.toString().trim { it <= ' ' }

            binding.filterView.root.visibility = View.GONE

            search()
        }

        binding.searchButton.setOnClickListener { search() }

        // Returns true for every action, so non-search editor actions are consumed too.
        binding.editKeyword.setOnEditorActionListener { _: TextView?, actionId: Int, _: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search()
            }
            true
        }

        binding.refresh.setOnRefreshListener { search() }

        // search(false) appends the next page instead of reloading.
        binding.refresh.setOnLoadMoreListener { search(false) }

        // With no user, the company tag list is loaded.
        if (user != null && user!!.iscompanyproject == 0) {
            loadFlag()
        } else {
            loadCompanyFlag()
        }

        // The first search does not wait for the tag list; it uses only the intent tag.
        search()
    }

    /**
     * options becomes allText followed by one entry per flag; a flag with children gets allText
     * plus its children as childs. Runs after a non-empty tag response, and fills childOptions
     * when a tag is already set.
     */
    private fun initOptions() {
        options.add(OptionData().also {
            it.id = -1
            it.name = allText
        })

        flags.forEach { flag ->
            val option = OptionData()
            option.id = flag.tagid
            option.name = flag.tagname ?: ""

            if (!flag.childlist.isNullOrEmpty()) {
                option.childs.add(OptionData().also {
                    it.id = -1
                    it.name = allText
                })

                flag.childlist!!.forEach { child ->
                    option.childs.add(OptionData().also {
                        it.id = child.tagid
                        it.name = child.tagname ?: ""
                    })
                }
            }
            options.add(option)
        }

        if (!tag.isNullOrEmpty()) {
            updateChildOptions()
        }
    }

    private fun loadCompanyFlag() {
        flagSubscription = ApiManager.getInstance().getCompanyFlagList(object : ListDataCallback<Flag>() {
            override fun onSuccess(data: MutableList<Flag>?) {
                // A null or empty response leaves options empty, so the pickers open empty lists.
                if (!data.isNullOrEmpty()) {
                    flags.addAll(data)
                    initOptions()
                }
            }
        })
    }

    private fun loadFlag() {
        flagSubscription = ApiManager.getInstance().getFlagList(object : ListDataCallback<Flag>() {
            override fun onSuccess(data: MutableList<Flag>?) {
                if (!data.isNullOrEmpty()) {
                    flags.addAll(data)
                    initOptions()
                }
            }
        })
    }

    /**
     * refresh=true requests page 1 and replaces datas; false appends the next page. The prior
     * request is cancelled first so a late reply can't overwrite newer results.
     */
    private fun search(refresh: Boolean = true) {
        unsubscribe(searchSubscription)
        hideKeyboard()

        if (refresh) keyword = binding.editKeyword.text.toString().trim { it <= ' ' }

        val body = HashMap<String, Any?>()
        body["projectid"] = projectId
        body["tag"] = tag ?: ""
        body["key"] = keyword
        // Next page comes from the loaded count: 23 items gives 23/10+1 = 3.
        body["pageindex"] = if (refresh) 1 else (datas.size / 10) + 1
        body["pagesize"] = 10
        body["fileenddate"] = endDate
        body["filename"] = fileName
        body["filenickname"] = uploadUserName
        body["filestartdate"] = startDate
        body["filetagchildname"] = childDirName
        body["orifilesavetruename"] = keeper

        searchSubscription = ApiManager.getInstance().searchCloudFile(body, object : ListDataCallback<CloudFile>() {

            override fun onFailed(message: String?) {
                stopRefresh(binding.refresh)
            }

            override fun onSuccess(data: MutableList<CloudFile>?) {
                stopRefresh(binding.refresh)
                if (refresh) {
                    datas.clear()
                }

                if (!data.isNullOrEmpty()) {
                    datas.addAll(data)

                    // Runs over all loaded files, not just the new page. Files with an empty id
                    // list keep their existing hasPermission value.
                    datas.forEach { file ->
                        if (!file.canviewuserids.isNullOrEmpty()) {
                            if (!hasPermission(file.canviewuserids!!)) {
                                file.hasPermission = false
                            }
                        }
                    }

                    // Load-more stays on only after a full page of 10; a shorter page means the
                    // end.
                    binding.refresh.setLoadMoreEnabled(data.size >= 10)
                } else {
                    binding.refresh.setLoadMoreEnabled(false)
                }

                // Called on empty results too, so a refresh with no hits clears the old rows.
                updateList()
            }
        })
    }

    /**
     * type 0 edits the start date, and any other value the end date. The dialog opens on the date
     * already shown, parsed as yyyy.MM.dd, or on today.
     */
    @SuppressLint("SetTextI18n")
    private fun showSelectDateView(type: Int) {
        val calendar = Calendar.getInstance()
        val textView = if (type == 0) binding.datePickerView.startDate else binding.datePickerView.endDate

        val date = textView.text
        if (!date.isNullOrEmpty()) {
            calendar.time = date.toString().parseDate("yyyy.MM.dd")
        }

        val datePickerDialog = DatePickerDialog(this, { _, year: Int, month: Int, dayOfMonth: Int ->
            val m = (month + 1).toString()
            val d = dayOfMonth.toString()
            // Zero-pads month and day; year 2024, month index 2, day 5 gives "2024.03.05".
            // DatePicker months are 0-based, hence the +1.
            val date = "$year." + (if (m.length < 2) "0$m" else m) + "." + (if (d.length < 2) "0$d" else d)

            if (type == 0) {
                binding.datePickerView.startDate.text = date
            } else if (type == 1) {
                binding.datePickerView.endDate.text = date
            }
        }, calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH])

        val datePicker = datePickerDialog.datePicker
        // No date after now can be picked.
        datePicker.maxDate = Date().time

        datePickerDialog.show()
    }

    /**
     * The last option whose name equals tag supplies the children; the second-level row is shown
     * only when there are some.
     */
    private fun updateChildOptions() {
        childOptions.clear()
        var childs: List<OptionData>? = null
        options.forEach { item ->
            if (item.name == tag) {
                childs = item.childs
            }
        }

        if (!childs.isNullOrEmpty()) {
            childOptions.addAll(childs!!)
        }

        if (childOptions.isEmpty()) {
            binding.filterView.secondDir.visibility = View.GONE
        } else {
            binding.filterView.secondDir.visibility = View.VISIBLE
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateDateText() {
        val startDate = binding.datePickerView.startDate.text.toString()
        val endDate = binding.datePickerView.endDate.text.toString()

        if (startDate.isEmpty()) {
            showToast("请选择开始时间")
            return
        }

        if (endDate.isEmpty()) {
            showToast("请选择结束时间")
            return
        }

        val start = startDate.replace(".", "").toInt()
        val end = endDate.replace(".", "").toInt()

        if (start > end) {
            showToast("开始时间不能晚于结束时间")
            return
        }

        binding.datePickerView.root.visibility = View.GONE

        this.startDate = startDate.replace(".", "-")
        this.endDate = endDate.replace(".", "-")

        binding.filterView.dateText.text = "$startDate - $endDate"
    }

    @SuppressLint("InflateParams", "SetTextI18n")
    private fun updateList() {
        binding.listView.removeAllViews()
        datas.forEach { file ->
            val item = LayoutInflater.from(this).inflate(R.layout.item_search_cloud_file, null)

            val attachmentView = item.findViewById<LinearLayout>(R.id.attachment_view)
            addAttachmentItemView(attachmentView, file)

            val uploadInfo = item.findViewById<TextView>(R.id.upload_info)
            val sb = StringBuilder()
            // Reads as date and time, uploader name, the job title in parentheses when present,
            // then the upload word.
            sb.append(formatDateTime(file.createdate, "yyyy年MM月dd日 HH:mm"))
            sb.append(" ")
            sb.append(file.nickname)
            sb.append(if (file.jobtitle.isNullOrEmpty()) "" else "（${file.jobtitle}）")
            sb.append(" ")
            sb.append("上传")
            uploadInfo.text = sb.toString()

            highLightConentIfNeed(uploadInfo)

            // Rows without permission get a visible mask; rows with permission keep the layout's
            // default.
            if (!file.hasPermission) {
                item.findViewById<View>(R.id.mask).visibility = View.VISIBLE
            }

            item.setOnClickListener {
                // Only reftype 1 files with permission open a detail screen, using the file's own
                // projectid.
                if (file.reftype == 1 && file.hasPermission) {
                    Utils.openRefDetail(this, file.refid, projectId = file.projectid)
                }
            }

            binding.listView.addView(item)
        }
    }

    /**
     * The binding must exist before init, which reads it throughout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SearchCloudFileBinding2.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    /**
     * Cancels pending requests so callbacks don't touch views after destroy.
     */
    override fun onDestroy() {
        super.onDestroy()
        unsubscribe(flagSubscription)
        unsubscribe(searchSubscription)
    }

    /**
     * Re-applies the light fullscreen status bar each time the screen returns.
     */
    override fun onResume() {
        super.onResume()
        Utils.setStatusBarLightFullscreen(this)
    }
}
