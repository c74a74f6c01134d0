/*
 * Hosts the main screen: a five-tab bottom bar that swaps fragments, a floating to-do panel with
 * pending and finished pagers, a floating voice button and an in-app APK update flow. The user and
 * projectId are read once in init, and every network request uses them, each kept in its own
 * Subscription field. To-do items arrive as Gson maps and are dispatched by numeric type to
 * screens or audit requests, which end in Utils.finishTodo and local removal through toNextTodo.
 * Trial users pass the same istry and remaining-days gate at every entry point. EventBus events
 * and lifecycle callbacks trigger refreshes, and onDestroy releases what was started.
 */
package com.nortetec.redhat.ui

import app.adapter.TodoDonePagerAdapter
import app.adapter.TodoPagerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.view.animation.LinearInterpolator
import androidx.fragment.app.Fragment
import com.google.gson.internal.LinkedTreeMap
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.cause.ResumeFailedCause
import com.liulishuo.okdownload.core.listener.DownloadListener1
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist
import com.nortetec.redhat.R
import com.nortetec.redhat.base.eventbus.AccountEvent
import com.nortetec.redhat.base.eventbus.SystemEvent
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.base.widget.CustomDialog
import com.nortetec.redhat.base.widget.RHCustomDialog
import com.nortetec.redhat.data.AppVersion
import com.nortetec.redhat.data.Apply
import com.nortetec.redhat.data.GongxuYanshou
import com.nortetec.redhat.data.HetongJiesuan
import com.nortetec.redhat.data.LingxingJixie
import com.nortetec.redhat.data.LingxingYonggong
import com.nortetec.redhat.data.Task
import com.nortetec.redhat.data.TaskMini
import com.nortetec.redhat.data.Todo
import com.nortetec.redhat.data.TodoCount
import com.nortetec.redhat.data.User
import com.nortetec.redhat.data.Wuzi
import com.nortetec.redhat.data.YaoqingJixie
import com.nortetec.redhat.data.Zhaocai
import com.nortetec.redhat.helper.DatabaseHelper
import com.nortetec.redhat.helper.PreferencesHelper
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.ListDataCallback
import com.nortetec.redhat.network.SingleDataCallback
import com.nortetec.redhat.ui.fragment.CloudAndMessageFragment
import com.nortetec.redhat.ui.fragment.HomeFragment
import com.nortetec.redhat.ui.fragment.MyTaskFragment
import com.nortetec.redhat.ui.fragment.RiChangTaskFragment
import com.nortetec.redhat.ui.fragment.SelfFragment
import com.nortetec.redhat.util.Utils
import com.tencent.bugly.crashreport.CrashReport
import com.umeng.message.PushAgent
import app.common.AppUtils
import app.common.ScreenUtils
import app.binding.ActivityMainBinding
import com.nortetec.redhat.util.TimeUtils
import app.listener.TodoListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.nortetec.redhat.umeng.PushHelper
import rx.Subscription
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.HashMap
import java.util.Locale

/**
 * The activity is its own EventBus subscriber and owns every request and animator it starts.
 * Lists, counts and the selected tab are not saved, so each onCreate rebuilds them from the server
 * and preferences.
 */
class MainActivity : BaseActivity() {

    /**
     * Each request kind keeps its own Subscription slot, and subscription is the unread-message
     * slot. The stored value is handed to unsubscribe before a new request of that kind replaces
     * it, and onDestroy hands over all nine, so each slot tracks only the latest request of its
     * kind.
     */
    private var subscription: Subscription? = null
    private var versionSubscription: Subscription? = null
    private var projectSubscription: Subscription? = null
    private var userInfoSubscription: Subscription? = null
    private var rolesSubscription: Subscription? = null
    private var serverDateSubscription: Subscription? = null
    private var todoCountSubscription: Subscription? = null
    private var todoListSubscription: Subscription? = null
    private var todoFinishListSubscription: Subscription? = null

    /**
     * Tells which pager the to-do panel shows: 0 for pending, 1 for finished. getTodoList changes
     * visibility only while this is 0, so a refresh with the finished tab open leaves that tab's
     * views as they are.
     */
    private var tabIndex: Int = 0
    /**
     * Width of one bottom-tab slot: the screen width minus px(56), that is 18*2 + 10*2, split five
     * ways with integer division. Both widths are fixed when the activity object is constructed
     * and do not follow later size changes.
     */
    private val tabWidth: Int
    /**
     * The indicator is px(10) wider than a slot, and updateTabIndicatorPosition uses the
     * difference when it places it.
     */
    private val tabIndicatorWidth: Int

    /**
     * Fragment tags. switchFragmentByTag looks fragments up in supportFragmentManager by these
     * strings and creates one only when the lookup fails, so selecting a tab again reuses its
     * existing fragment.
     */
    private val fragmentMyTask = "fragment_my_task"
    private val fragmentMessage = "fragment_message"
    private val fragmentSelf = "fragment_self"

    private val fragmentRiChangTask = "fragment_ri_chang_task"
    private val fragmentHome = "fragment_home"

    init {
        // For example, if the screen were 1080 pixels wide and px(56) gave 168, each slot would be
        // (1080 - 168) / 5 = 182 pixels, with the remainder dropped.
        tabWidth = (ScreenUtils.getScreenWidth() - px(18 * 2 + 10 * 2).toInt()) / 5
        // Continuing the example, with px(10) as 30 the indicator would be 212 pixels wide.
        tabIndicatorWidth = tabWidth + px(10).toInt()
    }

    /**
     * Only GuanLi is handled in changeBottomTab, so passing either other value changes nothing.
     */
    enum class RoleType {
        GongRen, GuanLi, XiaoZuZhang,
    }

    /**
     * Both are first set near the end of init and must not be read before then. switchFragment
     * hides currentFragment, so it must always be the fragment that is actually on screen.
     */
    private lateinit var currentTag: String
    private lateinit var currentFragment: Fragment

    /**
     * The five guanli arrays are parallel. Indices 0 to 4 are tabBarRiChangTask, tabBarMyTask,
     * tabBarMessage, tabBarHome and tabBarSelf in every array, and changeBottomTab relies on this
     * order to pair a tab with its icon view, text view and both drawables. Reordering one array
     * without the others mismatches icons.
     */
    private lateinit var guanliTabs: Array<View>
    private lateinit var guanliTabIconViews: Array<ImageView>
    private lateinit var guanliTabTextViews: Array<TextView>
    private lateinit var guanliTabIcons: Array<Int>
    private lateinit var guanliTabIconSelects: Array<Int>

    /**
     * Read from preferences in init. At 0 or below, getProjectInfo, getManagerRoles and
     * getUserInfo skip their requests, while the to-do and unread requests still send the value.
     */
    private var projectId = 0
    /**
     * Starts as the database copy. Only getUserInfo replaces it, and only when the server copy
     * keeps the same role flags. A null user fails every trial gate and gives the push user id 0.
     */
    private var user: User? = null
    /**
     * Read by the update button, getNewVersionLocalPath and downloadApp. While it is null the
     * update button does nothing, and the local path falls back to the installed version code.
     */
    var appVersion: AppVersion? = null

    lateinit var binding: ActivityMainBinding
    lateinit var context: MainActivity

    /**
     * Pending count shown on the floating badge and the pending tab label. getTodoCount sets it
     * from the count endpoint, each pending-list load overwrites it with the list size, and
     * toNextTodo lowers it by one.
     */
    private var todoCount: Int = 0

    /**
     * The adapters are built over these exact list instances. Clearing and refilling the lists in
     * place, rather than assigning new lists, is what lets the pagers see new data.
     */
    private val todoList = mutableListOf<Todo>()
    private val todoAdapter = TodoPagerAdapter(todoList)

    private val todoDoneList = mutableListOf<Todo>()
    private val todoDoneAdapter = TodoDonePagerAdapter(todoDoneList)

    /**
     * Each floating button keeps one AnimatorSet, so a later hide or onDestroy can cancel the
     * infinite animations started for it.
     */
    private var voiceAnimatorSet: AnimatorSet? = null
    private var todoAnimatorSet: AnimatorSet? = null
    private var todoCloseAnimatorSet: AnimatorSet? = null

