/*
 * Shows one task's attendance as a Sunday-to-Saturday calendar and lets the viewer review and
 * adjust each worker's credited hours for a chosen day. onResume calls loadDetail, which stores
 * the task and projectId and then calls loadTongji; loadTongji builds the calendar, picks
 * currentTongji and calls loadMyDakaInfo for that day. loadMyDakaInfo shows the team leader's
 * record, then branches on currentTongji.shenheState: zero loads the workers' raw check-ins
 * read-only, and any positive value loads the list whose hours can be edited. The confirm button
 * sends the edited hours in dakaList and then reloads everything through loadDetail. dakaList and
 * currentTongji are shared across these callbacks, so the last response received decides what is
 * shown and what gets submitted.
 */
package com.nortetec.redhat.ui

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager

import com.makeramen.roundedimageview.RoundedImageView
import com.nortetec.redhat.R
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.data.BanzuDaka
import com.nortetec.redhat.data.Task
import com.nortetec.redhat.data.TaskDaka
import com.nortetec.redhat.data.TaskKaoqinTongji
import com.nortetec.redhat.data.User
import com.nortetec.redhat.base.eventbus.SystemEvent
import com.nortetec.redhat.helper.DatabaseHelper
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.ListDataCallback
import com.nortetec.redhat.network.SingleDataCallback
import com.nortetec.redhat.util.Utils

import app.adapter.TaskKaoqinAdapter
import app.binding.LingxingShenheKaoqinBinding
import app.common.AppUtils
import app.common.GlideUtils
import app.common.ScreenUtils

import java.util.ArrayList
import java.util.Calendar

import rx.Subscription

import org.greenrobot.eventbus.EventBus

class LingxingYonggongShenheKaoqinActivity : BaseActivity() {
    private lateinit var context: LingxingYonggongShenheKaoqinActivity
    private lateinit var binding: LingxingShenheKaoqinBinding
    /**
     * Read from DatabaseHelper in init.
     */
    private var user: User? = null

    /**
     * projectId stays 0 until getTaskDetail succeeds, and every per-day request sends it, so those
     * requests only make sense after loadDetail has filled it in.
     */
    private var taskId: Int = 0
    private var projectId: Int = 0
    private lateinit var task: Task
    private var todoId: Int = 0

    private lateinit var adapter: TaskKaoqinAdapter
    /**
     * Per-worker records for the selected day. Both loadTongjiDetail and showGongrenDakaInfo clear
     * and refill it, and the confirm button submits whatever it holds at that moment.
     */
    private val dakaList = mutableListOf<TaskDaka>()
    /**
     * Calendar cells for the grid: the server's days plus blank padding days that fill out whole
     * weeks.
     */
    private val tongjiList = mutableListOf<TaskKaoqinTongji>()
    /**
     * The selected day. Its shenheState is copied from issign whenever it is picked, and the
     * button logic and member rows read it later.
     */
    private var currentTongji: TaskKaoqinTongji? = null
    /**
     * Only the attendance-statistics request is tracked here, so loadTongji and onDestroy can
     * cancel it.
     */
    private var subscription: Subscription? = null

