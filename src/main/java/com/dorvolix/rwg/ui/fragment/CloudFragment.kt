/*
 * Shows a paged feed of Cloud posts for the stored project, filtered by the type and childType
 * arguments. Each post becomes an inflated view with author, text, voice, images, attachments,
 * mentions and comments, and a comment may embed a qianzheng card or a task card. init wires the
 * refresh and load-more listeners to loadData, which appends each fetched page to datas;
 * updateList then rebuilds every row from datas. Deleting a post or a comment posts
 * SystemEvent(28), and onEvent answers it by reloading from page one. The field cloud is set by a
 * row's more button just before showPopupWindown reads it, and qianzhengTypes is filled
 * asynchronously and then read by getType.
 */
package com.dorvolix.rwg.ui.fragment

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
import androidx.fragment.app.Fragment
import com.dorvolix.rwg.R
import com.dorvolix.rwg.base.eventbus.SystemEvent
import com.dorvolix.rwg.base.ui.BaseFragment
import com.dorvolix.rwg.base.widget.DeleteCloudCommentDialog
import com.dorvolix.rwg.base.widget.DeleteCloudDialog
import com.dorvolix.rwg.data.Cloud
import com.dorvolix.rwg.data.CloudFile
import com.dorvolix.rwg.data.Filter
import com.dorvolix.rwg.data.SearchCloudImage
import com.dorvolix.rwg.data.Task
import com.dorvolix.rwg.data.User
import com.dorvolix.rwg.helper.DatabaseHelper
import com.dorvolix.rwg.helper.PreferencesHelper
import com.dorvolix.rwg.network.ApiManager
import com.dorvolix.rwg.network.ListDataCallback
import com.dorvolix.rwg.network.SingleDataCallback
import com.dorvolix.rwg.util.Utils
import com.dorvolix.rwg.util.VoicePlayer
import com.dorvolix.rwg.widget.AIFileDialog
import com.dorvolix.rwg.widget.FileMoreMenuView
import com.dorvolix.rwg.widget.TaskProgressBar
import common.DateUtils
import common.ImageLoader
import common.ScreenUtil
import databinding.CloudBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import rx.Subscription

/**
 * Instances are made through newInstance, so type and childType arrive in arguments; init reads
 * them back, defaulting to 0 and an empty string.
 */
class CloudFragment : BaseFragment() {

    /**
     * Set in onCreateView; reading binding before that, or while this is null, throws through the
     * !! in the getter.
     */
    private var _binding: CloudBinding? = null
    private val binding: CloudBinding get() = _binding!!

    companion object {
        /**
         * The "type" and "childType" keys must match the keys init reads, or init falls back to
         * its defaults.
         */
        fun newInstance(type: Int, childType: String): Fragment {
            val fragment = CloudFragment()
            val params = Bundle()
            params.putInt("type", type)
            params.putString("childType", childType)
            fragment.arguments = params
            return fragment
        }
    }

    /**
     * Width of one cell in a post's three-column image grid: the screen width minus px(76), shared
     * by three cells. For example, on a 1080-pixel screen where px(76) returns 228, each cell is
     * (1080 - 228) / 3 = 284. It is computed once, when the fragment is constructed.
     */
    private val cellWidth = (ScreenUtil.screenWidth() - px(28 * 2 + 10 * 2)) / 3

    /**
     * Narrower cell width for images inside comments, subtracting px(144) instead of px(76) before
     * dividing by three.
     */
    private val cwSmall = (ScreenUtil.screenWidth() - px(42 * 2 + 10 * 2 + 40)) / 3

    /**
     * Pending list request; loadData cancels it before starting another, and onDestroyView cancels
     * it too.
     */
    private var subscription: Subscription? = null

    /**
     * Pending request for the qianzheng type list, cancelled the same way.
     */
    private var typeSubscription: Subscription? = null

    /**
     * Looked up in the host activity rather than in this fragment's layout; if the activity lacks
     * the view it stays null and the attachment buttons that use it do nothing.
     */
    private var fileMoreMenuView: FileMoreMenuView? = null

    private var aiFileDialog: AIFileDialog? = null

    /**
     * Width of the wide popup menu: the screen width minus px(96).
     */
    private val popupWidth = ScreenUtil.screenWidth() - px(28 * 2 + 10 + 30)

