/*
 * Shows the detail of one task message (reminder, warning, alarm or review) and lets the user
 * comment on it with text, images, videos and files, approve or refuse a review, save an overdue
 * reason, or apply for a delay with extra workers. onCreate inflates the binding and calls init,
 * which wires every button, reads the intent extras and then calls loadDetail. loadDetail fills
 * message, type, taskId and projectId, then updateDetail draws the type-specific panels and
 * loadComment rebuilds the comment list. imageList and files are shared with the media menu and
 * the image adapter, and the isUpload flags on their items drive the upload-then-post sequence
 * that ends in addComment.
 */
package com.nortetec.redhat.ui

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.CommentImageAdapter
import app.binding.ActivityTaskErrorBinding
import app.common.AppUtils
import app.common.GlideUtils
import com.nortetec.redhat.R
import com.nortetec.redhat.base.data.ImagePojo
import com.nortetec.redhat.base.eventbus.SystemEvent
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.data.Attachment
import com.nortetec.redhat.data.CFile
import com.nortetec.redhat.data.Message
import com.nortetec.redhat.data.Task
import com.nortetec.redhat.data.TaskComment
import com.nortetec.redhat.data.User
import com.nortetec.redhat.helper.DatabaseHelper
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.ListDataCallback
import com.nortetec.redhat.network.SingleDataCallback
import com.nortetec.redhat.network.UploadImageCallback
import com.nortetec.redhat.util.Utils
import org.greenrobot.eventbus.EventBus
import rx.Subscription
import java.util.Calendar

/**
 * taskId and projectId stay 0 until loadDetail succeeds, so any request that sends them before
 * then sends 0.
 */
class TaskErrorActivity : BaseActivity() {
    /**
     * Read from the "id" intent extra; used to fetch the message detail, to apply for a delay and
     * to add comments.
     */
    private var messageId = 0
    var todoId = 0
    /**
     * Starts from the "type" extra (default 1) and is overwritten by message.type once the detail
     * loads; updateDetail branches on it.
     */
    private var type = 1
    private var taskId = 0
    private var projectId = 0
    /**
     * Current user from the database; a comment's delete button is shown only when this is
     * non-null and its userid matches the comment author.
     */
    private var user: User? = null
    /**
     * Assigned only in loadDetail's success callback, so it must not be read earlier; the review
     * buttons and updateDetail all read it.
     */
    lateinit var message: Message
    private lateinit var binding: ActivityTaskErrorBinding
    /**
     * Attachments pending for the next comment. The same list instance is handed to mediaMenu,
     * which fills it, and to addTaskComment2, and clearCommentData empties it.
     */
    private val files: MutableList<Attachment> = ArrayList()
    /**
     * Images and videos pending for the next comment, shared with mediaMenu and imageAdapter, so
     * every change must be followed by an adapter notify.
     */
    private val imageList: MutableList<ImagePojo> = ArrayList()
    private lateinit var imageAdapter: CommentImageAdapter