    /**
     * Wires the calendar grid and the two buttons. onCreate must inflate binding before calling
     * this, because it touches binding views straight away.
     */
    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    private fun init() {
        taskId = intent.getIntExtra("id", 0)
        todoId = intent.getIntExtra("todoId", 0)
        user = DatabaseHelper.getInstance().user

        adapter = TaskKaoqinAdapter(this, tongjiList)
        // Moves the selection to the tapped day. All isToday flags are cleared first so only one
        // cell stays highlighted. The day's issign is copied into shenheState before that day's
        // data is loaded.
        adapter.setOnItemClickedListener {
            tongjiList.forEach { t -> t.isToday = false }
            currentTongji = it
            currentTongji?.isToday = true
            currentTongji?.let { t -> t.shenheState = t.issign }
            adapter.notifyDataSetChanged()

            loadMyDakaInfo()
        }
        binding.recyclerView.setAdapter(adapter)
        // Seven columns, matching the whole-week padding that loadTongji adds.
        binding.recyclerView.layoutManager = GridLayoutManager(this, 7)

        binding.tixing.setOnClickListener {// 提醒班组长打卡
            ApiManager.getInstance().tixingBanzuzhangDaka(taskId, object : SingleDataCallback<String>() {
                override fun onStart() {
                    showLoading()
                }

                override fun onSuccess(data: String?) {
                    hideLoading()
                    showToast("提醒成功")
                }

                override fun onFailed(message: String?) {
                    hideLoading()
                    showToast(message)
                }
            })
        }
        // Works in two modes, chosen by the button's label as set in loadTongjiDetail. In the
        // re-review mode it only sets shenheState to 1 and redraws the rows so the plus and minus
        // controls appear. Nothing is sent to the server in that mode.
        binding.ok.setOnClickListener {
            // Compares the label text itself, so this branch only fires when the label matches
            // this string exactly.
            if (binding.ok.text == "重新审核") {
                currentTongji?.shenheState = 1
                binding.ok.text = "确认"
                updateMembers()
                return@setOnClickListener
            }

            // 审核零星打卡
            val dateStr = AppUtils.formatServerDate(currentTongji?.startdate, "yyyyMMdd")
            // The day is sent as an integer, for example the text 20240315 becomes 20240315; eight
            // digits fit in an Int.
            val date = dateStr.toInt()

            // Each worker is sent with gongzhangworkerhours, which updateMembers may have
            // defaulted or the plus and minus buttons may have changed.
            val dakas = mutableListOf<BanzuDaka>()
            dakaList.forEach {
                dakas.add(BanzuDaka(it.userid, it.gongzhangworkerhours))
            }

            ApiManager.getInstance().gongzhangShenheKaoqin(projectId, taskId, date, dakas, object : SingleDataCallback<String>() {
                override fun onStart() {
                    showLoading()
                }

                override fun onSuccess(data: String?) {
                    hideLoading()
                    // Reloads task, calendar and the selected day, so the reviewed state comes
                    // from the server rather than local edits.
                    loadDetail()

                    if (todoId > 0) {
                        EventBus.getDefault().post(SystemEvent(33, todoId))
                    } else {
                        EventBus.getDefault().post(SystemEvent(13))
                    }
                }

                override fun onFailed(message: String?) {
                    hideLoading()
                    showToast(message)
                }
            })
        }
    }

    /**
     * Start of the reload chain, called from onResume and after a successful submit. On success it
     * stores task and projectId, then fills the header and loads the calendar. A null body does
     * nothing beyond hiding the loading indicator.
     */
    fun loadDetail() {
        ApiManager.getInstance().getTaskDetail(taskId, object : SingleDataCallback<Task>() {
            override fun onStart() {
                showLoading()
            }

            override fun onSuccess(data: Task?) {
                hideLoading()
                data?.let {
                    task = it
                    projectId = it.projectid
                    updateDetail()
                    loadTongji()
                }
            }

            override fun onFailed(message: String?) {
                hideLoading()
                showToast(message)
                // Without the task the screen has nothing to show, so a failure closes the
                // activity.
                finish()
            }
        })
    }