    /**
     * Must run after binding is inflated and context is assigned, as onCreate does. Reads the user
     * and project, wires all click handlers and adapter listeners, shows the my-task tab, then
     * starts the startup requests and the floating-button animations.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun init() {

        // Both values are read only here. A different stored project therefore takes effect only
        // when the activity is created again.
        user = DatabaseHelper.getInstance().getUser()
        projectId = PreferencesHelper.getInstance().projectId

        binding.fileMoreMenu.init(permissionManager)

        // 管理工作台
        guanliTabs = arrayOf<View>(
            binding.guanliMenu.tabBarRiChangTask,
            binding.guanliMenu.tabBarMyTask,
            binding.guanliMenu.tabBarMessage,
            binding.guanliMenu.tabBarHome,
            binding.guanliMenu.tabBarSelf
        )

        guanliTabIconViews = arrayOf(
            binding.guanliMenu.tabBarRiChangTaskIcon,
            binding.guanliMenu.tabBarMyTaskIcon,
            binding.guanliMenu.tabBarMessageIcon,
            binding.guanliMenu.tabBarHomeIcon,
            binding.guanliMenu.tabBarSelfIcon
        )

        guanliTabTextViews = arrayOf(
            binding.guanliMenu.tabBarRiChangTaskText,
            binding.guanliMenu.tabBarMyTaskText,
            binding.guanliMenu.tabBarMessageText,
            binding.guanliMenu.tabBarHomeText,
            binding.guanliMenu.tabBarSelfText
        )
        guanliTabIcons = arrayOf(
            R.drawable.ic_bar_cloud,
            R.drawable.ic_bar_file,
            R.drawable.ic_bar_message,
            R.drawable.ic_bar_task,
            R.drawable.ic_bar_self
        )
        guanliTabIconSelects = arrayOf(
            R.drawable.ic_bar_cloud_light,
            R.drawable.ic_bar_file_light,
            R.drawable.ic_bar_message_light,
            R.drawable.ic_bar_task_light,
            R.drawable.ic_bar_self_light
        )

        // One listener serves all five tabs and switches on the clicked view's id. Because &&
        // binds tighter than ||, the gate means istry == 0, or istry == 1 with more than 0 trial
        // days left. A null user fails both comparisons and gets the trial-ended dialog.
        val listener = View.OnClickListener { view ->
            when (view.id) {
                R.id.tab_bar_ri_chang_task -> {
                    if (user?.istry == 0 || user?.istry == 1 && TimeUtils.getRemainingTrialDays() > 0) {
                        changeBottomTab(RoleType.GuanLi, view)
                        switchFragmentByTag(fragmentRiChangTask)
                    } else {
                        Utils.showTrialEndedDialog(this)
                    }
                }
                R.id.tab_bar_my_task -> {
                    if (user?.istry == 0 || user?.istry == 1 && TimeUtils.getRemainingTrialDays() > 0) {
                        changeBottomTab(RoleType.GuanLi, view)
                        switchFragmentByTag(fragmentMyTask)
                    } else {
                        Utils.showTrialEndedDialog(this)
                    }
                }
                R.id.tab_bar_message -> {
                    if (user?.istry == 0 || user?.istry == 1 && TimeUtils.getRemainingTrialDays() > 0) {
                        changeBottomTab(RoleType.GuanLi, view)
                        switchFragmentByTag(fragmentMessage)
                    } else {
                        Utils.showTrialEndedDialog(this)
                    }
                }
                R.id.tab_bar_home -> {
                    if (user?.istry == 0 || user?.istry == 1 && TimeUtils.getRemainingTrialDays() > 0) {
                        changeBottomTab(RoleType.GuanLi, view)
                        switchFragmentByTag(fragmentHome)
                    } else {
                        Utils.showTrialEndedDialog(this)
                    }
                }
                // Skipping the gate keeps this tab reachable after the trial ends. It is also the
                // tab that showFreeDaysReminderIfNeed switches an expired user to.
                R.id.tab_bar_self -> {
                    // 我的单独处理
                    changeBottomTab(RoleType.GuanLi, view)
                    switchFragmentByTag(fragmentSelf)
                }
            }
        }
        binding.guanliMenu.tabBarRiChangTask.setOnClickListener(listener)
        binding.guanliMenu.tabBarMyTask.setOnClickListener(listener)
        binding.guanliMenu.tabBarMessage.setOnClickListener(listener)
        binding.guanliMenu.tabBarHome.setOnClickListener(listener)
        binding.guanliMenu.tabBarSelf.setOnClickListener(listener)

        binding.todoView.setOnClickListener {

            // 不允许穿透点击
        }
        // Opening the panel always fetches both lists again, so the pagers show the server's
        // current data rather than what was loaded earlier.
        binding.todoMenu.setOnClickListener {
            if (user?.istry == 0 || user?.istry == 1 && TimeUtils.getRemainingTrialDays() > 0) {
                showTodoView()
                getTodoList()
                getTodoFinishList()
            } else {
                Utils.showTrialEndedDialog(this)
            }
        }
        binding.todoCloseView.setOnClickListener {
            hideTodoView()
        }

        // Switching to the pending tab swaps the active and inactive text colours between the two
        // sets of tab labels and hides the finished pager. With an empty pending list only the
        // empty view is made visible.
        binding.todoTab.setOnClickListener {
            tabIndex = 0
            binding.todoTabText1.setTextColor(Color.parseColor("#1E1F20"))
            binding.todoTabText2.setTextColor(Color.parseColor("#1E1F20"))
            binding.todoTabText3.setTextColor(Color.parseColor("#1E1F20"))
            binding.doneTabText1.setTextColor(Color.parseColor("#8F92A1"))
            binding.doneTabText2.setTextColor(Color.parseColor("#8F92A1"))
            binding.doneTabText3.setTextColor(Color.parseColor("#8F92A1"))

            binding.doneList.visibility = View.GONE
            if (todoList.isEmpty()) {
                binding.noDataView.visibility = View.VISIBLE
            } else {
                binding.todoList.visibility = View.VISIBLE
                binding.noDataView.visibility = View.GONE
            }
        }
        // Mirror of the pending-tab handler for the finished pager. Setting tabIndex to 1 makes
        // later pending-list refreshes leave visibility alone.
        binding.doneTab.setOnClickListener {
            tabIndex = 1
            binding.todoTabText1.setTextColor(Color.parseColor("#8F92A1"))
            binding.todoTabText2.setTextColor(Color.parseColor("#8F92A1"))
            binding.todoTabText3.setTextColor(Color.parseColor("#8F92A1"))
            binding.doneTabText1.setTextColor(Color.parseColor("#1E1F20"))
            binding.doneTabText2.setTextColor(Color.parseColor("#1E1F20"))
            binding.doneTabText3.setTextColor(Color.parseColor("#1E1F20"))

            binding.todoList.visibility = View.GONE
            if (todoDoneList.isEmpty()) {
                binding.noDataView.visibility = View.VISIBLE
            } else {
                binding.doneList.visibility = View.VISIBLE
                binding.noDataView.visibility = View.GONE
            }
        }

        binding.newVersionView.setOnClickListener {

            // 不允许穿透点击
        }
        binding.newVersionWrapper.setOnClickListener {

            // 不允许穿透点击
        }
        binding.newVersionClose.setOnClickListener {
            binding.newVersionView.visibility = View.GONE
        }
        // If the APK for the advertised version already exists at the local path, it is installed
        // at once instead of downloaded again.
        binding.updateApp.setOnClickListener {

            if (appVersion == null) {
                return@setOnClickListener
            }
            val localPath = getNewVersionLocalPath()
            val file = File(localPath)
            if (file.exists()) {
                AppUtils.installApk(this, file)
            } else {

                // When force is 1 the dialog stays open and the button is replaced by a progress
                // bar that downloadApp updates. Any other value closes the dialog, and progress is
                // reported in notifications instead.
                if (appVersion!!.force == 1) {
                    binding.updateApp.visibility = View.GONE
                    binding.downloadProgress.visibility = View.VISIBLE
                } else {
                    binding.newVersionView.visibility = View.GONE
                }
                downloadApp()
            }
        }

        binding.voiceMenu.setOnClickListener {
            if (user?.istry == 0 || user?.istry == 1 && TimeUtils.getRemainingTrialDays() > 0) {
                binding.voiceView.show()
            } else {
                Utils.showTrialEndedDialog(this)
            }
        }
        binding.voiceView.init(permissionManager, 1)
        // Only code 0 acts on the recognised text; other codes are ignored.
        binding.voiceView.setOnVoiceRecognitionFinishedListener { code, length, result ->
            if (code == 0) {
                // In cloud mode the text and recording length go to the add-cloud screen.
                // Otherwise a TaskMini is filled in and opened in the add-task screen.
                if (TimeUtils.isVoiceCloudMode()) {
                    Utils.openAddCloudWithVoice(context, projectId, length, result)
                } else {
                    val mini = TaskMini()
                    mini.name = result
                    // The draft task gets one planned worker and, when a user is loaded, names
                    // that user as responsible with their avatar and nickname.
                    mini.plan_workers = 1
                    if (user != null) {
                        mini.respuserid = user!!.userid
                        mini.respavatar = user?.avatar
                        mini.respusername = user?.nickname
                    }

                    // The end date is two days after today and the start date is today, both
                    // formatted yyyy.MM.dd.
                    val calendar = Calendar.getInstance()
                    calendar.add(Calendar.DAY_OF_YEAR, 2)
                    val endDateTime = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).format(calendar.time)
                    val startDateTime = AppUtils.formatNow("yyyy.MM.dd")

                    mini.enddate = endDateTime
                    mini.startdate = startDateTime

                    Utils.startAddTaskActivityFromMini(context, projectId, mini)
                }
            }
        }

        binding.todoList.adapter = todoAdapter
        todoAdapter.setOnItemClickedListener {
            if (it.refdata == null) {
                showToast("数据已删除")
                return@setOnItemClickedListener
            }

            when (it.type) {

                1, 4 -> {
                    // refdata is a Gson LinkedTreeMap because it was parsed without a concrete
                    // type. Gson stores JSON numbers in such maps as Double, hence each cast to
                    // Double followed by toInt. A missing key or a non-numeric value throws here.
                    val map = it.refdata as LinkedTreeMap<*, *>
                    val cloudId = (map["clouddiskid"] as Double).toInt()
                    val projectId = (map["projectid"] as Double).toInt()
                    Utils.startCloudDetail(this, cloudId, 0, 0, projectId)
                }
                2 -> {

                    // 日报存在问题
                    val map = it.refdata as LinkedTreeMap<*, *>
                    val dailyreportproblemid = (map["dailyreportproblemid"] as Double).toInt()
                    val projectId = (map["projectid"] as Double).toInt()
                    Utils.openDailyReportProblem(this, dailyreportproblemid, projectId)

                }
                3 -> {
                    val map = it.refdata as LinkedTreeMap<*, *>
                    val taskid = (map["taskid"] as Double).toInt()
                    Utils.openTaskDetail(this, taskid)
                }
                5 -> {

                    // 零星用工
                    val map = it.refdata as LinkedTreeMap<*, *>
                    val id = (map["oddemployid"] as Double).toInt()
                    val projectId = (map["projectid"] as Double).toInt()
                    Utils.startLabourAudit(this, id, false, 0, 0, projectId)
                }
                6 -> {

                    // 零星机械
                    val map = it.refdata as LinkedTreeMap<*, *>
                    val id = (map["oddmachineid"] as Double).toInt()
                    val projectId = (map["projectid"] as Double).toInt()
                    Utils.startLingxingJixieAudit(this, id, false, 0, 0, projectId)
                }
                7 -> {
                    val map = it.refdata as LinkedTreeMap<*, *>
                    val taskid = (map["taskid"] as Double).toInt()
                    val projectId = (map["projectid"] as Double).toInt()
                    Utils.startTaskDetailNew(this, taskid, 0, 0, 0, false, 0, 0, 0, projectId)
                }

                8 -> {
                    val groupStatus = if (it.refid == 1) 1 else 0
                    Utils.startLiChang(this, groupStatus, it.projectid)
                }
                9 -> {
                    val map = it.refdata as LinkedTreeMap<*, *>
                    val cloudId = (map["clouddiskid"] as Double).toInt()
                    val projectId = (map["projectid"] as Double).toInt()
                    Utils.startCloudDetail(this, cloudId, 0, 0, projectId)
                }

                502 -> {
                    val map = it.refdata as LinkedTreeMap<*, *>
                    // Utils.convertMap turns the map into a typed model. It is used for the types
                    // whose screens need a whole object rather than a single id.
                    val apply = Utils.convertMap(map, Apply::class.java)
                    Utils.openApplyDetail(this, apply, it.todolistid)
                }

                602 -> {
                    val map = it.refdata as LinkedTreeMap<*, *>
                    val wuzi = Utils.convertMap(map, Wuzi::class.java)
                    Utils.startWuziDetail(context, it.projectid, wuzi.materialid, it.todolistid)
                }

                702 -> {

                    // 合同结算
                    val map = it.refdata as LinkedTreeMap<*, *>
                    val hetongJiesuan = Utils.convertMap(map, HetongJiesuan::class.java)
                    Utils.openSettlement(context, hetongJiesuan, it.projectid, it.todolistid)
                }

                802 -> {

                    // 工序验收
                    val map = it.refdata as LinkedTreeMap<*, *>
                    val yanshou = Utils.convertMap(map, GongxuYanshou::class.java)
                    Utils.startGongxuYanshou(context, it.projectid, yanshou.processinspectionid, it.todolistid)
                }

                903 -> {
                    val map = it.refdata as LinkedTreeMap<*, *>
                    val zhaocai = Utils.convertMap(map, Zhaocai::class.java)
                    // For 903, zhaocai.type picks the screen: 0 opens the edit screen, 2 or 3 the
                    // detail screen, and 4 builds a bare Apply from the zhaocai's projectid and
                    // refid to open the apply detail. Other values open nothing but still reach
                    // finishTodo.
                    when (zhaocai.type) {
                        0 -> {
                            Utils.startZhaocaiEdit(context, zhaocai.tenderapplicationid, false, 0, it.projectid)
                        }
                        2, 3 -> {
                            Utils.startZhaocaiDetail(context, zhaocai, it.todolistid)
                        }
                        4 -> {
                            val apply = Apply()
                            apply.projectid = zhaocai.projectid
                            apply.workflowid = zhaocai.refid
                            Utils.openApplyDetail(context, apply, it.todolistid)
                        }
                    }
                }

                else -> {
                }
            }

            Utils.finishTodo(it.projectid, it, FinishTodoCallback(this))
        }
        todoAdapter.setOnTodoButtonClickedListener(object : TodoListener {

            override fun onTodoAdded(todo: Todo) {
                when (todo.type) {
                    // These types need no record data. They are marked pending on the server and
                    // dropped from the local list straight away, which is why they come before the
                    // refdata check.
                    301, 501, 601, 701, 801, 803, 804, 805, 806, 902 -> {
                        toNextTodoAndPending(todo)
                    }
                    else -> {
                        if (todo.refdata == null) {
                            showToast("数据已删除")
                            return
                        }

                        // Every branch below may read map, which is why null refdata is rejected
                        // just above.
                        val map = todo.refdata as LinkedTreeMap<*, *>
                        when (todo.type) {
                            201 -> {
                                val yonggong = Utils.convertMap(map, LingxingYonggong::class.java)
                                showBohuiDialog(yonggong, todo)
                            }
                            202 -> {
                                val jixie = Utils.convertMap(map, LingxingJixie::class.java)
                                showBohuiDialog(jixie, todo)
                            }
                            // 203 and 204 both call checkTask with -1. 205 first asks for
                            // confirmation and then sets task state 1.
                            203 -> {
                                rejectShenHe(todo);
                            }
                            204 -> {
                                rejectShenHe(todo);
                            }
                            205 -> {
                                rejectTask(todo);
                            }
                            // 308 and 309 open the same relate-task screen with the matching id,
                            // passing 0 for the employ record and 1 for the machine record.
                            308 -> {
                                val yonggong = Utils.convertMap(map, LingxingYonggong::class.java)
                                Utils.startRelateTask(context, yonggong.oddemployid, 0, todo.todolistid, yonggong.projectid)
                            }
                            309 -> {
                                val jixie = Utils.convertMap(map, LingxingJixie::class.java)
                                Utils.startRelateTask(context, jixie.oddmachineid, 1, todo.todolistid, jixie.projectid)
                            }
                            // Handled like the pending types above, but only after refdata has
                            // been checked.
                            310, 311 -> {
                                toNextTodoAndPending(todo)
                            }
                            401 -> {
                                Utils.startTaskRecordFromRef(context, todo.refid2, 0, todo.todolistid)
                            }
                            402, 403 -> {
                                val task = Utils.convertMap(map, Task::class.java)
                                Utils.startTaskRecord(context, task.taskid, todo.todolistid, task.projectid)
                            }
                            901 -> {
                                val zhaocai = Utils.convertMap(map, Zhaocai::class.java)
                                showBohuiDialog(zhaocai, todo);
                            }
                            else -> {
                            }
                        }
                    }
                }
            }

            override fun onTodoChanged(todo: Todo) {

                when (todo.type) {
                    301 -> {
                        Utils.openAddRiBao(context, 0, todo.todolistid, todo.projectid)
                    }
                    else -> {
                        if (todo.refdata == null) {
                            showToast("数据已删除")
                            return
                        }

                        when (todo.type) {
                            302 -> {
                                // Acts only when the user's role is 10; for any other role the tap
                                // does nothing. With that role, machine operators get the execute
                                // screen and everyone else the audit screen.
                                if (user != null && user?.role == 10) {
                                    val map = todo.refdata as LinkedTreeMap<*, *>
                                    val task = Utils.convertMap(map, Task::class.java)
                                    if (user != null && user!!.ismachineoperator == 1) {
                                        Utils.startTaskExecute(context, task.taskid, null, todo.todolistid)
                                    } else {
                                        Utils.startTaskAudit(context, task.taskid, null, todo.todolistid)
                                    }
                                }
                            }
                            303 -> {
                                val map = todo.refdata as LinkedTreeMap<*, *>
                                val task = Utils.convertMap(map, Task::class.java)
                                // A nonzero oddmachineid selects the machine attendance audit, and
                                // 0 selects the employ one.
                                if (task.oddmachineid != 0) {
                                    Utils.startLingxingJixieShenheKaoqinActivity(context, task.taskid, todo.todolistid)
                                } else {
                                    Utils.startLingxingYonggongShenheKaoqinActivity(context, task.taskid, todo.todolistid)
                                }
                            }
                            304 -> {
                                val map = todo.refdata as LinkedTreeMap<*, *>
                                val task = Utils.convertMap(map, Task::class.java)
                                Utils.openModifyTask(context, task.taskid, todo.todolistid)

                            }
                            305 -> {
                                // Needs a positive refid2, which is passed on as the cloud id.
                                // Otherwise only a toast is shown.
                                if (todo.refid2 > 0) {
                                    val map = todo.refdata as LinkedTreeMap<*, *>
                                    val task = Utils.convertMap(map, Task::class.java)
                                    Utils.startCloudDetail(context, todo.refid2, task.taskid, todo.todolistid, todo.projectid)
                                } else {
                                    showToast("未关联项目动态")
                                }
                            }
                            306 -> {
                                Utils.startLabourAudit(context, 0, false, 0, todo.todolistid, todo.projectid)
                            }
                            307 -> {
                                Utils.startLingxingJixieAudit(context, 0, false, 0, todo.todolistid, todo.projectid)
                            }
                            308 -> {

                                val map = todo.refdata as LinkedTreeMap<*, *>
                                val yonggong = Utils.convertMap(map, LingxingYonggong::class.java)
                                Utils.startLabourDetailFull(context, 0, yonggong.oddemployid, 0, 0, null, null, 0, todo.todolistid, todo.projectid)
                            }
                            309 -> {
                                val map = todo.refdata as LinkedTreeMap<*, *>
                                val jixie = Utils.convertMap(map, LingxingJixie::class.java)
                                // 309 builds the AddTaskActivity intent by hand so it can attach
                                // the machine details. Each detail becomes a YaoqingJixie with
                                // machinetype as name and oddmachinedetailid as jid. The jixies
                                // extra is added only when detaillist is non-empty, so the
                                // receiving screen must cope with its absence.
                                val intent = Intent(context, AddTaskActivity::class.java)
                                intent.putExtra("jixieId", jixie.oddmachineid)
                                intent.putExtra("todoId", todo.todolistid)
                                intent.putExtra("projectId", jixie.projectid)
                                val details = jixie.detaillist
                                if (details != null && details.isNotEmpty()) {
                                    val yaoqings = arrayListOf<YaoqingJixie>()
                                    for (i in details) {
                                        val yaoqing = YaoqingJixie()
                                        yaoqing.name = i.machinetype
                                        yaoqing.jid = i.oddmachinedetailid
                                        yaoqings.add(yaoqing)
                                    }
                                    intent.putParcelableArrayListExtra("jixies", yaoqings)
                                }
                                startActivity(intent)
                            }
                            310 -> {
                                val map = todo.refdata as LinkedTreeMap<*, *>
                                val yonggong = Utils.convertMap(map, LingxingYonggong::class.java)
                                Utils.startLabourAudit(context, yonggong.oddemployid, false, 0, todo.todolistid, todo.projectid)
                            }
                            311 -> {
                                val map = todo.refdata as LinkedTreeMap<*, *>
                                val jixie = Utils.convertMap(map, LingxingJixie::class.java)
                                Utils.startLingxingJixieAudit(context, jixie.oddmachineid, false, 0, todo.todolistid, todo.projectid)
                            }
                            // Task-state values sent through updateTaskState: 401 sends 2, 402
                            // sends 1, the 205 confirmation here sends 3, and the 205 rejection in
                            // onTodoAdded sends 1.
                            401 -> {
                                updateTaskState(2, todo)
                            }
                            402 -> {
                                updateTaskState(1, todo)
                            }
                            404 -> {
                                val map = todo.refdata as LinkedTreeMap<*, *>
                                val task = Utils.convertMap(map, Task::class.java)
                                Utils.openModifyTask(context, task.taskid, todo.todolistid)
                            }
                            501 -> {
                                val map = todo.refdata as LinkedTreeMap<*, *>
                                val apply = Utils.convertMap(map, Apply::class.java)
                                Utils.openApplyDetail(context, apply, todo.todolistid)
                            }
                            601 -> {
                                val map = todo.refdata as LinkedTreeMap<*, *>
                                val wuzi = Utils.convertMap(map, Wuzi::class.java)
                                Utils.startWuziDetail(context, todo.projectid, wuzi.materialid, todo.todolistid)
                            }
                            701 -> {
                                val map = todo.refdata as LinkedTreeMap<*, *>
                                val hetongJiesuan = Utils.convertMap(map, HetongJiesuan::class.java)
                                Utils.openSettlement(context, hetongJiesuan, todo.projectid, todo.todolistid)
                            }
                            801, 803, 804, 805, 806 -> {
                                val map = todo.refdata as LinkedTreeMap<*, *>
                                val yanshou = Utils.convertMap(map, GongxuYanshou::class.java)
                                Utils.startGongxuYanshou(context, todo.projectid, yanshou.processinspectionid, todo.todolistid, todo.type)
                            }
                            // 901 asks for an optional remark before approving. 902 opens the
                            // zhaocai screen and passes the current user.
                            901 -> {
                                val map = todo.refdata as LinkedTreeMap<*, *>
                                val zhaocai = Utils.convertMap(map, Zhaocai::class.java)
                                showTongguoDialog(zhaocai, todo);
                            }
                            902 -> {
                                val map = todo.refdata as LinkedTreeMap<*, *>
                                val zhaocai = Utils.convertMap(map, Zhaocai::class.java)
                                Utils.openZhaocai(context, zhaocai, todo.todolistid, user)
                            }

                            // 201 and 202 approve at once with auditstate 1 and no confirmation.
                            // 203 and 204 call checkTask with 1.
                            201 -> {
                                val map = todo.refdata as LinkedTreeMap<*, *>
                                val yonggong = Utils.convertMap(map, LingxingYonggong::class.java)
                                tongguoShenhe(yonggong, todo)
                            }
                            202 -> {
                                val map = todo.refdata as LinkedTreeMap<*, *>
                                val jixie = Utils.convertMap(map, LingxingJixie::class.java)
                                tongguoShenhe(jixie, todo)
                            }
                            203 -> {
                                passShenHe(todo)
                            }
                            204 -> {
                                passShenHe(todo)
                            }
                            205 -> {
                                // 点击验收通过
                                yanShouTask(todo)

                            }
                            else -> {
                            }
                        }
                    }
                }
            }

            override fun onTodoRemoved(todo: Todo) {

                if (todo.refdata == null) {
                    showToast("数据已删除")
                    return
                }

                val map = todo.refdata as LinkedTreeMap<*, *>
                when (todo.type) {
                    201 -> {
                        val yonggong = Utils.convertMap(map, LingxingYonggong::class.java)
                        Utils.startLabourAudit(context, yonggong.oddemployid, true, 0, todo.todolistid, todo.projectid)
                    }
                    202 -> {
                        val jixie = Utils.convertMap(map, LingxingJixie::class.java)
                        Utils.startLingxingJixieAudit(context, jixie.oddmachineid, true, 0, todo.todolistid, todo.projectid)
                    }
                    901 -> {
                        val zhaocai = Utils.convertMap(map, Zhaocai::class.java)
                        Utils.startAddZhaoCai(context, zhaocai.tenderapplicationid, true, todo.todolistid, todo.projectid)
                    }
                    else -> {
                    }
                }
            }
        })

        // Tapping a finished card only moves the finished pager one page forward with a smooth
        // scroll; finished items open nothing.
        binding.doneList.adapter = todoDoneAdapter
        todoDoneAdapter.setOnItemClickedListener {
            binding.doneList.setCurrentItem(binding.doneList.currentItem + 1, true)
        }

        // 默认显示我的任务
        currentTag = fragmentMyTask
        // The first fragment is committed with replace under the my-task tag. switchFragmentByTag
        // can then find it by that tag instead of creating a second copy.
        currentFragment = MyTaskFragment.newInstance()
        binding.guanliMenu.root.visibility = View.VISIBLE
        changeBottomTab(RoleType.GuanLi, binding.guanliMenu.tabBarMyTask)
        supportFragmentManager.beginTransaction().replace(R.id.fragment_layout, currentFragment, currentTag).commit()

        // 初始化指示条宽度
        val layoutParams = binding.guanliMenu.tabIndicator.layoutParams
        // The width is applied here because the binding does not exist yet when the init block
        // computes it.
        if (layoutParams != null) {
            layoutParams.width = tabIndicatorWidth
            binding.guanliMenu.tabIndicator.layoutParams = layoutParams
        }

        // Index 1 is tabBarMyTask's position in guanliTabs, matching the tab selected above.
        updateTabIndicatorPosition(1)

        // initPush needs user, which is read at the top of this method. Each call after it starts
        // a request or an animation and returns without waiting.
        initPush()
        getProjectInfo()
        getUnreadMessage()
        getNewVersion()
        updateMenuPositionIfNeed()
        showVoiceMenu()
        showTodoMenu()
        // When pending items exist, getTodoCount may open the to-do panel by itself, which hides
        // the floating buttons started just above.
        getTodoCount()

        // 初始化Bugly sdk
        val strategy = CrashReport.UserStrategy(this)
        // Crash reporting is set up last. The version it reports is this fixed string on the
        // strategy, not the installed package's version.
        strategy.appVersion = "1.1.0"

        // 第三个参数为SDK调试模式开关
        // 第四个参数为CrashReport配置上UserStrategy对象
        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false, strategy)
    }

    /**
     * Confirmation wrapper. Only the positive button is wired; it dismisses the dialog and then
     * sends state 1 through updateTaskState.
     */
    private fun rejectTask(todo: Todo) {
        val builder = RHCustomDialog.Builder(this)
        builder.setTitle("不通过任务")
        builder.setMessage("确定要不通过此任务吗？")
        builder.setPositiveListener { dialog, _ ->
            dialog.dismiss()
            updateTaskState(1, todo)
        }
        builder.create().show()
    }

