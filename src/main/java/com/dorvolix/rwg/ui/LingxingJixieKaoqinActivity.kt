/*
 * Shows one task's attendance as a calendar grid and lets the user view, record and correct each
 * day's start and end photo check-in and its work hours. onResume calls loadDetail, which fetches
 * the task, fills the header and then calls loadTongji. loadTongji rebuilds the day list, picks
 * the selected day and pads the list to whole weeks. It then calls loadJixieDakaTongji, which
 * merges the check-ins for that date range into the same day objects and redraws the selected day
 * with updateJixieDakaInfo. tongjiList and currentTongji are shared by the adapter, the button
 * handlers and every loader, so they are always changed in place.
 */
package com.dorvolix.rwg.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import adapters.TongjiAdapter
import com.dorvolix.rwg.R
import com.dorvolix.rwg.base.eventbus.SystemEvent
import com.dorvolix.rwg.base.ui.BaseActivity
import com.dorvolix.rwg.base.ui.DakaImageActivity
import com.dorvolix.rwg.data.Task
import com.dorvolix.rwg.data.TaskDaka
import com.dorvolix.rwg.data.TaskKaoqinTongji
import com.dorvolix.rwg.network.ApiManager
import com.dorvolix.rwg.network.ListDataCallback
import com.dorvolix.rwg.network.SingleDataCallback
import com.dorvolix.rwg.util.Utils
import com.makeramen.roundedimageview.RoundedImageView
import helper.DateUtils
import helper.ImageLoader
import helper.ScreenUtil
import java.util.Calendar
import databinding.ActivityLingxingJixieKaoqinBinding
import org.greenrobot.eventbus.EventBus
import rx.Subscription

class LingxingJixieKaoqinActivity : BaseActivity() {

    private lateinit var binding: ActivityLingxingJixieKaoqinBinding
    /**
     * Assigned only in loadDetail's success callback. The check-in buttons and the later loaders
     * read it, so touching them before the first successful load throws, because the property is
     * lateinit.
     */
    private lateinit var task: Task
    /**
     * Starts at 0 and takes task.projectid once the task loads. Both list requests send it, which
     * is why they run only after loadDetail succeeds.
     */
    private var projectId = 0
    /**
     * Comes from the "id" extra, defaulting to 0, and is the task id sent to the detail and
     * statistics requests.
     */
    private var taskId = 0
    /**
     * When greater than 0, a successful hours submission posts an EventBus event carrying this id.
     */
    private var todoId = 0

    /**
     * The selected day as "yyyy-MM-dd", taken from the "date" extra or from the last clicked cell.
     * loadTongji turns the dashes into dots to match cells. A null or empty value selects the
     * current date.
     */
    private var sDate: String? = ""
    private lateinit var adapter: TongjiAdapter

    /**
     * The adapter holds this same list instance, so it is only cleared and refilled, never
     * replaced, and each change is followed by notifyDataSetChanged.
     */
    private val tongjiList = mutableListOf<TaskKaoqinTongji>()
    /**
     * Points at an element of tongjiList, so the hour buttons edit that cell directly. After a
     * reload, loadTongji moves it to the new object with the same day, which keeps the selection.
     */
    private var currentTongji: TaskKaoqinTongji? = null

