/*
 * Drives a per-task attendance screen for a crew: a week-aligned calendar of days, the signed-in
 * user's own entry and exit photos for the chosen day, and an editable or read-only list of crew
 * members with their hours. onResume calls loadDetail, which chains getTaskDetail, then
 * loadTongji, then loadMyDakaInfo, then loadTongjiDetail, and the last one picks updateMembers or
 * updateChakanMembers. The fields currentTongji, myDakaInfo, members and selectMembers are shared
 * state that each step reads from the one before it. Confirming sends the selected members and
 * hours through banzuCheckIn, and its callback restarts the chain from loadDetail.
 */
package com.nortetec.redhat.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.makeramen.roundedimageview.RoundedImageView
import com.nortetec.redhat.R
import com.nortetec.redhat.base.eventbus.SystemEvent
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.base.ui.DakaImageActivity
import com.nortetec.redhat.data.BanzuDaka
import com.nortetec.redhat.data.Member
import com.nortetec.redhat.data.Task
import com.nortetec.redhat.data.TaskDaka
import com.nortetec.redhat.data.TaskKaoqinTongji
import com.nortetec.redhat.data.User
import com.nortetec.redhat.helper.DatabaseHelper
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.ListDataCallback
import com.nortetec.redhat.network.SingleDataCallback
import com.nortetec.redhat.util.Utils
import app.adapter.TaskKaoqinAdapter
import app.binding.StaffAttendanceBinding
import app.common.AppUtils
import app.common.GlideUtils
import app.common.ScreenUtils
import java.util.Calendar
import kotlin.math.ceil
import org.greenrobot.eventbus.EventBus
import rx.Subscription

/**
 * 零星用工 / 班组考勤打卡页。
 */
class LingxingYonggongKaoqinActivity : BaseActivity() {
    /**
     * Inflated in onCreate before init runs, because init and every later method reach all views
     * through it.
     */
    private lateinit var binding: StaffAttendanceBinding
    /**
     * Holds the same instance as this. It is set in onCreate and used as the Context for
     * inflaters, image loading and the preview Intent.
     */
    private lateinit var context: LingxingYonggongKaoqinActivity
    /**
     * Comes from the "id" extra and is passed to every API call on this screen.
     */
    private var taskId = 0
    /**
     * Stays 0 until getTaskDetail succeeds and copies task.projectid into it.
     */
    private var projectId = 0
    /**
     * Kept public so BanzuCheckInCallback, which is a nested class and not an inner one, can read
     * it through its activity reference. A value of 0 or less means no event is posted after
     * check-in.
     */
    var todoId = 0
    /**
     * The selected day as yyyy-MM-dd. It starts from the "date" extra and is overwritten on each
     * calendar tap, so that loadTongji selects the same day again after a reload.
     */
    private var sDate: String? = ""

    private lateinit var adapter: TaskKaoqinAdapter
    private var user: User? = null


    /**
     * This is the same list instance given to the adapter, so it is changed in place and then
     * followed by notifyDataSetChanged. It holds the server days plus blank padding days that fill
     * out whole weeks.
     */
    private val tongjiList: MutableList<TaskKaoqinTongji> = ArrayList()
    /**
     * All crew members returned for the selected day. loadTongjiDetail clears and refills it
     * before either member renderer reads it.
     */
    private val members: MutableList<Member> = ArrayList()