    /**
     * Loads the team leader's check-in for currentTongji's day and then decides which worker view
     * to show. A null result hides the leader block but still runs the branching below, so worker
     * data loads either way.
     */
    private fun loadMyDakaInfo() {
        val date = AppUtils.formatServerDate(currentTongji?.startdate, "yyyyMMdd").toInt()
        ApiManager.getInstance().getBanzuzhangDakaInfo(projectId, taskId, date, object : SingleDataCallback<TaskDaka>() {
            override fun onStart() {
                showLoading()
            }

            override fun onSuccess(data: TaskDaka?) {
                hideLoading()
                if (data == null) {
                    binding.banzuzhangInfo.visibility = View.GONE
                } else {
                    binding.banzuzhangInfo.visibility = View.VISIBLE
                    binding.name.text = data.nickname
                    Utils.loadAvatar(context, binding.avatar, data.avatar)
                    // 开始时间
                    binding.startTime.text = AppUtils.formatServerDate(data.startdate, "HH:mm")
                    // 结束时间
                    binding.endTime.text = AppUtils.formatServerDate(data.enddate, "HH:mm")

                    // 开工图片
                    binding.startImageView.removeAllViews()
                    // Only the first three photos (indexes 0 to 2) get thumbnails. Each tap still
                    // passes the full split list and the tapped index to the preview, so the
                    // preview can page through every photo.
                    val startimg = data.startimg
                    if (!startimg.isNullOrEmpty()) {
                        val images = startimg.split(",").toMutableList()
                        for ((index, image) in images.withIndex()) {
                            if (index <= 2) {
                                val view = LayoutInflater.from(context).inflate(R.layout.item_daka_image, null)
                                val avatar = view.findViewById<RoundedImageView>(R.id.avatar)
                                GlideUtils.loadImage(context, image, avatar)
                                // A photo URL containing "outrange" gets a 1dp red border. The
                                // same marker is checked in the member rows further down.
                                if (image.contains("outrange")) {
                                    avatar.borderColor = Color.parseColor("#E56862")
                                    avatar.setBorderWidth(ScreenUtils.dpToPx(1f))
                                }
                                binding.startImageView.addView(view)
                                view.setOnClickListener {
                                    previewStartImage(context, images, index, it)
                                }
                            }
                        }
                    }

                    // 收工图片
                    binding.endImageView.removeAllViews()
                    val endimg = data.endimg
                    if (!endimg.isNullOrEmpty()) {
                        val images = endimg.split(",").toMutableList()
                        for ((index, image) in images.withIndex()) {
                            if (index <= 2) {
                                val view = LayoutInflater.from(context).inflate(R.layout.item_daka_image, null)
                                val avatar = view.findViewById<RoundedImageView>(R.id.avatar)
                                GlideUtils.loadImage(context, image, avatar)
                                if (image.contains("outrange")) {
                                    avatar.borderColor = Color.parseColor("#E56862")
                                    avatar.setBorderWidth(ScreenUtils.dpToPx(1f))
                                }
                                binding.endImageView.addView(view)
                                view.setOnClickListener {
                                    previewEndImage(context, images, index, it)
                                }
                            }
                        }
                    }
                }

                // The read-only worker list stays hidden until showGongrenDakaInfo has data and
                // calls updateLingxingView.
                binding.lingxingChakanView.visibility = View.GONE
                // With shenheState 0, either the reminder view or the empty view is shown,
                // depending on Utils.isSignInPending for the selected day. Any other state hides
                // both here, and loadTongjiDetail may show them again later.
                if (currentTongji?.shenheState == 0) {
                    if (Utils.isSignInPending(currentTongji)) {
                        binding.noDataView.visibility = View.GONE
                        binding.tixingView.visibility = View.VISIBLE
                    } else {
                        binding.noDataView.visibility = View.VISIBLE
                        binding.tixingView.visibility = View.GONE
                    }

                } else {
                    binding.noDataView.visibility = View.GONE
                    binding.tixingView.visibility = View.GONE
                }

                // A null selection counts as 0 and takes the read-only branch.
                if ((currentTongji?.shenheState ?: 0) > 0) {
                    binding.kaoqinChakanView.visibility = View.VISIBLE
                    loadTongjiDetail()
                } else {
                    binding.kaoqinChakanView.visibility = View.GONE
                    showGongrenDakaInfo()
                }
            }

            override fun onFailed(message: String?) {
                hideLoading()
                showToast(message)
            }
        })
    }

    /**
     * The view argument is not used; only the image list and index reach the preview.
     */
    private fun previewStartImage(activity: LingxingYonggongShenheKaoqinActivity, images: List<String>, i: Int, view: View) {
        Utils.openImagePreview(activity, images, i)
    }

    private fun previewEndImage(activity: LingxingYonggongShenheKaoqinActivity, images: List<String>, i: Int, view: View) {
        Utils.openImagePreview(activity, images, i)
    }