    /**
     * Only the statistics request is kept here. It is cancelled before a new one starts and in
     * onDestroy.
     */
    private var subscription: Subscription? = null

    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    private fun init() {
        // Extras are read before the first load, because loadTongji uses sDate to choose the
        // initial selection.
        sDate = intent.getStringExtra("date")
        taskId = intent.getIntExtra("id", 0)
        todoId = intent.getIntExtra("todoId", 0)

        adapter = TongjiAdapter(this, tongjiList)
        // Clears the mark on every cell so only one is selected, then stores the cell's day in
        // sDate and redraws the detail panel from the cell's current fields without a network
        // call.
        adapter.onItemClickedListener = {
            tongjiList.forEach { t ->
                t.isToday = false
            }
            currentTongji = it
            currentTongji?.isToday = true
            adapter.notifyDataSetChanged()
            sDate = DateUtils.formatServerDate(currentTongji?.startdate, "yyyy-MM-dd")
            updateJixieDakaInfo(currentTongji!!)
        }
        binding.recyclerView.adapter = adapter
        // Seven columns, one per weekday. loadTongji pads the list so the first column is always
        // Sunday.
        binding.recyclerView.layoutManager = GridLayoutManager(this, 7)

        // With no start photo yet, the detail screen opens without a check-in id. Otherwise it
        // opens with dakaId (0 when absent) and mode 2. The button label set in
        // updateJixieDakaInfo follows the same start-photo check.
        binding.jixieDakaView.startDaka.setOnClickListener {
            if (currentTongji?.startImage.isNullOrEmpty()) {
                Utils.openDakaDetail(this, task.taskid, from = 3, projectId = task.projectid)
            } else {
                Utils.openDakaDetail(
                    this,
                    task.taskid,
                    currentTongji?.dakaId ?: 0,
                    2,
                    3,
                    projectId = task.projectid
                )
            }
        }

        binding.jixieDakaView.endDaka.setOnClickListener {
            // A null currentTongji also counts as empty here, so the toast shows when nothing is
            // selected. The end check-in is reachable only after a start check-in time exists.
            if (currentTongji?.dakaStartDate.isNullOrEmpty()) {
                showToast("请先完成开始作业打卡")
            } else {
                // Mode 1 is used while no end photo exists and mode 3 once one does. The same two
                // states decide the end button's label.
                if (currentTongji?.endImage.isNullOrEmpty()) {
                    Utils.openDakaDetail(this, task.taskid, currentTongji?.dakaId ?: 0, 1, 3, projectId = task.projectid)
                } else {
                    Utils.openDakaDetail(this, task.taskid, currentTongji?.dakaId ?: 0, 3, 3, projectId = task.projectid)
                }
            }
        }

        binding.jixieDakaView.addHours.setOnClickListener {
            // Hours can be changed only after an end check-in time is recorded. This also returns
            // when nothing is selected, because null?.dakaEndDate is null.
            if (currentTongji?.dakaEndDate.isNullOrEmpty()) {
                return@setOnClickListener
            }
            currentTongji?.run {
                // Changes the local copy only, for example 8.0 becomes 8.5. Nothing reaches the
                // server until confirm calls submitWorkHours.
                workhours += 0.5
                binding.jixieDakaView.workHours.text = "${DateUtils.formatHours(workhours)} 小时"
            }
        }

        binding.jixieDakaView.reduceHours.setOnClickListener {
            if (currentTongji?.dakaEndDate.isNullOrEmpty()) {
                return@setOnClickListener
            }
            currentTongji?.run {
                workhours -= 0.5
                // Keeps the value at 0.5 or above. For example, 0.5 minus 0.5 gives 0, which is
                // reset to 0.5, and a server value of 0.0 gives -0.5, which is also reset to 0.5.
                if (workhours <= 0) {
                    workhours = 0.5
                }
                binding.jixieDakaView.workHours.text = "${DateUtils.formatHours(workhours)} 小时"
            }
        }

        binding.jixieDakaView.confirm.setOnClickListener {
            // This guard also makes the !! in submitWorkHours hold, because it returns whenever
            // currentTongji is null.
            if (currentTongji?.dakaEndDate.isNullOrEmpty()) {
                return@setOnClickListener
            }
            submitWorkHours()
        }
    }

    // 任务详情
    private fun loadDetail() {
        // Runs on every onResume and after each successful submission, so the grid and the panel
        // are rebuilt from server data each time.
        ApiManager.getInstance().getTaskDetail(taskId, object : SingleDataCallback<Task?>() {
            override fun onSuccess(t: Task?) {
                hideLoading()
                if (t != null) {
                    task = t
                    projectId = task.projectid
                    updateDetail()
                    // Chained here because loadTongji needs the projectId set just above. A null
                    // task hides the loading indicator and stops the chain.
                    loadTongji()
                }
            }

            override fun onFailed(message: String?) {
                hideLoading()
                showToast(message)
                // A failed task load closes the screen.
                finish()
            }

            override fun onStart() {
                showLoading()
            }
        })
    }

