/*
 * Shows a task's day-by-day attendance calendar and lets the reviewer check and adjust workers'
 * hours for one selected day, then submit them. onResume calls loadDetail, which fetches the task
 * and then calls loadTongji; loadTongji fills a seven-column grid padded to whole weeks and picks
 * the selected day. loadMyDakaInfo then fills the top check-in card for that day and, depending on
 * shenheState, calls loadTongjiDetail (the review rows) or showGongrenDakaInfo (worker rows
 * without +/- controls). These callbacks share currentTongji, tongjiList and dakaList, so each
 * step reads what the step before stored. The approve button either re-opens editing locally or
 * submits the adjusted hours through ApproveCallback, which calls loadDetail again on success.
 */
package com.dorvolix.rwg.ui

import adapter.KaoqinDayAdapter
import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.dorvolix.rwg.R
import com.dorvolix.rwg.base.ui.BaseActivity
import com.dorvolix.rwg.data.BanzuDaka
import com.dorvolix.rwg.data.Task
import com.dorvolix.rwg.data.TaskDaka
import com.dorvolix.rwg.data.TaskKaoqinTongji
import com.dorvolix.rwg.data.User
import com.dorvolix.rwg.helper.DatabaseHelper
import com.dorvolix.rwg.network.ApiManager
import com.dorvolix.rwg.network.ListDataCallback
import com.dorvolix.rwg.network.SingleDataCallback
import com.dorvolix.rwg.util.Utils
import com.makeramen.roundedimageview.RoundedImageView
import databinding.ActivityLingxingYonggongShenheKaoqinBinding
import java.util.ArrayList
import java.util.Calendar
import rx.Subscription
import utils.DateUtils.formatCurrentDate
import utils.DateUtils.formatHours
import utils.DateUtils.formatServerDate
import utils.ImageLoader
import utils.ScreenUtil

class LingxingYonggongShenheKaoqinActivity : BaseActivity() {

    private lateinit var binding: ActivityLingxingYonggongShenheKaoqinBinding
    /**
     * Set to this in onCreate before init. The thumbnail code and updateMembers inflate views with
     * it, so it must be assigned before any load runs.
     */
    private lateinit var context: LingxingYonggongShenheKaoqinActivity

    /**
     * Only the calendar request from loadTongji is kept here. It is cancelled before each new
     * calendar request and in onDestroy.
     */
    private var subscription: Subscription? = null
    /**
     * Read from the intent extra "id", and 0 when that extra is absent; every API call on this
     * screen sends it.
     */
    private var taskId = 0
    /**
     * Stays 0 until loadDetail succeeds and copies task.projectid, so the calendar and per-day
     * requests all run after that step.
     */
    private var projectId = 0
    var todoId = 0
    private var user: User? = null
    /**
     * Assigned only in loadDetail's success callback. updateDetail reads it, so updateDetail must
     * not run before that callback.
     */
    private lateinit var task: Task
    private lateinit var adapter: KaoqinDayAdapter
    /**
     * Records for the selected day. loadTongjiDetail and showGongrenDakaInfo both clear and refill
     * it, and the approve button submits its gongzhangworkerhours values.
     */
    private val dakaList: MutableList<TaskDaka> = ArrayList()
    /**
     * Backing list of the calendar adapter, holding the server days plus blank padding entries. It
     * is cleared and refilled in place so the adapter keeps the same reference.
     */
    private val tongjiList: MutableList<TaskKaoqinTongji> = ArrayList()
    /**
     * The selected calendar day. It is null until the first calendar load, then kept across
     * reloads and matched again by date in loadTongji.
     */
    private var currentTongji: TaskKaoqinTongji? = null