    private val popupWidth2 = px(180)

    /**
     * Horizontal shift passed to showAsDropDown as a negative value. The popup's left edge moves
     * its own width plus px(10) left of the anchor, so its right edge ends px(10) short of the
     * anchor's left edge.
     */
    private val popupOffsetX = popupWidth + px(10)

    private val popupOffsetX2 = popupWidth2 + px(10)

    /**
     * Raises the popup px(29) above the anchor's bottom edge.
     */
    private val popupOffsetY = px(29)

    /**
     * Built once in initPopupWindow; its width and content view are replaced on every show.
     */
    private lateinit var popupWindow: PopupWindow

    /**
     * One player shared by every row's voice binding; released in onDestroyView.
     */
    private lateinit var player: VoicePlayer

    private var projectId: Int = 0

    private var type: Int = 0

    private var childType: String = ""

    /**
     * The post whose more button was tapped last; the popup menu handlers read it at click time.
     */
    private var cloud: Cloud? = null

    /**
     * May be null if no user is stored; ownership checks test for null before comparing userid.
     */
    private var user: User? = null

    /**
     * All posts loaded so far across pages; its size decides the next page number in loadData.
     */
    private val datas = arrayListOf<Cloud>()

    /**
     * Filled by loadQianzhengType and searched by getType; nothing clears it.
     */
    private val qianzhengTypes = arrayListOf<Filter>()

    /**
     * Registers with EventBus here and unregisters in onDestroyView. init relies on binding, which
     * onCreateView created before this callback.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        EventBus.getDefault().register(this)
        init()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = CloudBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Releases the shared player, cancels both pending requests and stops receiving SystemEvent,
     * so a later delete event no longer reaches this fragment.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        player.release()
        unsubscribe(subscription)
        unsubscribe(typeSubscription)
        EventBus.getDefault().unregister(this)
    }

    /**
     * Only type 28 is handled; this class posts it after a successful delete, and it reloads the
     * list from page one. Every other type is ignored.
     */
    @Subscribe
    fun onEvent(event: SystemEvent) {
        when (event.type) {
            28 -> {
                loadData(true)
            }
        }
    }

    /**
     * Reads the arguments, the stored user and project, and finds the activity-level views. It
     * then hooks pull-to-refresh to a page-one load and load-more to the next page.
     */
    private fun init() {
        type = arguments?.getInt("type", 0) ?: 0
        childType = arguments?.getString("childType", "") ?: ""
        user = DatabaseHelper.getInstance().findUser()
        projectId = PreferencesHelper.getInstance().projectId
        player = VoicePlayer()
        fileMoreMenuView = activity?.findViewById<FileMoreMenuView>(R.id.file_more_menu)
        this.aiFileDialog = activity?.findViewById<AIFileDialog>(R.id.ai_file_dialog)
        binding.refreshLayout.setOnRefreshListener {
            loadData(true)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            loadData(false)
        }
        initPopupWindow()
        // Runs alongside the list load. If the list arrives first, getType yields empty type
        // labels until a later updateList rebuilds the rows.
        loadQianzhengType()
        // Shows the refresh indicator; the list itself is fetched by loadData from the refresh
        // listener or from onEvent.
        binding.refreshLayout.setRefreshing(true)
    }

    /**
     * Creates the popup shell with a transparent background. isFocusable lets it take touches and
     * key events, and isOutsideTouchable is off; only the height is fixed here, since
     * showPopupWindown sets the width per show.
     */
    @SuppressLint("InflateParams")
    private fun initPopupWindow() {
        popupWindow = PopupWindow(requireContext()).apply {
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            isOutsideTouchable = false
            isFocusable = true
        }
    }