    // 获取打卡信息，同步到列表
    @SuppressLint("NotifyDataSetChanged")
    private fun loadJixieDakaTongji() {
        // 取开始与结束时间
        var sDate = ""
        var eDate = ""
        // Takes the request range from the cells loadTongji flagged as the first and last server
        // days. Padding cells do not set either flag. With an empty list both dates stay empty
        // strings.
        tongjiList.forEachIndexed { _, it ->
            if (it.isStart) {
                sDate = DateUtils.formatServerDate(it.startdate, "yyyy-MM-dd")
            }
            if (it.isEnd) {
                eDate = DateUtils.formatServerDate(it.enddate, "yyyy-MM-dd")
            }
        }

        ApiManager.getInstance().getRangeDakaList(
            projectId,
            task.taskid,
            sDate,
            eDate,
            object : ListDataCallback<TaskDaka>() {
                override fun onSuccess(list: MutableList<TaskDaka>?) {
                    hideLoading()
                    if (list != null) {
                        // Matches each check-in to the first cell whose start day, formatted
                        // "yyyy-MM-dd", is the same, then stops searching. A check-in outside the
                        // grid is ignored, and a second check-in on the same day overwrites the
                        // first.
                        for (it in list) {
                            for (index in tongjiList.indices) {
                                val tongji = tongjiList[index]
                                val a = DateUtils.formatServerDate(it.startdate, "yyyy-MM-dd")
                                val b = DateUtils.formatServerDate(tongji.startdate, "yyyy-MM-dd")
                                if (a == b) {
                                    tongjiList[index].run {
                                        startImage = it.startimg
                                        endImage = it.endimg
                                        issign = it.state
                                        dakaStartDate = it.startdate
                                        dakaEndDate = it.enddate
                                        name = it.nickname
                                        avatar = it.avatar
                                        workhours = it.workhours
                                        gongzhangworkerhours = it.gongzhangworkerhours
                                        dakaId = it.usersignid
                                    }
                                    break
                                }
                            }
                        }
                        // Any cell still without a positive dakaId after the merge, including the
                        // padding cells, gets issign -1 and zeroed hours. updateJixieDakaInfo and
                        // the confirm button read -1 as a separate state.
                        tongjiList.forEach {
                            if (it.dakaId <= 0) {
                                it.issign = -1
                                it.workhours = 0.0
                                it.workercount = 0.0
                                it.gongzhangworkerhours = 0.0
                            }
                        }
                    }
                    adapter.notifyDataSetChanged()
                    // Because currentTongji is one of the merged list objects, redrawing it here
                    // shows the fresh check-in fields.
                    currentTongji?.let {
                        updateJixieDakaInfo(it)
                    }
                }

                // On failure the grid is still refreshed, but without check-in data, and the
                // detail panel is left as it was.
                override fun onFailed(message: String?) {
                    hideLoading()
                    adapter.notifyDataSetChanged()
                }

                override fun onStart() {
                    showLoading()
                }
            })

    }