    /**
     * Reads the intent extras and the stored user, binds the calendar adapter, and wires the
     * entry, exit and confirm buttons. It loads no data; that starts from onResume.
     */
    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    private fun init() {
        sDate = intent.getStringExtra("date")
        taskId = intent.getIntExtra("id", 0)
        todoId = intent.getIntExtra("todoId", 0)
        user = DatabaseHelper.getInstance().user

        adapter = TaskKaoqinAdapter(this, tongjiList)
        // Keeps a single selection: every isToday flag is cleared, then only the tapped day's flag
        // is set. The day's issign is copied into shenheState, because the member list and the
        // confirm button read shenheState, not issign.
        adapter.setOnItemClickedListener { tongji ->
            for (t in tongjiList) {
                t.isToday = false
            }
            currentTongji = tongji
            currentTongji?.isToday = true
            currentTongji?.shenheState = tongji.issign
            adapter.notifyDataSetChanged()
            // Stored without the time part so that a later loadTongji can match it after swapping
            // dashes for dots.
            sDate = AppUtils.formatServerDate(currentTongji?.startdate, "yyyy-MM-dd")
            // Reloads the own record for the new day, and that load goes on to reload the member
            // list.
            loadMyDakaInfo()
        }

        binding.recyclerView.adapter = adapter
        // Seven columns give one row per week. loadTongji pads the list so that the first cell of
        // each row is a Sunday.
        binding.recyclerView.layoutManager =
            GridLayoutManager(this, 7)

        // 拍照打卡/添加照片（进场）
        binding.addStartImage.setOnClickListener {
            // startimg为空时拍照打卡，否则添加照片（类型2）
            if (myDakaInfo?.startimg.isNullOrEmpty()) {
                // No start image exists yet, so 0 is passed where the other branches pass
                // usersignid.
                Utils.startDakaActivity(
                    this, taskId, 0, 0, 4, null, task.projectid
                )
            } else {
                Utils.startDakaActivity(
                    this,
                    taskId,
                    myDakaInfo!!.usersignid!!,
                    2,
                    4,
                    null,
                    task.projectid
                )
            }
        }

        // 拍照打卡/添加照片（离场）
        binding.addEndImage.setOnClickListener {
            // startdate为空
            if (myDakaInfo?.startdate.isNullOrEmpty()) {
                // A null myDakaInfo also counts as an empty startdate here, so exit check-in is
                // blocked until an entry record exists.
                showToast("请先完成进场打卡")
            } else {
                if (myDakaInfo?.endimg.isNullOrEmpty()) {
                    // endimg为空，携带id，拍照打卡参数为(id,1)
                    Utils.startDakaActivity(
                        this,
                        taskId,
                        myDakaInfo?.usersignid!!,
                        1,
                        4,
                        null,
                        task.projectid
                    )
                } else {
                    // endimg不为空，携带id，添加照片参数为(id,3)
                    Utils.startDakaActivity(
                        this,
                        taskId,
                        myDakaInfo?.usersignid!!,
                        3,
                        4,
                        null,
                        task.projectid
                    )
                }
            }
        }


        // 确认/修正打卡
        binding.okButton.setOnClickListener {
            // 修正
            if (binding.okButton.text == "打卡修正") {
                // Only local state changes here and nothing is sent to the server. With
                // shenheState set to 0, updateMembers redraws the list with editable controls and
                // switches the button back to the confirm label.
                currentTongji?.shenheState = 0
                updateMembers()
            } else {
                // Only members still ticked go into the payload, each with its current hours.
                // Hours are clamped by the minus button but not by the plus button.
                val newMembers = mutableListOf<BanzuDaka>()
                for (m in selectMembers) {
                    if (m.isSelect) {
                        newMembers.add(BanzuDaka(m.userid, m.workcount))
                    }
                }
                // An empty selection stops here, before any request is made.
                if (newMembers.isEmpty()) {
                    showToast("请选择出勤工人")
                    return@setOnClickListener
                }
                // This local shadows the field of the same name and leaves the field unchanged.
                // The day becomes an eight-digit number in the form yyyyMMdd.
                val sDate =
                    AppUtils.formatServerDate(currentTongji?.startdate, "yyyyMMdd").toInt()
                ApiManager.getInstance().banzuCheckIn(
                    projectId,
                    taskId,
                    sDate,
                    newMembers,
                    BanzuCheckInCallback(this)
                )
            }
        }
    }

    /**
     * Entry point of the whole load chain. It is called from onResume and after a successful
     * check-in, so both paths refresh everything from the task down to the member list.
     */
    fun loadDetail() {
        // 获取工序详情
        ApiManager.getInstance().getTaskDetail(taskId, object : SingleDataCallback<Task>() {
            override fun onStart() {
                showLoading()
            }

            override fun onSuccess(t: Task?) {
                hideLoading()
                if (null != t) {
                    // task must be assigned before updateDetail and loadTongji run, because both
                    // read it and loadTongji needs the projectId taken from it.
                    task = t
                    projectId = task.projectid
                    updateDetail()
                    loadTongji()
                }
            }

            override fun onFailed(message: String?) {
                hideLoading()
                showToast(message)
                // The screen cannot work without the task, so a failed detail request closes the
                // activity.
                finish()
            }
        })

    }

    /**
     * The signed-in user's own record for the selected day, or null when the server returns none.
     * The button handlers, updateBanzuzhangInfo and the hour estimate in updateMembers all read
     * it.
     */
    private var myDakaInfo: TaskDaka? = null

