/*
 * Shows one file's details from the server, including its folder path, a linked task card and a
 * change history built from inflated row views. onCreate inflates the binding, registers on the
 * EventBus and calls init. init reads the file and folder ids from the intent, wires the operation
 * panel and buttons, then calls loadDetail. A successful detail response is stored in `file` and
 * drives updatePath, a second request for the folder chain, and updateDetail, which fills the
 * views; a failure closes the screen. The click handlers share `file` and do nothing, or pass 0,
 * until it arrives, and a SystemEvent of type 46 reloads everything.
 */
package com.nortetec.redhat.ui

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.nortetec.redhat.R
import com.nortetec.redhat.base.eventbus.SystemEvent
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.data.CFile
import com.nortetec.redhat.data.Task
import com.nortetec.redhat.data.User
import com.nortetec.redhat.helper.DatabaseHelper
import com.nortetec.redhat.helper.PreferencesHelper
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.ListDataCallback
import com.nortetec.redhat.network.SingleDataCallback
import com.nortetec.redhat.util.Utils
import com.nortetec.redhat.widget.FileOperationView
import app.binding.FileDetailBinding
import app.common.formatDateTime
import app.listener.CancelableCallback
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import rx.Subscription

class FileDetailActivity : BaseActivity() {
    /**
     * File id from the "id" extra; 0 when the extra is absent, and sent unchanged to
     * getFileDetail.
     */
    private var id: Int = 0
    /**
     * Folder id from the "dirId" extra, used only by updatePath to request the path chain.
     */
    private var dirId: Int = 0
    private var user: User? = null

    private var projectId: Int = 0
    private lateinit var binding: FileDetailBinding
    /**
     * Pending path request, kept so a later updatePath call or onDestroy can unsubscribe it.
     */
    private var subscription: Subscription? = null
    /**
     * Last loaded file; null until loadDetail succeeds, so the click handlers guard on it.
     */
    private var file: CFile? = null
    /**
     * True while the operation panel is open, as reported by its CancelableCallback; it stops the
     * "more" button from adding the file again.
     */
    private var isShowing = false

    private fun init() {
        id = intent.getIntExtra("id", 0)
        dirId = intent.getIntExtra("dirId", 0)
        user = DatabaseHelper.getInstance().user
        projectId = PreferencesHelper.getInstance().projectId
        // The panel gets the permission manager before its callbacks are set or any file is added
        // to it.
        binding.operationView.init(permissionManager)
        binding.operationView.setFileOperationCallback(
            object : FileOperationView.FileOperationCallback {
                // Delete, rename and move each show a toast and finish this screen rather than
                // refresh it.
                override fun onDeleted() {
                    showToast("删除成功")
                    finish()
                }

                override fun onRenamed() {
                    showToast("修改成功")
                    finish()
                }

                override fun onMoved() {
                    showToast("转移成功")
                    finish()
                }
            })
        binding.operationView.setOnFileOperationChangedListener(object : CancelableCallback {
            override fun onStart() {
                isShowing = true
            }

            override fun onCanceled() {
                isShowing = false
            }
        })
        binding.more.setOnClickListener {
            if (!isShowing) {
                // Marks the file selected before handing it to the panel; before the detail has
                // loaded, file is null and nothing happens.
                file?.isSelect = true
                file?.let { binding.operationView.addFile(it) }
            }
        }
        binding.preview.setOnClickListener {
            file?.let { Utils.openFileByExtension(this, it) }
        }
        binding.toEdit.setOnClickListener {
            // With no file loaded, netdiskfileid falls back to 0.
            Utils.openNetdiskFile(this, netdiskfileid = file?.netdiskfileid ?: 0)
        }
        loadDetail()
    }

    /**
     * Fetches the file by projectId and id; onStart shows the loading indicator and both outcomes
     * hide it. On failure the message is shown and the activity finishes. On success the result is
     * stored and updatePath and updateDetail run; a null result leaves file null, so updateDetail
     * fills nothing while updatePath still requests the path.
     */
    private fun loadDetail() {
        ApiManager.getInstance().getFileDetail(projectId, id, object : SingleDataCallback<CFile>() {
            override fun onStart() {
                showLoading()
            }

            override fun onFailed(message: String?) {
                hideLoading()
                showToast(message)
                finish()
            }

            override fun onSuccess(t: CFile?) {
                hideLoading()
                file = t
                // type is set to 1 on the loaded file; the safe call skips a null result.
                file?.type = 1
                updatePath()
                updateDetail()
            }
        })
    }

