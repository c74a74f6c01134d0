/*
 * Shows a project's posts in one of two modes, toggled from filter views owned by the host
 * activity. Mode 1 is a tabbed pager of type pages supplied by CloudPagerAdapter. Mode 2 is a
 * publisher-filtered list that this fragment builds itself. In mode 2, loadData fetches pages of
 * ten into datas, and updateList then rebuilds every row, with its images, attachments, comments,
 * task and visa cards, from scratch. Row actions (popup menu, delete, edit) go through the Utils
 * launchers and dialogs. Deletions post event 28, which onEvent turns into a reload from page 1.
 * onCreateView must run first to create the binding, then onActivityCreated registers with
 * EventBus and calls init. onDestroyView stops audio, cancels the pending requests and
 * unregisters.
 */
package com.nortetec.redhat.ui.fragment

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
import androidx.core.widget.NestedScrollView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.nortetec.redhat.R
import com.nortetec.redhat.base.eventbus.SystemEvent
import com.nortetec.redhat.base.ui.BaseFragment
import com.nortetec.redhat.base.widget.DeleteCloudCommentDialog
import com.nortetec.redhat.base.widget.DeleteCloudDialog
import com.nortetec.redhat.data.Cloud
import com.nortetec.redhat.data.CloudFile
import com.nortetec.redhat.data.Filter
import com.nortetec.redhat.data.Project
import com.nortetec.redhat.data.SearchCloudImage
import com.nortetec.redhat.data.SelectUser
import com.nortetec.redhat.data.Task
import com.nortetec.redhat.data.User
import com.nortetec.redhat.helper.DatabaseHelper
import com.nortetec.redhat.helper.PreferencesHelper
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.ListDataCallback
import com.nortetec.redhat.network.SingleDataCallback
import com.nortetec.redhat.ui.ApiType
import com.nortetec.redhat.ui.SearchCloudActivity
import com.nortetec.redhat.util.Utils
import com.nortetec.redhat.util.VoicePlayer
import com.nortetec.redhat.widget.AIFileDialog
import com.nortetec.redhat.widget.FileMoreMenuView
import com.nortetec.redhat.widget.TaskProgressBar
import app.adapter.CloudPagerAdapter
import com.nortetec.redhat.util.TimeUtils
import app.common.AppUtils
import app.common.GlideUtils
import app.common.ScreenUtils
import app.binding.FirstLevelCloudBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import rx.Subscription

/**
 * Tab labels, data and popups all depend on the user and project id read once in init, so a change
 * of project is not picked up while the fragment lives.
 */
class FirstLevelCloudFragment : BaseFragment() {
    private lateinit var cloudHeaderAdapter: CloudPagerAdapter
    /**
     * Request for the publisher list; it is cancelled before every new page request and again in
     * onDestroyView.
     */
    private var subscription: Subscription? = null

    /**
     * Current display mode: 0 before any choice, 1 for the type tabs, 2 for the publisher list.
     * The filter click handlers re-layout only when this value actually changes.
     */
    private var filter = 0
    /**
     * This and the next three views are looked up in the host activity, not in this fragment's
     * binding, so they stay null if the activity layout lacks them.
     */
    private var filter2: TextView? = null
    private var filter3: TextView? = null
    private lateinit var popupWindow: PopupWindow
    private var filterListView: FrameLayout? = null

    private val tabTexts = arrayOf("全部", "文件", "图片", "普通", "任务")
    private val tabTexts2 = arrayOf("全部", "文件", "图片", "普通", "任务")

    /**
     * cw and cwSmall are the thumbnail sizes for three images per row in posts and in comments.
     * For example, with sw = 1080 and px(76) = 228, cw = (1080 − 228) / 3 = 284.
     */
    private val sw = ScreenUtils.getScreenWidth()
    private val cw = (sw - px(76)) / 3
    private val cwSmall = (sw - px(144)) / 3
    /**
     * popupWidth and popupWidth2 are the two popup widths. px and px2 add px(10) to them and are
     * used as negative x offsets, so the popup opens to the left of its anchor.
     */
    private val popupWidth = sw - px(96)
    private val popupWidth2 = px(180)
    private val px = popupWidth + px(10)
    private val px2 = popupWidth2 + px(10)
    private val py = px(29)

    /**
     * Empty means no publisher filter. It is sent unchanged to getCloudList and replaced by "-1"
     * when the selection screen is opened.
     */
    private var publishUserIds = ""
    /**
     * Accumulated pages of posts. Once no further page is expected, a trailing entry with
     * clouddiskid -1 is added as the end footer.
     */
    private var datas: MutableList<Cloud> = ArrayList()
    private var projectSubscription: Subscription? = null
    private var typeSubscription: Subscription? = null
    /**
     * Visa types are loaded asynchronously once. Until they arrive, getType returns an empty name.
     */
    private val qianzhengTypes: MutableList<Filter> = ArrayList()
    private var fileMoreMenuView: FileMoreMenuView? = null
    private lateinit var player: VoicePlayer
    private var aiFileDialog: AIFileDialog? = null
    /**
     * The post whose more button was tapped last. The popup menu actions read this field when they
     * are clicked.
     */
    private var cloud: Cloud? = null
    private var projectId = 0
    private var user: User? = null

