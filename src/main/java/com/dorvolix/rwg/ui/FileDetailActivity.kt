/*
 * Shows the details of one file in the current project, including its directory path, fields,
 * linked task and change history. init reads the file and directory ids from the launching intent
 * and the project id from preferences, wires the operation panel and buttons, then calls
 * loadDetail. Each successful load stores the server result in file, then updatePath fetches the
 * directory chain and updateDetail renders every section from that stored object. The activity is
 * registered with EventBus between onCreate and onDestroy, and a type 46 SystemEvent triggers a
 * reload. A successful delete, modify or transfer from the operation panel shows a toast and
 * closes the screen.
 */
package com.dorvolix.rwg.ui

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.dorvolix.rwg.R
import com.dorvolix.rwg.base.eventbus.SystemEvent
import com.dorvolix.rwg.base.ui.BaseActivity
import com.dorvolix.rwg.data.CFile
import com.dorvolix.rwg.data.Task
import com.dorvolix.rwg.data.User
import com.dorvolix.rwg.helper.DatabaseHelper
import com.dorvolix.rwg.helper.PreferencesHelper
import com.dorvolix.rwg.network.ApiManager
import com.dorvolix.rwg.network.ListDataCallback
import com.dorvolix.rwg.network.SingleDataCallback
import com.dorvolix.rwg.util.Utils
import com.dorvolix.rwg.widget.FileOperationView

import dateutil.DateUtils

import databinding.ActivityFileDetailBinding

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import rx.Subscription

class FileDetailActivity : BaseActivity() {
    /**
     * File id taken from the intent extra "id"; it stays 0 when the extra is absent and is sent as
     * is to the detail request.
     */
    private var id = 0
    /**
     * Directory id from the intent, used only to request the path shown above the details.
     */
    private var dirId = 0
    private var projectId = 0
    private var user: User? = null
    /**
     * Holds only the pending path request, so updatePath can cancel the previous one before
     * starting another and onDestroy can cancel it.
     */
    private var subscription: Subscription? = null
    /**
     * Null until the first successful load; the button handlers and updateDetail all read the file
     * from here.
     */
    private var file: CFile? = null

    lateinit var binding: ActivityFileDetailBinding

    /**
     * Each call returns a new span around a transparent drawable, making a fixed gap of 5 by 10
     * px-converted units. A fresh instance is needed for each gap, because calling setSpan again
     * with the same span object moves it instead of adding a second one.
     */
    private fun createSpaceSpan(): ImageSpan {
        val drawable = ColorDrawable(Color.TRANSPARENT)
        val width = px(5).toInt()
        val height = px(10).toInt()
        drawable.setBounds(0, 0, width, height)
        return ImageSpan(drawable)
    }

    /**
     * Intent values and projectId must be read before loadDetail at the end, since the request
     * uses projectId and id.
     */
    private fun init() {
        id = intent.getIntExtra("id", 0)
        dirId = intent.getIntExtra("dirId", 0)
        user = DatabaseHelper.getInstance().findUser()
        projectId = PreferencesHelper.getInstance().projectId
        binding.fileOperationView.init(permissionManager)
        binding.fileOperationView.setFileOperationCallback(object : FileOperationView.FileOperationCallback {
            override fun onDeleteSuccess() {
                showToast("删除成功")
                finish()
            }

            override fun onModifySuccess() {
                showToast("修改成功")
                finish()
            }

            override fun onTransferSuccess() {
                showToast("转移成功")
                finish()
            }
        })
        // Marks the loaded file as selected and passes it to the operation panel, which then runs
        // delete, modify or transfer and reports back through the callback above.
        binding.btnOperation.setOnClickListener {
            file?.setSelect(true)
            binding.fileOperationView.addFile(file!!)
        }
        binding.btnPreview.setOnClickListener {
            Utils.previewDocument(this, file?.fileurl)
        }
        binding.btnNetdisk.setOnClickListener {
            // Passes 0 when the file is not loaded yet or has no netdisk id.
            Utils.openNetdiskFile(this, netdiskFileId = file?.netdiskfileid ?: 0)
        }
        loadDetail()
    }

