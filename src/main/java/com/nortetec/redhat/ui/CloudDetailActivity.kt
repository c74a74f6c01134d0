/*
 * Shows one cloud post in full. It fetches the post by the project and post ids taken from the
 * intent. Then it builds one detail view holding the text, voice clip, images, attachments,
 * mentioned users, the viewer list and all comments, and rebuilds that view from scratch on every
 * reload. A list of type filters is fetched alongside, and it is only used to label the visa-task
 * cards inside comments. Deletes go through a confirm dialog and the API, then post
 * SystemEvent(28) on EventBus, which this screen also subscribes to.
 */
package com.nortetec.redhat.ui

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import app.common.AppUtils
import app.common.GlideUtils
import app.common.ScreenUtils
import app.binding.ActivityCloudDetailBinding
import com.nortetec.redhat.R
import com.nortetec.redhat.base.eventbus.SystemEvent
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.base.widget.DeleteCloudCommentDialog
import com.nortetec.redhat.base.widget.DeleteCloudDialog
import com.nortetec.redhat.data.Cloud
import com.nortetec.redhat.data.CloudComment
import com.nortetec.redhat.data.CloudFile
import com.nortetec.redhat.data.Filter
import com.nortetec.redhat.data.SearchCloudImage
import com.nortetec.redhat.data.Task
import com.nortetec.redhat.data.User
import com.nortetec.redhat.helper.DatabaseHelper
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.ListDataCallback
import com.nortetec.redhat.network.SingleDataCallback
import com.nortetec.redhat.util.Utils
import com.nortetec.redhat.util.VoicePlayer
import com.nortetec.redhat.widget.TaskProgressBar
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import rx.Subscription

/**
 * Registers with EventBus in onCreate and unregisters in onDestroy, so onEvent is delivered only
 * while the activity exists. onDestroy also stops the voice player and cancels the type request.
 */
class CloudDetailActivity : BaseActivity() {

    /**
     * Post id from the "cid" extra, or 0 when it is absent. Together with projectId it keys every
     * detail request. deleteCloud and updateImagesView take a parameter of the same name that
     * hides this field.
     */
    private var cid: Int = 0
    /**
     * Handed to the visa detail screen only for the card whose taskid equals qianZhengId. Every
     * other card gets 0.
     */
    private var todoId: Int = 0
    private var qianZhengId: Int = 0
    private var projectId: Int = 0
    /**
     * Read once in init and never refreshed. When it is null, no delete or edit button is shown,
     * the project label is chosen by the post alone, and the popup uses its wide layout.
     */
    private var user: User? = null
    /**
     * Last post returned with data. It stays null until the first successful load, and
     * updateDetail and showPopupWindown return early while it is null.
     */
    private var cloud: Cloud? = null

    /**
     * Filled by loadQianzhengType and searched by getType. A visa card built before the list
     * arrives gets an empty type name.
     */
    private val qianzhengTypes: MutableList<Filter> = ArrayList()
    private lateinit var binding: ActivityCloudDetailBinding
    private lateinit var player: VoicePlayer
    private lateinit var popupWindow: PopupWindow
    private var typeSubscription: Subscription? = null

    /**
     * Width of one image cell in a post's grid: screen width minus a fixed inset, split in three.
     * If the screen is 1080 and px(76) gives 228, each cell is (1080 - 228) / 3 = 284.
     */
    private val cardWidth: Int =
        (ScreenUtils.getScreenWidth() - px(76).toInt()) / 3
    /**
     * Cell width for images inside comments. The larger inset leaves room for the comment box's
     * extra padding.
     */
    private val cwSmall: Int =
        (ScreenUtils.getScreenWidth() - px(144).toInt()) / 3
    /**
     * Width of the wide popup layout. The compact layout uses the fixed popupWidth2 instead.
     */
    private val popupWidth: Int =
        ScreenUtils.getScreenWidth() - px(96).toInt()
    private val popupWidth2: Int = px(180).toInt()
    /**
     * Shifts the popup left by its own width plus px(10), so its right edge ends just left of the
     * anchor's left edge when passed negated to showAsDropDown.
     */
    private val popupXOffset: Int = popupWidth + px(10).toInt()