    private var _binding: FirstLevelCloudBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Reading it at any other time throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    /**
     * The order matters: the user and project are read before the pager adapter and popups that
     * depend on them, and the tabs must exist (setupWithViewPager) before updateTaskStateHeader
     * gives them custom views.
     */
    private fun init() {
        Utils.setStatusBarHeight(binding.statusBarHeight)
        user = DatabaseHelper.getInstance().user
        projectId = PreferencesHelper.getInstance().projectId
        player = VoicePlayer()
        filter2 = activity?.findViewById(R.id.filter_2)
        filter3 = activity?.findViewById(R.id.filter_3)
        filterListView = activity?.findViewById(R.id.filter_list_view)
        aiFileDialog = activity?.findViewById(R.id.ai_file_dialog)
        fileMoreMenuView = activity?.findViewById(R.id.file_more_menu)
        // Without a stored user, the company flag defaults to 0.
        val isCompany = user?.iscompanyproject ?: 0
        cloudHeaderAdapter = CloudPagerAdapter(isCompany, childFragmentManager)
        binding.viewpager.adapter = cloudHeaderAdapter
        // Keeps up to six pages on each side alive, so switching tabs does not rebuild the type
        // pages.
        binding.viewpager.offscreenPageLimit = 6
        binding.viewpager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            // Bolds the newly selected tab. TabStyleListener also does this, and it handles the
            // grey styling of the tab being left.
            override fun onPageSelected(position: Int) {
                val tab = binding.typeView.getTabAt(position)
                val customView = tab?.customView
                if (customView != null) {
                    val name = customView.findViewById<TextView>(R.id.name)
                    name.typeface = Typeface.DEFAULT_BOLD
                    name.setTextColor(Color.BLACK)
                }
            }

        })
        // Creates one tab per adapter page. updateTabItem later replaces their contents with the
        // custom tab layout.
        binding.typeView.setupWithViewPager(binding.viewpager)
        binding.typeView.addOnTabSelectedListener(TabStyleListener())
        // The status bar spacer is sized and then hidden at once, together with the title bar.
        binding.titleBar.visibility = View.GONE
        binding.statusBarHeight.visibility = View.GONE
        binding.cloudAdd.setOnClickListener {
            Utils.openPublishCloud(requireContext(), projectId = projectId)
        }
        binding.cloudSearch.setOnClickListener { startActivity(Intent(requireContext(), SearchCloudActivity::class.java)) }
        // Tapping the filter overlay itself closes it without changing mode.
        filterListView?.setOnClickListener { it.visibility = View.GONE }
        binding.filterView.setOnClickListener { filterListView?.visibility = View.VISIBLE }
        // Switches to type mode. The overlay is closed whether or not the mode changed.
        filter2?.setOnClickListener {
            if (filter != 1) {
                filter = 1
                binding.filterView.text = "类型"
                binding.typeView.visibility = View.VISIBLE
                binding.viewpager.visibility = View.VISIBLE
                binding.publishFilterView.visibility = View.GONE
                binding.refresh.visibility = View.GONE
            }
            filterListView?.visibility = View.GONE
        }
        // Switches to publisher mode, which swaps the tabs and pager for the publisher chip and
        // the refreshable list.
        filter3?.setOnClickListener {
            if (filter != 2) {
                filter = 2
                binding.filterView.text = "发布者"
                binding.publishFilterView.visibility = View.VISIBLE
                binding.refresh.visibility = View.VISIBLE
                binding.typeView.visibility = View.GONE
                binding.viewpager.visibility = View.GONE
                // Only an empty list shows the refreshing state on entry, so returning to this
                // mode later keeps the rows already loaded.
                if (datas.isEmpty()) {
                    binding.refresh.isRefreshing = true
                }
            }
            filterListView?.visibility = View.GONE
        }
        // "-1" is passed as the current selection when no publisher is set, matching the "-1" that
        // onEvent treats as everyone. from = 3 tags the result event so onEvent can recognise it.
        binding.publishFilterView.setOnClickListener {
            Utils.openSelectUser(
                requireContext(), ApiType.CloudContacts, if (publishUserIds == "") "-1" else publishUserIds,
                title = "发布者筛选", allText = "全部(所有人员)", from = 3
            )
        }
        // Triggers load-more by hand once the scroll reaches within 10 px of the content's bottom,
        // and skips this while a refresh is running. Example: child height 3000 and view height
        // 1200 trigger at scrollY 1790, since 1790 + 1200 >= 2990.
        binding.swipeTarget.setOnScrollChangeListener(View.OnScrollChangeListener { view: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            if (binding.refresh.isLoadMoreEnabled) {
                if (binding.refresh.isRefreshing) {
                    return@OnScrollChangeListener
                }
                val child = (view as NestedScrollView).getChildAt(0) ?: return@OnScrollChangeListener
                if (scrollY + view.height >= child.height - 10) {
                    binding.refresh.isLoadingMore = true
                }
            }
        })
        // Pull-to-refresh reloads page 1 and replaces the list; load-more appends the next page.
        binding.refresh.setOnRefreshListener { loadData(true) }
        binding.refresh.setOnLoadMoreListener { loadData(false) }
        updateTaskStateHeader()
        initPopupWindow()
        getProjectInfo()
        loadQianzhengType()
    }

    @SuppressLint("InflateParams")
    private fun initPopupWindow() {
        // Only the window's fixed traits are set here. Width and content are set on each show,
        // because they depend on the tapped post.
        popupWindow = PopupWindow(requireContext())
        popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // A transparent background, combined with focusable, lets back presses and outside taps
        // dismiss the window.
        popupWindow.setBackgroundDrawable(ColorDrawable(0))
        popupWindow.isOutsideTouchable = false
        popupWindow.isFocusable = true
    }

    private fun getProjectInfo() {
        // A project id of 0 or less means no project, so no request is made.
        if (projectId > 0) {
            unsubscribe(projectSubscription)
            projectSubscription = ApiManager.getInstance().getProjectInfo(projectId, object : SingleDataCallback<Project>() {
                override fun onSuccess(project: Project?) {
                    // A null project leaves the shown name unchanged. Otherwise the name is stored
                    // in TimeUtils and displayed.
                    project?.apply {
                        TimeUtils.setProjectName(name)
                        binding.projectName.text = name
                    }
                }
            })
        }
    }

    private fun loadData(isReset: Boolean) {
        unsubscribe(subscription)
        // Assumes ten posts per page. For example, with 20 loaded items the next page is 1 + 20 /
        // 10 = 3.
        val page = if (isReset) 1 else 1 + datas.size / 10
        subscription = ApiManager.getInstance().getCloudList(
            projectId, 3, publishUserIds, page,
            object : ListDataCallback<Cloud>() {
                override fun onSuccess(cloudList: List<Cloud>?) {
                    // Stops both the refresh and the load-more indicators before the result is
                    // applied.
                    stopRefresh(binding.refresh)
                    if (isReset) {
                        datas.clear()
                    }
                    cloudList?.let {
                        if (it.isNotEmpty()) {
                            datas.addAll(it)
                            // Further pages are allowed only after a full page of ten. A short,
                            // empty or null page ends paging.
                            binding.refresh.isLoadMoreEnabled = it.size >= 10
                        } else binding.refresh.isLoadMoreEnabled = false
                    } ?: run { binding.refresh.isLoadMoreEnabled = false }
                    if (!binding.refresh.isLoadMoreEnabled) {
                        // An entry with id -1 is rendered as the "all data loaded" footer
                        val cloud = Cloud()
                        cloud.clouddiskid = -1
                        datas.add(cloud)
                    }
                    updateList()
                }

                // A failed request keeps the current rows and only stops the indicators.
                override fun onFailed(msg: String?) = stopRefresh(binding.refresh)
            })
    }

    private fun loadQianzhengType() {
        unsubscribe(typeSubscription)
        typeSubscription = ApiManager.getInstance().getQianzhengTypeList(object : ListDataCallback<Filter>() {
            override fun onSuccess(list: List<Filter>?) {
                // Results are appended and the list is never cleared, so this load is meant to run
                // once per view.
                list?.apply { if (isNotEmpty()) qianzhengTypes.addAll(list) }
            }
        })
    }

    private fun hidePopupWindown() {
        if (popupWindow.isShowing) popupWindow.dismiss()
    }

    @SuppressLint("InflateParams")
    private fun showPopupWindown(v: View) {
        // Acts as a toggle: a tap while the popup is showing only closes it. With no tapped post,
        // nothing opens.
        if (popupWindow.isShowing) popupWindow.dismiss()
        else cloud?.let { cloud ->
            var px1 = px
            var popupWidth1 = popupWidth
            var contentView = LayoutInflater.from(requireContext()).inflate(R.layout.layout_cloud_popup, null)
            // A company user, or a non-company user viewing a company post, gets the second menu
            // layout with the narrower width and offset.
            if (user?.iscompanyproject == 1 || (user?.iscompanyproject == 0 && cloud.iscompanyproject == 1)) {
                contentView = LayoutInflater.from(requireContext()).inflate(R.layout.layout_cloud_popup_2, null)
                px1 = px2
                popupWidth1 = popupWidth2
            }
            // The visa entry is reached with a safe call, so a layout without it is tolerated. The
            // task and comment entries must exist in both layouts.
            val menuQianzheng = contentView.findViewById<View>(R.id.menu_qianzheng)
            val menuTask = contentView.findViewById<View>(R.id.menu_task)
            val menuComment = contentView.findViewById<View>(R.id.menu_comment)
            menuQianzheng?.setOnClickListener {
                hidePopupWindown()
                Utils.openAddQianzheng(requireContext())
            }
            menuTask.setOnClickListener {
                hidePopupWindown()
                // The ids are read from the field at click time and fall back to 0 if it has been
                // cleared.
                Utils.openAddTask(
                    requireContext(),
                    clouddiskid = this@FirstLevelCloudFragment.cloud?.clouddiskid ?: 0,
                    projectId = this@FirstLevelCloudFragment.cloud?.projectid ?: 0
                )
            }
            menuComment.setOnClickListener {
                hidePopupWindown()
                Utils.openAddComment(
                    requireContext(),
                    this@FirstLevelCloudFragment.cloud?.clouddiskid ?: 0,
                    this@FirstLevelCloudFragment.cloud?.projectid ?: 0
                )
            }
            popupWindow.width = popupWidth1
            popupWindow.contentView = contentView
            popupWindow.animationStyle = R.style.PopupAnimation
            // Opens to the left of the more button and lifted by py, because both offsets are
            // negative.
            popupWindow.showAsDropDown(v, -px1, -py)
        }
    }

    @SuppressLint("SetTextI18n", "InflateParams")
    private fun updateAttachmentView(files: List<CloudFile>, attachmentView: LinearLayout) {
        // Appends one row per file and never clears the container, so the caller must pass a
        // freshly inflated one.
        for (file in files) {
            val attachmentView1 = LayoutInflater.from(requireContext()).inflate(R.layout.item_cloud_attachment, null)
            val name = attachmentView1.findViewById<TextView>(R.id.attachment_name)
            val size = attachmentView1.findViewById<TextView>(R.id.size)
            name.text = file.filename
            // The size is formatted in MB and wrapped in full-width parentheses.
            size.text = "（" + AppUtils.formatSizeMB(file.filesize) + "）"
            attachmentView1.findViewById<ImageView>(R.id.download).setOnClickListener { fileMoreMenuView?.showMenu(file) }
            attachmentView1.findViewById<ImageView>(R.id.ai_file).setOnClickListener { aiFileDialog?.showDialog(file.fileurl) }
            attachmentView1.findViewById<ImageView>(R.id.preview_file).setOnClickListener { fileMoreMenuView?.previewFile(file.fileurl) }
            attachmentView.addView(attachmentView1)
        }
    }

    @SuppressLint("InflateParams")
    private fun updateImagesView(images: String, item: View, multiImageWidth: Int, cId: Int) {
        // The URLs arrive as one comma-separated string. A single entry uses the large
        // single-image view; two or more use the grid.
        val urls = images.split(",").toTypedArray()
        if (urls.size == 1) {
            val oneImage = item.findViewById<ImageView>(R.id.one_image)
            oneImage.visibility = View.VISIBLE
            GlideUtils.loadImage(requireContext(), urls[0], oneImage)
            oneImage.setOnClickListener {
                // Previews open with the post id attached to each image, even for comment images,
                // because callers pass the post's id.
                Utils.previewImages(requireContext(), projectId, arrayListOf(SearchCloudImage().apply {
                    id = cId
                    url = urls[0]
                }))
            }
        } else {
            val imageView = item.findViewById<GridLayout>(R.id.multiple_image)
            imageView.visibility = View.VISIBLE
            imageView.columnCount = 3
            // Rows are ceil(count / 3). For example, 4 images give 1 + 4 / 3 = 2 rows, and 6
            // images give 6 / 3 = 2 rows.
            imageView.rowCount = if (urls.size % 3 == 0) urls.size / 3 else 1 + urls.size / 3
            // All images go into one shared list, so tapping the image at index i opens the
            // preview of the whole set at that position.
            val imageList = ArrayList<SearchCloudImage>(urls.size)
            for (url in urls) imageList.add(SearchCloudImage().apply {
                id = cId
                this.url = url
            })
            for ((i, url) in urls.withIndex()) {
                val multiImageItem = LayoutInflater.from(requireContext()).inflate(R.layout.item_cloud_image_2, null)
                val multiImage = multiImageItem.findViewById<ImageView>(R.id.image)
                val params = multiImage.layoutParams as FrameLayout.LayoutParams
                params.width = multiImageWidth
                params.height = multiImageWidth
                // The last image in each row of three drops its right margin, so the row fits the
                // width that cw/cwSmall were derived from.
                if ((i + 1) % 3 == 0) params.rightMargin = 0
                GlideUtils.loadImage(requireContext(), url, multiImage)
                multiImage.setOnClickListener { Utils.previewImages(requireContext(), projectId, imageList, i) }
                imageView.addView(multiImageItem)
            }
        }
    }

    @SuppressLint("InflateParams", "SetTextI18n")
    private fun updateList() {
        // Rebuilds every row from datas on each call, so earlier pages are inflated again after
        // each load-more.
        binding.listView.removeAllViews()
        for (cloud in datas) {
            // Only positive ids are real posts. Any other id, such as the -1 footer entry, renders
            // the end-of-list footer row.
            if (cloud.clouddiskid > 0) {
                val item = LayoutInflater.from(requireContext()).inflate(R.layout.item_cloud, null)
                val avatar = item.findViewById<ImageView>(R.id.avatar)
                val name = item.findViewById<TextView>(R.id.name)
                val time = item.findViewById<TextView>(R.id.date)
                val more = item.findViewById<ImageView>(R.id.more)
                val projectName = item.findViewById<TextView>(R.id.project_info)
                name.text = cloud.nickname + if (cloud.jobtitle.isNullOrEmpty()) "" else "（${cloud.jobtitle}）"
                GlideUtils.loadImageWithPlaceholder(requireContext(), cloud.avatar, avatar, R.drawable.ic_default_avatar)
                // A non-company user sees a company label only on company posts. A company user,
                // or a null user, sees the project name only on non-company posts.
                if (user?.iscompanyproject == 0) {
                    if (cloud.iscompanyproject == 0) projectName.visibility = View.GONE
                    else {
                        projectName.visibility = View.VISIBLE
                        projectName.text = "公司"
                    }
                } else {
                    if (cloud.iscompanyproject == 0) {
                        projectName.visibility = View.VISIBLE
                        projectName.text = cloud.projectname ?: ""
                    } else projectName.visibility = View.GONE
                }
                if (!cloud.content.isNullOrEmpty()) {
                    val title = item.findViewById<TextView>(R.id.title)
                    title.visibility = View.VISIBLE
                    title.text = cloud.content
                }
                if (!cloud.audiofile.isNullOrEmpty()) Utils.showAudio(requireContext(), player, cloud.audiofile!!, cloud.audiolength, item)
                if (!cloud.previewimages.isNullOrEmpty()) {
                    item.findViewById<View>(R.id.images_view).visibility = View.VISIBLE
                    updateImagesView(cloud.previewimages!!, item, cw, cloud.clouddiskid)
                }
                cloud.clouddiskfiles?.let { files ->
                    if (files.isNotEmpty()) {
                        val attachmentView = item.findViewById<LinearLayout>(R.id.attachment_view)
                        attachmentView.visibility = View.VISIBLE
                        updateAttachmentView(files, attachmentView)
                    }
                }
                if (!cloud.reminduser.isNullOrEmpty()) {
                    val atUser = item.findViewById<TextView>(R.id.at_user)
                    atUser.visibility = View.VISIBLE
                    Utils.showAtUsers(atUser, cloud.reminduser!!)
                }
                time.text = AppUtils.formatDateTime(cloud.createdate, "yyyy年MM月dd日 HH:mm")
                // Records which post the menu belongs to before showing the popup, because the
                // menu actions read that field.
                more.setOnClickListener {
                    this@FirstLevelCloudFragment.cloud = cloud
                    showPopupWindown(it)
                }
                cloud.clouddiskcomments?.let { cloudComments ->
                    if (cloudComments.isNotEmpty()) {
                        item.findViewById<LinearLayout>(R.id.comment_view).visibility = View.VISIBLE
                        val commentListView = item.findViewById<LinearLayout>(R.id.comment_list_view)
                        // One view is built per comment, each with its own images, attachments,
                        // task or visa card, and edit/delete controls.
                        for ((i, comment) in cloudComments.withIndex()) {
                            val commentView = LayoutInflater.from(requireContext()).inflate(R.layout.item_cloud_comment, null)
                            val commentAvatar = commentView.findViewById<ImageView>(R.id.avatar)
                            val commentName = commentView.findViewById<TextView>(R.id.name)
                            val commentTime = commentView.findViewById<TextView>(R.id.date)
                            val comment1 = commentView.findViewById<TextView>(R.id.title)
                            val tupian = commentView.findViewById<View>(R.id.image_attachment_view)
                            GlideUtils.loadImageWithPlaceholder(requireContext(), comment.avatar, commentAvatar, R.drawable.ic_default_avatar)
                            commentName.text = comment.nickname + if (comment.jobtitle.isNullOrEmpty()) "" else "（${comment.jobtitle}）"
                            commentTime.text = AppUtils.formatDateTime(comment.createdate, "yyyy/MM/dd HH:mm")
                            // The comment text is followed by "@" plus the nickname of each
                            // reminded user. The text view stays hidden when the result is empty.
                            val sb = StringBuilder()
                            if (!comment.content.isNullOrEmpty()) sb.append(comment.content)
                            comment.reminduser?.let {
                                if (it.isNotEmpty()) for (user in it) sb.append("@").append(user.nickname)
                            }
                            if (sb.isNotEmpty()) {
                                comment1.visibility = View.VISIBLE
                                comment1.text = sb.toString()
                            }
                            comment.visatask?.apply {
                                val qianzhengView = commentView.findViewById<View>(R.id.qianzheng_view)
                                qianzhengView.visibility = View.VISIBLE
                                updateQianzhengView(qianzhengView, this)
                            }
                            comment.task?.apply {
                                val taskView = commentView.findViewById<View>(R.id.task_view)
                                taskView.visibility = View.VISIBLE
                                updateTaskView(taskView, this)
                            }
                            // Comment images are sized with cwSmall. The attachment marker is
                            // shown when a comment has images or files.
                            if (!comment.previewimages.isNullOrEmpty()) {
                                tupian.visibility = View.VISIBLE
                                commentView.findViewById<View>(R.id.images_view).visibility = View.VISIBLE
                                updateImagesView(comment.previewimages!!, commentView, cwSmall, cloud.clouddiskid)
                            }
                            comment.clouddiskcommentfiles?.let {
                                if (it.isNotEmpty()) {
                                    tupian.visibility = View.VISIBLE
                                    val attachmentView = commentView.findViewById<LinearLayout>(R.id.attachment_view)
                                    attachmentView.visibility = View.VISIBLE
                                    updateAttachmentView(it, attachmentView)
                                }
                            }
                            // The last comment hides its separator but keeps its space (INVISIBLE,
                            // not GONE).
                            if (i == cloud.clouddiskcomments!!.size - 1) {
                                commentView.findViewById<View>(R.id.space_line).visibility = View.INVISIBLE
                            }
                            // Only the author's own plain comments, with no visa or task attached,
                            // get edit and delete, and only if they are within ten minutes old
                            // when the row is built.
                            if (user != null && comment.userid == user?.userid && comment.visatask == null && comment.task == null && Utils.isWithinTenMinutes(comment.createdate)) {
                                val delete = commentView.findViewById<ImageView>(R.id.comment_delete)
                                (delete.parent as View).visibility = View.VISIBLE
                                delete.setOnClickListener {
                                    val deleteCloudCommentDialog = DeleteCloudCommentDialog.Builder(requireContext())
                                    deleteCloudCommentDialog.setConfirmListener { dialog, which ->
                                        dialog.dismiss()
                                        // A successful delete posts event 28, which reloads the
                                        // list.
                                        deleteCloudComment(comment.clouddiskcommentid)
                                    }
                                    deleteCloudCommentDialog.create().show()
                                }
                                val edit = commentView.findViewById<ImageView>(R.id.comment_edit)
                                (edit.parent as View).visibility = View.VISIBLE
                                edit.setOnClickListener { Utils.openEditComment(requireContext(), cloud.clouddiskid, comment.clouddiskcommentid, comment.projectid) }
                            }
                            commentListView.addView(commentView)
                        }
                    }
                }
                // The more-comments link appears only when the post's total count exceeds three,
                // and it opens the post detail.
                if (cloud.clouddiskcommentcount > 3) {
                    val moreComment = item.findViewById<TextView>(R.id.more_comment)
                    moreComment.apply {
                        visibility = View.VISIBLE
                        setOnClickListener { Utils.openCloudDetail(requireContext(), cloud.clouddiskid, projectId = cloud.projectid) }
                    }
                }
                item.setOnClickListener { Utils.openCloudDetail(requireContext(), cloud.clouddiskid, projectId = cloud.projectid) }
                // Edit and delete appear only on the user's own posts, and the ten-minute window
                // is checked only when the row is built.
                if (cloud.userid == user?.userid && Utils.isWithinTenMinutes(cloud.createdate)) {
                    val delete = item.findViewById<ImageView>(R.id.delete)
                    (delete.parent as View).visibility = View.VISIBLE
                    delete.setOnClickListener {
                        val deleteCloudDialog = DeleteCloudDialog.Builder(requireContext())
                        deleteCloudDialog.setConfirmListener { dialog, which ->
                            dialog.dismiss()
                            deleteCloud(cloud.clouddiskid)
                        }
                        deleteCloudDialog.create().show()
                    }
                    val edit = item.findViewById<ImageView>(R.id.edit)
                    (edit.parent as View).visibility = View.VISIBLE
                    edit.setOnClickListener { Utils.openEditCloud(requireContext(), cloud.clouddiskid, cloud.projectid) }
                }
                binding.listView.addView(item)
            } else {
                val item = LayoutInflater.from(requireContext()).inflate(R.layout.item_list_all_data_load_completed, null)
                binding.listView.addView(item)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateQianzhengView(view: View, data: Task) {
        val backgroundView = view.findViewById<View>(R.id.header)
        val qianzhengId = view.findViewById<TextView>(R.id.qianzheng_id)
        val qianzhengTime = view.findViewById<TextView>(R.id.qianzheng_time)
        val qianzhengTitle = view.findViewById<TextView>(R.id.qianzheng_title)
        val qianzhengState = view.findViewById<TextView>(R.id.qianzheng_state)
        val qianzhengType = view.findViewById<TextView>(R.id.type)
        val qianzhengUserName = view.findViewById<TextView>(R.id.qianzheng_name)
        val qianzhengUserAvatar = view.findViewById<ImageView>(R.id.qianzheng_avatar)
        val money1 = view.findViewById<TextView>(R.id.money_1)
        val money2 = view.findViewById<TextView>(R.id.money_2)
        qianzhengId.text = "#" + data.taskid
        qianzhengTime.text = AppUtils.formatDateTime(data.createdate, "yyyy.MM.dd")
        qianzhengTitle.text = data.title
        qianzhengType.text = "类型：" + getType(data.visatype)
        qianzhengUserName.text = data.resusername
        Utils.loadAvatar(requireContext(), qianzhengUserAvatar, data.resuseravatar)
        // Amounts of zero or less show the pending text instead of a number.
        money1.text = "申报金额：" + if (data.applymoney > 0) AppUtils.formatDouble(data.applymoney) else "待定"
        money2.text = "批复金额：" + if (data.confirmmoney > 0) AppUtils.formatDouble(data.confirmmoney) else "待定"
        // State 0 or less is the preparation stage. For state 1, the text comes from
        // visaofflinestate. State 3 is split by isapplytovisa first and then by visaofflinestate.
        // Any other positive state leaves the state text and header as inflated.
        if (data.state > 0) {
            if (data.state == 1) {
                when (data.visaofflinestate) {
                    "被驳回" -> {
                        qianzhengState.text = "被驳回"
                        backgroundView.setBackgroundResource(R.drawable.bg_qian_zheng_header_red)
                    }

                    "审核完成" -> {
                        qianzhengState.text = "审核完成"
                        backgroundView.setBackgroundResource(R.drawable.bg_qian_zheng_header_yellow)
                    }

                    else -> {
                        qianzhengState.text = "审核中"
                        backgroundView.setBackgroundResource(R.drawable.bg_qian_zheng_header_yellow)
                    }
                }
            } else if (data.state == 3) {
                when {
                    data.isapplytovisa == 2 -> {
                        qianzhengState.text = "非索赔变更"
                        backgroundView.setBackgroundResource(R.drawable.bg_qian_zheng_header_purple)
                    }

                    data.isapplytovisa == 3 -> {
                        qianzhengState.text = "无变更"
                        backgroundView.setBackgroundResource(R.drawable.bg_qian_zheng_header_purple)
                    }

                    data.visaofflinestate == "确认单" -> {
                        qianzhengState.text = "确认单"
                        backgroundView.setBackgroundResource(R.drawable.bg_qian_zheng_header_red)
                    }

                    else -> {
                        qianzhengState.text = "索赔成功"
                        backgroundView.setBackgroundResource(R.drawable.bg_qian_zheng_header_blue)
                    }
                }
            }
        } else {
            qianzhengState.text = "申请准备"
            backgroundView.setBackgroundResource(R.drawable.bg_qian_zheng_header_green)
        }
        // Swallows the click so it does not open the surrounding item
        view.setOnClickListener { }
    }

    /**
     * Linear lookup in the cached visa types. An unknown id, or types not yet loaded, give an
     * empty name.
     */
    private fun getType(id: Int): String {
        if (qianzhengTypes.isNotEmpty()) for (qianzhengType in qianzhengTypes) if (qianzhengType.id == id) return qianzhengType.name
        return ""
    }

    /**
     * Shows loading while the request runs. On success it posts event 28 so this list reloads,
     * along with any other subscriber. On failure it shows the server message.
     */
    private fun deleteCloud(cId: Int) {
        ApiManager.getInstance().deleteCloud(cId, object : SingleDataCallback<String>() {
            override fun onStart() = showLoading()
            override fun onSuccess(t: String?) {
                hideLoading()
                showToast("删除成功")
                EventBus.getDefault().post(SystemEvent(28))
            }

            override fun onFailed(msg: String?) {
                hideLoading()
                showToast(msg)
            }
        })
    }

    /**
     * Same flow as deleteCloud but for a single comment, and it also posts event 28 on success.
     */
    private fun deleteCloudComment(ccId: Int) {
        ApiManager.getInstance().deleteCloudComment(ccId, object : SingleDataCallback<String>() {
            override fun onStart() = showLoading()
            override fun onSuccess(t: String?) {
                hideLoading()
                showToast("删除成功")
                EventBus.getDefault().post(SystemEvent(28))
            }

            override fun onFailed(msg: String?) {
                hideLoading()
                showToast(msg)
            }
        })
    }

    /**
     * The adapter is notified first, and then the tabs that now exist get their custom views
     * applied.
     */
    private fun updateTaskStateHeader() {
        cloudHeaderAdapter.notifyDataSetChanged()
        updateTabItem()
    }

    /**
     * Tabs missing at an index are skipped by getTabAt returning null. Only the tab at the pager's
     * current item starts bold and black.
     */
    private fun updateTabItem() {
        (if (user?.iscompanyproject == 0) tabTexts else tabTexts2).forEachIndexed { index, string ->
            binding.typeView.getTabAt(index)?.let { tab ->
                tab.setCustomView(R.layout.item_cloud_type_tab)
                tab.customView?.run {
                    findViewById<TextView>(R.id.name).let {
                        it.text = string
                        if (index == binding.viewpager.currentItem) {
                            it.setTextColor(Color.BLACK)
                            it.typeface = Typeface.DEFAULT_BOLD
                        }
                    }
                    // The last tab hides its right divider line.
                    if (index == (if (user?.iscompanyproject == 0) tabTexts else tabTexts2).size - 1) findViewById<View>(R.id.right_line).visibility = View.INVISIBLE
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateTaskView(item: View, task: Task) {
        val taskTitle = item.findViewById<TextView>(R.id.task_title)
        val taskPlanStart = item.findViewById<TextView>(R.id.task_plan_start)
        val taskPlanEnd = item.findViewById<TextView>(R.id.task_plan_end)
        val taskGongqi = item.findViewById<TextView>(R.id.task_gongqi)
        val taskRenshu = item.findViewById<TextView>(R.id.task_renshu)
        val taskLevel = item.findViewById<TextView>(R.id.task_level)
        val taskProgressBar = item.findViewById<TaskProgressBar>(R.id.task_progress_bar)
        val taskAvatar = item.findViewById<ImageView>(R.id.task_avatar)
        val taskNickName = item.findViewById<TextView>(R.id.task_nick_name)
        val taskFlag = item.findViewById<ImageView>(R.id.task_flag)
        val taskState = item.findViewById<View>(R.id.task_state)
        val taskBtnView = item.findViewById<View>(R.id.btn_view)
        val kaoqin = item.findViewById<TextView>(R.id.chakan_kaoqin)
        val renwu = item.findViewById<TextView>(R.id.task_record)
        taskTitle.text = "#" + task.taskid + " " + task.title
        taskPlanStart.text = "计划开始：" + AppUtils.formatDateTime(task.startdate, "MM/dd")
        taskPlanEnd.text = "计划结束：" + AppUtils.formatDateTime(task.enddate, "MM/dd")
        taskGongqi.text = "工期：${Utils.getTaskDays(task)}天"
        taskRenshu.text = "人数：${task.planworkercount}人"
        taskNickName.text = task.resusername
        taskProgressBar.updateProgress(task)
        Utils.setTaskStateBackgroundWithOverdue(task, taskState)
        val level = task.level
        Utils.setLevelText(level, taskLevel)
        Utils.loadAvatar(requireContext(), taskAvatar, task.resuseravatar)
        Utils.setFlagIcon(task, taskFlag)
        // The action row is hidden while the task state is 0 or less.
        if (task.state > 0) taskBtnView.visibility = View.VISIBLE
        else taskBtnView.visibility = View.GONE
        Utils.updateKaoqinButton(user, task, kaoqin)
        renwu.setOnClickListener { Utils.openTaskRecord(requireContext(), task.taskid, projectId = task.projectid) }
        // A tap on the card opens the task detail and does not reach the post row's detail
        // handler.
        item.setOnClickListener { Utils.openTaskDetail(requireContext(), task.taskid) }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        EventBus.getDefault().register(this)
        init()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FirstLevelCloudBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Stops voice playback and cancels all three pending requests before unregistering from
     * EventBus.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        player.stop()
        unsubscribe(subscription)
        unsubscribe(typeSubscription)
        unsubscribe(projectSubscription)
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEvent(event: SystemEvent) {
        when (event.type) {
            28 -> loadData(true)
            30 -> if (event.from == 3) {
                // The cast assumes that event 30 with from 3 always carries a SelectUser, and the
                // later !! assumes its userId is set.
                val user = event.data as SelectUser
                if (user.userId == "-1") {
                    publishUserIds = ""
                    binding.publishFilterView.text = "全部"
                } else {
                    publishUserIds = user.userId!!
                    binding.publishFilterView.text = user.name
                }
                loadData(true)
            }
        }
    }

    /**
     * Nested, not inner, so it keeps no reference to the fragment. Selected tabs turn bold and
     * black, unselected ones regular and grey, and reselection changes nothing.
     */
    private class TabStyleListener : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.customView?.let { customView ->
                customView.findViewById<TextView>(R.id.name).run {
                    typeface = Typeface.DEFAULT_BOLD
                    setTextColor(Color.BLACK)
                }
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            tab?.customView?.let { customView ->
                customView.findViewById<TextView>(R.id.name).run {
                    typeface = Typeface.DEFAULT
                    setTextColor(Color.parseColor("#8F92A1"))
                }
            }
        }

        override fun onTabReselected(tab: TabLayout.Tab?) = Unit
    }

    companion object {
        /**
         * Creates the fragment with no arguments. All of its state is read in init.
         */
        fun create() = FirstLevelCloudFragment()
    }
}