    /**
     * Reads the intent extras and wires the calendar grid and both buttons. It runs once from
     * onCreate, after binding and context are set.
     */
    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    private fun init() {
        taskId = intent.getIntExtra("id", 0)
        todoId = intent.getIntExtra("todoId", 0)
        user = DatabaseHelper.getInstance().findUser()
        adapter = KaoqinDayAdapter(this, tongjiList)
        // Tapping a day clears every isToday flag, marks the tapped day, copies its issign into
        // shenheState, and reloads that day's records.
        adapter.setOnItemClickedListener { item: TaskKaoqinTongji? ->
            for (tongji in tongjiList) {
                tongji.isToday = false
            }
            currentTongji = item
            item?.isToday = true
            currentTongji?.shenheState = item?.issign!!
            adapter.notifyDataSetChanged()
            loadMyDakaInfo()
        }
        binding.tongjiRecycler.adapter = adapter
        // Seven columns, one per weekday, which lines up with the whole-week padding that
        // loadTongji adds.
        binding.tongjiRecycler.layoutManager = GridLayoutManager(this, 7)

        binding.reminderButton.setOnClickListener {
            ApiManager.getInstance().tixingBanzuzhangDaka(
                taskId,
                ReminderCallback(this@LingxingYonggongShenheKaoqinActivity)
            )
        }
        // The button label doubles as the mode. After loadTongjiDetail it reads 重新审核 unless
        // shenheState is 1, and pressing it then only sets state 1 locally and redraws the rows
        // with +/- shown; no request is sent.
        binding.approveButton.setOnClickListener {
            if (binding.approveButton.text == "重新审核") {
                currentTongji?.shenheState = 1
                binding.approveButton.text = "确认"
                updateMembers()
            } else {
                // The selected day goes to the server as its yyyyMMdd digits parsed into an Int.
                val date = formatServerDate(currentTongji?.startdate, "yyyyMMdd").toInt()
                val list: MutableList<BanzuDaka> = ArrayList()
                // Each worker's gongzhangworkerhours, as changed by the +/- buttons, is sent
                // paired with that worker's userid.
                for (daka in dakaList) {
                    list.add(BanzuDaka(daka.userid, daka.gongzhangworkerhours))
                }
                ApiManager.getInstance().gongzhangShenheKaoqin(projectId, taskId, date, list, ApproveCallback(this@LingxingYonggongShenheKaoqinActivity))
            }
        }
    }

    /**
     * Public so ApproveCallback can refresh after an approval; onResume also calls it. On success
     * it stores the task and projectId, redraws the header and chains into loadTongji, and on
     * failure the screen closes.
     */
    fun loadDetail() {
        ApiManager.getInstance().getTaskDetail(taskId, object : SingleDataCallback<Task?>() {
            override fun onStart() {
                showLoading()
            }

            override fun onSuccess(data: Task?) {
                hideLoading()
                // A null body hides the loading state but changes nothing else and starts no
                // calendar load.
                if (data != null) {
                    task = data
                    projectId = task.projectid
                    updateDetail()
                    loadTongji()
                }
            }

            override fun onFailed(reason: String?) {
                hideLoading()
                showToast(reason)
                finish()
            }
        })
    }

