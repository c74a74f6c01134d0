package com.dorvolix.rwg.ui

import adapter.HistoryDateAdapter
import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorvolix.rwg.base.ui.BaseActivity
import com.dorvolix.rwg.data.HistoryDate
import com.dorvolix.rwg.data.Stat
import com.dorvolix.rwg.data.User
import com.dorvolix.rwg.helper.DatabaseHelper
import com.dorvolix.rwg.network.ApiManager
import com.dorvolix.rwg.network.ListDataCallback
import com.dorvolix.rwg.network.SingleDataCallback
import com.dorvolix.rwg.util.Utils
import config.AppTitles
import databinding.KanbanBinding
import java.util.Calendar
import t9.Subscription
import util.DateUtils

class KanbanActivity : BaseActivity() {

    /**
     * Labels written onto the date-type buttons. The "all" and "yesterday" options use dateOfAll
     * and yesterday instead.
     */
    companion object {
        private const val dateType1 = "当日"
        private const val dateType2 = "最近5天"
        private const val dateType3 = "最近10天"
        private const val dateType4 = "最近10天以上"
    }

    lateinit var binding: KanbanBinding
    private val maxShowCount = 6
    private val adapterData: MutableList<HistoryDate> = ArrayList()
    private lateinit var historyDateAdapter: HistoryDateAdapter
    private var projectId = 0
    private var user: User? = null

    private val todoUsers: MutableList<User> = ArrayList()
    private val todoShowUsers: MutableList<User> = ArrayList()
    private var todoDateType = 0
    private var todoSubscription: Subscription? = null

    private var yujingSubscription: Subscription? = null
    private var stat: Stat? = null

    /**
     * Both are filled in init(), before any label or click uses them.
     */
    private var yesterday = ""
    private var dateOfAll = ""

    private fun getTodoStat() {
        // Cancel the previous request first, so a late reply for an older date type cannot
        // overwrite the list after the filter has changed.
        unsubscribe(todoSubscription)
        todoSubscription = ApiManager.getInstance()
            .getKanbanTodoStat(projectId, todoDateType, object : ListDataCallback<User>() {
                override fun onSuccess(list: List<User>?) {
                    // Both lists are cleared before the reply is checked, so an empty or null
                    // reply leaves no users from an earlier filter.
                    todoUsers.clear()
                    todoShowUsers.clear()
                    if (!list.isNullOrEmpty()) {
                        binding.o.l.visibility = View.GONE
                        binding.o.m.visibility = View.VISIBLE
                        todoUsers.addAll(list)
                        todoShowUsers.addAll(
                            if (list.size > maxShowCount) list.subList(0, maxShowCount) else list
                        )
                        updateTodoUserView()
                        return
                    }
                    // Reached only for a null or empty reply; the populated branch returns above.
                    binding.o.l.visibility = View.VISIBLE
                    binding.o.m.visibility = View.GONE
                }
            })
    }

    /**
     * Loads warning counts for the project into the labels and badges. A null reply leaves the
     * previous Stat and texts untouched.
     */
    private fun getYujing() {
        unsubscribe(yujingSubscription)
        yujingSubscription = ApiManager.getInstance().getKanbanYujing(projectId, object : SingleDataCallback<Stat>() {
            @SuppressLint("SetTextI18n")
            override fun onSuccess(stat: Stat?) {
                if (stat != null) {
                    // Kept for the click handlers, which read its totals to decide whether there
                    // is anything to open.
                    this@KanbanActivity.stat = stat
                    binding.p.c.text = "出勤偏差：" + stat.currenttype1 + "个"
                    binding.p.d.text = "总偏差：" + stat.alltype1 + "个"
                    binding.p.e.text = "进度偏差：" + stat.currenttype2 + "个"
                    binding.p.f.text = "总偏差：" + stat.alltype2 + "个"
                    binding.p.g.text = "劳动力偏差：" + stat.currenttype3 + "个"
                    binding.p.h.text = "总偏差：" + stat.alltype3 + "个"
                    // Badge counts are capped at 99
                    if (stat.currenttype1 > 0) {
                        val count = if (stat.currenttype1 > 99) 99 else stat.currenttype1
                        binding.p.n.text = count.toString()
                        binding.p.n.visibility = View.VISIBLE
                    }
                    if (stat.currenttype2 > 0) {
                        val count = if (stat.currenttype2 > 99) 99 else stat.currenttype2
                        binding.p.o.text = count.toString()
                        binding.p.o.visibility = View.VISIBLE
                    }
                    if (stat.currenttype3 > 0) {
                        val count = if (stat.currenttype3 > 99) 99 else stat.currenttype3
                        binding.p.p.text = count.toString()
                        binding.p.p.visibility = View.VISIBLE
                    }
                }
            }
        })
    }

