/*
 * Shows one task's per-day entries in a seven-column grid and lets the user review or edit the
 * selected day's record. onResume calls loadDetail, which stores the task and then calls
 * loadTongji. loadTongji rebuilds tongjiList, pads it to whole Sunday-to-Saturday weeks and picks
 * a selection, then calls loadJixieDakaTongji. That call copies per-day TaskDaka fields onto the
 * matching entries and redraws the selected day through updateJixieDakaInfo. tongjiList is shared
 * with the adapter and changed in place, currentTongji is kept across reloads, and the task must
 * be loaded before the photo buttons or the range query run.
 */
package com.nortetec.redhat.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.KaoqinTimeAdapter
import app.binding.LingxingJixieKaoqinBinding
import app.common.AppUtils
import app.common.GlideUtils
import app.common.ScreenUtils
import com.makeramen.roundedimageview.RoundedImageView
import com.nortetec.redhat.R
import com.nortetec.redhat.base.eventbus.SystemEvent
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.base.ui.DakaImageActivity
import com.nortetec.redhat.data.Task
import com.nortetec.redhat.data.TaskDaka
import com.nortetec.redhat.data.TaskKaoqinTongji
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.ListDataCallback
import com.nortetec.redhat.network.SingleDataCallback
import com.nortetec.redhat.util.Utils
import java.util.Calendar
import org.greenrobot.eventbus.EventBus
import rx.Subscription

/**
 * Holds all of its state in fields. Every network reply is applied on the assumption that the
 * activity is still showing.
 */
class LingxingJixieKaoqinActivity : BaseActivity() {
    private lateinit var binding: LingxingJixieKaoqinBinding
    private var taskId = 0
    private var todoId = 0
    /**
     * Stores the day to select in "yyyy-MM-dd" form. It starts from the "date" extra and is
     * overwritten on each grid tap. loadTongji turns it into "yyyy.MM.dd" by replacing the dashes,
     * so any other format would never match an entry.
     */
    private var sDate: String? = ""
    private var projectId = 0
    /**
     * Assigned only when loadDetail succeeds. The photo buttons read task.taskid, so tapping one
     * before the first detail reply arrives throws UninitializedPropertyAccessException.
     */
    private lateinit var task: Task
    /**
     * Tracks only the loadTongji request. It is cancelled before each new request and in
     * onDestroy. The other requests are not tracked here.
     */
    private var subscription: Subscription? = null
    /**
     * Holds the selected grid entry. It survives reloads because loadTongji points it at the
     * freshly built entry with the same day and does not reset it.
     */
    private var currentTongji: TaskKaoqinTongji? = null
    /**
     * This same list instance is handed to the adapter and never reassigned. The grid changes only
     * when the list is changed in place and the adapter is notified.
     */
    private val tongjiList: MutableList<TaskKaoqinTongji> = mutableListOf()
    private lateinit var adapter: KaoqinTimeAdapter