    /**
     * Loads the single record from getBanzuzhangDakaInfo for currentTongji's day and fills the top
     * card. It then picks the hint and which list to load from shenheState.
     */
    private fun loadMyDakaInfo() {
        val date = formatServerDate(currentTongji?.startdate, "yyyyMMdd").toInt()
        ApiManager.getInstance().getBanzuzhangDakaInfo(projectId, taskId, date, object : SingleDataCallback<TaskDaka?>() {
            override fun onStart() {
                showLoading()
            }

            @SuppressLint("InflateParams")
            override fun onSuccess(data: TaskDaka?) {
                hideLoading()
                // When there is no record, the card is hidden entirely.
                if (data == null) {
                    binding.startCard.visibility = View.GONE
                } else {
                    binding.startCard.visibility = View.VISIBLE
                    binding.nicknameText.text = data.nickname
                    Utils.loadAvatar(context, binding.avatar, data.avatar)
                    binding.startTimeText.text = formatServerDate(data.startdate, "HH:mm")
                    binding.endTimeText.text = formatServerDate(data.enddate, "HH:mm")
                    // Cleared first because each day selection rebuilds the thumbnails.
                    binding.startImagesLayout.removeAllViews()
                    val startImg = data.startimg
                    if (!startImg.isNullOrEmpty()) {
                        // Only the first three URLs get thumbnails, since i above 2 stops the
                        // loop. Tapping one opens the viewer on the full list at that index: five
                        // URLs give three thumbnails but a five-image viewer.
                        val array = startImg.split(",").toMutableList()
                        for (i in array.indices) {
                            if (i > 2) {
                                break
                            }
                            val item = LayoutInflater.from(context).inflate(R.layout.item_daka_image, null)
                            val imageView = item.findViewById<RoundedImageView>(R.id.avatar)
                            ImageLoader.load(context, array[i], imageView)
                            // A URL containing outrange gets a red border 1dp wide.
                            if (array[i].contains("outrange")) {
                                imageView.setBorderColor(Color.parseColor("#E56862"))
                                imageView.setBorderWidth(ScreenUtil.dp2px(1f))
                            }
                            binding.startImagesLayout.addView(item)
                            item.setOnClickListener { Utils.showPictureList(context, array, i) }
                        }
                    }
                    // The end images follow the same three-thumbnail and outrange-border rules as
                    // the start images.
                    binding.endImagesLayout.removeAllViews()
                    val endImg = data.endimg
                    if (!endImg.isNullOrEmpty()) {
                        val array = endImg.split(",").toMutableList()
                        for (i in array.indices) {
                            if (i > 2) break
                            val item = LayoutInflater.from(context).inflate(R.layout.item_daka_image, null)
                            val imageView = item.findViewById<RoundedImageView>(R.id.avatar)
                            ImageLoader.load(context, array[i], imageView)
                            if (array[i].contains("outrange")) {
                                imageView.setBorderColor(Color.parseColor("#E56862"))
                                imageView.setBorderWidth(ScreenUtil.dp2px(1f))
                            }
                            binding.endImagesLayout.addView(item)
                            item.setOnClickListener { Utils.showPictureList(context, array, i) }
                        }
                    }
                }
                // The worker-row section is hidden here. Only updateLingxingView shows it again,
                // when showGongrenDakaInfo gets records.
                binding.lingxingSection.visibility = View.GONE
                // With shenheState 0, Utils.isSignInAvailable picks which of the two hints shows.
                // Any other state hides both hints.
                if (currentTongji?.shenheState == 0) {
                    if (Utils.isSignInAvailable(currentTongji)) {
                        binding.noDakaHint.visibility = View.GONE
                        binding.signInEmptyHint.visibility = View.VISIBLE
                    } else {
                        binding.noDakaHint.visibility = View.VISIBLE
                        binding.signInEmptyHint.visibility = View.GONE
                    }
                } else {
                    binding.noDakaHint.visibility = View.GONE
                    binding.signInEmptyHint.visibility = View.GONE
                }
                // A null shenheState counts as 0. Above 0 shows the approved notice and the review
                // rows; otherwise the worker records load instead.
                if (currentTongji?.shenheState?:0 > 0) {
                    binding.approvedNotice.visibility = View.VISIBLE
                    loadTongjiDetail()
                } else {
                    binding.approvedNotice.visibility = View.GONE
                    showGongrenDakaInfo()
                }
            }

            override fun onFailed(reason: String?) {
                hideLoading()
                showToast(reason)
            }
        })
    }

