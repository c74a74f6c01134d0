/*
 * Shows a paged feed of Cloud posts for the current project, built by hand as child views of a
 * LinearLayout. The refresh and load-more listeners call loadData. loadData fetches one page, adds
 * it to datas and marks the end with a Cloud whose clouddiskid is -1, then updateList rebuilds
 * every row from datas. Each row shows the author, a project label, text, voice, images,
 * attachments and comments with embedded task cards, and gives the owner edit and delete buttons.
 * A successful delete posts SystemEvent 28, which this fragment's own onEvent receives to reload
 * from page 1. The more button stores its post in `cloud` before showPopupWindown reads it, and
 * getType looks names up in qianzhengTypes, which loadQianzhengType fills.
 */
package com.nortetec.redhat.ui.fragment

import android.annotation.SuppressLint
import android.graphics.Color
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
import androidx.fragment.app.Fragment
import app.binding.CloudFragmentBinding
import app.common.AppUtils
import app.common.GlideUtils
import app.common.ScreenUtils
import com.nortetec.redhat.R
import com.nortetec.redhat.base.eventbus.SystemEvent
import com.nortetec.redhat.base.ui.BaseFragment
import com.nortetec.redhat.base.widget.DeleteCloudCommentDialog
import com.nortetec.redhat.base.widget.DeleteCloudDialog
import com.nortetec.redhat.data.Cloud
import com.nortetec.redhat.data.CloudFile
import com.nortetec.redhat.data.Filter
import com.nortetec.redhat.data.SearchCloudImage
import com.nortetec.redhat.data.Task
import com.nortetec.redhat.data.User
import com.nortetec.redhat.helper.DatabaseHelper
import com.nortetec.redhat.helper.PreferencesHelper
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.ListDataCallback
import com.nortetec.redhat.network.SingleDataCallback
import com.nortetec.redhat.util.Utils
import com.nortetec.redhat.util.VoicePlayer
import com.nortetec.redhat.widget.AIFileDialog
import com.nortetec.redhat.widget.FileMoreMenuView
import com.nortetec.redhat.widget.TaskProgressBar
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import rx.Subscription

class CloudFragment : BaseFragment() {
    private var _binding: CloudFragmentBinding? = null
    /**
     * Filter values read from the arguments in init and sent unchanged with every getCloudList
     * request.
     */
    private var type = 0
    private var childType = ""
    /**
     * Posts from every page loaded so far, in order. The last element is an end marker with
     * clouddiskid -1 whenever load-more is off.
     */
    private val datas = mutableListOf<Cloud>()
    private var projectId = 0
    /**
     * Kept so a new request can cancel the one still pending and onDestroyView can cancel both.
     */
    private var subscription: Subscription? = null
    private var typeSubscription: Subscription? = null
    private var user: User? = null

    private var aiFileDialog: AIFileDialog? = null
    private var fileMoreMenuView: FileMoreMenuView? = null
    /**
     * The post whose more button was tapped last. showPopupWindown and its menu click handlers
     * read it.
     */
    private var cloud: Cloud? = null

    /**
     * One player shared by every voice view in the list. It is created in init and stopped in
     * onDestroyView.
     */
    private lateinit var player: VoicePlayer

    private lateinit var popupWindow: PopupWindow

    /**
     * Filled once by loadQianzhengType. While it is empty, getType returns "" and card type labels
     * stay blank.
     */
    private val qianzhengTypes = mutableListOf<Filter>()

    /**
     * Tile edge length in pixels. For example, a 1080 px screen where px(76) returns 228 gives
     * (1080 - 228) / 3 = 284.
     */
    private val cw = (ScreenUtils.getScreenWidth() - px(76)) / 3  // 一张图片或多张图片时图片的宽高
    private val cwSmall = (ScreenUtils.getScreenWidth() - px(144)) / 3  // 评论中的图片宽高

    /**
     * Width of the wide popup. popupWidth2 is the width of the narrow popup layout.
     */
    private val popupWidth = ScreenUtils.getScreenWidth() - px(96)
    private val popupWidth2 = px(180)
    /**
     * Horizontal offsets, each a popup width plus px(10). They are passed negated to
     * showAsDropDown, so the popup's right edge ends px(10) left of the anchor.
     */
    private val px = popupWidth + px(10)
    private val px2 = popupWidth2 + px(10)
    /**
     * Passed negated as the vertical offset, which raises the popup by this amount from the
     * anchor's bottom.
     */
    private val py = px(29)