    /**
     * Rebuilds tongjiList from the server and restores the selection. Any earlier pending request
     * is cancelled first, so a late response cannot overwrite a newer one. A null or empty result
     * leaves the list empty but still refreshes the grid.
     */
    private fun loadTongji() {
        unsubscribe(subscription)
        subscription = ApiManager.getInstance().getTaskKaoqinTongji(projectId, taskId, object : ListDataCallback<TaskKaoqinTongji>() {

            override fun onSuccess(data: MutableList<TaskKaoqinTongji>?) {
                tongjiList.clear()
                data?.let {
                    if (!data.isEmpty()) {
                        // Reversing puts the days in ascending order; the code below relies on
                        // this, since it takes index 0 as the first day and the last index as the
                        // last day.
                        data.reverse()
                        data[0].isStart = true
                        data[data.size - 1].isEnd = true

                        // Marks the cell whose date matches the server's current date. If no day
                        // matches, the last day is marked instead, so the calendar always has a
                        // highlighted cell.
                        val currentDateStr = AppUtils.formatServerTime("yyyy.MM.dd")
                        data.forEach { t ->
                            t.workercount
                            t.isShowHours = true

                            val dateStr = AppUtils.formatServerDate(t.startdate, "yyyy.MM.dd")
                            if (currentDateStr == dateStr) {
                                t.isToday = true
                            }
                        }

                        val find = data.find { t -> t.isToday == true }
                        if (find == null) {
                            data[data.size - 1].isToday = true
                        }
                        tongjiList.addAll(data)

                        // 补全日历
                        val startStr = AppUtils.formatServerDate(data[0].startdate, "yyyy.MM.dd")
                        // The first real day is split into year, month and day. The month is
                        // converted to Calendar's zero-based value.
                        val strings = startStr.split(".")
                        val calendar = Calendar.getInstance()
                        calendar.set(Calendar.YEAR, strings[0].toInt())
                        calendar.set(Calendar.MONTH, strings[1].toInt() - 1)
                        calendar.set(Calendar.DAY_OF_MONTH, strings[2].toInt())

                        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so this is the
                        // number of days back to Sunday. For example, a Wednesday gives 4 - 1 = 3,
                        // and Tuesday, Monday and Sunday are added.
                        val day = calendar.get(Calendar.DAY_OF_WEEK) - 1
                        for (i in 0 until day) {
                            calendar.add(Calendar.DAY_OF_MONTH, -1)
                            val t = TaskKaoqinTongji()
                            t.startdate = "${calendar.get(Calendar.YEAR)}-${calendar.get(Calendar.MONTH) + 1}-${calendar.get(Calendar.DAY_OF_MONTH)} 00:00:00"
                            // Because the loop walks backwards and inserts at index 0 each time,
                            // the padding days end up in ascending order before the first real
                            // day. Their startdate uses unpadded month and day numbers.
                            tongjiList.add(0, t)
                        }

                        val endStr = AppUtils.formatServerDate(data[data.size - 1].startdate, "yyyy.MM.dd")
                        val strings2 = endStr.split(".")
                        calendar.set(Calendar.YEAR, strings2[0].toInt())
                        calendar.set(Calendar.MONTH, strings2[1].toInt() - 1)
                        calendar.set(Calendar.DAY_OF_MONTH, strings2[2].toInt())

                        // Days remaining until Saturday. For example, a last day on Thursday gives
                        // 7 - 5 = 2, so Friday and Saturday are appended. Together with the
                        // leading padding, the list length is a multiple of 7.
                        val endDay = 7 - calendar.get(Calendar.DAY_OF_WEEK)
                        for (i in 0 until endDay) {
                            calendar.add(Calendar.DAY_OF_MONTH, 1)
                            val t = TaskKaoqinTongji()
                            t.startdate = "${calendar.get(Calendar.YEAR)}-${calendar.get(Calendar.MONTH) + 1}-${calendar.get(Calendar.DAY_OF_MONTH)} 00:00:00"
                            tongjiList.add(t)
                        }

                        // On first load, the highlighted cell becomes the selection. If more than
                        // one cell were flagged, the last one in the loop would win.
                        if (currentTongji == null) {
                            for (tj in tongjiList) {
                                if (tj.isToday) {
                                    currentTongji = tj
                                    currentTongji!!.shenheState = tj.issign
                                }
                            }
                        } else {
                            // On reload, the previous selection is matched by its yyyyMMdd date
                            // and replaced by the new object for that day, so later edits act on
                            // the fresh list. Every other cell is unflagged.
                            for (tj in tongjiList) {
                                val dateStr = AppUtils.formatServerDate(tj.startdate, "yyyyMMdd")
                                if (dateStr == AppUtils.formatServerDate(currentTongji?.startdate, "yyyyMMdd")) {
                                    tj.isToday = true
                                    currentTongji = tj
                                    currentTongji?.shenheState = tj.issign
                                } else {
                                    tj.isToday = false
                                }
                            }
                        }
                    }
                }

                // The grid is refreshed even when the server returned nothing. Day details load
                // only when a selection exists.
                adapter.notifyDataSetChanged()
                if (currentTongji != null) loadMyDakaInfo()
            }
        })
    }

