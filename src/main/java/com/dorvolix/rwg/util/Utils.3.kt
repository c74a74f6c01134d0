package com.dorvolix.rwg.util

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.util.Base64
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dorvolix.rwg.R
import com.dorvolix.rwg.base.permission.PermissionManager
import com.dorvolix.rwg.base.ui.BaseActivity
import com.dorvolix.rwg.base.ui.ShowSinglePictureActivity
import com.dorvolix.rwg.base.widget.CustomDialog
import com.dorvolix.rwg.data.GongxuYanshou
import com.dorvolix.rwg.data.HetongJiesuan
import com.dorvolix.rwg.data.LingxingJixie
import com.dorvolix.rwg.data.MiniTask
import com.dorvolix.rwg.data.Task
import com.dorvolix.rwg.data.User
import com.dorvolix.rwg.ui.AddZhaoCaiActivity
import com.dorvolix.rwg.ui.AiActivity
import com.dorvolix.rwg.ui.KanbanChuqinActivity
import com.dorvolix.rwg.ui.KanbanLingxingJixieListActivity
import com.dorvolix.rwg.ui.ShowVideoActivity
import com.dorvolix.rwg.ui.SplitTaskActivity
import com.dorvolix.rwg.widget.TaskProgressBar
import com.liulishuo.okdownload.DownloadTask
import permission.PermissionCallback
import date.DateUtils
import java.io.File

object Utils {

    /**
     * The cache key is only the text after the last slash, so any two URLs ending in the same name
     * share one file, and a file already present is returned without contacting the server.
     */
    fun downloadFile(context: Context, url: String, success: ((path: String) -> Unit)?, error: (() -> Unit)?) {
        // The file is cached in the app's files dir under the name after the last slash
        val filename = url.substring(url.lastIndexOf("/") + 1)
        val filePath = context.filesDir.path + File.separator + filename
        val file = File(filePath)
        if (file.exists()) {
            success?.invoke(filePath)
            return
        }
        // Only a BaseActivity can show the loading indicator; other contexts download without one.
        if (context is BaseActivity) context.showLoading()
        DownloadTask.Builder(url, file)
                .j(false)
                .c(true)
                .d(1)
                .build().r(DownloadResultCallback(context, success, filePath, error))
    }

    fun previewDocument(context: Context, url: String?) {
        // A null or empty URL does nothing, and neither callback nor page is opened.
        if (url == null || url.isEmpty()) return
        // The preview service takes the file URL Base64-encoded
        val encodeUrl = Base64.encodeToString(url.toByteArray(charset("utf-8")), Base64.DEFAULT)
        openWebPage(
                context,
                "http://fileview.example/onlinePreview?url=" + Uri.encode(encodeUrl),
                "预览"
        )
    }

    fun openVideo(context: Context, url: String?) {
        val intent = Intent(context, ShowVideoActivity::class.java)
        intent.putExtra("url", url)
        context.startActivity(intent)
    }