    /**
     * Fetches the per-day statistics, builds the padded calendar list, and selects a day. It then
     * loads that day's data through loadMyDakaInfo.
     */
    private fun loadTongji() {
        // Cancels any calendar request still in flight, so two responses cannot both rebuild
        // tongjiList.
        unsubscribe(subscription)
        subscription = ApiManager.getInstance().getTaskKaoqinTongji(projectId, taskId, object : ListDataCallback<TaskKaoqinTongji>() {

            @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
            override fun onSuccess(data: List<TaskKaoqinTongji>?) {
                // Cleared even when data is null, so a null response leaves only an empty grid.
                tongjiList.clear()
                if (data != null) {
                    if (data.isNotEmpty()) {
                        val serverList = data.toMutableList()
                        // The server order is reversed. The first and last entries of the reversed
                        // list then get the start and end flags.
                        serverList.reverse()
                        serverList.first().start = true
                        serverList.last().end = true
                        val today = formatCurrentDate("yyyy.MM.dd")
                        for (item in serverList) {
                            val count = item.workercount
                            item.showHours = true
                            val itemDate = formatServerDate(item.startdate, "yyyy.MM.dd")

                            // Today is found by comparing yyyy.MM.dd strings of the device date
                            // and each item's date.
                            if (today == itemDate) {
                                item.isToday = true
                            }
                        }
                        val match = serverList.find { it.isToday }
                        // If no entry is today, the last entry is marked instead, so a non-empty
                        // list always has one highlighted day.
                        if (match == null) {
                            serverList.last().isToday = true
                        }
                        tongjiList.addAll(serverList)

                        // head padding
                        val dateText1 = formatServerDate(serverList.first().startdate, "yyyy.MM.dd")
                        val dateArray1 = dateText1.split(".")
                        val calendar: Calendar = Calendar.getInstance()
                        // Calendar months are 0-based, hence the -1 when setting year, month and
                        // day.
                        calendar[dateArray1[0].toInt(), dateArray1[1].toInt() - 1] = dateArray1[2].toInt()
                        // DAY_OF_WEEK is 1 for Sunday, so weekIndex counts the days back to
                        // Sunday. A first day on a Wednesday (4) gives 3 blank cells before it.
                        val weekIndex = calendar[Calendar.DAY_OF_WEEK] - 1
                        for (add in 0 until weekIndex) {
                            calendar.add(Calendar.DAY_OF_MONTH, -1)
                            val empty = TaskKaoqinTongji()
                            empty.startdate = calendar[Calendar.YEAR].toString() + "-" + calendar[Calendar.MONTH] + "-" + calendar[Calendar.DAY_OF_MONTH] + " 00:00:00"
                            // Each step goes one day further back and inserts at index 0, so the
                            // earliest padding day ends up first.
                            tongjiList.add(0, empty)
                        }
                        // tail padding
                        val dateText2 = formatServerDate(serverList.last().startdate, "yyyy.MM.dd")
                        val dateArray2 = dateText2.split(".")
                        val calendar2: Calendar = Calendar.getInstance()
                        calendar2[dateArray2[0].toInt(), dateArray2[1].toInt() - 1] = dateArray2[2].toInt()
                        // Saturday is DAY_OF_WEEK 7, so this pads forward to Saturday. A last day
                        // on a Thursday (5) gets 2 blank cells after it.
                        val weekIndex2 = 7 - calendar2[Calendar.DAY_OF_WEEK]
                        for (add in 0 until weekIndex2) {
                            calendar2.add(Calendar.DAY_OF_MONTH, 1)
                            val empty = TaskKaoqinTongji()
                            empty.startdate = calendar2[Calendar.YEAR].toString() + "-" + calendar2[Calendar.MONTH] + "-" + calendar2[Calendar.DAY_OF_MONTH] + " 00:00:00"
                            tongjiList.add(empty)
                        }

                        // On the first load the entry marked isToday is selected; if several are
                        // marked, the last one wins. On later loads the previous day is matched by
                        // its yyyyMMdd string and isToday moves to the fresh object. If nothing
                        // matches, currentTongji keeps the old object and no cell is highlighted.
                        if (currentTongji == null) {
                            for (tongji in tongjiList) {
                                if (tongji.isToday) {
                                    currentTongji = tongji
                                    // shenheState starts as the server's issign. The approve
                                    // button may later change it locally.
                                    currentTongji!!.shenheState = tongji.issign
                                }
                            }
                        } else {
                            for (tongji in tongjiList) {
                                val check = formatServerDate(tongji.startdate, "yyyyMMdd")
                                if (check == formatServerDate(currentTongji?.startdate, "yyyyMMdd")) {
                                    tongji.isToday = true
                                    currentTongji = tongji
                                    currentTongji?.shenheState = tongji.issign
                                } else {
                                    tongji.isToday = false
                                }
                            }
                        }
                    }
                }
                adapter.notifyDataSetChanged()
                // Runs even when the list came back empty, with whatever currentTongji was last
                // selected; with none selected yet there is no day to load.
                if (currentTongji != null) loadMyDakaInfo()
            }

        })
    }