    // 加载我的打卡信息
    private fun loadMyDakaInfo() {
        val date = AppUtils.formatServerDate(currentTongji?.startdate, "yyyyMMdd").toInt()
        ApiManager.getInstance()
            .getMyDakaInfo(projectId, taskId, date, object : SingleDataCallback<TaskDaka>() {
                override fun onStart() {
                    showLoading()
                }

                override fun onSuccess(t: TaskDaka?) {
                    hideLoading()
                    myDakaInfo = t

                    // 先隐藏打卡信息区域
                    binding.banzuInfoView.visibility = android.view.View.GONE
                    binding.kaoqinView.visibility = android.view.View.GONE
                    binding.kaoqinChakanView.visibility = android.view.View.GONE
                    binding.noDataView.visibility = android.view.View.GONE
                    // With no own record and a day outside the window checked by
                    // Utils.isWithin36Hours, the own-record panel stays hidden, but the member
                    // list is still loaded.
                    if (null == t) {
                        if (!Utils.isWithin36Hours(currentTongji?.startdate ?: "")) {
                            loadTongjiDetail()
                            return
                        }
                    }
                    binding.banzuInfoView.visibility = android.view.View.VISIBLE
                    updateBanzuzhangInfo()
                    loadTongjiDetail()
                }

                override fun onFailed(message: String?) {
                    hideLoading()
                    showToast(message)
                }
            })
    }

    /**
     * Only the calendar request is tracked. It is cancelled before a new one starts and again in
     * onDestroy.
     */
    private var subscription: Subscription? = null