    /**
     * Order matters: listeners first, then the intent extras, then menus and the adapter, and
     * loadDetail last because it needs messageId. The media menu listener reads imageAdapter,
     * which is assigned a few lines after it is registered.
     */
    private fun init() {
        Utils.setStatusBarHeight(binding.statusBarHeight)
        binding.placeholderView.setOnClickListener {
            // consumes clicks so they don't reach the views underneath
        }
        binding.back.setOnClickListener {
            hideKeyboard()
            finish()
        }
        // Three outcomes: nothing to send gives a toast, text alone posts at once, and anything
        // with attachments uploads first and posts when the last upload finishes.
        binding.sendComment.setOnClickListener {
            val content = binding.editComment.text.toString().trim()
            if (content.isEmpty() && imageList.isEmpty() && files.isEmpty()) {
                showToast("请输入处理意见")
            } else {
                // Text only: no uploads to wait for, so the comment is posted directly with an
                // empty image string.
                if (imageList.isEmpty() && files.isEmpty()) {
                    addComment(content)
                } else {
                    // Each flag is reset so checkUploadState waits for this round. Every upload
                    // callback calls checkUploadState, and only the one that finds all flags true
                    // posts. Example: two images and one file give three callbacks, and only the
                    // third one posts the comment.
                    showLoading()
                    files.forEach { it.isUpload = false }
                    imageList.forEach { it.isUpload = false }
                    for (file in files) {
                        uploadFile(file)
                    }
                    for (image in imageList) {
                        uploadImage(image)
                    }
                }
            }
        }
        binding.addImage.setOnClickListener {
            hideKeyboard()
            binding.mediaMenu.showMenu()
        }
        binding.shenHeOk.setOnClickListener {
            // Approves with value 1; on success the local ischeck is set to match so
            // updateTaskCheck can redraw without reloading, then events 13 and 6 (carrying the
            // message) are posted.
            ApiManager.getInstance().checkTask(message.msgid, 1, object : SingleDataCallback<String>() {
                override fun onStart() {
                    showLoading()
                }

                override fun onSuccess(ms: String?) {
                    hideLoading()
                    showToast("操作成功")
                    message.ischeck = 1
                    updateTaskCheck()
                    EventBus.getDefault().post(SystemEvent(13))
                    EventBus.getDefault().post(SystemEvent(6, message))
                }

                // Inside this callback, message is the error text parameter, not the activity's
                // message field.
                override fun onFailed(message: String?) {
                    hideLoading()
                    showToast(message)
                }
            })
        }
        binding.shenHeRefuse.setOnClickListener {
            // Same flow as approval but sends -1, which updateTaskCheck draws as a veto.
            ApiManager.getInstance().checkTask(message.msgid, -1, object : SingleDataCallback<String>() {
                override fun onStart() {
                    showLoading()
                }

                override fun onSuccess(ms: String?) {
                    hideLoading()
                    showToast("操作成功")
                    message.ischeck = -1
                    updateTaskCheck()
                    EventBus.getDefault().post(SystemEvent(13))
                    EventBus.getDefault().post(SystemEvent(6, message))
                }

                override fun onFailed(message: String?) {
                    hideLoading()
                    showToast(message)
                }
            })
        }
        // Opens the date picker, whose callback writes the chosen date into deferDate for the
        // delay application below.
        binding.deferPanel.setOnClickListener {
            hideKeyboard()
            showSelectDateView()
        }
        // The reason is trimmed, and a blank one is rejected before any request; a valid one is
        // sent with taskId and projectId.
        binding.delaySave.setOnClickListener {
            val reason = binding.overdueText.text.toString().trim()
            if (reason.isEmpty()) {
                showToast("原因不能为空")
            } else {
                hideKeyboard()
                updateDelayReason(reason)
            }
        }
        binding.countDateSave.setOnClickListener {
            val countText = binding.editCount.text.toString().trim()
            val date = binding.deferDate.text.toString()
            // deferDate still holds its fixed prompt text when no date has been picked, since the
            // picker replaces it with a yyyy-MM-dd string.
            if (date == "请选择延期日期") {
                showToast("延期日期不能为空")
            } else {
                // An empty count field sends 0 workers. A non-empty one is parsed, and a result of
                // -1 is treated as invalid, so the labeled return leaves the click handler without
                // sending.
                var count = 0
                if (countText.isNotEmpty()) {
                    count = Utils.parseIntOrDefault(countText)
                    if (count == -1) {
                        showToast("请填写正确的人数")
                        return@setOnClickListener
                    }
                }
                hideKeyboard()
                ApiManager.getInstance().applyDelay(messageId, taskId, count, date, object : SingleDataCallback<String>() {
                    override fun onStart() {
                        showLoading()
                    }

                    override fun onSuccess(msg: String?) {
                        hideLoading()
                        showToast("申请成功")
                        EventBus.getDefault().post(SystemEvent(5))
                        if (todoId > 0) {
                            EventBus.getDefault().post(SystemEvent(33, todoId))
                        }
                        finish()
                    }

                    override fun onFailed(message: String?) {
                        hideLoading()
                        showToast(message)
                    }
                })
            }
        }
        binding.messageHeaderView.setOnClickListener { // 任务详情
            // taskId is 0 until the message detail loads, so taps before that do nothing.
            if (taskId > 0) {
                Utils.openTaskDetail(this, taskId)
            }
        }
        // These extras are read after the listeners are set but before loadDetail, which needs
        // messageId.
        type = intent.getIntExtra("type", 1)
        todoId = intent.getIntExtra("todoId", 0)
        messageId = intent.getIntExtra("id", 0)
        user = DatabaseHelper.getInstance().user

        binding.fileMoreMenu.init(permissionManager)
        binding.fileMoreMenu.canSaveToFileCenter(false)

        // The menu receives the same list instances it fills; its callback reports 4 after files
        // were added and other values after images or videos.
        binding.mediaMenu.init(imageList, files, permissionManager)
        binding.mediaMenu.setOnMenuItemClickedListener { type: Int ->
            if (type == 4) {
                if (files.isNotEmpty()) {
                    updateAddRecordFiles()
                }
            } else {
                if (imageList.isNotEmpty()) {
                    binding.recyclerView.visibility = View.VISIBLE
                    imageAdapter.notifyDataSetChanged()
                }
            }
        }

        imageAdapter = CommentImageAdapter(this, imageList)
        binding.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.recyclerView.adapter = imageAdapter
        loadDetail()
    }