    /**
     * Loads the review rows for the selected day into dakaList and draws them with updateMembers.
     * It also sets the approve button label and the attendance count from shenheState.
     */
    private fun loadTongjiDetail() {
        val date = formatServerDate(currentTongji?.startdate, "yyyyMMdd").toInt()
        ApiManager.getInstance().getSomedayCheckInList(projectId, taskId, date, object : ListDataCallback<TaskDaka>() {

            override fun onStart() {
                showLoading()
            }

            @SuppressLint("SetTextI18n", "InflateParams")
            override fun onSuccess(data: List<TaskDaka>?) {
                hideLoading()
                dakaList.clear()
                // A null or empty response removes the old rows and hides the members section.
                if (data != null && data.isNotEmpty()) {
                    dakaList.addAll(data)
                    binding.membersSection.visibility = View.VISIBLE
                    updateMembers()
                } else {
                    binding.membersContainer.removeAllViews()
                    binding.membersSection.visibility = View.GONE
                }
                if (dakaList.isEmpty()) {
                    if (Utils.isSignInAvailable(currentTongji)) {
                        binding.noDakaHint.visibility = View.GONE
                        binding.signInEmptyHint.visibility = View.VISIBLE
                    } else {
                        binding.noDakaHint.visibility = View.VISIBLE
                        binding.signInEmptyHint.visibility = View.GONE
                    }
                } else {
                    binding.noDakaHint.visibility = View.GONE
                    binding.signInEmptyHint.visibility = View.GONE
                }

                // State 1 is the editing state, labelled 确认. Any other state is labelled 重新审核,
                // which the click handler treats as a request to re-open editing.
                if (currentTongji?.shenheState == 1) {
                    binding.approveButton.text = "确认"
                    binding.countText.text = "总出勤" + dakaList.size + "人"
                } else {
                    binding.approveButton.text = "重新审核"
                    binding.countText.text = "总出勤" + dakaList.size + "人"
                }
            }

            override fun onFailed(reason: String?) {
                hideLoading()
                showToast(reason)
            }

        })
    }

    /**
     * Called when the day's shenheState is 0 or less. It loads worker records into dakaList and
     * shows them through updateLingxingView. A null or empty response leaves the section hidden
     * and the hints as loadMyDakaInfo set them.
     */
    private fun showGongrenDakaInfo() {
        val date = formatServerDate(currentTongji?.startdate, "yyyyMMdd").toInt()
        ApiManager.getInstance().getGongrenDakaRecord(projectId, taskId, date, object : ListDataCallback<TaskDaka>() {

            override fun onStart() {
                showLoading()
            }

            override fun onSuccess(data: List<TaskDaka>?) {
                hideLoading()
                dakaList.clear()
                if (data != null) {
                    if (data.isNotEmpty()) {
                        dakaList.addAll(data)
                        binding.noDakaHint.visibility = View.GONE
                        updateLingxingView()
                    }
                }
            }

            override fun onFailed(reason: String?) {
                hideLoading()
                showToast(reason)
            }

        })
    }

    /**
     * Fills the header from task: its id and title, the progress bar, the date range, the optional
     * parent task, and the photo label chosen by oddemployid.
     */
    @SuppressLint("SetTextI18n")
    private fun updateDetail() {
        binding.titleText.text = "#" + task.taskid + " " + task.title
        binding.progressBar.updateProgress(task!!)
        binding.dateRangeText.text = formatServerDate(task.startdate, "MM月dd日") + " - " +
                formatServerDate(task.enddate, "MM月dd日")
        // Without a parent task, both the label and its text are hidden, not left blank.
        if (task.parenttask == null) {
            binding.parentTaskText.visibility = View.GONE
            binding.parentTaskLabel.visibility = View.GONE
        } else {
            binding.parentTaskText.visibility = View.VISIBLE
            binding.parentTaskLabel.visibility = View.VISIBLE
            binding.parentTaskText.text = task.parenttask?.title
        }
        if (task.oddemployid != 0) {
            binding.photoLabelText.text = "零星用工照片"
        } else {
            binding.photoLabelText.text = "出勤照片"
        }
    }