    /**
     * Same pattern as rejectTask, but it sends state 3.
     */
    private fun yanShouTask(todo: Todo) {
        val builder = RHCustomDialog.Builder(this)
        builder.setTitle("验收任务")
        builder.setMessage("确定要验收此任务吗？")
        builder.setPositiveListener { dialog, _ ->
            dialog.dismiss()
            updateTaskState(3, todo)
        }
        builder.create().show()
    }

    private fun passShenHe(todo: Todo) {
        ApiManager.getInstance().checkTask(todo.refid, 1, object : SingleDataCallback<String>() {

            override fun onStart() {
                showLoading()
            }

            override fun onFailed(message: String?) {
                hideLoading()
                showToast(message)
            }

            override fun onSuccess(t: String?) {
                hideLoading()
                showToast("操作成功")
                Utils.finishTodo(todo.projectid, todo, PassShenHeFinishCallback(this@MainActivity))
            }
        })
    }

    private fun rejectShenHe(todo: Todo) {
        ApiManager.getInstance().checkTask(todo.refid, -1, object : SingleDataCallback<String>() {

            override fun onStart() {
                showLoading()
            }

            override fun onFailed(message: String?) {
                hideLoading()
                showToast(message)
            }

            override fun onSuccess(t: String?) {
                hideLoading()
                showToast("操作成功")
                Utils.finishTodo(todo.projectid, todo, RejectShenHeFinishCallback(this@MainActivity))

            }
        })
    }