    /**
     * Pages hold ten posts, and the next page number comes from how many are held. With 23 posts,
     * 1 + 23 / 10 = page 3; with 20 posts it is also page 3. A refresh always asks for page 1.
     */
    private fun loadData(isFirst: Boolean) {
        // Cancels any request still in flight, so that a refresh and a load-more never both append
        // to datas.
        unsubscribe(subscription)
        val pageIndex = if (isFirst) 1 else 1 + (datas.size / 10)
        subscription = ApiManager.getInstance().getCloudList(projectId, type, childType, pageIndex, object : ListDataCallback<Cloud>() {
            override fun onFailed(data: String?) {
                stopRefresh(binding.refreshLayout)
            }

            override fun onSuccess(list: List<Cloud>?) {
                stopRefresh(binding.refreshLayout)
                // The old list is cleared only once the new first page arrives, so a failed
                // refresh leaves the previous rows on screen.
                if (isFirst) {
                    datas.clear()
                }
                // An empty page turns load-more off. A full page of exactly ten keeps it on, so
                // the following request may come back empty and turn it off then.
                if (list.isNullOrEmpty()) {
                    binding.refreshLayout.setLoadMoreEnabled(false)
                } else {
                    datas.addAll(list)
                    binding.refreshLayout.setLoadMoreEnabled(list.size >= 10)
                }
                updateList()
            }
        })
    }

    /**
     * Appends the server's type list once; when the list is null or empty, nothing is added.
     */
    private fun loadQianzhengType() {
        unsubscribe(typeSubscription)
        typeSubscription = ApiManager.getInstance().getQianzhengTypeList(object : ListDataCallback<Filter>() {
            override fun onSuccess(list: List<Filter>?) {
                if (!list.isNullOrEmpty()) {
                    qianzhengTypes.addAll(list)
                }
            }
        })
    }

    /**
     * Linear search by id. It returns an empty string while the list is not loaded or when no
     * entry matches.
     */
    private fun getType(id: Int): String {
        if (qianzhengTypes.isEmpty()) {
            return ""
        }
        for (model in qianzhengTypes) {
            if (model.id == id) {
                return model.name
            }
        }
        return ""
    }

    /**
     * Acts as a toggle: a tap while the popup is showing only dismisses it. Otherwise it needs
     * cloud set by the row's more button, inflates a fresh menu and chooses the wide or narrow
     * layout and offset.
     */
    @SuppressLint("InflateParams")
    private fun showPopupWindown(anchor: View) {
        if (popupWindow.isShowing) {
            popupWindow.dismiss()
            return
        }
        val data = cloud ?: return

        var offsetX = popupOffsetX
        var width = popupWidth
        var menuView = LayoutInflater.from(requireContext()).inflate(R.layout.layout_cloud_popup, null)
        // Company users, or project users looking at a company post, get the narrower menu
        if (user?.iscompanyproject == 1 || (user?.iscompanyproject == 0 && data.iscompanyproject == 1)) {
            offsetX = popupOffsetX2
            width = popupWidth2
            menuView = LayoutInflater.from(requireContext()).inflate(R.layout.layout_cloud_popup_2, null)
        }
        // menuQianzheng is used with ?. and may be absent from a layout. menuTask and menuComment
        // are used without it, so both popup layouts need those ids.
        val menuQianzheng = menuView.findViewById<View>(R.id.menu_qianzheng)
        val menuTask = menuView.findViewById<View>(R.id.menu_task)
        val menuComment = menuView.findViewById<View>(R.id.menu_comment)

        // Each menu item dismisses the popup first, then opens its screen with the selected post's
        // clouddiskid and projectid, passing 0 when cloud is null.
        menuQianzheng?.setOnClickListener {
            hidePopupWindown()
            Utils.openVisaTask(requireContext(), 0, 0, 0, 0, false, 0, cloud?.clouddiskid ?: 0, 0, cloud?.projectid ?: 0, 0)
        }

        menuTask.setOnClickListener {
            hidePopupWindown()
            Utils.openAddCloudTask(requireContext(), 0, 0, 0, 0, null, null, cloud?.clouddiskid ?: 0, 0, cloud?.projectid ?: 0, 0, 0, 0)
        }

        menuComment.setOnClickListener {
            hidePopupWindown()
            Utils.openCloudComment(requireContext(), cloud?.clouddiskid ?: 0, cloud?.projectid ?: 0)
        }

        popupWindow.width = width
        popupWindow.contentView = menuView
        popupWindow.animationStyle = R.style.PopupAnimation
        // The negative offsets place the menu to the left of, and slightly above, the anchor's
        // lower-left corner.
        popupWindow.showAsDropDown(anchor, -offsetX, -popupOffsetY)
    }