    // 获取考勤统计
    private fun loadTongji() {
        unsubscribe(subscription)
        subscription =
            ApiManager.getInstance().getTaskKaoqinTongji(
                projectId,
                taskId,
                object : ListDataCallback<TaskKaoqinTongji>() {
                    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
                    override fun onSuccess(data: MutableList<TaskKaoqinTongji>?) {
                        tongjiList.clear()
                        if (null != data && data.isNotEmpty()) {
                            // 倒序排列
                            data.reverse()
                            data[0].isStart = true
                            data[data.size - 1].isEnd = true
                            // sDate不为空时用它作为选中日期
                            var todayDateStr = AppUtils.formatServerTime("yyyy.MM.dd")
                            if (!sDate.isNullOrEmpty()) {
                                todayDateStr = sDate!!.replace("-", ".")
                            }

                            for (tongji in data) {
                                tongji.isShowHours = true
                                val strDate =
                                    AppUtils.formatServerDate(tongji.startdate, "yyyy.MM.dd")
                                if (todayDateStr == strDate) {
                                    tongji.isToday = true
                                }
                            }

                            // 没有匹配的日期时，默认选中最后一天
                            if (!data.any { it.isToday }) {
                                data[data.size - 1].isToday = true
                            }

                            tongjiList.addAll(data)

                            // 补齐第一周
                            val strDate =
                                AppUtils.formatServerDate(data[0].startdate, "yyyy.MM.dd")
                            val items = strDate.split(".")
                            val cal = Calendar.getInstance()
                            // The Kotlin index assignment calls cal.set(year, month, day).
                            // Calendar months are zero-based, hence the minus 1.
                            cal[items[0].toInt(), items[1].toInt() - 1] = items[2].toInt()
                            val dayOfWeek = cal[Calendar.DAY_OF_WEEK] - 1
                            for (i in 0 until dayOfWeek) {
                                cal.add(Calendar.DATE, -1)
                                val tongji = TaskKaoqinTongji()
                                tongji.startdate =
                                    cal[Calendar.YEAR].toString() + "-" + (cal[Calendar.MONTH] + 1) + "-" + cal[Calendar.DATE] + " 00:00:00"
                                tongjiList.add(0, tongji)
                            }

                            // 补齐最后一周
                            val strDate2 = AppUtils.formatServerDate(
                                data[data.size - 1].startdate, "yyyy.MM.dd"
                            )
                            val items2 = strDate2.split(".")
                            val cal2 = Calendar.getInstance()
                            cal2[items2[0].toInt(), items2[1].toInt() - 1] = items2[2].toInt()
                            // Fills out the last row up to Saturday. A last day on Saturday (7)
                            // adds nothing, and one on Wednesday (4) adds three days: Thursday,
                            // Friday and Saturday.
                            val dayOfWeek2 = 7 - cal2[Calendar.DAY_OF_WEEK]
                            for (i in 0 until dayOfWeek2) {
                                cal2.add(Calendar.DATE, 1)
                                val tongji = TaskKaoqinTongji()
                                tongji.startdate =
                                    cal2[Calendar.YEAR].toString() + "-" + (cal2[Calendar.MONTH] + 1) + "-" + cal2[Calendar.DATE] + " 00:00:00"
                                tongjiList.add(tongji)
                            }

                            // On the first load the selected day becomes currentTongji; if several
                            // were flagged, the last one wins.
                            if (null == currentTongji) {
                                for (tongji in tongjiList) {
                                    if (tongji.isToday) {
                                        currentTongji = tongji
                                        currentTongji!!.shenheState = tongji.issign
                                    }
                                }
                            } else {
                                // On a reload the previously selected day is found again by its
                                // yyyyMMdd string. currentTongji is replaced by the fresh object
                                // so that an updated issign takes effect.
                                for (tongji in tongjiList) {
                                    if (AppUtils.formatServerDate(
                                            tongji.startdate,
                                            "yyyyMMdd"
                                        ) == AppUtils.formatServerDate(
                                            currentTongji?.startdate, "yyyyMMdd"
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
                        // The adapter is refreshed even when data is empty, which leaves an empty
                        // calendar.
                        adapter.notifyDataSetChanged()
                        // The own-record load runs only when a day is selected, and it continues
                        // the chain into the member list.
                        if (currentTongji != null) loadMyDakaInfo()
                    }

                    override fun onFailed(message: String?) {
                        showToast(message)
                    }
                })
    }

    // 获取考勤统计详情
    private fun loadTongjiDetail() {
        val date = AppUtils.formatServerDate(currentTongji?.startdate, "yyyyMMdd").toInt()
        ApiManager.getInstance()
            .getBanzuMemberByDate(projectId, taskId, date, object : ListDataCallback<Member>() {
                override fun onStart() {
                    showLoading()
                }

                @SuppressLint("SetTextI18n", "InflateParams")
                override fun onSuccess(data: MutableList<Member>?) {
                    hideLoading()
                    members.clear()
                    // An empty response renders nothing, so the sections hidden by loadMyDakaInfo
                    // stay hidden.
                    if (null != data && data.isNotEmpty()) {
                        members.addAll(data)

                        // The editable list is shown only when issign is not 2 and the day passes
                        // Utils.isWithin36Hours. Otherwise the read-only list is drawn.
                        if (currentTongji?.issign != 2 && Utils.isWithin36Hours(
                                currentTongji?.startdate ?: ""
                            )
                        ) {
                            updateMembers()
                        } else {
                            updateChakanMembers()
                        }
                    }
                }

                override fun onFailed(message: String?) {
                    hideLoading()
                    showToast(message)
                }
            })
    }

    /**
     * When issign is 2 the images open in a plain preview. Otherwise DakaImageActivity receives
     * the image list, the tapped position, the type (0 for entry, 1 for exit) and the own record's
     * usersignid.
     */
    private fun toShowImageActivity(images: List<String>, index: Int, type: Int) {
        // issign 为 2 时直接预览图片
        if (currentTongji != null && currentTongji!!.issign == 2) {
            Utils.openImagePreview(this, images, index)
        } else {
            val intent = Intent(context, DakaImageActivity::class.java)
            intent.putExtra("images", images as ArrayList<String>)
            intent.putExtra("position", index)
            intent.putExtra("type", type)
            intent.putExtra("id", myDakaInfo?.usersignid)
            startActivity(intent)
        }
    }

    /**
     * Fills the own-record panel: entry and exit times, name and avatar, the photo buttons, and up
     * to three thumbnails for each of the entry and exit images.
     */
    @SuppressLint("InflateParams")
    private fun updateBanzuzhangInfo() {
        binding.startTime.text = AppUtils.formatServerDate(
            myDakaInfo?.startdate, "HH:mm"
        )
        binding.endTime.text = AppUtils.formatServerDate(
            myDakaInfo?.enddate, "HH:mm"
        )
        // Without an own record the panel falls back to the signed-in user from DatabaseHelper.
        if (null == myDakaInfo) {
            binding.nameText.text = user?.nickname
            Utils.loadAvatar(context, binding.avatar, user?.avatar)
        } else {
            binding.nameText.text = myDakaInfo?.nickname
            Utils.loadAvatar(context, binding.avatar, myDakaInfo?.avatar)
        }

        // 根据考勤状态显示或隐藏打卡按钮
        if (currentTongji?.issign == 2 || !Utils.isWithin36Hours(currentTongji?.startdate ?: "")) {
            // The photo buttons are hidden under the same rule that chooses the read-only member
            // list: issign is 2, or the day fails Utils.isWithin36Hours.
            binding.addEndImage.visibility = android.view.View.GONE
            binding.addStartImage.visibility = android.view.View.GONE
        } else {
            binding.addEndImage.visibility = android.view.View.VISIBLE
            binding.addStartImage.visibility = android.view.View.VISIBLE
        }
        // 最多显示3张图片
        binding.startImageView.removeAllViews()
        // The container is emptied first so that repeated calls do not stack thumbnails. The
        // button's label and icon show whether the next tap is a first check-in or adds another
        // photo.
        if (myDakaInfo?.startimg.isNullOrEmpty()) {
            binding.addStartImage.text = "拍照打卡"
            binding.addStartImage.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_add_image_2, 0, 0, 0
            )
        } else {
            binding.addStartImage.text = "添加照片"
            binding.addStartImage.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_add_image, 0, 0, 0)
            // The comma-separated URLs are split, and only indexes 0 to 2 get a thumbnail. Each
            // thumbnail still passes the full list and its own index, so the viewer can page
            // through every image.
            val images = myDakaInfo!!.startimg!!.split(",").toMutableList()
            for ((index, imageUrl) in images.withIndex()) {
                if (index <= 2) {
                    val imgView =
                        LayoutInflater.from(context).inflate(R.layout.item_daka_image, null)
                    val avatar = imgView.findViewById<RoundedImageView>(R.id.avatar)
                    GlideUtils.loadImage(context, imageUrl, avatar)
                    // A URL containing the substring "outrange" gets a 1 dp coloured border on its
                    // thumbnail.
                    if (imageUrl.contains("outrange")) {
                        avatar.borderColor = Color.parseColor("#E56862")
                        avatar.borderWidth = ScreenUtils.dpToPx(1F)
                    }
                    binding.startImageView.addView(imgView)
                    imgView.setOnClickListener { toShowImageActivity(images, index, 0) }
                }
            }
        }
        binding.endImageView.removeAllViews()
        if (myDakaInfo?.endimg.isNullOrEmpty()) {
            binding.addEndImage.text = "拍照打卡"
            binding.addEndImage.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_add_image_2, 0, 0, 0
            )
        } else {
            binding.addEndImage.text = "添加照片"
            binding.addEndImage.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_add_image, 0, 0, 0)
            // Same steps as the entry images, but tapping a thumbnail passes type 1 instead of 0.
            val images = myDakaInfo!!.endimg!!.split(",").toMutableList()
            for ((index, imageUrl) in images.withIndex()) {
                if (index <= 2) {
                    val imgView =
                        LayoutInflater.from(context).inflate(R.layout.item_daka_image, null)
                    val avatar = imgView.findViewById<RoundedImageView>(R.id.avatar)
                    GlideUtils.loadImage(context, imageUrl, avatar)
                    if (imageUrl.contains("outrange")) {
                        avatar.borderColor = Color.parseColor("#E56862")
                        avatar.borderWidth = ScreenUtils.dpToPx(1F)
                    }
                    binding.endImageView.addView(imgView)
                    imgView.setOnClickListener { toShowImageActivity(images, index, 1) }
                }
            }
        }
    }

    /**
     * The members currently drawn. Both renderers clear and rebuild it, and the confirm handler
     * reads each member's isSelect and workcount from it.
     */
    private var selectMembers: MutableList<Member> = ArrayList()

    /**
     * Read-only view: only members with a usersign are shown. Each row shows entry and exit times,
     * two hour figures, and an image button. The total shows how many are listed.
     */
    @SuppressLint("InflateParams", "SetTextI18n")
    private fun updateChakanMembers() {
        selectMembers.clear()
        for (m in members) {
            if (null != m.usersign) {
                m.isSelect = true
                selectMembers.add(m)
            }
        }
        // If no member has signed, the empty view replaces the list.
        if (selectMembers.isEmpty()) {
            binding.noDataView.visibility = android.view.View.VISIBLE
            binding.kaoqinChakanView.visibility = android.view.View.GONE
        } else {
            binding.noDataView.visibility = android.view.View.GONE
            binding.kaoqinChakanView.visibility = android.view.View.VISIBLE
            binding.workerChakanView.removeAllViews()
            for (m in selectMembers) {
                val view =
                    LayoutInflater.from(this).inflate(R.layout.item_banzu_chakan_daka, null)
                val name = view.findViewById<TextView>(R.id.name)
                val avatar = view.findViewById<ImageView>(R.id.avatar)
                val jinchangTime = view.findViewById<TextView>(R.id.jinchang_time)
                val chuchangTime = view.findViewById<TextView>(R.id.chuchang_time)
                val seeImage = view.findViewById<android.view.View>(R.id.see_image)
                val hours1 = view.findViewById<TextView>(R.id.hours_1)
                val hours2 = view.findViewById<TextView>(R.id.hours_2)
                name.text = m.nickname
                if ((m.usersign?.startdate ?: "").isEmpty()) {
                    jinchangTime.text = "进场：-"
                    jinchangTime.setTextColor(Color.parseColor("#8F92A1"))
                } else {
                    jinchangTime.text =
                        "进场：" + AppUtils.formatServerDate(m.usersign?.startdate, "HH:mm")
                    jinchangTime.setTextColor(Color.parseColor("#77C285"))
                }
                if (m.usersign?.enddate.isNullOrEmpty()) {
                    chuchangTime.text = "离场：-"
                    chuchangTime.setTextColor(Color.parseColor("#8F92A1"))
                } else {
                    chuchangTime.text =
                        "离场：" + AppUtils.formatServerDate(m.usersign?.enddate, "HH:mm")
                    chuchangTime.setTextColor(Color.parseColor("#77C285"))
                }
                Utils.loadAvatar(this, avatar, m.avatar)
                // hours1 shows usersign.workhours and hours2 shows usersign.gongzhangworkerhours.
                hours1.text = AppUtils.formatDouble(m.usersign!!.workhours) + " 小时"
                hours2.text = AppUtils.formatDouble(m.usersign!!.gongzhangworkerhours) + " 小时"
                // hours2 is recoloured only when workhours is greater than it.
                if (m.usersign!!.workhours > m.usersign!!.gongzhangworkerhours) {
                    hours2.setTextColor(Color.parseColor("#E56862"))
                }
                // Entry images come first, then exit images, in one list. A tap gives a toast
                // instead when both strings are null or empty.
                seeImage.setOnClickListener(android.view.View.OnClickListener {
                    if (null == m.usersign) {
                        showToast("暂无打卡图片")
                        return@OnClickListener
                    }
                    if (m.usersign!!.startimg.isNullOrEmpty() && m.usersign!!.endimg.isNullOrEmpty()) {
                        showToast("暂无打卡图片")
                        return@OnClickListener
                    }
                    val images = ArrayList<String>()
                    if (null != m.usersign!!.startimg) {
                        images.addAll(m.usersign!!.startimg!!.split(","))
                    }
                    if (null != m.usersign!!.endimg) {
                        images.addAll(m.usersign!!.endimg!!.split(","))
                    }
                    Utils.openImagePreview(this, images)
                })
                // The image button gets the bg_red_2 background when either the entry or the exit
                // URLs contain "outrange". The entry images are checked first.
                if (null != m.usersign) {
                    if (null != m.usersign!!.startimg && m.usersign!!.startimg!!.contains("outrange")) {
                        seeImage.setBackgroundResource(R.drawable.bg_red_2)
                    } else if (null != m.usersign!!.endimg && m.usersign!!.endimg!!.contains("outrange")) {
                        seeImage.setBackgroundResource(R.drawable.bg_red_2)
                    }
                }
                binding.workerChakanView.addView(view)
            }
            binding.chakanTotalCount.text = "总出勤" + selectMembers.size + "人"
        }
    }

    /**
     * The selected calendar day. Its shenheState controls edit mode, and its startdate gives the
     * date for every per-day request.
     */
    private var currentTongji: TaskKaoqinTongji? = null
    /**
     * Assigned only in loadDetail's success callback. The button handlers read task.projectid from
     * it.
     */
    private lateinit var task: Task

    /**
     * Shows the task header: "#taskid title", progress, planned start to end as MM月dd日, and the
     * parent task row only when parenttask is non-null.
     */
    @SuppressLint("SetTextI18n")
    private fun updateDetail() {
        binding.taskTitle.text = "#${task.taskid} ${task.title}"
        binding.taskProgressBar.updateProgress(task)
        binding.planDate.text = (AppUtils.formatServerDate(
            task.startdate, "MM月dd日"
        ) + " - " + AppUtils.formatServerDate(
            task.enddate, "MM月dd日"
        ))
        if (null == task.parenttask) {
            binding.parentTaskTitle.visibility = android.view.View.GONE
            binding.taskArrow.visibility = android.view.View.GONE
        } else {
            binding.parentTaskTitle.visibility = android.view.View.VISIBLE
            binding.taskArrow.visibility = android.view.View.VISIBLE
            binding.parentTaskTitle.text = task.parenttask?.title
        }

        // A non-zero oddemployid picks the first title and image-title pair; 0 picks the second.
        if (task.oddemployid != 0) {
            binding.titleBar.setTitle("零星用工打卡")
            binding.imageTitle.text = "零星用工照片"
        } else {
            binding.titleBar.setTitle("班组打卡")
            binding.imageTitle.text = "出勤照片"
        }
    }

    /**
     * Count of ticked members in edit mode. It is changed by the tick toggles and shown in
     * totalWorker.
     */
    private var workderCount = 0

    /**
     * Draws the member list for a day that can still be edited. Its mode depends on
     * currentTongji.shenheState: when it is 1, the list shows only signed members with fixed
     * hours; otherwise it shows every member with tick, plus and minus controls.
     */
    @SuppressLint("InflateParams", "SetTextI18n")
    private fun updateMembers() {
        workderCount = 0
        selectMembers.clear()
        // In the fixed mode only signed members are listed and workderCount stays 0. The total is
        // then taken from selectMembers.size.
        if (currentTongji != null && currentTongji!!.shenheState == 1) {
            for (m in members) {
                if (null != m.usersign) {
                    m.isSelect = true
                    selectMembers.add(m)
                }
            }
        } else {
            // In edit mode every member is listed, but only those with a usersign are pre-ticked
            // and counted.
            for (m in members) {
                if (null != m.usersign) {
                    m.isSelect = true
                    workderCount++
                }
                selectMembers.add(m)
            }
        }

        binding.workerView.removeAllViews()
        binding.kaoqinView.visibility = android.view.View.VISIBLE

        for (m in selectMembers) {
            // 未打卡的成员按本人打卡的进场到离场时长计算（向上取整）
            if (null == m.usersign) {
                // Unsigned members get the own record's entry-to-exit span in hours, rounded up by
                // ceil. For example, 08:00 to 17:20 is 9.33 hours, which becomes 10.
                val endTime = AppUtils.parseDateNormalized(
                    myDakaInfo?.enddate, "yyyy-MM-dd HH:mm:ss"
                )
                val startTime = AppUtils.parseDateNormalized(
                    myDakaInfo?.startdate, "yyyy-MM-dd HH:mm:ss"
                )
                m.workcount =
                    ceil(((endTime.time - startTime.time) * 1.0 / 1000 / 3600))
            } else {
                // Signed members start from their own recorded workhours.
                m.workcount = m.usersign!!.workhours
            }
            val view = LayoutInflater.from(this).inflate(R.layout.item_banzu_daka, null)
            val name = view.findViewById<TextView>(R.id.name)
            val avatar = view.findViewById<ImageView>(R.id.avatar)
            val jinchangTime = view.findViewById<TextView>(R.id.jinchang_time)
            val chuchangTime = view.findViewById<TextView>(R.id.chuchang_time)
            val seeImage = view.findViewById<android.view.View>(R.id.see_image)
            val gongri = view.findViewById<TextView>(R.id.gongri)
            val add = view.findViewById<ImageView>(R.id.jia)
            val sub = view.findViewById<ImageView>(R.id.jian)
            val select = view.findViewById<ImageView>(R.id.select)
            name.text = m.nickname
            if ((m.usersign?.startdate ?: "").isEmpty()) {
                jinchangTime.text = "进场：-"
                jinchangTime.setTextColor(Color.parseColor("#8F92A1"))
            } else {
                jinchangTime.text =
                    "进场：" + AppUtils.formatServerDate(m.usersign?.startdate, "HH:mm")
                jinchangTime.setTextColor(Color.parseColor("#77C285"))
            }
            if (m.usersign?.enddate.isNullOrEmpty()) {
                chuchangTime.text = "离场：-"
                chuchangTime.setTextColor(Color.parseColor("#8F92A1"))
            } else {
                chuchangTime.text =
                    "离场：" + AppUtils.formatServerDate(m.usersign?.enddate, "HH:mm")
                chuchangTime.setTextColor(Color.parseColor("#77C285"))
            }
            Utils.loadAvatar(this, avatar, m.avatar)

            // In the fixed mode the plus and minus controls (hidden through their parents) and the
            // tick become INVISIBLE rather than GONE, so the row keeps its layout.
            if (currentTongji != null && currentTongji!!.shenheState == 1) {
                (add.parent as android.view.View).visibility = android.view.View.INVISIBLE
                (sub.parent as android.view.View).visibility = android.view.View.INVISIBLE
                select.visibility = android.view.View.INVISIBLE
                gongri.text = AppUtils.formatDouble(m.workcount) + " 小时"
            } else {
                (add.parent as android.view.View).visibility = android.view.View.VISIBLE
                (sub.parent as android.view.View).visibility = android.view.View.VISIBLE
                select.visibility = android.view.View.VISIBLE
                // Unsigned members start unticked, so their controls get the "_no" icons.
                add.setImageResource(if (null == m.usersign) R.drawable.ic_banzu_daka_jia_no else R.drawable.ic_banzu_daka_jia)
                sub.setImageResource(if (null == m.usersign) R.drawable.ic_banzu_daka_jian_no else R.drawable.ic_banzu_daka_jian)
                select.setImageResource(if (null == m.usersign) R.drawable.ic_banzu_daka_no_select else R.drawable.ic_banzu_daka_select)
                gongri.text = AppUtils.formatDouble(m.workcount) + " 小时"
            }

            // Has no effect on unticked members. Each tap adds 0.5 hours, with no upper limit.
            add.setOnClickListener {
                if (!m.isSelect) return@setOnClickListener
                m.workcount = m.workcount + 0.5
                gongri.text = AppUtils.formatDouble(m.workcount) + " 小时"
            }
            sub.setOnClickListener {
                if (!m.isSelect) return@setOnClickListener
                m.workcount = m.workcount - 0.5
                // Hours never go below 0.5. At 1.0, one tap gives 0.5; at 0.5, a tap gives 0,
                // which is set back to 0.5.
                if (m.workcount <= 0.5) {
                    m.workcount = 0.5
                }
                gongri.text = AppUtils.formatDouble(m.workcount) + " 小时"
            }

            // Toggling the tick swaps all three icons and moves workderCount by one. The total
            // label is refreshed right away.
            select.setOnClickListener {
                m.isSelect = !m.isSelect
                select.setImageResource(if (m.isSelect) R.drawable.ic_banzu_daka_select else R.drawable.ic_banzu_daka_no_select)
                add.setImageResource(if (m.isSelect) R.drawable.ic_banzu_daka_jia else R.drawable.ic_banzu_daka_jia_no)
                sub.setImageResource(if (m.isSelect) R.drawable.ic_banzu_daka_jian else R.drawable.ic_banzu_daka_jian_no)
                if (m.isSelect) {
                    workderCount++
                } else {
                    workderCount--
                }
                binding.totalWorker.text = "总出勤" + workderCount + "人"
            }

            // Builds the same combined entry-then-exit image list as the read-only rows.
            seeImage.setOnClickListener(android.view.View.OnClickListener {
                if (null == m.usersign) {
                    showToast("暂无打卡图片")
                    return@OnClickListener
                }
                if (m.usersign!!.startimg.isNullOrEmpty() && m.usersign!!.endimg.isNullOrEmpty()) {
                    showToast("暂无打卡图片")
                    return@OnClickListener
                }

                val images = ArrayList<String>()
                if (null != m.usersign!!.startimg) {
                    images.addAll(m.usersign!!.startimg!!.split(","))
                }
                if (null != m.usersign!!.endimg) {
                    images.addAll(m.usersign!!.endimg!!.split(","))
                }
                Utils.openImagePreview(this, images)
            })

            if (null != m.usersign) {
                if (null != m.usersign!!.startimg && m.usersign!!.startimg!!.contains("outrange")) {
                    seeImage.setBackgroundResource(R.drawable.bg_red_2)
                } else if (null != m.usersign!!.endimg && m.usersign!!.endimg!!.contains("outrange")) {
                    seeImage.setBackgroundResource(R.drawable.bg_red_2)
                }
            }

            binding.workerView.addView(view)
        }

        // A shenheState of 0 shows the confirm label and the ticked count. Any other state shows
        // the correction label and the number of rows, and the ok-button handler tells the two
        // modes apart by that label text.
        if (currentTongji != null && currentTongji!!.shenheState == 0) {
            binding.okButton.text = "确认"
            binding.totalWorker.text = "总出勤" + workderCount + "人"
        } else {
            binding.okButton.text = "打卡修正"
            binding.totalWorker.text = "总出勤" + selectMembers.size + "人"
        }
    }

    /**
     * The binding must be inflated and set as content before init, because init wires listeners on
     * its views. No data is loaded here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = StaffAttendanceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        context = this
        init()
    }

    /**
     * Cancels the pending calendar request. The other requests are not tracked.
     */
    override fun onDestroy() {
        unsubscribe(subscription)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        Utils.setStatusBarLightFullscreen(this)
        // The full chain reloads on every resume, so the page refreshes when the user returns from
        // the photo check-in or image screens.
        loadDetail()
    }

    class BanzuCheckInCallback(val activity: LingxingYonggongKaoqinActivity) :
        SingleDataCallback<String>() {

        override fun onStart() {
            activity.showLoading()
        }

        override fun onFailed(message: String?) {
            activity.hideLoading()
            activity.showToast(message)
        }

        override fun onSuccess(t: String?) {
            activity.hideLoading()
            activity.loadDetail()

            if (activity.todoId > 0) {
                EventBus.getDefault().post(
                    SystemEvent(
                        33,
                        activity.todoId
                    )
                )
            }
        }
    }
}
