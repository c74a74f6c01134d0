package com.nortetec.redhat.ui

import app.adapter.CommentImageAdapter
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.nortetec.redhat.R
import com.nortetec.redhat.base.data.ImagePojo
import com.nortetec.redhat.base.eventbus.SystemEvent
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.data.Attachment
import com.nortetec.redhat.data.CFile
import com.nortetec.redhat.data.TaskComment
import com.nortetec.redhat.data.User
import com.nortetec.redhat.helper.DatabaseHelper
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.ListDataCallback
import com.nortetec.redhat.network.SingleDataCallback
import com.nortetec.redhat.network.UploadImageCallback
import com.nortetec.redhat.util.Utils
import app.common.AppUtils
import app.common.GlideUtils
import app.binding.TaskRecordBinding
import org.greenrobot.eventbus.EventBus

class TaskRecordActivity : BaseActivity() {

    private lateinit var binding: TaskRecordBinding
    private var taskId = 0
    private var todoId = 0
    private var projectId = 0
    /**
     * Current user from DatabaseHelper; only used to decide whether a comment's delete control is
     * shown.
     */
    private var user: User? = null
    /**
     * Pending attachments. The media menu adds to this same list, addTaskComment3 receives it, and
     * it is cleared after a successful post.
     */
    private val files: MutableList<Attachment> = ArrayList()
    /**
     * Pending images and videos, shared with the media menu and with imageAdapter.
     */
    private val imageList: MutableList<ImagePojo> = ArrayList()
    /**
     * Assigned in init after the menu listener is registered; the listener only reads it when it
     * fires later.
     */
    private lateinit var imageAdapter: CommentImageAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TaskRecordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    override fun onResume() {
        super.onResume()
        Utils.setStatusBarLightFullscreen(this)
    }

    /**
     * The text-only path relies on the empty default. files is passed as well, so file URLs travel
     * in that list rather than in attachment.
     */
    private fun addComment(content: String?, attachment: String? = "") {
        hideKeyboard()
        ApiManager.getInstance().addTaskComment3(taskId, projectId, content, attachment, files, object : SingleDataCallback<TaskComment>() {
            override fun onSuccess(t: TaskComment?) {
                hideLoading()
                // Passing true also empties the input box, so the posted text is not sent again.
                clearCommentData(true)
                showToast("添加成功")
                if (todoId > 0) {
                    EventBus.getDefault().post(SystemEvent(33, todoId))
                }
                // loadComment removes and re-adds every comment view, so the new record appears in
                // server order.
                if (t != null) {
                    loadComment()
                }
            }

            // On failure the pending lists and text stay, so pressing send again re-uploads from
            // localPath and retries.
            override fun onFailed(message: String?) {
                hideLoading()
                showToast(message)
            }

            override fun onStart() {
                showLoading()
            }
        })
    }