    /**
     * Valid only after onCreateView has assigned _binding. Any earlier access throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = CloudFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        EventBus.getDefault().register(this)
        init()
    }

    /**
     * Reads the arguments set by newInstance, defaulting to 0 and "". It then loads the user and
     * project id, wires the scroll and refresh listeners, and finally starts the refreshing state.
     */
    private fun init() {
        type = arguments?.getInt("type", 0) ?: 0
        childType = arguments?.getString("childType", "") ?: ""

        user = DatabaseHelper.getInstance().getUser()
        projectId = PreferencesHelper.getInstance().projectId
        player = VoicePlayer()

        // Looked up in the hosting activity's layout, not this fragment's. When the activity has
        // no such view they stay null, and the attachment buttons' safe calls do nothing.
        aiFileDialog = activity?.findViewById(R.id.ai_file_dialog)
        fileMoreMenuView = activity?.findViewById(R.id.file_more_menu)

        // Starts load-more by hand once the scroll comes within 10 px of the bottom. For example,
        // with a child height of 2000 and a view height of 800, scrollY 1191 gives 1991 >= 1990
        // and triggers it.
        binding.swipeTarget.setOnScrollChangeListener { v: View, _, scrollY: Int, _, _ ->
            if (!binding.refreshLayout.isLoadMoreEnabled) {
                return@setOnScrollChangeListener
            }

            // Prevents a load-more from starting while a page-1 refresh is still pending.
            if (binding.refreshLayout.isRefreshing) {
                return@setOnScrollChangeListener
            }

            // The NestedScrollView's first child is the content whose height is compared with the
            // scroll position.
            val child: View = (v as NestedScrollView).getChildAt(0) ?: return@setOnScrollChangeListener
            if (scrollY + v.height >= child.height - 10) {
                binding.refreshLayout.setLoadingMore(true)
            }
        }

        // A refresh always asks for page 1 and replaces datas when it succeeds.
        binding.refreshLayout.setOnRefreshListener {
            loadData(true)
        }
        // A load-more asks for the page after the ones already held in datas.
        binding.refreshLayout.setOnLoadMoreListener {
            loadData(false)
        }

        initPopupWindow()

        loadQianzhengType()

        // Set last, after the refresh listener is attached, so any refresh callback this state
        // fires reaches loadData(true).
        binding.refreshLayout.isRefreshing = true
    }

    @SuppressLint("InflateParams")
    private fun initPopupWindow() {
        // Width and content are not fixed here. showPopupWindown sets them each time, because it
        // picks one of two layouts.
        popupWindow = PopupWindow(requireContext())
        popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popupWindow.isOutsideTouchable = false
        popupWindow.isFocusable = true
    }

    /**
     * Works out the page number from the list length, assuming 10 posts per page. With 20 posts
     * held, page = 1 + 20 / 10 = 3. The end marker is only added when load-more is off, so a
     * load-more never counts it.
     */
    private fun loadData(isRefresh: Boolean) {
        // Cancels any pending page request so two responses cannot both add to datas.
        unsubscribe(subscription)
        var page = 1
        if (!isRefresh) {
            page = 1 + datas.size / 10
        }

        subscription = ApiManager.getInstance().getCloudList(projectId, type, childType, page, object : ListDataCallback<Cloud>() {
            override fun onSuccess(list: MutableList<Cloud>?) {
                stopRefresh(binding.refreshLayout)
                // The list is cleared only once a refresh succeeds, so a failed refresh leaves the
                // old rows in place.
                if (isRefresh) {
                    datas.clear()
                }

                if (list.isNullOrEmpty()) {
                    binding.refreshLayout.setLoadMoreEnabled(false)
                } else {
                    datas.addAll(list)
                    // A page shorter than 10 marks the last page. A full page of exactly 10 keeps
                    // load-more on, and a later empty page then turns it off.
                    binding.refreshLayout.setLoadMoreEnabled(list.size >= 10)
                }
                // Adds the end marker that updateList draws as the all-loaded footer.
                if (!binding.refreshLayout.isLoadMoreEnabled) {
                    val loadComplete = Cloud()
                    loadComplete.clouddiskid = -1
                    datas.add(loadComplete)
                }

                // Rebuilds the whole list, not just the new page.
                updateList()
            }

            // On failure, datas and the load-more state are left as they were. Only the refresh
            // indicator stops.
            override fun onFailed(message: String?) {
                stopRefresh(binding.refreshLayout)
            }
        })
    }