    /**
     * Dismisses only when shown, so it is harmless to call from every menu item.
     */
    private fun hidePopupWindown() {
        if (popupWindow.isShowing) {
            popupWindow.dismiss()
        }
    }

    /**
     * Removes and re-inflates every post on each call, so a load-more also rebuilds all earlier
     * pages, and the work grows with datas.size.
     */
    @SuppressLint("InflateParams", "SetTextI18n")
    private fun updateList() {
        binding.contentLayout.removeAllViews()
        for (data in datas) {
            val layout = LayoutInflater.from(requireContext()).inflate(R.layout.item_cloud, null)
            val avatar = layout.findViewById<ImageView>(R.id.avatar)
            val userName = layout.findViewById<TextView>(R.id.name)
            val date = layout.findViewById<TextView>(R.id.date)
            val more = layout.findViewById<ImageView>(R.id.more)
            val project = layout.findViewById<TextView>(R.id.project_info)

            // Appends the job title in full-width parentheses only when it is non-empty; otherwise
            // just the nickname is shown.
            userName.text = data.nickname + (if (data.jobtitle.isNullOrEmpty()) "" else "（" + data.jobtitle + "）")

            ImageLoader.loadImageWithPlaceholder(requireContext(), data.avatar, avatar, R.drawable.ic_default_avatar)

            // The tag shows only when the post's kind differs from the viewer's. A project user
            // (0) sees a fixed label on company posts, and a company user sees the project name on
            // project posts. A null user makes user?.iscompanyproject null, which takes the
            // company-user branch.
            if (user?.iscompanyproject == 0) {
                if (data.iscompanyproject == 0) {
                    project.visibility = View.GONE
                } else {
                    project.visibility = View.VISIBLE
                    project.text = "公司"
                }
            } else {
                if (data.iscompanyproject == 0) {
                    project.visibility = View.VISIBLE
                    project.text = data.projectname ?: ""
                } else {
                    project.visibility = View.GONE
                }
            }

            if (!data.content.isNullOrEmpty()) {
                val title = layout.findViewById<TextView>(R.id.title)
                title.visibility = View.VISIBLE
                title.text = data.content
            }

            // Binds to the fragment's single player, so every voice row shares one playback
            // instance.
            if (!data.audiofile.isNullOrEmpty()) {
                Utils.bindVoicePlayer(requireContext(), player, data.audiofile!!, data.audiolength, layout)
            }

            // previewimages is a comma-separated URL list, drawn at the full post cell width.
            if (!data.previewimages.isNullOrEmpty()) {
                layout.findViewById<View>(R.id.images_view).visibility = View.VISIBLE
                updateImagesView(data.previewimages!!, layout, cellWidth, data.clouddiskid)
            }

            if (!data.clouddiskfiles.isNullOrEmpty()) {
                val attachment = layout.findViewById<LinearLayout>(R.id.attachment_view)
                attachment.visibility = View.VISIBLE
                updateAttachmentView(data.clouddiskfiles!!, attachment)
            }

            if (!data.reminduser.isNullOrEmpty()) {
                val atUserText = layout.findViewById<TextView>(R.id.at_user)
                atUserText.visibility = View.VISIBLE
                Utils.showMentionedUsers(atUserText, data.reminduser!!)
            }

            date.text = DateUtils.formatDate(data.createdate, "yyyy年MM月dd日 HH:mm")

            // Records this row's post in cloud before opening the popup, since the menu handlers
            // read cloud rather than data.
            more.setOnClickListener {
                cloud = data
                showPopupWindown(it)
            }

            // Every comment in clouddiskcomments is rendered here; the separate more_comment link
            // depends on the server count, not on this list.
            if (!data.clouddiskcomments.isNullOrEmpty()) {
                layout.findViewById<LinearLayout>(R.id.comment_view).visibility = View.VISIBLE
                val comments = data.clouddiskcomments!!
                val listView = layout.findViewById<LinearLayout>(R.id.comment_list_view)
                for ((index, comment) in comments.withIndex()) {
                    val commentView = LayoutInflater.from(requireContext()).inflate(R.layout.item_cloud_comment, null)
                    val commentAvatar = commentView.findViewById<ImageView>(R.id.avatar)
                    val commentName = commentView.findViewById<TextView>(R.id.name)
                    val commentDate = commentView.findViewById<TextView>(R.id.date)
                    val commentTitle = commentView.findViewById<TextView>(R.id.title)
                    val rowView = commentView.findViewById<View>(R.id.image_attachment_view)
                    ImageLoader.loadImageWithPlaceholder(requireContext(), comment.avatar, commentAvatar, R.drawable.ic_default_avatar)
                    commentName.text = comment.nickname + (if (comment.jobtitle.isNullOrEmpty()) "" else "（" + comment.jobtitle + "）")
                    commentDate.text = DateUtils.formatDate(comment.createdate, "yyyy/MM/dd HH:mm")
                    // Joins the content and one "@nickname" per mentioned user with no separators.
                    // For example, content "ok" with mentions A and B gives "ok@A@B". The title
                    // stays hidden when both parts are empty.
                    val builder = StringBuilder()
                    if (!comment.content.isNullOrEmpty()) {
                        builder.append(comment.content)
                    }
                    if (!comment.reminduser.isNullOrEmpty()) {
                        for (model in comment.reminduser!!) {
                            builder.append("@")
                            builder.append(model.nickname)
                        }
                    }
                    if (builder.isNotEmpty()) {
                        commentTitle.visibility = View.VISIBLE
                        commentTitle.text = builder.toString()
                    }
                    if (comment.visatask != null) {
                        val qianzhengView = commentView.findViewById<View>(R.id.qianzheng_view)
                        qianzhengView.visibility = View.VISIBLE
                        updateQianzhengView(qianzhengView, comment.visatask!!)
                    }
                    if (comment.task != null) {
                        val taskView = commentView.findViewById<View>(R.id.task_view)
                        taskView.visibility = View.VISIBLE
                        updateTaskView(taskView, comment.task!!)
                    }
                    // Comment images use the smaller cwSmall width but pass the parent post's
                    // clouddiskid to the image viewer.
                    if (!comment.previewimages.isNullOrEmpty()) {
                        rowView.visibility = View.VISIBLE
                        commentView.findViewById<View>(R.id.images_view).visibility = View.VISIBLE
                        updateImagesView(comment.previewimages!!, commentView, cwSmall, data.clouddiskid)
                    }
                    // rowView is revealed by either images or files, so it shows when at least one
                    // of them is present.
                    if (!comment.clouddiskcommentfiles.isNullOrEmpty()) {
                        rowView.visibility = View.VISIBLE
                        val attachment = commentView.findViewById<LinearLayout>(R.id.attachment_view)
                        attachment.visibility = View.VISIBLE
                        updateAttachmentView(comment.clouddiskcommentfiles!!, attachment)
                    }
                    // Hides the divider under the last comment only; INVISIBLE keeps its space.
                    if (index == comments.size - 1) {
                        commentView.findViewById<View>(R.id.space_line).visibility = View.INVISIBLE
                    }
                    // Edit and delete appear only on the viewer's own comment when it carries no
                    // qianzheng or task card and Utils.isWithinTenMinutes accepts its createdate.
                    // The check runs only while rendering, so the buttons stay until the next
                    // rebuild.
                    if (user != null && comment.userid == user?.userid && comment.visatask == null && comment.task == null && Utils.isWithinTenMinutes(comment.createdate)) {
                        val deleteComment = commentView.findViewById<ImageView>(R.id.comment_delete)
                        deleteComment.visibility = View.VISIBLE
                        deleteComment.setOnClickListener {
                            DeleteCloudCommentDialog.Builder(requireContext()).apply {
                                setOnConfirmListener { dialog, _ ->
                                    dialog.dismiss()
                                    deleteCloudComment(comment.clouddiskcommentid)
                                }
                            }.create().show()
                        }
                        val editComment = commentView.findViewById<ImageView>(R.id.comment_edit)
                        editComment.visibility = View.VISIBLE
                        editComment.setOnClickListener {
                            Utils.openEditCloudComment(requireContext(), data.clouddiskid, comment.clouddiskcommentid, comment.projectid)
                        }
                    }
                    listView.addView(commentView)
                }
            }

            // Uses the server's clouddiskcommentcount; a count of 4 or more shows the link to the
            // detail screen.
            if (data.clouddiskcommentcount > 3) {
                val moreComment = layout.findViewById<TextView>(R.id.more_comment)
                moreComment.visibility = View.VISIBLE
                moreComment.setOnClickListener {
                    Utils.openCloudDetail(requireContext(), data.clouddiskid, 0, 0, data.projectid)
                }
            }

            layout.setOnClickListener {
                Utils.openCloudDetail(requireContext(), data.clouddiskid, 0, 0, data.projectid)
            }

            // Same ownership and time check as for comments, for the post itself; edit reopens the
            // add screen with this post's id.
            if (user != null && data.userid == user?.userid && Utils.isWithinTenMinutes(data.createdate)) {
                val delete = layout.findViewById<ImageView>(R.id.delete)
                delete.visibility = View.VISIBLE
                delete.setOnClickListener {
                    DeleteCloudDialog.Builder(requireContext()).apply {
                        setOnConfirmListener { dialog, _ ->
                            dialog.dismiss()
                            deleteCloud(data.clouddiskid)
                        }
                    }.create().show()
                }
                val edit = layout.findViewById<ImageView>(R.id.edit)
                edit.visibility = View.VISIBLE
                edit.setOnClickListener {
                    Utils.startAddCloud(requireContext(), data.clouddiskid, data.projectid)
                }
            }

            binding.contentLayout.addView(layout)
        }
    }

