/*
 * Lets the user search a project's files by keyword, either inside the folder whose "id" and
 * "name" arrive in the intent or across the whole project, and lists the results 20 per page.
 * Pressing search or the keyboard's search action sets the refresh layout refreshing, and its
 * refresh listener runs search(true). Scrolling to load more runs search(false), which requests
 * the next page. Results build up in allFiles, which the adapter also displays. Selecting rows
 * hands them to operationView, and cancelling there clears every selection.
 */
package com.nortetec.redhat.ui

import app.adapter.FileAdapter
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.nortetec.redhat.R
import com.nortetec.redhat.base.eventbus.SystemEvent
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.data.CFile
import com.nortetec.redhat.helper.PreferencesHelper
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.ListDataCallback
import com.nortetec.redhat.util.Utils
import app.binding.FileSearchActivityBinding
import app.listener.CancelableCallback
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import rx.Subscription
import app.common.hideKeyboard

class FileSearchActivity : BaseActivity() {
    private lateinit var binding: FileSearchActivityBinding
    private var projectId = 0
    private var id = 0
    private var name = ""
    private var keyword = ""
    private var subscription: Subscription? = null
    private var searchDirId = 0 // 查询的目录id，0为整个项目
    /**
     * Bottom padding in pixels, added to the list when operationView starts an operation and set
     * back to zero when it is cancelled.
     */
    private val bottom = px(180)
    private val allFiles = mutableListOf<CFile>()
    /**
     * The adapter is given the same allFiles instance, so changing allFiles and then calling
     * notifyDataSetChanged is enough to update the list.
     */
    private val adapter = FileAdapter(this, allFiles)

    private fun hideKeyboard() {
        hideKeyboard(this, binding.editKeyword)
    }

    @SuppressLint("SetTextI18n")
    private fun init() {
        Utils.instance.setStatusBarHeight(binding.statusBarHeight)
        projectId = PreferencesHelper.getInstance().projectId
        id = intent.getIntExtra("id", 0)
        name = intent.getStringExtra("name") ?: ""
        // The scope tabs appear only for a positive folder id; otherwise searchDirId stays 0.
        if (id > 0) {
            binding.tabBar.visibility = View.VISIBLE
            binding.currentDir.text = "在“${name}”中搜索"
        }
        searchDirId = id
        adapter.setOnFileOperationListener(object : FileAdapter.OnFileOperationListener {
            override fun onFolderClick(file: CFile) {}

            override fun onMore(file: CFile) {
                binding.aiFileDialog.showDialog(file.fileurl)
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun onSelectChanged(file: CFile) {
                // Flips the selection flag and keeps operationView's set of files in step with it,
                // then redraws the whole list.
                file.isSelect = !file.isSelect
                if (file.isSelect) {
                    binding.operationView.addFile(file)
                } else {
                    binding.operationView.deleteFile(file)
                }
                adapter.notifyDataSetChanged()
            }
        })
        binding.swipeTarget.setAdapter(adapter)
        binding.swipeTarget.layoutManager = LinearLayoutManager(this)
        binding.operationView.init(permissionManager)
        binding.operationView.setOnFileOperationChangedListener(object : CancelableCallback {
            override fun onStart() {
                binding.swipeTarget.setPadding(0, 0, 0, bottom)
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun onCanceled() {
                // Cancelling clears the flag on every loaded result, so no row stays marked.
                allFiles.forEach {
                    it.isSelect = false
                }
                adapter.notifyDataSetChanged()
                binding.swipeTarget.setPadding(0, 0, 0, 0)
            }
        })
        binding.currentDir.setOnClickListener {
            // Changing scope only updates searchDirId; it applies to the next search and does not
            // start one.
            searchDirId = id
            binding.wholeDir.setBackgroundResource(0)
            binding.currentDir.setBackgroundResource(R.drawable.bg_white_8)
        }
        binding.wholeDir.setOnClickListener {
            searchDirId = 0
            binding.wholeDir.setBackgroundResource(R.drawable.bg_white_8)
            binding.currentDir.setBackgroundResource(0)
        }
        binding.back.setOnClickListener {
            hideKeyboard()
            finish()
        }
        binding.clear.setOnClickListener {
            binding.editKeyword.setText("")
        }
        binding.search.setOnClickListener {
            searchIfNeed()
        }
        binding.editKeyword.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchIfNeed()
            }
            // Returns true for every editor action, not only search, so the edit text consumes
            // them all.
            true
        }
        binding.refresh.setOnRefreshListener {
            search(true)
        }
        binding.refresh.setOnLoadMoreListener {
            search(false)
        }
    }