    /**
     * Called once from onCreate after the binding exists. It reads the extras and wires the
     * adapter and button listeners but loads nothing, because loading happens in onResume.
     */
    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    private fun init() {
        sDate = intent.getStringExtra("date")
        taskId = intent.getIntExtra("id", 0)
        todoId = intent.getIntExtra("todoId", 0)
        adapter = KaoqinTimeAdapter(this, tongjiList)
        // A tap clears isToday on every entry, so exactly one cell is highlighted. It stores the
        // tapped day in sDate and redraws the panel from that entry as it is, without a new
        // request.
        adapter.setOnItemClickedListener { info ->
            for (item in tongjiList) {
                item.isToday = false
            }
            currentTongji = info
            info?.isToday = true
            adapter.notifyDataSetChanged()
            sDate = AppUtils.formatServerDate(currentTongji?.startdate, "yyyy-MM-dd")
            updateJixieDakaInfo(currentTongji!!)
        }
        binding.recyclerView.adapter = adapter
        // The seven columns line up with the week padding in loadTongji, so each grid row runs
        // Sunday to Saturday.
        binding.recyclerView.layoutManager = GridLayoutManager(this, 7)
        binding.jixieDakaView.addStartImage.setOnClickListener {
            // Without a start image, the page opens with 0 as the record id. Once a start image
            // exists, it opens with the entry's dakaId and a different mode argument.
            if (currentTongji?.startImage.isNullOrEmpty()) {
                Utils.openDakaPage(this, task.taskid, 0, 0, 3, null, task.projectid)
            } else {
                Utils.openDakaPage(this, task.taskid, currentTongji?.dakaId ?: 0, 2, 3, null, task.projectid)
            }
        }
        binding.jixieDakaView.addEndImage.setOnClickListener {
            // The end photo is refused until a start time has been merged from a TaskDaka record.
            // After that, the existing-image case again switches the mode argument.
            if (currentTongji?.dakaStartDate.isNullOrEmpty()) {
                showToast("请先完成开始作业打卡")
            } else {
                if (currentTongji?.endImage.isNullOrEmpty()) {
                    Utils.openDakaPage(this, task.taskid, currentTongji?.dakaId ?: 0, 1, 3, null, task.projectid)
                } else {
                    Utils.openDakaPage(this, task.taskid, currentTongji?.dakaId ?: 0, 3, 3, null, task.projectid)
                }
            }
        }
        // +按钮
        binding.jixieDakaView.jixieJia.setOnClickListener {
            // Changes only the in-memory entry and its label. Nothing reaches the server until the
            // confirm button calls submitWorkHours, and a reload replaces the edit with server
            // data. For example, 8.0 becomes 8.5.
            if (!currentTongji?.dakaEndDate.isNullOrEmpty()) {
                currentTongji?.workhours = currentTongji?.workhours!! + 0.5
                binding.jixieDakaView.jixieWorkHours.text = AppUtils.formatDouble(currentTongji!!.workhours) + " 小时"
            }
        }
        // -按钮
        binding.jixieDakaView.jixieJian.setOnClickListener {
            if (!currentTongji?.dakaEndDate.isNullOrEmpty()) {
                // Steps down by 0.5 with a floor of 0.5. From 1.0 it goes to 0.5. From 0.5 it
                // drops to 0.0 and is immediately reset to 0.5, so the minus button can never
                // reach zero.
                currentTongji?.workhours = currentTongji?.workhours!! - 0.5
                if (currentTongji?.workhours!! <= 0) {
                    currentTongji?.workhours = 0.5
                }
                binding.jixieDakaView.jixieWorkHours.text = AppUtils.formatDouble(currentTongji!!.workhours) + " 小时"
            }
        }
        // 确认按钮
        binding.jixieDakaView.saveJixieWorkHours.setOnClickListener {
            // Uses the same end-date test that greys the button in updateJixieDakaInfo, so a grey
            // button is also inert.
            if (!currentTongji?.dakaEndDate.isNullOrEmpty()) {
                submitWorkHours()
            }
        }
    }

    /**
     * Runs on every onResume and after a successful submit. A null task or a failure closes the
     * activity. A successful load chains into loadTongji, so a detail reload always refreshes the
     * grid too.
     */
    private fun loadDetail() {
        ApiManager.getInstance().getTaskDetail(taskId, object : SingleDataCallback<Task>() {
            override fun onSuccess(result: Task?) {
                hideLoading()
                if (result != null) {
                    task = result
                    // projectId must be set before loadTongji and loadJixieDakaTongji, because
                    // both pass it to their requests.
                    projectId = task.projectid
                    updateDetail()
                    loadTongji()
                } else {
                    finish()
                }
            }

            override fun onFailed(msg: String?) {
                hideLoading()
                showToast(msg)
                finish()
            }

            override fun onStart() {
                showLoading()
            }
        })
    }

