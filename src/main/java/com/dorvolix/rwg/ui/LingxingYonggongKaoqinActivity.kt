package com.dorvolix.rwg.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.dorvolix.rwg.R
import com.dorvolix.rwg.base.eventbus.SystemEvent
import com.dorvolix.rwg.base.ui.BaseActivity
import com.dorvolix.rwg.base.ui.DakaImageActivity
import com.dorvolix.rwg.data.BanzuDaka
import com.dorvolix.rwg.data.Member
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
import helpers.DateUtils
import helpers.ImageLoader
import helpers.ScreenUtil
import adapters.KaoqinDayAdapter
import databinding.ActivityLingxingYonggongKaoqinBinding
import org.greenrobot.eventbus.EventBus
import rx.Subscription
import java.util.Calendar
import kotlin.math.ceil

class LingxingYonggongKaoqinActivity : BaseActivity() {
    private lateinit var adapter: KaoqinDayAdapter
    private lateinit var binding: ActivityLingxingYonggongKaoqinBinding
    /**
     * Assigned in onCreate before init runs; used as the Context for inflating photo rows, loading
     * images and starting the photo viewer.
     */
    private lateinit var context: LingxingYonggongKaoqinActivity
    /**
     * The selected grid cell. Its startdate, formatted as yyyyMMdd, is the date sent by every
     * per-day request. Its shenheState decides whether the member list is editable (not 1) or
     * read-only (1).
     */
    private var currentTongji: TaskKaoqinTongji? = null
    /**
     * The leader's own check-in for the selected day, or null when the server returned none. It
     * drives the start/end buttons, the photo strip and the fallback hours for members without a
     * record.
     */
    private var myDakaInfo: TaskDaka? = null
    /**
     * Stays 0 until loadDetail succeeds; every later request passes it, so the statistics must not
     * be requested before the detail has loaded.
     */
    private var projectId = 0
    /**
     * Only the statistics request is tracked here. It is cancelled before a new one starts and
     * again in onDestroy.
     */
    private var subscription: Subscription? = null
    /**
     * Assigned only when the detail request succeeds. The check-in button handlers read
     * task.projectid, so they depend on the detail having loaded first.
     */
    private lateinit var task: Task
    private var taskId = 0

    var todoId = 0
    private var user: User? = null
    /**
     * Number of members currently ticked in the editable list. It is rebuilt by updateMembers and
     * adjusted by each selector tap.
     */
    private var workderCount = 0

    // 当前选中的日期
    private var sDate: String? = ""
    /**
     * Backing list of the day grid adapter. Besides the real days it holds padding cells that
     * carry only a startdate.
     */
    private val tongjiList: MutableList<TaskKaoqinTongji> = ArrayList()

    // 班组数据
    private val members: MutableList<Member> = ArrayList()

    // 选中的用工人数
    private var selectMembers: MutableList<Member> = ArrayList()