    /**
     * Fetches both counts for the project; a null reply changes nothing. Otherwise the badges
     * update, and if the user passes the trial gate and nofinishcount is above 0, the panel opens
     * and both lists load. A launch with pending work therefore shows the panel without a tap.
     */
    private fun getTodoCount() {
        unsubscribe(todoCountSubscription)
        todoCountSubscription = ApiManager.getInstance().getTodoCount(projectId, object : SingleDataCallback<TodoCount>() {

            override fun onSuccess(t: TodoCount?) {

                if (t == null) {
                    return
                }

                todoCount = t.nofinishcount
                updateTodoCount()
                updateTodoDoneCount(t.finishcount)

                if (user?.istry == 0 || user?.istry == 1 && TimeUtils.getRemainingTrialDays() > 0) {
                    if (todoCount > 0) {
                        showTodoView()
                        getTodoList()
                        getTodoFinishList()
                    }
                }
            }
        })


    }

    private fun getTodoList() {
        unsubscribe(todoListSubscription)
        todoListSubscription = ApiManager.getInstance().getTodoList(projectId, object : ListDataCallback<Todo>() {

            override fun onSuccess(t: MutableList<Todo>?) {

                todoList.clear()
                if (t?.isNotEmpty() == true) {
                    todoList.addAll(t)
                }

                // Assigning the adapter again makes the pager rebuild its pages from the refilled
                // list.
                binding.todoList.adapter = todoAdapter
                // Visibility changes only while the pending tab is active: a non-empty list shows
                // the pending pager, and an empty one shows the empty view.
                if (tabIndex == 0 && todoList.isNotEmpty()) {
                    binding.todoList.visibility = View.VISIBLE
                    binding.doneList.visibility = View.GONE
                    binding.noDataView.visibility = View.GONE
                }
                if (tabIndex == 0 && todoList.isEmpty()) {
                    binding.todoList.visibility = View.GONE
                    binding.doneList.visibility = View.GONE
                    binding.noDataView.visibility = View.VISIBLE
                }

                // The count comes from the loaded list, so the badge matches what the panel can
                // show even when the count endpoint reported a different number.
                todoCount = todoList.size
                updateTodoCount()
            }
        })
    }