    /**
     * The loading indicator is shown in onStart and hidden on either outcome. A failed load closes
     * the screen, while a successful one also refreshes the path, so every reload requests the
     * path again too.
     */
    private fun loadDetail() {
        ApiManager.getInstance()
            .getFileDetail(projectId, id, object : SingleDataCallback<CFile>() {
                override fun onSuccess(t: CFile?) {
                    hideLoading()
                    file = t
                    // Type 1 is set on the object before it is rendered or handed to the operation
                    // panel.
                    file?.setType(1)
                    updatePath()
                    updateDetail()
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
     * Builds "old, gap, arrow, gap, new". For old "a.doc" and new "b.doc", the old text covers
     * 0..5 and the three zero-width spaces sit at 5, 6 and 7. The new text then covers 8..13 and
     * is colored and bolded. A null value becomes empty, so only the gaps and arrow remain on that
     * side.
     */
    private fun setSpannableText(textView: TextView, old: String?, s: String?) {
        val oldd = old ?: ""
        val newd = s ?: ""

        val builder = SpannableStringBuilder()
        builder.append(oldd)
        builder.setSpan(
            ForegroundColorSpan(Color.parseColor("#8F92A1")),
            0,
            oldd.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        var start: Int
        var end: Int

        // Each zero-width space is a one-character slot that an ImageSpan draws over, so the gaps
        // and arrow take no real text.
        builder.append("\u200b") //零宽空格，为了占位
        start = builder.length - 1
        end = builder.length
        builder.setSpan(createSpaceSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        builder.append("\u200b") //零宽空格，为了占位
        start = builder.length - 1
        end = builder.length
        val drawable =
            ContextCompat.getDrawable(this, R.drawable.ic_file_record_arrow)
        // When the drawable cannot be loaded, this slot stays a bare zero-width space and no arrow
        // appears.
        if (drawable != null) {
            val width = px(16).toInt()
            val height = px(10).toInt()
            drawable.setBounds(0, 0, width, height)
            val imageSpan = ImageSpan(drawable, ImageSpan.ALIGN_BASELINE)
            builder.setSpan(
                imageSpan,
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        builder.append("\u200b") //零宽空格，为了占位
        start = builder.length - 1
        end = builder.length
        builder.setSpan(createSpaceSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // start is captured before appending, so the color and bold spans cover only the new value
        // and not the placeholders.
        start = builder.length
        builder.append(newd)
        end = builder.length
        builder.setSpan(
            ForegroundColorSpan(Color.parseColor("#77C285")),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = builder
    }

    @SuppressLint("SetTextI18n", "InflateParams")
    private fun updateDetail() {
        if (file != null) {
            // Copies the property into a local, so every field below comes from one object and
            // Kotlin smart-casts it after the !! on the next line.
            val file = file//不可变的对象，防止其他任何异步线程改变
            val icon = binding.icon
            Utils.setFileIcon(file!!, icon)
            binding.fileTitle.text = file.filename
            binding.modifyDate.text = DateUtils.format(file.modifydate, "yyyy/MM/dd HH:mm")
            binding.fileNum.text = file.filenum//文件编号
            binding.fileName.text = file.filename
            binding.createDate.text = DateUtils.format(file.createdate, "yyyy/MM/dd HH:mm")
            binding.nickname.text = file.nickname
            binding.originalKeeper.text = file.orifilesavenickname
            binding.originalArchiveNum.text = file.orifilesavenum
            binding.remark.text = file.remark

            val task = file.task
            // The task section is shown only when the file has a linked task, and hidden
            // otherwise.
            if (task != null) {
                binding.taskLayout.visibility = View.VISIBLE
                val parentTitle = binding.taskView.parentTitle
                val selfTitle = binding.taskView.selfTitle
                val planDate = binding.taskView.planDate
                val creatorName = binding.taskView.creatorName
                val name = binding.taskView.name
                val flag = binding.taskView.flag
                val parentTaskView = binding.taskView.parentTaskView
                val selfTitle2 = binding.taskView.selfTitle2

                val btnView = binding.taskView.btnView
                val taskRecord = binding.taskView.taskRecord
                val parentTask = task.parenttask
                // Without a parent task only selfTitle2 is visible. With one, the parent row and
                // selfTitle are shown instead. Both self titles get the same text below, so
                // whichever is visible is correct.
                if (parentTask == null) {
                    parentTaskView.visibility = View.GONE
                    selfTitle2.visibility = View.VISIBLE
                } else {
                    parentTaskView.visibility = View.VISIBLE
                    selfTitle2.visibility = View.GONE
                    val parentTaskId = parentTask.taskid
                    parentTitle.text = "#$parentTaskId ${parentTask.title}"
                }
                // Titles read "#<taskid> <title>", for example "#12 Draft".
                selfTitle.text = "#${task.taskid} ${task.title}"
                selfTitle2.text = "#${task.taskid} ${task.title}"
                name.text = Utils.formatResUsername(task.resusername)
                creatorName.text = if (!task.nickname.isNullOrEmpty()) "创建人：${task.nickname}" else ""
                planDate.text = "计划时间：" + DateUtils.format(
                    task.startdate,
                    "MM/dd"
                ) + " - " + DateUtils.format(task.enddate, "MM/dd")

                // The flag is set only for states 0 and 1, and the button row is visible for
                // states 1, 2 and 3. Any other state hides both.
                when (task.state) {
                    0 -> { // 未开始
                        Utils.setTaskFlag2(task, flag)
                        btnView.visibility = View.GONE
                    }

                    1 -> { // 进行中
                        Utils.setTaskFlag2(task, flag)
                        btnView.visibility = View.VISIBLE
                    }

                    2, 3 -> {
                        flag.visibility = View.GONE
                        btnView.visibility = View.VISIBLE
                    }

                    else -> {
                        flag.visibility = View.GONE
                        btnView.visibility = View.GONE
                    }
                }
                // The record link opens the task with its own project id, while tapping the card
                // opens it by task id alone.
                taskRecord.setOnClickListener {
                    Utils.openTaskDetail(this, task.taskid, projectId = task.projectid)
                }
                binding.taskView.root.setOnClickListener {
                    //进入任务详情页
                    Utils.startTaskDetailActivity(this, task.taskid)
                }
                parentTitle.setOnClickListener {
                    //进入任务详情页
                    val parentTask = task.parenttask
                    // Navigation to the parent happens only when visapreparationtype is 0 and the
                    // parent id is non-null and positive. Otherwise the tap does nothing.
                    if (parentTask != null && parentTask.visapreparationtype == 0) {
                        val parentTaskId = parentTask.taskid
                        if (parentTaskId != null && parentTaskId > 0)
                            Utils.startTaskDetailActivity(this, parentTaskId)
                    }
                }
                // The start button is wired only for a not-yet-started task. The request asks for
                // state 1, and StartTaskCallback hides the button once it succeeds.
                if (task.state == 0) {
                    binding.btnStart.visibility = View.VISIBLE
                    binding.btnStart.setOnClickListener {
                        //开始
                        ApiManager.getInstance().updateTaskState(
                            task.taskid, projectId, 1,
                            StartTaskCallback(this)
                        )
                    }
                }
            } else {
                binding.taskLayout.visibility = View.GONE
            }
            //添加记录
            val loglist = file.loglist
            if (loglist != null && loglist.isNotEmpty()) {
                binding.recordLayout.visibility = View.VISIBLE
                // Clears rows from a previous render so a reload does not append duplicate
                // records.
                binding.recordListView.removeAllViews()
                val len = loglist.size
                for ((i, it) in loglist.withIndex()) {
                    val record =
                        LayoutInflater.from(this).inflate(R.layout.item_file_record, null)
                    val top = record.findViewById<View>(R.id.top_line)
                    val middle = record.findViewById<View>(R.id.middle_line)
                    val bottom = record.findViewById<View>(R.id.bottom_line)
                    val modifyUser = record.findViewById<TextView>(R.id.modify_user)
                    // Draws a timeline: the first record hides its top line, and the last hides
                    // its middle and bottom lines. With a single record, i is both 0 and len - 1,
                    // so all three lines are hidden.
                    top.visibility = if (i == 0) View.INVISIBLE else View.VISIBLE
                    middle.visibility = if (i == len - 1) View.INVISIBLE else View.VISIBLE
                    bottom.visibility = if (i == len - 1) View.INVISIBLE else View.VISIBLE
                    modifyUser.text = "${it.nickname} 修改了该文件"

                    if (!it.logjsonlist.isNullOrEmpty()) {
                        val recordListView =
                            record.findViewById<LinearLayout>(R.id.record_list_view)
                        // Each inflated record starts with its own nested list cleared before the
                        // per-field changes are added.
                        recordListView.removeAllViews()
                        for (item2 in it.logjsonlist!!) {
                            val itemContent = LayoutInflater.from(
                                this
                            ).inflate(R.layout.item_file_modify_record, null)
                            val name = itemContent.findViewById<TextView>(R.id.name)
                            val date = itemContent.findViewById<TextView>(R.id.date)
                            val contentTv = itemContent.findViewById<TextView>(R.id.content)
                            date.text = DateUtils.format(item2.createdate,"yyyy/MM/dd")
                            // Field types 1 to 6 map to fixed labels, and any other type falls
                            // back to a generic label.
                            name.text = when (item2.type) {
                                1 -> "目录："
                                2 -> "文件名："
                                3 -> "文件编号："
                                4 -> "原件保管人："
                                5 -> "原件存档编号："
                                6 -> "备注："
                                else -> "其它："
                            }
                            // Renders the old and new values of that field as the arrow line built
                            // in setSpannableText.
                            setSpannableText(contentTv, item2.old, item2.new)
                            recordListView.addView(itemContent)
                        }
                    }
                    binding.recordListView.addView(record)
                }
            } else {
                binding.recordLayout.visibility = View.GONE
            }
        }

    }

    /**
     * Cancels any earlier path request so a slower, outdated response cannot overwrite the text.
     */
    private fun updatePath() {
        unsubscribe(subscription)
        subscription = ApiManager.getInstance()
            .getFilePath(projectId, dirId, object : ListDataCallback<CFile>() {
                override fun onFailed(message: String?) {
                    showToast(message)
                }

                override fun onSuccess(list: List<CFile>?) {
                    // Joins the directory names with " / ", so ["Root", "Docs"] becomes "Root /
                    // Docs". A null or empty list leaves the current path text unchanged, and a
                    // failure only shows a toast.
                    if (!list.isNullOrEmpty()) {
                        val builder = StringBuilder()
                        for (i in list.indices) {
                            val item = list[i]
                            builder.append(item.name)
                            if (i != list.size - 1)
                                builder.append(" / ")
                        }
                        binding.filePath.text = builder.toString()
                    }
                }
            })
    }

    /**
     * binding must be inflated and set before init, because init uses its views at once.
     * Registering with EventBus first lets events that arrive during the initial load trigger a
     * reload.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFileDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        EventBus.getDefault().register(this)
        init()
    }

    /**
     * Cancels the path request and unregisters from EventBus, so no further event calls loadDetail
     * on this activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        unsubscribe(subscription)
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEvent(event: SystemEvent) {
        // Only event type 46 is handled, and it reloads the file from the server. All other
        // SystemEvent types are ignored.
        if (event.type == 46) {
            //加载文件信息
            loadDetail()
        }
    }

    override fun onResume() {
        super.onResume()
        Utils.setStatusBarLightMode(this)
    }

    /**
     * Callback for the start-task request, holding the activity so it can show loading, toasts and
     * hide the start button. On success it only hides the button and does not re-render the task
     * state or flag.
     */
    class StartTaskCallback(activity: FileDetailActivity) : SingleDataCallback<Task>() {
        private val activity: FileDetailActivity = activity
        override fun onSuccess(t: Task?) {
            activity.hideLoading()
            activity.showToast("开始成功")
            activity.binding.btnStart.visibility = View.GONE
        }

        override fun onFailed(message: String?) {
            activity.hideLoading()
            activity.showToast(message)
        }

        override fun onStart() {
            activity.showLoading()
        }
    }
}