    @SuppressLint("InflateParams")
    private fun addCommentView(item: TaskComment) {
        val layoutInflater = LayoutInflater.from(this)
        // Inflated without a parent (hence the lint suppression); layout params come from
        // commentList when the view is added at the end.
        val view = layoutInflater.inflate(R.layout.item_task_comment, null)
        val avatar: ImageView = view.findViewById(R.id.avatar)
        val name: TextView = view.findViewById(R.id.name)
        val yijian: ImageView = view.findViewById(R.id.yijian)
        val time: TextView = view.findViewById(R.id.time)
        val content: TextView = view.findViewById(R.id.content)
        val gridLayout: GridLayout = view.findViewById(R.id.grid_layout)
        val fileListView: LinearLayout = view.findViewById(R.id.file_list_view)

        val deleteIcon: ImageView = view.findViewById(R.id.delete_comment)

        Utils.loadAvatar(this, avatar, item.avatar)
        name.text = item.nickname
        time.text = AppUtils.formatTimeAgo(item.createdate)
        // The mark icon is shown only when ismark is exactly 1.
        yijian.visibility = if (item.ismark == 1) View.VISIBLE else View.GONE

        (deleteIcon.parent as View).visibility = if (user != null && item.userid == user!!.userid && item.issystem != 1) View.VISIBLE else View.GONE

        // An attachment-only record has empty content, so the text view is hidden instead of
        // leaving a blank line.
        if (TextUtils.isEmpty(item.content)) {
            content.visibility = View.GONE
        } else {
            content.text = item.content
            content.visibility = View.VISIBLE
        }

        if (!TextUtils.isEmpty(item.attachment)) {
            // attachment is a comma-separated URL list, the same format checkUploadState builds.
            val arr = item.attachment?.split(",")?.toMutableList()
            if (arr != null) {
                gridLayout.columnCount = 3
                // Ceiling division for a 3-column grid: 4 URLs give 4/3 = 1 plus 1 for the
                // remainder, so 2 rows; 6 URLs give exactly 2.
                gridLayout.rowCount = if (arr.size % 3 == 0) arr.size / 3 else arr.size / 3 + 1
                for (imageUrl in arr) {
                    val imageView: View = LayoutInflater.from(this).inflate(R.layout.item_task_comment_image, null)
                    val image: ImageView = imageView.findViewById(R.id.image)
                    val videoPlayIcon: ImageView = imageView.findViewById(R.id.video_play)

                    // The suffix test covers the whole lowercased URL, so "a.MP4" counts as a
                    // video.
                    val fileExt = imageUrl.lowercase()
                    if (fileExt.endsWith("mp4")) {
                        videoPlayIcon.visibility = View.VISIBLE
                    } else {
                        videoPlayIcon.visibility = View.GONE
                    }

                    GlideUtils.loadImage(this, imageUrl, image)
                    // Uses the same suffix test to choose the video player or the picture viewer.
                    image.setOnClickListener {
                        if (fileExt.endsWith("mp4")) {
                            Utils.openShowVideo(this, imageUrl)
                        } else {
                            Utils.showPicture(this, imageUrl)
                        }
                    }
                    gridLayout.addView(imageView)
                }
            }
        }

        // 添加文件列表
        if (!item.fileslist.isNullOrEmpty()) {
            // Files are drawn with the comment's creation date as their time label.
            updateRecordFiles(fileListView, item.fileslist, item.createdate)
        }

        // Deletes by commentid and, on success, reloads the whole list rather than removing only
        // this view.
        deleteIcon.setOnClickListener {
            ApiManager.getInstance().deleteTaskComment(item.commentid, object : SingleDataCallback<String>() {
                override fun onSuccess(t: String?) {
                    hideLoading()
                    showToast("删除成功")
                    loadComment()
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

        binding.commentList.addView(view)
    }

    /**
     * Runs after every upload callback. With 2 images and 1 file, the first two callbacks fall
     * short of the sizes and return. The third sees 2 == 2 and 1 == 1 and posts.
     */
    fun checkUploadState() {
        var netImageCount = 0
        var netFileCount = 0
        var content = ""
        for (model in imageList) {
            if (model.isUpload) {
                netImageCount++
            }
        }
        for (attachment in files) {
            if (attachment.isUpload) {
                netFileCount++
            }
        }

        if (netImageCount == imageList.size && netFileCount == files.size) {
            // Joins non-empty image URLs with commas. For URLs "a", "" and "b", this gives "a,b,"
            // and then "a,b" once the trailing comma is removed.
            val sb = StringBuffer()
            for (model in imageList) {
                if (!TextUtils.isEmpty(model.url)) { // 添加判空，避免空字符串
                    sb.append(model.url)
                    sb.append(",")
                }
            }
            if (sb.isNotEmpty()) { // 检查是否有附件，避免删除空字符串报错
                sb.deleteCharAt(sb.length - 1)
            }
            // The text is read when the last upload finishes, not when send was pressed.
            content = binding.editComment.text.toString().trim { it <= ' ' }

            val file: String = sb.toString()
            addComment(content, file)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun clearCommentData(clear: Boolean = false) {
        files.clear()
        imageList.clear()
        // With files now empty, this just removes every pending-file row.
        updateAddRecordFiles()
        imageAdapter.notifyDataSetChanged()
        binding.recyclerView.visibility = View.GONE
        hideKeyboard()
        if (clear) {
            binding.editComment.setText("")
        }
    }

    private fun hideKeyboard() {
        AppUtils.hideKeyboard(this, binding.editComment)
    }

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    private fun init() {
        // An empty listener makes the placeholder consume taps so they do not reach views beneath
        // it.
        binding.placeholderView.setOnClickListener { }
        binding.sendComment.setOnClickListener {
            // Trimming with it <= ' ' strips control characters as well as spaces.
            val comment: String = binding.editComment.text.toString().trim { it <= ' ' }

            // 检查评论内容是否为空
            if (comment.isEmpty() && imageList.isEmpty() && files.isEmpty()) {
                showToast("请输入记录内容")
                return@setOnClickListener
            }

            // With no attachments there is nothing to upload, so the text is posted at once with
            // an empty attachment string.
            if (imageList.isEmpty() && files.isEmpty()) {
                addComment(comment)
            } else {
                showLoading()
                // Both lists are reset before any upload starts. An item with no localPath calls
                // checkUploadState synchronously, and stale true flags on the other list would let
                // it post too early.
                files.forEach { it.isUpload = false }
                imageList.forEach { it.isUpload = false }
                for (model in files) {
                    uploadFile(model)
                }
                for (model in imageList) {
                    uploadImage(model)
                }
            }
        }

        binding.addImage.setOnClickListener {
            hideKeyboard()
            binding.mediaMenu.showMenu()
        }

        taskId = intent.getIntExtra("id", 0)
        todoId = intent.getIntExtra("todoId", 0)
        projectId = intent.getIntExtra("pid", 0)
        user = DatabaseHelper.getInstance().user

        // permissionManager comes from BaseActivity. The media menu receives the same list
        // objects, so a selection lands directly in imageList or files.
        binding.fileMoreMenu.init(permissionManager)
        binding.fileMoreMenu.canSaveToFileCenter(false)
        binding.mediaMenu.init(imageList, files, permissionManager)

        // 4 为文件，其余为图片或视频
        binding.mediaMenu.setOnMenuItemClickedListener { type: Int ->
            if (type == 4) {
                // Type 4 means a file was picked, so the file rows are rebuilt; any other type
                // only needs the image strip shown and refreshed.
                if (files.isNotEmpty()) {
                    updateAddRecordFiles()
                }
            } else {
                // 无论是图片还是视频，都刷新总列表
                if (imageList.isNotEmpty()) {
                    binding.recyclerView.visibility = View.VISIBLE
                    imageAdapter.notifyDataSetChanged()
                }
            }
        }

        imageAdapter = CommentImageAdapter(this, imageList)
        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.adapter = imageAdapter
        // Initial load; later loads follow a post or a delete.
        loadComment()
    }

    fun loadComment() {
        ApiManager.getInstance().getTaskComment(taskId, object : ListDataCallback<TaskComment>() {
            override fun onSuccess(data: List<TaskComment>?) {
                hideLoading()
                // Clearing first keeps repeated loads from stacking duplicate views; an empty or
                // null result hides the whole comment section.
                binding.commentList.removeAllViews()
                if (data.isNullOrEmpty()) {
                    binding.commentView.visibility = View.GONE
                } else {
                    binding.commentView.visibility = View.VISIBLE
                    for (item in data) {
                        addCommentView(item)
                    }
                }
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

    @SuppressLint("InflateParams")
    private fun updateAddRecordFiles() {
        // Rebuilds every row from files on each call; a delete removes its item from the shared
        // list and rebuilds again.
        binding.fileListView.removeAllViews()
        for (item in files) {
            val layoutInflater = LayoutInflater.from(this)
            val recordFile = layoutInflater.inflate(R.layout.item_add_record_file, null)
            val fileIcon: ImageView = recordFile.findViewById(R.id.file_icon)
            val fileName: TextView = recordFile.findViewById(R.id.file_name)
            val fileDelete: ImageView = recordFile.findViewById(R.id.file_delete)
            fileName.text = item.filename
            val cFile = CFile()
            cFile.fileext = item.fileext
            Utils.setFileIcon(cFile, fileIcon)
            fileDelete.setOnClickListener {
                files.remove(item)
                updateAddRecordFiles()
            }
            binding.fileListView.addView(recordFile)
        }
    }

    /**
     * The files parameter shadows the field; this renders one existing comment's attachments into
     * its own container.
     */
    private fun updateRecordFiles(fileListView: LinearLayout, files: List<Attachment>?, time: String?) {
        fileListView.removeAllViews()
        if (files == null) return
        for (attachment in files) {
            // Each row gets the shared file menu and AI dialog, so actions on any comment's file
            // go through those two views.
            Utils.addFileItemView(this, attachment, time, binding.fileMoreMenu, binding.aiFileDialog, fileListView)
        }
    }

    private fun uploadFile(attachment: Attachment) {
        val file = attachment.localPath
        // An empty localPath is treated as already on the server, so the item counts as done
        // without a request.
        if (TextUtils.isEmpty(file)) {
            attachment.isUpload = true
            checkUploadState()
        } else {
            ApiManager.getInstance().uploadFile(file, object : UploadImageCallback() {
                override fun onSuccess(uploadUrl: String?) {
                    // With a null URL the flag stays false, so checkUploadState does not post from
                    // this callback.
                    if (uploadUrl != null) {
                        attachment.fileurl = uploadUrl
                        attachment.isUpload = true
                        checkUploadState()
                    }
                }

                // A failure still marks the file done so the batch can finish; fileurl keeps its
                // previous value.
                override fun onFailed(error: String?) {
                    attachment.isUpload = true
                    checkUploadState()
                }
            })
        }
    }

    private fun uploadImage(model: ImagePojo) {
        val localPath = model.localPath
        if (TextUtils.isEmpty(localPath)) {
            model.isUpload = true
            checkUploadState()
        } else {
            // Type 0 goes through uploadImage; any other type is uploaded as a video.
            if (model.type == 0) {
                ApiManager.getInstance().uploadImage(localPath, object : UploadImageCallback() {
                    override fun onSuccess(url: String?) {
                        if (url != null) {
                            model.url = url
                            model.isUpload = true
                            checkUploadState()
                        }
                    }

                    // The URL is left unchanged here; checkUploadState skips an empty URL when
                    // joining.
                    override fun onFailed(error: String?) {
                        model.isUpload = true
                        checkUploadState()
                    }
                })
            } else {
                ApiManager.getInstance().uploadVideo(localPath, object : UploadImageCallback() {
                    override fun onSuccess(url: String?) {
                        if (url != null) {
                            model.url = url
                            model.isUpload = true
                            checkUploadState()
                        }
                    }

                    override fun onFailed(error: String?) {
                        model.isUpload = true
                        checkUploadState()
                    }
                })
            }
        }
    }
}