    /**
     * Works like getTodoList for finished items, but only the finished tab's count label changes
     * and visibility is left as it is.
     */
    private fun getTodoFinishList() {
        unsubscribe(todoFinishListSubscription)
        todoFinishListSubscription = ApiManager.getInstance().getTodoFinishList(projectId, object : ListDataCallback<Todo>() {

            override fun onSuccess(t: MutableList<Todo>?) {

                todoDoneList.clear()
                if (t?.isNotEmpty() == true) {
                    todoDoneList.addAll(t)
                }

                binding.doneList.adapter = todoDoneAdapter
                updateTodoDoneCount(todoDoneList.size)
            }
        })
    }

    /**
     * Walks the parallel tab arrays and compares each tab view with activeView by identity. The
     * match gets its selected drawable, bold text and the highlight colour, and the indicator
     * moves under it. The others get their normal drawable, default typeface and normal colour.
     */
    private fun changeBottomTab(type: RoleType, activeView: View) {
        when (type) {
            RoleType.GuanLi -> {
                guanliTabs.forEachIndexed { index, view ->
                    if (activeView == view) {

                        // 变粗变红
                        updateTabIndicatorPosition(index)
                        guanliTabIconViews[index].setImageResource(guanliTabIconSelects[index])
                        guanliTabTextViews[index].typeface = Typeface.DEFAULT_BOLD
                        guanliTabTextViews[index].setTextColor(Color.parseColor("#FF3838"))
                    } else {

                        // 恢复正常
                        guanliTabIconViews[index].setImageResource(guanliTabIcons[index])
                        guanliTabTextViews[index].typeface = Typeface.DEFAULT
                        guanliTabTextViews[index].setTextColor(Color.parseColor("#808191"))
                    }
                }
            }
            else -> {
            }
        }
    }

    /**
     * Sends the installed versionCode as a string. The reply goes to VersionCheckCallback, which
     * is given the activity together with the local code and name.
     */
    private fun getNewVersion() {
        unsubscribe(versionSubscription)

        val versionCode = AppUtils.getVersionCode(this)
        val versionName = AppUtils.getVersionName(this)
        versionSubscription = ApiManager.getInstance().getNewVersion(
            versionCode.toString(),
            VersionCheckCallback(
                versionCode,
                this,
                versionName
            )
        )
    }

    /**
     * Requests the unread count with 0 and projectId. The message-tab badge updates only when both
     * the count and the user are non-null.
     */
    private fun getUnreadMessage() {
        unsubscribe(subscription)
        subscription =
            ApiManager.getInstance().getUnreadMessage(0, projectId, object : SingleDataCallback<Int?>() {
                override fun onSuccess(t: Int?) {

                    if (t != null && user != null) {
                        updateUnreadMessage(binding.guanliMenu.messageCount, t)
                    }
                }
            })
    }

    /**
     * Skipped while projectId is 0 or below.
     */
    private fun getProjectInfo() {
        if (projectId > 0) {
            unsubscribe(projectSubscription)
            projectSubscription =
                ApiManager.getInstance().getProjectInfo(projectId, ProjectInfoCallback())
        }
    }

    /**
     * Skipped while projectId is 0 or below. The reply goes to IdListCallback, and onResume calls
     * this every time the screen returns.
     */
    private fun getManagerRoles() {
        if (projectId > 0) {
            unsubscribe(rolesSubscription)
            rolesSubscription =
                ApiManager.getInstance().getManagerRoles(projectId, IdListCallback())
        }
    }

    /**
     * Restores floating-button positions saved in preferences. A pair is applied only when both
     * coordinates are at least 0. Gravity is cleared to 0 so that x and y alone place the view.
     * The saved x is reduced by px(10) before use.
     */
    private fun updateMenuPositionIfNeed() {
        val helper = PreferencesHelper.getInstance()

        var tx = helper.getTodoMenuX()
        var ty = helper.getTodoMenuY()
        if (tx >= 0 && ty >= 0) {
            val layoutParams = binding.todoMenu.layoutParams
            if (layoutParams != null) {
                (layoutParams as FrameLayout.LayoutParams).gravity = 0
                binding.todoMenu.layoutParams = layoutParams
                binding.todoMenu.x = tx - px(10).toFloat()
                binding.todoMenu.y = ty
            }
        }

        tx = helper.getVoiceMenuX()
        ty = helper.getVoiceMenuY()
        if (tx >= 0 && ty >= 0) {
            val layoutParams = binding.voiceMenu.layoutParams
            if (layoutParams != null) {
                (layoutParams as FrameLayout.LayoutParams).gravity = 0
                binding.voiceMenu.layoutParams = layoutParams
                binding.voiceMenu.x = tx - px(10).toFloat()
                binding.voiceMenu.y = ty
            }
        }
    }

    /**
     * Starts the voice button's idle animation. The running check keeps a second call from
     * building another set while one is active.
     */
    private fun showVoiceMenu() {
        if (voiceAnimatorSet?.isRunning == true) {
            return
        }

        binding.voiceMenu.visibility = View.VISIBLE
        // Both frames spin a full turn every 4 seconds at constant speed, which is 90 degrees a
        // second. Their scales pulse in opposite directions, one up to 1.1 and one down to 0.9.
        // Each out-and-back cycle takes 2 seconds because REVERSE replays the 1-second run
        // backwards.
        val rotationFrame3 = ObjectAnimator.ofFloat(binding.voiceFrame3, "rotation", 0f, 360f).apply {
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            duration = 4000L
        }
        val rotationFrame2 = ObjectAnimator.ofFloat(binding.voiceFrame2, "rotation", 0f, 360f).apply {
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            duration = 4000L
        }
        val scaleFrame3 = ValueAnimator.ofFloat(1f, 1.1f).apply {
            duration = 1000L
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener {
                val value = it.animatedValue as Float
                binding.voiceFrame3.scaleX = value
                binding.voiceFrame3.scaleY = value
            }
        }
        val scaleFrame2 = ValueAnimator.ofFloat(1f, 0.9f).apply {
            duration = 1000L
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener {
                val value = it.animatedValue as Float
                binding.voiceFrame2.scaleX = value
                binding.voiceFrame2.scaleY = value
            }
        }

        // The set is created once and reused, so hideVoiceMenu and onDestroy always cancel the
        // same object.
        if (voiceAnimatorSet == null) {
            voiceAnimatorSet = AnimatorSet()
        }

        voiceAnimatorSet!!.playTogether(
            rotationFrame3,
            rotationFrame2,
            scaleFrame3,
            scaleFrame2
        )
        voiceAnimatorSet!!.start()
    }

    /**
     * Cancelling stops the infinite animators before the button is hidden, so they do not keep
     * running off screen.
     */
    private fun hideVoiceMenu() {
        voiceAnimatorSet?.cancel()
        binding.voiceMenu.visibility = View.GONE
    }

    private fun showTodoMenu() {
        if (todoAnimatorSet?.isRunning == true) {
            return
        }

        binding.todoMenu.visibility = View.VISIBLE
        val rotationFrame3 = ObjectAnimator.ofFloat(binding.todoFrame3, "rotation", 0f, 360f).apply {
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            duration = 4000L
        }
        val rotationFrame2 = ObjectAnimator.ofFloat(binding.todoFrame2, "rotation", 0f, 360f).apply {
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            duration = 4000L
        }
        val scaleFrame3 = ValueAnimator.ofFloat(1f, 1.1f).apply {
            duration = 1000L
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener {
                val value = it.animatedValue as Float
                binding.todoFrame3.scaleX = value
                binding.todoFrame3.scaleY = value
            }
        }
        val scaleFrame2 = ValueAnimator.ofFloat(1f, 0.9f).apply {
            duration = 1000L
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener {
                val value = it.animatedValue as Float
                binding.todoFrame2.scaleX = value
                binding.todoFrame2.scaleY = value
            }
        }

        if (todoAnimatorSet == null) {
            todoAnimatorSet = AnimatorSet()
        }

        todoAnimatorSet!!.playTogether(
            rotationFrame3,
            rotationFrame2,
            scaleFrame3,
            scaleFrame2
        )
        todoAnimatorSet!!.start()
    }

