/*
 * Shows a project's cloud posts in two modes that the user switches between from a filter panel: a
 * tabbed ViewPager fed by CloudHeaderAdapter, or a publisher-filtered list that this activity
 * builds by hand into listContainer. loadData fetches pages into datas, and updateList rebuilds
 * every post row with its images, attachments, mentions and comments, including embedded qianzheng
 * and task cards. Row buttons open other screens through Utils, through the per-post popup, or
 * through delete dialogs. A successful delete posts SystemEvent(28), which onEvent turns into a
 * reload. The activity registers with EventBus in onCreate, then unregisters and cancels both
 * subscriptions in onDestroy.
 */
package com.dorvolix.rwg.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import adapter.CloudHeaderAdapter

import com.dorvolix.rwg.R
import com.dorvolix.rwg.base.eventbus.SystemEvent
import com.dorvolix.rwg.base.ui.BaseActivity
import com.dorvolix.rwg.base.widget.DeleteCloudCommentDialog
import com.dorvolix.rwg.base.widget.DeleteCloudDialog
import com.dorvolix.rwg.data.Cloud
import com.dorvolix.rwg.data.CloudFile
import com.dorvolix.rwg.data.Filter
import com.dorvolix.rwg.data.SearchCloudImage
import com.dorvolix.rwg.data.SelectUser
import com.dorvolix.rwg.data.Task
import com.dorvolix.rwg.data.User
import com.dorvolix.rwg.helper.DatabaseHelper
import com.dorvolix.rwg.network.ApiManager
import com.dorvolix.rwg.network.ListDataCallback
import com.dorvolix.rwg.network.SingleDataCallback
import com.dorvolix.rwg.util.Utils
import com.dorvolix.rwg.util.AudioPlayer
import com.dorvolix.rwg.widget.TaskProgressBar
import com.google.android.material.tabs.TabLayout

import common.DateUtils
import common.ImageLoader
import common.ScreenUtil

import config.AppTitles

import databinding.ActivityCloudBinding

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import rx.Subscription

/**
 * Single-screen state: datas holds every loaded post across pages, and cloud records which post's
 * popup menu is open.
 */
class CloudActivity : BaseActivity() {

    private lateinit var cloudHeaderAdapter: CloudHeaderAdapter

    private lateinit var player: AudioPlayer
    private lateinit var popupWindow: PopupWindow

    private lateinit var binding: ActivityCloudBinding

    /**
     * Tracks the in-flight list request. loadData cancels it before starting another, so only the
     * newest response updates datas.
     */
    private var subscription: Subscription? = null
    private var typeSubscription: Subscription? = null
    /**
     * tabTexts has six labels for users whose iscompanyproject is 0, and tabTexts2 has five for
     * everyone else. updateTabItem picks one array and indexes it by tab position.
     */
    private val tabTexts = arrayOf("全部", "文件", "图片", "普通", "索赔", "任务")
    private val tabTexts2 = arrayOf("全部", "文件", "图片", "普通", "任务")

    /**
     * Side length of a thumbnail in a post's image grid: the screen width minus px(76), split over
     * three columns. For example, a 1080-pixel screen where px(76) gives 228 yields (1080 - 228) /
     * 3 = 284. This is evaluated at construction, before onCreate.
     */
    private val cw = (ScreenUtil.getScreenWidth() - px(76)
        .toInt()) / 3
    /**
     * The same three-column split with the wider px(144) inset, used for the smaller grids inside
     * comments.
     */
    private val cwSmall = (ScreenUtil.getScreenWidth() - px(144)
        .toInt()) / 3
    /**
     * Width used for the full popup layout. popupWidth2 is the fixed width for the narrower
     * layout.
     */
    private val popupWidth: Int = ScreenUtil.getScreenWidth() - px(96)
        .toInt()
    private val popupWidth2: Int = px(180).toInt()
    /**
     * Horizontal offsets for showAsDropDown: the popup width plus px(10), so the popup ends up to
     * the left of its anchor with a gap. py lifts it upward.
     */
    private val px = popupWidth + px(10).toInt()
    private val px2 = popupWidth2 + px(10).toInt()
    private val py = px(29).toInt()

    /**
     * Filter mode: 0 before any choice, 1 for the tabbed type view, 2 for the publisher list. The
     * tab handlers only change visibility when the mode actually changes.
     */
    private var filter = 0

    /**
     * The post whose more button was tapped last. The popup's menu handlers read its ids at click
     * time.
     */
    private var cloud: Cloud? = null
    private var projectId = 0
    private var user: User? = null
    /**
     * Publisher filter sent with each list request; an empty value means no filter. The selector
     * button and onEvent translate between this empty value and the "-1" user id.
     */
    private var publishUserIds = ""

    /**
     * Every post loaded so far, across pages. Its size also decides the next page number in
     * loadData.
     */
    private var datas = mutableListOf<Cloud>()