    // 按日期范围获取机械打卡数据
    @SuppressLint("NotifyDataSetChanged")
    private fun loadJixieDakaTongji() {
        // Builds the query range from the entries loadTongji flagged isStart and isEnd. Padding
        // entries never carry these flags. When tongjiList is empty, both bounds stay empty
        // strings.
        var startDate = ""
        var endDate = ""
        for (item in tongjiList) {
            if (item?.isStart == true) {
                startDate = AppUtils.formatServerDate(item?.startdate, "yyyy-MM-dd")
            }
            if (item?.isEnd == true) {
                endDate = AppUtils.formatServerDate(item?.enddate, "yyyy-MM-dd")
            }
        }
        ApiManager.getInstance().getRangeDakaList(projectId, task.taskid, startDate, endDate, object : ListDataCallback<TaskDaka>() {
            override fun onSuccess(result: MutableList<TaskDaka>?) {
                hideLoading()
                if (result != null) {
                    // Each TaskDaka record is matched to the first entry on the same calendar day,
                    // comparing "yyyy-MM-dd" strings of their start dates. The copied fields
                    // overwrite that entry. A record on a padded day is merged into that padding
                    // entry as well.
                    for (item in result) {
                        for (index in tongjiList.indices) {
                            val tongji = tongjiList[index]
                            if (AppUtils.formatServerDate(item.startdate, "yyyy-MM-dd") == AppUtils.formatServerDate(tongji.startdate, "yyyy-MM-dd")) {
                                tongji.startImage = item.startimg
                                tongji.endImage = item.endimg
                                tongji.issign = item.state
                                tongji.dakaStartDate = item.startdate
                                tongji.dakaEndDate = item.enddate
                                tongji.name = item.nickname
                                tongji.avatar = item.avatar
                                tongji.workhours = item.workhours
                                tongji.gongzhangworkerhours = item.gongzhangworkerhours
                                tongji.dakaId = item.usersignid
                                break
                            }
                        }
                    }
                    // Every entry that matched no record, including every padding entry, is marked
                    // with issign -1 and zero hours. This decides which panel updateJixieDakaInfo
                    // picks for it.
                    for (item in tongjiList) {
                        if (item.dakaId <= 0) {
                            item?.issign = -1
                            item?.workhours = 0.0
                            item?.workercount = 0.0
                            item?.gongzhangworkerhours = 0.0
                        }
                    }
                }
                // The adapter is notified even when the result is null. The selected entry is
                // redrawn so the panel shows the merged fields.
                adapter.notifyDataSetChanged()
                currentTongji?.apply {
                    updateJixieDakaInfo(this)
                }
            }

            // On failure the entries keep whatever loadTongji set. The grid is still refreshed so
            // the new list becomes visible.
            override fun onFailed(msg: String?) {
                hideLoading()
                adapter.notifyDataSetChanged()
            }

            override fun onStart() {
                showLoading()
            }
        })
    }

