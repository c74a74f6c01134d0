/*
 * Shows paged results for a file search whose parameter map arrives in the intent extra "map".
 * search() writes pageindex into that shared map and calls ApiManager.searchFile. Each success
 * either replaces or extends allFiles, the list FileAdapter displays. Selected files are mirrored
 * into operationView, which pads the list while an operation runs and clears every selection when
 * cancelled. A SystemEvent of type 46 forces a full reload, and the request subscription and bus
 * registration are released in onDestroy.
 */
package com.nortetec.redhat.ui

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.FileAdapter
import app.binding.FileFilterResultBinding
import app.listener.CancelableCallback
import com.nortetec.redhat.base.eventbus.SystemEvent
import com.nortetec.redhat.data.CFile
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.ListDataCallback
import com.nortetec.redhat.util.Utils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import rx.Subscription

class FileFilterResultActivity : com.nortetec.redhat.base.ui.BaseActivity() {
    private lateinit var binding: FileFilterResultBinding
    private var map: HashMap<String, Any>? = null
    private var subscription: Subscription? = null
    /**
     * Bottom padding applied to the list while the operation view is active.
     */
    private val bottom = px(180)
    private val allFiles: MutableList<CFile> = java.util.ArrayList<CFile>()
    /**
     * The adapter holds the same allFiles instance, so each change to that list must be followed
     * by a notify call.
     */
    private val adapter = FileAdapter(this, allFiles)

    private fun init() {
        map = intent.getSerializableExtra("map") as HashMap<String, Any>?

        adapter.setOnFileOperationListener(object : FileAdapter.OnFileOperationListener {
            @SuppressLint("NotifyDataSetChanged")
            override fun onSelectChanged(file: CFile) {
                // Toggling the flag and updating operationView together keeps the adapter's
                // checkmarks and the operation's file set in step.
                file.isSelect = !file.isSelect
                if (file.isSelect) {
                    binding.operationView.addFile(file)
                } else {
                    binding.operationView.deleteFile(file)
                }
                adapter.notifyDataSetChanged()
            }

            override fun onFolderClick(file: CFile) {

            }

            override fun onMore(file: CFile) {
                binding.aiFileDialog.showDialog(file.fileurl)
            }
        })
        binding.swipeTarget.adapter = adapter
        binding.swipeTarget.layoutManager = LinearLayoutManager(this)


        binding.operationView.init(permissionManager)
        binding.operationView.setOnFileOperationChangedListener(object :
            CancelableCallback {
            override fun onStart() {
                binding.swipeTarget.setPadding(0, 0, 0, bottom)
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun onCanceled() {
                for (file in allFiles) {
                    file.isSelect = false
                }
                adapter.notifyDataSetChanged()
                binding.swipeTarget.setPadding(0, 0, 0, 0)
            }
        })

        binding.refresh.setOnRefreshListener { search(true) }
        binding.refresh.setOnLoadMoreListener { search(false) }
        // init never calls search directly, so the first page depends on this refreshing state.
        binding.refresh.setRefreshing(true)
    }

    private fun search(isRefresh: Boolean) {
        // Any earlier request is cancelled, so a slow older response cannot mix into the new page.
        unsubscribe(subscription)

        var pageIndex = 1
        if (!isRefresh) {
            // The page is derived from how many items are loaded, assuming 20 per page: with 40
            // files loaded, the next page is 1 + 40/20 = 3.
            pageIndex += allFiles.size / 20
        }

        // Mutates the map taken from the intent, so later calls overwrite the same pageindex key.
        map?.put("pageindex", pageIndex)

        subscription = ApiManager
            .getInstance()
            .searchFile(
                map,
                object : ListDataCallback<CFile>() {
                    override fun onFailed(message: String?) {
                        stopRefresh(binding.refresh)
                    }

                    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
                    override fun onSuccess(list: MutableList<CFile>?) {
                        stopRefresh(binding.refresh)

                        // The list is cleared only once new data arrives, so old results stay
                        // visible during a refresh.
                        if (isRefresh) {
                            allFiles.clear()
                        }


                        if (list != null && !list.isEmpty()) {
                            for (file in list) {
                                // Every returned file is given type 1 before it is shown.
                                file.type = 1
                            }
                            allFiles.addAll(list)
                            // The total comes from the first item's count; a page shorter than 20
                            // disables further load-more.
                            binding.count.text = "文件筛选结果（" + list[0].count + "）"
                            binding.refresh.setLoadMoreEnabled(list.size >= 20)
                        } else {
                            binding.refresh.setLoadMoreEnabled(false)
                            // On an empty page, the header keeps the earlier total if anything is
                            // already loaded, otherwise it shows zero.
                            if (allFiles.isEmpty()) {
                                binding.count.text = "文件筛选结果（0）"
                            } else {
                                binding.count.text = "文件筛选结果（" + allFiles[0].count + "）"
                            }
                        }

                        adapter.notifyDataSetChanged()
                    }
                })
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding= FileFilterResultBinding.inflate(layoutInflater)
        setContentView(binding.root)


        EventBus.getDefault().register(this)

        init()
    }

    public override fun onDestroy() {
        super.onDestroy()

        unsubscribe(subscription)

        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEvent(event: SystemEvent) {
        // Type 46 reloads from page one and replaces the current list.
        if (event.type == 46) {
            // 重新加载
            search(true)
        }
    }

    public override fun onResume() {
        super.onResume()
        Utils.setStatusBarLightFullscreen(this)
    }
}
