package com.dorvolix.rwg.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dorvolix.rwg.R
import com.dorvolix.rwg.base.ui.BaseActivity
import com.dorvolix.rwg.base.widget.CustomDialog
import com.dorvolix.rwg.base.widget.DeleteConfirmDialog
import com.dorvolix.rwg.data.CFile
import com.dorvolix.rwg.data.Cloud
import com.dorvolix.rwg.data.Task
import com.dorvolix.rwg.data.Todo
import com.dorvolix.rwg.data.User
import com.dorvolix.rwg.data.Zhaocai
import com.dorvolix.rwg.network.ApiManager
import com.dorvolix.rwg.ui.AddCloudActivity
import com.dorvolix.rwg.ui.CreateQianzheng
import com.dorvolix.rwg.ui.DaiJieJueActivity
import com.dorvolix.rwg.ui.DakaActivity
import com.dorvolix.rwg.ui.DayEventActivity
import com.dorvolix.rwg.ui.LingxingJixieShenheKaoqinActivity
import com.dorvolix.rwg.ui.LingxingYonggongActivity
import com.dorvolix.rwg.ui.LingxingYonggongKaoqinActivity
import com.dorvolix.rwg.ui.LingxingYonggongShenheKaoqinActivity
import com.dorvolix.rwg.ui.ZhaoCaiStep2Activity
import com.dorvolix.rwg.ui.ZhaopinDetailActivity
import com.dorvolix.rwg.ui.ZhouBaoActivity
import com.google.gson.internal.LinkedTreeMap
import helper.DateUtils
import helper.ImageLoader
import helper.ScreenUtil
import store.AppTitles
import numeric.NumberRounder
import listener.ApiCallback
import java.text.SimpleDateFormat

object Utils {

    fun finishTodo(projectId: Int, todo: Todo, toNextTodo: (Todo) -> Unit) {
        ApiManager.getInstance()
            .finishTodo(projectId, todo.todolistid, TodoSuccessCallback(toNextTodo, todo))
    }

    fun colorByProgress(view: TextView, some: Number, total: Number) {
        // A zero total would divide by zero, so it shows the same red as low progress.
        if (total.toFloat() == 0f) {
            view.setTextColor(Color.parseColor("#E56862"))
            return
        }
        val per = some.toFloat() / total.toFloat()
        // The red band includes exactly 80%: 8 of 10 is red, 9 of 10 is grey, and 10 of 10 or more
        // is green.
        if (per <= 0.8) {
            view.setTextColor(Color.parseColor("#E56862"))
        } else if (per < 1) {
            view.setTextColor(Color.parseColor("#8F92A1"))
        } else {
            view.setTextColor(Color.parseColor("#77C285"))
        }
    }

    fun startZhaoCaiStep2(
        context: Context,
        id: Int,
        type: Int,
        todoId: Int,
        projectId: Int
    ) {
        // These extra keys must match the names the target activity reads, and key names differ
        // between screens, for example "pid" versus "projectId".
        val intent = Intent(context, ZhaoCaiStep2Activity::class.java)
        intent.putExtra("id", id)
        intent.putExtra("type", type)
        intent.putExtra("todoId", todoId)
        intent.putExtra("projectId", projectId)
        context.startActivity(intent)
    }

    /**
     * The input is zero-based: 0 gives "一" and 8 gives "九". Any other value, including negatives,
     * gives "十".
     */
    fun chineseNumeral(number: Int): String {
        return when (number) {
            0 -> "一"
            1 -> "二"
            2 -> "三"
            3 -> "四"
            4 -> "五"
            5 -> "六"
            6 -> "七"
            7 -> "八"
            8 -> "九"
            else -> "十"
        }
    }