    private fun hideTodoMenu() {
        todoAnimatorSet?.cancel()
        binding.todoMenu.visibility = View.GONE
    }

    /**
     * Same animation on the close button that shows while the panel is open; hideTodoView cancels
     * it.
     */
    private fun showTodoClose() {
        binding.todoCloseView.visibility = View.VISIBLE

        val rotationFrame3 = ObjectAnimator.ofFloat(binding.todoCloseFrame3, "rotation", 0f, 360f).apply {
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            duration = 4000L
        }
        val rotationFrame2 = ObjectAnimator.ofFloat(binding.todoCloseFrame2, "rotation", 0f, 360f).apply {
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            duration = 4000L
        }
        val scaleFrame3 = ValueAnimator.ofFloat(1f, 1.1f).apply {
            duration = 1000L
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener {
                val value = it.animatedValue as Float
                binding.todoCloseFrame3.scaleX = value
                binding.todoCloseFrame3.scaleY = value
            }
        }
        val scaleFrame2 = ValueAnimator.ofFloat(1f, 0.9f).apply {
            duration = 1000L
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener {
                val value = it.animatedValue as Float
                binding.todoCloseFrame2.scaleX = value
                binding.todoCloseFrame2.scaleY = value
            }
        }

        if (todoCloseAnimatorSet == null) {
            todoCloseAnimatorSet = AnimatorSet()
        }

        todoCloseAnimatorSet!!.playTogether(
            rotationFrame3,
            rotationFrame2,
            scaleFrame3,
            scaleFrame2
        )
        todoCloseAnimatorSet!!.start()
    }

    /**
     * Opening the panel hides both floating buttons, which stops their animations, and shows the
     * animated close button.
     */
    private fun showTodoView() {
        hideTodoMenu()
        hideVoiceMenu()
        showTodoClose()
        binding.todoView.visibility = View.VISIBLE
    }

    /**
     * Reverses showTodoView. The close animation is cancelled, and the two menus rebuild and
     * restart their animations.
     */
    private fun hideTodoView() {
        todoCloseAnimatorSet?.cancel()
        binding.todoView.visibility = View.GONE
        showTodoMenu()
        showVoiceMenu()
    }

    /**
     * Appends app_ plus the version and .apk directly to the download directory path, so that path
     * must end with a separator. For version 25 the file name is app_25.apk. Until appVersion
     * arrives, the installed version code is used instead.
     */
    private fun getNewVersionLocalPath(): String {
        val version = if (appVersion == null) {
            AppUtils.getVersionCode(this)
        } else {
            appVersion!!.version
        }
        val path = AppUtils.getDownloadDirPath(this)
        return "${path}app_${version}.apk"
    }

    /**
     * Downloads the advertised APK to getNewVersionLocalPath using okdownload. Requires appVersion
     * and its url to be non-null. Forced updates drive the on-screen progress bar; other updates
     * report through notifications.
     */
    private fun downloadApp() {

        var startAt: Long = 0L
        var downloadAt: Long = 0L
        val localPath = getNewVersionLocalPath()
        val file = File(localPath)
        // Progress callbacks are requested every 50 ms for forced updates and every 1000 ms
        // otherwise. setPassIfAlreadyCompleted(false) makes the library fetch again instead of
        // treating an existing file as done. Callbacks arrive on the UI thread so they can touch
        // views, and a single connection is used.
        DownloadTask.Builder(
            appVersion!!.url!!, file
        ).setMinIntervalMillisCallbackProcess(
            if (appVersion != null && appVersion!!.force == 1)
                50
            else
                1000
        ).setPassIfAlreadyCompleted(
            false
        ).setAutoCallbackToUIThread(
            true
        ).setConnectionCount(
            1
        ).build().enqueue(
            object : DownloadListener1() {
                // Both taskStart and connected reset the timers, so the first progress update
                // comes about a second after connecting.
                override fun taskStart(task: DownloadTask, model: Listener1Assist.Listener1Model) {
                    startAt = System.currentTimeMillis()
                    downloadAt = startAt
                }

                override fun retry(task: DownloadTask, cause: ResumeFailedCause) {
                }

                override fun connected(task: DownloadTask, blockCount: Int, currentOffset: Long, totalLength: Long) {
                    startAt = System.currentTimeMillis()
                    downloadAt = startAt
                }

                override fun progress(task: DownloadTask, currentOffset: Long, totalLength: Long) {
                    val now = System.currentTimeMillis()
                    // This one-second gate applies on top of the library's interval, so even a
                    // forced update redraws its progress bar only about once a second.
                    if (now - downloadAt > 1000) {
                        downloadAt = now
                        // Example: 5,000,000 of 20,000,000 bytes gives 5,000,000 * 100 /
                        // 20,000,000 = 25. The multiplication happens in Long before the division,
                        // so large files do not overflow. Values above 100 are dropped.
                        val p = (currentOffset * 100 / totalLength).toInt()
                        if (p <= 100) {
                            if (appVersion != null && appVersion!!.force == 1) {
                                binding.downloadProgress.progress = p
                            } else {
                                PushHelper.sendNewVersionNotify(
                                    this@MainActivity,
                                    p,
                                    localPath
                                )
                            }
                        }
                    }
                }

                override fun taskEnd(
                    task: DownloadTask,
                    cause: EndCause,
                    realCause: Exception?,
                    model: Listener1Assist.Listener1Model
                ) {
                    // Errors and cancellations delete the partial file. A later tap on the update
                    // button then downloads again instead of installing an incomplete APK.
                    if (EndCause.ERROR == cause || EndCause.CANCELED == cause) file.delete()
                    // On completion a forced update installs straight away if the file exists;
                    // otherwise a success notification pointing at localPath is sent.
                    if (EndCause.COMPLETED == cause) {
                        if (appVersion != null && appVersion!!.force == 1) {
                            if (file.exists()) {
                                AppUtils.installApk(this@MainActivity, file)
                            } else {
                                showToast("文件获取失败")
                            }
                        } else {
                            PushHelper.sendNewVersionSucceedNotify(this@MainActivity, localPath)
                        }
                    } else if (EndCause.CANCELED != cause) {
                        // Any end other than completion or cancellation is treated as failure: a
                        // toast, then either the update button comes back for a forced update or a
                        // failure notification is sent. Cancellation ends with nothing shown.
                        showToast("下载失败，请重试")
                        if (appVersion != null && appVersion!!.force == 1) {
                            binding.updateApp.visibility = View.VISIBLE
                            binding.downloadProgress.visibility = View.GONE
                        } else {
                            PushHelper.sendNewVersionFailNotify(this@MainActivity, localPath)
                        }
                    }
                }
            }
        )
    }

    @Subscribe
    fun onEvent(event: SystemEvent) {
        when (event.type) {
            4, 5, 27 -> {

                getUnreadMessage()
            }
            45 -> {

                val c = event.data as Task
                addTaskComment(c)
            }
            33 -> {
                val id = event.data as Int
                val todo = todoList.firstOrNull { it.todolistid == id }
                if (todo != null) {
                    Utils.finishTodo(todo.projectid, todo, OnEventTodoCallback(this))
                }
            }
            51 -> {

                // 刷新项目信息
                getProjectInfo()
            }
            else -> {
            }
        }
    }

    /**
     * Sends the task's remark as the comment text, with an empty string as the fourth argument.
     * The reply goes to AddTaskCommentCallback, and the request is not kept in a Subscription
     * field.
     */
    private fun addTaskComment(task: Task) {
        ApiManager.getInstance().addTaskComment(
            task.taskid,
            task.projectid,
            task.remark,
            "",
            AddTaskCommentCallback()
        )
    }

    fun toNextTodo(todo: Todo) {
        EventBus.getDefault().post(SystemEvent(4))
        EventBus.getDefault().post(SystemEvent(47))
        val total = todoList.size
        // position is read before the removal. In the branch that uses it, total is at least 2 and
        // currentItem is below total, so position / total is 0 under integer division. At page 2
        // of 5 the pager stays at 2, which now shows the card after the removed one.
        val position = binding.todoList.currentItem
        todoList.remove(todo)
        // With more than one card left, the adapter is assigned again to rebuild the pages. With
        // one card or none, only notifyDataSetChanged runs, and an empty list switches to the
        // empty view.
        if (todoList.size > 1) {
            binding.todoList.adapter = todoAdapter
            binding.todoList.currentItem = position - position / total
        } else {
            todoAdapter.notifyDataSetChanged()

            if (todoList.isEmpty()) {
                binding.todoList.visibility = View.GONE
                binding.noDataView.visibility = View.VISIBLE
            }
        }

        // The count never goes below 0.
        todoCount--
        if (todoCount < 0) {
            todoCount = 0
        }
        updateTodoCount()
        getTodoFinishList()
    }


    /**
     * The floating badge is capped at 999, while the pending tab label shows the exact number:
     * 1200 pending shows 999 on the badge and 1200 on the tab.
     */
    private fun updateTodoCount() {
        var count = todoCount
        if (count > 999) {
            count = 999
        }
        binding.todoCount.text = count.toString()
        binding.todoTabCount.text = todoCount.toString()
    }

    private fun updateTodoDoneCount(count: Int) {
        binding.doneTabCount.text = count.toString()
    }

    /**
     * Counts above 99 show as 99+, and 0 or less hides the badge: 150 gives 99+, and 7 gives 7.
     */
    private fun updateUnreadMessage(view: TextView, count: Int) {
        view.text = if (count > 99) "99+" else count.toString()
        view.visibility = if (count > 0) View.VISIBLE else View.GONE
    }