    /**
     * Rebuilds the worker rows from dakaList without +/- controls. Each row shows entry and exit
     * times (a grey dash when missing, green otherwise), workhours and gongzhangworkerhours, and a
     * photo button.
     */
    @SuppressLint("InflateParams", "SetTextI18n")
    private fun updateLingxingView() {
        binding.lingxingSection.visibility = View.VISIBLE
        binding.lingxingContainer.removeAllViews()
        for (daka in dakaList) {
            val item = LayoutInflater.from(this).inflate(R.layout.item_banzu_chakan_daka, null)
            val nameText = item.findViewById<TextView>(R.id.name)
            val avatarImage = item.findViewById<ImageView>(R.id.avatar)
            val jinchang = item.findViewById<TextView>(R.id.jinchang_time)
            val chuchang = item.findViewById<TextView>(R.id.chuchang_time)
            val seeImage = item.findViewById<View>(R.id.see_image)
            val hours1 = item.findViewById<TextView>(R.id.hours_1)
            val hours = item.findViewById<TextView>(R.id.hours_2)

            nameText.text = daka.nickname

            if (daka.startdate.isNullOrEmpty()) {
                jinchang.text = "进场：-"
                jinchang.setTextColor(Color.parseColor("#8F92A1"))
            } else {
                jinchang.text = "进场：" + formatServerDate(daka.startdate, "HH:mm")
                jinchang.setTextColor(Color.parseColor("#77C285"))
            }
            if (daka.enddate.isNullOrEmpty()) {
                chuchang.text = "离场：-"
                chuchang.setTextColor(Color.parseColor("#8F92A1"))
            } else {
                chuchang.text = "离场：" + formatServerDate(daka.enddate, "HH:mm")
                chuchang.setTextColor(Color.parseColor("#77C285"))
            }

            Utils.loadAvatar(this, avatarImage, daka.avatar)
            hours1.text = formatHours(daka.workhours) + " 小时"
            hours.text = formatHours(daka.gongzhangworkerhours) + " 小时"
            // gongzhangworkerhours turns red only when it is below workhours; otherwise it keeps
            // the layout's default colour.
            if (daka.workhours > daka.gongzhangworkerhours) {
                hours.setTextColor(Color.parseColor("#E56862"))
            }
            seeImage.setOnClickListener {
                // The viewer gets the start images and then the end images, each split on commas,
                // in one list.
                if (daka.startimg.isNullOrEmpty() && daka.endimg.isNullOrEmpty()) {
                    showToast("暂无打卡图片")
                    return@setOnClickListener
                }
                val list = ArrayList<String>()
                if (daka.startimg != null) list.addAll(daka.startimg!!.split(","))
                if (daka.endimg != null) list.addAll(daka.endimg!!.split(","))
                Utils.showPictureList(this, list)
            }
            // The photo button gets the red background when the start or the end image string
            // contains outrange.
            if (daka.startimg != null) {
                if (daka.startimg!!.contains("outrange")) {
                    seeImage.setBackgroundResource(R.drawable.bg_red_2)
                } else {
                    if (daka.endimg != null) {
                        if (daka.endimg!!.contains("outrange")) {
                            seeImage.setBackgroundResource(R.drawable.bg_red_2)
                        }
                    }
                }
            } else {
                if (daka.endimg != null) {
                    if (daka.endimg!!.contains("outrange")) {
                        seeImage.setBackgroundResource(R.drawable.bg_red_2)
                    }
                }
            }
            binding.lingxingContainer.addView(item)
        }
        // The count is the number of records in dakaList, one per row drawn above.
        binding.lingxingCountText.text = "总出勤" + dakaList.size + "人"
    }

