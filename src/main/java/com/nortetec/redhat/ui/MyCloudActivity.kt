/*
 * Shows a paged feed of cloud posts for the current project, grouped by creation day and rebuilt
 * as inflated views inside a plain LinearLayout. init reads the project id, today's date and the
 * user, wires pull-to-refresh and load-more to loadData, then starts the first load. loadData
 * fetches a page, merges it into datas, regroups everything into showDatas and calls updateList.
 * updateList walks the groups in order and fills each row through updateImageView and
 * updateAttachmentView. EventBus is registered in onCreate and unregistered in onDestroy, where
 * the pending request is also cancelled; a SystemEvent of type 28 forces a full reload.
 */
package com.nortetec.redhat.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.binding.MyCloudBinding
import app.common.AppUtils
import app.common.GlideUtils
import com.nortetec.redhat.R
import com.nortetec.redhat.base.eventbus.SystemEvent
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.data.Cloud
import com.nortetec.redhat.data.CloudFile
import com.nortetec.redhat.data.User
import com.nortetec.redhat.helper.DatabaseHelper
import com.nortetec.redhat.helper.PreferencesHelper
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.ListDataCallback
import com.nortetec.redhat.util.Utils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import rx.Subscription

/**
 * 我的云盘
 */
class MyCloudActivity : BaseActivity() {
    private lateinit var binding: MyCloudBinding
    /**
     * Holds the in-flight request so the next load, or onDestroy, can cancel it before another
     * starts.
     */
    private var subscription: Subscription? = null
    private var projectId = 0
    private var user: User? = null
    /**
     * ids[i] is the ImageView slot for the i-th preview image, and layouts[n-1] is the layout
     * holding exactly n of those slots.
     */
    private val ids =
        arrayOf(R.id.image_1, R.id.image_2, R.id.image_3, R.id.image_4, R.id.image_5, R.id.image_6, R.id.image_7, R.id.image_8, R.id.image_9)
    private val layouts = arrayOf(
        R.layout.item_my_cloud_image_1,
        R.layout.item_my_cloud_image_2,
        R.layout.item_my_cloud_image_3,
        R.layout.item_my_cloud_image_4,
        R.layout.item_my_cloud_image_5,
        R.layout.item_my_cloud_image_6,
        R.layout.item_my_cloud_image_7,
        R.layout.item_my_cloud_image_8,
        R.layout.item_my_cloud_image_9
    )
    /**
     * Today's date as yyyyMMdd, used as the first key of showDatas so the add-new row always heads
     * the list.
     */
    private var today = ""
    private val datas = mutableListOf<Cloud>()
    /**
     * Keys are yyyyMMdd strings, and LinkedHashMap keeps insertion order, so today's group comes
     * first and other days follow the order of datas.
     */
    private val showDatas = LinkedHashMap<String, MutableList<Cloud>>() // 按日期分组

    private fun init() {
        projectId = PreferencesHelper.getInstance().projectId
        today = AppUtils.formatCurrentDate("yyyyMMdd")
        user = DatabaseHelper.getInstance().getUser()
        if (user?.iscompanyproject == 1) {
            binding.titleBar.setTitle("我的公司动态")
        }

        binding.refresh.setOnRefreshListener {
            loadData(true)
        }

        binding.refresh.setOnLoadMoreListener {
            loadData(false)
        }

        loadData(true)
    }

    private fun loadData(isRefresh: Boolean) {
        unsubscribe(subscription)
        // The page number comes from how many items are loaded, assuming pages of 10: with 25
        // items loaded, 25 / 10 + 1 = 3.
        val index = if (isRefresh) 1 else datas.size / 10 + 1
        subscription = ApiManager.getInstance().getMyCloud(projectId, index, object : ListDataCallback<Cloud>() {
            override fun onFailed(message: String?) {
                stopRefresh(binding.refresh)
            }

            override fun onSuccess(list: List<Cloud>?) {
                stopRefresh(binding.refresh)
                if (isRefresh) {
                    datas.clear()
                }

                if (list != null && list.isNotEmpty()) {
                    datas.addAll(list)
                    // A page with fewer than 10 items is taken as the last one, so load-more is
                    // switched off.
                    binding.refresh.setLoadMoreEnabled(list.size >= 10)
                } else {
                    binding.refresh.setLoadMoreEnabled(false)
                }

                // 按日期分组数据
                showDatas.clear()
                // Seeds today's group with an empty Cloud before any real post, so a real post
                // created today is appended after it in the same group.
                showDatas[today] = arrayListOf(Cloud())
                for (d in datas) {
                    // Posts are grouped by the day part of createdate; datas is not re-sorted, so
                    // each group appears where its first post falls.
                    val date = AppUtils.formatDateTime(d.createdate, "yyyyMMdd")
                    if (showDatas.containsKey(date)) {
                        showDatas[date]?.add(d)
                    } else {
                        showDatas[date] = arrayListOf(d)
                    }
                }
                updateList() // 更新列表
            }
        })
    }

    @SuppressLint("SetTextI18n", "InflateParams")
    private fun updateAttachmentView(files: List<CloudFile>?, parent: LinearLayout) {
        // A null list adds no rows; each row opens its file through a chooser using the file's url
        // and extension.
        if (files != null) {
            for (f in files) {
                val view = LayoutInflater.from(this).inflate(R.layout.item_my_cloud_attachment, null)
                val textView = view.findViewById<TextView>(R.id.attachment_name)
                val sizeView = view.findViewById<TextView>(R.id.size)
                textView.text = f.filename
                sizeView.text = "（${AppUtils.formatSizeMB(f.filesize)}）"
                view.setOnClickListener {
                    Utils.openWithChooser(this, f.fileurl, f.fileext)
                }
                parent.addView(view)
            }
        }
    }