    /**
     * The result only adds to qianzhengTypes. There is no failure handler, so after an error the
     * type labels stay empty.
     */
    private fun loadQianzhengType() {
        unsubscribe(typeSubscription)
        typeSubscription = ApiManager.getInstance().getQianzhengTypeList(object : ListDataCallback<Filter>() {
            override fun onSuccess(list: MutableList<Filter>?) {
                if (!list.isNullOrEmpty()) {
                    qianzhengTypes.addAll(list)
                }
            }
        })
    }

    @SuppressLint("InflateParams")
    private fun showPopupWindown(view: View) {
        if (popupWindow.isShowing) {
            popupWindow.dismiss()
            return
        }

        // Returns at once when no post has been selected through a more button.
        val cloud = this.cloud ?: return

        var x = px
        var width = popupWidth
        var popupView = LayoutInflater.from(requireContext()).inflate(R.layout.layout_cloud_popup, null)

        // Uses the narrow layout when the user's iscompanyproject is 1, or when it is 0 and the
        // post's is 1. If user is null, both checks fail and the wide layout stays.
        if (user?.iscompanyproject == 1 || (user?.iscompanyproject == 0 && cloud.iscompanyproject == 1)) {
            x = px2
            width = popupWidth2
            popupView = LayoutInflater.from(requireContext()).inflate(R.layout.layout_cloud_popup_2, null)
        }

        // Only the qianzheng view is treated as possibly missing. task and comment are used
        // without null checks, so both popup layouts must contain menu_task and menu_comment.
        val qianzheng = popupView.findViewById<View>(R.id.menu_qianzheng)
        val task = popupView.findViewById<View>(R.id.menu_task)
        val comment = popupView.findViewById<View>(R.id.menu_comment)

        qianzheng?.setOnClickListener {
            hidePopupWindown()
            Utils.showNoSuoPeiDialog(requireContext())
        }

        task.setOnClickListener {
            hidePopupWindown()
            // Reads the selected post again at click time, sending 0 if it is null. Only the cloud
            // id and project id are set, and every other argument is 0 or null.
            Utils.startTaskFromCloud(requireContext(), 0, 0, 0, 0, null, null, this@CloudFragment.cloud?.clouddiskid ?: 0, 0, this@CloudFragment.cloud?.projectid ?: 0, 0, 0, 0)
        }

        comment.setOnClickListener {
            hidePopupWindown()
            Utils.startCloudComment(requireContext(), this@CloudFragment.cloud?.clouddiskid ?: 0, this@CloudFragment.cloud?.projectid ?: 0)
        }

        // Width and content are replaced on every show, because the layout can differ between
        // posts.
        popupWindow.width = width
        popupWindow.contentView = popupView
        popupWindow.animationStyle = R.style.PopupAnimation
        popupWindow.showAsDropDown(view, -x, -py)
    }

    @SuppressLint("SetTextI18n", "InflateParams")
    private fun updateAttachmentView(files: List<CloudFile>, attachmentView: LinearLayout) {
        for (data in files) {
            val attachmentItem = LayoutInflater.from(requireContext()).inflate(R.layout.item_cloud_attachment, null)

            val attachmentName = attachmentItem.findViewById<TextView>(R.id.attachment_name)
            val size = attachmentItem.findViewById<TextView>(R.id.size)
            attachmentName.text = data.filename
            size.text = "（${AppUtils.formatSizeMB(data.filesize)}）"

            val downloadMenu = attachmentItem.findViewById<ImageView>(R.id.download)
            downloadMenu.setOnClickListener {
                // Both menus are used through safe calls because the activity may not contain
                // them.
                fileMoreMenuView?.showMenu(data)
            }

            val aiFile = attachmentItem.findViewById<ImageView>(R.id.ai_file)
            aiFile.setOnClickListener {
                aiFileDialog?.showDialog(data.fileurl)
            }

            val preview = attachmentItem.findViewById<ImageView>(R.id.preview_file)
            preview.setOnClickListener {
                fileMoreMenuView?.previewFile(data.fileurl)
            }

            attachmentView.addView(attachmentItem)
        }
    }