    /**
     * Rebuilds the review rows from dakaList. The +/- buttons change each record's
     * gongzhangworkerhours in place, and those values are what the approve button submits. Called
     * from loadTongjiDetail and when the approve button re-opens editing.
     */
    @SuppressLint("SetTextI18n", "InflateParams")
    private fun updateMembers() {
        binding.membersContainer.removeAllViews()
        for (daka in dakaList) {
            val item = LayoutInflater.from(context).inflate(R.layout.item_banzu_shenhe_daka, null)
            val nameText = item.findViewById<TextView>(R.id.name)
            val avatarImage = item.findViewById<ImageView>(R.id.avatar)
            val jinchang = item.findViewById<TextView>(R.id.jinchang_time)
            val chuchang = item.findViewById<TextView>(R.id.chuchang_time)
            val seeImage = item.findViewById<View>(R.id.see_image)
            val hours1 = item.findViewById<TextView>(R.id.hours_1)
            val hours = item.findViewById<TextView>(R.id.hours_2)
            val jia = item.findViewById<ImageView>(R.id.jia)
            val jian = item.findViewById<ImageView>(R.id.jian)

            // Records with issign 2 keep their gongzhangworkerhours unchanged. Any other record
            // with 0 or less is set to workhours, so workhours 8 with 0 set shows, and is
            // submitted, as 8.
            if (daka.issign == 2) {

            } else {
                if (daka.gongzhangworkerhours<=0.0){
                    daka.gongzhangworkerhours = daka.workhours
                }
            }
            nameText.text = daka.nickname

            if (daka.startdate.isNullOrEmpty()) {
                jinchang.text = "进场：-"
                jinchang.setTextColor(Color.parseColor("#8F92A1"))
            } else {
                jinchang.text = "进场：" + formatServerDate(daka.startdate, "HH:mm")
                jinchang.setTextColor(Color.parseColor("#77C285"))
            }
            if (daka.enddate.isNullOrEmpty()) {
                chuchang.text = "离场：-"
                chuchang.setTextColor(Color.parseColor("#8F92A1"))
            } else {
                chuchang.text = "离场：" + formatServerDate(daka.enddate, "HH:mm")
                chuchang.setTextColor(Color.parseColor("#77C285"))
            }

            Utils.loadAvatar(context, avatarImage, daka.avatar)
            hours1.text = formatHours(daka.workhours) + " 小时"
            hours.text = formatHours(daka.gongzhangworkerhours) + " 小时"
            // Blue when at least workhours, red when below.
            if (daka.gongzhangworkerhours >= daka.workhours) {
                hours.setTextColor(Color.parseColor("#6286ED"))
            } else {
                hours.setTextColor(Color.parseColor("#E56862"))
            }

            // The +/- buttons show only in state 1. INVISIBLE keeps their space so the rows do not
            // shift.
            if (currentTongji?.shenheState == 1) {
                jia.visibility = View.VISIBLE
                jian.visibility = View.VISIBLE
            } else {
                jia.visibility = View.INVISIBLE
                jian.visibility = View.INVISIBLE
            }
            jia.setOnClickListener {
                // Each tap adds 0.5 with no upper limit, and the colour can only switch to blue
                // here. For example, 7.5 against workhours 8 becomes 8.0 and turns blue.
                daka.gongzhangworkerhours += 0.5
                hours.text = formatHours(daka.gongzhangworkerhours) + " 小时"
                if (daka.gongzhangworkerhours >= daka.workhours) {
                    hours.setTextColor(Color.parseColor("#6286ED"))
                }
            }
            jian.setOnClickListener {
                // Each tap subtracts 0.5 and clamps at 0, so 0.3 becomes 0.0. The colour can only
                // switch to red here.
                daka.gongzhangworkerhours -= 0.5
                if (daka.gongzhangworkerhours < 0) {
                    daka.gongzhangworkerhours = 0.0
                }
                hours.text = formatHours(daka.gongzhangworkerhours) + " 小时"
                if (daka.gongzhangworkerhours < daka.workhours) {
                    hours.setTextColor(Color.parseColor("#E56862"))
                }
            }

            // Same photo viewer and outrange highlight as the worker rows in updateLingxingView.
            seeImage.setOnClickListener {
                if (daka.startimg.isNullOrEmpty() && daka.endimg.isNullOrEmpty()) {
                    showToast("暂无打卡图片")
                    return@setOnClickListener
                }
                val list = ArrayList<String>()
                if (daka.startimg != null) list.addAll(daka.startimg!!.split(","))
                if (daka.endimg != null) list.addAll(daka.endimg!!.split(","))
                Utils.showPictureList(this, list)
            }
            if (daka.startimg != null) {
                if (daka.startimg!!.contains("outrange")) {
                    seeImage.setBackgroundResource(R.drawable.bg_red_2)
                } else {
                    if (daka.endimg != null) {
                        if (daka.endimg!!.contains("outrange")) {
                            seeImage.setBackgroundResource(R.drawable.bg_red_2)
                        }
                    }
                }
            } else {
                if (daka.endimg != null) {
                    if (daka.endimg!!.contains("outrange")) {
                        seeImage.setBackgroundResource(R.drawable.bg_red_2)
                    }
                }
            }
            binding.membersContainer.addView(item)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding and context must be set before init, which reads binding and passes this to the
        // adapter.
        binding = ActivityLingxingYonggongShenheKaoqinBinding.inflate(layoutInflater)
        setContentView(binding.root)
        context = this
        init()
    }

    override fun onDestroy() {
        // Only the calendar request is cancelled here, since it is the only one whose Subscription
        // is kept.
        unsubscribe(subscription)
        super.onDestroy()
    }

    /**
     * Reloads the whole chain on every resume, so returning to the screen refreshes the task and
     * calendar. currentTongji is kept, so the same day stays selected.
     */
    override fun onResume() {
        super.onResume()
        Utils.setStatusBarLightMode(this)
        loadDetail()
    }
}