    private fun search(clear: Boolean) {
        // Cancels any request still pending, so an older response cannot add its rows to the new
        // results.
        unsubscribe(subscription)
        var pageIndex = 1
        // The next page follows from how many rows are loaded, e.g. 40 rows gives 1 + 40 / 20 =
        // page 3.
        if (!clear) pageIndex += allFiles.size / 20
        // The keyword is read only on a fresh search, so later pages keep the first keyword even
        // if the text has since been edited.
        if (clear) keyword = binding.editKeyword.text.toString().trim()
        val params = HashMap<String, Any?>()
        params["projectid"] = projectId
        params["pagesize"] = 20
        params["orderby"] = "modifydate"
        params["netdiskfolderid"] = searchDirId
        params["key"] = keyword
        params["startdate"] = ""
        params["enddate"] = ""
        params["userids"] = emptyList<String>()
        params["orifilesaveuserids"] = emptyList<String>()
        params["exts"] = emptyList<String>()
        params["pageindex"] = pageIndex
        subscription = ApiManager.getInstance().searchFile(params, object : ListDataCallback<CFile>() {
            @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
            override fun onSuccess(list: MutableList<CFile>?) {
                stopRefresh(binding.refresh)
                // Old results are cleared only when the response arrives, so they stay on screen
                // until then.
                if (clear) allFiles.clear()
                if (!list.isNullOrEmpty()) {
                    list.forEach { it.type = 1 }
                    allFiles.addAll(list)
                    // The total shown is the count field of the page's first item.
                    binding.fileCount.text = "文件搜索结果（" + list[0].count + "）"
                    // Load more stays on only after a full page, e.g. 13 rows means there is
                    // nothing more to fetch.
                    binding.refresh.setLoadMoreEnabled(list.size >= 20)
                } else {
                    binding.refresh.setLoadMoreEnabled(false)
                    // An empty page keeps the total from the first row already loaded, or shows 0
                    // when nothing is loaded.
                    if (allFiles.isEmpty()) {
                        binding.fileCount.text = "文件搜索结果（0）"
                    } else {
                        binding.fileCount.text = "文件搜索结果（${allFiles[0].count}）"
                    }
                }
                adapter.notifyDataSetChanged()
            }

            override fun onFailed(msg: String?) {
                // On failure only the spinner stops; the list and the total stay as they were.
                stopRefresh(binding.refresh)
            }
        })
    }

    private fun searchIfNeed() {
        val content = binding.editKeyword.text.toString().trim()
        // An empty or whitespace-only keyword shows a toast and does not start the refresh, so no
        // search runs.
        if (content.isEmpty()) {
            showToast("请输入搜索内容")
            return
        }
        hideKeyboard()
        // Starting the refresh triggers the refresh listener, which runs the search
        binding.refresh.setRefreshing(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FileSearchActivityBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        EventBus.getDefault().register(this)
        init()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels a pending request so its callback does not touch views after the activity is
        // gone.
        unsubscribe(subscription)
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEvent(event: SystemEvent) {
        // Only events of type 46 act here, rerunning the search from page 1 with the keyword now
        // in the edit text.
        if (event.type == 46) {
            search(true)
        }
    }

    override fun onResume() {
        super.onResume()
        Utils.instance.setStatusBarLightFullscreen(this)
    }
}