    // 获取任务考勤统计列表
    private fun loadTongji() {
        // Cancels an earlier statistics request so an older response cannot refill the list after
        // a newer one.
        unsubscribe(subscription)
        subscription = ApiManager.getInstance().getTaskKaoqinTongji(projectId, taskId,
            object : ListDataCallback<TaskKaoqinTongji>() {
                @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
                override fun onSuccess(list: MutableList<TaskKaoqinTongji>?) {
                    // Cleared first, so a null or empty response leaves an empty grid. The
                    // check-in fetch still runs afterwards.
                    tongjiList.clear()
                    if (list != null) {
                        if (list.isNotEmpty()) {
                            // After reversing, list[0] is treated as the first day and the last
                            // item as the last day. The padding below depends on that order.
                            list.reverse()
                            list[0].isStart = true
                            list[list.size - 1].isEnd = true
                            // 选中日期，未指定时为今天
                            val v = if (sDate.isNullOrEmpty()) {
                                DateUtils.currentDate("yyyy.MM.dd")
                            } else {
                                sDate!!.replace("-", ".")
                            }
                            list.forEach {
                                it.showHours = true
                                if (v == DateUtils.formatServerDate(it.startdate, "yyyy.MM.dd")) {
                                    it.isToday = true
                                }
                            }
                            // When no day matches the requested date, the last day is selected
                            // instead.
                            val any = list.any {
                                it.isToday
                            }
                            if (!any) {
                                list[list.size - 1].isToday = true
                            }
                            tongjiList.addAll(list)

                            // 向左/向前 fill space
                            val startDate =
                                DateUtils.formatServerDate(list[0].startdate, "yyyy.MM.dd")
                            val ds1 = startDate.split(".")
                            val startCalendar = Calendar.getInstance()
                            // Calendar months count from 0, so the parsed month is reduced by 1.
                            startCalendar.set(ds1[0].toInt(), ds1[1].toInt() - 1, ds1[2].toInt())
                            // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so this counts the
                            // cells before the first day in a Sunday-first row. For example, a
                            // Wednesday (4) adds 3 cells, for Tuesday, Monday and Sunday.
                            val days = startCalendar[Calendar.DAY_OF_WEEK] - 1
                            for (i in 0 until days) {
                                startCalendar.add(Calendar.DATE, -1)
                                val temp = TaskKaoqinTongji()
                                val dd1 =
                                    "${startCalendar[Calendar.YEAR]}-${startCalendar[Calendar.MONTH] + 1}-${startCalendar[Calendar.DATE]} 00:00:00"
                                temp.startdate = dd1
                                // Walking backwards and inserting at index 0 keeps the grid in
                                // ascending date order.
                                tongjiList.add(0, temp)
                            }

                            // 向右/向后 fill space
                            val endDate =
                                DateUtils.formatServerDate(list[list.size - 1].startdate, "yyyy.MM.dd")
                            val ds2 = endDate.split(".")
                            val endCalendar = Calendar.getInstance()
                            endCalendar.set(ds2[0].toInt(), ds2[1].toInt() - 1, ds2[2].toInt())
                            // Fills the rest of the last row. A Thursday (5) adds 2 cells for
                            // Friday and Saturday, and a Saturday adds none.
                            val days2 = 7 - endCalendar[Calendar.DAY_OF_WEEK]
                            for (i in 0 until days2) {
                                endCalendar.add(Calendar.DATE, 1)
                                val temp = TaskKaoqinTongji()
                                val dd2 =
                                    "${endCalendar[Calendar.YEAR]}-${endCalendar[Calendar.MONTH] + 1}-${endCalendar[Calendar.DATE]} 00:00:00"
                                temp.startdate = dd2
                                tongjiList.add(temp)
                            }

                            // 默认打开due今天
                            if (currentTongji == null) {
                                tongjiList.forEach {
                                    if (it.isToday) {
                                        currentTongji = it
                                        it.shenheState = it.issign
                                    }
                                }
                            } else {
                                // On a reload, cells are matched to the old selection by
                                // "yyyyMMdd". The matching new object becomes currentTongji and
                                // inherits the old shenheState, and every other cell is unmarked.
                                tongjiList.forEach {
                                    val a = DateUtils.formatServerDate(it.startdate, "yyyyMMdd")
                                    val b = DateUtils.formatServerDate(currentTongji?.startdate, "yyyyMMdd")
                                    if (a == b) {
                                        it.isToday = true
                                        it.shenheState = currentTongji?.shenheState!!
                                        currentTongji = it
                                    } else {
                                        it.isToday = false
                                    }
                                }
                            }
                        }
                    }
                    adapter.notifyDataSetChanged()
                    // The check-in fetch depends on the rebuilt list for its date range and merge
                    // targets, so it is started only after the list is rebuilt.
                    loadJixieDakaTongji()
                }
            })
    }