    /**
     * Kept so a new loadComment can cancel a request still in flight, and so onDestroy can cancel
     * it.
     */
    private var commentSubscription: Subscription? = null

    /**
     * Refetches all comments for taskId and rebuilds the list from scratch. It is called after the
     * detail loads, after a comment is added and after one is deleted.
     */
    fun loadComment() {
        unsubscribe(commentSubscription)
        commentSubscription = ApiManager.getInstance().getTaskComment(taskId, object : ListDataCallback<TaskComment>() {
            @SuppressLint("InflateParams")
            override fun onSuccess(list: List<TaskComment>?) {
                // Cleared first so a reload replaces rows instead of appending duplicates; an
                // empty or null result hides both the heading and the list.
                binding.commentList.removeAllViews()
                if (list.isNullOrEmpty()) {
                    binding.commentText.visibility = View.GONE
                    binding.commentList.visibility = View.GONE
                } else {
                    binding.commentText.visibility = View.VISIBLE
                    binding.commentList.visibility = View.VISIBLE
                    for (comment in list) {
                        addCommentView(comment)
                    }
                }
            }
        })
    }

    @SuppressLint("InflateParams")
    private fun addCommentView(comment: TaskComment) {
        val inflater = LayoutInflater.from(this@TaskErrorActivity)
        val view = inflater.inflate(R.layout.item_task_comment, null)
        val avatar = view.findViewById<ImageView>(R.id.avatar)
        val name = view.findViewById<TextView>(R.id.name)
        val time = view.findViewById<TextView>(R.id.time)
        val isMark = view.findViewById<ImageView>(R.id.yijian)
        val content = view.findViewById<TextView>(R.id.content)
        val gridLayout = view.findViewById<GridLayout>(R.id.grid_layout)
        val fileListView = view.findViewById<LinearLayout>(R.id.file_list_view)
        val deleteView = view.findViewById<ImageView>(R.id.delete_comment)

        Utils.loadAvatar(this, avatar, comment.avatar)
        name.text = comment.nickname
        time.text = AppUtils.formatTimeAgo(comment.createdate)
        val ismark = comment.ismark
        isMark.visibility = if (ismark == 1) View.VISIBLE else View.GONE
        (deleteView.parent as View).visibility = if (user != null && comment.userid == user!!.userid && comment.issystem != 1) View.VISIBLE else View.GONE

        if (TextUtils.isEmpty(comment.content)) {
            content.visibility = View.GONE
        } else {
            content.text = comment.content
            content.visibility = View.VISIBLE
        }
        // attachment holds comma-separated URLs laid out in a three-column grid.
        if (!TextUtils.isEmpty(comment.attachment)) {
            val list = comment.attachment?.split(",")?.toList()
            if (list != null) {
                gridLayout.columnCount = 3
                // Row count is the ceiling of size / 3: four URLs give 4 / 3 = 1 plus one for the
                // remainder, so 2 rows, while six give exactly 2.
                gridLayout.rowCount = if (list.size % 3 == 0) list.size / 3 else list.size / 3 + 1
                for (url in list) {
                    val view1: View = LayoutInflater.from(this@TaskErrorActivity).inflate(R.layout.item_task_comment_image, null)
                    val image = view1.findViewById<ImageView>(R.id.image)
                    val videoPlay = view1.findViewById<ImageView>(R.id.video_play)
                    // Video is detected only by an "mp4" suffix, ignoring case, so "clip.MP4"
                    // shows the play overlay and opens the video viewer when tapped.
                    val isVideo = url.lowercase().endsWith("mp4")
                    if (isVideo) {
                        videoPlay.visibility = View.VISIBLE
                    } else {
                        videoPlay.visibility = View.GONE
                    }
                    GlideUtils.loadGifOrImage(this@TaskErrorActivity, url, image)
                    image.setOnClickListener { //点击图片查看大图
                        if (isVideo) {
                            Utils.openShowVideo(this@TaskErrorActivity, url)
                        } else {
                            Utils.showPicture(this@TaskErrorActivity, url)
                        }
                    }
                    gridLayout.addView(view1)
                }
            }
        }
        // The comment's own files go into that row's file_list_view, not the pending-file list at
        // the bottom of the screen.
        if (comment.fileslist != null && comment.fileslist!!.isNotEmpty()) {
            updateRecordFiles(fileListView, comment.fileslist, comment.createdate)
        }
        deleteView.setOnClickListener {
            // On success the whole list is reloaded rather than removing just this row.
            ApiManager.getInstance().deleteTaskComment(comment.commentid, object : SingleDataCallback<String>() {
                override fun onStart() {
                    showLoading()
                }

                override fun onSuccess(ms: String?) {
                    hideLoading()
                    showToast("删除成功")
                    loadComment()
                }

                override fun onFailed(message: String?) {
                    hideLoading()
                    showToast(message)
                }
            })
        }
        binding.commentList.addView(view)
    }

