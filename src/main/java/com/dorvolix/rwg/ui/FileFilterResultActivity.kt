/*
 * Shows paged results for the search map passed in the "map" intent extra, with refresh and
 * load-more handled by the refresh layout. Every page is fetched through ApiManager.searchFile.
 * allFiles is the list the FileAdapter displays: a refresh empties it on success and load more
 * appends to it. Each result row can be selected, and its selection is mirrored into
 * fileOperationView. When that view shows, the list gets bottom padding, and cancelling clears
 * every selection. A type 46 SystemEvent reloads the first page.
 */
package com.dorvolix.rwg.ui

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import b3.FileAdapter
import com.dorvolix.rwg.base.eventbus.SystemEvent
import com.dorvolix.rwg.base.ui.BaseActivity
import com.dorvolix.rwg.data.CFile
import com.dorvolix.rwg.network.ApiManager
import com.dorvolix.rwg.network.ListDataCallback
import com.dorvolix.rwg.util.Utils
import k3.FileFilterResultBinding
import l3.FileOperationListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import rx.Subscription

class FileFilterResultActivity : BaseActivity() {
    private lateinit var binding: FileFilterResultBinding
    private var subscription: Subscription? = null
    /**
     * Converted once by px(180); it is applied as list bottom padding while the operation view is
     * showing and set back to 0 on cancel.
     */
    private val bottom: Int = px(180)
    /**
     * The adapter holds this same list, so it is only changed in place and then announced with
     * notifyDataSetChanged.
     */
    private val allFiles: MutableList<CFile> = ArrayList()
    private val adapter: FileAdapter = FileAdapter(this, allFiles)
    private var map: HashMap<String, Any>? = null

    private fun init() {
        map = intent.getSerializableExtra("map") as HashMap<String, Any>?
        adapter.setOnFileOperationListener(object : FileAdapter.OnFileOperationListener {
            @SuppressLint("NotifyDataSetChanged")
            override fun onSelectChanged(file: CFile) {
                // The flag is flipped first, and its new value decides whether the file is added
                // to or removed from the operation view.
                file.isSelect = !file.isSelect
                if (file.isSelect) {
                    binding.fileOperationView.addFile(file)
                } else {
                    binding.fileOperationView.deleteFile(file)
                }
                adapter.notifyDataSetChanged()
            }

            override fun onShowDialog(file: CFile) {
                binding.filePreview.showDialog(file.fileurl)
            }

            override fun onItemClick(file: CFile) {}
        })
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.fileOperationView.init(permissionManager)
        binding.fileOperationView.setOnFileOperationChangedListener(object :
            FileOperationListener {
            override fun onShow() {
                binding.recyclerView.setPadding(0, 0, 0, bottom)
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun onCanceled() {
                // Cancelling clears the selection of every loaded file, not only the ones on
                // screen.
                for (file in allFiles) {
                    file.isSelect = false
                }
                adapter.notifyDataSetChanged()
                binding.recyclerView.setPadding(0, 0, 0, 0)
            }
        })
        binding.refreshLayout.setOnRefreshListener { search(true) }
        binding.refreshLayout.setOnLoadMoreListener { search(false) }
        binding.refreshLayout.setRefreshing(true)
    }

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    private fun search(isRefresh: Boolean) {
        // Any request still running is cancelled, so an older page's response cannot land in
        // allFiles after this one.
        unsubscribe(subscription)
        // Pages hold 20 files each; loading more requests the page after the ones already shown
        var pageIndex = 1
        if (!isRefresh) {
            // For example, with 40 files loaded, the next request asks for page 1 + 40 / 20 = 3.
            pageIndex += allFiles.size / 20
        }
        // The shared map is changed in place, so pageindex is overwritten on every call.
        map?.put("pageindex", pageIndex)
        subscription = ApiManager.getInstance()
            .searchFile(map, object : ListDataCallback<CFile>() {
                override fun onSuccess(list: List<CFile>?) {
                    stopRefresh(binding.refreshLayout)
                    if (isRefresh) {
                        // The old results are cleared only after a successful refresh, so a failed
                        // refresh leaves them in place.
                        allFiles.clear()
                    }
                    if (list != null && !list.isEmpty()) {
                        for (file in list) {
                            file.type = 1
                        }
                        allFiles.addAll(list)
                        // The count on the first returned item is shown in the title as the total
                        // number of matches.
                        binding.titleText.text = "文件筛选结果（" + list[0].count + "）"
                        // A page with fewer than 20 items is taken as the last page, so load more
                        // is switched off.
                        binding.refreshLayout.setLoadMoreEnabled(list.size >= 20)
                    } else {
                        binding.refreshLayout.setLoadMoreEnabled(false)
                        // On an empty page the title keeps the count from the items already
                        // loaded, or shows 0 when there are none.
                        if (allFiles.isEmpty()) {
                            binding.titleText.text = "文件筛选结果（0）"
                        } else {
                            binding.titleText.text = "文件筛选结果（" + allFiles[0].count + "）"
                        }
                    }
                    adapter.notifyDataSetChanged()
                }

                // On failure only the spinner stops; the list and the load-more state stay as they
                // were.
                override fun onFailed(message: String?) {
                    stopRefresh(binding.refreshLayout)
                }
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FileFilterResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        EventBus.getDefault().register(this)
        init()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The pending request is cancelled so its callback does not update the views of a
        // destroyed activity.
        unsubscribe(subscription)
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEvent(event: SystemEvent) {
        when (event.type) {
            // Type 46 events reload the search from page 1.
            46 -> search(true)
        }
    }

    override fun onResume() {
        super.onResume()
        Utils.setStatusBarLightMode(this)
    }
}