    /**
     * Reads the intent, fills the schedule summary, wires every click and the history adapter,
     * then starts all initial loads.
     */
    @SuppressLint("SetTextI18n")
    private fun init() {
        // Without a "pid" extra, every request below uses project id 0.
        projectId = intent.getIntExtra("pid", 0)
        user = DatabaseHelper.getInstance().findUser()
        if (user != null && user!!.iscompanyproject == 1) {
            val name = intent.getStringExtra("name")
            // Only users on a company project see the project id and name in the title.
            binding.n.title = "#$projectId $name"
        }
        binding.c.C.text =
            DateUtils.format(AppTitles.startDate, "yyyy.MM.dd") + " - " + DateUtils.format(
                AppTitles.endDate, "yyyy.MM.dd"
            )
        val startTime = DateUtils.parse(AppTitles.startDate, "yyyy.MM.dd").time
        val endTime = DateUtils.parse(AppTitles.endDate, "yyyy.MM.dd").time
        // Milliseconds are divided down to whole days with integer division, so any partial day is
        // dropped. A 30-day span gives 2,592,000,000 / 86,400,000 = 30.
        val allDays = (endTime - startTime) / 24L / 60 / 60 / 1000
        binding.c.D.text = "总工期：$allDays" + "天"
        // Read with the same day pattern as the start and end dates, so all three values are
        // compared on the same basis.
        val currentTime = DateUtils.now("yyyy.MM.dd").time
        // From the end date onward, the remaining days show 0 and the bar is empty, so a negative
        // count is never displayed.
        if (currentTime >= endTime) {
            binding.c.w.progress = 0
            binding.c.A.text = "0"
        } else {
            val remainingDays = (endTime - currentTime) / 24L / 60 / 60 / 1000
            binding.c.A.text = remainingDays.toString()
            // The bar shows the remaining share, not the elapsed share. For example, 200 total
            // days with 50 remaining gives 100 / 200 * 50 = 25.
            binding.c.w.progress = (100f / allDays * remainingDays).toInt()
        }

        dateOfAll = DateUtils.format(AppTitles.startDate, "yyyy.MM.dd") + " - 至今"
        val c = Calendar.getInstance()
        // Calendar.MONTH is zero-based, hence the +1 below. A month index of 2 becomes "03" after
        // padding.
        c.add(Calendar.DATE, -1)
        yesterday = c[Calendar.YEAR].toString() + "." + Utils.padTwoDigits(
            c[Calendar.MONTH] + 1
        ) + "." + Utils.padTwoDigits(c[Calendar.DATE])
        binding.o.c.text = yesterday

        binding.g.setOnClickListener { v ->
            Router.build(PageCode.Page1.APPBAR)
                .with("type", "kanban")
                .anim(RouterAnim.SLIDE)
                .requestCode(0)
                .go(this)
        }
        binding.c.P.setOnClickListener { v ->
            Router.build(PageCode.Page1.APPBAR)
                .with("type", "projectDate")
                .with("projectId", projectId)
                .anim(RouterAnim.SLIDE)
                .requestCode(1)
                .go(this)
        }

        // 待办事项列表
        binding.f.v.setOnClickListener { v ->
            Router.build(PageCode.Page1.MY_TODO)
                .with("isZhiBiao", true)
                .with("pid", projectId)
                .with("name", intent.getStringExtra("name"))
                .anim(RouterAnim.SLIDE)
                .go(this)
            // Each shortcut opens its page first and then clears its section's new-item state.
            updateNewTodoState(false)
        }
        binding.f.o.setOnClickListener { v ->
            Router.build(PageCode.Page1.SAFETY_CHECK)
                .with("intent_id", "")
                .with("isZhiBiao", true)
                .with("pid", projectId)
                .with("name", intent.getStringExtra("name"))
                .with("isUsedPlan", true)
                .anim(RouterAnim.SLIDE)
                .go(this)
            updateNewTodoState(false)
        }
        binding.f.w.setOnClickListener { v ->
            Router.build(PageCode.Page1.PATROL)
                .with("inspId", "")
                .with("isZhiBiao", true)
                .with("pid", projectId)
                .with("name", intent.getStringExtra("name"))
                .anim(RouterAnim.SLIDE)
                .go(this)
            updateNewTodoState(false)
        }
        binding.f.n.setOnClickListener { v ->
            Router.build(PageCode.Page1.QUALITY)
                .with("inspId", "")
                .with("isZhiBiao", true)
                .with("pid", projectId)
                .with("name", intent.getStringExtra("name"))
                .anim(RouterAnim.SLIDE)
                .go(this)
            updateNewTodoState(false)
        }
        binding.f.q.setOnClickListener { v ->
            Router.build(PageCode.Page1.RECEIVED)
                .with("intent_id", "")
                .with("isZhiBiao", true)
                .with("pid", projectId)
                .with("name", intent.getStringExtra("name"))
                .anim(RouterAnim.SLIDE)
                .go(this)
            updateNewTodoState(false)
        }
        binding.f.k.setOnClickListener { v ->
            Router.build(PageCode.Page1.INSPECT)
                .with("inspId", "")
                .with("isZhiBiao", true)
                .with("pid", projectId)
                .with("name", intent.getStringExtra("name"))
                .anim(RouterAnim.SLIDE)
                .go(this)
            updateNewTodoState(false)
        }
        binding.p.b.setOnClickListener { v ->
            Router.build(PageCode.Page1.ATTENDANCEQUERY)
                .with("pid", projectId)
                .with("name", intent.getStringExtra("name"))
                .anim(RouterAnim.SLIDE)
                .go(this)
            updateNewYujingState(false)
        }
        binding.p.d.setOnClickListener { v ->
            if (null == stat || stat!!.alltype1 == "0") {
                showToast("暂无信息")
                return@setOnClickListener
            }
            // The receiving page gets the Stat as its toString() text, not as an object.
            Router.build(PageCode.Page5.YUJING).with("stat", stat.toString()).with("type", 0)
                .anim(RouterAnim.SLIDE).go(this)
            updateNewYujingState(false)
        }
        binding.p.i.setOnClickListener { v ->
            if (null == stat || stat!!.alltype2 == "0") {
                showToast("暂无信息")
                return@setOnClickListener
            }
            Router.build(PageCode.Page5.YUJING).with("stat", stat.toString()).with("type", 2)
                .anim(RouterAnim.SLIDE).go(this)
            updateNewYujingState(false)
        }
        binding.p.f.setOnClickListener { v ->
            if (null == stat || stat!!.alltype1 == "0") {
                showToast("暂无信息")
                return@setOnClickListener
            }
            Router.build(PageCode.Page5.YUJING).with("stat", stat.toString()).with("type", 1)
                .anim(RouterAnim.SLIDE).go(this)
            updateNewYujingState(false)
        }
        binding.p.j.setOnClickListener { v ->
            if (null == stat || stat!!.alltype3 == "0") {
                showToast("暂无信息")
                return@setOnClickListener
            }
            Router.build(PageCode.Page5.YUJING).with("stat", stat.toString()).with("type", 3)
                .anim(RouterAnim.SLIDE).go(this)
            updateNewYujingState(false)
        }
        binding.p.h.setOnClickListener { v ->
            if (null == stat || stat!!.alltype2 == "0") {
                showToast("暂无信息")
                return@setOnClickListener
            }
            Router.build(PageCode.Page5.YUJING).with("stat", stat.toString()).with("type", 2)
                .anim(RouterAnim.SLIDE).go(this)
            updateNewYujingState(false)
        }
        binding.o.d.setOnClickListener { v ->
            if (todoDateType != 0) {
                // The watcher is removed while the label is set from code and added back
                // afterwards, so this change does not fire dateTextWatcher.
                binding.o.d.removeTextChangedListener(dateTextWatcher)
                binding.o.d.text = dateOfAll
                binding.o.d.addTextChangedListener(dateTextWatcher)
                todoDateType = 0
                getTodoStat()
            }
        }
        binding.o.k.setOnClickListener { v ->
            if (todoDateType != 1) {
                binding.o.k.removeTextChangedListener(dateTextWatcher)
                binding.o.k.text = yesterday
                binding.o.k.addTextChangedListener(dateTextWatcher)
                todoDateType = 1
                getTodoStat()
            }
        }
        binding.o.b.setOnClickListener { v ->
            if (todoDateType != 2) {
                binding.o.b.let {
                    it.removeTextChangedListener(dateTextWatcher)
                    it.text = dateType2
                    it.addTextChangedListener(dateTextWatcher)
                }
                todoDateType = 2
                getTodoStat()
            }
        }
        binding.o.f.setOnClickListener { v ->
            if (todoDateType != 3) {
                binding.o.f.let {
                    it.removeTextChangedListener(dateTextWatcher)
                    it.text = dateType3
                    it.addTextChangedListener(dateTextWatcher)
                }
                todoDateType = 3
                getTodoStat()
            }
        }
        binding.o.e.setOnClickListener { v ->
            if (todoDateType != 4) {
                binding.o.e.let {
                    it.removeTextChangedListener(dateTextWatcher)
                    it.text = dateType4
                    it.addTextChangedListener(dateTextWatcher)
                }
                todoDateType = 4
                getTodoStat()
            }
        }
        // The list page gets the active date type and the current texts of the start-day label and
        // of this link.
        binding.o.j.setOnClickListener { v ->
            Router.build(PageCode.Page3.TODO_LIST)
                .with("datetype", todoDateType)
                .with("projectid", projectId)
                .with("startday", binding.o.c.text.toString())
                .with("todoDateBtnSelected", binding.o.j.text.toString())
                .anim(RouterAnim.SLIDE)
                .go(this)
        }
        binding.l.root.setOnClickListener { v ->
            Router.build(PageCode.Page1.DOWNLOAD)
                .with("startday", binding.c.T.text.toString())
                .anim(RouterAnim.SLIDE).go(this)
            updateNewDownloadTaskState(false)
        }

        binding.e.setOnClickListener { v ->
            if(user!!.iscompanyproject==1){
                Router.build(PageCode.Page2.PROSHERE)
                    .anim(RouterAnim.SLIDE)
                    .go(this)
            }
        }
        binding.i.G.setOnClickListener { v ->
            Router.build(PageCode.Page5.CONCRETERECORDLIST)
                .with("recordId", "")
                .with("isZhiBiao", true)
                .with("pid", projectId)
                .with("name", intent.getStringExtra("name"))
                .anim(RouterAnim.SLIDE).go(this)
            updateNewLingxingYonggongState(false)
        }
        binding.i.B.setOnClickListener { v ->
            Router.build(PageCode.Page5.STEELMANAGEMENTLIST)
                .with("recordId", "")
                .with("isZhiBiao", true)
                .with("pid", projectId)
                .with("name", intent.getStringExtra("name"))
                .anim(RouterAnim.SLIDE).go(this)
            updateNewLingxingYonggongState(false)
        }
        binding.i.x.setOnClickListener { v ->
            Router.build(PageCode.Page2.DATE_COMER_LIST).anim(RouterAnim.SLIDE).go(this)
            updateNewLingxingYonggongState(false)
        }
        binding.i.A.setOnClickListener { v ->
            Router.build(PageCode.Page5.PendingInspectionList).with(
                "pid", projectId
            ).with("interfrom", 1).with(
                "from", Const.FROM_KANBAN
            ).anim(RouterAnim.SLIDE).go(this)
            updateNewLingxingYonggongState(false)
        }
        binding.i.E.setOnClickListener { v ->
            Router.build(PageCode.Page4.TEAMAPPLYNOTE)
                .with("pid", projectId)
                .anim(RouterAnim.SLIDE)
                .go(this)
            updateNewLingxingYonggongState(false)
        }
        binding.h.r.setOnClickListener { v ->
            Router.build(PageCode.Page5.AIMACHINERECORDLIST)
                .with("recordid", "")
                .with(
                    "interfrom",
                    "1"
                )
                .with(
                    "from",
                    Const.FROM_KANBAN
                )
                .with("isZhiBiao", true)
                .with("pid", projectId)
                .with("name", intent.getStringExtra("name"))
                .anim(RouterAnim.SLIDE)
                .go(this)
            updateNewLingxingJixieState(false)
        }
        binding.h.m.setOnClickListener { v ->
            Router.build(PageCode.Page5.AICONTAINLIST)
                .with("recordid", "")
                .with(
                    "interfrom",
                    "1"
                )
                .with("tabtype", "2")
                .anim(RouterAnim.SLIDE)
                .go(this)
            updateNewLingxingJixieState(false)
        }
        binding.h.i.setOnClickListener { v ->
            Router.build(PageCode.Page5.PILINGRECORDLIST)
                .with("recordId", "")
                .anim(RouterAnim.SLIDE)
                .go(this)
            updateNewLingxingJixieState(false)
        }
        binding.h.l.setOnClickListener { v ->
            Router.build(PageCode.Page5.PREFABFOUNDATIONRECORDLIST)
                .with("recordId", "")
                .with("isZhiBiao", true)
                .with("pid", projectId)
                .with("name", intent.getStringExtra("name"))
                .anim(RouterAnim.SLIDE)
                .go(this)
            updateNewLingxingJixieState(false)
        }
        binding.h.p.setOnClickListener { v ->
            Router.build(PageCode.Page2.TUBE_VIEW)
                .with("pid", projectId)
                .with("from", Const.FROM_HOME)
                .anim(RouterAnim.SLIDE)
                .go(this)
            updateNewLingxingJixieState(false)
        }
        // Uses request code 1, the same code as the project-date page opened above.
        binding.j.o.setOnClickListener { v ->
            Router.build(PageCode.Page2.NEW_TUBE_LIST)
                .with("pid", projectId)
                .anim(RouterAnim.SLIDE)
                .requestCode(1)
                .go(this)
            updateNewQianzhengState(false)
        }
        binding.j.j.setOnClickListener { v ->
            Router.build(PageCode.Page2.ELETRIC)
                .with("pid", projectId)
                .anim(RouterAnim.SLIDE)
                .go(this)
            updateNewQianzhengState(false)
        }
        binding.j.f.setOnClickListener { v ->
            Router.build(PageCode.Page2.SYSTEM_BUCKLE)
                .with("pid", projectId)
                .with("from", Const.FROM_HOME)
                .anim(RouterAnim.SLIDE)
                .go(this)
            updateNewQianzhengState(false)
        }
        binding.j.i.setOnClickListener { v ->
            Router.build(PageCode.Page5.GUYANNEW)
                .with("pid", projectId)
                .anim(RouterAnim.SLIDE)
                .go(this)
            updateNewQianzhengState(false)
        }
        binding.j.m.setOnClickListener { v ->
            Router.build(PageCode.Page5.MUSHROOMLIST)
                .anim(RouterAnim.SLIDE)
                .go(this)
            updateNewQianzhengState(false)
        }

        binding.b.o.setOnClickListener { v ->
            if (todoDateType != 0) {
                binding.b.o.removeTextChangedListener(dateTextWatcher)
                binding.b.o.text = dateOfAll
                binding.b.o.addTextChangedListener(dateTextWatcher)
                todoDateType = 0
            }
        }
        binding.b.i.setOnClickListener { v ->
            if (todoDateType != 1) {
                binding.b.i.let {
                    it.removeTextChangedListener(dateTextWatcher)
                    it.text = dateType1
                    it.addTextChangedListener(dateTextWatcher)
                }
                todoDateType = 1
            }
        }
        binding.b.c.setOnClickListener { v ->
            if (todoDateType != 2) {
                binding.b.c.let {
                    it.removeTextChangedListener(dateTextWatcher)
                    it.text = dateType2
                    it.addTextChangedListener(dateTextWatcher)
                }
                todoDateType = 2
                getTodoHistoryMonthDate()
            }
        }

        binding.b.h.setOnClickListener { v ->
            if (todoDateType != 3) {
                binding.b.h.let {
                    it.removeTextChangedListener(dateTextWatcher)
                    it.text = dateType3
                    it.addTextChangedListener(dateTextWatcher)
                }
                todoDateType = 3
                getTodoHistoryMonthDate()
            }
        }

        // 历史信息
        historyDateAdapter =
            HistoryDateAdapter(this@KanbanActivity, adapterData)
        historyDateAdapter.onItemClickedListener =
            HistoryDateAdapter.OnItemClickedListener { data ->
                when (data.type) {
                    KanbanHistory.CLOUD_FILE -> {
                        Router.build(PageCode.Page5.DAILY)
                            .with("CloudCurrentDay",data.startday)
                            .anim(RouterAnim.SLIDE)
                            .go(this@KanbanActivity)
                    }

                    KanbanHistory.LINGXING_YONGGONG -> {
                        // Selected entries open the attendance list; the others open its empty
                        // variant.
                        val page = if (data.isSelected) {
                            PageCode.Page5.MANPOWERATTENDANCELIST
                        } else {
                            PageCode.Page5.MANPOWERATTENDANCELISTEMPTY
                        }
                        Router.build(page)
                            .with("pid", projectId)
                            .with("name", data.startday)
                            .with("titlename", data.startday)
                            .with("isZhiBiao", true)
                            .with("recordDate", data.startday)
                            .anim(RouterAnim.SLIDE).go(this@KanbanActivity)
                    }

                    KanbanHistory.LINGXING_JIXIE -> {
                        Router.build(PageCode.Page5.JIXIEACCEPTANCERECORDLIST)
                            .anim(RouterAnim.SLIDE)
                            .with("pid", projectId)
                            .with("name", data.startday)
                            .with("pname", data.startday)
                            .with("consId", 0)
                            .with("isZhiBiao", true)
                            .with("recid", "")
                            .with("inspId", data.id)
                            .with("recordDate", data.startday).go(this@KanbanActivity)
                    }

                    KanbanHistory.QIANZHENG -> {
                        Router.build(PageCode.Page2.MAIN_ELETRIC_PAGE)
                            .with("pid", projectId)
                            .with("isFromHistory", true)
                            .with("date",data.startday)
                            .anim(RouterAnim.SLIDE)
                            .go(this@KanbanActivity)
                    }

                    KanbanHistory.JINDU -> {
                        // When the entry has no end day, the range falls back to a single day,
                        // start to start.
                        var endDay: String? = data.startday
                        if (data.endday != null) {
                            endDay = data.endday
                        }
                        Router.build(PageCode.Page1.OPENPLAN)
                            .with("interProjectType", "1")
                            .with("pid", projectId)
                            .with("startday", data.startday)
                            .with("endday", endDay)
                            .anim(RouterAnim.SLIDE)
                            .go(this@KanbanActivity)
                    }

                    KanbanHistory.TODO -> {
                        val datatype = data.startday.toInt()
                        val historyDataType = data.endday.toInt()
                        // The "all" and "yesterday" buttons get their normal labels back unless
                        // the entry's history type is the one that button stands for.
                        if (historyDataType != 0) {
                            binding.o.d.removeTextChangedListener(dateTextWatcher)
                            binding.o.d.text = dateOfAll
                            binding.o.d.addTextChangedListener(dateTextWatcher)
                        }
                        if (historyDataType != 1) {
                            binding.o.k.removeTextChangedListener(dateTextWatcher)
                            binding.o.k.text = yesterday
                            binding.o.k.addTextChangedListener(dateTextWatcher)
                        }
                        if (todoDateType != -1) {
                            if (data.isSelected) {
                                todoDateType = -1
                                getTodoHistoryList(data.startday, datatype)
                                when (datatype) {
                                    2 -> {
                                        binding.o.b.let {
                                            it.removeTextChangedListener(dateTextWatcher)
                                            it.text = dateType2
                                            it.addTextChangedListener(dateTextWatcher)
                                        }
                                    }
                                    3 -> {
                                        binding.o.f.let {
                                            it.removeTextChangedListener(dateTextWatcher)
                                            it.text = dateType3
                                            it.addTextChangedListener(dateTextWatcher)
                                        }
                                    }
                                    4 -> {
                                        binding.o.e.let {
                                            it.removeTextChangedListener(dateTextWatcher)
                                            it.text = dateType4
                                            it.addTextChangedListener(dateTextWatcher)
                                        }
                                    }
                                }
                                // In history mode this link shows the download-failure hint
                                // instead of its usual text.
                                binding.o.j.text = "文件下载失败后，点击这里查看详情"
                            }
                        } else {
                            getTodoHistoryList(data.startday, datatype)
                            binding.o.j.text = "文件下载失败后，点击这里查看详情"
                        }
                    }

                    KanbanHistory.CLOUD_HISTORY -> {

                        val startDay: String = data.startday
                        val endDay: String? = data.endday

                        // A range whose start equals its end is titled with the single date.
                        val titleDateText = if (startDay == endDay) {
                            startDay
                        } else {
                            "$startDay - $endDay"
                        }

                        Router.build(PageCode.Page5.CLOUD_DAILY_HISTORY)
                            .with("startday", startDay)
                            .with("endday", data.endday)
                            .with("titleDate", titleDateText)
                            .anim(RouterAnim.SLIDE)
                            .go(this@KanbanActivity)
                    }
                }
            }
        binding.k.adapter = historyDateAdapter
        binding.k.layoutManager = LinearLayoutManager(this)


        // 初始数据
        getBaseInfo()
        // All listeners and the history adapter are in place before any request starts, so an
        // early reply finds them ready.
        getCurrentTask()
        getTodoStat()

        // 历史数据
        getTodoHistoryMonthDate()
        getJinduHistoryMonthDate()
        getJinduHistoryWeekDate()
        getYujing()
        getLingxingYonggongHistoryDate()
        getLingxingJixieHistoryDate()
        getQianzhengHistoryDate()
        getCloudHistoryDate()
    }

}
