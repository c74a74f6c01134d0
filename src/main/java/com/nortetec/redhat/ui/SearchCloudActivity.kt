/*
 * Runs a search over cloud-disk posts and lists the results grouped by month. The search uses the
 * keyword from the edit box or the text of the flag view, and ApiManager.searchCloud returns the
 * results in pages of ten, which collect in datas. After each response, every post in datas is
 * grouped again by its "yyyy/MM" creation month into showDatas. updateList then drops and
 * re-inflates every row from those groups, with each post showing its text, a single image or a
 * three-column grid, and rows for its attachments. The search button, the keyboard search action
 * and pull-to-refresh start again at page one, while load-more asks for the next page.
 */
package com.nortetec.redhat.ui

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import app.binding.SearchCloudBinding
import app.common.AppUtils
import app.common.GlideUtils
import app.common.ScreenUtils
import com.nortetec.redhat.R
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.data.Cloud
import com.nortetec.redhat.data.CloudFile
import com.nortetec.redhat.data.SearchCloudImage
import com.nortetec.redhat.data.User
import com.nortetec.redhat.helper.DatabaseHelper
import com.nortetec.redhat.helper.PreferencesHelper
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.ListDataCallback
import com.nortetec.redhat.util.Utils
import rx.Subscription

class SearchCloudActivity : BaseActivity() {

    /**
     * Every post loaded since the last refresh, in server order; its size also sets the next page
     * number.
     */
    private var datas: MutableList<Cloud> = ArrayList()
    /**
     * Month label to that month's posts; LinkedHashMap keeps months in the order they first appear
     * in datas.
     */
    private var showDatas = LinkedHashMap<String, MutableList<Cloud>>()
    /**
     * Side length of one grid image: screen width minus px(104) margins, split into three. With a
     * 1080 px screen and px(104) giving 312, each cell is 256 px.
     */
    private val gridCellWidth = (ScreenUtils.getScreenWidth() - px(42 * 2 + 10 * 2).toInt()) / 3
    /**
     * Sentinel key added to showDatas after all months, so updateList draws the "all loaded"
     * footer last.
     */
    private val loadingCompleted = "loadingCompleted"
    /**
     * Set only on a refresh, so load-more pages reuse the last refreshed keyword even if the edit
     * box has changed.
     */
    private var keyword = ""
    private var searchSubscription: Subscription? = null
    private var projectId = 0
    private lateinit var binding: SearchCloudBinding
    private var user: User? = null

    @SuppressLint("SetTextI18n")
    private fun addAttachmentItemView(itemView: View, file: CloudFile) {
        val nameText = itemView.findViewById<TextView>(R.id.attachment_name)
        val sizeText = itemView.findViewById<TextView>(R.id.size)
        nameText.text = file.filename
        sizeText.text = "（${AppUtils.formatSizeMB(file.filesize)}）"

        highLightConentIfNeed(nameText)

        //点击下载按钮事件
        itemView.findViewById<ImageView>(R.id.download).setOnClickListener {
            binding.fileMoreMenu.showMenu(file)
        }

        //点击AI文件助手事件
        itemView.findViewById<ImageView>(R.id.ai_file).setOnClickListener {
            binding.aiFileDialog.showDialog(file.fileurl)
        }

        //点击预览按钮事件
        itemView.findViewById<ImageView>(R.id.preview_file).setOnClickListener {
            binding.fileMoreMenu.previewFile(file.fileurl)
        }
    }

    private fun hideKeyboard() {
        AppUtils.hideKeyboard(this, binding.editKeyword)
    }

    /**
     * Colours only the first match of keyword, case-sensitive; text without a match, or an empty
     * keyword, is left as it is.
     */
    private fun highLightConentIfNeed(textView: TextView) {
        val text = textView.text.toString()
        if (keyword.isNotEmpty() && text.contains(keyword)) {
            val highlightSpan = SpannableString(text)
            val start = text.indexOf(keyword)
            if (start > -1) {
                val end = start + keyword.length
                highlightSpan.setSpan(ForegroundColorSpan(Color.parseColor("#75C285")), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                textView.text = highlightSpan
            }
        }
    }

    /**
     * Reads the project id and user once, sets up the file menu, then connects every search
     * trigger to search().
     */
    private fun init() {
        projectId = PreferencesHelper.getInstance().projectId
        user = DatabaseHelper.getInstance().user

        binding.fileMoreMenu.init(permissionManager)
        binding.fileMoreMenu.canSaveToFileCenter(false)
        binding.swipeTarget.setOnScrollChangeListener { v: View?, _, scrollY: Int, _, _ ->
            if (binding.refresh.isLoadMoreEnabled && !binding.refresh.isRefreshing) {
                val scrollview = v as NestedScrollView
                val contentView = scrollview.getChildAt(0) ?: return@setOnScrollChangeListener
                val scrollviewHeight = scrollview.height
                // Counts as the bottom when the scroll position is within 10 px of the content's
                // end; this runs only while load-more is enabled and no refresh is in progress.
                if (scrollY + scrollviewHeight >= contentView.height - 10) {
                    binding.refresh.setLoadingMore(true)
                }
            }
        }

        binding.search.setOnClickListener { search(true) }

        binding.editKeyword.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(true)
            }
            // Returns true for every editor action, so actions other than search are consumed
            // without doing anything.
            return@setOnEditorActionListener true
        }