    /**
     * Filter entries that getType uses to map a visatype id to a name. They are filled by
     * loadQianzhengType.
     */
    private val qianzhengTypes = mutableListOf<Filter>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be set before init(), because every listener registered there reaches
        // its views through it.
        binding = ActivityCloudBinding.inflate(layoutInflater)
        setContentView(binding.root)
        EventBus.getDefault()
            .register(this)
        init()
    }

    override fun onDestroy() {
        super.onDestroy()
        // player is created in init, which runs from onCreate, so it is initialized by the time
        // onDestroy runs.
        player.release()
        unsubscribe(subscription)
        unsubscribe(typeSubscription)
        EventBus.getDefault()
            .unregister(this)
    }

    override fun onResume() {
        super.onResume()
        Utils.setStatusBarLightMode(this)
    }

    /**
     * Deletes one post. On success it posts SystemEvent(28), which this activity's own onEvent
     * receives and answers with loadData(true), so the list refreshes without a direct call. On
     * failure the server message is shown and the list is left as it is.
     */
    private fun deleteCloud(cid: Int) {
        ApiManager.getInstance()
            .deleteCloud(cid, object : SingleDataCallback<String>() {
                override fun onSuccess(item: String?) {
                    hideLoading()
                    showToast("删除成功")
                    EventBus.getDefault()
                        .post(SystemEvent(28))
                }

                override fun onFailed(msg: String?) {
                    hideLoading()
                    showToast(msg)
                }

                override fun onStart() {
                    showLoading()
                }
            })
    }

    /**
     * Same flow as deleteCloud, applied to a single comment keyed by clouddiskcommentid. It
     * reloads page one through the same event.
     */
    private fun deleteCloudComment(ccid: Int) {
        ApiManager.getInstance()
            .deleteCloudComment(ccid, object : SingleDataCallback<String>() {
                override fun onSuccess(item: String?) {
                    hideLoading()
                    showToast("删除成功")
                    EventBus.getDefault()
                        .post(SystemEvent(28))
                }

                override fun onFailed(msg: String?) {
                    hideLoading()
                    showToast(msg)
                }

                override fun onStart() {
                    showLoading()
                }
            })
    }

    /**
     * Linear search of qianzhengTypes by id. It returns an empty string when the types have not
     * arrived yet or no entry matches, so the card shows its prefix with nothing after it.
     */
    private fun getType(id: Int): String {
        if (qianzhengTypes.isNotEmpty()) {
            for (t in qianzhengTypes) {
                if (t.id == id) {
                    return t.name
                }
            }
        }
        return ""
    }

    /**
     * Dismisses the popup only if it is showing. Each menu item calls this before opening another
     * screen.
     */
    private fun hidePopupWindown() {
        if (popupWindow.isShowing) {
            popupWindow.dismiss()
        }
    }

    /**
     * Wires the screen once: reads pid, loads the stored user, builds the pager, and registers
     * every click and refresh listener. It then styles the tabs, prepares the popup and requests
     * the type list.
     */
    private fun init() {
        projectId = intent.getIntExtra("pid", 0)
        user = DatabaseHelper.getInstance()
            .findUser()
        player = AudioPlayer()
        // A missing user counts as 0 here. updateTabItem applies the same user flag when choosing
        // the tab labels.
        val isCompany = user?.iscompanyproject ?: 0
        cloudHeaderAdapter = CloudHeaderAdapter(isCompany, supportFragmentManager)
        binding.viewPager.adapter = cloudHeaderAdapter
        // ViewPager keeps this many pages alive on each side of the current one. With at most six
        // tabs, every page stays in memory while switching.
        binding.viewPager.offscreenPageLimit = 6
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            // Bolds the label of the newly selected page. TabStyleListener applies the same style
            // through the tab selection events.
            override fun onPageSelected(position: Int) {
                binding.tabLayout.getTabAt(position)
                    ?.customView
                    ?.findViewById<TextView>(R.id.name)
                    ?.let {
                        it.setTypeface(Typeface.DEFAULT_BOLD)
                        it.setTextColor(Color.BLACK)
                    }
            }
        })
        // setupWithViewPager creates the tabs from the adapter, so the custom tab views applied by
        // updateTabItem must come after this call.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.tabLayout.addOnTabSelectedListener(TabStyleListener())

        binding.fileMenuView.init(permissionManager)
        binding.toolbar.setTitle(AppTitles.getTitle())

        binding.toolbar.setOnActionClickedListener { startActivity(Intent(this, SearchCloudActivity::class.java)) }
        // Tapping the panel background only closes the panel; the mode does not change.
        binding.filterPanel.setOnClickListener { v -> v.visibility = View.GONE }

        binding.filterTitle.setOnClickListener { v -> binding.filterPanel.visibility = View.VISIBLE }

        // Switches to type mode: shows the tabs and pager, and hides the publisher button and
        // list.
        binding.typeTab.setOnClickListener { v ->
            if (filter != 1) {
                filter = 1
                binding.filterTitle.text = "类型"
                binding.tabLayout.visibility = View.VISIBLE
                binding.viewPager.visibility = View.VISIBLE
                binding.publisherButton.visibility = View.GONE
                binding.refreshLayout.visibility = View.GONE
            }
            binding.filterPanel.visibility = View.GONE
        }

        // Switches to publisher mode. loadData runs only from the refresh listeners and onEvent,
        // so an empty list is marked as refreshing here when nothing has loaded yet.
        binding.publisherTab.setOnClickListener { v ->
            if (filter != 2) {
                filter = 2
                binding.filterTitle.text = "发布者"
                binding.publisherButton.visibility = View.VISIBLE
                binding.refreshLayout.visibility = View.VISIBLE
                binding.tabLayout.visibility = View.GONE
                binding.viewPager.visibility = View.GONE
                if (datas.isEmpty()) {
                    binding.refreshLayout.isRefreshing = true
                }
            }
            binding.filterPanel.visibility = View.GONE
        }

        binding.addButton.setOnClickListener { view ->
            Utils.openCloudList(
                this, 0, projectId, 0
            )
        }

        binding.zhouBaoButton.setOnClickListener { view ->
            Utils.startZhouBao(
                this
            )
        }

        // The selector receives "-1" when no publisher filter is set. The chosen user comes back
        // as SystemEvent(30).
        binding.publisherButton.setOnClickListener { view ->
            val knid = if ((publishUserIds == "")) "-1" else publishUserIds
            Utils.openUserSelector(
                this,
                ApiType.CloudContacts,
                knid,
                0,
                null,
                "发布者筛选",
                null,
                "全部(所有人员)",
                false,
                false,
                false
            )
        }

        // Pull-to-refresh reloads page one; load-more appends the next page.
        binding.refreshLayout.setOnRefreshListener { loadData(true) }
        binding.refreshLayout.setOnLoadMoreListener { loadData(false) }

        // Order matters: the tabs must already exist for updateTaskStateHeader to style them, and
        // the popup is created before any row can offer its more button.
        updateTaskStateHeader()
        initPopupWindow()
        loadQianzhengType()
    }

    @SuppressLint("InflateParams")
    private fun initPopupWindow() {
        // Only the window itself is configured here. Width and content are set on each show in
        // showPopupWindown, because they depend on the chosen post.
        popupWindow = PopupWindow(this)
        popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popupWindow.isOutsideTouchable = false
        popupWindow.isFocusable = true
    }

    /**
     * With b true, page one is loaded and replaces datas; with b false, the next page is loaded on
     * the assumption of ten posts per page. For example, with 20 posts loaded the next request is
     * page 1 + 20/10 = 3.
     */
    private fun loadData(b: Boolean) {
        unsubscribe(subscription)
        val i = if (b) {
            1
        } else {
            1 + datas.size / 10
        }
        subscription = ApiManager.getInstance()
            .getCloudList(projectId, 3, publishUserIds, i, object : ListDataCallback<Cloud>() {
                override fun onSuccess(list: List<Cloud>?) {
                    // datas is cleared only after a successful refresh, so a failed refresh keeps
                    // the current list on screen.
                    stopRefresh(binding.refreshLayout)
                    if (b) {
                        datas.clear()
                    }
                    if (!list.isNullOrEmpty()) {
                        datas.addAll(list)
                        // A page with fewer than ten posts counts as the last one and disables
                        // load-more. For example, a response of 7 posts ends paging.
                        binding.refreshLayout.isLoadMoreEnabled = (list.size >= 10)
                    } else {
                        binding.refreshLayout.isLoadMoreEnabled = false
                    }
                    // Rebuilds the whole list from datas, not just the new page.
                    updateList()
                }

                override fun onFailed(msg: String?) {
                    stopRefresh(binding.refreshLayout)
                }
            })
    }

    /**
     * Results are appended to qianzhengTypes without clearing it first. A failed or empty response
     * leaves the list as it was, so getType keeps returning "" for unknown ids.
     */
    private fun loadQianzhengType() {
        unsubscribe(typeSubscription)
        typeSubscription = ApiManager.getInstance()
            .getQianzhengTypeList(object : ListDataCallback<Filter>() {
                override fun onSuccess(list: List<Filter>?) {
                    if (!list.isNullOrEmpty()) {
                        qianzhengTypes.addAll(list)
                    }
                }
            })
    }

    /**
     * Toggles the per-post menu for the post held in cloud: a tap while the menu is showing only
     * dismisses it. Nothing is shown when cloud is null.
     */
    @SuppressLint("InflateParams")
    private fun showPopupWindown(view: View) {
        if (popupWindow.isShowing) {
            popupWindow.dismiss()
        } else {
            cloud?.let {
                // Local copies, so the layout choice below can swap width and offset without
                // touching the fields.
                var px = px
                var popupWidth = popupWidth
                var popupView = LayoutInflater.from(this)
                    .inflate(R.layout.layout_cloud_popup, null)
                // The narrower layout is used when the user is a company-project user, or when a
                // non-company user opens a company post. For example, a user flag of 0 with a post
                // flag of 1 picks layout_cloud_popup_2. A null user keeps the full layout.
                if (((user != null) && (user!!.iscompanyproject == 1)) || ((user != null) && (user!!.iscompanyproject == 0) && (it.iscompanyproject == 1))) {
                    px = px2
                    popupWidth = popupWidth2
                    popupView = LayoutInflater.from(this)
                        .inflate(R.layout.layout_cloud_popup_2, null)
                }

                val qianzhengView = popupView.findViewById<View>(R.id.menu_qianzheng)
                val taskView = popupView.findViewById<View>(R.id.menu_task)
                val commentView = popupView.findViewById<View>(R.id.menu_comment)
                // Safe call: a layout without menu_qianzheng simply gets no handler for it.
                qianzhengView?.setOnClickListener {
                    hidePopupWindown()
                    // Each handler reads cloud at click time and passes 0 for any id that is
                    // absent.
                    val cloudId = cloud?.clouddiskid ?: 0
                    Utils.openQianzheng(
                        this,
                        0,
                        0,
                        0,
                        0,
                        false,
                        0,
                        cloudId,
                        0,
                        cloud?.projectid ?: 0,
                        0
                    )
                }
                taskView.setOnClickListener {
                    hidePopupWindown()
                    val cloudId = cloud?.clouddiskid ?: 0
                    Utils.openAddTaskFromCloud(
                        this,
                        0,
                        0,
                        0,
                        0,
                        null,
                        null,
                        cloudId,
                        0,
                        cloud?.projectid ?: 0,
                        0,
                        0,
                        0
                    )
                }

                commentView.setOnClickListener {
                    hidePopupWindown()
                    val cloudId = cloud?.clouddiskid ?: 0
                    Utils.openCloudComment(
                        this,
                        cloudId,
                        cloud?.projectid ?: 0
                    )
                }

                popupWindow.width = popupWidth
                popupWindow.contentView = popupView
                popupWindow.animationStyle = R.style.PopupAnimation
                // Negative offsets move the popup left by its width plus a px(10) gap, and up by
                // py, placing it beside the anchor.
                popupWindow.showAsDropDown(view, -px, -py)
            }
        }
    }

    /**
     * Appends one inflated row per file to attachmentView, showing the name and the formatted
     * size. Rows are only ever added, so the caller must pass a freshly inflated container;
     * updateList inflates a new one for each post and comment.
     */
    @SuppressLint("SetTextI18n", "InflateParams")
    private fun updateAttachmentView(files: List<CloudFile>, attachmentView: LinearLayout) {
        val fit = files.iterator()
        while (fit.hasNext()) {
            val it = fit.next()
            val fileView =
                LayoutInflater.from(this)
                    .inflate(R.layout.item_cloud_attachment, null)
            val attachmentName =
                fileView.findViewById<TextView>(R.id.attachment_name)
            val size = fileView.findViewById<TextView>(R.id.size)
            attachmentName.text = it.filename
            size.text =
                ("（${DateUtils.formatFileSize(it.filesize)}）")
            // Each of the three icons hands the same file to a different view: the file menu, the
            // download view's dialog with the file URL, or the file preview.
            fileView.findViewById<ImageView>(R.id.download)
                .setOnClickListener { v ->
                    binding.fileMenuView.showMenu(it)
                }
            fileView.findViewById<ImageView>(R.id.ai_file)
                .setOnClickListener { v ->
                    binding.downloadView.showDialog(it.fileurl)
                }
            fileView.findViewById<ImageView>(R.id.preview_file)
                .setOnClickListener { v ->
                    binding.fileMenuView.previewFile(it.fileurl)
                }
            attachmentView.addView(fileView)
        }
    }

    /**
     * urls is a comma-separated list of image URLs, and callers only pass non-empty strings. cid
     * is the post id attached to every preview entry.
     */
    @SuppressLint("InflateParams")
    private fun updateImagesView(urls: String, item: View, imageWidth: Int, cid: Int) {
        val thumbnailList = urls.split(",").toList()
        // A single image uses the large one_image view and opens a one-entry preview. Two or more
        // images take the grid path.
        if (thumbnailList.size == 1) {
            val image = item.findViewById<ImageView>(R.id.one_image)
            image.visibility = View.VISIBLE
            ImageLoader.load(this, thumbnailList[0], image)
            image.setOnClickListener {
                val dataList = ArrayList<SearchCloudImage>()
                val searchCloudImage = SearchCloudImage()
                searchCloudImage.id = cid
                searchCloudImage.url = thumbnailList[0]
                dataList.add(searchCloudImage)
                Utils.previewCloudImages(this, projectId, dataList)
            }
        } else {
            val images = item.findViewById<GridLayout>(R.id.multiple_image)
            images.visibility = View.VISIBLE
            images.columnCount = 3
            // The row count is the ceiling of count / 3. For example, 5 images give 1 + 5/3 = 2
            // rows, and 6 images give exactly 2.
            images.rowCount = if ((thumbnailList.size % 3) == 0) {
                thumbnailList.size / 3
            } else {
                1 + (thumbnailList.size / 3)
            }
            // One shared list for all thumbnails lets the viewer page through every image,
            // starting at the tapped index j.
            val cloudImageList = ArrayList<SearchCloudImage>(thumbnailList.size)
            for (thumbnail in thumbnailList) {
                val cloudImage = SearchCloudImage()
                cloudImage.id = cid
                cloudImage.url = thumbnail
                cloudImageList.add(cloudImage)
            }
            for ((j, thumbnail) in thumbnailList.withIndex()) {
                val imageView = LayoutInflater.from(this)
                    .inflate(R.layout.item_cloud_image_2, null)
                val thumbnailView = imageView.findViewById<ImageView>(R.id.image)
                val layoutParams = thumbnailView.layoutParams as FrameLayout.LayoutParams
                layoutParams.width = imageWidth
                layoutParams.height = imageWidth
                // Drops the right margin on every third column (j = 2, 5, 8 and so on), so each
                // row fits the width computed for three columns.
                if (((j + 1) % 3) == 0) {
                    layoutParams.rightMargin = 0
                }
                ImageLoader.load(this, thumbnail, thumbnailView)
                thumbnailView.setOnClickListener {
                    Utils.startCloudImageActivity(
                        this, projectId, cloudImageList,
                        j
                    )
                }
                images.addView(imageView)
            }
        }
    }

    /**
     * Rebuilds listContainer from datas on every call: all rows are removed, and each post is
     * inflated again with listeners that capture the current post object. Each section of the item
     * layout is revealed only when the post has matching data.
     */
    @SuppressLint("InflateParams", "SetTextI18n")
    private fun updateList() {
        binding.listContainer.removeAllViews()
        for (cloud in datas) {
            val item = LayoutInflater.from(this)
                .inflate(R.layout.item_cloud, null)
            val avatar = item.findViewById<ImageView>(R.id.avatar)
            val nickName = item.findViewById<TextView>(R.id.name)
            val date = item.findViewById<TextView>(R.id.date)
            val setting = item.findViewById<ImageView>(R.id.more)
            val projectInfo = item.findViewById<TextView>(R.id.project_info)

            // The job title is appended in full-width brackets only when it is present.
            nickName.text =
                "${cloud.nickname}${if ((cloud.jobtitle.isNullOrEmpty())) "" else "（${cloud.jobtitle}）"}"

            ImageLoader.loadWithPlaceholder(this, cloud.avatar, avatar, R.drawable.ic_default_avatar)

            // For a non-company user, only company posts get the label. For anyone else, including
            // a null user, non-company posts show their project name.
            if ((user != null) && (user!!.iscompanyproject == 0)) {
                if (cloud.iscompanyproject == 0) {
                    projectInfo.visibility = View.GONE
                } else {
                    projectInfo.visibility = View.VISIBLE
                    projectInfo.text = "公司"
                }
            } else {
                if (cloud.iscompanyproject == 0) {
                    projectInfo.visibility = View.VISIBLE
                    projectInfo.text = (cloud.projectname ?: "")
                } else {
                    projectInfo.visibility = View.GONE
                }
            }

            if (!cloud.content.isNullOrEmpty()) {
                item.findViewById<TextView>(R.id.title).also {
                    it.visibility = View.VISIBLE
                    it.text = cloud.content
                }
            }

            // Voice binding shares the single player instance that onDestroy releases.
            if (!cloud.audiofile.isNullOrEmpty()) {
                Utils.bindVoicePlayer(this, player, cloud.audiofile!!, cloud.audiolength, item)
            }

            if (!cloud.previewimages.isNullOrEmpty()) {
                item.findViewById<View>(R.id.images_view).visibility = View.VISIBLE
                // Post images use the wider cw side length; comment images use cwSmall.
                updateImagesView(cloud.previewimages!!, item, cw, cloud.clouddiskid)
            }

            if (!cloud.clouddiskfiles.isNullOrEmpty()) {
                val attachmentView = item.findViewById<LinearLayout>(R.id.attachment_view).also {
                    it.visibility = View.VISIBLE
                }
                updateAttachmentView(cloud.clouddiskfiles!!, attachmentView)
            }

            if (!cloud.reminduser.isNullOrEmpty()) {
                val atUser = item.findViewById<TextView>(R.id.at_user).also {
                    it.visibility = View.VISIBLE
                }
                Utils.showMentionedUsers(atUser, cloud.reminduser!!)
            }

            date.text = DateUtils.format(cloud.createdate, "yyyy年MM月dd日 HH:mm")

            // Records which post the menu belongs to before showing it.
            setting.setOnClickListener {
                this.cloud = cloud
                showPopupWindown(it)
            }

            // Only the comments delivered with the post are drawn here. The more_comment link
            // below opens the post detail.
            if (!cloud.clouddiskcomments.isNullOrEmpty()) {
                item.findViewById<LinearLayout>(R.id.comment_view).visibility = View.VISIBLE
                val commentList = item.findViewById<LinearLayout>(R.id.comment_list_view)
                for ((i, comment) in cloud.clouddiskcomments!!.withIndex()) {
                    val commentItem = LayoutInflater.from(this)
                        .inflate(R.layout.item_cloud_comment, null)
                    val commentAvatar = commentItem.findViewById<ImageView>(R.id.avatar)
                    val commentName = commentItem.findViewById<TextView>(R.id.name)
                    val commentDate = commentItem.findViewById<TextView>(R.id.date)

                    val commentTitle = commentItem.findViewById<TextView>(R.id.title)
                    val commentAttachmentView =
                        commentItem.findViewById<View>(R.id.image_attachment_view)

                    ImageLoader.loadWithPlaceholder(
                        this,
                        comment.avatar,
                        commentAvatar,
                        R.drawable.ic_default_avatar
                    )
                    commentName.text =
                        "${comment.nickname}${if ((comment.jobtitle.isNullOrEmpty())) "" else "（${comment.jobtitle}）"}"
                    commentDate.text = DateUtils.format(comment.createdate, "yyyy/MM/dd HH:mm")

                    // Comment text is the content followed by "@nickname" for each mentioned user,
                    // with no separator. For example, "ok" mentioning users A and B becomes
                    // "ok@A@B".
                    val title = StringBuilder()
                    if (!comment.content.isNullOrEmpty()) {
                        title.append(comment.content)
                    }
                    if (!comment.reminduser.isNullOrEmpty()) {
                        val fit = comment.reminduser!!.iterator()
                        while (fit.hasNext()) {
                            val it = fit.next()
                            title.append("@")
                            title.append(it.nickname)
                        }
                    }
                    if (title.isNotEmpty()) {
                        commentTitle.visibility = View.VISIBLE
                        commentTitle.text = title.toString()
                    }

                    // A comment can carry a qianzheng card, a task card, images and files, and
                    // each section is revealed independently.
                    if (comment.visatask != null) {
                        val visatask = commentItem.findViewById<View>(R.id.qianzheng_view)
                        visatask.visibility = View.VISIBLE
                        updateQianzhengView(visatask, comment.visatask!!)
                    }

                    if (comment.task != null) {
                        val task = commentItem.findViewById<View>(R.id.task_view)
                        task.visibility = View.VISIBLE
                        updateTaskView(task, comment.task!!)
                    }

                    if (!comment.previewimages.isNullOrEmpty()) {
                        // The shared image and attachment wrapper is made visible when either
                        // images or files exist.
                        commentAttachmentView.visibility = View.VISIBLE
                        commentItem.findViewById<View>(R.id.images_view).visibility = View.VISIBLE
                        updateImagesView(
                            comment.previewimages!!,
                            commentItem,
                            cwSmall,
                            cloud.clouddiskid
                        )
                    }

                    if (!comment.clouddiskcommentfiles.isNullOrEmpty()) {
                        commentAttachmentView.visibility = View.VISIBLE
                        val attachmentView =
                            commentItem.findViewById<LinearLayout>(R.id.attachment_view).also {
                                it.visibility = View.VISIBLE
                            }
                        updateAttachmentView(comment.clouddiskcommentfiles!!, attachmentView)
                    }

                    // Hides the divider after the last comment. INVISIBLE keeps the divider's
                    // space in the layout.
                    if (i == (cloud.clouddiskcomments!!.size - 1)) {
                        val space = commentItem.findViewById<View>(R.id.space_line)
                        space.visibility = View.INVISIBLE
                    }

                    // Delete and edit are offered only on the user's own comments that carry
                    // neither a qianzheng nor a task, and only while Utils.isWithinTenMinutes
                    // accepts the creation date.
                    if ((user != null) && (comment.userid == user!!.userid) && (comment.visatask == null) && (comment.task == null) && (Utils.isWithinTenMinutes(
                            comment.createdate
                        ))
                    ) {
                        val delete = commentItem.findViewById<ImageView>(R.id.comment_delete)
                        delete.visibility = View.VISIBLE
                        delete.setOnClickListener {
                            val builder = DeleteCloudCommentDialog.Builder(this)
                            builder.setConfirmListener { dialog, _ ->
                                dialog.dismiss()
                                // A successful delete leads to SystemEvent(28), which reloads page
                                // one.
                                deleteCloudComment(comment.clouddiskcommentid)
                            }
                            builder.create().show()
                        }
                        val edit = commentItem.findViewById<ImageView>(R.id.comment_edit)
                        edit.visibility = View.VISIBLE
                        edit.setOnClickListener {
                            Utils.openEditCloudComment(
                                this,
                                cloud.clouddiskid,
                                comment.clouddiskcommentid,
                                comment.projectid
                            )
                        }
                    }
                    commentList.addView(commentItem)
                }
            }

            // Shown when the comment count reported for the post exceeds three.
            if (cloud.clouddiskcommentcount > 3) {
                val showMore = item.findViewById<TextView>(R.id.more_comment)
                showMore.visibility = View.VISIBLE
                showMore.setOnClickListener {
                    Utils.openCloudDetail(this, cloud.clouddiskid, 0, 0, cloud.projectid)
                }
            }

            item.setOnClickListener {
                Utils.openCloudDetail(this, cloud.clouddiskid, 0, 0, cloud.projectid)
            }

            // The same ownership and time check used for comments, applied to the post itself.
            if ((user != null) && (cloud.userid == user!!.userid) && (Utils.isWithinTenMinutes(cloud.createdate))) {
                val delete = item.findViewById<ImageView>(R.id.delete)
                delete.visibility = View.VISIBLE
                delete.setOnClickListener {
                    val builder = DeleteCloudDialog.Builder(this)
                    builder.setConfirmListener { dialog, _ ->
                        dialog.dismiss()
                        deleteCloud(cloud.clouddiskid)
                    }
                    builder.create().show()
                }
                val edit = item.findViewById<ImageView>(R.id.edit)
                edit.visibility = View.VISIBLE
                edit.setOnClickListener {
                    Utils.startAddCloud(this, cloud.clouddiskid, cloud.projectid)
                }
            }

            binding.listContainer.addView(item)
        }
    }

    /**
     * Fills a qianzheng card from a Task: number, date, type name from getType, responsible user
     * and both amounts. An amount of zero or less shows a fixed label instead of a formatted
     * value.
     */
    @SuppressLint("SetTextI18n")
    private fun updateQianzhengView(view: View, data: Task) {
        val header = view.findViewById<View>(R.id.header)
        val id = view.findViewById<TextView>(R.id.qianzheng_id)
        val time = view.findViewById<TextView>(R.id.qianzheng_time)
        val title = view.findViewById<TextView>(R.id.qianzheng_title)
        val state = view.findViewById<TextView>(R.id.qianzheng_state)
        val type = view.findViewById<TextView>(R.id.type)
        val name = view.findViewById<TextView>(R.id.qianzheng_name)
        val avater = view.findViewById<ImageView>(R.id.qianzheng_avatar)
        val money1 = view.findViewById<TextView>(R.id.money_1)
        val money2 = view.findViewById<TextView>(R.id.money_2)

        id.text = "#${data.taskid}"
        time.text = DateUtils.format(data.createdate, "yyyy.MM.dd")

        title.text = data.title
        type.text = "类型：${getType(data.visatype)}"
        name.text = data.resusername
        Utils.loadAvatar(this, avater, data.resuseravatar)
        money1.text = "申报金额：${if (data.applymoney > 0) DateUtils.formatMoney(data.applymoney) else "待定"}"
        money2.text = "批复金额：${if (data.confirmmoney > 0) DateUtils.formatMoney(data.confirmmoney) else "待定"}"

        // Header colour and status text: a state of 0 or lower gets the green header. State 1 uses
        // red when visaofflinestate equals the first compared text, and yellow otherwise. State 3
        // checks isapplytovisa 2 or 3 first (purple), then a visaofflinestate match (red), and
        // falls back to blue. Other positive states keep the layout's defaults.
        if ((data.state > 0)) {
            if ((data.state == 1)) {
                val offlinestate = data.visaofflinestate
                if (offlinestate == "被驳回") {
                    state.text = "被驳回"
                    header.setBackgroundResource(R.drawable.bg_qian_zheng_header_red)
                } else if (offlinestate == "审核完成") {
                    state.text = "审核完成"
                    header.setBackgroundResource(R.drawable.bg_qian_zheng_header_yellow)
                } else {
                    state.text = "审核中"
                    header.setBackgroundResource(R.drawable.bg_qian_zheng_header_yellow)
                }
            } else if ((data.state == 3)) {
                if (data.isapplytovisa == 2) {
                    state.text = "非索赔变更"
                    header.setBackgroundResource(R.drawable.bg_qian_zheng_header_purple)
                } else if (data.isapplytovisa == 3) {
                    state.text = "无变更"
                    header.setBackgroundResource(R.drawable.bg_qian_zheng_header_purple)
                } else if (data.visaofflinestate == "确认单") {
                    state.text = "确认单"
                    header.setBackgroundResource(R.drawable.bg_qian_zheng_header_red)
                } else {
                    state.text = "索赔成功"
                    header.setBackgroundResource(R.drawable.bg_qian_zheng_header_blue)
                }
            }
        } else {
            state.text = "申请准备"
            header.setBackgroundResource(R.drawable.bg_qian_zheng_header_green)
        }

        // The boolean tells the next screen whether the current user is the responsible user. It
        // is false when user is null.
        view.setOnClickListener {
            Utils.openQianzheng(
                this,
                data.taskid,
                0,
                0,
                data.state,
                ((user != null) && (data.respuserid == user!!.userid)),
                0,
                0,
                0,
                data.projectid,
                0
            )
        }
    }

    /**
     * Replaces each tab's view with the custom tab layout and sets its label from the chosen
     * array. A position with no tab returns null from getTabAt and is skipped.
     */
    private fun updateTabItem() {
        val text = if ((user != null) && (user!!.iscompanyproject == 0)) {
            tabTexts
        } else {
            tabTexts2
        }
        for (i in text.indices) {
            binding.tabLayout.getTabAt(i)
                ?.let {
                    it.setCustomView(R.layout.item_cloud_type_tab)
                    it.customView?.let {
                        val tab = it.findViewById<TextView>(R.id.name)
                        tab.text = text[i]
                        // The current page is styled here, because TabStyleListener only reacts to
                        // later selection changes.
                        if (i == binding.viewPager.currentItem) {
                            tab.setTextColor(Color.BLACK)
                            tab.setTypeface(Typeface.DEFAULT_BOLD)
                        }
                        // The last tab hides its right divider.
                        if (i == (text.size - 1)) {
                            val space = it.findViewById<View>(R.id.right_line)
                            space.visibility = View.INVISIBLE
                        }
                    }
                }
        }
    }

    /**
     * notifyDataSetChanged makes the link created by setupWithViewPager rebuild the tabs from the
     * adapter, discarding any custom views. updateTabItem must therefore run afterwards.
     */
    private fun updateTaskStateHeader() {
        cloudHeaderAdapter.notifyDataSetChanged()
        updateTabItem()
    }

    /**
     * Fills a task card: planned dates are shown as month/day, duration comes from
     * Utils.countDays, and the styling of state, level, flag and attendance is delegated to Utils.
     */
    @SuppressLint("SetTextI18n")
    private fun updateTaskView(item: View, task: Task) {
        val name: TextView = item.findViewById(R.id.task_title)
        val planStart: TextView = item.findViewById(R.id.task_plan_start)
        val planEnd: TextView = item.findViewById(R.id.task_plan_end)
        val gongQi: TextView = item.findViewById(R.id.task_gongqi)
        val renShu: TextView = item.findViewById(R.id.task_renshu)
        val levelText: TextView = item.findViewById(R.id.task_level)
        val progressBar: TaskProgressBar = item.findViewById(R.id.task_progress_bar)
        val avatar: ImageView = item.findViewById(R.id.task_avatar)
        val nickName: TextView = item.findViewById(R.id.task_nick_name)
        val flag: ImageView = item.findViewById(R.id.task_flag)
        val state: View = item.findViewById(R.id.task_state)
        val btnView: View = item.findViewById(R.id.btn_view)
        val attendanceView: TextView = item.findViewById(R.id.chakan_kaoqin)
        val record: TextView = item.findViewById(R.id.task_record)

        name.text = "#" + task.taskid + " " + task.title
        planStart.text = "计划开始：" + DateUtils.format(task.startdate, "MM/dd")
        planEnd.text = "计划结束：" + DateUtils.format(task.enddate, "MM/dd")
        gongQi.text = "工期：" + Utils.countDays(task) + "天"
        renShu.text = "人数：" + task.planworkercount + "人"
        nickName.text = task.resusername
        progressBar.updateProgress(task)

        Utils.setTaskBackground(task, state)
        val level = task.level
        Utils.setLevelText(level, levelText)
        Utils.loadAvatar(this, avatar, task.resuseravatar)
        Utils.setTaskFlag(task, flag)
        // The button row appears only for tasks with a positive state.
        if ((task.state > 0)) {
            btnView.visibility = View.VISIBLE
        } else {
            btnView.visibility = View.GONE
        }
        Utils.bindAttendanceView(user, task, attendanceView)

        // Card taps: attendance is delegated to Utils.handleTaskViewClick together with the user,
        // record opens the task with its project, and a tap anywhere else opens the task detail.
        attendanceView.setOnClickListener { _ ->
            Utils.handleTaskViewClick(this, task, attendanceView, user)
        }

        record.setOnClickListener {
            Utils.openTaskWithProject(
                this,
                task.taskid,
                0,
                task.projectid
            )
        }

        item.setOnClickListener {
            Utils.startTaskDetailActivity(this, task.taskid)
        }
    }

    /**
     * Event 28 follows a successful delete and reloads page one. Event 30 carries the SelectUser
     * chosen in the publisher selector: "-1" clears the filter and shows the all label, while any
     * other id becomes publishUserIds. Either way the list reloads from page one.
     */
    @Subscribe
    fun onEvent(event: SystemEvent) {
        when (event.type) {
            28 -> loadData(true)
            30 -> {
                val user = event.data as SelectUser
                val isAll = (user.userId == "-1")
                if (isAll) {
                    publishUserIds = ""
                    binding.publisherButton.text = "全部"
                } else {
                    publishUserIds = user.userId!!
                    binding.publisherButton.text = user.name
                }
                loadData(true)
            }
        }
    }

    /**
     * Styles custom tab labels: the selected tab is bold black, and unselected tabs use normal
     * weight with the #8F92A1 colour. It is nested rather than inner, so it holds no reference to
     * the activity.
     */
    class TabStyleListener : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab?) {
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            tab?.customView
                ?.findViewById<TextView>(R.id.name)
                ?.let {
                    it.setTypeface(Typeface.DEFAULT)
                    it.setTextColor(Color.parseColor("#8F92A1"))
                }
        }

        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.customView
                ?.findViewById<TextView>(R.id.name)
                ?.let {
                    it.setTypeface(Typeface.DEFAULT_BOLD)
                    it.setTextColor(Color.BLACK)
                }
        }
    }
}