    /**
     * Splits the comma list. Exactly one URL goes into the single large image view; two or more go
     * into a three-column grid. Callers only pass non-empty strings.
     */
    @SuppressLint("InflateParams")
    private fun updateImagesView(cloudImageURL: String, item: View, imageWidth: Int, cloudDiskId: Int) {
        val cloudImages = cloudImageURL.split(",").toMutableList()
        if (cloudImages.size == 1) {
            val image = item.findViewById<ImageView>(R.id.one_image)
            image.visibility = View.VISIBLE
            ImageLoader.loadImage(requireContext(), cloudImages[0], image)
            image.setOnClickListener {
                val data = SearchCloudImage().apply {
                    id = cloudDiskId
                    url = cloudImages[0]
                }
                val images = arrayListOf<SearchCloudImage>().apply {
                    add(data)
                }
                Utils.startCloudImageActivity(requireContext(), projectId, images, 0)
            }
        } else {
            val multiImage = item.findViewById<GridLayout>(R.id.multiple_image)
            multiImage.visibility = View.VISIBLE
            multiImage.columnCount = 3
            // Rows are the ceiling of size / 3: 5 images give 2 rows, 6 give 2 and 7 give 3.
            multiImage.rowCount = if (cloudImages.size % 3 == 0) {
                cloudImages.size / 3
            } else {
                1 + cloudImages.size / 3
            }
            // One list of all images is built up front and shared by every cell. Each cell passes
            // its own index, so the viewer opens on the tapped image with the rest in order.
            val searchImages = arrayListOf<SearchCloudImage>()
            for (url in cloudImages) {
                val data = SearchCloudImage().apply {
                    id = cloudDiskId
                    this.url = url
                }
                searchImages.add(data)
            }
            for ((index, url) in cloudImages.withIndex()) {
                val image2Layout = LayoutInflater.from(requireContext()).inflate(R.layout.item_cloud_image_2, null)
                val image2 = image2Layout.findViewById<ImageView>(R.id.image)
                // The cast requires the image's parent in item_cloud_image_2 to be a FrameLayout;
                // otherwise it throws ClassCastException.
                val image2Params = image2.layoutParams as FrameLayout.LayoutParams
                image2Params.width = imageWidth
                image2Params.height = imageWidth
                // Indexes 2, 5, 8 and so on lose their right margin, so three cells plus two gaps
                // fit the width that cellWidth and cwSmall were derived from.
                if ((1 + index) % 3 == 0) {
                    image2Params.rightMargin = 0
                }
                ImageLoader.loadImage(requireContext(), url, image2)
                image2.setOnClickListener {
                    Utils.startCloudImageActivity(requireContext(), projectId, searchImages, index)
                }
                multiImage.addView(image2Layout)
            }
        }
    }