    /**
     * Any pending request is cancelled first, so an older reply cannot clear and refill tongjiList
     * after a newer one. This callback overrides neither onStart nor onFailed.
     */
    private fun loadTongji() {
        unsubscribe(subscription)
        subscription = ApiManager.getInstance().getTaskKaoqinTongji(projectId, taskId, object : ListDataCallback<TaskKaoqinTongji>() {
            @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
            override fun onSuccess(result: MutableList<TaskKaoqinTongji>?) {
                // The list is cleared before the null check. A null or empty result therefore
                // leaves an empty grid, and the range query still runs with empty bounds.
                tongjiList.clear()
                result?.apply {
                    if (isNotEmpty()) {
                        // reverse changes the result in place. After it, index 0 is flagged
                        // isStart and the last item isEnd, and loadJixieDakaTongji reads these
                        // flags as the range ends.
                        result.reverse()
                        result[0].isStart = true
                        result[result.size - 1].isEnd = true
                        // Defaults to the current server time in "yyyy.MM.dd" form. A non-empty
                        // sDate takes its place, so a tapped or passed-in day wins over today.
                        var currentDay = AppUtils.formatServerTime("yyyy.MM.dd")
                        if (!sDate.isNullOrEmpty()) {
                            currentDay = sDate?.replace("-", ".")
                        }
                        forEach {
                            it.isShowHours = true
                            // Every entry whose start day equals currentDay is flagged, so
                            // duplicate days are all marked.
                            if (currentDay == AppUtils.formatServerDate(it.startdate, "yyyy.MM.dd")) {
                                it.isToday = true
                            }
                        }
                        var ifExistToday = false
                        for (item in result) {
                            if (item.isToday) {
                                ifExistToday = true
                                break
                            }
                        }
                        // When no entry matched, the last entry is selected instead, so some entry
                        // always carries isToday.
                        if (!ifExistToday) {
                            result[result.size - 1].isToday = true
                        }
                        tongjiList.addAll(result)

                        // 补充前面的，保证每周开始的日期是周日
                        val startDate = AppUtils.formatServerDate(result?.get(0)?.startdate, "yyyy.MM.dd")
                        val startList = startDate.split(".")
                        val startCal = Calendar.getInstance()
                        startCal.set(Calendar.YEAR, startList[0].toInt())
                        startCal.set(Calendar.MONTH, startList[1].toInt() - 1)
                        startCal.set(Calendar.DAY_OF_MONTH, startList[2].toInt())
                        val dayOfWeek = startCal.get(Calendar.DAY_OF_WEEK)
                        for (index in 0 until dayOfWeek - 1) {
                            startCal.add(Calendar.DAY_OF_MONTH, -1)
                            val addItem = TaskKaoqinTongji()
                            // Padding entries get only a start date, written without zero padding.
                            // They have no isStart, isEnd or isShowHours flag and no dakaId.
                            addItem.startdate = "${startCal.get(Calendar.YEAR)}-${startCal.get(Calendar.MONTH) + 1}-${startCal.get(Calendar.DAY_OF_MONTH)} 00:00:00"
                            tongjiList.add(0, addItem)
                        }

                        // 补充后面的，保证每周最后的日期是周六
                        val endDate = AppUtils.formatServerDate(result?.get(result.size - 1)?.startdate, "yyyy.MM.dd")
                        val endList = endDate.split(".")
                        val endCal = Calendar.getInstance()
                        endCal.set(Calendar.YEAR, endList[0].toInt())
                        endCal.set(Calendar.MONTH, endList[1].toInt() - 1)
                        endCal.set(Calendar.DAY_OF_MONTH, endList[2].toInt())
                        val endDayOfWeek = endCal.get(Calendar.DAY_OF_WEEK)
                        // Appends 7 minus endDayOfWeek days after the last entry. For example,
                        // Thursday gives 5, so Friday and Saturday are added. Saturday gives 7, so
                        // nothing is added.
                        for (index in 0 until (7 - endDayOfWeek)) {
                            endCal.add(Calendar.DAY_OF_MONTH, 1)
                            val addItem = TaskKaoqinTongji()
                            addItem.startdate = "${endCal.get(Calendar.YEAR)}-${endCal.get(Calendar.MONTH) + 1}-${endCal.get(Calendar.DAY_OF_MONTH)} 00:00:00"
                            tongjiList.add(addItem)
                        }

                        // On the first load there is no selection yet. The loop has no break, so
                        // if several entries carry isToday, the last one becomes current. Its
                        // issign is copied into shenheState.
                        if (currentTongji == null) {
                            for (item in tongjiList) {
                                if (item.isToday) {
                                    currentTongji = item
                                    currentTongji?.shenheState = item.issign
                                }
                            }
                        } else {
                            // On reloads the old selection is found again by comparing "yyyyMMdd"
                            // day strings. Its shenheState is carried onto the new object, which
                            // replaces it. All other entries lose isToday, overriding the flags
                            // set from currentDay above.
                            for (item in tongjiList) {
                                val currentDate = AppUtils.formatServerDate(item.startdate, "yyyyMMdd")
                                val currentSelectDate = AppUtils.formatServerDate(currentTongji?.startdate, "yyyyMMdd")
                                if (currentDate == currentSelectDate) {
                                    item.isToday = true
                                    item.shenheState = currentTongji?.shenheState!!
                                    currentTongji = item
                                } else {
                                    item.isToday = false
                                }
                            }
                        }
                    }
                }
                // The grid is drawn before the range query, so cells briefly show unmerged values.
                // The query also reads the task, which loadDetail has already set.
                adapter.notifyDataSetChanged()
                loadJixieDakaTongji()
            }
        })
    }