    @SuppressLint("InflateParams")
    private fun updateImagesView(data: String, item: View, cw: Int, cloudId: Int) {
        val urls = data.split(",")

        if (urls.size == 1) {  // 一张图片
            val iv = item.findViewById<ImageView>(R.id.one_image)
            iv.visibility = View.VISIBLE
            GlideUtils.loadImage(requireContext(), urls[0], iv)

            // Opens the image viewer with a one-item list.
            iv.setOnClickListener {
                val images = arrayListOf(SearchCloudImage().apply {
                    id = cloudId
                    url = urls[0]
                })
                Utils.startCloudImage(requireContext(), projectId, images)
            }
        } else {  // 多张图片
            val imageView = item.findViewById<GridLayout>(R.id.multiple_image)
            imageView.visibility = View.VISIBLE
            imageView.columnCount = 3
            // Rounds the row count up. For example, 6 URLs give 2 rows, and 7 give 1 + 7 / 3 = 3.
            imageView.rowCount = if (urls.size % 3 == 0) {
                urls.size / 3
            } else {
                1 + urls.size / 3
            }

            // One list holds every image and is shared by every tile, so the viewer gets them all
            // and opens at the tapped index.
            val images = arrayListOf<SearchCloudImage>()
            for (data in urls) {
                images.add(SearchCloudImage().apply {
                    id = cloudId
                    url = data
                })
            }

            urls.forEachIndexed { index, url ->
                val imageRoot = LayoutInflater.from(requireContext()).inflate(R.layout.item_cloud_image_2, null)
                val image = imageRoot.findViewById<ImageView>(R.id.image)
                val params = image.layoutParams as FrameLayout.LayoutParams
                params.width = cw
                params.height = cw
                // Clears the right margin of the third tile in each row, at indexes 2, 5, 8 and so
                // on, so the rows line up with the grid's right edge.
                if ((1 + index) % 3 == 0) {
                    params.rightMargin = 0
                }

                GlideUtils.loadImage(requireContext(), url, image)
                image.setOnClickListener {
                    Utils.startCloudImage(requireContext(), projectId, images, index)
                }

                imageView.addView(imageRoot)
            }
        }
    }