    /**
     * Reads the Intent extras and wires the grid and buttons. No request starts here; loading
     * begins in onResume through loadDetail.
     */
    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    private fun init() {
        // Expected in yyyy-MM-dd form, because loadTongji swaps '-' for '.' to compare it with
        // each day formatted as yyyy.MM.dd.
        sDate = intent.getStringExtra("date")
        taskId = intent.getIntExtra("id", 0)
        todoId = intent.getIntExtra("todoId", 0)
        user = DatabaseHelper.getInstance().findUser()
        adapter = KaoqinDayAdapter(this, tongjiList)
        // Clears every isToday flag so only the tapped cell is highlighted. Copying issign into
        // shenheState also drops any correction mode left over from the previous day.
        adapter.setOnItemClickedListener { tongji ->
            for (tongji_ in tongjiList) tongji_.isToday = false
            currentTongji = tongji
            tongji?.isToday = true
            currentTongji?.shenheState = tongji!!.issign
            adapter!!.notifyDataSetChanged()
            // Keeps the selection in yyyy-MM-dd form so a later statistics reload can mark the
            // same day again.
            sDate = DateUtils.formatDate(currentTongji?.startdate, "yyyy-MM-dd")
            // 加载我的考勤情况
            loadMyDakaInfo()
        }
        binding.dayList.setAdapter(adapter)
        // Seven columns give one week per row, which matches the Sunday-to-Saturday padding added
        // in loadTongji.
        binding.dayList.setLayoutManager(GridLayoutManager(this, 7))
        // 打卡区域
        // 拍照打卡，添加照片
        binding.startDaka.setOnClickListener {
            // Without an entry photo, openDaka gets 0 as the sign id and 0 as the next argument.
            // Once a photo exists, it gets the existing usersignid and 2.
            if (myDakaInfo?.startimg.isNullOrEmpty()) {
                Utils.openDaka(this, taskId, 0, 0, 4, null, task.projectid)
            } else {
                // A null record makes startimg read as null, so reaching this branch means
                // myDakaInfo is non-null.
                val signId: Int = myDakaInfo?.usersignid!!
                Utils.openDaka(this, taskId, signId, 2, 4, null, task.projectid)
            }
        }
        binding.endDaka.setOnClickListener {
            // The exit check-in needs an entry time first. A day with no record at all also ends
            // up at this toast.
            if (myDakaInfo?.startdate.isNullOrEmpty()) {
                showToast("请先完成进场打卡")
            } else {
                // Like the start button, it picks between two argument pairs: 1 when there is no
                // exit photo yet, 3 when one already exists.
                if (myDakaInfo?.endimg.isNullOrEmpty()) {
                    val signId: Int = myDakaInfo?.usersignid!!
                    Utils.openDaka(this, taskId, signId, 1, 4, null, task.projectid)
                } else {
                    val signId: Int = myDakaInfo?.usersignid!!
                    Utils.openDaka(this, taskId, signId, 3, 4, null, task.projectid)
                }
            }
        }
        binding.confirm.setOnClickListener {
            // The button's label doubles as the mode flag set by updateMembers. "打卡修正" means the
            // list is read-only, and tapping only redraws it as editable, without any request.
            if (binding.confirm.text == "打卡修正") {
                // 重新进入确认状态
                currentTongji?.shenheState = 0
                updateMembers()
            } else {
                // 提交
                val list: MutableList<BanzuDaka> = ArrayList()
                // Only ticked rows are sent, each with the hours currently held in workcount,
                // which the plus/minus buttons may have changed.
                for (member in selectMembers) {
                    if (member.isSelect) {
                        list.add(BanzuDaka(member.userid, member.workcount))
                    }
                }
                if (list.isEmpty()) {
                    showToast("请选择出勤工人")
                    return@setOnClickListener
                }
                // Converts the selected day to an eight-digit yyyyMMdd number. This local sDate
                // shadows the field, which stays unchanged.
                val s = DateUtils.formatDate(currentTongji?.startdate, "yyyyMMdd")
                val sDate = s.toInt()
                ApiManager.getInstance()
                    .banzuCheckIn(projectId, taskId, sDate, list, TodoDoneCallback(this))
            }
        }
    }

