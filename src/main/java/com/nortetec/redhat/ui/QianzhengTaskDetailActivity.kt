/*
 * Shows one task in one of four layouts, chosen by the "type" extra, and lets the user change the
 * task's level and state. It also manages a thread of comments that can carry text, images, videos
 * and attachments. onCreate wires every listener in init and loads the comments, onResume fetches
 * the task again, and updateDetail renders it. To send a comment with media, each item is uploaded
 * first; every finished upload calls checkUploadState, which posts the comment once all items are
 * flagged as uploaded. imageList and files are shared with the media menu and the image adapter,
 * and the small callback classes reach back through binding, loadComment and checkUploadState.
 */
package com.nortetec.redhat.ui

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
import app.adapter.CommentImageAdapter
import app.binding.ActivityQianzhengTaskDetailBinding
import app.common.AppUtils
import app.common.GlideUtils
import com.nortetec.redhat.R
import com.nortetec.redhat.base.data.ImagePojo
import com.nortetec.redhat.base.eventbus.SystemEvent
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.data.Attachment
import com.nortetec.redhat.data.CFile
import com.nortetec.redhat.data.Task
import com.nortetec.redhat.data.TaskComment
import com.nortetec.redhat.data.User
import com.nortetec.redhat.helper.DatabaseHelper
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.ListDataCallback
import com.nortetec.redhat.network.SingleDataCallback
import com.nortetec.redhat.util.Utils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import rx.Subscription

class QianzhengTaskDetailActivity : BaseActivity() {

    /**
     * Public because TaskStateUpdateCallback writes the state text through it after a confirmed
     * state change.
     */
    lateinit var binding: ActivityQianzhengTaskDetailBinding

    /**
     * Images and videos picked for the draft comment. The same instance is handed to mediaMenu and
     * imageAdapter, so changes made here show in both after a refresh.
     */
    private val imageList = ArrayList<ImagePojo>()
    /**
     * Attachments for the draft comment. The list is shared with mediaMenu, and addComment sends
     * it as it stands.
     */
    private val files = ArrayList<Attachment>()

    private lateinit var imageAdapter: CommentImageAdapter