    /**
     * Loads the editable list for a day whose shenheState is positive. It fills dakaList, draws
     * rows through updateMembers, and sets the button label that drives the confirm button's two
     * modes.
     */
    @SuppressLint("SetTextI18n")
    private fun loadTongjiDetail() {
        val dateStr = AppUtils.formatServerDate(currentTongji?.startdate, "yyyyMMdd")
        val date = dateStr.toInt()

        ApiManager.getInstance().getSomedayCheckInList(projectId, taskId, date, object : ListDataCallback<TaskDaka>() {
            override fun onStart() {
                showLoading()
            }

            override fun onSuccess(data: MutableList<TaskDaka>?) {
                hideLoading()
                dakaList.clear()
                // With no records, the old rows are removed and the data block is hidden. dakaList
                // is already empty at this point.
                if (data.isNullOrEmpty()) {
                    binding.workerChakanView.removeAllViews()
                    binding.dataView.visibility = View.GONE
                } else {
                    dakaList.addAll(data)
                    binding.dataView.visibility = View.VISIBLE
                    updateMembers()
                }

                // Repeats the reminder-or-empty choice from loadMyDakaInfo, but here it depends on
                // whether the day has any records rather than on shenheState.
                if (dakaList.isEmpty()) {
                    if (Utils.isSignInPending(currentTongji)) {
                        binding.noDataView.visibility = View.GONE
                        binding.tixingView.visibility = View.VISIBLE
                    } else {
                        binding.noDataView.visibility = View.VISIBLE
                        binding.tixingView.visibility = View.GONE
                    }

                } else {
                    binding.noDataView.visibility = View.GONE
                    binding.tixingView.visibility = View.GONE
                }

                // shenheState 1 sets the label to submit. Any other positive state sets the
                // re-review label, and tapping it switches the state back to 1.
                if (currentTongji?.shenheState == 1) {
                    binding.ok.text = "确认"
                    binding.chakanTotalCount.text = "总出勤${dakaList.size}人"
                } else {
                    binding.ok.text = "重新审核"
                    binding.chakanTotalCount.text = "总出勤${dakaList.size}人"
                }
            }

            override fun onFailed(message: String?) {
                hideLoading()
                showToast(message)
            }
        })
    }

    /**
     * Loads workers' raw check-ins for a day with shenheState 0 and shows them read-only.
     */
    private fun showGongrenDakaInfo() {
        val dateStr = AppUtils.formatServerDate(currentTongji?.startdate, "yyyyMMdd")
        ApiManager.getInstance().getGongrenDakaRecord(projectId, taskId, dateStr.toInt(),
                object : ListDataCallback<TaskDaka>() {

                    override fun onStart() {
                        showLoading()
                    }

                    override fun onSuccess(data: MutableList<TaskDaka>?) {
                        hideLoading()
                        dakaList.clear()
                        // Null or empty data only clears dakaList. The read-only list stays
                        // hidden, as loadMyDakaInfo left it, and the empty or reminder view set
                        // there remains.
                        data?.let {
                            if (data.isEmpty()) {
                                return@let
                            }

                            dakaList.addAll(data)
                            binding.noDataView.visibility = View.GONE

                            // 更新零星用工打卡
                            updateLingxingView()
                        }
                    }

                    override fun onFailed(message: String?) {
                        hideLoading()
                        showToast(message)
                    }
                })
    }

    /**
     * Fills the task header. The parent title and arrow appear only when parenttask is present,
     * and the photo heading depends on whether oddemployid is non-zero.
     */
    @SuppressLint("SetTextI18n")
    private fun updateDetail() {
        binding.taskTitle.text = "#${task.taskid} ${task.title}"
        binding.taskProgressBar.updateProgress(task)
        binding.planDate.text = AppUtils.formatServerDate(task.startdate, "MM月dd日") + " - " + AppUtils.formatServerDate(task.enddate, "MM月dd日")
        if (task.parenttask == null) {
            binding.parentTaskTitle.visibility = View.GONE
            binding.taskArrow.visibility = View.GONE
        } else {
            binding.parentTaskTitle.visibility = View.VISIBLE
            binding.taskArrow.visibility = View.VISIBLE
            binding.parentTaskTitle.text = task.parenttask?.title
        }

        if (task.oddemployid != 0) {
            binding.imageTitle.text = "零星用工照片"
        } else {
            binding.imageTitle.text = "出勤照片"
        }
    }