    @SuppressLint("InflateParams", "SetTextI18n")
    private fun updateList() {
        binding.listView.removeAllViews()

        for (data in datas) {
            // Only a positive id is treated as a real post. The -1 end marker, or any id of 0 or
            // less, becomes the all-loaded footer.
            if (data.clouddiskid > 0) {
                val root = LayoutInflater.from(requireContext()).inflate(R.layout.item_cloud, null)

                val avatar = root.findViewById<ImageView>(R.id.avatar)
                val name = root.findViewById<TextView>(R.id.name)
                val date = root.findViewById<TextView>(R.id.date)
                val more = root.findViewById<ImageView>(R.id.more)
                val projectInfo = root.findViewById<TextView>(R.id.project_info)

                // Adds the job title in full-width brackets only when it is present.
                name.text = data.nickname + if (data.jobtitle.isNullOrEmpty()) "" else "（${data.jobtitle}）"
                GlideUtils.loadImageWithPlaceholder(requireContext(), data.avatar, avatar, R.drawable.ic_default_avatar)

                // A user whose iscompanyproject is 0 sees a fixed label only on company posts. Any
                // other user, including a null user, sees the project name only on non-company
                // posts.
                if (user?.iscompanyproject == 0) {
                    if (data.iscompanyproject == 0) {
                        projectInfo.visibility = View.GONE
                    } else {
                        projectInfo.visibility = View.VISIBLE
                        projectInfo.text = "公司"
                    }
                } else {
                    if (data.iscompanyproject == 0) {
                        projectInfo.visibility = View.VISIBLE
                        projectInfo.text = data.projectname ?: ""
                    } else {
                        projectInfo.visibility = View.GONE
                    }
                }

                if (!data.content.isNullOrEmpty()) {
                    val content = root.findViewById<TextView>(R.id.title)
                    content.visibility = View.VISIBLE
                    content.text = data.content
                }

                if (!data.audiofile.isNullOrEmpty()) {
                    // Shares the fragment's single player, so playback is stopped when the view is
                    // destroyed.
                    Utils.bindVoiceView(requireContext(), player, data.audiofile!!, data.audiolength, root)
                }

                if (!data.previewimages.isNullOrEmpty()) {  // 一张或者多张图片
                    val imagesView = root.findViewById<View>(R.id.images_view)
                    imagesView.visibility = View.VISIBLE
                    // Post images use the large tile size cw. Comment images use cwSmall.
                    updateImagesView(data.previewimages!!, root, cw, data.clouddiskid)
                }

                if (!data.clouddiskfiles.isNullOrEmpty()) {
                    val attachmentView = root.findViewById<LinearLayout>(R.id.attachment_view)
                    attachmentView.visibility = View.VISIBLE
                    updateAttachmentView(data.clouddiskfiles!!, attachmentView)
                }

                if (!data.reminduser.isNullOrEmpty()) {
                    val atUser = root.findViewById<TextView>(R.id.at_user)
                    atUser.visibility = View.VISIBLE
                    Utils.showAtUsers(atUser, data.reminduser!!)
                }

                date.text = AppUtils.formatDateTime(data.createdate, "yyyy年MM月dd日 HH:mm")

                more.setOnClickListener {
                    // Must be stored before the popup opens, because showPopupWindown and its menu
                    // actions read `cloud`.
                    cloud = data
                    showPopupWindown(it)
                }

                if (!data.clouddiskcomments.isNullOrEmpty()) {  // 评论
                    val commentList = data.clouddiskcomments!!
                    val commentView = root.findViewById<LinearLayout>(R.id.comment_view)
                    commentView.visibility = View.VISIBLE
                    val commentListView = root.findViewById<LinearLayout>(R.id.comment_list_view)
                    // Each comment gets its own inflated row. The index is used to hide the
                    // divider after the last one.
                    commentList.forEachIndexed { index, c ->
                        val commentRoot = LayoutInflater.from(requireContext()).inflate(R.layout.item_cloud_comment, null)

                        val avatarView = commentRoot.findViewById<ImageView>(R.id.avatar)
                        val nameView = commentRoot.findViewById<TextView>(R.id.name)
                        val dateView = commentRoot.findViewById<TextView>(R.id.date)
                        val titleView = commentRoot.findViewById<TextView>(R.id.title)
                        val imageAttachmentView = commentRoot.findViewById<View>(R.id.image_attachment_view)

                        GlideUtils.loadImageWithPlaceholder(requireContext(), c.avatar, avatarView, R.drawable.ic_default_avatar)

                        nameView.text = c.nickname + if (c.jobtitle.isNullOrEmpty()) "" else "（${c.jobtitle}）"
                        dateView.text = AppUtils.formatDateTime(c.createdate, "yyyy/MM/dd HH:mm")

                        // The comment text is followed by "@" and each reminded user's nickname,
                        // with no separators. For example, "ok" with users A and B gives "ok@A@B".
                        // The title view stays hidden when the result is empty.
                        val content = StringBuilder()
                        if (!c.content.isNullOrEmpty()) {
                            content.append(c.content)
                        }
                        if (!c.reminduser.isNullOrEmpty()) {
                            for (user in c.reminduser!!) {
                                content.append("@").append(user.nickname)
                            }
                        }
                        if (content.isNotEmpty()) {
                            titleView.visibility = View.VISIBLE
                            titleView.text = content.toString()
                        }

                        // 签证
                        if (c.visatask != null) {
                            val qianzhengView = commentRoot.findViewById<View>(R.id.qianzheng_view)
                            qianzhengView.visibility = View.VISIBLE
                            updateQianzhengView(qianzhengView, c.visatask!!)
                        }

                        // 任务
                        if (c.task != null) {
                            val taskView = commentRoot.findViewById<View>(R.id.task_view)
                            taskView.visibility = View.VISIBLE
                            updateTaskView(taskView, c.task!!)
                        }

                        if (!c.previewimages.isNullOrEmpty()) { // 评论中的一张或者多张图片
                            imageAttachmentView.visibility = View.VISIBLE
                            val imagesView = commentRoot.findViewById<View>(R.id.images_view)
                            imagesView.visibility = View.VISIBLE
                            // Comment images are sized with cwSmall but carry the parent post's id
                            // into the image viewer.
                            updateImagesView(c.previewimages!!, commentRoot, cwSmall, data.clouddiskid)
                        }

                        if (!c.clouddiskcommentfiles.isNullOrEmpty()) {
                            imageAttachmentView.visibility = View.VISIBLE
                            val attachmentView = commentRoot.findViewById<LinearLayout>(R.id.attachment_view)
                            attachmentView.visibility = View.VISIBLE
                            updateAttachmentView(c.clouddiskcommentfiles!!, attachmentView)
                        }

                        // INVISIBLE rather than GONE keeps the last divider's space in the layout.
                        if(index == commentList.size - 1){
                            val spaceLine = commentRoot.findViewById<View>(R.id.space_line)
                            spaceLine.visibility = View.INVISIBLE
                        }

                        // Edit and delete appear only on the user's own plain comments, meaning no
                        // qianzheng or task attached, that are still within the ten-minute window.
                        // The window is checked only while the list is built.
                        if(user != null && c.userid == user!!.userid && c.visatask == null && c.task == null && Utils.isWithinTenMinutes(c.createdate)){
                            val commentDelete = commentRoot.findViewById<ImageView>(R.id.comment_delete)
                            (commentDelete.parent as View).visibility = View.VISIBLE

                            commentDelete.setOnClickListener {
                                val dialog = DeleteCloudCommentDialog.Builder(requireContext())
                                dialog.setConfirmListener { d, _ ->
                                    d.dismiss()
                                    // Runs only after the user confirms. A successful delete then
                                    // reloads the list through event 28.
                                    deleteCloudComment(c.clouddiskcommentid)
                                }
                                dialog.create().show()
                            }

                            val commentEdit = commentRoot.findViewById<ImageView>(R.id.comment_edit)
                            (commentEdit.parent as View).visibility = View.VISIBLE
                            commentEdit.setOnClickListener {
                                Utils.openCloudComment(requireContext(), data.clouddiskid, c.clouddiskcommentid, c.projectid)
                            }
                        }

                        commentListView.addView(commentRoot)
                    }
                }

                // Uses the server's comment count, not the number of comments loaded, to decide
                // whether to link to the full detail.
                if (data.clouddiskcommentcount > 3) {
                    val moreComment = root.findViewById<TextView>(R.id.more_comment)
                    moreComment.visibility = View.VISIBLE
                    moreComment.setOnClickListener {
                        Utils.openCloudDetail(requireContext(), data.clouddiskid, 0, 0, data.projectid)
                    }
                }

                // The same detail screen as the more-comments link, opened by tapping anywhere on
                // the row that is not clickable itself.
                root.setOnClickListener {
                    Utils.openCloudDetail(requireContext(), data.clouddiskid, 0, 0, data.projectid)
                }

                // The owner can edit or delete a post only within ten minutes of its creation
                // date. A null user gives a null id, which never matches.
                if (user?.userid == data.userid && Utils.isWithinTenMinutes(data.createdate)) {
                    val delete = root.findViewById<ImageView>(R.id.delete)
                    (delete.parent as View).visibility = View.VISIBLE
                    delete.setOnClickListener {
                        val dialog = DeleteCloudDialog.Builder(requireContext())
                        dialog.setConfirmListener { d, _ ->
                            d.dismiss()
                            deleteCloud(data.clouddiskid)
                        }
                        dialog.create().show()
                    }

                    val edit = root.findViewById<ImageView>(R.id.edit)
                    (edit.parent as View).visibility = View.VISIBLE
                    edit.setOnClickListener {
                        Utils.startAddCloudActivity(requireContext(), data.clouddiskid, data.projectid)
                    }
                }

                binding.listView.addView(root)
            } else {
                // Drawn in place of the end marker.
                binding.listView.addView(LayoutInflater.from(requireContext()).inflate(R.layout.item_list_all_data_load_completed, null))
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateQianzhengView(view: View, data: Task) {
        val header = view.findViewById<View>(R.id.header)
        val qianzhengId = view.findViewById<TextView>(R.id.qianzheng_id)
        val qianzhengTime = view.findViewById<TextView>(R.id.qianzheng_time)
        val qianzhengTitle = view.findViewById<TextView>(R.id.qianzheng_title)
        val qianzhengState = view.findViewById<TextView>(R.id.qianzheng_state)
        val type = view.findViewById<TextView>(R.id.type)
        val avatarName = view.findViewById<TextView>(R.id.qianzheng_name)
        val avatar = view.findViewById<ImageView>(R.id.qianzheng_avatar)
        val money1 = view.findViewById<TextView>(R.id.money_1) // 申报金额
        val money2 = view.findViewById<TextView>(R.id.money_2) // 批复金额

        qianzhengId.text = "#" + data.taskid
        qianzhengTime.text = AppUtils.formatDateTime(data.createdate, "yyyy.MM.dd")
        qianzhengTitle.text = data.title
        type.text = "类型：${getType(data.visatype)}"
        avatarName.text = data.resusername

        Utils.loadAvatar(requireContext(), avatar, data.resuseravatar)

        // A zero or negative amount is shown with the placeholder label instead of a number.
        money1.text = "申报金额：${if (data.applymoney > 0) AppUtils.formatDouble(data.applymoney) else "待定"}"
        money2.text = "批复金额：${if (data.confirmmoney > 0) AppUtils.formatDouble(data.confirmmoney) else "待定"}"

        if (data.state > 0) {

            if (data.state == 1) {
                if (data.visaofflinestate == "被驳回") {
                    qianzhengState.text = "被驳回"
                    header.setBackgroundResource(R.drawable.bg_qian_zheng_header_red)
                } else if (data.visaofflinestate == "审核完成") {
                    qianzhengState.text = "审核完成"
                    header.setBackgroundResource(R.drawable.bg_qian_zheng_header_yellow)
                } else {
                    qianzhengState.text = "审核中"
                    header.setBackgroundResource(R.drawable.bg_qian_zheng_header_yellow)
                }
            } else if (data.state == 3) {
                // Only reached when state is 3. isapplytovisa 2 or 3 takes priority over
                // visaofflinestate.
                if (data.isapplytovisa == 2) { // 非索赔变更
                    qianzhengState.text = "非索赔变更"
                    header.setBackgroundResource(R.drawable.bg_qian_zheng_header_purple)
                } else if (data.isapplytovisa == 3) { // 无变更
                    qianzhengState.text = "无变更"
                    header.setBackgroundResource(R.drawable.bg_qian_zheng_header_purple)
                } else {
                    if (data.visaofflinestate == "确认单") {
                        qianzhengState.text = "确认单"
                        header.setBackgroundResource(R.drawable.bg_qian_zheng_header_red)
                    } else {
                        qianzhengState.text = "索赔成功"
                        header.setBackgroundResource(R.drawable.bg_qian_zheng_header_blue)
                    }
                }
            }
        } else {
            qianzhengState.text = "申请准备"
            header.setBackgroundResource(R.drawable.bg_qian_zheng_header_green)
        }

        // An empty listener makes the card clickable, so taps on it are consumed here and do not
        // reach the post row's listener.
        view.setOnClickListener { }
    }

    @SuppressLint("SetTextI18n")
    private fun updateTaskView(item: View, data: Task) {
        val title = item.findViewById<TextView>(R.id.task_title)
        val startDate = item.findViewById<TextView>(R.id.task_plan_start)
        val endDate = item.findViewById<TextView>(R.id.task_plan_end)
        val gongqi = item.findViewById<TextView>(R.id.task_gongqi)
        val renshu = item.findViewById<TextView>(R.id.task_renshu)
        val level = item.findViewById<TextView>(R.id.task_level)
        val progress = item.findViewById<TaskProgressBar>(R.id.task_progress_bar)
        val avatar = item.findViewById<ImageView>(R.id.task_avatar)
        val nickName = item.findViewById<TextView>(R.id.task_nick_name)
        val taskFlag = item.findViewById<ImageView>(R.id.task_flag)
        val state = item.findViewById<View>(R.id.task_state)
        val btnView = item.findViewById<View>(R.id.btn_view)
        val applyKaoqin = item.findViewById<TextView>(R.id.chakan_kaoqin)
        val record = item.findViewById<TextView>(R.id.task_record)

        title.text = "#${data.taskid} ${data.title}"
        startDate.text = "计划开始：${AppUtils.formatDateTime(data.startdate, "MM/dd")}"
        endDate.text = "计划结束：${AppUtils.formatDateTime(data.enddate, "MM/dd")}"
        gongqi.text = "工期：${Utils.getTaskDays(data)}天"
        renshu.text = "人数：${data.planworkercount}人"
        nickName.text = data.resusername

        progress.updateProgress(data)
        Utils.setTaskStateBackgroundWithOverdue(data, state)
        Utils.setLevelText(data.level, level)
        Utils.loadAvatar(requireContext(), avatar, data.resuseravatar)
        Utils.setFlagIcon(data, taskFlag)

        if (data.state > 0) {
            btnView.visibility = View.VISIBLE
        } else {
            btnView.visibility = View.GONE
        }

        // Sets up the action button using the current user, with the last argument false.
        Utils.bindTaskActionButton(user, data, applyKaoqin, false)

        applyKaoqin.setOnClickListener {

        }

        // The record button opens task detail with the task's project id. Tapping the card
        // elsewhere opens it without one.
        record.setOnClickListener {
            Utils.openTaskDetailWithProject(requireContext(), data.taskid, 0, data.projectid)
        }

        item.setOnClickListener {
            Utils.openTaskDetail(requireContext(), data.taskid)
        }
    }

    /**
     * A linear search over the loaded types. It returns "" when the id is not found or the list
     * has not loaded yet.
     */
    private fun getType(typeId: Int): String {
        if (qianzhengTypes.isNotEmpty()) {
            for (type in qianzhengTypes) {
                if (type.id == typeId) {
                    return type.name
                }
            }
        }
        return ""
    }

    /**
     * Shows the loading state for the whole request. On success it posts event 28, which makes
     * onEvent reload page 1. On failure it shows the server message.
     */
    private fun deleteCloud(cloudId: Int) {
        ApiManager.getInstance().deleteCloud(cloudId, object : SingleDataCallback<String>() {
            override fun onStart() {
                showLoading()
            }

            override fun onSuccess(data: String?) {
                hideLoading()
                showToast("删除成功")
                EventBus.getDefault().post(SystemEvent(28))
            }

            override fun onFailed(message: String?) {
                hideLoading()
                showToast(message)
            }
        })
    }

    /**
     * Same flow as deleteCloud, but for a single comment id.
     */
    private fun deleteCloudComment(commentId: Int) {
        ApiManager.getInstance().deleteCloudComment(commentId, object : SingleDataCallback<String>() {
            override fun onStart() {
                showLoading()
            }

            override fun onSuccess(data: String?) {
                hideLoading()
                showToast("删除成功")
                EventBus.getDefault().post(SystemEvent(28))
            }

            override fun onFailed(message: String?) {
                hideLoading()
                showToast(message)
            }
        })
    }

    /**
     * Stops the shared player, cancels both pending requests and unregisters from EventBus,
     * matching what onActivityCreated and init started.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        player.stop()
        unsubscribe(subscription)
        unsubscribe(typeSubscription)
        EventBus.getDefault().unregister(this)
    }

    /**
     * Called by every popup menu item before it starts its action.
     */
    private fun hidePopupWindown() {
        if (popupWindow.isShowing) {
            popupWindow.dismiss()
        }
    }

    @Subscribe
    fun onEvent(event: SystemEvent) {
        when (event.type) {
            28 -> {
                loadData(true)
            }
        }
    }

    companion object {
        /**
         * The argument keys "type" and "childType" must match the ones init reads.
         */
        fun newInstance(type: Int, childType: String): Fragment {
            val args = Bundle()
            args.putInt("type", type)
            args.putString("childType", childType)

            val fragment = CloudFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