    /**
     * Returns a transparent ImageSpan of px(5) by px(10), used as a horizontal gap. Each call
     * builds a new span, because setting one span object a second time on a builder moves it
     * instead of adding another.
     */
    private fun createSpaceSpan(): ImageSpan {
        // 创建一个完全透明的 ColorDrawable 来撑开间距
        val spaceDrawable = ColorDrawable(Color.TRANSPARENT)
        // 设置间距的宽度和高度
        val desiredWidth = px(5).toInt()
        val desiredHeight = px(10).toInt()
        spaceDrawable.setBounds(0, 0, desiredWidth, desiredHeight)

        return ImageSpan(spaceDrawable, ImageSpan.ALIGN_BOTTOM)
    }

    /**
     * Builds the old value, a gap, an arrow image, a gap and the new value in one text. Each image
     * covers a zero-width space appended just before it, so the span has one character to sit on.
     * Null values become empty strings; for old "ab" and new "cd", the placeholders sit at indexes
     * 2, 3 and 4 and the new value spans 5 to 7.
     */
    private fun setSpannableText(textView: TextView, old: String?, _new: String?) {
        val oldText = old ?: ""
        val newText = _new ?: ""

        val spannableStringBuilder = SpannableStringBuilder()

        // 添加“旧数据”
        spannableStringBuilder.append(oldText)
        spannableStringBuilder.setSpan(
            ForegroundColorSpan(Color.parseColor("#8F92A1")),
            0,
            oldText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The gap span is set on the last index, which is the zero-width space just appended.
        spannableStringBuilder.append("\u200B")
        spannableStringBuilder.setSpan(
            createSpaceSpan(),
            spannableStringBuilder.length - 1,
            spannableStringBuilder.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // 添加箭头
        spannableStringBuilder.append("\u200B")
        val drawable: Drawable? =
            ContextCompat.getDrawable(this, R.drawable.ic_file_record_arrow)
        // If the arrow drawable cannot be loaded, its placeholder stays as a plain zero-width
        // space and the two gaps still surround it.
        if (drawable != null) {
            // 设置箭头的尺寸
            val width = px(16).toInt()
            val height = px(10).toInt()
            drawable.setBounds(0, 0, width, height) // 设置 Drawable 的边界

            // 将调整后的 Drawable 转换为 ImageSpan 并应用到 SpannableStringBuilder
            spannableStringBuilder.setSpan(
                ImageSpan(drawable, ImageSpan.ALIGN_BASELINE),
                spannableStringBuilder.length - 1,
                spannableStringBuilder.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        spannableStringBuilder.append("\u200B")
        spannableStringBuilder.setSpan(
            createSpaceSpan(),
            spannableStringBuilder.length - 1,
            spannableStringBuilder.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // 添加“新数据”
        val startLength = spannableStringBuilder.length
        // startLength is taken before the append so the colour and bold spans cover exactly the
        // new value.
        spannableStringBuilder.append(newText)
        val endLength = spannableStringBuilder.length
        spannableStringBuilder.setSpan(
            ForegroundColorSpan(Color.parseColor("#77C285")),
            startLength,
            endLength,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableStringBuilder.setSpan(
            StyleSpan(Typeface.BOLD),
            startLength,
            endLength,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        textView.text = spannableStringBuilder
    }


    @SuppressLint("SetTextI18n", "InflateParams")
    private fun updateDetail() {
        // Does nothing when file is null; otherwise copies the file's fields into the views,
        // formatting both dates as "yyyy/MM/dd HH:mm".
        file?.apply {
            Utils.setFileIcon(this, binding.icon)

            binding.name.text = filename
            binding.date.text = formatDateTime(modifydate, "yyyy/MM/dd HH:mm")
            binding.bianHao.text = filenum
            binding.fileName.text = filename
            binding.uploadDate.text = formatDateTime(createdate, "yyyy/MM/dd HH:mm")
            binding.uploadUser.text = nickname
            binding.baoGuanRen.text = orifilesavenickname
            binding.cunDangBianHao.text = orifilesavenum
            binding.remark.text = remark

            // 显示关联的任务
            if (task != null) {
                // Non-null local copy of the task, captured by the click lambdas below.
                val _task = task!!
                binding.taskBox.visibility = View.VISIBLE
                val parentTitle = binding.taskView.parentTitle
                val selfTitle = binding.taskView.selfTitle
                val planDate = binding.taskView.planDate
                val creatorName = binding.taskView.creatorName
                val name = binding.taskView.name
                val flag = binding.taskView.flag
                val parentView = binding.taskView.parentTaskView
                val selfTitle2 = binding.taskView.selfTitle2
                val statusBtn = binding.taskView.btnView
                val taskRecord = binding.taskView.taskRecord

                // Without a parent, only selfTitle2 shows; with a parent, the parent row and
                // selfTitle show instead.
                if (_task.parenttask == null) {
                    parentView.visibility = View.GONE
                    selfTitle2.visibility = View.VISIBLE
                } else {
                    parentView.visibility = View.VISIBLE
                    selfTitle2.visibility = View.GONE
                    parentTitle.text = "#${_task.parenttask!!.taskid} ${_task.parenttask!!.title}"
                }
                selfTitle.text = "#${_task.taskid} ${_task.title}"
                selfTitle2.text = "#${_task.taskid} ${_task.title}"
                name.text = Utils.getDisplayName(_task.resusername)
                creatorName.text =
                    if (_task.nickname.isNullOrEmpty()) "" else "创建人：${_task.nickname}"
                planDate.text =
                    "计划时间：${formatDateTime(_task.startdate, "MM/dd")} - ${
                        formatDateTime(
                            _task.enddate,
                            "MM/dd"
                        )
                    }"

                // State 0 and 1 leave the flag to Utils.updateTaskFlagVisible, states 1 to 3 show
                // the status button, and any other state hides both.
                when (_task.state) {
                    0 -> {
                        Utils.updateTaskFlagVisible(_task, flag)
                        statusBtn.visibility = View.GONE
                    }

                    1 -> {
                        Utils.updateTaskFlagVisible(_task, flag)
                        statusBtn.visibility = View.VISIBLE
                    }

                    2, 3 -> {
                        flag.visibility = View.GONE
                        statusBtn.visibility = View.VISIBLE
                    }

                    else -> {
                        flag.visibility = View.GONE
                        statusBtn.visibility = View.GONE
                    }
                }
                taskRecord.setOnClickListener {
                    Utils.openTaskWithProject(
                        this@FileDetailActivity,
                        _task.taskid,
                        projectId = _task.projectid
                    )
                }
                binding.taskView.root.setOnClickListener {
                    Utils.openTaskDetail(this@FileDetailActivity, _task.taskid)
                }
                parentTitle.setOnClickListener {
                    // Opens the parent task only when its visapreparationtype is 0 and its taskid
                    // is positive; other clicks are ignored.
                    if (_task.parenttask?.visapreparationtype == 0 && (_task.parenttask?.taskid ?: 0) > 0) {
                        Utils.openTaskDetail(this@FileDetailActivity, _task.parenttask!!.taskid)
                    }
                }
                // Only state 0 gets the start button. It requests state 1 for the task and hides
                // the button on success without reloading the detail.
                if (_task.state == 0) {
                    binding.startTask.visibility = View.VISIBLE
                    binding.startTask.setOnClickListener {
                        ApiManager.getInstance().updateTaskState(_task.taskid, projectId, 1,
                            object : SingleDataCallback<Task>() {
                                override fun onFailed(message: String?) {
                                    hideLoading()
                                    showToast(message)
                                }

                                override fun onStart() {
                                    showLoading()
                                }

                                override fun onSuccess(t: Task?) {
                                    hideLoading()
                                    showToast("开始成功")
                                    binding.startTask.visibility = View.GONE
                                }
                            })
                    }
                }
            } else {
                binding.taskBox.visibility = View.GONE
            }

            // History rows are rebuilt from scratch, with recordView cleared first so a reload
            // does not append duplicates.
            if (!loglist.isNullOrEmpty()) {
                binding.recordBox.visibility = View.VISIBLE
                binding.recordView.removeAllViews()
                val size = loglist!!.size
                loglist!!.forEachIndexed { index, it ->
                    val recordView =
                        LayoutInflater.from(this@FileDetailActivity)
                            .inflate(R.layout.item_file_record, null)
                    val topLine = recordView.findViewById<View>(R.id.top_line)
                    val middleLine = recordView.findViewById<View>(R.id.middle_line)
                    val bottomLine = recordView.findViewById<View>(R.id.bottom_line)
                    val modifyUser = recordView.findViewById<TextView>(R.id.modify_user)
                    // Timeline lines: the top line is hidden on the first row, and the middle and
                    // bottom lines on the last. With a single entry, index 0 equals size - 1, so
                    // all three are hidden.
                    topLine.visibility = if (index == 0) View.INVISIBLE else View.VISIBLE
                    middleLine.visibility =
                        if (index == size - 1) View.INVISIBLE else View.VISIBLE
                    bottomLine.visibility =
                        if (index == size - 1) View.INVISIBLE else View.VISIBLE
                    modifyUser.text = it.nickname + " 修改了该文件"
                    // Sub-rows for a record are added only when its logjsonlist is non-empty; a
                    // null or empty list leaves just the header row.
                    it.logjsonlist?.takeIf { list -> list.isNotEmpty() }?.let { logList ->
                        val listView = recordView.findViewById<LinearLayout>(R.id.record_list_view)
                        listView.removeAllViews()
                        logList.forEach { log ->
                            val layout =
                                LayoutInflater.from(this@FileDetailActivity)
                                    .inflate(R.layout.item_file_modify_record, null)
                            val name = layout.findViewById<TextView>(R.id.name)
                            val date = layout.findViewById<TextView>(R.id.date)
                            val content = layout.findViewById<TextView>(R.id.content)
                            date.text = formatDateTime(log.createdate, "yyyy/MM/dd")
                            // log.type 1 to 6 each pick a label; any other value gets the fallback
                            // label.
                            name.text = when (log.type) {
                                1 -> "目录："

                                2 -> "文件名："

                                3 -> "文件编号："

                                4 -> "原件保管人："

                                5 -> "原件存档编号："

                                6 -> "备注："

                                else -> {
                                    "其它："
                                }
                            }
                            // The old and new values are drawn as coloured text with an arrow
                            // between them by setSpannableText.
                            setSpannableText(content, log.old, log.new)
                            listView.addView(layout)
                        }
                    }
                    binding.recordView.addView(recordView)
                }
            } else {
                binding.recordBox.visibility = View.GONE
            }
        }

    }

    /**
     * Unsubscribes the previous path request before starting a new one. On success, item names are
     * joined in list order with " / ", so [A, B, C] gives "A / B / C". A null or empty list leaves
     * fileDir unchanged, and a failure only shows a toast.
     */
    private fun updatePath() {
        unsubscribe(subscription)
        subscription =
            ApiManager.getInstance()
                .getFilePath(projectId, dirId, object : ListDataCallback<CFile>() {
                    override fun onFailed(message: String?) {
                        showToast(message)
                    }

                    override fun onSuccess(list: List<CFile>?) {
                        if (!list.isNullOrEmpty()) {
                            val sb = StringBuilder()
                            for ((index, item) in list.withIndex()) {
                                sb.append(item.name)
                                if (index != list.size - 1) {
                                    sb.append(" / ")
                                }
                            }
                            binding.fileDir.text = sb.toString()
                        }
                    }
                })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FileDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Registers before init so reload events are received from the start; onDestroy
        // unregisters.
        EventBus.getDefault().register(this)
        init()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unsubscribes the pending path request when the activity is destroyed.
        unsubscribe(subscription)
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEvent(event: SystemEvent) {
        // Only SystemEvent type 46 is handled; it reruns loadDetail, which also refreshes the
        // path.
        if (event.type == 46) {
            loadDetail()
        }
    }

    override fun onResume() {
        super.onResume()
        // The status bar style is applied again on every resume.
        Utils.setStatusBarLightFullscreen(this)
    }
}