    @SuppressLint("SetTextI18n", "InflateParams")
    private fun updateAttachmentView(files: List<CloudFile>, attachmentView: LinearLayout) {
        for (file in files) {
            val v = LayoutInflater.from(requireContext()).inflate(R.layout.item_cloud_attachment, null)
            val tvFileName = v.findViewById<TextView>(R.id.attachment_name)
            val tvSize = v.findViewById<TextView>(R.id.size)
            tvFileName.text = file.filename
            // Size text is DateUtils.formatFileSize wrapped in full-width parentheses.
            tvSize.text = "（" + DateUtils.formatFileSize(file.filesize) + "）"
            v.findViewById<ImageView>(R.id.download).setOnClickListener {
                fileMoreMenuView?.showMenu(file)
            }
            v.findViewById<ImageView>(R.id.ai_file).setOnClickListener {
                aiFileDialog?.showDialog(file.fileurl)
            }
            v.findViewById<ImageView>(R.id.preview_file).setOnClickListener {
                fileMoreMenuView?.previewFile(file.fileurl)
            }
            attachmentView.addView(v)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateQianzhengView(item: View, sz: Task) {
        val header = item.findViewById<View>(R.id.header)
        val qianzhengId = item.findViewById<TextView>(R.id.qianzheng_id)
        val qianzhengTime = item.findViewById<TextView>(R.id.qianzheng_time)
        val qianzhengTitle = item.findViewById<TextView>(R.id.qianzheng_title)
        val taskState = item.findViewById<TextView>(R.id.qianzheng_state)
        val type = item.findViewById<TextView>(R.id.type)
        val qianzhengName = item.findViewById<TextView>(R.id.qianzheng_name)
        val qianzhengAvatar = item.findViewById<ImageView>(R.id.qianzheng_avatar)
        val money1 = item.findViewById<TextView>(R.id.money_1)
        val money2 = item.findViewById<TextView>(R.id.money_2)

        qianzhengId.text = "#" + sz.taskid
        qianzhengTime.text = DateUtils.formatDate(sz.createdate, "yyyy.MM.dd")
        qianzhengTitle.text = sz.title
        // Empty after the prefix if the type list has not loaded yet or has no entry for visatype.
        type.text = "类型：" + getType(sz.visatype)
        qianzhengName.text = sz.resusername
        Utils.loadAvatar(requireContext(), qianzhengAvatar, sz.resuseravatar)
        // A non-positive amount shows a fixed pending label instead of a formatted number; the
        // same rule applies to both amounts.
        money1.text = "申报金额：" + (if (sz.applymoney > 0) DateUtils.formatMoney(sz.applymoney) else "待定")
        money2.text = "批复金额：" + (if (sz.confirmmoney > 0) DateUtils.formatMoney(sz.confirmmoney) else "待定")

        if (sz.state > 0) {
            when (sz.state) {
                1 -> {
                    val state = sz.visaofflinestate
                    if (state == "被驳回") {
                        taskState.text = "被驳回"
                        header.setBackgroundResource(R.drawable.bg_qian_zheng_header_red)
                    } else if (state == "审核完成") {
                        taskState.text = "审核完成"
                        header.setBackgroundResource(R.drawable.bg_qian_zheng_header_yellow)
                    } else {
                        taskState.text = "审核中"
                        header.setBackgroundResource(R.drawable.bg_qian_zheng_header_yellow)
                    }
                }

                3 -> {
                    when {
                        sz.isapplytovisa == 2 -> {
                            taskState.text = "非索赔变更"
                            header.setBackgroundResource(R.drawable.bg_qian_zheng_header_purple)
                        }

                        sz.isapplytovisa == 3 -> {
                            taskState.text = "无变更"
                            header.setBackgroundResource(R.drawable.bg_qian_zheng_header_purple)
                        }

                        sz.visaofflinestate == "确认单" -> {
                            taskState.text = "确认单"
                            header.setBackgroundResource(R.drawable.bg_qian_zheng_header_red)
                        }

                        else -> {
                            taskState.text = "索赔成功"
                            header.setBackgroundResource(R.drawable.bg_qian_zheng_header_blue)
                        }
                    }
                }
            }
        } else {
            taskState.text = "申请准备"
            header.setBackgroundResource(R.drawable.bg_qian_zheng_header_green)
        }

        item.setOnClickListener {
            // Passes whether the current user is the responsible user, which is false when user is
            // null.
            Utils.openVisaTask(requireContext(), sz.taskid, 0, 0, sz.state, user != null && sz.respuserid == user?.userid, 0, 0, 0, sz.projectid, 0)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateTaskView(item: View, data: Task) {
        val title = item.findViewById<TextView>(R.id.task_title)
        val planOpen = item.findViewById<TextView>(R.id.task_plan_start)
        val planEnd = item.findViewById<TextView>(R.id.task_plan_end)
        val gongqi = item.findViewById<TextView>(R.id.task_gongqi)
        val rn = item.findViewById<TextView>(R.id.task_renshu)
        val levelText = item.findViewById<TextView>(R.id.task_level)
        val percent = item.findViewById<TaskProgressBar>(R.id.task_progress_bar)
        val avatar = item.findViewById<ImageView>(R.id.task_avatar)
        val nickame = item.findViewById<TextView>(R.id.task_nick_name)
        val state = item.findViewById<ImageView>(R.id.task_flag)
        val taskStateView = item.findViewById<View>(R.id.task_state)
        val btnView = item.findViewById<View>(R.id.btn_view)
        val btnKaoqin = item.findViewById<TextView>(R.id.chakan_kaoqin)
        val btnJishuming = item.findViewById<TextView>(R.id.task_record)

        title.text = "#" + data.taskid + " " + data.title
        planOpen.text = "计划开始：" + DateUtils.formatDate(data.startdate, "MM/dd")
        planEnd.text = "计划结束：" + DateUtils.formatDate(data.enddate, "MM/dd")
        gongqi.text = "工期：" + Utils.countDays(data) + "天"
        rn.text = "人数：" + data.planworkercount + "人"
        nickame.text = data.resusername
        percent.updateProgress(data)
        Utils.setTaskBackground(data, taskStateView)

        Utils.setLevelText(data.level, levelText)
        Utils.loadAvatar(requireContext(), avatar, data.resuseravatar)
        Utils.setTaskFlag(data, state)

        if (data.state > 0) {
            btnView.visibility = View.VISIBLE
        } else {
            btnView.visibility = View.GONE
        }
        // bindTaskView prepares btnKaoqin from user and task before its click is handed to
        // handleTaskViewClick.
        Utils.bindTaskView(user, data, btnKaoqin, false)
        btnKaoqin.setOnClickListener {
            Utils.handleTaskViewClick(requireContext(), data, btnKaoqin, user)
        }
        btnJishuming.setOnClickListener {
            Utils.openTaskRecord(requireContext(), data.taskid, 0, data.projectid)
        }
        item.setOnClickListener {
            Utils.startTaskDetailActivity(requireContext(), data.taskid)
        }
    }

    /**
     * Shows loading while the request runs. On failure it toasts the server's message; on success
     * it posts SystemEvent(28), which this fragment's onEvent receives and answers by reloading
     * page one.
     */
    private fun deleteCloud(cloudDiskId: Int) {
        ApiManager.getInstance().deleteCloud(cloudDiskId, object : SingleDataCallback<String>() {
            override fun onStart() {
                showLoading()
            }

            override fun onFailed(data: String?) {
                hideLoading()
                showToast(data)
            }

            override fun onSuccess(data: String?) {
                hideLoading()
                showToast("删除成功")
                EventBus.getDefault().post(SystemEvent(28))
            }
        })
    }

    /**
     * Mirrors deleteCloud for a single comment, with the same loading, toast and reload event.
     */
    private fun deleteCloudComment(cloudDiskCommentId: Int) {
        ApiManager.getInstance().deleteCloudComment(cloudDiskCommentId, object : SingleDataCallback<String>() {
            override fun onStart() {
                showLoading()
            }

            override fun onFailed(data: String?) {
                hideLoading()
                showToast(data)
            }

            override fun onSuccess(data: String?) {
                hideLoading()
                showToast("删除成功")
                EventBus.getDefault().post(SystemEvent(28))
            }
        })
    }
}