        binding.refresh.setOnRefreshListener { search(true) }
        binding.refresh.setOnLoadMoreListener { search(false) }
    }

    private fun search(isRefresh: Boolean) {
        // A search may run with only the flag text or only the keyword; it stops with a toast only
        // when both are empty.
        val id = binding.flag.text.toString()
        if (isRefresh) keyword = binding.editKeyword.text.toString().trim()
        if (id.isEmpty() && keyword.isEmpty()) {
            showToast("请输入搜索内容")
            return
        }

        // Cancels any request still running, so a slower earlier response cannot overwrite a newer
        // one.
        unsubscribe(searchSubscription)
        hideKeyboard()

        // Pages hold ten items, so with 20 loaded the next page is 1 + 20 / 10 = 3.
        val pageIndex = if (isRefresh) 1 else 1 + datas.size / 10
        searchSubscription = ApiManager.getInstance().searchCloud(projectId,
            pageIndex, id, keyword,
            object : ListDataCallback<Cloud>() {
                override fun onSuccess(list: List<Cloud>?) {
                    stopRefresh(binding.refresh)
                    if (isRefresh) datas.clear()
                    if (!list.isNullOrEmpty()) {
                        datas.addAll(list)
                        // A page shorter than ten is taken to be the last one, which turns
                        // load-more off.
                        binding.refresh.setLoadMoreEnabled(list.size >= 10)
                    } else {
                        binding.refresh.setLoadMoreEnabled(false)
                    }
                    // Rebuilt from all of datas each time, so months from earlier pages and the
                    // new page merge into the same groups.
                    showDatas.clear()
                    // 按月份分组
                    for (c in datas) {
                        val dtStr = AppUtils.formatDateTime(c.createdate, "yyyy/MM")
                        if (showDatas.containsKey(dtStr)) {
                            showDatas[dtStr]?.add(c)
                        } else {
                            showDatas[dtStr] = arrayListOf(c)
                        }
                    }
                    // When no more pages follow, the sentinel entry makes updateList add the
                    // completed footer.
                    if (!binding.refresh.isLoadMoreEnabled) showDatas[loadingCompleted] = ArrayList()
                    updateList()
                }

                // On failure only the spinner stops; datas and the rows on screen stay as they
                // were.
                override fun onFailed(message: String?) {
                    stopRefresh(binding.refresh)
                }
            })
    }

    @SuppressLint("SetTextI18n", "InflateParams")
    private fun updateAttachmentView(files: List<CloudFile>, attachmentView: LinearLayout) {
        for (f in files) {
            val itemView = LayoutInflater.from(this).inflate(R.layout.item_cloud_attachment, null)
            addAttachmentItemView(itemView, f)
            attachmentView.addView(itemView)
        }
    }

    @SuppressLint("InflateParams")
    private fun updateImagesView(previewImages: String, parentView: View, size: Int, cloudDiskId: Int) {
        // A string without commas gives one URL and uses the single-image view; otherwise a grid
        // is used.
        val urls = previewImages.split(",").toMutableList()
        if (urls.size == 1) {
            val imgView = parentView.findViewById<ImageView>(R.id.one_image)
            imgView.visibility = View.VISIBLE
            GlideUtils.loadImage(this, urls[0], imgView)

            //1.点击图片事件
            imgView.setOnClickListener {
                val image = SearchCloudImage().apply {
                    id = cloudDiskId
                    url = urls[0]
                }
                Utils.startCloudImage(this, projectId, arrayListOf(image))
            }
        } else {
            val group = parentView.findViewById<GridLayout>(R.id.multiple_image)
            group.visibility = View.VISIBLE
            group.columnCount = 3
            // Rounds the row count up: 5 images give 2 rows, 6 give 2, 7 give 3.
            group.rowCount = if (urls.size % 3 == 0) urls.size / 3 else 1 + urls.size / 3

            // The full list is built once and shared by every cell, so the viewer opens on all
            // images starting at the tapped index.
            val images = ArrayList<SearchCloudImage>(urls.size)
            for (url in urls) {
                val image = SearchCloudImage().apply {
                    id = cloudDiskId
                    this.url = url
                }
                images.add(image)
            }

            for (index in urls.indices) {
                val itemView = LayoutInflater.from(this).inflate(R.layout.item_cloud_image_2, null)
                val imgView = itemView.findViewById<ImageView>(R.id.image)
                val params = imgView.layoutParams as FrameLayout.LayoutParams
                params.width = size
                params.height = size
                // Removes the right margin on every third cell (index 2, 5, ...) so each row fits
                // the width from gridCellWidth.
                if ((index + 1) % 3 == 0) params.rightMargin = 0
                GlideUtils.loadImage(this, urls[index], imgView)

                //2.点击图片事件
                imgView.setOnClickListener {
                    Utils.startCloudImage(this, projectId, images, index)
                }
                group.addView(itemView)
            }
        }
    }

    @SuppressLint("InflateParams")
    private fun updateList() {
        binding.listView.removeAllViews()
        val set = showDatas.entries
        for (entry in set) {
            val key = entry.key
            if (key == loadingCompleted) {
                val completedView = LayoutInflater.from(this).inflate(R.layout.item_list_all_data_load_completed, null)
                binding.listView.addView(completedView)
                continue
            }

            val list = entry.value
            for (index in list.indices) {
                updateNormalSearchList(key, list, index, list[index])
            }
        }
    }

    @SuppressLint("InflateParams", "SetTextI18n")
    private fun updateNormalSearchList(key: String, list: List<Cloud>, index: Int, cloud: Cloud) {
        val inflater = LayoutInflater.from(this)
        val itemView = inflater.inflate(R.layout.item_search_cloud, null)
        val avatar = itemView.findViewById<ImageView>(R.id.avatar)
        val name = itemView.findViewById<TextView>(R.id.name)
        val state = itemView.findViewById<TextView>(R.id.state)
        val date = itemView.findViewById<TextView>(R.id.date)
        val monthDate = itemView.findViewById<TextView>(R.id.month_date)

        // Hides the spacer under the last post of each month.
        if (index == list.size - 1) {
            itemView.findViewById<View>(R.id.empty).visibility = View.GONE
        }

        if (index == 0) {
            monthDate.visibility = View.VISIBLE
            monthDate.text = key
        }

        // 创建者名字+职责
        name.text = "${cloud.nickname}${if (cloud.jobtitle.isNullOrEmpty()) "" else "（${cloud.jobtitle}）"}"
        highLightConentIfNeed(name)

        // 创建者头像
        GlideUtils.loadImageWithPlaceholder(this, cloud.avatar, avatar, R.drawable.ic_default_avatar)
        Utils.setCloudState(cloud, state)

        // 文字内容
        val content = cloud.content
        // The text, image and attachment sections stay hidden unless their data is present.
        if (content.isNullOrEmpty()) {
        } else {
            val contentView = itemView.findViewById<TextView>(R.id.title)
            contentView.visibility = View.VISIBLE
            contentView.text = content
            highLightConentIfNeed(contentView)
        }

        // 图片
        val previewImages = cloud.previewimages
        if (previewImages.isNullOrEmpty()) {
        } else {
            itemView.findViewById<View>(R.id.images_view).visibility = View.VISIBLE
            updateImagesView(previewImages, itemView, gridCellWidth, cloud.clouddiskid)
        }

        // 附件
        val attachmentFiles = cloud.clouddiskfiles
        if (attachmentFiles.isNullOrEmpty()) {
        } else {
            val attachmentView = itemView.findViewById<LinearLayout>(R.id.attachment_view)
            attachmentView.visibility = View.VISIBLE
            updateAttachmentView(attachmentFiles, attachmentView)
        }

        date.text = AppUtils.formatDateTime(cloud.createdate, "yyyy年MM月dd日 HH:mm")

        // Opens the detail screen with the post's own projectid, not the projectId read in init.
        itemView.setOnClickListener {
            Utils.startCloudDetail(
                this@SearchCloudActivity,
                cloud.clouddiskid,
                projectId = cloud.projectid
            )
        }

        binding.listView.addView(itemView)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be set before init(), because every listener in init() uses it.
        binding = SearchCloudBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the pending search, so its callback does not touch views after the screen is
        // destroyed.
        unsubscribe(searchSubscription)
    }

    override fun onResume() {
        super.onResume()
        Utils.setStatusBarLightFullscreen(this)
    }

}
