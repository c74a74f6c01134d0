/*
 * Shows the attendance of one task: a week-aligned grid of days and, for the selected day, who
 * punched in and out, with hours and photos. Startup chains network calls: loadDetail fetches the
 * task, then loadTongji fetches the daily statistics. loadTongji pads those days into whole weeks,
 * picks the selected day and loads that day's records. Tasks with a non-zero oddmachineid take the
 * machine path (loadJixieTongji, loadTongjiDetail, updateJixieView); other tasks take the
 * team-leader and worker path (loadBanzuzhangDakaInfo, showGongrenDakaInfo, updateLingxingView).
 * The callbacks share task, currentTongji, tongjiList and dakaList, and redraw the binding views
 * from them.
 */
package com.nortetec.redhat.ui

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.TaskKaoqinAdapter
import app.binding.TaskKaoqinBinding
import app.common.AppUtils
import app.common.GlideUtils
import app.common.ScreenUtils
import com.makeramen.roundedimageview.RoundedImageView
import com.nortetec.redhat.R
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.data.JiXie
import com.nortetec.redhat.data.Task
import com.nortetec.redhat.data.TaskDaka
import com.nortetec.redhat.data.TaskKaoqinTongji
import com.nortetec.redhat.data.User
import com.nortetec.redhat.helper.DatabaseHelper
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.ListDataCallback
import com.nortetec.redhat.network.SingleDataCallback
import com.nortetec.redhat.util.Utils
import java.util.Calendar
import rx.Subscription

class TaskKaoqinActivity : BaseActivity() {
    /**
     * Read from the "id" intent extra in init, defaulting to 0, and passed to every request.
     */
    private var taskId = 0
    /**
     * Copied from the loaded task in loadDetail before any request that sends it is made.
     */
    private var projectId = 0

    private var user: User? = null
    /**
     * Assigned only in loadDetail's success callback; tongjiList gets entries only after that, so
     * the grid click handler and loadTongji's callback read it only once set.
     */
    private lateinit var task: Task
    /**
     * Holds only the pending statistics request from loadTongji, so it can be cancelled on reload
     * and in onDestroy.
     */
    private var subscription: Subscription? = null

    private lateinit var binding: TaskKaoqinBinding

    /**
     * Punch records for the selected day, refilled by loadTongjiDetail or showGongrenDakaInfo and
     * rendered by updateJixieView or updateLingxingView.
     */
    private val dakaList: MutableList<TaskDaka> = mutableListOf()

    /**
     * Backs the grid adapter: the server's days plus blank padding entries that fill out the first
     * and last weeks.
     */
    private val tongjiList: MutableList<TaskKaoqinTongji> = mutableListOf()

    private lateinit var adapter: TaskKaoqinAdapter

    /**
     * The selected day; its isToday flag doubles as the selection marker drawn by the adapter.
     */
    private var currentTongji: TaskKaoqinTongji? = null

    /**
     * Set in onCreate before init so the anonymous callbacks can reach the activity as a Context.
     */
    private lateinit var context: TaskKaoqinActivity

    /**
     * Wires the day grid and starts the load chain; the grid stays empty until loadTongji fills
     * tongjiList.
     */
    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    private fun init() {
        taskId = intent.getIntExtra("id", 0)
        user = DatabaseHelper.getInstance().user

        adapter = TaskKaoqinAdapter(this, tongjiList)
        adapter.setOnItemClickedListener { tongji ->
            tongjiList.forEach {
                it.isToday = false
            }
            currentTongji = tongji
            currentTongji?.isToday = true
            adapter.notifyDataSetChanged()
            // Same branch as the end of loadTongji, so a tapped day reloads through the same path
            // as the first load.
            if (task.oddmachineid != 0) {
                loadTongjiDetail()
            } else {
                loadBanzuzhangDakaInfo()
            }
        }
        binding.recyclerView.adapter = adapter
        // Seven columns give one row per week, which matches the padding in loadTongji that starts
        // weeks on Sunday and ends them on Saturday.
        binding.recyclerView.layoutManager = GridLayoutManager(this, 7)

        loadDetail()
    }