    /**
     * taskId, taskType and projectId come from the "id", "type" and "pid" extras in init, and are
     * 0 when an extra is missing.
     */
    private var taskId: Int = 0
    /**
     * Selects which section updateDetail fills (1 to 4) and whether the level and state panels may
     * open.
     */
    private var taskType = 0
    private var projectId = 0
    private var user: User? = null
    private var task: Task? = null
    private var subscription: Subscription? = null
    private var commentSubscription: Subscription? = null
    /**
     * First child returned by getTaskChildList on type-2 screens. biangengTaskView opens it, and
     * onEvent clears it when a matching event arrives.
     */
    private var childTask: Task? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityQianzhengTaskDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Registered here and unregistered in onDestroy, so onEvent only runs while the activity
        // exists.
        EventBus.getDefault().register(this)
        init()
    }

    override fun onResume() {
        super.onResume()
        Utils.setStatusBarLightFullscreen(this)
        // Fetches the task again on every resume, so edits made on the modify screen show when the
        // user returns.
        loadDetail()
    }

    override fun onDestroy() {
        super.onDestroy()
        unsubscribe(subscription)
        unsubscribe(commentSubscription)
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEvent(event: SystemEvent) {
        // Only type-2 screens track a child task. The event data is read as a child task id, and a
        // match resets the section to its no-child view.
        if (event.type == 1 && taskType == 2) {
            val childId = event.data as Int
            if (childTask != null && childId == childTask!!.taskid) {
                childTask = null
                binding.biangengTaskState.visibility = View.VISIBLE
                binding.biangengTaskView.visibility = View.GONE
            }
        }
    }

    private fun coverXianchangFankui() {
        binding.biangengTaskView.setOnClickListener {
            // Falls back to id 0 when no child has been loaded.
            Utils.openTaskDetail(this, childTask?.taskid ?: 0)
        }
    }

    private fun hidekeyboard() {
        AppUtils.hideKeyboard(this, binding.editComment)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun init() {

        // Consumes clicks so they do not reach the views below
        binding.scrollView.setOnClickListener {

        }

        binding.titleBar.setOnBackClickedListener {
            hidekeyboard()
            finish()
        }

        binding.titleBar.setOnActionClickedListener {
            // Opens the parent task's detail screen; the boolean passed is true only when the
            // signed-in user is the parent's responsible user. Nothing happens when there is no
            // parent.
            val p = task?.parenttask
            if (p != null) {
                Utils.startTaskDetail(
                    this, p.taskid, 0, 0, p.state,
                    user != null && p.respuserid == user?.userid,
                    0, 0, 0, task?.projectid ?: 0, 0
                )
            }
        }

        binding.sendComment.setOnClickListener {
            // Three paths. Empty text with no media shows a prompt, text alone is posted at once,
            // and any media resets every upload flag and starts all uploads, after which
            // checkUploadState posts the comment.
            val content = binding.editComment.text.toString().trim()
            if (content.isEmpty() && imageList.isEmpty() && files.isEmpty()) {
                showToast("请输入记录内容")
                return@setOnClickListener
            }
            if (imageList.isEmpty() && files.isEmpty()) {
                addComment(content)
            } else {
                showLoading()
                // Flags are reset before any upload starts. Otherwise an item with no local path,
                // which flags itself at once, could combine with flags still true from an earlier
                // send and post the comment early.
                files.forEach { it.isUpload = false }
                imageList.forEach { it.isUpload = false }
                for (f in files) {
                    uploadFile(f)
                }
                for (i in imageList) {
                    uploadImage(i)
                }
            }
        }

        binding.addImage.setOnClickListener {
            hidekeyboard()
            binding.mediaMenu.showMenu()
        }

        binding.addCommentView.setOnClickListener { v ->
            clearCommentData(true)
            v.visibility = View.GONE
        }

        binding.levelPanel.setOnClickListener { v -> v.visibility = View.GONE }

        binding.statePanel.setOnClickListener { v -> v.visibility = View.GONE }

        binding.levelView.setOnClickListener {
            val parent = task?.parenttask ?: return@setOnClickListener
            // The level panel opens only while the parent's state is 0, or for types 2 and 3; a
            // task without a parent never opens it. updateDetail hides the arrow when the parent's
            // state is above 0 on types 1 and 4.
            if (parent.state == 0 || taskType == 2 || taskType == 3) {
                binding.levelPanel.visibility = View.VISIBLE
            }
        }

        // Buttons level1 to level4 send levels 0 to 3.
        binding.level1.setOnClickListener {
            binding.levelPanel.visibility = View.GONE
            updateLevel(0)
        }

        binding.level2.setOnClickListener {
            binding.levelPanel.visibility = View.GONE
            updateLevel(1)
        }

        binding.level3.setOnClickListener {
            binding.levelPanel.visibility = View.GONE
            updateLevel(2)
        }

        binding.level4.setOnClickListener {
            binding.levelPanel.visibility = View.GONE
            updateLevel(3)
        }

        binding.stateView.setOnClickListener {
            val current = task ?: return@setOnClickListener
            val parent = current.parenttask ?: return@setOnClickListener
            if (parent.state == 0 || taskType == 2 || taskType == 3) {
                binding.statePanel.visibility = View.VISIBLE

                // When visapreparationtype is above 0, only state1, state2 and state4 (values 0, 1
                // and 3) remain offered.
                if (current.visapreparationtype > 0) {
                    binding.state3.visibility = View.GONE
                    binding.state5.visibility = View.GONE
                    binding.state6.visibility = View.GONE
                } else {
                    binding.state3.visibility = View.VISIBLE
                    binding.state5.visibility = View.VISIBLE
                    binding.state6.visibility = View.VISIBLE
                }
            }
        }

        // state1 to state4 send 0 to 3, while state5 and state6 send -1 and -2.
        binding.state1.setOnClickListener {
            binding.statePanel.visibility = View.GONE
            updateState(0)
        }

        binding.state2.setOnClickListener {
            binding.statePanel.visibility = View.GONE
            updateState(1)
        }

        binding.state3.setOnClickListener {
            binding.statePanel.visibility = View.GONE
            updateState(2)
        }

        binding.state4.setOnClickListener {
            binding.statePanel.visibility = View.GONE
            updateState(3)
        }

        binding.state5.setOnClickListener {
            binding.statePanel.visibility = View.GONE
            updateState(-1)
        }

        binding.state6.setOnClickListener {
            binding.statePanel.visibility = View.GONE
            updateState(-2)
        }

        binding.taskModify.setOnClickListener {
            Utils.startQianzhengModifyTask(this, taskId, taskType, projectId)
        }

        binding.addTaskComment.setOnClickListener {
            binding.addCommentView.visibility = View.VISIBLE
            AppUtils.showKeyboard(this, binding.editComment)
        }

        coverXianchangFankui()

        // Extras are read before loadComment at the end of init, which needs taskId, and before
        // onResume calls loadDetail.
        taskId = intent.getIntExtra("id", 0)
        taskType = intent.getIntExtra("type", 0)
        projectId = intent.getIntExtra("pid", 0)
        user = DatabaseHelper.getInstance().getUser()

        // fileMoreMenu serves the attachment rows that updateRecordFiles builds; saving to the
        // file center is turned off.
        binding.fileMoreMenu.init(permissionManager)
        binding.fileMoreMenu.canSaveToFileCenter(false)

        binding.mediaMenu.init(imageList, files, permissionManager)
        // Runs when a menu item is chosen. Id 4 rebuilds the attachment rows, and any other id
        // shows and refreshes the image strip. imageAdapter is assigned below, and it is only read
        // here after a click.
        binding.mediaMenu.setOnMenuItemClickedListener { id ->
            if (id == 4) {
                if (files.isNotEmpty()) updateAddRecordFiles()
            } else {
                if (imageList.isNotEmpty()) {
                    binding.recyclerView.visibility = View.VISIBLE
                    imageAdapter.notifyDataSetChanged()
                }
            }
        }

        imageAdapter = CommentImageAdapter(this, imageList)
        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.adapter = imageAdapter

        // Comments load once here; afterward they reload only after an add or a delete.
        loadComment()
    }

    private fun loadDetail() {
        // Failure closes the screen, because nothing can be shown without the task. A null result
        // keeps the previous task and views.
        ApiManager.getInstance().getTaskDetail(taskId, object : SingleDataCallback<Task>() {
            override fun onStart() { showLoading() }
            override fun onFailed(message: String?) {
                hideLoading()
                showToast(message)
                finish()
            }
            override fun onSuccess(t: Task?) {
                hideLoading()
                if (t != null) {
                    task = t
                    updateDetail()
                }
            }
        })
    }

    fun loadComment() {
        // Cancels an earlier fetch that is still running, so an older response cannot rebuild the
        // list after a newer one.
        unsubscribe(commentSubscription)
        commentSubscription = ApiManager.getInstance().getTaskComment(taskId,
            object : ListDataCallback<TaskComment>() {
                @SuppressLint("InflateParams")
                override fun onSuccess(list: List<TaskComment>?) {
                    // The list is rebuilt from scratch each time, so repeated loads don't
                    // duplicate rows. A null or empty result hides the whole section.
                    binding.commentList.removeAllViews()
                    if (!list.isNullOrEmpty()) {
                        binding.commentView.visibility = View.VISIBLE
                        for (comment in list) {
                            addCommentView(comment)
                        }
                    } else {
                        binding.commentView.visibility = View.GONE
                    }
                }
            })
    }

    @SuppressLint("InflateParams")
    private fun addCommentView(comment: TaskComment) {
        val view = LayoutInflater.from(this).inflate(R.layout.item_task_comment, null)
        val avatar = view.findViewById<ImageView>(R.id.avatar)
        val name = view.findViewById<TextView>(R.id.name)
        val time = view.findViewById<TextView>(R.id.time)
        val yijian = view.findViewById<ImageView>(R.id.yijian)
        val content = view.findViewById<TextView>(R.id.content)
        val gridLayout = view.findViewById<GridLayout>(R.id.grid_layout)
        val fileListView = view.findViewById<LinearLayout>(R.id.file_list_view)
        val deleteComment = view.findViewById<ImageView>(R.id.delete_comment)
        val utils = Utils
        utils.loadAvatar(this, avatar, comment.avatar)
        name.text = comment.nickname
        time.text = AppUtils.formatTimeAgo(comment.createdate)
        // ismark 1 shows the mark icon. The delete control's container shows only on the signed-in
        // user's own comments that are not system comments.
        yijian.visibility = if (comment.ismark == 1) View.VISIBLE else View.GONE
        (deleteComment.parent as View).visibility = if (user != null
            && comment.userid == user!!.userid && comment.issystem != 1) View.VISIBLE else View.GONE
        if (TextUtils.isEmpty(comment.content)) {
            content.visibility = View.GONE
        } else {
            content.text = comment.content
            content.visibility = View.VISIBLE
        }
        if (!TextUtils.isEmpty(comment.attachment)) {
            // attachment holds a comma-separated list of URLs. A URL ending in mp4 (in any case)
            // gets a play badge and opens as a video; any other URL opens as a picture.
            val images = comment.attachment?.split(",")?.toMutableList()
            if (images != null) {
                gridLayout.columnCount = 3
                // Rows round up: 7 URLs give 7 / 3 + 1 = 3 rows, while 6 give exactly 2.
                gridLayout.rowCount = if (images.size % 3 == 0) {
                    images.size / 3
                } else {
                    images.size / 3 + 1
                }
                for (url in images) {
                    val v = LayoutInflater.from(this)
                        .inflate(R.layout.item_task_comment_image, null)
                    val imageView = v.findViewById<ImageView>(R.id.image)
                    val playView = v.findViewById<ImageView>(R.id.video_play)
                    val isVideo = url.lowercase().endsWith("mp4")
                    if (isVideo) {
                        playView.visibility = View.VISIBLE
                    } else {
                        playView.visibility = View.GONE
                    }
                    GlideUtils.loadGifOrImage(this, url, imageView)
                    imageView.setOnClickListener {
                        if (isVideo) {
                            utils.openShowVideo(this, url)
                        } else {
                            utils.showPicture(this, url)
                        }
                    }
                    gridLayout.addView(v)
                }
            }
        }
        // Attached files go into a separate list through updateRecordFiles, labelled with the
        // comment's creation date.
        if (!comment.fileslist.isNullOrEmpty()) {
            updateRecordFiles(fileListView, comment.fileslist, comment.createdate)
        }
        deleteComment.setOnClickListener {
            // The delete is sent without a confirmation step, and DeleteCommentCallback reloads
            // every comment on success.
            ApiManager.getInstance().deleteTaskComment(comment.commentid,
                DeleteCommentCallback(this))
        }
        binding.commentList.addView(view)
    }

    @SuppressLint("InflateParams")
    private fun updateDetail() {
        // Returns when no task has loaded yet.
        val t = task ?: return
        val utils = Utils

        // Actual dates show when at least one exists; a missing side is still passed to
        // formatServerDate.
        if (TextUtils.isEmpty(t.realstartdate) && TextUtils.isEmpty(t.realenddate)) {
            binding.realDateView.visibility = View.GONE
        } else {
            binding.realDateView.visibility = View.VISIBLE
            val realDateText = (AppUtils.formatServerDate(t.realstartdate, "MM.dd")
                    + " - " + AppUtils.formatServerDate(t.realenddate, "MM.dd"))
            binding.realDate.text = realDateText
        }

        // Plan dates: with only an end date the text starts with " - ", and with neither date it
        // is empty.
        var dateText = ""
        if (!TextUtils.isEmpty(t.startdate)) {
            dateText = AppUtils.formatServerDate(t.startdate, "MM.dd")
        }
        if (!TextUtils.isEmpty(t.enddate)) {
            dateText += " - " + AppUtils.formatServerDate(t.enddate, "MM.dd")
        }
        binding.planDate.text = dateText

        if (t.respuser == null) {
            binding.managerAvatar.visibility = View.GONE
            binding.managerName.text = "无"
        } else {
            binding.managerAvatar.visibility = View.VISIBLE
            utils.loadAvatar(this, binding.managerAvatar, t.respuser?.avatar)
            binding.managerName.text = t.respuser?.nickname
        }

        val parentLevel = t.level
        utils.setLevelIconAndText(parentLevel, binding.levelIcon, binding.levelText)

        // The level and state arrows hide only for types 1 and 4 when the parent's state is above
        // 0. A missing parent counts as state 0.
        if ((t.parenttask?.state ?: 0) > 0) {
            if (taskType == 1 || taskType == 4) {
                binding.levelArrow.visibility = View.INVISIBLE
            }
        }

        val currentState = t.state
        utils.setStateText(currentState, binding.stateText)

        if ((t.parenttask?.state ?: 0) > 0) {
            if (taskType == 1 || taskType == 4) {
                binding.stateArrow.visibility = View.INVISIBLE
            }
        }

        binding.desc.text = utils.textOrDefault(t.desc)

        // Each branch makes only its own section visible; no branch hides the sections of the
        // other types.
        when (taskType) {
            1 -> { // 依据
                binding.titleBar.setTitle("依据收集")
                binding.biangengTongzhiLayout.visibility = View.VISIBLE

                binding.fajianren.text = utils.textOrDefault(t.visasendname)
                binding.fawenDate.text = if (t.visasenddate.isNullOrEmpty()) "无" else
                    AppUtils.formatServerDate(t.visasenddate, "yyyy.MM.dd")
                binding.shoujianren.text = utils.textOrDefault(t.visareceivename)
                binding.qianshouDate.text = if (t.visareceivedate.isNullOrEmpty()) "无" else
                    AppUtils.formatServerDate(t.visareceivedate, "yyyy.MM.dd")
                binding.biangengTongzhiContent.text = t.visatxt
                binding.biangengTongzhiList.removeAllViews()
                // The placeholder shows only when both the text and the images are empty.
                if (TextUtils.isEmpty(t.visatxt) && TextUtils.isEmpty(t.visaimgs)) {
                    binding.biangengTongzhi.visibility = View.GONE
                    binding.biangengTongzhiWu.visibility = View.VISIBLE
                } else {
                    binding.biangengTongzhi.visibility = View.VISIBLE
                    binding.biangengTongzhiWu.visibility = View.GONE
                }
                // These images open through openDocumentUrl, not the picture viewer that comments
                // use.
                if (!TextUtils.isEmpty(t.visaimgs)) {
                    val images = t.visaimgs!!.split(",").toMutableList()
                    binding.biangengTongzhiList.columnCount = 3
                    binding.biangengTongzhiList.rowCount = if (images.size % 3 == 0) {
                        images.size / 3
                    } else {
                        images.size / 3 + 1
                    }
                    for (url in images) {
                        val v = LayoutInflater.from(this)
                            .inflate(R.layout.item_task_comment_image, null)
                        val imageView = v.findViewById<ImageView>(R.id.image)
                        utils.loadThumbnail(this, url, imageView)
                        imageView.setOnClickListener { utils.openDocumentUrl(this, url) }
                        binding.biangengTongzhiList.addView(v)
                    }
                }
            }

            2 -> { // 反馈
                binding.titleBar.setTitle("现场反馈")
                binding.xianchangFankuiLayout.visibility = View.VISIBLE
                // Child tasks are fetched only when visaischange is 1. The first child returned is
                // the one shown and kept in childTask.
                if (t.visaischange == 1) {
                    binding.biangengState.text = "是"
                    binding.biangengView.visibility = View.VISIBLE

                    binding.biangengCount.text = t.visafinishcount

                    updateQianzhengImage(t.visaimgs)

                    // This fetch runs on every updateDetail, so each resume fetches the children
                    // again too.
                    ApiManager.getInstance().getTaskChildList(projectId, taskId,
                        object : ListDataCallback<Task>() {
                            override fun onStart() { showLoading() }
                            override fun onFailed(message: String?) {
                                hideLoading()
                                showToast(message)
                            }
                            override fun onSuccess(list: List<Task>?) {
                                hideLoading()
                                if (list != null && list.isNotEmpty()) {
                                    binding.biangengTaskState.visibility = View.GONE
                                    binding.biangengTaskView.visibility = View.VISIBLE
                                    val child = list[0]
                                    childTask = child
                                    binding.biangengTaskTitle.text = "#" + child.taskid + " " + child.title
                                } else {
                                    binding.biangengTaskState.visibility = View.VISIBLE
                                    binding.biangengTaskView.visibility = View.GONE
                                }
                            }
                        })
                } else {
                    binding.biangengState.text = "否"
                    binding.biangengView.visibility = View.GONE
                }

                if (t.isaddshigongcuoshi == 1) {
                    binding.shigongState.text = "是"
                    binding.shigongView.visibility = View.VISIBLE
                    binding.shigongCuoshiList.removeAllViews()
                    if (!TextUtils.isEmpty(t.shigongcuoshitxt)) {
                        // The measures are stored joined by "@". Each one becomes a read-only tag
                        // with its delete control hidden.
                        for (name in t.shigongcuoshitxt!!.split("@")) {
                            val tagView = LayoutInflater.from(this)
                                .inflate(R.layout.item_shigong_list, null)
                            val tagName = tagView.findViewById<TextView>(R.id.shigong_name)
                            val delTag = tagView.findViewById<ImageView>(R.id.shigong_delete)
                            tagName.text = name
                            (delTag.parent as View).visibility = View.GONE
                            binding.shigongCuoshiList.addView(tagView)
                        }
                    }
                } else {
                    binding.shigongState.text = "否"
                    binding.shigongView.visibility = View.GONE
                }

                if (t.isimpactguanjiangongqi == 1) {
                    binding.guanjianState.text = "是"
                    binding.guanjianView.visibility = View.VISIBLE
                    // Positive days pick the first word, and zero or negative days pick the
                    // second; the magnitude is printed, so -3 shows the second word with 3.
                    binding.guanjianDays.text = ("对关键路径工期" +
                            (if (t.guanjiangongqidays > 0) "延误" else "提前") + " " +
                            Math.abs(t.guanjiangongqidays) + " 天")
                } else {
                    binding.guanjianState.text = "否"
                    binding.guanjianView.visibility = View.GONE
                }

                if (t.isimpactchildtasks == 1) {
                    binding.childTaskState.text = "是"
                    binding.childTaskView.visibility = View.VISIBLE
                    binding.childTaskDays.text = ("对子任务工期" +
                            (if (t.impactchildtaskdays > 0) "延误" else "提前") + " " +
                            Math.abs(t.impactchildtaskdays) + " 天")
                } else {
                    binding.childTaskState.text = "否"
                    binding.childTaskView.visibility = View.GONE
                }
            }

            3 -> { // 技术评估
                binding.titleBar.setTitle("技术评估")
                binding.biangengPingguLayout.visibility = View.VISIBLE
                if (TextUtils.isEmpty(t.visatxt)) {
                    binding.biangengPingguContent.text = "无"
                } else {
                    binding.biangengPingguContent.text = t.visatxt
                }
            }

            4 -> { // 索赔
                binding.titleBar.setTitle("索赔办理")
                binding.jiesuanBaogaoLayout.visibility = View.VISIBLE
                // isapplytovisa below 1 shows the not-applied view. A value of 1 shows the amount,
                // text and images, and any value above 1 shows the remark.
                if (t.isapplytovisa < 1) {
                    binding.jiesuanNotQianzhengView.visibility = View.VISIBLE
                    binding.jiesuanQianzhengView.visibility = View.GONE
                } else {
                    binding.jiesuanNotQianzhengView.visibility = View.GONE
                    binding.jiesuanQianzhengView.visibility = View.VISIBLE
                    if (t.isapplytovisa == 1) {
                        binding.jiesuanBaogaoYesView.visibility = View.VISIBLE
                        binding.jiesuanBaogaoNoView.visibility = View.GONE
                        binding.jiesuanState.text = "是"
                        binding.shenbaoMoney.text = AppUtils.formatDouble(t.applymoney)
                        binding.shenbaoDetailContent.text = t.visatxt
                        binding.shenbaoDetailList.removeAllViews()
                        if (!TextUtils.isEmpty(t.visaimgs)) {
                            val images = t.visaimgs!!.split(",").toMutableList()
                            binding.shenbaoDetailList.columnCount = 3
                            binding.shenbaoDetailList.rowCount = if (images.size % 3 == 0) {
                                images.size / 3
                            } else {
                                images.size / 3 + 1
                            }
                            for (url in images) {
                                val v = LayoutInflater.from(this)
                                    .inflate(R.layout.item_task_comment_image, null)
                                val imageView = v.findViewById<ImageView>(R.id.image)
                                utils.loadThumbnail(this, url, imageView)
                                imageView.setOnClickListener {
                                    utils.openDocumentUrl(this, url)
                                }
                                binding.shenbaoDetailList.addView(v)
                            }
                        }
                    } else {
                        binding.jiesuanBaogaoYesView.visibility = View.GONE
                        binding.jiesuanBaogaoNoView.visibility = View.VISIBLE
                        binding.jiesuanState.text = "否"
                        val content = utils.textOrDefault(t.remark)
                        binding.tiaozhengRemark.text = content
                    }
                }
            }
        }
    }

    /**
     * imgText is the comma-joined list of uploaded URLs from checkUploadState, and is empty for
     * text-only posts.
     */
    private fun addComment(content: String, imgText: String = "") {
        hidekeyboard()
        ApiManager.getInstance().addTaskComment3(
            taskId,
            task?.projectid ?: 0,
            content,
            imgText,
            files,
            object : SingleDataCallback<TaskComment>() {
                override fun onStart() {
                    showLoading()
                }

                override fun onFailed(message: String?) {
                    hideLoading()
                    showToast(message)
                }

                override fun onSuccess(t: TaskComment?) {
                    hideLoading()
                    // The draft is cleared only on success; after a failure the text and media
                    // stay so the user can send again.
                    clearCommentData(true)
                    binding.addCommentView.visibility = View.GONE
                    showToast("添加成功")
                    // Comments reload only when the server returned the new comment.
                    if (t != null) {
                        loadComment()
                    }
                }
            })
    }

    private fun uploadImage(image: ImagePojo) {
        val localPath = image.localPath
        // An item with no local path counts as already uploaded and only triggers the completion
        // check.
        if (TextUtils.isEmpty(localPath)) {
            image.isUpload = true
            checkUploadState()
            return
        }
        // Type 0 uploads as an image, and any other type uploads as a video.
        if (image.type == 0) {
            ApiManager.getInstance().uploadImage(localPath, QianzhengTaskDetailImageUploadCallback(image, this))
        } else {
            ApiManager.getInstance().uploadVideo(localPath, VideoUploadCallback(image, this))
        }
    }

    private fun uploadFile(file: Attachment) {
        val localPath = file.localPath
        if (TextUtils.isEmpty(localPath)) {
            file.isUpload = true
            checkUploadState()
            return
        }
        ApiManager.getInstance().uploadFile(localPath, QianzhengTaskDetailAttachmentUploadCallback(file, this))
    }

    /**
     * Called after every finished upload, and posts only once every image and file is flagged.
     * Images with a url are joined: urls a and b build "a,b,", and the trailing comma is trimmed
     * to give "a,b". Files travel in addComment's files list, not in this string.
     */
    fun checkUploadState() {
        var allUpdate = true
        for (image in imageList) {
            if (!image.isUpload) {
                allUpdate = false
                break
            }
        }
        if (allUpdate) {
            for (f in files) {
                if (!f.isUpload) {
                    allUpdate = false
                    break
                }
            }
        }
        if (allUpdate) {
            val builder = StringBuilder()
            for (image in imageList) {
                if (!TextUtils.isEmpty(image.url)) {
                    builder.append(image.url).append(",")
                }
            }
            // Guards the trim so that an empty builder, when no image produced a url, is left
            // alone.
            if (builder.isNotEmpty()) {
                builder.deleteCharAt(builder.length - 1)
            }

            // The text is read again at post time, so edits made while uploads run are included.
            val content = binding.editComment.text.toString().trim()
            val imageText = builder.toString()
            addComment(content, imageText)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun clearCommentData(clearContent: Boolean = false) {
        files.clear()
        imageList.clear()

        // Rebuilding with the emptied list removes every attachment row.
        updateAddRecordFiles()
        imageAdapter.notifyDataSetChanged()
        binding.recyclerView.visibility = View.GONE

        hidekeyboard()

        if (clearContent) {
            binding.editComment.setText("")
        }
    }

    private fun updateLevel(level: Int) {
        // Assumes the task has loaded. On success the level shown is the requested one, not read
        // back from the result.
        ApiManager.getInstance().updateTaskLevel(taskId, task!!.projectid, level,
            object : SingleDataCallback<Task>() {
                override fun onStart() {
                    showLoading()
                }

                override fun onFailed(message: String?) {
                    hideLoading()
                    showToast(message)
                }

                override fun onSuccess(t: Task?) {
                    hideLoading()
                    if (t != null) {
                        val utils = Utils
                        utils.setLevelIconAndText(level, binding.levelIcon, binding.levelText)
                    }
                }
            })
    }

    private fun updateState(state: Int) {
        // A failure does not just show a toast: the server message goes to
        // showForceUpdateStateIfNeed, which can still apply the state.
        ApiManager.getInstance().updateTaskState(taskId, task!!.projectid, state,
            object : SingleDataCallback<Task>() {
                override fun onStart() { showLoading() }
                override fun onFailed(message: String?) {
                    hideLoading()
                    showForceUpdateStateIfNeed(message, state)
                }
                override fun onSuccess(t: Task?) {
                    hideLoading()
                    if (t != null) {
                        val utils = Utils
                        utils.setStateText(state, binding.stateText)
                        // TaskStateUpdateCallback posts the same two events after a confirmed
                        // change.
                        EventBus.getDefault().post(SystemEvent(11))
                        EventBus.getDefault().post(SystemEvent(13))
                    }
                }
            })
    }

    private fun showForceUpdateStateIfNeed(message: String?, state: Int) {
        // TaskStateUpdateCallback applies the same view update and events as a normal success.
        Utils.confirmTaskState(this, message, state, task!!,
            TaskStateUpdateCallback(state, this))
    }

    @SuppressLint("InflateParams")
    private fun updateAddRecordFiles() {
        binding.fileListView.removeAllViews()
        for (f in files) {
            val view = LayoutInflater.from(this).inflate(R.layout.item_add_record_file, null)
            val fileIcon = view.findViewById<ImageView>(R.id.file_icon)
            val fileName = view.findViewById<TextView>(R.id.file_name)
            val fileDelete = view.findViewById<ImageView>(R.id.file_delete)
            fileName.text = f.filename
            val utils = Utils
            // A CFile is built only to carry the extension that setFileIcon reads.
            val file = CFile()
            file.fileext = f.fileext
            utils.setFileIcon(file, fileIcon)
            fileDelete.setOnClickListener {
                files.remove(f)
                updateAddRecordFiles()
            }
            binding.fileListView.addView(view)
        }
    }

    /**
     * Renders a saved comment's attachments through the shared file menu and dialog.
     */
    private fun updateRecordFiles(parent: LinearLayout, list: List<Attachment>?, date: String?) {
        parent.removeAllViews()
        list?.forEach {
            val utils = Utils
            utils.addFileItemView(
                this, it, date, binding.fileMoreMenu,
                binding.aiFileDialog, parent
            )
        }
    }

    @SuppressLint("InflateParams")
    private fun updateQianzhengImage(images: String?) {
        // An empty string leaves the grid as it was. Otherwise the grid is cleared and rebuilt
        // with the same 3-column rounding that comments use.
        if (!TextUtils.isEmpty(images)) {
            binding.biangengImages.removeAllViews()
            val array = images!!.split(",").toMutableList()
            binding.biangengImages.columnCount = 3
            binding.biangengImages.rowCount = if (array.size % 3 == 0) array.size / 3 else array.size / 3 + 1
            for (imageUrl in array) {
                val view = LayoutInflater.from(this)
                    .inflate(R.layout.item_task_comment_image, null)
                val imageView = view.findViewById<ImageView>(R.id.image)
                val utils = Utils
                utils.loadThumbnail(this, imageUrl, imageView)
                imageView.setOnClickListener { utils.openDocumentUrl(this, imageUrl) }
                binding.biangengImages.addView(view)
            }
        }
    }
}