    fun setFullscreen(activity: Activity?) {
        if (activity != null) {
            // This lets the layout extend under the status bar without hiding it. A null activity
            // is ignored.
            activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
    }

    fun startCreateQianzheng(
        context: Context,
        id: Int,
        jid: Int,
        jixieId: Int,
        state: Int,
        isCreator: Boolean,
        from: Int,
        cid: Int,
        todoId: Int,
        projectId: Int,
        eventId: Int
    ) {
        val intent = Intent(context, CreateQianzheng::class.java)
        intent.putExtra("id", id)
        intent.putExtra("jid", jid)
        intent.putExtra("jixieId", jixieId)
        intent.putExtra("state", state)
        intent.putExtra("isCreator", isCreator)
        intent.putExtra("from", from)
        intent.putExtra("cid", cid)
        intent.putExtra("todoId", todoId)
        intent.putExtra("projectId", projectId)
        intent.putExtra("eventId", eventId)

        context.startActivity(intent)
    }

    fun startJixieShenheKaoqin(context: Context, taskId: Int, todoId: Int) {
        val intent = Intent(context, LingxingJixieShenheKaoqinActivity::class.java)
        intent.putExtra("id", taskId)
        intent.putExtra("todoId", todoId)
        context.startActivity(intent)
    }

    fun orDefault(value: String?, defaultValue: String): String {
        // Empty strings are treated the same as null.
        return if (value == null || value.isEmpty()) defaultValue else value
    }

    fun showPermissionDialog(
        context: Context,
        content: String,
        needFinish: Boolean
    ) {
        val builder = CustomDialog.Builder(context)
        builder.m("温馨提示")
            .i("获取权限失败，请前往系统设置开启${content}权限")
            .f("取消")
            .h("去设置")
            .k { dialog, which ->
                onPermissionCancelClick(needFinish, context, dialog, which)
            }
            .l { dialog, which ->
                onPermissionSettingsClick(needFinish, context, dialog, which)
            }
            .g(false)
            .c().show()
    }

    fun openZhaocai(
        context: Context,
        data: Zhaocai,
        todoId: Int,
        user: User?
    ) {

        // Types other than 1 to 4 open nothing.
        when (data.type) {
            // For type 1 the id comes from the parent application and falls back to 0 when there
            // is none. Types 2 and 3 use the record's own id.
            1, 2, 3 -> {
                startZhaoCaiStep2(
                    context,
                    if (data.type == 1) {
                        data.parenttenderapplication?.tenderapplicationid ?: 0
                    } else {
                        data.tenderapplicationid
                    },
                    when (data.type) {
                        2 -> 0
                        3 -> 1
                        else -> 2
                    },
                    todoId,
                    data.projectid
                )
            }
            4 -> {
                startRefDetail(context, user, data.refid, data.projectid, todoId)
            }
        }
    }

    fun startDaiJieJue(context: Context, did: Int, projectId: Int) {
        val intent = Intent(context, DaiJieJueActivity::class.java)
        intent.putExtra("id", did)
        intent.putExtra("pid", projectId)
        context.startActivity(intent)
    }

    fun startYonggong(context: Context) {
        val intent = Intent(context, LingxingYonggongActivity::class.java)
        context.startActivity(intent)
    }

    @SuppressLint("SimpleDateFormat")
    fun calcProgress(task: Task): Int {
        //0 没有到该工作开始完成前置工作的时候
        //1-100从开始日期到完成去递增计
        //100 已完成
        if (isTaskFinished(task)) {
            return 100
        }
        if (TextUtils.isEmpty(task.startdate)) return 0
        if (TextUtils.isEmpty(task.enddate)) return 0
        val start = task.startdate!!
        val end = task.enddate!!

        val now = DateUtils.getCurrentDate("yyyy-MM-dd")
        // Dates are parsed at day precision, so the time of day never affects progress and today
        // counts as a whole day.
        val x = SimpleDateFormat("yyyy-MM-dd").parse(start).time
        val y = SimpleDateFormat("yyyy-MM-dd").parse(end).time
        val z = SimpleDateFormat("yyyy-MM-dd").parse(now).time

        // A task whose start lies in the future is 0, even when its start and end fall on the same
        // day.
        if (z < x) return 0

        //都是同一天
        if (x == y) return 100
        if (z >= y) return 100

        //当前时间在开始时间和结束时间之间
        val total = (y - x) / 1000 / 60 / 60 / 24 + 1
        val now0 = (z - x) / 1000 / 60 / 60 / 24 + 1
        // The conversion to Int truncates, so two days of three gives 66.
        return (now0 * 1.0f / total * 100).toInt()
    }

    fun startDaka(
        context: Context,
        taskId: Int,
        dakaId: Int,
        type: Int,
        dakaType: Int,
        date: String?,
        projectId: Int
    ) {
        // The task id goes under "id" and the project id under "pid".
        val intent = Intent(context, DakaActivity::class.java)
        intent.putExtra("id", taskId)
        intent.putExtra("dakaId", dakaId)
        intent.putExtra("date", date)
        intent.putExtra("type", type)
        intent.putExtra("dakaType", dakaType)
        intent.putExtra("pid", projectId)
        context.startActivity(intent)
    }

    fun startYonggongKaoqin(
        context: Context,
        taskId: Int,
        date: String?,
        todoId: Int
    ) {
        val intent = Intent(context, LingxingYonggongKaoqinActivity::class.java)
        intent.putExtra("id", taskId)
        intent.putExtra("date", date)
        intent.putExtra("todoId", todoId)
        context.startActivity(intent)
    }

    fun startZhaopinDetail(context: Context, jobId: Int) {
        val intent = Intent(context, ZhaopinDetailActivity::class.java)
        intent.putExtra("id", jobId)
        context.startActivity(intent)
    }

    @SuppressLint("SimpleDateFormat")
    fun calcProgressRounded(task: Task): Int {
        //0 没有到该工作开始完成前置工作的时候
        //1-100从开始日期到完成去递增计
        //100 已完成
        if (isTaskCompleted(task)) {
            return 100
        }

        val start = DateUtils.formatDate(task.startdate, "yyyy-MM-dd")
        val end = DateUtils.formatDate(task.enddate, "yyyy-MM-dd")

        val now = DateUtils.getCurrentDate("yyyy-MM-dd")
        // Unlike calcProgress, empty dates are not checked here. Start and end go through
        // DateUtils.formatDate before parsing.
        val x = SimpleDateFormat("yyyy-MM-dd").parse(start).time
        val y = SimpleDateFormat("yyyy-MM-dd").parse(end).time
        val z = SimpleDateFormat("yyyy-MM-dd").parse(now).time

        if (z < x) return 0

        //都是同一天
        if (x == y) return 100
        if (z >= y) return 100

        //当前时间在开始时间和结束时间之间
        val total = (y - x) / 1000 / 60 / 60 / 24 + 1
        val now0 = (z - x) / 1000 / 60 / 60 / 24 + 1
        // This is the same calculation as calcProgress, except that the percentage is passed to
        // NumberRounder instead of being truncated.
        return NumberRounder.roundToInt(now0 * 1.0f / total * 100)
    }

    fun startZhouBao(context: Context) {
        val intent = Intent(context, ZhouBaoActivity::class.java)
        context.startActivity(intent)
    }

    fun getAvatarSize(): Int {
        val tmp = AppTitles.getAvatarSize()
        // A stored size of 0 means none is set, and 16dp is used instead.
        return if (tmp == 0) ScreenUtil.dpToPx(16f).toInt() else tmp
    }

    fun loadAvatar(context: Context, view: ImageView, avatar: String?) {
        // Both null and empty show the default avatar rather than going to the loader.
        if (avatar.isNullOrEmpty()) {
            view.setImageResource(R.drawable.ic_default_avatar)
        } else {
            ImageLoader.load(
                context,
                avatar,
                view
            )
        }
    }

    fun startDayEvent(context: Context) {
        val intent = Intent(context, DayEventActivity::class.java)
        context.startActivity(intent)
    }

    fun startYonggongShenheKaoqin(
        context: Context,
        taskId: Int,
        todoId: Int
    ) {
        val intent = Intent(context, LingxingYonggongShenheKaoqinActivity::class.java)
        intent.putExtra("id", taskId)
        intent.putExtra("todoId", todoId)
        context.startActivity(intent)
    }

    /**
     * Gson yields LinkedTreeMap for untyped JSON objects. Serialising it back and parsing again
     * builds the typed object.
     */
    fun <T> convertMap(map: LinkedTreeMap<*, *>, obj: Class<T>): T {
        val gson = com.google.gson.Gson()
        val tmp = gson.toJson(map)
        return gson.fromJson(tmp, obj)
    }

    @SuppressLint("SimpleDateFormat")
    fun countDays(task: Task?): Int {
        // A missing task or missing dates counts as one day, so callers always get at least 1.
        if (task == null) return 1
        if (TextUtils.isEmpty(task.startdate)) return 1
        if (TextUtils.isEmpty(task.enddate)) return 1

        val start0 = DateUtils.formatDate(task.startdate, "yyyy-MM-dd")
        val end0 = DateUtils.formatDate(task.enddate, "yyyy-MM-dd")

        val x = SimpleDateFormat("yyyy-MM-dd").parse(start0).time
        val y = SimpleDateFormat("yyyy-MM-dd").parse(end0).time

        //都是同一天
        if (x == y) return 1

        // The count is inclusive: start on day 0 and end on day 2 gives 3.
        val total = (y - x) / 1000 / 60 / 60 / 24 + 1
        return total.toInt()
    }

    @SuppressLint("SetTextI18n")
    fun bindVoicePlayer(
        context: Context,
        player: AudioPlayer,
        url: String,
        length: String?,
        view: View
    ) {
        val voiceInfoView = view.findViewById<View>(R.id.voice_info_view)
        val voiceLength = view.findViewById<TextView>(R.id.voice_length)
        val voiceIcon = view.findViewById<ImageView>(R.id.voice_icon)

        voiceInfoView.visibility = View.VISIBLE
        // The double quote is appended as a seconds mark after the length.
        voiceLength.text = "${length}\""
        resizeVoiceView(voiceInfoView, length)

        voiceInfoView.setOnClickListener {
            playVoice(context, url, player, voiceIcon, it)
        }
    }

    /**
     * Returns -1.0 on unparsable text, so a real input of "-1" cannot be told apart from a
     * failure.
     */
    fun parseDouble(text: String): Double {
        var tmp = -1.0
        try {
            tmp = text.toDouble()
        } catch (e: Exception) {
        }
        return tmp
    }

    fun showCloudState(cloud: Cloud, stateView: TextView) {
        //待处理  处理中  已处理
        when (cloud.state) {
            0 -> {
                stateView.text = "待处理"
                stateView.setTextColor(Color.parseColor("#E59D62"))
            }
            1 -> {
                stateView.text = "处理中"
                stateView.setTextColor(Color.parseColor("#6286ED"))
            }
            2 -> {
                stateView.text = "已处理"
                stateView.setTextColor(Color.parseColor("#77C285"))
            }
        }
    }

    /**
     * State 0 and every unknown state share the same yellow.
     */
    fun colorForState(state: Int): String {
        val color: String
        when (state) {
            1 -> color = "#77C285" //绿色
            2 -> color = "#E59D62" //橙色
            0 -> color = "#FCE489" //黄色
            -1 -> color = "#B6B6B6" //灰色
            -2 -> color = "#9277C2" //紫色
            3, 10 -> color = "#6286ED" //蓝色
            else -> color = "#FCE489" //黄色
        }
        return color
    }

    fun startAddCloud(context: Context, cid: Int, projectId: Int) {
        val intent = Intent(context, AddCloudActivity::class.java)
        intent.putExtra("cid", cid)
        intent.putExtra("pid", projectId)
        context.startActivity(intent)
    }

    /**
     * Returns -1 on unparsable text, so a real input of "-1" cannot be told apart from a failure.
     */
    fun parseLong(text: String): Long {
        var tmp = -1L
        try {
            tmp = text.toLong()
        } catch (e: Exception) {
        }
        return tmp
    }

    fun setFileIcon(file: CFile, icon: ImageView) {
        // The match ignores case. A null extension falls to the generic icon.
        when (file.fileext?.lowercase()) {
            "mp4" -> icon.setImageResource(R.drawable.ic_file_center_video)
            "avi" -> icon.setImageResource(R.drawable.ic_file_center_video)
            "flv" -> icon.setImageResource(R.drawable.ic_file_center_video)
            "mkv" -> icon.setImageResource(R.drawable.ic_file_center_video)
            "mov" -> icon.setImageResource(R.drawable.ic_file_center_video)
            "bmp" -> icon.setImageResource(R.drawable.ic_file_center_image)
            "gif" -> icon.setImageResource(R.drawable.ic_file_center_image)
            "jpg" -> icon.setImageResource(R.drawable.ic_file_center_image)
            "png" -> icon.setImageResource(R.drawable.ic_file_center_image)
            "jpeg" -> icon.setImageResource(R.drawable.ic_file_center_image)
            "webp" -> icon.setImageResource(R.drawable.ic_file_center_image)
            "7z" -> icon.setImageResource(R.drawable.ic_file_center_zip)
            "rar" -> icon.setImageResource(R.drawable.ic_file_center_zip)
            "zip" -> icon.setImageResource(R.drawable.ic_file_center_zip)
            "tar" -> icon.setImageResource(R.drawable.ic_file_center_zip)
            "gz" -> icon.setImageResource(R.drawable.ic_file_center_zip)
            "ppt" -> icon.setImageResource(R.drawable.ic_file_center_ppt)
            "pptx" -> icon.setImageResource(R.drawable.ic_file_center_ppt)
            "doc" -> icon.setImageResource(R.drawable.ic_file_center_word)
            "docx" -> icon.setImageResource(R.drawable.ic_file_center_word)
            "xls" -> icon.setImageResource(R.drawable.ic_file_center_excel)
            "xlsx" -> icon.setImageResource(R.drawable.ic_file_center_excel)
            "pdf" -> icon.setImageResource(R.drawable.ic_file_center_pdf)
            else -> icon.setImageResource(R.drawable.ic_file_center_other)
        }
    }

    fun getFilterName(id: Int): String {
        if (AppTitles.getFilters().isNotEmpty()) {
            for (filter in AppTitles.getFilters()) {
                if (filter.id == id) return filter.name
            }
        }
        // An empty string means no filter has this id.
        return ""
    }

    fun confirmStateChange(
        activity: Activity?,
        message: String?,
        state: Int,
        task: Task,
        listener: ApiCallback?
    ) {
        // The activity must be a BaseActivity. A null or any other type throws here, before any
        // dialog is shown.
        val baseActivity = activity as BaseActivity
        // This message code means a predecessor task is unfinished. Only in that case is the user
        // asked to confirm the state change; any other message is just shown.
        if (message == "8080301") {
            val builder = DeleteConfirmDialog.Builder(activity)
            builder.f("该任务的前置任务没有完成,是否继续修改状态？")
                .g { dialog, which ->
                    onConfirmStateChange(
                        task,
                        state,
                        baseActivity,
                        activity,
                        listener,
                        dialog,
                        which
                    )
                }
                .c().show()
        } else {
            showMessage(
                activity,
                message
            )
        }
    }

}