    /**
     * Loads the team leader's punch for the selected day and shows name, times and up to three
     * photos for in and out. It then decides whose records fill the list: loadTongjiDetail when
     * the day's issign is above zero, otherwise showGongrenDakaInfo, which is also used when no
     * leader record exists.
     */
    private fun loadBanzuzhangDakaInfo() {
        // This request takes the date as an int, e.g. a yyyyMMdd string such as 20xx0305 becomes
        // that eight-digit number.
        val dateStr = AppUtils.formatServerDate(currentTongji?.startdate, "yyyyMMdd")
        ApiManager.getInstance().getBanzuzhangDakaInfo(
            projectId,
            taskId,
            dateStr.toInt(),
            object : SingleDataCallback<TaskDaka>() {
                override fun onStart() {
                    showLoading()
                }

                @SuppressLint("InflateParams", "SetTextI18n")
                override fun onSuccess(t: TaskDaka?) {
                    hideLoading()
                    // With no leader record, the leader block and the worker list are hidden and
                    // the empty view shown; showGongrenDakaInfo is still called below and may hide
                    // the empty view again.
                    if (t == null) {
                        binding.noDataView.visibility = View.VISIBLE
                        binding.lingxingView.visibility = View.GONE

                        binding.kaoqinChakanView.visibility = View.GONE
                    } else {
                        binding.noDataView.visibility = View.GONE
                        binding.lingxingView.visibility = View.VISIBLE
                    }
                    if (t != null) {
                        binding.name.text = t.nickname
                        Utils.loadAvatar(context, binding.avatar, t.avatar)
                        binding.startTime.text = AppUtils.formatServerDate(t.startdate, "HH:mm")
                        binding.endTime.text = AppUtils.formatServerDate(t.enddate, "HH:mm")
                        // Cleared first so repeated selections do not stack thumbnails from
                        // earlier days.
                        binding.startImageView.removeAllViews()
                        if (!t.startimg.isNullOrEmpty()) {
                            val imageList = t.startimg!!.split(",").toMutableList()
                            imageList.forEachIndexed { index, element ->
                                if (index <= 2) {
                                    val view = LayoutInflater.from(context)
                                        .inflate(R.layout.item_daka_image, null)
                                    val imageView: ImageView = view.findViewById(R.id.avatar)
                                    GlideUtils.loadImage(context, element, imageView)
                                    binding.startImageView.addView(view)
                                    view.setOnClickListener {
                                        Utils.openImagePreview(context, imageList, index)
                                    }
                                }
                            }
                        }

                        binding.endImageView.removeAllViews()
                        if (!t.endimg.isNullOrEmpty()) {
                            val imageList = t.endimg!!.split(",").toMutableList()
                            imageList.forEachIndexed { index, element ->
                                if (index <= 2) {
                                    val view = LayoutInflater.from(context)
                                        .inflate(R.layout.item_daka_image, null)
                                    val imageView: ImageView = view.findViewById(R.id.avatar)
                                    GlideUtils.loadImage(context, element, imageView)
                                    binding.endImageView.addView(view)
                                    view.setOnClickListener {
                                        Utils.openImagePreview(context, imageList, index)
                                    }
                                }
                            }
                        }
                        // A missing currentTongji counts as issign 0 and goes to the worker
                        // records.
                        if ((currentTongji?.issign ?: 0) > 0) {
                            loadTongjiDetail()
                        } else {
                            showGongrenDakaInfo()
                        }
                    } else {
                        // Runs even without a leader record, so workers' punches can still be
                        // listed.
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
     * First step of the chain: fetches the task, fills the header, then requests the daily
     * statistics and, for machine tasks, the machine summary. A null task stops the chain; a
     * failure closes the screen.
     */
    private fun loadDetail() {
        ApiManager.getInstance().getTaskDetail(taskId, object : SingleDataCallback<Task>() {
            override fun onStart() {
                showLoading()
            }

            override fun onSuccess(t: Task?) {
                hideLoading()
                if (t != null) {
                    task = t
                    // Set before loadTongji and loadJixieTongji because both send projectId.
                    projectId = task.projectid
                    updateDetail()
                    loadTongji()
                    if (task.oddmachineid != 0) {
                        loadJixieTongji()
                    }
                }
            }

            override fun onFailed(message: String?) {
                hideLoading()
                showToast(message)
                // The screen cannot work without the task, so a failed load closes it.
                finish()
            }
        })
    }

    /**
     * Builds the machine summary in totalWorker, one line per machine type with planned workload
     * and actual result. A failure only hides the loader, leaving the text unchanged.
     */
    private fun loadJixieTongji() {
        ApiManager.getInstance().getJixieTaskKaoqin(
            projectId,
            taskId,
            object : ListDataCallback<JiXie>() {

                override fun onStart() {
                    showLoading()
                }

                override fun onSuccess(list: List<JiXie>?) {
                    hideLoading()
                    if (!list.isNullOrEmpty()) {
                        val sb = StringBuilder()
                        // For the "小时" unit the actual value is truehourscount; any other unit
                        // shows trueworkercount through formatDouble. For example, a list of 2
                        // gives "line1\nline2" with no trailing newline.
                        list.forEachIndexed { index, it ->
                            sb.append(it.machinetype)
                                .append("：计划总工作量")
                                .append(it.machinetime)
                                .append(it.machinetimeunit)
                                .append("，实际完成")
                                .append(
                                    if (it.machinetimeunit == "小时") {
                                        it.truehourscount
                                    } else {
                                        AppUtils.formatDouble(it.trueworkercount)
                                    }
                                )
                                .append(it.machinetimeunit)
                            if (index != list.size - 1) {
                                sb.append("\n")
                            }
                        }
                        binding.totalWorker.text = sb
                    }
                }

                override fun onFailed(message: String?) {
                    hideLoading()
                }
            })
    }

    /**
     * Rebuilds the day grid from the server statistics, padding it to whole weeks. It then keeps
     * or restores the selection, writes the worker-day total for non-machine tasks and loads the
     * selected day's records.
     */
    private fun loadTongji() {
        // Cancels a request still pending so two callbacks cannot both rebuild tongjiList.
        unsubscribe(subscription)
        subscription = ApiManager.getInstance().getTaskKaoqinTongji(projectId, taskId,
            object : ListDataCallback<TaskKaoqinTongji>() {
                @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
                override fun onSuccess(list: MutableList<TaskKaoqinTongji>?) {
                    tongjiList.clear()
                    var finishedWorkerCount = 0.0
                    if (list?.isNotEmpty() == true) {
                        // The padding below treats list[0] as the earliest day and the last
                        // element as the latest, so the reversed order is expected to be ascending
                        // by date.
                        list.reverse()
                        list[0].isStart = true
                        list[list.size - 1].isEnd = true
                        // Each day's startdate is compared in yyyy.MM.dd form against the current
                        // date from formatServerTime; when nothing matches, the last real day is
                        // flagged instead.
                        val curDate = AppUtils.formatServerTime("yyyy.MM.dd")
                        list.forEach {
                            finishedWorkerCount += it.workercount
                            it.isShowHours = true
                            if (curDate == AppUtils.formatServerDate(it.startdate, "yyyy.MM.dd")) {
                                it.isToday = true
                            }
                        }
                        if (!list.any { it.isToday }) {
                            list[list.size - 1].isToday = true
                        }


                        // Only server days are added here; padding entries are inserted around
                        // them afterwards, so finishedWorkerCount covers real days only.
                        tongjiList.addAll(list)

                        // 第一个，插入上周
                        val firstDateString = AppUtils.formatServerDate(list[0].startdate, "yyyy.MM.dd")
                        var array = firstDateString.split(".")
                        var calendar = Calendar.getInstance()
                        calendar[array[0].toInt(), array[1].toInt() - 1] = array[2].toInt()
                        // DAY_OF_WEEK runs 1 (Sunday) to 7 (Saturday), so subtracting 1 gives the
                        // number of days back to Sunday. For example, a first day on Wednesday
                        // gives 4 - 1 = 3, so Tuesday, Monday and Sunday are prepended.
                        val currentWeek = calendar[Calendar.DAY_OF_WEEK] - 1
                        val diff = currentWeek - 0
                        // Each earlier day is inserted at index 0 after stepping back one more
                        // day, so the prepended days end up in ascending order. Their startdate
                        // uses unpadded month and day, e.g. "year-3-5 00:00:00".
                        for (i in 0 until diff) {
                            calendar.add(Calendar.DATE, -1)
                            val tongji = TaskKaoqinTongji()
                            tongji.startdate = "${calendar[Calendar.YEAR]}-${calendar[Calendar.MONTH] + 1}-${calendar[Calendar.DATE]} 00:00:00"
                            tongjiList.add(0, tongji)
                        }

                        // 最后一个，插入下周
                        val lastDateString = AppUtils.formatServerDate(list[list.size - 1].startdate, "yyyy.MM.dd")
                        array = lastDateString.split(".")
                        calendar = Calendar.getInstance()
                        calendar[array[0].toInt(), array[1].toInt() - 1] = array[2].toInt()
                        val lastDayOfWeek = calendar[Calendar.DAY_OF_WEEK]
                        // Days left until Saturday: a last day on Thursday (5) gives 7 - 5 = 2, so
                        // Friday and Saturday are appended; a Saturday gives 0.
                        val dayOfNextWeek = 7 - lastDayOfWeek
                        for (i in 0 until dayOfNextWeek) {
                            calendar.add(Calendar.DATE, 1)
                            val tongji = TaskKaoqinTongji()
                            tongji.startdate = "${calendar[Calendar.YEAR]}-${calendar[Calendar.MONTH] + 1}-${calendar[Calendar.DATE]} 00:00:00"
                            tongjiList.add(tongji)
                        }

                        // On first load the flagged entry becomes the selection; if several are
                        // flagged, the last one wins because forEach keeps overwriting.
                        if (currentTongji == null) {
                            tongjiList.forEach {
                                if (it.isToday) {
                                    currentTongji = it
                                }
                            }
                        } else {
                            // On reload the old selection is a stale object, so the new entry for
                            // the same yyyyMMdd date is selected and every other flag cleared,
                            // keeping one marked day.
                            tongjiList.forEach {
                                val startdate = AppUtils.formatServerDate(it.startdate, "yyyyMMdd")
                                if (startdate == AppUtils.formatServerDate(
                                        currentTongji?.startdate,
                                        "yyyyMMdd"
                                    )
                                ) {
                                    it.isToday = true
                                    currentTongji = it
                                } else {
                                    it.isToday = false
                                }
                            }
                        }
                    }
                    adapter.notifyDataSetChanged()
                    // Planned worker-days are task days times planworkercount; e.g. 10 days times
                    // 5 workers gives 50, compared with the sum of workercount. Machine tasks get
                    // this text from loadJixieTongji instead.
                    if (task.oddmachineid == 0) {
                        binding.totalWorker.text =
                            "共计${Utils.getTaskDays(task) * task.planworkercount}工日，已完成${AppUtils.formatDouble(finishedWorkerCount)}工日"
                    }

                    if (task.oddmachineid != 0) {
                        loadTongjiDetail()
                    } else {
                        loadBanzuzhangDakaInfo()
                    }
                }
            })
    }

    /**
     * Loads every punch record for the selected day and shows the machine or worker list. An empty
     * result hides both lists and shows the empty view.
     */
    private fun loadTongjiDetail() {
        // Unlike the other day requests, this one sends the date as a yyyy-MM-dd string.
        val dateStr = AppUtils.formatServerDate(currentTongji?.startdate, "yyyy-MM-dd")
        ApiManager.getInstance().getTaskKaoqinDetail(
            projectId,
            taskId,
            dateStr,
            object : ListDataCallback<TaskDaka>() {
                override fun onStart() {
                    showLoading()
                }

                @SuppressLint("SetTextI18n", "InflateParams")
                override fun onSuccess(list: List<TaskDaka>?) {
                    hideLoading()
                    // The title counts the returned records: machines for machine tasks, people
                    // through showDakaInfo otherwise.
                    if (task.oddmachineid != 0) {
                        binding.detailTitle.text = "计划出勤 ${task.planworkercount} 台机械，实际出勤 ${list?.size} 台机械"
                    } else {
                        showDakaInfo(list?.size ?: 0)
                    }
                    dakaList.clear()
                    if (list?.isNotEmpty() == true) {
                        dakaList.addAll(list)
                        binding.noDataView.visibility = View.GONE
                        if (task.oddmachineid != 0) {
                            updateJixieView()
                        } else {
                            updateLingxingView()
                        }
                    } else {
                        // Both list containers are hidden because this method serves both task
                        // kinds.
                        binding.jixieView.visibility = View.GONE


                        binding.kaoqinChakanView.visibility = View.GONE
                        binding.noDataView.visibility = View.VISIBLE
                    }
                }

                override fun onFailed(message: String?) {
                    hideLoading()
                    showToast(message)
                }
            })
    }

    /**
     * Header for worker tasks: planned head count, records shown and the selected day's
     * workercount, with 0.0 when no day is selected.
     */
    @SuppressLint("SetTextI18n")
    private fun showDakaInfo(size: Int) {
        binding.detailTitle.text =
            "任务计划 ${task.planworkercount} 人，实际出勤 $size 人，共计${AppUtils.formatDouble(currentTongji?.workercount ?: 0.0)}工日"
    }

    /**
     * Loads the workers' own punch records for the selected day, for days that show no issign or
     * have no leader record. The date is sent as a yyyyMMdd int.
     */
    private fun showGongrenDakaInfo() {
        val dateStr = AppUtils.formatServerDate(currentTongji?.startdate, "yyyyMMdd")
        ApiManager.getInstance().getGongrenDakaRecord(
            projectId,
            taskId,
            dateStr.toInt(),
            object : ListDataCallback<TaskDaka>() {
                override fun onStart() {
                    showLoading()
                }

                override fun onSuccess(list: List<TaskDaka>?) {
                    hideLoading()
                    // Cleared before filling so an empty result makes showDakaInfo report 0
                    // people.
                    dakaList.clear()
                    if (list?.isNotEmpty() == true) {
                        dakaList.addAll(list)
                        binding.noDataView.visibility = View.GONE
                        updateLingxingView()
                    }
                    showDakaInfo(dakaList.size)
                }

                override fun onFailed(message: String?) {
                    hideLoading()
                    showToast(message)
                }
            })
    }

    /**
     * Fills the header from task: numbered title, progress bar, plan date range as MM月dd日, and the
     * parent task row only when a parent exists.
     */
    @SuppressLint("SetTextI18n")
    private fun updateDetail() {
        binding.taskTitle.text = "#${task.taskid} ${task.title}"
        binding.taskProgressBar.updateProgress(task)
        binding.planDate.text = "${
            AppUtils.formatServerDate(
                task.startdate,
                "MM月dd日"
            )
        } - ${AppUtils.formatServerDate(task.enddate, "MM月dd日")}"

        if (task.parenttask == null) {
            binding.parentTaskTitle.visibility = View.GONE
            binding.taskArrow.visibility = View.GONE
        } else {
            binding.parentTaskTitle.visibility = View.VISIBLE
            binding.taskArrow.visibility = View.VISIBLE
            val parentTask = task.parenttask
            binding.parentTaskTitle.text = parentTask?.title
        }
        // A non-zero oddemployid switches the photo section title.
        if (task.oddemployid != 0) {
            binding.imageTitle.text = "零星用工照片"
        } else {
            binding.imageTitle.text = "出勤照片"
        }
    }

    /**
     * Rebuilds jixieView with one card per record in dakaList: name, avatar, in and out times, two
     * hour figures and up to three photos each for in and out.
     */
    @SuppressLint("InflateParams", "SetTextI18n")
    private fun updateJixieView() {
        binding.jixieView.visibility = View.VISIBLE
        binding.jixieView.removeAllViews()
        dakaList.forEach {
            val view = LayoutInflater.from(this)
                .inflate(R.layout.layout_jixie_daka_chakan, null)
            val name: TextView = view.findViewById(R.id.name)
            val avatar: ImageView = view.findViewById(R.id.avatar)
            val startTime: TextView = view.findViewById(R.id.start_time)
            val startImageView: LinearLayout = view.findViewById(R.id.start_image_view)
            val endTime: TextView = view.findViewById(R.id.end_time)
            val endImageView: LinearLayout = view.findViewById(R.id.end_image_view)
            val hours1: TextView = view.findViewById(R.id.hours_1)
            val hours2: TextView = view.findViewById(R.id.hours_2)

            name.text = it.nickname
            Utils.loadAvatar(this, avatar, it.avatar)
            startTime.text = AppUtils.formatServerDate(it.startdate, "HH:mm")
            endTime.text = AppUtils.formatServerDate(it.enddate, "HH:mm")
            hours1.text = "${AppUtils.formatDouble(it.workhours)} 小时"
            hours2.text = "${AppUtils.formatDouble(it.gongzhangworkerhours)} 小时"
            // The second hour figure is drawn in the highlight colour when it is below workhours,
            // e.g. 6 against 8.
            if (it.gongzhangworkerhours < it.workhours) {
                hours2.setTextColor(Color.parseColor("#E56862"))
            }
            val startimg = it.startimg
            if (!startimg.isNullOrEmpty()) {
                val imageList = startimg.split(",").toMutableList()
                // Each photo URL containing "outrange" gets a 1dp border in the highlight colour.
                // As in the leader block, only three thumbnails are shown while the preview opens
                // the full list at the tapped index.
                imageList.forEachIndexed { index, element ->
                    if (index <= 2) {
                        val imageView = LayoutInflater.from(this)
                            .inflate(R.layout.item_daka_image, null)
                        val view = imageView.findViewById<RoundedImageView>(R.id.avatar)
                        GlideUtils.loadImage(this, element, view)
                        if (element.contains("outrange")) {
                            view.setBorderColor(Color.parseColor("#E56862"))
                            view.setBorderWidth(ScreenUtils.dpToPx(1F))
                        }
                        startImageView.addView(imageView)
                        imageView.setOnClickListener { v ->
                            Utils.openImagePreview(this, imageList, index)
                        }
                    }
                }
            }
            val endimg = it.endimg
            if (!endimg.isNullOrEmpty()) {
                val imageList = endimg.split(",").toMutableList()
                imageList.forEachIndexed { index, element ->
                    if (index <= 2) {
                        val imageView = LayoutInflater.from(this)
                            .inflate(R.layout.item_daka_image, null)
                        val view = imageView.findViewById<RoundedImageView>(R.id.avatar)
                        GlideUtils.loadImage(this, element, view)
                        if (element.contains("outrange")) {
                            view.setBorderColor(Color.parseColor("#E56862"))
                            view.setBorderWidth(ScreenUtils.dpToPx(1F))
                        }
                        endImageView.addView(imageView)
                        imageView.setOnClickListener { v ->
                            Utils.openImagePreview(this, imageList, index)
                        }
                    }
                }
            }
            binding.jixieView.addView(view)
        }
    }

    /**
     * Rebuilds lingxingChakanView with one row per worker in dakaList and shows the total as the
     * number of rows. Photos are not shown inline; a button opens them in a preview.
     */
    @SuppressLint("InflateParams", "SetTextI18n")
    private fun updateLingxingView() {
        binding.kaoqinChakanView.visibility = View.VISIBLE

        binding.lingxingChakanView.removeAllViews()
        dakaList.forEach {
            val view = LayoutInflater.from(this)
                .inflate(R.layout.item_banzu_chakan_daka, null)
            val name: TextView = view.findViewById(R.id.name)
            val avatar: ImageView = view.findViewById(R.id.avatar)
            val jinchangTime: TextView = view.findViewById(R.id.jinchang_time)
            val chuchangTime: TextView = view.findViewById(R.id.chuchang_time)
            val seeImageView: View = view.findViewById(R.id.see_image)
            val hours1: TextView = view.findViewById(R.id.hours_1)
            val hours2: TextView = view.findViewById(R.id.hours_2)

            name.text = it.nickname

            // A missing in or out time shows "-" in one colour; a present time is formatted HH:mm
            // in another.
            if (it.startdate.isNullOrEmpty()) {
                jinchangTime.text = "进场：-"
                jinchangTime.setTextColor(Color.parseColor("#8F92A1"))
            } else {
                jinchangTime.text = "进场：" + AppUtils.formatServerDate(it.startdate, "HH:mm")
                jinchangTime.setTextColor(Color.parseColor("#77C285"))
            }
            if (it.enddate.isNullOrEmpty()) {
                chuchangTime.text = "离场：-"
                chuchangTime.setTextColor(Color.parseColor("#8F92A1"))
            } else {
                chuchangTime.text = "离场：" + AppUtils.formatServerDate(it.enddate, "HH:mm")
                chuchangTime.setTextColor(Color.parseColor("#77C285"))
            }

            Utils.loadAvatar(this, avatar, it.avatar)
            hours1.text = "${AppUtils.formatDouble(it.workhours)} 小时"
            hours2.text = "${AppUtils.formatDouble(it.gongzhangworkerhours)} 小时"
            // Same test as the machine cards: the second figure is highlighted when workhours
            // exceeds it.
            if (it.workhours > it.gongzhangworkerhours) {
                hours2.setTextColor(Color.parseColor("#E56862"))
            }
            // Tapping with no photos at all gives a toast and opens nothing.
            seeImageView.setOnClickListener { v ->
                if (it.startimg.isNullOrEmpty() && it.endimg.isNullOrEmpty()) {
                    showToast("暂无打卡图片")
                    return@setOnClickListener
                }
                // In photos come first, then out photos, in one preview list with no start index.
                val list = arrayListOf<String>()
                it.startimg?.split(",")?.let { images ->
                    list.addAll(images)
                }

                it.endimg?.split(",")?.let { images ->
                    list.addAll(images)
                }
                Utils.openImagePreview(this, list)
            }
            // The button gets the bg_red_2 background if any in or out photo URL contains
            // "outrange"; otherwise its background is left as the layout sets it.
            if (it.startimg?.contains("outrange") == true) {
                seeImageView.setBackgroundResource(R.drawable.bg_red_2)
            } else if (it.endimg?.contains("outrange") == true) {
                seeImageView.setBackgroundResource(R.drawable.bg_red_2)
            }
            binding.lingxingChakanView.addView(view)
        }
        binding.lingxingTotalCount.text = "总出勤${dakaList.size}人"
    }

    /**
     * The binding must be set as content and context assigned before init, because init and the
     * callbacks it starts use both.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TaskKaoqinBinding.inflate(layoutInflater)
        setContentView(binding.root)

        context = this
        init()
    }

    /**
     * Cancels only the pending statistics request; the other requests made here keep no
     * subscription to cancel.
     */
    override fun onDestroy() {
        unsubscribe(subscription)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        Utils.setStatusBarLightFullscreen(this)
    }

}