    private fun updateImageView(imageIds: List<String>, parent: FrameLayout) {
        // Only 1 to 9 images are drawn, using the layout with exactly that many slots: 4 ids
        // inflate layouts[3] and fill ids[0] to ids[3]; 10 or more leave parent empty.
        if (imageIds.size <= 9) {
            val size = imageIds.size
            val view = LayoutInflater.from(this).inflate(layouts[size - 1], null)
            for (i in 0 until size) {
                val imageView = view.findViewById<ImageView>(ids[i])
                GlideUtils.loadImage(this, imageIds[i], imageView)
            }
            parent.addView(view)
        }
    }

    @SuppressLint("InflateParams")
    private fun updateList() {
        // The whole list is rebuilt from showDatas on every load, so old rows are removed first to
        // avoid duplicates.
        binding.listView.removeAllViews() // 清空列表
        for (s in showDatas) { // 一个s代表一天的数据
            val day = s.key
            var index = 0
            for (d in s.value) {
                val cloudView = LayoutInflater.from(this).inflate(R.layout.item_my_cloud, null)
                val dayView = cloudView.findViewById<TextView>(R.id.day)
                val monthView = cloudView.findViewById<TextView>(R.id.month)
                // A clouddiskid of 0 marks the today row, which shows "今天" and an add tile that
                // opens the add screen for its projectid.
                if (d.clouddiskid == 0) { // 今天
                    dayView.text = "今天"
                    dayView.visibility = View.VISIBLE
                    cloudView.findViewById<View>(R.id.image_view).visibility = View.VISIBLE
                    val imageBox = cloudView.findViewById<FrameLayout>(R.id.image_box)
                    imageBox.addView(LayoutInflater.from(this).inflate(R.layout.item_my_cloud_add, null))

                    imageBox.setOnClickListener {
                        Utils.toAddCloud(this, projectId = d.projectid)
                    }
                } else {
                    dayView.text = AppUtils.reformatDate(day, "yyyyMMdd", "dd")
                    monthView.text = AppUtils.reformatDate(day, "yyyyMMdd", "M月")

                    // Only the first row of each day shows the day and month labels, so a day's
                    // rows read as one block.
                    if (index == 0) {
                        monthView.visibility = View.VISIBLE
                        dayView.visibility = View.VISIBLE
                    }
                    val previewimages = d.previewimages
                    // Posts without preview images use the no_image views for text and
                    // attachments; posts with images use the image_* views instead.
                    if (previewimages.isNullOrEmpty()) {
                        cloudView.findViewById<View>(R.id.no_image_view).visibility = View.VISIBLE
                        if (!d.content.isNullOrEmpty()) {
                            val noImageContentView = cloudView.findViewById<TextView>(R.id.no_image_content)
                            noImageContentView.visibility = View.VISIBLE
                            noImageContentView.text = d.content
                        }
                        if (!d.clouddiskfiles.isNullOrEmpty()) {
                            val noImageFileView = cloudView.findViewById<LinearLayout>(R.id.no_image_file_view)
                            noImageFileView.visibility = View.VISIBLE
                            updateAttachmentView(d.clouddiskfiles, noImageFileView)
                        }
                    } else {
                        cloudView.findViewById<View>(R.id.image_view).visibility = View.VISIBLE
                        val imageBox = cloudView.findViewById<FrameLayout>(R.id.image_box)
                        // previewimages is a comma-separated list, so "a,b,c" yields three image
                        // ids.
                        val ids = previewimages.split(",")
                        updateImageView(ids, imageBox)

                        if (!d.content.isNullOrEmpty()) {
                            val imageContentView = cloudView.findViewById<TextView>(R.id.image_content)
                            imageContentView.visibility = View.VISIBLE
                            imageContentView.text = d.content
                        }
                        if (!d.clouddiskfiles.isNullOrEmpty()) {
                            val imageFileView = cloudView.findViewById<LinearLayout>(R.id.image_file_view)
                            imageFileView.visibility = View.VISIBLE
                            updateAttachmentView(d.clouddiskfiles, imageFileView)
                        }
                    }
                }
                // The last row of each day shows the empty spacer view, separating it from the
                // next day.
                if (index == s.value.size - 1) {
                    cloudView.findViewById<View>(R.id.empty).visibility = View.VISIBLE
                }
                cloudView.setOnClickListener {
                    // The today row has id 0, so tapping it here does nothing; only its add tile
                    // reacts.
                    if (d.clouddiskid > 0) {
                        Utils.toCloudDetail(this, d.clouddiskid, projectId = d.projectid)
                    }
                }
                binding.listView.addView(cloudView)

                index++
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MyCloudBinding.inflate(layoutInflater)
        setContentView(binding.root)
        EventBus.getDefault().register(this)
        init()
    }

    override fun onDestroy() {
        super.onDestroy()
        unsubscribe(subscription)
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEvent(event: SystemEvent) {
        when (event.type) {
            // Type 28 reloads from page 1; any other event type is ignored.
            28 -> {
                loadData(true)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        Utils.setStatusBarLightFullscreen(this)
    }
}