    /**
     * currentTongji must be non-null here. The click handler only calls this after finding a
     * non-empty end date on it.
     */
    private fun submitWorkHours() {
        val workhours = currentTongji!!.workhours
        // The plus and minus buttons keep hours at 0.5 or more. A merged value of zero, however,
        // still reaches this guard.
        if (workhours <= 0) {
            showToast("实际工作时长不能为零")
            return
        }
        // The hours are submitted against the record id merged from TaskDaka, not the task id.
        ApiManager.getInstance().submitWorkHours(currentTongji!!.dakaId, workhours, object : SingleDataCallback<String>() {
            override fun onFailed(msg: String?) {
                hideLoading()
                showToast(msg)
            }

            override fun onStart() {
                showLoading()
            }

            override fun onSuccess(result: String?) {
                hideLoading()
                showToast("提交成功")
                loadDetail()
                if (todoId > 0) {
                    EventBus.getDefault().post(SystemEvent(33, todoId))
                }
            }
        })
    }

    /**
     * Fills the header from task. The parent title and arrow are shown or hidden together
     * depending on whether parenttask is null.
     */
    @SuppressLint("SetTextI18n")
    private fun updateDetail() {
        binding.taskTitle.text = "#" + task.taskid + " " + task.title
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
    }


    /**
     * Picks one of three panels. The read-only view shows when issign is 1, or when it is 0 and
     * Utils.isSignOutPending returns false. The editable view shows when isSignOutPending returns
     * true. Otherwise the empty view shows.
     */
    @SuppressLint("InflateParams", "SetTextI18n")
    private fun updateJixieDakaInfo(info: TaskKaoqinTongji) {
        if (info.issign == 1 || (info.issign == 0 && !Utils.isSignOutPending(info))) {
            binding.noDataView.visibility = View.GONE
            binding.jixieDakaChakanView.root.visibility = View.VISIBLE
            binding.jixieDakaView.root.visibility = View.GONE
            binding.jixieDakaChakanView.name.text = info.name
            binding.jixieDakaChakanView.startTime.text = AppUtils.formatServerDate(info.dakaStartDate, "HH:mm")
            binding.jixieDakaChakanView.endTime.text = AppUtils.formatServerDate(info.dakaEndDate, "HH:mm")
            binding.jixieDakaChakanView.hours1.text = AppUtils.formatDouble(info.workhours) + " 小时"
            binding.jixieDakaChakanView.hours2.text = AppUtils.formatDouble(info.gongzhangworkerhours) + " 小时"
            Utils.loadAvatar(this, binding.jixieDakaChakanView.avatar, info.avatar)

            // 实际工作时长大于工长设定时长时变色提示
            if (info.workhours > info.gongzhangworkerhours) {
                binding.jixieDakaChakanView.hours2.setTextColor(Color.parseColor("#E56862"))
            } else {
                binding.jixieDakaChakanView.hours2.setTextColor(binding.jixieDakaChakanView.hours1.textColors)
            }

            // 移除所有开始作业的图片，然后重新添加
            binding.jixieDakaChakanView.startImageView.removeAllViews()
            if (!info.startImage.isNullOrEmpty()) {
                // Images come as one comma-separated string. Only indexes 0 to 2 get a thumbnail,
                // but tapping one previews the full list at that index.
                val list = info.startImage!!.split(",").toMutableList()
                for (index in list.indices) {
                    if (index <= 2) {
                        val view = LayoutInflater.from(this).inflate(R.layout.item_daka_image, null)
                        val imageView = view.findViewById<RoundedImageView>(R.id.avatar)
                        GlideUtils.loadImage(this, list[index], imageView)
                        // 如果有"超出范围"高亮显示
                        if (list[index].contains("outrange")) {
                            imageView.setBorderColor(Color.parseColor("#E56862"))
                            imageView.setBorderWidth(ScreenUtils.dpToPx(1f))
                        }
                        binding.jixieDakaChakanView.startImageView.addView(view)
                        view.setOnClickListener {
                            Utils.openImagePreview(this, list, index)
                        }
                    }
                }
            }
            // 移除所有结束作业的图片，然后重新添加
            binding.jixieDakaChakanView.endImageView.removeAllViews()
            if (!info.endImage.isNullOrEmpty()) {
                val list = info.endImage!!.split(",").toMutableList()
                for (index in list.indices) {
                    if (index <= 2) {
                        val view = LayoutInflater.from(this).inflate(R.layout.item_daka_image, null)
                        val imageView = view.findViewById<RoundedImageView>(R.id.avatar)
                        GlideUtils.loadImage(this, list[index], imageView)

                        // 如果有"超出范围"高亮显示
                        if (list[index].contains("outrange")) {
                            imageView.setBorderColor(Color.parseColor("#E56862"))
                            imageView.setBorderWidth(ScreenUtils.dpToPx(1f))
                        }

                        binding.jixieDakaChakanView.endImageView.addView(view)
                        view.setOnClickListener {
                            Utils.openImagePreview(this, list, index)
                        }
                    }
                }
            }
        } else if (Utils.isSignOutPending(info)) {
            binding.noDataView.visibility = View.GONE
            binding.jixieDakaChakanView.root.visibility = View.GONE
            binding.jixieDakaView.root.visibility = View.VISIBLE
            binding.jixieDakaView.name.text = info.name
            binding.jixieDakaView.startTime.text = AppUtils.formatServerDate(info.dakaStartDate, "HH:mm")
            binding.jixieDakaView.endTime.text = AppUtils.formatServerDate(info.dakaEndDate, "HH:mm")
            Utils.loadAvatar(this, binding.jixieDakaView.avatar, info.avatar)

            // 移除所有开始作业的图片，然后重新添加
            binding.jixieDakaView.startImageView.removeAllViews()
            // With no start image, the button reads "拍照打卡" with one icon. After an image exists,
            // it reads "添加照片" with another icon. The click handler in init makes the same
            // null-or-empty test.
            if (info.startImage.isNullOrEmpty()) {
                binding.jixieDakaView.addStartImage.text = "拍照打卡"
                binding.jixieDakaView.addStartImage.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_add_image_2, 0, 0, 0)
            } else {
                binding.jixieDakaView.addStartImage.text = "添加照片"
                binding.jixieDakaView.addStartImage.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_add_image, 0, 0, 0)
                val list = info.startImage!!.split(",").toMutableList()
                for (index in list.indices) {
                    if (index <= 2) {
                        val view = LayoutInflater.from(this).inflate(R.layout.item_daka_image, null)
                        val imageView = view.findViewById<RoundedImageView>(R.id.avatar)
                        GlideUtils.loadImage(this, list[index], imageView)

                        // 如果有"超出范围"高亮显示
                        if (list[index].contains("outrange")) {
                            imageView.setBorderColor(Color.parseColor("#E56862"))
                            imageView.setBorderWidth(ScreenUtils.dpToPx(1f))
                        }

                        binding.jixieDakaView.startImageView.addView(view)
                        view.setOnClickListener {
                            val intent = Intent(this, DakaImageActivity::class.java)
                            // The cast works because toMutableList returns an ArrayList. The id
                            // sent is the one on currentTongji at click time, not the one on the
                            // entry drawn.
                            intent.putExtra("images", list as ArrayList<String>)
                            intent.putExtra("position", index)
                            intent.putExtra("type", 0)
                            intent.putExtra("id", currentTongji?.dakaId)
                            startActivity(intent)
                        }
                    }
                }
            }
            // 移除所有结束作业的图片，然后重新添加
            binding.jixieDakaView.endImageView.removeAllViews()
            if (info.endImage.isNullOrEmpty()) {
                binding.jixieDakaView.addEndImage.text = "拍照打卡"
                binding.jixieDakaView.addEndImage.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_add_image_2, 0, 0, 0)
            } else {
                binding.jixieDakaView.addEndImage.text = "添加照片"
                binding.jixieDakaView.addEndImage.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_add_image, 0, 0, 0)
                val list = info.endImage!!.split(",").toMutableList()
                for (index in list.indices) {
                    if (index <= 2) {
                        val view = LayoutInflater.from(this).inflate(R.layout.item_daka_image, null)
                        val imageView = view.findViewById<RoundedImageView>(R.id.avatar)
                        GlideUtils.loadImage(this, list[index], imageView)
                        // 如果有"超出范围"高亮显示
                        if (list[index].contains("outrange")) {
                            imageView.setBorderColor(Color.parseColor("#E56862"))
                            imageView.setBorderWidth(ScreenUtils.dpToPx(1f))
                        }
                        binding.jixieDakaView.endImageView.addView(view)
                        view.setOnClickListener {
                            val intent = Intent(this, DakaImageActivity::class.java)
                            // Same as the start strip, except type 1 is passed instead of 0.
                            intent.putExtra("images", list as ArrayList<String>)
                            intent.putExtra("position", index)
                            intent.putExtra("type", 1)
                            intent.putExtra("id", currentTongji?.dakaId)
                            startActivity(intent)
                        }
                    }
                }
            }
            // 更新小时数
            binding.jixieDakaView.jixieWorkHours.text = AppUtils.formatDouble(info.workhours) + " 小时"
            // 如果还没拍缴工作结束照片，置灰
            if (info.dakaEndDate.isNullOrEmpty()) {
                binding.jixieDakaView.saveJixieWorkHours.text = "确认"
                binding.jixieDakaView.saveJixieWorkHours.setBackgroundResource(R.drawable.bg_8)
                binding.jixieDakaView.saveJixieWorkHours.setTextColor(Color.parseColor("#8F92A1"))
            } else {
                if (info.issign == -1) {
                    binding.jixieDakaView.saveJixieWorkHours.text = "确认"
                    binding.jixieDakaView.saveJixieWorkHours.setBackgroundResource(R.drawable.bg_green_8)
                    binding.jixieDakaView.saveJixieWorkHours.setTextColor(Color.WHITE)
                } else {
                    binding.jixieDakaView.saveJixieWorkHours.text = "打卡修正"
                    binding.jixieDakaView.saveJixieWorkHours.setBackgroundResource(R.drawable.bg_green_8)
                    binding.jixieDakaView.saveJixieWorkHours.setTextColor(Color.WHITE)
                }
            }
        } else {
            binding.jixieDakaChakanView.root.visibility = View.GONE
            binding.jixieDakaView.root.visibility = View.GONE
            binding.noDataView.visibility = View.VISIBLE
        }
    }

    /**
     * The binding must be inflated and set as content before init, because init reaches into it
     * immediately.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LingxingJixieKaoqinBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    /**
     * Only the loadTongji subscription is cancelled. Callbacks from the other requests can still
     * arrive after this.
     */
    override fun onDestroy() {
        unsubscribe(subscription)
        super.onDestroy()
    }

    /**
     * Reloads on every resume, including returns from the photo and image pages, so new images
     * appear. Because currentTongji is kept, the selected day survives the reload.
     */
    override fun onResume() {
        super.onResume()
        Utils.setStatusBarLightFullscreen(this)
        loadDetail()
    }
}