    /**
     * Draws one read-only row per entry in dakaList. Each row shows entry and exit times, or a
     * grey dash when missing, plus recorded hours and credited hours. The view is then made
     * visible and the total count set.
     */
    @SuppressLint("InflateParams", "SetTextI18n")
    private fun updateLingxingView() {
        binding.lingxingChakanView.visibility = View.VISIBLE
        binding.gongrenDakaView.removeAllViews()

        for (member in dakaList) {
            val view = LayoutInflater.from(this).inflate(R.layout.item_banzu_chakan_daka, null)
            val name = view.findViewById<TextView>(R.id.name)
            val avatar = view.findViewById<ImageView>(R.id.avatar)
            val inTime = view.findViewById<TextView>(R.id.jinchang_time)
            val outTime = view.findViewById<TextView>(R.id.chuchang_time)
            val seeImage = view.findViewById<View>(R.id.see_image)
            val hour1 = view.findViewById<TextView>(R.id.hours_1)
            val hour2 = view.findViewById<TextView>(R.id.hours_2)

            name.text = member.nickname
            if (member.startdate.isNullOrEmpty()) {
                inTime.text = "进场：-"
                inTime.setTextColor(Color.parseColor("#8F92A1"))
            } else {
                inTime.text = "进场：${AppUtils.formatServerDate(member.startdate, "HH:mm")}"
                inTime.setTextColor(Color.parseColor("#77C285"))
            }

            if (member.enddate.isNullOrEmpty()) {
                outTime.text = "离场：-"
                outTime.setTextColor(Color.parseColor("#8F92A1"))
            } else {
                outTime.text = "离场：${AppUtils.formatServerDate(member.enddate, "HH:mm")}"
                outTime.setTextColor(Color.parseColor("#77C285"))
            }
            Utils.loadAvatar(this@LingxingYonggongShenheKaoqinActivity, avatar, member.avatar)

            hour1.text = AppUtils.formatDouble(member.workhours) + " 小时"
            hour2.text = AppUtils.formatDouble(member.gongzhangworkerhours) + " 小时"
            // Credited hours are turned red only when they are below the recorded hours; otherwise
            // the layout's colour is kept.
            if (member.workhours > member.gongzhangworkerhours) {
                hour2.setTextColor(Color.parseColor("#E56862"))
            }
            // The preview gets start photos followed by end photos. A row with neither shows a
            // toast instead.
            seeImage.setOnClickListener {
                if (member.startimg.isNullOrEmpty() && member.endimg.isNullOrEmpty()) {
                    showToast("暂无打卡图片")
                    return@setOnClickListener
                }
                val imgList: MutableList<String> = ArrayList()
                member.startimg?.let { imgList.addAll(it.split(",")) }
                member.endimg?.let { imgList.addAll(it.split(",")) }
                Utils.openImagePreview(this, imgList)
            }

            // The photo button turns red if any start or end photo URL contains "outrange".
            if (member.startimg?.contains("outrange") == true) {
                seeImage.setBackgroundResource(R.drawable.bg_red_2)
            } else if (member.endimg?.contains("outrange") == true) {
                seeImage.setBackgroundResource(R.drawable.bg_red_2)
            }

            binding.gongrenDakaView.addView(view)
        }

        binding.lingxingTotalCount.text = "总出勤${dakaList.size}人"
    }