    // 加载任务详情
    fun loadDetail() {
        // Called on every onResume and after a successful submission, so coming back from the
        // check-in screen refreshes the whole page. A failure closes the screen. A null task only
        // hides the loading indicator.
        ApiManager.getInstance().getTaskDetail(taskId, object : SingleDataCallback<Task?>() {
            override fun onSuccess(t: Task?) {
                hideLoading()
                if (t != null) {
                    task = t
                    // Must be set before loadTongji, since the statistics and every per-day
                    // request pass projectId.
                    projectId = task.projectid
                    updateDetail()
                    // 加载班组考勤统计
                    loadTongji()
                }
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
     * The caller must have set currentTongji; its startdate becomes the yyyyMMdd number sent to
     * the server.
     */
    private fun loadMyDakaInfo() {
        val s = DateUtils.formatDate(currentTongji?.startdate, "yyyyMMdd")
        val date = s.toInt()
        ApiManager.getInstance()
            .getMyDakaInfo(projectId, taskId, date, object : SingleDataCallback<TaskDaka?>() {
                override fun onSuccess(t: TaskDaka?) {
                    hideLoading()
                    myDakaInfo = t
                    // Hides all four sections first. After this, only the sections re-shown by
                    // this callback and by loadTongjiDetail are visible.
                    binding.banzuzhangLayout.visibility = View.GONE
                    binding.memberLayout.visibility = View.GONE
                    binding.chakanLayout.visibility = View.GONE
                    binding.emptyLayout.visibility = View.GONE
                    // With no own record on a day that Utils.isStartDateRecent rejects, the leader
                    // panel stays hidden but the members' records are still loaded.
                    if (t == null && !Utils.isStartDateRecent(currentTongji?.startdate ?: "")) {
                        loadTongjiDetail()
                        return
                    }
                    binding.banzuzhangLayout.visibility = View.VISIBLE
                    updateBanzuzhangInfo()
                    // Called after the leader panel is filled, so updateMembers can use
                    // myDakaInfo's times as fallback hours. On failure the member list is not
                    // refreshed.
                    loadTongjiDetail()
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

    private fun loadTongji() {
        // Cancels any statistics request still running so an older response cannot overwrite a
        // newer one.
        unsubscribe(subscription)
        subscription = ApiManager.getInstance()
            .getTaskKaoqinTongji(projectId, taskId, object : ListDataCallback<TaskKaoqinTongji>() {
                @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
                override fun onSuccess(list: MutableList<TaskKaoqinTongji>?) {
                    // On a null or empty response the grid is left empty and currentTongji keeps
                    // its old value.
                    tongjiList.clear()
                    if (list != null && list.isNotEmpty()) {
                        // Reversed in place. The code then treats list[0] as the earliest day and
                        // the last element as the latest, both for the start/end markers and for
                        // the week padding.
                        list.reverse()
                        list[0].isStart = true
                        list[list.size - 1].isEnd = true
                        // Today is the default day to mark; a date passed in the Intent replaces
                        // it.
                        var todayDate = DateUtils.formatToday("yyyy.MM.dd")
                        if (!sDate.isNullOrEmpty()) {
                            todayDate = sDate!!.replace("-", ".")
                        }
                        for (tongji in list) {
                            // Only real days show hours; the padding cells added below leave
                            // isShowHours unset.
                            tongji.isShowHours = true
                            val date = DateUtils.formatDate(tongji.startdate, "yyyy.MM.dd")
                            if (todayDate == date) {
                                tongji.isToday = true
                            }
                        }
                        // 没有选中日期时默认今天，今天不在列表中时默认最后一天
                        if (!list.any { it.isToday }) {
                            list[list.size - 1].isToday = true
                        }
                        // Real days are added first; padding is then inserted in front of them and
                        // appended behind them.
                        tongjiList.addAll(list)
                        // 补全头部的数据
                        var date =
                            DateUtils.formatDate(list[0].startdate, "yyyy.MM.dd").split(".")
                        // Only the date fields are replaced, so the time of day stays at the
                        // current time. Calendar months are zero-based, hence the minus one.
                        val calendar1 = Calendar.getInstance()
                        calendar1[date[0].toInt(), date[1].toInt() - 1] = date[2].toInt()
                        // Worked example: if the first day is a Wednesday, DAY_OF_WEEK is 4, so
                        // three cells are added. Stepping back one day at a time and inserting at
                        // index 0 leaves them in Sunday, Monday, Tuesday order.
                        var lastdayofweek = calendar1[Calendar.DAY_OF_WEEK]
                        // 周日为1，减1得到需要补全的天数
                        lastdayofweek--
                        for (i in 0 until lastdayofweek) {
                            calendar1.add(Calendar.DAY_OF_MONTH, -1)
                            val tongjiN = TaskKaoqinTongji()
                            // Padding dates are built without zero padding (year-month-day
                            // 00:00:00) and rely on DateUtils.formatDate parsing that form.
                            tongjiN.startdate = calendar1[Calendar.YEAR]
                                .toString() + "-" + (calendar1[Calendar.MONTH] + 1) + "-" + calendar1[Calendar.DATE] + " 00:00:00"
                            tongjiList.add(0, tongjiN)
                        }
                        // 补全尾部
                        date =
                            DateUtils.formatDate(list[list.size - 1].startdate, "yyyy.MM.dd")
                                .split(".")
                        val calendar2 = Calendar.getInstance()
                        calendar2[date[0].toInt(), date[1].toInt() - 1] = date[2].toInt()
                        lastdayofweek = calendar2[Calendar.DAY_OF_WEEK]
                        // 7-当前星期
                        lastdayofweek = 7 - lastdayofweek
                        for (i in 0 until lastdayofweek) {
                            calendar2.add(Calendar.DAY_OF_MONTH, 1)
                            val tongjiN = TaskKaoqinTongji()
                            tongjiN.startdate = calendar2[Calendar.YEAR]
                                .toString() + "-" + (calendar2[Calendar.MONTH] + 1) + "-" + calendar2[Calendar.DATE] + " 00:00:00"
                            tongjiList.add(tongjiN)
                        }
                        // First load: the marked cell becomes the selection. If several cells are
                        // marked, the last one in the list wins.
                        if (currentTongji == null) {
                            for (tongji in tongjiList) {
                                if (tongji.isToday) {
                                    currentTongji = tongji
                                    currentTongji!!.shenheState = tongji.issign
                                }
                            }
                        } else {
                            // On a reload, the previous selection is found again by its yyyyMMdd
                            // date and every other cell is unmarked, overriding the today/Intent
                            // marking above. currentTongji is repointed to the new object with the
                            // fresh issign.
                            for (tongji in tongjiList) {
                                if (DateUtils.formatDate(tongji.startdate, "yyyyMMdd") == DateUtils.formatDate(
                                        currentTongji?.startdate,
                                        "yyyyMMdd"
                                    )
                                ) {
                                    tongji.isToday = true
                                    currentTongji = tongji
                                    currentTongji?.shenheState = tongji.issign
                                } else {
                                    tongji.isToday = false
                                }
                            }
                        }
                    }
                    // Runs even when the list is empty. The per-day chain continues only when a
                    // day is selected. A failed request only shows a toast and leaves the grid as
                    // it was.
                    adapter!!.notifyDataSetChanged()
                    // 加载我的考勤情况
                    if (currentTongji != null) loadMyDakaInfo()
                }

                override fun onFailed(message: String?) {
                    showToast(message)
                }
            })
    }

    // 按日期加载班组成员打卡情况 日期yyyyMMdd
    private fun loadTongjiDetail() {
        // Loads every member's record for the selected day. It runs only from loadMyDakaInfo's
        // success path, after myDakaInfo is set.
        val s = DateUtils.formatDate(currentTongji?.startdate, "yyyyMMdd")
        val date = s.toInt()
        ApiManager.getInstance()
            .getBanzuMemberByDate(projectId, taskId, date, object : ListDataCallback<Member>() {
                @SuppressLint("SetTextI18n", "InflateParams")
                override fun onSuccess(list: MutableList<Member>?) {
                    hideLoading()
                    members.clear()
                    // On an empty response no member section is shown; loadMyDakaInfo has already
                    // hidden them all, including the empty layout.
                    if (list != null && list.isNotEmpty()) {
                        members.addAll(list)
                        // The choice uses issign, not shenheState. A day with issign 2, or a day
                        // Utils.isStartDateRecent rejects, is always shown read-only.
                        if (currentTongji?.issign != 2 &&
                            Utils.isStartDateRecent(currentTongji?.startdate ?: "")
                        ) {
                            // 确认班组用工列表
                            updateMembers()
                        } else {
                            // 查看班组用工列表
                            updateChakanMembers()
                        }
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

    // 展示照片
    private fun toShowImageActivity(images: List<String>, index: Int, type: Int) {
        // On an issign 2 day the photos open in a plain viewer. Otherwise DakaImageActivity
        // receives the list, the start index, the type (0 for entry, 1 for exit, as the callers
        // pass it) and the leader's usersignid.
        if (currentTongji != null && currentTongji!!.issign == 2) {
            Utils.showPictureList(this, images, index)
        } else {
            val intent = Intent(context, DakaImageActivity::class.java)
            intent.putExtra("images", images as java.util.ArrayList<String?>)
            intent.putExtra("position", index)
            intent.putExtra("type", type)
            intent.putExtra("id", myDakaInfo?.usersignid)
            startActivity(intent)
        }
    }

    // 更新班组长打卡信息
    @SuppressLint("InflateParams")
    private fun updateBanzuzhangInfo() {
        // Shows the leader's entry and exit times as HH:mm.
        binding.startTime.text = DateUtils.formatDate(myDakaInfo?.startdate, "HH:mm")
        binding.endTime.text = DateUtils.formatDate(myDakaInfo?.enddate, "HH:mm")

        // 班组长姓名和头像
        if (myDakaInfo == null) {
            // With no record for the day, the logged-in user's name and avatar are shown instead.
            binding.name.text = user?.nickname
            Utils.loadAvatar(context, binding.avatar, user?.avatar)
        } else {
            binding.name.text = myDakaInfo?.nickname
            Utils.loadAvatar(context, binding.avatar, myDakaInfo?.avatar)
        }

        // issign 为 2 或该日期不允许打卡时隐藏打卡按钮
        if (currentTongji?.issign != 2 &&
            Utils.isStartDateRecent(currentTongji?.startdate ?: "")
        ) {
            binding.endDaka.visibility = View.VISIBLE
            binding.startDaka.visibility = View.VISIBLE
        } else {
            binding.endDaka.visibility = View.GONE
            binding.startDaka.visibility = View.GONE
        }

        // 更新进场打卡图片
        binding.startImages.removeAllViews()
        // With no entry photo the button reads "拍照打卡" with one icon; otherwise it reads "添加照片"
        // with another.
        if (myDakaInfo?.startimg.isNullOrEmpty()) {
            binding.startDaka.setText("拍照打卡")
            binding.startDaka.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_add_image_2,
                0,
                0,
                0
            )
        } else {
            binding.startDaka.setText("添加照片")
            binding.startDaka.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_add_image, 0, 0, 0)
            // Photo URLs arrive as one comma-separated string.
            val images = myDakaInfo?.startimg!!.split(",").toMutableList()
            for ((i, image) in images.withIndex()) {
                // Only indices 0 to 2 get thumbnails. The tap handler still passes the full list,
                // so the viewer can page through every photo.
                if (i > 2) break
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.item_daka_image, null)
                val imageView = view.findViewById<RoundedImageView>(R.id.avatar)
                ImageLoader.load(context, image, imageView)
                // 超出范围的照片加红框
                if (image.contains("outrange")) {
                    imageView.setBorderColor(Color.parseColor("#E56862"))
                    // Converts a 1dp red border to pixels for the thumbnail.
                    val width = ScreenUtil.dpToPx(1.0f)
                    imageView.setBorderWidth(width)
                }
                binding.startImages.addView(view)
                // Each listener captures its own index, so tapping the second thumbnail opens the
                // viewer at position 1. Type 0 marks entry photos.
                view.setOnClickListener { v: View? -> toShowImageActivity(images, i, 0) }
            }
        }

        // 更新离场打卡图片
        binding.endImages.removeAllViews()
        // Same as the entry strip above, but for exit photos, which are passed with type 1.
        if (myDakaInfo?.endimg.isNullOrEmpty()) {
            binding.endDaka.setText("拍照打卡")
            binding.endDaka.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_add_image_2, 0, 0, 0)
        } else {
            binding.endDaka.setText("添加照片")
            binding.endDaka.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_add_image, 0, 0, 0)
            val images =
                myDakaInfo?.endimg!!.split(",").toMutableList()
            for ((i, image) in images.withIndex()) {
                if (i > 2) break
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.item_daka_image, null)
                val imageView = view.findViewById<RoundedImageView>(R.id.avatar)
                ImageLoader.load(context, image, imageView)
                // 超出范围的照片加红框
                if (image.contains("outrange")) {
                    imageView.setBorderColor(Color.parseColor("#E56862"))
                    val width = ScreenUtil.dpToPx(1.0f)
                    imageView.setBorderWidth(width)
                }
                binding.endImages.addView(view)
                view.setOnClickListener { v: View? -> toShowImageActivity(images, i, 1) }
            }
        }
    }

    @SuppressLint("InflateParams", "SetTextI18n")
    private fun updateChakanMembers() {
        // Rebuilds the shown rows from members that have a record, marking each as selected.
        // Members without a record are left out entirely.
        selectMembers.clear()
        for (member in members) {
            // 只保留有打卡信息的成员
            if (member.usersign != null) {
                member.isSelect = true
                selectMembers.add(member)
            }
        }
        // No recorded member shows the empty layout instead of the list.
        if (selectMembers.isEmpty()) {
            binding.emptyLayout.visibility = View.VISIBLE
            binding.chakanLayout.visibility = View.GONE
        } else {
            binding.emptyLayout.visibility = View.GONE
            binding.chakanLayout.visibility = View.VISIBLE
            // Clears the rows from any previous day before adding new ones.
            binding.chakanMemberList.removeAllViews()
            for (member in selectMembers) {
                val view = LayoutInflater.from(this)
                    .inflate(R.layout.item_banzu_chakan_daka, null)
                val name = view.findViewById<TextView>(R.id.name)
                val avatar = view.findViewById<ImageView>(R.id.avatar)
                val start = view.findViewById<TextView>(R.id.jinchang_time)
                val end = view.findViewById<TextView>(R.id.chuchang_time)
                val seeImage = view.findViewById<View>(R.id.see_image)
                val workHours = view.findViewById<TextView>(R.id.hours_1)
                val gongzhangHours = view.findViewById<TextView>(R.id.hours_2)
                name.setText(member.nickname)
                // A missing time shows a grey dash; a present time shows in green as HH:mm.
                if (member.usersign?.startdate.isNullOrEmpty()) {
                    start.text = "进场：-"
                    start.setTextColor(Color.parseColor("#8F92A1"))
                } else {
                    start.text =
                        "进场：" + DateUtils.formatDate(member.usersign?.startdate, "HH:mm")
                    start.setTextColor(Color.parseColor("#77C285"))
                }
                if (member.usersign?.enddate.isNullOrEmpty()) {
                    end.text = "离场：-"
                    end.setTextColor(Color.parseColor("#8F92A1"))
                } else {
                    end.text =
                        "离场：" + DateUtils.formatDate(member.usersign?.enddate, "HH:mm")
                    end.setTextColor(Color.parseColor("#77C285"))
                }
                Utils.loadAvatar(this, avatar, member.avatar)
                // The !! is safe here because only members with a record were kept above.
                workHours.text = DateUtils.formatHours(member.usersign!!.workhours) + " 小时"
                gongzhangHours.text =
                    DateUtils.formatHours(member.usersign!!.gongzhangworkerhours) + " 小时"
                // 实际工时大于工长填入工时时标红
                if (member.usersign!!.workhours > member.usersign!!.gongzhangworkerhours) {
                    // Rows are freshly inflated on each redraw, so the default colour never needs
                    // to be restored.
                    gongzhangHours.setTextColor(Color.parseColor("#E56862"))
                }
                // Entry photos come first, then exit photos, each split on commas. The viewer gets
                // them as one list.
                seeImage.setOnClickListener {
                    if (member.usersign == null) {
                        showToast("暂无打卡图片")
                        return@setOnClickListener
                    }
                    if (member.usersign!!.startimg.isNullOrEmpty() && member.usersign!!.endimg.isNullOrEmpty()) {
                        showToast("暂无打卡图片")
                        return@setOnClickListener
                    }
                    val images: MutableList<String> = ArrayList()
                    member.usersign!!.startimg?.let { images.addAll(it.split(",")) }
                    member.usersign!!.endimg?.let { images.addAll(it.split(",")) }
                    Utils.showPictureList(this, images)
                }

                // 进场或离场照片超出范围时标红
                if (member.usersign?.startimg?.contains("outrange") == true) {
                    // Either image string containing "outrange" gives the photo button the red
                    // background.
                    seeImage.setBackgroundResource(R.drawable.bg_red_2)
                } else if (member.usersign?.endimg?.contains("outrange") == true) {
                    seeImage.setBackgroundResource(R.drawable.bg_red_2)
                }
                binding.chakanMemberList.addView(view)
            }
            // The total equals the number of rows drawn.
            binding.chakanTotal.text = "总出勤" + selectMembers.size + "人"
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateDetail() {
        // Title shows "#" plus taskid, a space, then the task title.
        binding.title.setText("#" + task.taskid + " " + task.title)
        binding.progress.updateProgress(task)
        binding.date.setText(
            DateUtils.formatDate(
                task.startdate,
                "MM月dd日"
            ) + " - " + DateUtils.formatDate(task.enddate, "MM月dd日")
        )
        // The parent task row and its label show only when the task has a parent.
        if (task.parenttask == null) {
            binding.parentTask.visibility = View.GONE
            binding.parentTaskLabel.visibility = View.GONE
        } else {
            binding.parentTask.visibility = View.VISIBLE
            binding.parentTaskLabel.visibility = View.VISIBLE
            binding.parentTask.setText(task.parenttask?.title)
        }
        // A non-zero oddemployid switches the title bar and photo label to the odd-job wording;
        // otherwise the team wording is used.
        if (task.oddemployid != 0) {
            binding.titleBar.setTitle("零星用工打卡")
            binding.photoLabel.setText("零星用工照片")
        } else {
            binding.titleBar.setTitle("班组打卡")
            binding.photoLabel.setText("出勤照片")
        }
    }

    // 更新班组成员
    @SuppressLint("InflateParams", "SetTextI18n")
    private fun updateMembers() {
        // 是否已经签到过 但没确认 0需要确认 1已签到
        // 班组数量
        workderCount = 0
        // Builds the confirmation rows. workderCount and selectMembers start from zero on every
        // call, including when "打卡修正" reopens editing.
        selectMembers.clear()
        // A null selection or any shenheState other than 1 lists every member, with those who have
        // a record preselected and counted. State 1 lists only members with a record.
        if (currentTongji == null || currentTongji!!.shenheState != 1) {
            for (member in members) {
                // 有打卡信息时默认选中
                if (member.usersign != null) {
                    member.isSelect = true
                    workderCount++
                }
                selectMembers.add(member)
            }
        } else {
            // 已确认，只把有打卡数据的拿过来
            for (member in members) {
                if (member.usersign != null) {
                    member.isSelect = true
                    selectMembers.add(member)
                }
            }
        }

        // 班组人员信息
        binding.memberList.removeAllViews()
        // The member section was hidden in loadMyDakaInfo and is shown again here.
        binding.memberLayout.visibility = View.VISIBLE
        for (member in selectMembers) {
            // 没有打卡信息时按班组长进出场时间计算工时
            if (member.usersign == null) {
                val tempEnd = DateUtils.parseDate(myDakaInfo?.enddate, "yyyy-MM-dd HH:mm:ss")
                val tempStart = DateUtils.parseDate(myDakaInfo?.startdate, "yyyy-MM-dd HH:mm:ss")
                member.workcount = ceil(((tempEnd.time - tempStart.time) * 1.0 / 1000 / 3600))
            } else {
                // With a record, the server's workhours is the starting value and can then be
                // adjusted with plus/minus.
                member.workcount = member.usersign!!.workhours
            }
            val view = LayoutInflater.from(this)
                .inflate(R.layout.item_banzu_daka, null)
            val name = view.findViewById<TextView>(R.id.name)
            val avatar = view.findViewById<ImageView>(R.id.avatar)
            val start = view.findViewById<TextView>(R.id.jinchang_time)
            val end = view.findViewById<TextView>(R.id.chuchang_time)
            val seeImage = view.findViewById<View>(R.id.see_image)
            val gongri = view.findViewById<TextView>(R.id.gongri)
            val jia = view.findViewById<ImageView>(R.id.jia)
            val jian = view.findViewById<ImageView>(R.id.jian)
            val selector = view.findViewById<ImageView>(R.id.select)
            name.setText(member.nickname)
            if (member.usersign?.startdate.isNullOrEmpty()) {
                start.text = "进场：-"
                start.setTextColor(Color.parseColor("#8F92A1"))
            } else {
                start.text =
                    "进场：" + DateUtils.formatDate(member.usersign?.startdate, "HH:mm")
                start.setTextColor(Color.parseColor("#77C285"))
            }
            if (member.usersign?.enddate.isNullOrEmpty()) {
                end.text = "离场：-"
                end.setTextColor(Color.parseColor("#8F92A1"))
            } else {
                end.text =
                    "离场：" + DateUtils.formatDate(member.usersign?.enddate, "HH:mm")
                end.setTextColor(Color.parseColor("#77C285"))
            }
            Utils.loadAvatar(this, avatar, member.avatar)
            // In confirmed state the stepper and tick controls are INVISIBLE rather than GONE, so
            // each row keeps its layout.
            if (currentTongji != null && currentTongji!!.shenheState == 1) {
                jia.visibility = View.INVISIBLE
                jian.visibility = View.INVISIBLE
                selector.visibility = View.INVISIBLE
                gongri.text = DateUtils.formatHours(member.workcount) + " 小时"
            } else {
                // In edit state members without a record get the greyed icons, whatever their
                // isSelect value.
                jia.visibility = View.VISIBLE
                jian.visibility = View.VISIBLE
                selector.visibility = View.VISIBLE

                // 工时加
                jia.setImageResource(if (member.usersign == null) R.drawable.ic_banzu_daka_jia_no else R.drawable.ic_banzu_daka_jia)
                // 工时减
                jian.setImageResource(if (member.usersign == null) R.drawable.ic_banzu_daka_jian_no else R.drawable.ic_banzu_daka_jian)
                // 选择
                selector.setImageResource(
                    if (member.usersign == null) R.drawable.ic_banzu_daka_no_select else R.drawable.ic_banzu_daka_select
                )
                gongri.text = DateUtils.formatHours(member.workcount) + " 小时"
            }
            jia.setOnClickListener(View.OnClickListener {
                // Hours change only on ticked rows. Each tap adds half an hour, with no upper
                // limit.
                if (!member.isSelect) return@OnClickListener
                member.workcount += 0.5
                gongri.setText(DateUtils.formatHours(member.workcount) + " 小时")
            })
            jian.setOnClickListener(View.OnClickListener {
                if (!member.isSelect) return@OnClickListener
                // Each tap removes half an hour, never going below 0.5. For example, 1.0 becomes
                // 0.5, and a further tap gives 0.0, which is reset to 0.5.
                member.workcount -= 0.5
                if (member.workcount <= 0.5) member.workcount = 0.5
                gongri.setText(DateUtils.formatHours(member.workcount) + " 小时")
            })
            // Toggling swaps all three icons and moves workderCount by one, and the total label
            // updates right away.
            selector.setOnClickListener {
                member.isSelect = !member.isSelect
                selector.setImageResource(
                    if (member.isSelect) R.drawable.ic_banzu_daka_select else R.drawable.ic_banzu_daka_no_select
                )
                jia.setImageResource(
                    if (member.isSelect) R.drawable.ic_banzu_daka_jia else R.drawable.ic_banzu_daka_jia_no
                )
                jian.setImageResource(
                    if (member.isSelect) R.drawable.ic_banzu_daka_jian else R.drawable.ic_banzu_daka_jian_no
                )
                if (member.isSelect) workderCount++ else workderCount--
                binding.total.text = "总出勤" + workderCount + "人"
            }
            // Same photo handling as the read-only list: entry then exit photos, split on commas.
            seeImage.setOnClickListener {
                if (member.usersign == null) {
                    showToast("暂无打卡图片")
                    return@setOnClickListener
                }
                if (member.usersign!!.startimg.isNullOrEmpty() && member.usersign!!.endimg.isNullOrEmpty()) {
                    showToast("暂无打卡图片")
                    return@setOnClickListener
                }
                val images: MutableList<String> = ArrayList()
                member.usersign!!.startimg?.let { images.addAll(it.split(",")) }
                member.usersign!!.endimg?.let { images.addAll(it.split(",")) }
                Utils.showPictureList(this, images)
            }


            // 进场或离场照片超出范围时标红
            if (member.usersign?.startimg?.contains("outrange") == true) {
                seeImage.setBackgroundResource(R.drawable.bg_red_2)
            } else if (member.usersign?.endimg?.contains("outrange") == true) {
                seeImage.setBackgroundResource(R.drawable.bg_red_2)
            }
            binding.memberList.addView(view)
        }
        // 判断用工人数
        if (currentTongji != null && currentTongji!!.shenheState == 0) {
            binding.confirm.text = "确认"
            binding.total.text = "总出勤" + workderCount + "人"
        } else {
            binding.confirm.text = "打卡修正"
            binding.total.text = "总出勤" + selectMembers.size + "人"
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binding and context are set before init because init wires listeners on binding views.
        binding = ActivityLingxingYonggongKaoqinBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
        context = this@LingxingYonggongKaoqinActivity
        init()
    }

    override fun onDestroy() {
        // Only the statistics request is cancelled; the other requests are not tracked.
        unsubscribe(subscription)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        Utils.setStatusBarLightMode(this)
        // Reloads on every resume, so returning from the check-in camera or the photo screen shows
        // fresh data.
        loadDetail()
    }

    class TodoDoneCallback(private val activity: LingxingYonggongKaoqinActivity) :
        SingleDataCallback<String?>() {
        override fun onSuccess(t: String?) {
            activity.hideLoading()
            activity.loadDetail()
            if (activity.todoId > 0)
                EventBus.getDefault()
                    .post(SystemEvent(33, activity.todoId))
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