    /**
     * Looks the fragment up by tag and creates it only if it is absent. An unknown tag gives null,
     * so no switch happens, but currentTag is still set to that tag.
     */
    private fun switchFragmentByTag(tag: String) {
        var fragment = supportFragmentManager.findFragmentByTag(tag)
        if (fragment == null) {
            fragment = if (tag == fragmentMyTask) {
                MyTaskFragment.newInstance()
            } else if (tag == fragmentMessage) {
                CloudAndMessageFragment.newInstance()
            } else if (tag == fragmentSelf) {
                SelfFragment.newInstance()
            } else if (tag == fragmentRiChangTask) {
                RiChangTaskFragment.create()
            } else if (tag == fragmentHome) {
                HomeFragment.create()
            } else {
                null
            }
        }
        if (currentFragment != fragment && fragment != null) {
            switchFragment(currentFragment, fragment, tag)
            currentFragment = fragment
        }
        currentTag = tag
    }

    /**
     * Hides from, then adds to under tag or shows it if it is already added.
     * commitAllowingStateLoss lets the switch go ahead after state has been saved instead of
     * throwing. Opening CloudAndMessageFragment also refreshes the unread count.
     */
    private fun switchFragment(from: Fragment, to: Fragment, tag: String) {
        if (from != to) {
            val q = supportFragmentManager.beginTransaction()
            if (!to.isAdded) {
                q.hide(from).add(R.id.fragment_layout, to, tag).commitAllowingStateLoss()
            } else {
                q.hide(from).show(to).commitAllowingStateLoss()
            }
            to.userVisibleHint = true
            if (to is CloudAndMessageFragment) {
                getUnreadMessage()
            }
        }
    }