    /**
     * An item with no local path counts as already uploaded, so it counts toward completion
     * without a request.
     */
    private fun uploadFile(file: Attachment) {
        val path = file.localPath
        if (TextUtils.isEmpty(path)) {
            file.isUpload = true
            checkUploadState()
        } else {
            ApiManager.getInstance().uploadFile(path, object : UploadImageCallback() {
                // The remote URL replaces fileurl on the shared Attachment, which is how
                // addTaskComment2 later receives it through the files list.
                override fun onSuccess(url: String?) {
                    if (url != null) {
                        file.fileurl = url
                        file.isUpload = true
                        checkUploadState()
                    }
                }

                // A failed upload is still marked done, so the comment is posted anyway with
                // whatever URLs were obtained.
                override fun onFailed(message: String?) {
                    file.isUpload = true
                    checkUploadState()
                }
            })
        }
    }

    /**
     * Same completion rules as uploadFile; type 0 goes to the image endpoint, and any other type
     * goes to the video endpoint.
     */
    private fun uploadImage(img: ImagePojo) {
        val path = img.localPath
        if (TextUtils.isEmpty(path)) {
            img.isUpload = true
            checkUploadState()
        } else {
            if (img.type == 0) {
                // 图片
                ApiManager.getInstance().uploadImage(path, object : UploadImageCallback() {
                    override fun onSuccess(url: String?) {
                        if (url != null) {
                            img.url = url
                            img.isUpload = true
                            checkUploadState()
                        }
                    }

                    override fun onFailed(message: String?) {
                        img.isUpload = true
                        checkUploadState()
                    }
                })
            } else {
                // 视频
                ApiManager.getInstance().uploadVideo(path, object : UploadImageCallback() {
                    override fun onSuccess(url: String?) {
                        if (url != null) {
                            img.url = url
                            img.isUpload = true
                            checkUploadState()
                        }
                    }

                    override fun onFailed(message: String?) {
                        img.isUpload = true
                        checkUploadState()
                    }
                })
            }
        }
    }

    /**
     * Called after each item finishes. It does nothing while any image or file still has isUpload
     * false, and posts once when all are done.
     */
    private fun checkUploadState() {
        var isAllUpload = true
        for (image in imageList) {
            if (!image.isUpload) {
                isAllUpload = false
                break
            }
        }
        for (file in files) {
            if (!file.isUpload) {
                isAllUpload = false
                break
            }
        }
        if (isAllUpload) {
            // 图片视频和文件全部上传成功后在上传数据到服务器
            val strBuffer = StringBuffer()
            for (image in imageList) {
                if (!TextUtils.isEmpty(image.url)) {
                    strBuffer.append(image.url).append(",")
                }
            }
            if (strBuffer.isNotEmpty()) {
                strBuffer.deleteCharAt(strBuffer.length - 1)
            }
            // The text is read again here, so edits made while uploads ran are what gets sent.
            val content = binding.editComment.text.toString().trim()
            addComment(content, strBuffer.toString())
        }
    }