    // 提交实际工作时长
    private fun submitWorkHours() {
        // The check-in id and hours come straight from the selected cell, including any changes
        // made with the plus and minus buttons.
        val id = currentTongji!!.dakaId
        val workHours = currentTongji!!.workhours
        // Zero or negative hours are refused locally. The minus button cannot go below 0.5, so
        // this catches a value of 0.0 left from the server.
        if (workHours <= 0) {
            showToast("实际工作时长不能为零")
            return
        }
        ApiManager.getInstance().submitWorkHours(
            id,
            workHours,
            object : SingleDataCallback<String?>() {
                override fun onSuccess(t: String?) {
                    hideLoading()
                    showToast("提交成功")
                    // Reloads the whole chain so the grid and panel show the saved values.
                    loadDetail()

                    if (todoId > 0) {
                        EventBus.getDefault()
                            .post(SystemEvent(33, todoId))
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

    @SuppressLint("SetTextI18n")
    private fun updateDetail() {
        // Header reads "#<taskid> <title>", and the progress bar is filled from the same task.
        binding.title.text = "#${task.taskid} ${task.title}"
        binding.progressBar.updateProgress(task)

        // Date range is shown as "MM月dd日 - MM月dd日", from the task's start date to its end date.
        binding.date.text = "${
            DateUtils.formatServerDate(
                task.startdate,
                "MM月dd日"
            )
        } - ${DateUtils.formatServerDate(task.enddate, "MM月dd日")}"
        // The parent-task row and its label are hidden together when the task has no parent.
        if (task.parenttask == null) {
            binding.parentTask.visibility = View.GONE
            binding.parentTaskLabel.visibility = View.GONE
        } else {
            binding.parentTask.visibility = View.VISIBLE
            binding.parentTaskLabel.visibility = View.VISIBLE
            binding.parentTask.text = task.parenttask?.title
        }
    }

    // 机械打卡
    @SuppressLint("InflateParams", "SetTextI18n")
    private fun updateJixieDakaInfo(info: TaskKaoqinTongji) {
        // Picks one of three panels. issign 1, or issign 0 with Utils.isSignOutAvailable false,
        // shows the read-only panel. Any other state with that check false shows the empty view.
        // Every remaining case shows the editable panel.
        if (info.issign == 1 ||
            (info.issign == 0 && !Utils.isSignOutAvailable(info))
        ) {
            binding.emptyView.visibility = View.GONE
            // 机械打卡
            binding.jixieDakaChakanView.getRoot().visibility = View.VISIBLE
            binding.jixieDakaView.getRoot().visibility = View.GONE
            binding.jixieDakaChakanView.name.text = info.name
            binding.jixieDakaChakanView.startTime.text = DateUtils.formatServerDate(info.dakaStartDate, "HH:mm")
            binding.jixieDakaChakanView.endTime.text = DateUtils.formatServerDate(info.dakaEndDate, "HH:mm")
            binding.jixieDakaChakanView.workHours.text =
                "${DateUtils.formatHours(info.workhours)} 小时"
            binding.jixieDakaChakanView.gongzhangWorkHours.text =
                "${DateUtils.formatHours(info.gongzhangworkerhours)} 小时"
            Utils.loadAvatar(this, binding.jixieDakaChakanView.avatar, info.avatar)
            // The site-lead hours turn #E56862 when the recorded hours are larger than them.
            if (info.workhours > info.gongzhangworkerhours) {
                binding.jixieDakaChakanView.gongzhangWorkHours.setTextColor(Color.parseColor("#E56862"))
            }
            // Thumbnails are removed before being added again, so redrawing the same or another
            // day does not stack them.
            binding.jixieDakaChakanView.startImages.removeAllViews()
            if (!info.startImage.isNullOrEmpty()) {
                // Photos are a comma-separated string. At most the first three (index 0 to 2) get
                // thumbnails, but the whole list goes to the viewer, opened at the tapped index.
                val images = info.startImage!!.split(",").toMutableList()
                images.forEachIndexed { index, it ->
                    if (index <= 2) {
                        val itemView =
                            LayoutInflater.from(this)
                                .inflate(R.layout.item_daka_image, null)
                        val avatar = itemView.findViewById<RoundedImageView>(R.id.avatar)
                        ImageLoader.load(this, it, avatar)
                        // Any photo URL containing "outrange" gets a 1dp border in #E56862.
                        if (it.contains("outrange")) {
                            avatar.setBorderColor(Color.parseColor("#E56862"))
                            avatar.borderWidth = ScreenUtil.dp2px(1f).toFloat()
                        }
                        binding.jixieDakaChakanView.startImages.addView(itemView)
                        itemView.setOnClickListener {
                            Utils.showPictureList(
                                this,
                                images,
                                index
                            )
                        }
                    }
                }
            }
            binding.jixieDakaChakanView.endImages.removeAllViews()
            if (!info.endImage.isNullOrEmpty()) {
                val images = info.endImage!!.split(",").toMutableList()
                images.forEachIndexed { index, it ->
                    if (index <= 2) {
                        val itemView =
                            LayoutInflater.from(this)
                                .inflate(R.layout.item_daka_image, null)
                        val avatar = itemView.findViewById<RoundedImageView>(R.id.avatar)
                        ImageLoader.load(this, it, avatar)
                        if (it.contains("outrange")) {
                            avatar.setBorderColor(Color.parseColor("#E56862"))
                            avatar.borderWidth = ScreenUtil.dp2px(1f).toFloat()
                        }
                        binding.jixieDakaChakanView.endImages.addView(itemView)
                        itemView.setOnClickListener {
                            Utils.showPictureList(
                                this,
                                images,
                                index
                            )
                        }
                    }
                }
            }
        } else if (!Utils.isSignOutAvailable(info)) {
            binding.jixieDakaChakanView.getRoot().visibility = View.GONE
            binding.jixieDakaView.getRoot().visibility = View.GONE
            binding.emptyView.visibility = View.VISIBLE
        } else {
            binding.emptyView.visibility = View.GONE
            binding.jixieDakaChakanView.getRoot().visibility = View.GONE
            binding.jixieDakaView.getRoot().visibility = View.VISIBLE
            binding.jixieDakaView.name.text = info.name
            binding.jixieDakaView.startTime.text = DateUtils.formatServerDate(info.dakaStartDate, "HH:mm")
            binding.jixieDakaView.endTime.text = DateUtils.formatServerDate(info.dakaEndDate, "HH:mm")
            Utils.loadAvatar(this, binding.jixieDakaView.avatar, info.avatar)
            binding.jixieDakaView.startImages.removeAllViews()
            // Without a start photo the button shows "拍照打卡" and one icon. With photos it shows
            // "添加照片" and another icon, matching the two branches of the start click handler in
            // init.
            if (info.startImage.isNullOrEmpty()) {
                binding.jixieDakaView.startDaka.text = "拍照打卡"
                binding.jixieDakaView.startDaka.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_add_image_2,
                    0,
                    0,
                    0
                )
            } else {
                binding.jixieDakaView.startDaka.text = "添加照片"
                binding.jixieDakaView.startDaka.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_add_image, 0, 0, 0)
                val images = info.startImage!!.split(",").toMutableList()
                images.forEachIndexed { index, it ->
                    if (index <= 2) {
                        val itemView =
                            LayoutInflater.from(this)
                                .inflate(R.layout.item_daka_image, null)
                        val avatar = itemView.findViewById<RoundedImageView>(R.id.avatar)
                        ImageLoader.load(this, it, avatar)
                        if (it.contains("outrange")) {
                            avatar.setBorderColor(Color.parseColor("#E56862"))
                            avatar.borderWidth = ScreenUtil.dp2px(1f).toFloat()
                        }
                        binding.jixieDakaView.startImages.addView(itemView)
                        itemView.setOnClickListener {
                            // The editable panel opens DakaImageActivity instead of the picture
                            // list. It passes the full photo list, the tapped index, type 0 for
                            // start photos (1 for end photos below) and the selected dakaId.
                            val intent = Intent(
                                this,
                                DakaImageActivity::class.java
                            )
                            intent.putExtra("images", images as ArrayList<String>)
                            intent.putExtra("position", index)
                            intent.putExtra("type", 0)
                            intent.putExtra("id", currentTongji?.dakaId)
                            startActivity(intent)
                        }
                    }
                }
            }
            binding.jixieDakaView.endImages.removeAllViews()
            if (info.endImage.isNullOrEmpty()) {
                binding.jixieDakaView.endDaka.text = "拍照打卡"
                binding.jixieDakaView.endDaka.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_add_image_2,
                    0,
                    0,
                    0
                )
            } else {
                binding.jixieDakaView.endDaka.text = "添加照片"
                binding.jixieDakaView.endDaka.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_add_image, 0, 0, 0)
                val images = info.endImage!!.split(",").toMutableList()
                images.forEachIndexed { index, it ->
                    if (index <= 2) {
                        val itemView =
                            LayoutInflater.from(this)
                                .inflate(R.layout.item_daka_image, null)
                        val avatar = itemView.findViewById<RoundedImageView>(R.id.avatar)
                        ImageLoader.load(this, it, avatar)
                        if (it.contains("outrange")) {
                            avatar.setBorderColor(Color.parseColor("#E56862"))
                            avatar.borderWidth = ScreenUtil.dp2px(1f).toFloat()
                        }
                        binding.jixieDakaView.endImages.addView(itemView)
                        itemView.setOnClickListener {
                            val intent = Intent(
                                this,
                                DakaImageActivity::class.java
                            )
                            intent.putExtra("images", images as ArrayList<String>)
                            intent.putExtra("position", index)
                            intent.putExtra("type", 1)
                            intent.putExtra("id", currentTongji?.dakaId)
                            startActivity(intent)
                        }
                    }
                }
            }
            binding.jixieDakaView.workHours.text =
                "${DateUtils.formatHours(info.workhours)} 小时"

            // Without an end time the confirm button is drawn grey, and the click guard in init
            // ignores it. A day with issign -1 shows "确认", and any other day shows "打卡修正". Both of
            // these submit hours the same way.
            if (info.dakaEndDate.isNullOrEmpty()) {
                binding.jixieDakaView.confirm.text = "确认"
                binding.jixieDakaView.confirm.setBackgroundResource(R.drawable.bg_8)
                binding.jixieDakaView.confirm.setTextColor(Color.parseColor("#8F92A1"))
            } else if (info.issign == -1) {
                binding.jixieDakaView.confirm.text = "确认"
                binding.jixieDakaView.confirm.setBackgroundResource(R.drawable.bg_green_8)
                binding.jixieDakaView.confirm.setTextColor(Color.WHITE)
            } else {
                binding.jixieDakaView.confirm.text = "打卡修正"
                binding.jixieDakaView.confirm.setBackgroundResource(R.drawable.bg_green_8)
                binding.jixieDakaView.confirm.setTextColor(Color.WHITE)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be inflated before init, because init attaches listeners to its views.
        binding = ActivityLingxingJixieKaoqinBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    override fun onResume() {
        super.onResume()
        Utils.setStatusBarLightMode(this)
        // Loading is started here, not in onCreate, so returning from a check-in screen refreshes
        // everything. currentTongji is kept, so the same day stays selected.
        loadDetail()
    }

    override fun onDestroy() {
        // Only the statistics request is cancelled. The other requests can still call back after
        // this point.
        unsubscribe(subscription)
        super.onDestroy()
    }
}