    /**
     * binding must be inflated before init, which reads it throughout, and context must be set
     * before init creates the code that uses it. Because the activity registers with EventBus
     * before init, events posted during init's own calls already reach onEvent.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        EventBus.getDefault().register(this)
        context = this
        init()
    }

    /**
     * Releases everything started since onCreate: the request subscriptions, the three infinite
     * animator sets, which would otherwise keep running, and the EventBus registration.
     */
    override fun onDestroy() {
        super.onDestroy()

        unsubscribe(subscription)
        unsubscribe(versionSubscription)
        unsubscribe(projectSubscription)
        unsubscribe(userInfoSubscription)
        unsubscribe(rolesSubscription)
        unsubscribe(serverDateSubscription)
        unsubscribe(todoCountSubscription)
        unsubscribe(todoListSubscription)
        unsubscribe(todoFinishListSubscription)

        voiceAnimatorSet?.cancel()
        todoAnimatorSet?.cancel()
        todoCloseAnimatorSet?.cancel()

        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs each time the screen returns. It reapplies the status-bar style, may show the
     * notification prompt, gives the adapter today's date as yyyy.MM.dd, and refreshes server
     * time, manager roles and the user before checking the trial.
     */
    override fun onResume() {
        super.onResume()

        Utils.setStatusBarLightFullscreen(this)

        showOpenNotificationDialog()

        val today = AppUtils.formatNow("yyyy.MM.dd")
        todoAdapter.setToday(today)
        getServerTime()
        getManagerRoles()
        getUserInfo()
        showFreeDaysReminderIfNeed()
    }

    /**
     * Compares the server user with the stored one. A null stored user, a change in role,
     * isgroupheader or ismachineoperator, or an isdelete other than 0 shows a toast and posts
     * AccountEvent(2). Otherwise the server copy replaces user and its token and record are saved.
     * After success or failure, the trial check runs again.
     */
    private fun getUserInfo() {
        if (projectId > 0) {
            unsubscribe(userInfoSubscription)
            userInfoSubscription =
                ApiManager.getInstance().getUserInfo(projectId, object : SingleDataCallback<User?>() {

                    override fun onSuccess(t: User?) {

                        if (t == null) {
                            return
                        }

                        if (user == null
                            || user!!.role != t.role
                            || user!!.isgroupheader != t.isgroupheader
                            || user!!.ismachineoperator != t.ismachineoperator
                            || t.isdelete != 0
                        ) {
                            showToast("角色已发生变化,请重新登录")
                            EventBus.getDefault().post(AccountEvent(2))
                        } else {
                            user = t
                            PreferencesHelper.getInstance().setToken(t.token)
                            DatabaseHelper.getInstance().saveUser(t)
                        }

                        showFreeDaysReminderIfNeed()
                    }

                    override fun onFailed(message: String?) {
                        showFreeDaysReminderIfNeed()
                    }
                })
        }
    }

    private fun getServerTime() {
        unsubscribe(serverDateSubscription)
        serverDateSubscription =
            ApiManager.getInstance().getServerTime(object : SingleDataCallback<String?>() {

                override fun onSuccess(t: String?) {
                }
            })
    }

    /**
     * Uses userid 0 when no user is loaded.
     */
    private fun initPush() {
        TimeUtils.setPushUserId(user?.userid ?: 0)
        PushHelper.init(this, user)
    }

    /**
     * When request code 1000 returns RESULT_OK, installing is retried from the same path the
     * download wrote to.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            1000 -> if (resultCode == Activity.RESULT_OK) {
                AppUtils.installApk(this, File(getNewVersionLocalPath()))
            }
        }
    }

    /**
     * Only trial users, with istry 1, are checked. The days left from tryenddate to today are
     * stored in TimeUtils, where every trial gate in this class reads them.
     */
    private fun showFreeDaysReminderIfNeed() {
        if (user != null && user?.istry == 1) {

            val days = Utils.getRemainingDays(
                user?.tryenddate, TimeUtils.getToday()
            )
            TimeUtils.setRemainingTrialDays(days)

            if (TimeUtils.getRemainingTrialDays() > 0) {

                val lastDate = PreferencesHelper.getInstance().getFreeDaysReminderDate()
                val last = lastDate?.split("T")
                // Only the text before T is compared. The reminder shows when that text differs
                // from the stored one, and today's value is saved first, so it appears at most
                // once a day.
                val now = TimeUtils.getToday().split("T")

                // 每天提醒一次
                if (last?.isNotEmpty() == true && now.isNotEmpty() && last[0] != now[0]) {
                    PreferencesHelper.getInstance().setFreeDaysReminderDate(TimeUtils.getToday())

                    Utils.showTrialReminderDialog(this)
                }
            } else {

                // With no days left, the ended dialog is shown and the screen is forced to the
                // self tab, the only tab the click listener lets through.
                Utils.showTrialEndedDialog(this)

                switchFragmentByTag(fragmentSelf)
                changeBottomTab(RoleType.GuanLi, binding.guanliMenu.tabBarSelf)
            }
        }
    }

    /**
     * When notifications are off, this prompts at most once per yyyy.MM.dd day, because both
     * buttons save today's date. The dialog is built with setCancelable(false), so one of its
     * buttons closes it.
     */
    private fun showOpenNotificationDialog() {
        if (!PushAgent.getInstance(this).isNotificationEnabled) {

            // 通知权限被关闭
            val lastDate = PreferencesHelper.getInstance().getNotificationTime()
            val today = AppUtils.formatNow("yyyy.MM.dd")

            // 每天提示一次
            if (lastDate != today) {
                val builder = CustomDialog.Builder(this)
                builder.setTitle("温馨提示")
                builder.setMessage("系统检测到您没有开启消息通知，为防止您错过重要消息，建议您开启消息通知功能")
                builder.setCancelText("取消")
                builder.setConfirmText("去打开")
                builder.setCancelable(false)
                builder.setGravity(Gravity.START)
                builder.setNegativeListener { dialogInterface, _ ->
                    dialogInterface.dismiss()
                    PreferencesHelper.getInstance().setNotificationTime(today)
                }
                builder.setPositiveListener { dialogInterface, _ ->
                    dialogInterface.dismiss()
                    PushAgent.getInstance(this).openNotificationSettings()
                    PreferencesHelper.getInstance().setNotificationTime(today)
                }
                builder.create().show()
            }
        }
    }

    private fun toNextTodoAndPending(todo: Todo) {
        ApiManager.getInstance().pendingTodo(todo.projectid, todo.todolistid, object : SingleDataCallback<String>() {

            override fun onStart() {
                showLoading()
            }

            override fun onFailed(message: String?) {
                hideLoading()
                showToast(message)
            }

            override fun onSuccess(t: String?) {
                hideLoading()

                toNextTodo(todo)
            }
        })
    }

    /**
     * Asks for a reason in the shared layout. The dialog is not cancelable, so only its two
     * buttons close it. Confirm requires non-blank text after trimming and shows a toast
     * otherwise; it hides the keyboard before dismissing and sending the request.
     */
    private fun showBohuiDialog(data: LingxingYonggong, todo: Todo) {
        val builder = AlertDialog.Builder(this)
        val layout = LayoutInflater.from(this).inflate(R.layout.layout_lingxing_yonggong_bohui, null)
        val ok = layout.findViewById<TextView>(R.id.bohui_ok)
        val cancel = layout.findViewById<TextView>(R.id.bohui_cancel)
        val text = layout.findViewById<EditText>(R.id.edit_bohui)
        builder.setView(layout)
        builder.setCancelable(false)

        val dialog = builder.create()
        ok.setOnClickListener {
            val txt = text.text.toString().trim()
            if (txt.isNotEmpty()) {
                hidekeyboard(text)
                dialog.dismiss()
                bohuiShenhe(data, txt, todo)
            } else {
                showToast("请输入驳回原因")
            }
        }
        cancel.setOnClickListener {
            hidekeyboard(text)
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Same dialog as the LingxingYonggong overload, sending the reason through the LingxingJixie
     * request.
     */
    private fun showBohuiDialog(data: LingxingJixie, todo: Todo) {
        val builder = AlertDialog.Builder(this)
        val layout = LayoutInflater.from(this).inflate(R.layout.layout_lingxing_yonggong_bohui, null)
        val ok = layout.findViewById<TextView>(R.id.bohui_ok)
        val cancel = layout.findViewById<TextView>(R.id.bohui_cancel)
        val text = layout.findViewById<EditText>(R.id.edit_bohui)
        builder.setView(layout)
        builder.setCancelable(false)

        val dialog = builder.create()
        ok.setOnClickListener {
            val txt = text.text.toString().trim()
            if (txt.isNotEmpty()) {
                hidekeyboard(text)
                dialog.dismiss()
                bohuiShenhe(data, txt, todo)
            } else {
                showToast("请输入驳回原因")
            }
        }
        cancel.setOnClickListener {
            hidekeyboard(text)
            dialog.dismiss()
        }
        dialog.show()
    }
    
    /**
     * Same dialog again, sending the reason through the Zhaocai review request.
     */
    private fun showBohuiDialog(data: Zhaocai, todo: Todo) {
        val builder = AlertDialog.Builder(this)
        val layout = LayoutInflater.from(this).inflate(R.layout.layout_lingxing_yonggong_bohui, null)
        val ok = layout.findViewById<TextView>(R.id.bohui_ok)
        val cancel = layout.findViewById<TextView>(R.id.bohui_cancel)
        val text = layout.findViewById<EditText>(R.id.edit_bohui)
        builder.setView(layout)
        builder.setCancelable(false)

        val dialog = builder.create()
        ok.setOnClickListener {
            val txt = text.text.toString().trim()
            if (txt.isNotEmpty()) {
                hidekeyboard(text)
                dialog.dismiss()
                bohuiShenhe(data, txt, todo)
            } else {
                showToast("请输入驳回原因")
            }
        }
        cancel.setOnClickListener {
            hidekeyboard(text)
            dialog.dismiss()
        }
        dialog.show()
    }

    private fun bohuiShenhe(yonggong: LingxingYonggong, reason: String, todo: Todo) {
        val params = HashMap<String, Any>()
        params["projectid"] = yonggong.projectid
        params["oddemployid"] = yonggong.oddemployid
        params["rejectinfo"] = reason
        params["auditstate"] = -1
        ApiManager.getInstance().shenheLingxingYonggong(params, object : SingleDataCallback<LingxingYonggong?>() {

            override fun onStart() {
                showLoading()
            }

            override fun onSuccess(t: LingxingYonggong?) {
                hideLoading()

                showToast("操作成功")
                Utils.finishTodo(yonggong.projectid, todo, BohuiFinishCallback(this@MainActivity))
            }

            override fun onFailed(message: String?) {
                hideLoading()

                showToast(message)
            }
        })
    }

    private fun tongguoShenhe(yonggong: LingxingYonggong, todo: Todo) {
        val params = HashMap<String, Any>()
        params["projectid"] = yonggong.projectid
        params["oddemployid"] = yonggong.oddemployid
        params["auditstate"] = 1
        ApiManager.getInstance().shenheLingxingYonggong(params, object : SingleDataCallback<LingxingYonggong?>() {

            override fun onStart() {
                showLoading()
            }

            override fun onSuccess(t: LingxingYonggong?) {
                hideLoading()

                showToast("操作成功")
                Utils.finishTodo(yonggong.projectid, todo, TongguoFinishCallback(this@MainActivity))
            }

            override fun onFailed(message: String?) {
                hideLoading()

                showToast(message)
            }
        })
    }

    /**
     * Machine counterpart of the LingxingYonggong request, keyed by oddmachineid and sent through
     * shenheLingxingJixie.
     */
    private fun bohuiShenhe(jixie: LingxingJixie, reason: String, todo: Todo) {
        val params = HashMap<String, Any>()
        params["projectid"] = jixie.projectid
        params["oddmachineid"] = jixie.oddmachineid
        params["rejectinfo"] = reason
        params["auditstate"] = -1
        ApiManager.getInstance().shenheLingxingJixie(params, object : SingleDataCallback<LingxingJixie?>() {

            override fun onStart() {
                showLoading()
            }

            override fun onSuccess(t: LingxingJixie?) {
                hideLoading()

                showToast("操作成功")
                Utils.finishTodo(jixie.projectid, todo, BohuiJixieFinishCallback(this@MainActivity))
            }

            override fun onFailed(message: String?) {
                hideLoading()

                showToast(message)
            }
        })
    }

    private fun tongguoShenhe(jixie: LingxingJixie, todo: Todo) {
        val params = HashMap<String, Any>()
        params["projectid"] = jixie.projectid
        params["oddmachineid"] = jixie.oddmachineid
        params["auditstate"] = 1
        ApiManager.getInstance().shenheLingxingJixie(params, object : SingleDataCallback<LingxingJixie?>() {

            override fun onStart() {
                showLoading()
            }

            override fun onSuccess(t: LingxingJixie?) {
                hideLoading()

                showToast("操作成功")
                Utils.finishTodo(jixie.projectid, todo, TongguoJixieFinishCallback(this@MainActivity))
            }

            override fun onFailed(message: String?) {
                hideLoading()

                showToast(message)
            }
        })
    }

    /**
     * Reuses the reason layout with a new title and hint. Unlike the reason dialogs, confirm
     * accepts an empty remark, dismisses first and always sends.
     */
    private fun showTongguoDialog(data: Zhaocai, todo: Todo) {
        val builder = AlertDialog.Builder(this)
        val layout = LayoutInflater.from(this).inflate(R.layout.layout_lingxing_yonggong_bohui, null)
        val title = layout.findViewById<TextView>(R.id.title)
        val text = layout.findViewById<EditText>(R.id.edit_bohui)
        val ok = layout.findViewById<TextView>(R.id.bohui_ok)
        val cancel = layout.findViewById<TextView>(R.id.bohui_cancel)
        title.text = "通过反馈"
        text.hint = "请输入反馈"
        builder.setView(layout)
        builder.setCancelable(false)

        val dialog = builder.create()
        ok.setOnClickListener {
            hidekeyboard(text)
            dialog.dismiss()

            val txt = text.text.toString().trim()
            tongguoShenhe(data, txt, todo)
        }
        cancel.setOnClickListener {
            hidekeyboard(text)
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Approval sends the remark as auditremark with auditstate 1. The Zhaocai bohuiShenhe sends
     * its reason in the same field with -1.
     */
    private fun tongguoShenhe(zhaocai: Zhaocai, remark: String, todo: Todo) {
        val params = HashMap<String, Any>()
        params["projectid"] = projectId
        params["tenderapplicationid"] = zhaocai.tenderapplicationid
        params["auditstate"] = 1
        params["auditremark"] = remark
        ApiManager.getInstance().reviewZhaocai(params, object : SingleDataCallback<String?>() {

            override fun onStart() {
                showLoading()
            }

            override fun onSuccess(t: String?) {
                hideLoading()

                showToast("操作成功")
                Utils.finishTodo(zhaocai.projectid, todo, TongguoZhaocaiFinishCallback(this@MainActivity))
            }

            override fun onFailed(message: String?) {
                hideLoading()

                showToast(message)
            }
        })
    }

    private fun bohuiShenhe(zhaocai: Zhaocai, reason: String, todo: Todo) {
        val params = HashMap<String, Any>()
        params["projectid"] = projectId
        params["tenderapplicationid"] = zhaocai.tenderapplicationid
        params["auditstate"] = -1
        params["auditremark"] = reason
        ApiManager.getInstance().reviewZhaocai(params, object : SingleDataCallback<String?>() {

            override fun onStart() {
                showLoading()
            }

            override fun onSuccess(t: String?) {
                hideLoading()

                showToast("操作成功")
                Utils.finishTodo(zhaocai.projectid, todo, BohuiZhaocaiFinishCallback(this@MainActivity))
            }

            override fun onFailed(message: String?) {
                hideLoading()

                showToast(message)
            }
        })
    }

    private fun hidekeyboard(view: View) {
        AppUtils.hideKeyboard(this, view)
    }

    /**
     * leftMargin = position * tabWidth + (tabIndicatorWidth - tabWidth) / 2. With tabWidth 182 and
     * an indicator 30 wider, position 1 gives 182 + 15 = 197. Assigning layoutParams back requests
     * a layout with the new margin.
     */
    private fun updateTabIndicatorPosition(position: Int) {
        val layoutParams = binding.guanliMenu.tabIndicator.layoutParams
        if (layoutParams != null) {
            (layoutParams as FrameLayout.LayoutParams).leftMargin = position * tabWidth + (tabIndicatorWidth - tabWidth) / 2
            binding.guanliMenu.tabIndicator.layoutParams = layoutParams
        }
    }

    private fun updateTaskState(state: Int, todo: Todo) {

        if (todo.refdata != null) {
            val map = todo.refdata as LinkedTreeMap<*, *>
            val task = Utils.convertMap(map, Task::class.java)

            ApiManager.getInstance().updateTaskState(task.taskid, task.projectid, state, object : SingleDataCallback<Task?>() {

                override fun onStart() {
                    showLoading()
                }

                override fun onSuccess(t: Task?) {
                    hideLoading()

                    showToast("操作成功")
                    Utils.finishTodo(task.projectid, todo, UpdateTaskFinishCallback(this@MainActivity))
                }

                override fun onFailed(message: String?) {
                    hideLoading()

                    Utils.confirmTaskState(context, message, state, task, UpdateTaskFailedCallback(task, todo, this@MainActivity))
                }
            })
        }
    }
}