    /**
     * images defaults to "" for the text-only path; files is passed whole, carrying the fileurl
     * values set by the uploads.
     */
    private fun addComment(content: String, images: String = "") {
        hideKeyboard()
        ApiManager.getInstance().addTaskComment2(messageId, taskId, projectId, content, images, files, object : SingleDataCallback<TaskComment>() {
            override fun onStart() {
                showLoading()
            }

            // Pending attachments and the typed text are cleared on any success, but the list
            // reloads only when the server returned the new comment.
            override fun onSuccess(comment: TaskComment?) {
                hideLoading()
                clearCommentData(true)
                showToast("添加成功")
                if (comment != null) {
                    loadComment()
                }
            }

            override fun onFailed(message: String?) {
                hideLoading()
                showToast(message)
            }
        })
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun clearCommentData(clearContent: Boolean = false) {
        files.clear()
        imageList.clear()
        updateAddRecordFiles()
        imageAdapter.notifyDataSetChanged()
        binding.recyclerView.visibility = View.GONE
        hideKeyboard()
        if (clearContent) {
            binding.editComment.setText("")
        }
    }

    private fun hideKeyboard() {
        AppUtils.hideKeyboard(this, binding.editComment)
    }

    /**
     * Expects a non-null message, and t!! throws if the callback passes null. The ids are set
     * before updateDetail and loadComment because both read them; a failure closes the screen.
     */
    private fun loadDetail() {
        ApiManager.getInstance().getMessageDetail(messageId, object : SingleDataCallback<Message>() {
            override fun onStart() {
                showLoading()
            }

            override fun onSuccess(t: Message?) {
                hideLoading()
                message = t!!
                type = message.type
                taskId = message.taskid
                projectId = message.projectid
                updateDetail()
                loadComment()
            }

            override fun onFailed(message: String?) {
                hideLoading()
                showToast(message)
                finish()
            }
        })
    }

    /**
     * Fetched only for open warning or alarm messages. An overdue task shows the reason panel
     * prefilled with any saved delay reason, and task state 1 shows the add-workers panel with the
     * current planworkercount.
     */
    private fun loadTaskDetal() {
        ApiManager.getInstance().getTaskDetail(taskId, object : SingleDataCallback<Task?>() {
            override fun onStart() {
                showLoading()
            }

            @SuppressLint("SetTextI18n")
            override fun onSuccess(task: Task?) {
                hideLoading()
                if (task != null) {
                    val overdue = Utils.isPastEndDateByTime(task)
                    if (overdue) { // 任务已逾期
                        binding.overdueView.visibility = View.VISIBLE
                        if (!TextUtils.isEmpty(task.delayreason)) {
                            binding.overdueText.setText(task.delayreason)
                        }
                    }
                    if (task.state == 1) { // 增加人手
                        binding.addCountView.visibility = View.VISIBLE
                        binding.addCountTitle.text = "是否增加人手（现有" + task.planworkercount + "人）"
                    }
                }
            }

            override fun onFailed(message: String?) {
                hideLoading()
                showToast(message)
            }
        })
    }

    @SuppressLint("SetTextI18n")
    private fun updateDetail() {
        binding.title.text = "#" + message.refid + " " + message.taskname
        binding.desc.text = message.title
        when (type) {
            1 -> binding.messageType.text = "提醒消息"
            2, 3 -> {
                binding.messageType.text = if (type == 2) "预警消息" else "警报消息"
                // Warning and alarm messages never show the review buttons or result.
                binding.shenHeView.visibility = View.GONE
                binding.result.visibility = View.GONE
                val event = message.msgevent
                if (event != null) {
                    // Open when state is 0, or state 100 with reftype 1 or 2 and applytype 3.
                    // Example: type 3, state 0, reftype 3 loads the task, while type 2 with
                    // reftype 3 skips it.
                    if (event.state == 0 || (event.state == 100 && (event.reftype == 1 || event.reftype == 2) && event.applytype == 3)) { // 预警、警报
                        if (type != 2 || event.reftype != 3) {
                            loadTaskDetal()
                        }
                    } else {
                        // Otherwise a solution is shown only for states 1, 101 and 102 with
                        // reftype 1 or 2; applytype 1 shows the requested worker count and 2 shows
                        // the delay date.
                        if ((event.state == 1 || event.state == 101 || event.state == 102) && (event.reftype == 1 || event.reftype == 2)) {
                            binding.solutionView.visibility = View.VISIBLE
                            binding.solutionTitle.text = if (type == 2) "预警解决方案" else "警报解决方案"
                            if (event.applytype == 1) {
                                binding.solutionContent.text = "已申请增加人手到" + event.workercount + "人"
                            } else if (event.applytype == 2) {
                                binding.solutionContent.text = ("已申请任务顺延至 "
                                        + AppUtils.formatDateTime(event.delydate, "yyyy年MM月dd日"))
                            }
                            // 101 reads as agreed and 102 as vetoed; state 1 shows the request
                            // without a result line.
                            if (event.state == 101 || event.state == 102) {
                                binding.solutionResult.visibility = View.VISIBLE
                                binding.solutionResult.text = ("申请审核结果为："
                                        + if (event.state == 101) "同意" else "否决")
                            }
                        }
                    }
                }
            }

            4 -> {
                binding.messageType.text = "审核消息"
                // Same mapping as updateTaskCheck: -1 vetoed, 0 pending with buttons, 1 agreed;
                // any other value leaves the layout's default visibility.
                when (message.ischeck) {
                    -1 -> {
                        binding.shenHeView.visibility = View.GONE
                        binding.result.visibility = View.VISIBLE
                        binding.result.text = "结果为：否决"
                    }

                    0 -> {
                        binding.shenHeView.visibility = View.VISIBLE
                        binding.result.visibility = View.GONE
                    }

                    1 -> {
                        binding.shenHeView.visibility = View.GONE
                        binding.result.visibility = View.VISIBLE
                        binding.result.text = "结果为：同意"
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the given container with one item per attachment, all sharing the screen's
     * fileMoreMenu and aiFileDialog.
     */
    private fun updateRecordFiles(parent: LinearLayout, files: List<Attachment>?, date: String?) {
        parent.removeAllViews()
        if (files != null) {
            for (file in files) {
                Utils.addFileItemView(this, file, date, binding.fileMoreMenu, binding.aiFileDialog, parent)
            }
        }
    }

    @SuppressLint("InflateParams")
    private fun updateAddRecordFiles() {
        binding.fileListView.removeAllViews()
        for (file in files) {
            val inflater = LayoutInflater.from(this)
            val view = inflater.inflate(R.layout.item_add_record_file, null)
            val icon = view.findViewById<ImageView>(R.id.file_icon)
            val name = view.findViewById<TextView>(R.id.file_name)
            val deleteView = view.findViewById<View>(R.id.file_delete)

            name.text = file.filename
            // Only fileext is copied into the CFile, which is all setFileIcon receives to pick the
            // icon.
            val cFile = CFile()
            cFile.fileext = file.fileext
            Utils.setFileIcon(cFile, icon)
            deleteView.setOnClickListener {
                files.remove(file)
                updateAddRecordFiles()
            }
            binding.fileListView.addView(view)
        }
    }

    /**
     * Opens on today's date. The month index is zero-based, so 1 is added, and both parts are
     * zero-padded: month index 2 and day 5 become year-03-05.
     */
    private fun showSelectDateView() {
        val cal = Calendar.getInstance()
        val dialog = DatePickerDialog(
                this,
                { _, y, m, d ->
                    val month = m + 1
                    val mm = month.toString()
                    val monthStr = if (month < 10) "0$mm" else mm
                    val dd = d.toString()
                    val dayStr = if (d < 10) "0$dd" else dd
                    val date = "$y-$monthStr-$dayStr"
                    binding.deferDate.text = date
                },
                cal[Calendar.YEAR],
                cal[Calendar.MONTH],
                cal[Calendar.DAY_OF_MONTH]
        )
        dialog.show()
    }

    /**
     * Shows a toast on success and changes no view; the saved text stays in overdueText.
     */
    private fun updateDelayReason(reason: String) {
        ApiManager.getInstance().updateTaskDelayReason(taskId, projectId, reason, object : SingleDataCallback<Task?>() {
            override fun onStart() {
                showLoading()
            }

            override fun onSuccess(t: Task?) {
                hideLoading()
                showToast("保存成功")
            }

            override fun onFailed(message: String?) {
                hideLoading()
                showToast(message)
            }
        })
    }

    /**
     * Redraws the review result after the local ischeck changes, using the same three cases as the
     * type-4 branch of updateDetail.
     */
    private fun updateTaskCheck() {
        when (message.ischeck) {
            -1 -> {
                binding.shenHeView.visibility = View.GONE
                binding.result.visibility = View.VISIBLE
                binding.result.text = "结果为：否决"
            }

            0 -> {
                binding.shenHeView.visibility = View.VISIBLE
                binding.result.visibility = View.GONE
            }

            1 -> {
                binding.shenHeView.visibility = View.GONE
                binding.result.visibility = View.VISIBLE
                binding.result.text = "结果为：同意"
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be set before init, which touches its views right away.
        binding = ActivityTaskErrorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only the comment request is tracked, so it is the one cancelled here.
        unsubscribe(commentSubscription)
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume so the status bar style is restored after returning from other
        // screens.
        Utils.setStatusBarLightFullscreen(this)
    }
}