    private val popupXOffset2: Int = popupWidth2 + px(10).toInt()
    /**
     * Negated in showAsDropDown, so it lifts the popup up over the anchor instead of below it.
     */
    private val popupYOffset: Int = px(29).toInt()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCloudDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Registered before init starts the first load, so a change event posted while this screen
        // is open triggers a reload.
        EventBus.getDefault().register(this)
        init()
    }

    override fun onResume() {
        super.onResume()
        Utils.instance.setStatusBarLightFullscreen(this)
    }

    @Subscribe
    fun onEvent(event: SystemEvent) {
        // Reload after a cloud post or comment changed
        if (event.type == 28) {
            // Runs a full reload, and updateDetail then replaces the whole detail view. This
            // screen also gets the events it posts itself.
            loadDetail()
        }
    }

    /**
     * Order matters here. The extras must be read before loadDetail uses projectId and cid. The
     * player and popup must exist before updateDetail binds the voice view and the "more" click.
     */
    private fun init() {
        cid = intent.getIntExtra("cid", 0)
        todoId = intent.getIntExtra("todoId", 0)
        qianZhengId = intent.getIntExtra("qianZhengId", 0)
        projectId = intent.getIntExtra("pid", 0)
        user = DatabaseHelper.getInstance().user
        // The attachment rows built later call showMenu and previewFile on this menu, so it is set
        // up with the permission manager first.
        binding.fileMoreMenu.init(permissionManager)
        binding.fileMoreMenu.canSaveToFileCenter(false)
        // lateinit, so it must be set before any voice view is bound and before onDestroy calls
        // stop.
        player = VoicePlayer()
        initPopupWindow()
        loadQianzhengType()
        loadDetail()
    }

    override fun onDestroy() {
        super.onDestroy()
        player.stop()
        unsubscribe(typeSubscription)
        EventBus.getDefault().unregister(this)
    }

    /**
     * Sets only the fixed popup settings. Width, content and animation are set on each show,
     * because the layout depends on the user and the loaded post.
     */
    @SuppressLint("InflateParams")
    private fun initPopupWindow() {
        popupWindow = PopupWindow(this)
        popupWindow.height = LinearLayout.LayoutParams.WRAP_CONTENT
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popupWindow.isOutsideTouchable = false
        // Focusable lets the popup take key and touch focus, so back or a tap on the anchor can
        // close it.
        popupWindow.isFocusable = true
    }

    @SuppressLint("InflateParams")
    private fun showPopupWindown(view: View) {
        if (popupWindow.isShowing) {
            popupWindow.dismiss()
            return
        }
        val cloud = this.cloud ?: return

        var xoff = popupXOffset
        var wid = popupWidth
        var contentView = LayoutInflater.from(this).inflate(R.layout.layout_cloud_popup, null)
        // Both flags are false when user is null. Example: a user with 0 looking at a post with 1
        // gets the compact layout; a user with 0 looking at a post with 0 keeps the wide one.
        val institutionChild = user != null && user!!.iscompanyproject == 1
        val companyChild = user != null && user!!.iscompanyproject == 0
        if (institutionChild || (companyChild && cloud.iscompanyproject == 1)) {
            xoff = popupXOffset2
            wid = popupWidth2
            contentView = LayoutInflater.from(this).inflate(R.layout.layout_cloud_popup_2, null)
        }
        // Only this item is found with a safe call, so either layout may leave it out. The task
        // and comment items are dereferenced directly, so both layouts must contain them.
        val itemQianzheng = contentView.findViewById<View>(R.id.menu_qianzheng)
        val itemTask = contentView.findViewById<View>(R.id.menu_task)
        val itemComment = contentView.findViewById<View>(R.id.menu_comment)
        itemQianzheng?.setOnClickListener {
            hidePopupWindown()
            Utils.instance.showNoSuoPeiDialog(this)
        }
        itemTask.setOnClickListener {
            hidePopupWindown()
            // Reads the current post when tapped, not when the popup was built, and falls back to
            // 0 if it is gone.
            Utils.instance.openCloudFileCenter(
                this,
                cloudId = this.cloud?.clouddiskid ?: 0,
                projectId = this.cloud?.projectid ?: 0
            )
        }
        itemComment.setOnClickListener {
            hidePopupWindown()
            Utils.instance.startCloudComment(
                this,
                this.cloud?.clouddiskid ?: 0,
                this.cloud?.projectid ?: 0
            )
        }
        popupWindow.width = wid
        popupWindow.contentView = contentView
        popupWindow.animationStyle = R.style.PopupAnimation
        // Popup position with the sample numbers above: xoff = width + px(10), so the popup sits
        // fully left of the anchor and is raised by popupYOffset.
        popupWindow.showAsDropDown(view, -xoff, -popupYOffset)
    }

    private fun hidePopupWindown() {
        if (popupWindow.isShowing) {
            popupWindow.dismiss()
        }
    }

    /**
     * onStart shows the loader, and both outcomes hide it. Success with null data keeps the old
     * view. Failure shows a toast and closes the screen, also when the call was a reload started
     * by an event.
     */
    private fun loadDetail() {
        ApiManager.getInstance().getCloudDetail(projectId, cid, object : SingleDataCallback<Cloud?>() {
            override fun onSuccess(data: Cloud?) {
                hideLoading()
                if (data != null) {
                    cloud = data
                    updateDetail()
                }
            }

            override fun onFailed(message: String?) {
                hideLoading()
                showToast(message)
                finish()
            }

            override fun onStart() {
                showLoading()
            }
        })
    }

    /**
     * Any earlier request is cancelled first. Only a non-empty result is appended; null or empty
     * leaves the list as it was.
     */
    private fun loadQianzhengType() {
        unsubscribe(typeSubscription)
        typeSubscription =
            ApiManager.getInstance().getQianzhengTypeList(object : ListDataCallback<Filter>() {
                override fun onSuccess(list: List<Filter>?) {
                    if (list != null && list.isNotEmpty()) {
                        qianzhengTypes.addAll(list)
                    }
                }
            })
    }

    /**
     * Linear scan that returns the first matching name, or an empty string if no filter has that
     * id.
     */
    private fun getType(id: Int): String {
        for (filter in qianzhengTypes) {
            if (filter.id == id) {
                return filter.name
            }
        }
        return ""
    }

    /**
     * On success it posts event 28 so other screens refresh, then closes this one, since the post
     * no longer exists.
     */
    private fun deleteCloud(cid: Int) {
        ApiManager.getInstance().deleteCloud(cid, object : SingleDataCallback<String>() {
            override fun onSuccess(data: String?) {
                hideLoading()
                showToast("删除成功")
                EventBus.getDefault().post(SystemEvent(28))
                finish()
            }

            override fun onFailed(message: String?) {
                hideLoading()
                showToast(message)
            }

            override fun onStart() {
                showLoading()
            }
        })
    }

    /**
     * On success it reloads this screen directly and also posts event 28, which reaches this
     * screen's own onEvent as well.
     */
    private fun deleteCloudComment(ccid: Int) {
        ApiManager.getInstance().deleteCloudComment(ccid,
            object : SingleDataCallback<String>() {
                override fun onSuccess(data: String?) {
                    hideLoading()
                    showToast("删除成功")
                    loadDetail()
                    EventBus.getDefault().post(SystemEvent(28))
                }

                override fun onFailed(message: String?) {
                    hideLoading()
                    showToast(message)
                }

                override fun onStart() {
                    showLoading()
                }
            })
    }

    @SuppressLint("InflateParams", "SetTextI18n")
    private fun updateDetail() {
        val cloud = this.cloud ?: return
        binding.detail.removeAllViews()
        val user = this.user
        val contentView =
            LayoutInflater.from(this).inflate(R.layout.item_cloud_detail, null)
        val cloudDetailBox = contentView.findViewById<LinearLayout>(R.id.cloud_box)
        // Padding is set on the post box here because the same item layout is used elsewhere with
        // other spacing.
        cloudDetailBox!!.setPadding(
            px(14).toInt(), px(20).toInt(),
            px(14).toInt(), 0
        )
        contentView!!.findViewById<View>(R.id.space_line).visibility = View.INVISIBLE
        val cloudDetailAvatar = contentView.findViewById<ImageView>(R.id.avatar)
        val cloudDetailUsername = contentView.findViewById<TextView>(R.id.name)
        val cloudDetailDate = contentView.findViewById<TextView>(R.id.date)
        val cloudDetailMore = contentView.findViewById<ImageView>(R.id.more)
        val cloudDetailProjectInfo = contentView.findViewById<TextView>(R.id.project_info)
        // The job title, if any, is added in full-width parentheses right after the nickname.
        cloudDetailUsername!!.text = cloud.nickname +
                if (!cloud.jobtitle.isNullOrEmpty()) "（${cloud.jobtitle}）" else ""
        GlideUtils.loadImageWithPlaceholder(
            this, cloud.avatar, cloudDetailAvatar!!,
            R.drawable.ic_default_avatar
        )
        // Four cases decide the project label. A user with 0 sees nothing for a post with 0 and
        // the fixed literal for any other post. Any other user, or a null user, sees projectname
        // for a post with 0 and nothing otherwise.
        if (user != null && user.iscompanyproject == 0) {
            if (cloud.iscompanyproject == 0) {
                cloudDetailProjectInfo!!.visibility = View.GONE
            } else {
                cloudDetailProjectInfo!!.visibility = View.VISIBLE
                cloudDetailProjectInfo.text = "公司"
            }
        } else {
            if (cloud.iscompanyproject == 0) {
                cloudDetailProjectInfo!!.visibility = View.VISIBLE
                cloudDetailProjectInfo.text = cloud.projectname ?: ""
            } else {
                cloudDetailProjectInfo!!.visibility = View.GONE
            }
        }

        if (!cloud.content.isNullOrEmpty()) {
            val content = contentView.findViewById<TextView>(R.id.title)
            content.visibility = View.VISIBLE
            content.text = cloud.content
        }
        if (!cloud.audiofile.isNullOrEmpty()) {
            Utils.instance.bindVoiceView(
                this, player, cloud.audiofile!!,
                cloud.audiolength, contentView
            )
        }
        if (!cloud.previewimages.isNullOrEmpty()) {
            contentView.findViewById<View>(R.id.images_view).visibility = View.VISIBLE
            // Post images use the wider cardWidth; comment images below use cwSmall.
            updateImagesView(cloud.previewimages!!, contentView, cardWidth, cloud.clouddiskid)
        }
        if (!cloud.clouddiskfiles.isNullOrEmpty()) {
            val attachmentView = contentView.findViewById<LinearLayout>(R.id.attachment_view)
            attachmentView!!.visibility = View.VISIBLE
            updateAttachmentView(cloud.clouddiskfiles!!, attachmentView)
        }
        if (!cloud.reminduser.isNullOrEmpty()) {
            val atUserTextView = contentView.findViewById<TextView>(R.id.at_user)
            atUserTextView!!.visibility = View.VISIBLE
            Utils.instance.showAtUsers(atUserTextView, cloud.reminduser!!)
        }
        val seeUserTextView = contentView.findViewById<TextView>(R.id.see_user)
        // The exact value "-1" shows the public label. Otherwise the nicknames of canviewuser are
        // joined in order. If that list is empty, the row keeps its template visibility.
        if (cloud.canviewuserids.equals("-1")) {
            seeUserTextView!!.visibility = View.VISIBLE
            seeUserTextView.text = "谁可看：公开"
        } else {
            val ids = cloud.canviewuser
            if (!ids.isNullOrEmpty()) {
                seeUserTextView.visibility = View.VISIBLE
                val size = ids.size
                val sb = StringBuilder("谁可看：")
                for ((index, u) in ids.withIndex()) {
                    if (!u.nickname.isNullOrEmpty()) {
                        sb.append(u.nickname)
                    }
                    // A separator follows every entry except the last by position. Example:
                    // nicknames A and B give the prefix followed by "A，B".
                    if (index != size - 1) {
                        sb.append("，")
                    }
                }
                seeUserTextView.text = sb.toString()
            }
        }
        // The post uses a long date format; the comments below use a short slash format.
        cloudDetailDate!!.text = AppUtils.formatDateTime(cloud.createdate, "yyyy年MM月dd日 HH:mm")
        cloudDetailMore!!.setOnClickListener {
            showPopupWindown(it)
        }
        val comments = cloud.clouddiskcomments
        // Each comment gets its own inflated row, appended in list order under a rounded
        // background that is only set when at least one comment exists.
        if (!comments.isNullOrEmpty()) {
            val commentView = contentView.findViewById<LinearLayout>(R.id.comment_view)
            commentView!!.visibility = View.VISIBLE
            commentView.setBackgroundResource(R.drawable.bg_cloud_detail_comment)
            val commentListView = contentView.findViewById<LinearLayout>(R.id.comment_list_view)
            for ((index, c) in comments.withIndex()) {
                val comment: CloudComment = c
                val commentItem =
                    LayoutInflater.from(this).inflate(
                        R.layout.item_cloud_detail_comment,
                        null
                    )
                val avatar = commentItem.findViewById<ImageView>(R.id.avatar)
                val userNameTextView = commentItem.findViewById<TextView>(R.id.name)
                val dateTextView = commentItem.findViewById<TextView>(R.id.date)
                val contentTextView = commentItem.findViewById<TextView>(R.id.title)
                val attachmentParent = commentItem.findViewById<View?>(R.id.image_attachment_view)
                GlideUtils.loadImageWithPlaceholder(
                    this, comment.avatar, avatar,
                    R.drawable.ic_default_avatar
                )
                userNameTextView!!.text = comment.nickname +
                        if (!comment.jobtitle.isNullOrEmpty()) "（${comment.jobtitle}）" else ""
                dateTextView!!.text = AppUtils.formatDateTime(comment.createdate, "yyyy/MM/dd HH:mm")
                // Content is followed by "@nickname" for each mentioned user, with no spaces.
                // Example: content "ok" with A and B mentioned gives "ok@A@B".
                val builder = StringBuilder()
                if (!comment.content.isNullOrEmpty()) {
                    builder.append(comment.content)
                }
                val atUsers = comment.reminduser
                if (!atUsers.isNullOrEmpty()) {
                    for (atUser in atUsers) {
                        builder.append("@")
                        builder.append(atUser.nickname)
                    }
                }
                // If there is neither content nor mentions, the text view keeps its template
                // visibility.
                if (builder.isNotEmpty()) {
                    contentTextView!!.visibility = View.VISIBLE
                    contentTextView.text = builder.toString()
                }
                val visatask = comment.visatask
                if (visatask != null) {
                    val qianzhengView =
                        commentItem.findViewById<View>(R.id.qianzheng_view)
                    qianzhengView.visibility =
                        View.VISIBLE
                    updateQianzhengView(qianzhengView, visatask)
                }
                val task = comment.task
                if (task != null) {
                    val taskView = commentItem.findViewById<View>(R.id.task_view)
                    taskView.visibility = View.VISIBLE
                    updateTaskView(taskView, task)
                }
                // The shared image and attachment container is shown when either images or files
                // exist.
                if (!comment.previewimages.isNullOrEmpty()) {
                    attachmentParent!!.visibility = View.VISIBLE
                    commentItem.findViewById<View>(R.id.images_view).visibility = View.VISIBLE
                    updateImagesView(comment.previewimages!!, commentItem, cwSmall, cloud.clouddiskid)
                }
                if (!comment.clouddiskcommentfiles.isNullOrEmpty()) {
                    attachmentParent!!.visibility = View.VISIBLE
                    val attachmentView =
                        commentItem.findViewById<LinearLayout>(R.id.attachment_view)
                    attachmentView!!.visibility = View.VISIBLE
                    updateAttachmentView(comment.clouddiskcommentfiles!!, attachmentView)
                }
                // The last comment hides its divider so the list does not end with a line.
                if (index == comments.size - 1) {
                    commentItem.findViewById<View>(R.id.space_line).visibility = View.INVISIBLE
                }
                // Edit and delete appear only on the current user's own plain comments. Comments
                // that carry a visa or task card never get them, and the time check must accept
                // the creation date.
                if (user != null && comment.userid == user.userid &&
                    comment.visatask == null && comment.task == null &&
                    Utils.instance.isWithinTenMinutes(comment.createdate)
                ) {
                    val delete = commentItem.findViewById<ImageView>(R.id.comment_delete)
                    (delete.parent as View).visibility = View.VISIBLE
                    delete.setOnClickListener {
                        val deleteDialog = DeleteCloudCommentDialog.Builder(this)
                        deleteDialog.setConfirmListener { dialog, _ ->
                            run {
                                dialog.dismiss()
                                // The lambda captures this iteration's comment, so each row
                                // deletes its own id.
                                deleteCloudComment(comment.clouddiskcommentid)
                            }
                        }
                        deleteDialog.create().show()
                    }
                    val edit = commentItem.findViewById<ImageView>(R.id.comment_edit)
                    (edit.parent as View).visibility = View.VISIBLE
                    edit.setOnClickListener {
                        Utils.instance.openCloudComment(
                            this,
                            cloud.clouddiskid, comment.clouddiskcommentid, comment.projectid
                        )
                    }
                }
                commentListView.addView(commentItem)
            }
        }

        // Same ownership and time rule as for comments, applied to the post itself. Delete closes
        // the screen, while edit opens the post editor.
        if (user != null && cloud.userid == user.userid &&
            Utils.instance.isWithinTenMinutes(cloud.createdate)
        ) {
            val delete = contentView.findViewById<ImageView>(R.id.delete)
            (delete.parent as View).visibility = View.VISIBLE
            delete.setOnClickListener {
                val deleteDialog = DeleteCloudDialog.Builder(this)
                deleteDialog.setConfirmListener { dialog, _ ->
                    run {
                        dialog.dismiss()
                        deleteCloud(cloud.clouddiskid)
                    }
                }
                deleteDialog.create().show()
            }

            val edit = contentView.findViewById<ImageView>(R.id.edit)
            (edit.parent as View).visibility = View.VISIBLE
            edit.setOnClickListener {
                Utils.instance.startAddCloudActivity(this, cloud.clouddiskid, cloud.projectid)
            }
        }
        // Added only after every section and comment is filled in, so the container gets the
        // complete view in one step.
        binding.detail.addView(contentView)
    }

    @SuppressLint("SetTextI18n", "InflateParams")
    private fun updateAttachmentView(
        files: List<CloudFile>,
        attachmentView: LinearLayout
    ) {
        // One row per file. Download opens the file menu, the second icon opens the AI dialog for
        // the file's URL, and preview goes through the same menu.
        for (file in files) {
            val item = LayoutInflater.from(this).inflate(R.layout.item_cloud_attachment, null)
            val name = item.findViewById<TextView>(R.id.attachment_name)
            val size = item.findViewById<TextView>(R.id.size)
            name!!.text = file.filename
            // The size is formatted as MB by AppUtils and shown in full-width parentheses after
            // the name.
            size!!.text = "（${AppUtils.formatSizeMB(file.filesize)}）"
            val download = item.findViewById<ImageView>(R.id.download)
            download.setOnClickListener { binding.fileMoreMenu.showMenu(file) }
            val aiFile = item.findViewById<ImageView>(R.id.ai_file)
            aiFile.setOnClickListener {
                binding.aiFileDialog.showDialog(file.fileurl)
            }

            val previewFile = item.findViewById<ImageView>(R.id.preview_file)
            previewFile.setOnClickListener {
                binding.fileMoreMenu.previewFile(file.fileurl)
            }
            attachmentView.addView(item)
        }
    }

    @SuppressLint("InflateParams")
    private fun updateImagesView(urls: String, item: View, imageWidth: Int, cid: Int) {
        val urlArray = urls.split(",")
        if (urlArray.size == 1) {
            val image: ImageView = item.findViewById(R.id.one_image)
            image.visibility = View.VISIBLE
            GlideUtils.loadImage(this, urlArray[0], image)
            image.setOnClickListener {
                val searchCloudImage =
                    SearchCloudImage()
                searchCloudImage.id = cid
                searchCloudImage.url = urlArray[0]
                val list = arrayListOf(searchCloudImage)
                // A single image opens the viewer with a one-item list and no index.
                Utils.instance.startCloudImage(this, projectId, list)
            }
        } else {
            val imagesParent: GridLayout = item.findViewById(R.id.multiple_image)
            imagesParent.visibility = View.VISIBLE
            imagesParent.columnCount = 3
            // Ceiling of size / 3. Example: 5 URLs give 5 / 3 = 1 with a remainder, so 2 rows; 6
            // URLs give exactly 2.
            imagesParent.rowCount =
                if (urlArray.size % 3 == 0) urlArray.size / 3 else urlArray.size / 3 + 1
            // All images go into one shared list before the cells are built, so the viewer can
            // page through all of them from the tapped index.
            val list: ArrayList<SearchCloudImage> = ArrayList(urlArray.size)
            for (url in urlArray) {
                val searchCloudImage =
                    SearchCloudImage()
                searchCloudImage.id = cid
                searchCloudImage.url = url
                list.add(searchCloudImage)
            }
            var element: String
            for ((index, url) in urlArray.withIndex()) {
                element = url
                val view =
                    LayoutInflater.from(this).inflate(R.layout.item_cloud_image_2, null)
                val image = view.findViewById<ImageView>(R.id.image)
                val params = image.layoutParams as FrameLayout.LayoutParams
                params.width = imageWidth
                params.height = imageWidth
                // The third cell of each row (index 2, 5, …) drops its right margin so the row
                // fits cells of width imageWidth.
                if ((index + 1) % 3 == 0) {
                    params.rightMargin = 0
                }
                GlideUtils.loadImage(this, element, image)
                image.setOnClickListener {
                    Utils.instance.startCloudImage(this, projectId, list, index)
                }
                imagesParent.addView(view)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateQianzhengView(view: View, data: Task) {
        val headerView = view.findViewById<View>(R.id.header)
        val stateTextView = view.findViewById<TextView>(R.id.qianzheng_id)
        val timeTextView = view.findViewById<TextView>(R.id.qianzheng_time)
        val stageTextView = view.findViewById<TextView>(R.id.qianzheng_title)
        val taolunTextView = view.findViewById<TextView>(R.id.qianzheng_state)
        val typeTextView = view.findViewById<TextView>(R.id.type)
        val userNameTextView = view.findViewById<TextView>(R.id.qianzheng_name)
        val userAvatar = view.findViewById<ImageView>(R.id.qianzheng_avatar)
        val money1TextView = view.findViewById<TextView>(R.id.money_1)
        val money2TextView = view.findViewById<TextView>(R.id.money_2)
        stateTextView!!.text = "#" + data.taskid
        timeTextView!!.text = AppUtils.formatDateTime(data.createdate, "yyyy.MM.dd")
        stageTextView!!.text = data.title
        typeTextView!!.text = "类型：" + getType(data.visatype)
        userNameTextView!!.text = data.resusername
        Utils.instance.loadAvatar(
            this,
            userAvatar!!,
            data.resuseravatar
        )
        money1TextView!!.text = "申报金额：" + (if (data.applymoney > 0.0) AppUtils.formatDouble(data.applymoney) else "待定")
        money2TextView!!.text = "批复金额：" + (if (data.confirmmoney > 0.0) AppUtils.formatDouble(data.confirmmoney) else "待定")
        // State 0 or less means preparation (green). State 1 checks visaofflinestate. State 3
        // checks isapplytovisa 2 or 3, then visaofflinestate, then a default. Any other positive
        // state changes neither label nor header.
        if (data.state > 0) {
            if (data.state == 1) {
                val qianzhengText = data.visaofflinestate
                when {
                    "被驳回" == qianzhengText -> {
                        taolunTextView!!.text = "被驳回"
                        headerView.setBackgroundResource(R.drawable.bg_qian_zheng_header_red)
                    }

                    "审核完成" == qianzhengText -> {
                        taolunTextView!!.text = "审核完成"
                        headerView.setBackgroundResource(R.drawable.bg_qian_zheng_header_yellow)
                    }

                    else -> {
                        taolunTextView!!.text = "审核中"
                        headerView.setBackgroundResource(R.drawable.bg_qian_zheng_header_yellow)
                    }
                }
            } else if (data.state == 3) {
                if (data.isapplytovisa == 2) {
                    taolunTextView!!.text = "非索赔变更"
                    headerView.setBackgroundResource(R.drawable.bg_qian_zheng_header_purple)
                } else if (data.isapplytovisa == 3) {
                    taolunTextView!!.text = "无变更"
                    headerView.setBackgroundResource(R.drawable.bg_qian_zheng_header_purple)
                } else if (data.visaofflinestate == "确认单") {
                    taolunTextView!!.text = "确认单"
                    headerView.setBackgroundResource(R.drawable.bg_qian_zheng_header_red)
                } else {
                    taolunTextView!!.text = "索赔成功"
                    headerView.setBackgroundResource(R.drawable.bg_qian_zheng_header_blue)
                }
            }
        } else {
            taolunTextView!!.text = "申请准备"
            headerView.setBackgroundResource(R.drawable.bg_qian_zheng_header_green)
        }
        view.setOnClickListener {
            Utils.instance.openQianZhengDetail(
                this, data.taskid,
                state = data.state,
                isResponsible = user != null && data.respuserid == user!!.userid,
                todoId = if (qianZhengId == data.taskid) todoId else 0,
                projectId = data.projectid
            )
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateTaskView(item: View, task: Task) {
        val title = item.findViewById<TextView>(R.id.task_title)
        val planStartDate = item.findViewById<TextView>(R.id.task_plan_start)
        val planEndDate = item.findViewById<TextView>(R.id.task_plan_end)
        val taskGongqi = item.findViewById<TextView>(R.id.task_gongqi)
        val taskRenshu = item.findViewById<TextView>(R.id.task_renshu)
        val taskLevelTextView = item.findViewById<TextView>(R.id.task_level)
        val progressBar = item.findViewById<TaskProgressBar>(R.id.task_progress_bar)
        val userAvatar = item.findViewById<ImageView>(R.id.task_avatar)
        val username = item.findViewById<TextView>(R.id.task_nick_name)
        val taskFlag = item.findViewById<ImageView>(R.id.task_flag)
        val state = item.findViewById<View>(R.id.task_state)
        val btnView = item.findViewById<View>(R.id.btn_view)
        val chakanKaoqin = item.findViewById<TextView>(R.id.chakan_kaoqin)
        val taskRecord = item.findViewById<TextView>(R.id.task_record)
        title!!.text = "#" + task.taskid + " " + task.title
        planStartDate!!.text = "计划开始：" + AppUtils.formatDateTime(task.startdate, "MM/dd")
        planEndDate!!.text = "计划结束：" + AppUtils.formatDateTime(task.enddate, "MM/dd")
        taskGongqi!!.text = "工期：" + Utils.instance.getTaskDays(task) + "天"
        taskRenshu!!.text = "人数：" + task.planworkercount + "人"
        username!!.text = task.resusername
        progressBar.updateProgress(task)
        Utils.instance.setTaskStateBackgroundWithOverdue(task, state!!)
        val taskLevel = task.level
        Utils.instance.setLevelText(taskLevel, taskLevelTextView!!)
        Utils.instance.loadAvatar(this, userAvatar!!, task.resuseravatar)
        Utils.instance.setFlagIcon(task, taskFlag!!)
        // The action row is shown only for tasks with state above 0.
        if (task.state > 0) {
            btnView!!.visibility = View.VISIBLE
        } else {
            btnView!!.visibility = View.GONE
        }
        Utils.instance.bindChakanKaoqin(user, task, chakanKaoqin!!)
        // Binding and click both get the user and task, so the helper decides the button's text
        // and action in one place.
        chakanKaoqin.setOnClickListener { Utils.instance.handleTaskAction(this, task, chakanKaoqin, user) }
        taskRecord!!.setOnClickListener {
            Utils.instance.openTaskRecord(
                this,
                task.taskid,
                projectId = task.projectid
            )
        }
        // A tap anywhere else on the card opens the task detail by id only, without the project id
        // that the record button passes.
        item.setOnClickListener {
            Utils.instance.openTaskDetail(this, task.taskid)
        }
    }
}