    fun requestStoragePermission(
            context: Context,
            permissionManager: PermissionManager,
            listener: PermissionCallback,
            requestCode: Int
    ) {
        // From API 30 the WRITE_EXTERNAL_STORAGE grant no longer gives broad file access, so
        // all-files access is checked instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                listener.onGranted()
            } else {
                // The listener is called here only when access is already held. After the settings
                // screen, the outcome comes back through requestCode rather than through this
                // listener.
                val builder = CustomDialog.Builder(context)
                builder.setTitle("访问所有文件权限使用说明")
                builder.setMessage("将您选择的相册内容或者文件保存到服务器")
                builder.setNegativeButtonText("取消")
                builder.setPositiveButtonText("确认")
                builder.setPositiveButtonListener { dialog, which -> openAllFilesAccessSettings(context, requestCode, dialog, which) }
                // Not cancelable, so the dialog closes only through one of its two buttons.
                builder.setCancelable(false)
                builder.create().show()
            }
        } else {
            permissionManager.requestPermissions(arrayOf("android.permission.WRITE_EXTERNAL_STORAGE"), listener)
        }
    }

    fun openZhaoCaiEdit(context: Context, id: Int, isModify: Boolean, todoId: Int, projectId: Int) {
        val intent = Intent(context, AddZhaoCaiActivity::class.java)
        intent.putExtra("id", id)
        intent.putExtra("todoId", todoId)
        intent.putExtra("isModify", isModify)
        // This screen reads the project under "projectId", while the kanban, list and split
        // screens read it under "pid".
        intent.putExtra("projectId", projectId)
        context.startActivity(intent)
    }

    fun openAttendanceKanban(context: Context, projectId: Int) {
        val intent = Intent(context, KanbanChuqinActivity::class.java)
        intent.putExtra("pid", projectId)
        context.startActivity(intent)
    }

    fun showSinglePicture(context: Context, url: String) {
        val intent = Intent(context, ShowSinglePictureActivity::class.java)
        intent.putExtra("url", url)
        context.startActivity(intent)
    }

    @SuppressLint("SetTextI18n")
    fun bindGongxuYanshouView(view: View, data: GongxuYanshou) {
        val header = view.findViewById<View>(R.id.header)
        val wuziId = view.findViewById<TextView>(R.id.wuzi_id)
        val wuziState = view.findViewById<TextView>(R.id.wuzi_state)
        val wuziName = view.findViewById<TextView>(R.id.wuzi_name)
        val title = view.findViewById<TextView>(R.id.title)
        val userText = view.findViewById<TextView>(R.id.user_text)
        val name = view.findViewById<TextView>(R.id.name)
        val avatar = view.findViewById<ImageView>(R.id.avatar)
        val date = view.findViewById<TextView>(R.id.date)

        wuziId.text = "#${data.processinspectionid}"
        title.text = data.parentprocessinspection?.title
        name.text = data.respnickname
        loadAvatar(view.context, avatar, data.respavatar)
        // Type 0 labels the person as creator; every other type labels them as the responsible
        // person.
        userText.text = if (data.type == 0) "创建人：" else "责任人："
        date.text =
                "计划验收时间：${DateUtils.formatDate(data.parentprocessinspection?.inspectdate, "yyyy.MM.dd HH:mm")}"
        // Types outside 1 to 3 leave the name text as it was.
        when (data.type) {
            1 -> wuziName.text = "自检"
            2 -> wuziName.text = "互检/交接检"
            3 -> wuziName.text = "专检"
            else -> {
            }
        }
        // State 2 and unknown states leave the state text and header background unchanged.
        when (data.state) {
            -1 -> {
                wuziState.text = "不合格"
                header.setBackgroundResource(R.drawable.bg_qian_zheng_header_red)
            }
            0 -> {
                wuziState.text = "验收准备中"
                header.setBackgroundResource(R.drawable.bg_qian_zheng_header_yellow)
            }
            1 -> {
                wuziState.text = "验收中"
                header.setBackgroundResource(R.drawable.bg_qian_zheng_header_green)
            }
            3 -> {
                wuziState.text = "完成"
                header.setBackgroundResource(R.drawable.bg_qian_zheng_header_blue)
            }
            else -> {
            }
        }
    }

    fun openLingxingJixieList(context: Context, type: Int, state: Int, name: String?, userId: Int, userName: String?, datas: ArrayList<LingxingJixie>?, projectId: Int) {
        val intent = Intent(context, KanbanLingxingJixieListActivity::class.java)
        intent.putExtra("type", type)
        intent.putExtra("name", name)
        intent.putExtra("state", state)
        intent.putExtra("userId", userId)
        intent.putExtra("userName", userName)
        intent.putExtra("pid", projectId)
        intent.putParcelableArrayListExtra("datas", datas)
        context.startActivity(intent)
    }

    fun openSplitTask(context: Context, taskId: Int, type: Int, tasks: ArrayList<MiniTask>?, manualTask: MiniTask?, projectId: Int) {
        val intent = Intent(context, SplitTaskActivity::class.java)
        intent.putExtra("id", taskId)
        intent.putExtra("type", type)
        intent.putExtra("task", manualTask)
        intent.putExtra("pid", projectId)
        intent.putParcelableArrayListExtra("tasks", tasks)
        context.startActivity(intent)
    }

    @SuppressLint("SetTextI18n")
    fun bindHetongJiesuanView(view: View, data: HetongJiesuan) {
        val header = view.findViewById<View>(R.id.header)
        val wuziId = view.findViewById<TextView>(R.id.wuzi_id)
        val wuziState = view.findViewById<TextView>(R.id.wuzi_state)
        val wuziName = view.findViewById<TextView>(R.id.wuzi_name)
        val title = view.findViewById<TextView>(R.id.title)
        val userText = view.findViewById<TextView>(R.id.user_text)
        val shenqingDuixiang = view.findViewById<TextView>(R.id.shenqing_duixiang)
        val name = view.findViewById<TextView>(R.id.name)
        val avatar = view.findViewById<ImageView>(R.id.avatar)
        val date = view.findViewById<TextView>(R.id.date)
        val shenqingZhouqi = view.findViewById<TextView>(R.id.shenqing_zhouqi)

        wuziId.text = "#${data.contractsettlementid}"
        title.text = data.parentcontractsettlement?.title
        name.text = data.respnickname
        loadAvatar(view.context, avatar, data.respavatar)
        // Types 0, 4 and 5 are requests, so the person is shown as applicant.
        userText.text = if (data.type == 0 || data.type == 4 || data.type == 5) "申请人：" else "责任人："
        shenqingDuixiang.text = "申请付款对象：${data.parentcontractsettlement?.payusername}"
        shenqingZhouqi.text =
                "统计周期：${DateUtils.formatDate(data.parentcontractsettlement?.startdate, "yyyy.MM.dd")} - ${DateUtils.formatDate(data.parentcontractsettlement?.enddate, "yyyy.MM.dd")}"
        date.text =
                "申请时间：${DateUtils.formatDate(data.parentcontractsettlement?.createdate, "yyyy.MM.dd HH:mm")}"
        // Types outside 1 to 5 leave the name text as it was.
        when (data.type) {
            1 -> wuziName.text = "合同执行情况"
            2 -> wuziName.text = "产值计算"
            3 -> wuziName.text = "账账核对"
            4 -> wuziName.text = "挂账申请"
            5 -> wuziName.text = "付款申请"
            else -> {
            }
        }
        // Accounting and payment share the yellow header. Unknown states leave text and background
        // unchanged.
        when (data.state) {
            0 -> {
                wuziState.text = "申请中"
                header.setBackgroundResource(R.drawable.bg_qian_zheng_header_green)
            }
            1 -> {
                wuziState.text = "核算中"
                header.setBackgroundResource(R.drawable.bg_qian_zheng_header_yellow)
            }
            2 -> {
                wuziState.text = "付款中"
                header.setBackgroundResource(R.drawable.bg_qian_zheng_header_yellow)
            }
            3 -> {
                wuziState.text = "完成"
                header.setBackgroundResource(R.drawable.bg_qian_zheng_header_blue)
            }
            else -> {
            }
        }
    }

    fun openAi(context: Context) {
        context.startActivity(Intent(context, AiActivity::class.java))
    }

    @SuppressLint("SetTextI18n")
    fun bindTaskView(view: View, task: Task, user: User?, showFlag: Boolean) {
        val context = view.context
        val state = view.findViewById<View>(R.id.task_state)
        val title = view.findViewById<TextView>(R.id.task_title)
        val planStart = view.findViewById<TextView>(R.id.task_plan_start)
        val planEnd = view.findViewById<TextView>(R.id.task_plan_end)
        val gongqi = view.findViewById<TextView>(R.id.task_gongqi)
        val renshu = view.findViewById<TextView>(R.id.task_renshu)
        val level = view.findViewById<TextView>(R.id.task_level)
        val progressBar = view.findViewById<TaskProgressBar>(R.id.task_progress_bar)
        val avatar = view.findViewById<ImageView>(R.id.task_avatar)
        val nickName = view.findViewById<TextView>(R.id.task_nick_name)
        val flag = view.findViewById<ImageView>(R.id.task_flag)
        val lookBtnView = view.findViewById<View>(R.id.look_btn_view)
        val chakanKaoqin = view.findViewById<TextView>(R.id.chakan_kaoqin)
        val record = view.findViewById<TextView>(R.id.task_record)

        // The look buttons appear only once the task state is above zero.
        if (task.state > 0) {
            lookBtnView.visibility = View.VISIBLE
        } else {
            lookBtnView.visibility = View.GONE
        }
        // Bound before the click listeners are attached at the end of this method.
        bindAttendanceButton(user, task, chakanKaoqin)

        title.text = "#${task.taskid} ${task.title}"
        setTaskBackground(task, state)
        planStart.text = "计划开始：${DateUtils.formatDate(task.startdate, "MM/dd")}"
        planEnd.text = "计划结束：${DateUtils.formatDate(task.enddate, "MM/dd")}"
        gongqi.text = "工期：${countDays(task)}天"
        renshu.text = "人数：${task.planworkercount}"
        nickName.text =
                if (task.respuser != null) {
                    task.respuser?.nickname
                } else {
                    task.resusername
                }
        progressBar.updateProgress(task)
        setTaskLevelText(task.level, level)
        loadAvatar(
                context,
                avatar,
                if (task.respuser != null) {
                    task.respuser?.avatar
                } else {
                    task.resuseravatar
                }
        )
        // With showFlag false, the flag is hidden and setTaskFlag is not called.
        if (showFlag) {
            setTaskFlag(task, flag)
        } else {
            flag.visibility = View.GONE
        }
        view.setOnClickListener { onTaskDeleteClick(context, task, it) }
        record.setOnClickListener { onTaskDetailClick(context, task, it) }
        chakanKaoqin.setOnClickListener { onCheckAttendanceClick(context, task, chakanKaoqin, user, it) }
    }
}