    /**
     * Draws one editable row per entry in dakaList. The plus and minus buttons change
     * gongzhangworkerhours on the shared TaskDaka objects directly, which is the value the confirm
     * button sends. It is called again after switching to re-review so the controls appear.
     */
    @SuppressLint("SetTextI18n", "InflateParams")
    private fun updateMembers() {
        binding.workerChakanView.removeAllViews()

        for (member in dakaList) {
            val view = LayoutInflater.from(context).inflate(R.layout.item_banzu_shenhe_daka, null)
            val name = view.findViewById<TextView>(R.id.name)
            val avatar = view.findViewById<ImageView>(R.id.avatar)
            val inTime = view.findViewById<TextView>(R.id.jinchang_time)
            val outTime = view.findViewById<TextView>(R.id.chuchang_time)
            val seeImage = view.findViewById<View>(R.id.see_image)
            val hour1 = view.findViewById<TextView>(R.id.hours_1)
            val hour2 = view.findViewById<TextView>(R.id.hours_2)
            val jiaImage = view.findViewById<ImageView>(R.id.jia)
            val jianImage = view.findViewById<ImageView>(R.id.jian)

            // Unless issign is 2, credited hours of zero or less default to the recorded hours.
            // For example, 0 credited and 8 recorded becomes 8.
            if (member.issign != 2 && member.gongzhangworkerhours <= 0) {
                member.gongzhangworkerhours = member.workhours
            }

            name.text = member.nickname
            if (member.startdate.isNullOrEmpty()) {
                inTime.text = "进场：-"
                inTime.setTextColor(Color.parseColor("#8F92A1"))
            } else {
                inTime.text = "进场：${AppUtils.formatServerDate(member.startdate, "HH:mm")}"
                inTime.setTextColor(Color.parseColor("#77C285"))
            }

            if (member.enddate.isNullOrEmpty()) {
                outTime.text = "离场：-"
                outTime.setTextColor(Color.parseColor("#8F92A1"))
            } else {
                outTime.text = "离场：${AppUtils.formatServerDate(member.enddate, "HH:mm")}"
                outTime.setTextColor(Color.parseColor("#77C285"))
            }
            Utils.loadAvatar(context, avatar, member.avatar)

            hour1.text = AppUtils.formatDouble(member.workhours) + " 小时"
            hour2.text = AppUtils.formatDouble(member.gongzhangworkerhours) + " 小时"

            // Blue when credited hours are at least the recorded hours, red when they are lower.
            // The plus and minus handlers keep the same rule as the value crosses the threshold.
            if (member.gongzhangworkerhours >= member.workhours) {
                hour2.setTextColor(Color.parseColor("#6286ED"))
            } else {
                hour2.setTextColor(Color.parseColor("#E56862"))
            }

            // The adjust controls show only in state 1. INVISIBLE keeps their space so the row
            // layout does not shift.
            if (currentTongji?.shenheState == 1) {
                (jiaImage.parent as View).visibility = View.VISIBLE
                (jianImage.parent as View).visibility = View.VISIBLE
            } else {
                (jiaImage.parent as View).visibility = View.INVISIBLE
                (jianImage.parent as View).visibility = View.INVISIBLE
            }

            // Adds 0.5 hours with no upper limit, so 7.5 becomes 8.0. The colour changes only when
            // the value reaches the recorded hours.
            jiaImage.setOnClickListener {
                member.gongzhangworkerhours += 0.5
                hour2.text = AppUtils.formatDouble(member.gongzhangworkerhours) + " 小时"
                if (member.gongzhangworkerhours >= member.workhours) {
                    hour2.setTextColor(Color.parseColor("#6286ED"))
                }
            }
            jianImage.setOnClickListener {
                member.gongzhangworkerhours -= 0.5
                // Subtracting 0.5 is clamped at zero, so 0.0 stays 0.0.
                if (member.gongzhangworkerhours < 0) {
                    member.gongzhangworkerhours = 0.0
                }
                hour2.text = AppUtils.formatDouble(member.gongzhangworkerhours) + " 小时"
                if (member.gongzhangworkerhours < member.workhours) {
                    hour2.setTextColor(Color.parseColor("#E56862"))
                }
            }

            seeImage.setOnClickListener {
                if (member.startimg.isNullOrEmpty() && member.endimg.isNullOrEmpty()) {
                    showToast("暂无打卡图片")
                    return@setOnClickListener
                }
                val imgList: MutableList<String> = ArrayList()
                member.startimg?.let { imgList.addAll(it.split(",")) }
                member.endimg?.let { imgList.addAll(it.split(",")) }
                Utils.openImagePreview(this, imgList)
            }

            if (member.startimg?.contains("outrange") == true) {
                seeImage.setBackgroundResource(R.drawable.bg_red_2)
            } else if (member.endimg?.contains("outrange") == true) {
                seeImage.setBackgroundResource(R.drawable.bg_red_2)
            }

            binding.workerChakanView.addView(view)
        }
    }

    /**
     * binding is inflated and context is assigned before init, because init and later callbacks
     * use both.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LingxingShenheKaoqinBinding.inflate(layoutInflater)
        setContentView(binding.root)

        context = this
        init()
    }

    /**
     * Cancels the tracked statistics request. The other requests are not tracked, so their
     * callbacks are not cancelled here.
     */
    override fun onDestroy() {
        unsubscribe(subscription)
        super.onDestroy()
    }

    /**
     * Everything is reloaded on every resume, including the first. The existing selection is kept
     * by date through loadTongji's matching.
     */
    override fun onResume() {
        super.onResume()
        Utils.setStatusBarLightFullscreen(this)
        loadDetail()
    }
}
